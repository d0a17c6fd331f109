/*
 * Checks that the four ErrorLog implementations, built from a file path, a print stream, a
 * ServletConfig or a logger name, all write through java.util.logging in the same way. A plain
 * message goes out at FINE, and a message with a throwable goes out at SEVERE, even when that
 * throwable is null. Records are checked one at a time through the handler's last record, so each
 * assertion must directly follow its own log call.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.servlet.ServletConfig;

import oracle.portal.log.RecordingHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ErrorLogTest
{
    private final RecordingHandler mHandler = new RecordingHandler(Level.ALL);

    @AfterEach
    void tearDown()
    {
        mHandler.close();
    }

    @Test
    void everyErrorLogWritesFineMessagesAndSevereErrors()
    {
        // The proxied config answers null to every call.
        ServletConfig config = (ServletConfig)Proxy.newProxyInstance(ServletConfig.class.getClassLoader(),
            new Class[]{ServletConfig.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    return null;
                }
            });
        ErrorLog[] logs = {
            new FileErrorLogImpl("/tmp/error.log"),
            new PrintStreamErrorLogImpl(new PrintStream(new ByteArrayOutputStream())),
            new ServletErrorLogImpl(config),
            new ServletErrorLogImpl("oracle.portal")};
        Throwable failure = new IllegalStateException("x");

        // destroy is called on each log before the next one is used, and the later logs must still
        // record normally.
        for (int i = 0; i < logs.length; i++)
        {
            logs[i].log("note");
            assertRecord(Level.FINE, "note", null);
            logs[i].log("failed", failure);
            assertRecord(Level.SEVERE, "failed", failure);
            // The two-argument form is SEVERE even with a null throwable, so the level follows the
            // overload called, not whether a cause exists.
            logs[i].log("failed alone", null);
            assertRecord(Level.SEVERE, "failed alone", null);
            logs[i].destroy();
        }
        // 4 logs times 3 calls gives 12; a missing or extra record from any implementation changes
        // this count.
        assertEquals(12, mHandler.records.size());
    }

    private void assertRecord(Level level, String message, Throwable thrown)
    {
        LogRecord record = mHandler.last();
        assertEquals(level, record.getLevel());
        assertEquals(message, record.getMessage());
        assertSame(thrown, record.getThrown());
    }
}
