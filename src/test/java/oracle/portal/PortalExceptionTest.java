/*
 * Checks how PortalException builds its text. With a bundle and a key, the message comes from that
 * bundle, in the default locale or in a locale given to getMessage. When the bundle cannot be
 * found, the text names the bundle, the key and each argument. When only an id is given, the id is
 * the message. The cause is kept, and printStackTrace adds a "caused by:" line for it on both a
 * PrintWriter and a PrintStream.
 */
package oracle.portal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.jupiter.api.Test;

public class PortalExceptionTest
{
    /**
     * The bundle must be found on the test classpath; the expected strings below show what it
     * holds for E1 and E2 in the default and French locales.
     */
    static final String BUNDLE = "oracle.portal.TestMessages";

    @Test
    void messageComesFromTheBundleInTheLocale()
    {
        Throwable cause = new IllegalStateException("disk");
        PortalException e = new PortalException(BUNDLE, "E1", new Object[]{"cache.conf"}, cause);

        assertEquals("Cannot open cache.conf", e.getMessage());
        // getMessage(Locale) looks up the French form of the same key, filling in the same
        // argument.
        assertEquals("Impossible d'ouvrir cache.conf", e.getMessage(Locale.FRENCH));
        assertSame(cause, e.getCause());
        // The two-argument constructor works for a key that takes no arguments.
        assertEquals("Done", new PortalException(BUNDLE, "E2").getMessage());
    }

    @Test
    void missingBundleOrNoBundleFallsBackToTheIds()
    {
        // Nope does not exist, so the text falls back to "bundle=", then "name=", then one
        // "param=" per argument in array order; the Integer 7 prints as 7.
        assertEquals("Missing resource bundle=oracle.portal.Nope name=E1 param=cache.conf param=7",
            new PortalException("oracle.portal.Nope", "E1", new Object[]{"cache.conf", Integer.valueOf(7)}).getMessage());
        assertEquals("Missing resource bundle=oracle.portal.Nope name=E1",
            new PortalException("oracle.portal.Nope", "E1").getMessage());
        // With no bundle at all, the id is returned unchanged.
        assertEquals("E1", new PortalException("E1").getMessage());
    }

    @Test
    void stackTracePrintsTheCause()
    {
        PortalException e = new PortalException(BUNDLE, "E1", new Object[]{"x"}, new IllegalStateException("disk"));
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        // The second argument prints the whole trace if the assertion fails.
        assertTrue(writer.toString().contains("caused by: java.lang.IllegalStateException: disk"), writer.toString());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each println write through to out before out is read.
        e.printStackTrace(new PrintStream(out, true));
        assertTrue(out.toString().contains("caused by: java.lang.IllegalStateException: disk"));

        StringWriter alone = new StringWriter();
        new PortalException("E1").printStackTrace(new PrintWriter(alone));
        // An exception built without a cause prints no "caused by:" line.
        assertFalse(alone.toString().contains("caused by: "));
    }
}
