/*
 * Feeds cache configuration text through CacheParser and its versioned forms, CacheParser902 and
 * CacheParser9025, and checks the containers they fill. Lines hold a PlsqlCache* name and a value.
 * Comment lines and blank lines are skipped, names match in any case, and unknown names are
 * ignored. Settings that are absent stay null. Cleanup size, cleanup interval and maximum age
 * become Integers, and a value that cannot be parsed turns into null plus a warning.
 */
package oracle.webdb.config.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringReader;
import java.util.logging.Level;

import oracle.portal.log.LogManager;
import oracle.portal.log.RecordingHandler;
import oracle.webdb.log.NullLogger;
import oracle.webdb.log.PrintStreamLogger;
import oracle.webdb.utils.SimpleBufferedReader;

import org.junit.jupiter.api.Test;

public class CacheParserTest
{
    /**
     * Comments, including one between settings, and a blank line in the middle must all be
     * skipped.
     */
    private static final String CACHE_CONF =
        "# cache settings\n"
        + "PlsqlCacheEnable On\n"
        + "PlsqlCacheDirectory /tmp/cache\n"
        + "\n"
        + "PlsqlCacheTotalSize 20M\n"
        + "PlsqlCacheCleanupSize 75\n"
        + "# nightly\n"
        + "PlsqlCacheCleanupTime 23:00\n"
        + "PlsqlCacheCleanupInterval 7\n"
        + "PlsqlCacheMaxSize 1M\n"
        + "PlsqlCacheMaxAge 30\n";

    private static SimpleBufferedReader reader(String text)
    {
        // A StringReader lets the parsers run on in-memory text without a file.
        return new SimpleBufferedReader(new StringReader(text));
    }

    @Test
    void parsesEveryCacheValue() throws IOException
    {
        // NullLogger, since no warning is expected from valid input.
        CacheContainer cache = CacheParser.parseSourceFile(new NullLogger(), reader(CACHE_CONF)).getContainer();

        assertEquals("On", cache.getEnabled());
        assertEquals("/tmp/cache", cache.getDirectory());
        // Size values keep their unit suffix as text; only the count-like settings are parsed into
        // numbers.
        assertEquals("20M", cache.getTotalSize());
        assertEquals(Integer.valueOf(75), cache.getCleanupSize());
        assertEquals("23:00", cache.getCleanupTime());
        assertEquals(Integer.valueOf(7), cache.getCleanupInterval());
        assertEquals("1M", cache.getMaximumSize());
        assertEquals(Integer.valueOf(30), cache.getMaximumAge());
    }

    @Test
    void versionParsersGiveTheSameValues() throws IOException
    {
        // Each versioned parser returns its own container type from the same input.
        CacheContainer902 cache902 = CacheParser902.parseSourceFile(new NullLogger(), reader(CACHE_CONF)).getContainer();
        assertEquals("/tmp/cache", cache902.getDirectory());
        assertEquals(Integer.valueOf(75), cache902.getCleanupSize());
        assertEquals(Integer.valueOf(7), cache902.getCleanupInterval());

        CacheContainer9025 cache9025 = CacheParser9025.parseSourceFile(new NullLogger(), reader(CACHE_CONF)).getContainer();
        assertEquals("23:00", cache9025.getCleanupTime());
        assertEquals(Integer.valueOf(30), cache9025.getMaximumAge());
    }

    @Test
    void namesMatchInAnyCaseAndMissingNamesAreNull() throws IOException
    {
        CacheContainer cache = CacheParser.parseSourceFile(new NullLogger(),
            reader("plsqlcacheenable Off\nPLSQLCACHEMAXAGE 5\nSomethingElse 3\n")).getContainer();
        assertEquals("Off", cache.getEnabled());
        assertEquals(Integer.valueOf(5), cache.getMaximumAge());
        // Names missing from the input leave their values null.
        assertNull(cache.getDirectory());
        assertNull(cache.getCleanupSize());
    }

    @Test
    void valueThatIsNoNumberIsNullWithAWarning() throws IOException
    {
        // Catches, as a LogRecord, the warning the PrintStreamLogger sends through
        // java.util.logging.
        RecordingHandler handler = new RecordingHandler(Level.INFO);
        try
        {
            // The null PrintStream means the warning is seen only through the handler.
            CacheContainer cache = CacheParser.parseSourceFile(new PrintStreamLogger(null, LogManager.LOG_LEVEL_INFO),
                reader("PlsqlCacheCleanupInterval weekly\n")).getContainer();
            // "weekly" fails Integer parsing, so the value becomes null instead of the parse
            // failing.
            assertNull(cache.getCleanupInterval());
            assertEquals(Level.WARNING, handler.last().getLevel());
            assertEquals("The value: weekly could not be converted", handler.last().getMessage());
            // The parse failure travels with the record as its thrown exception.
            assertTrue(handler.last().getThrown() instanceof NumberFormatException);
        }
        finally
        {
            // In a finally block, so the handler is detached and the logger level restored even if
            // an assertion fails.
            handler.close();
        }
    }
}
