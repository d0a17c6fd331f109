/*
 * Drives LogManager's static facade. init registers a PrintStreamLogger and returns a context id,
 * and initCurrentThread binds that id and a MessageContext to the calling thread. After that, the
 * static calls go to that logger, and messages that carry the context get its "[name=value, ...]"
 * prefix. The PrintStream text and the java.util.logging records seen by RecordingHandler on
 * "oracle.portal" are both checked. After resetCurrentThread, destroy or destroyAll, every lookup
 * gives a NullLogger and every is*Enabled check is false. tearDown removes the handler and all
 * contexts so no test sees another's state.
 */
package oracle.portal.log;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;

import oracle.portal.utils.NameValue;
import oracle.webdb.log.NullLogger;
import oracle.webdb.log.PrintStreamLogger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class LogManagerTest
{
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    /**
     * FINE lets debug-level records from log() pass the "oracle.portal" logger and reach this
     * handler; the constructor attaches it as soon as the test object exists.
     */
    private final RecordingHandler mHandler = new RecordingHandler(Level.FINE);

    @AfterEach
    void tearDown()
    {
        mHandler.close();
        // Detach and restore the logger level first, then drop every registered context so later
        // tests start with none.
        LogManager.destroyAll();
    }

    private String start()
    {
        // Autoflush stream with an INFO threshold; the returned id is what later calls use to bind
        // or destroy this logger.
        String context = LogManager.init(new PrintStreamLogger(new PrintStream(mOut, true), LogManager.LOG_LEVEL_INFO));
        // An empty value is written as "(empty string)" in the message prefix.
        LogManager.initCurrentThread(context, new MessageContext(new NameValue[]{
            new NameValue("user", "scott"), new NameValue("session", "")}));
        return context;
    }

    @Test
    void staticCallsReachTheThreadsPrintStreamLoggerWithTheContext()
    {
        start();
        LogManager.info("hello");
        LogManager.warning("careful");
        LogManager.severe("broken");
        // perf output carries the thread's context prefix and prints at INFO, whereas the info,
        // warning and severe lines above are matched with no prefix.
        LogManager.perf("took 5ms");
        // log() is the debug call: its record reaches the handler at FINE, with the context
        // prefix.
        LogManager.log("fine detail");
        // Flushes the handlers the PrintStreamLogger put on "oracle.portal" so their text is in
        // mOut before it is read.
        mHandler.flushAll();

        String out = mOut.toString();
        assertTrue(out.contains("INFO: hello"), out);
        assertTrue(out.contains("WARNING: careful"), out);
        assertTrue(out.contains("SEVERE: broken"), out);
        assertTrue(out.contains("INFO: [user=scott, session=(empty string)] took 5ms"), out);
        assertEquals(Level.FINE, mHandler.last().getLevel());
        assertEquals("[user=scott, session=(empty string)] fine detail", mHandler.last().getMessage());
        // Debug reports as enabled here, even though the PrintStreamLogger was created with the
        // INFO threshold.
        assertTrue(LogManager.isDebugEnabled());
    }

    @Test
    void afterResetOrDestroyTheThreadWritesNothing()
    {
        String context = start();
        // Unbinding the thread is enough to silence it, even though the context itself still
        // exists.
        LogManager.resetCurrentThread();
        assertNothingWritten();

        // Rebinding works with a null MessageContext; destroying the context afterwards silences
        // the thread again.
        LogManager.initCurrentThread(context, null);
        assertTrue(LogManager.isInfoEnabled());
        LogManager.destroy(context);
        assertNothingWritten();
        // A destroyed context id resolves to a NullLogger, not to an error.
        assertTrue(LogManager.getLogger(context) instanceof NullLogger);
    }

    private void assertNothingWritten()
    {
        // Compares the count before and after, so records kept from earlier in the test do not
        // matter.
        int records = mHandler.records.size();
        LogManager.severe("lost");
        LogManager.log("lost");
        mHandler.flushAll();
        assertEquals(records, mHandler.records.size());
        // Nothing was logged before the reset, so the stream must still be empty.
        assertEquals("", mOut.toString());
        assertTrue(LogManager.getLogger() instanceof NullLogger);
        assertFalse(LogManager.isSevereEnabled() || LogManager.isWarningEnabled() || LogManager.isInfoEnabled()
            || LogManager.isConfigEnabled() || LogManager.isDebugEnabled() || LogManager.isThrowingEnabled()
            || LogManager.isPerfEnabled() || LogManager.isPerfDetailEnabled());
    }

    @Test
    void destroyFlushesAndDetachesThePrintStream()
    {
        // Handler count before start; destroy must leave the logger with the same number, so
        // whatever the PrintStreamLogger attached is removed.
        int handlers = java.util.logging.Logger.getLogger("oracle.portal").getHandlers().length;
        String context = start();
        LogManager.info("kept");
        LogManager.destroy(context);
        // No flushAll here: the text is present only because destroy flushed the output before
        // detaching.
        assertTrue(mOut.toString().contains("INFO: kept"), mOut.toString());
        assertEquals(handlers, java.util.logging.Logger.getLogger("oracle.portal").getHandlers().length);
    }

    @Test
    void unknownContextsAndDestroyedLoggersAreTheNullLogger()
    {
        assertTrue(LogManager.getLogger("unknown") instanceof NullLogger);
        String first = start();
        // A null PrintStream is accepted, and each init yields its own id.
        String second = LogManager.init(new PrintStreamLogger(null, LogManager.LOG_LEVEL_INFO));
        assertNotEquals(first, second);
        LogManager.destroyAll();
        assertTrue(LogManager.getLogger(first) instanceof NullLogger);
        assertTrue(LogManager.getLogger(second) instanceof NullLogger);
        assertTrue(LogManager.getLogger() instanceof NullLogger);
    }

    @Test
    void messageContextSkipsUnnamedPairsAndMarksNullValues()
    {
        // The null entry and the pair with an empty name are dropped; the null value is written as
        // "(null)".
        MessageContext context = new MessageContext(new NameValue[]{
            null, new NameValue("", "x"), new NameValue("user", null), new NameValue("id", "7")});
        assertEquals("[user=(null), id=7] msg", context.formatMessage("msg"));
        // With no pairs, the message is returned as is, without brackets.
        assertEquals("msg", new MessageContext(null).formatMessage("msg"));
    }
}
