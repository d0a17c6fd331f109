/*
 * Checks that a ServletLogger registered with LogManager turns each portal log call into a
 * java.util.logging record with the expected level, message prefix and attached cause. It also
 * checks that the logger's perf level follows the level of the JUL logger. Records are read back
 * from a RecordingHandler through its last record, so each call must be checked before the next
 * call replaces that record. tearDown closes the handler and destroys all LogManager contexts, so
 * no registration carries into the next test.
 */
package oracle.webdb.log;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.servlet.ServletContext;

import oracle.portal.log.LogManager;
import oracle.portal.log.MessageContext;
import oracle.portal.log.RecordingHandler;
import oracle.portal.utils.NameValue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ServletLoggerTest
{
    /**
     * Level.ALL keeps the FINER and FINE records from throwing and log as well as the SEVERE and
     * WARNING ones.
     */
    private final RecordingHandler mHandler = new RecordingHandler(Level.ALL);

    /** The servlet container's part: a ServletContext that answers nothing. */
    static ServletContext servletContext()
    {
        // Every call on the proxy returns null, so the logger sees a context holding no values; a
        // method with a primitive return type would fail when that null is unboxed.
        return (ServletContext)Proxy.newProxyInstance(ServletContext.class.getClassLoader(),
            new Class[]{ServletContext.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    return null;
                }
            });
    }

    @AfterEach
    void tearDown()
    {
        mHandler.close();
        // Without this, the context registered by LogManager.init would still be present in the
        // next test.
        LogManager.destroyAll();
    }

    @Test
    void registeredServletLoggerPrefixesEachLevel()
    {
        // init returns the context name, and initCurrentThread binds it to this thread together
        // with a message context holding user=scott.
        String context = LogManager.init(new ServletLogger(servletContext(), LogManager.LOG_LEVEL_PERF));
        LogManager.initCurrentThread(context, new MessageContext(new NameValue[]{new NameValue("user", "scott")}));
        Throwable cause = new IllegalStateException("x");

        LogManager.severe("disk full");
        assertRecord(Level.SEVERE, "ERROR: disk full", null);
        LogManager.warning("low memory", cause);
        assertRecord(Level.WARNING, "WARNING: low memory", cause);
        LogManager.config("port 80");
        assertRecord(Level.CONFIG, "CONFIGURATION: port 80", null);
        // throwing is recorded at FINER with the cause attached and an "EXCEPTION THROWN: "
        // prefix, the same way severe, warning and config get their own level words.
        LogManager.throwing("lookup failed", cause);
        assertRecord(Level.FINER, "EXCEPTION THROWN: lookup failed", cause);
        LogManager.log("request done", cause);
        // log lands at FINE and perfdetail at INFO, and both are prefixed with the thread's
        // message context as "[user=scott]", while info gets no prefix at all.
        assertRecord(Level.FINE, "[user=scott] request done", cause);
        LogManager.perfdetail("took 5ms");
        assertRecord(Level.INFO, "[user=scott] took 5ms", null);
        LogManager.info("started");
        assertRecord(Level.INFO, "started", null);
    }

    private void assertRecord(Level level, String message, Throwable thrown)
    {
        LogRecord record = mHandler.last();
        assertEquals(level, record.getLevel());
        assertEquals(message, record.getMessage());
        assertSame(thrown, record.getThrown());
    }

    @Test
    void perfFollowsTheLoggersLevel()
    {
        ServletLogger logger = new ServletLogger(servletContext(), LogManager.LOG_LEVEL_PERF);
        // Raising the "oracle.portal" JUL logger to INFO hides perf output even though the
        // ServletLogger was built with LOG_LEVEL_PERF, and getLogLevel then reports INFO's int
        // value.
        java.util.logging.Logger.getLogger("oracle.portal").setLevel(Level.INFO);
        logger.perf("hidden");
        assertTrue(mHandler.records.isEmpty());
        assertFalse(logger.isPerfEnabled());
        assertEquals(Level.INFO.intValue(), logger.getLogLevel());
    }
}
