/*
 * Checks DBLogManager, which sends log messages to the database procedure wwpro_util.log over
 * JDBC. OracleDriver.CALLS records one list per database call, with the statement text first and
 * the bound values after it. Once init has been called with two equal level arguments, log binds
 * the procedure name, the message and the ids given to init. With unequal levels, or after
 * destroy, the logger is DBNullLogger and no call is recorded. A Throwable's stack trace is added
 * to the message and cut to 3000 characters.
 */
package oracle.webdb.log;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleDriver;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class DBLogManagerTest
{
    /**
     * Runs both before and after each test, so no logger or recorded call carries over between
     * tests.
     */
    @BeforeEach
    @AfterEach
    void reset()
    {
        DBLogManager.destroy();
        OracleDriver.CALLS.clear();
    }

    private static List values(int call)
    {
        // Drops the statement text and keeps the bound values in binding order.
        List values = (List)OracleDriver.CALLS.get(call);
        return values.subList(1, values.size());
    }

    @Test
    void logReachesWwproUtilLog()
    {
        // The two levels are equal, so a JDBCLogger is installed, and 42L and 7 become bound
        // values.
        DBLogManager.init(3, 3, 42L, 7);
        DBLogManager.log("started", "wwpro_api.init");

        assertEquals(1, OracleDriver.CALLS.size());
        List call = (List)OracleDriver.CALLS.get(0);
        assertTrue(((String)call.get(0)).contains("wwpro_util.log"));
        // Bound order: procedure name, message, then the two values given to init.
        assertEquals(Arrays.asList("wwpro_api.init", "started", Long.valueOf(42), Integer.valueOf(7)),
            values(0).subList(0, 4));
        // The fifth bound value is the level 3; it is compared by its text, so its exact type does
        // not matter.
        assertEquals("3", values(0).get(4).toString());
    }

    @Test
    void throwableSendsMessageAndStackTraceCutTo3000Characters()
    {
        DBLogManager.init(3, 3);
        // 5000 characters make the stack trace text far longer than the 3000-character cut.
        char[] longText = new char[5000];
        Arrays.fill(longText, 'x');
        DBLogManager.log("failed", "wwpro_api.init", new RuntimeException(new String(longText)));
        DBLogManager.log(null, "wwpro_api.init", new RuntimeException("short"));

        String logged = (String)values(0).get(1);
        assertTrue(logged.startsWith("failed: java.lang.RuntimeException: xxx"), logged);
        // "failed: " followed by exactly 3000 characters of stack trace text.
        assertEquals("failed: ".length() + 3000, logged.length());
        // With a null message there is no prefix, and the text starts with the exception itself.
        assertTrue(((String)values(1).get(1)).startsWith("java.lang.RuntimeException: short"));
    }

    @Test
    void differentLevelsOrDestroyKeepTheNullLogger()
    {
        DBLogManager.init(3, 4, 42L, 7);
        DBLogManager.log("ignored", "wwpro_api.init");
        // Unequal levels (3 and 4) keep the DBNullLogger, so the log call above records nothing.
        assertTrue(DBLogManager.getLogger() instanceof DBNullLogger);

        DBLogManager.init(3, 3);
        assertTrue(DBLogManager.getLogger() instanceof JDBCLogger);
        DBLogManager.destroy();
        DBLogManager.log("ignored", "wwpro_api.init");
        assertTrue(DBLogManager.getLogger() instanceof DBNullLogger);
        // Neither ignored log call reached the database.
        assertEquals(0, OracleDriver.CALLS.size());
    }
}
