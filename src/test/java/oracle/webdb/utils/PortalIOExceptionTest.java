/*
 * Checks that PortalIOException builds its message from a resource bundle key and arguments, in
 * the default locale or a given one, keeps its cause and prints that cause in its stack trace. A
 * bundle it cannot find is reported in the message instead of being thrown. Built from a cause
 * alone, the exception takes the cause's message.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.jupiter.api.Test;

public class PortalIOExceptionTest
{
    private static final String BUNDLE = "oracle.portal.TestMessages";

    @Test
    void messageComesFromTheContextClassLoadersBundle()
    {
        Throwable cause = new IllegalStateException("disk");
        PortalIOException e = new PortalIOException(BUNDLE, "E1", new Object[]{"cache.conf"}, cause);

        // The argument fills the {0} placeholder of the bundle's E1 pattern.
        assertEquals("Cannot open cache.conf", e.getMessage());
        assertEquals("Impossible d'ouvrir cache.conf", e.getMessage(Locale.FRENCH));
        assertSame(cause, e.getCause());
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        // The printed trace contains a lowercase "caused by:" line with the cause's class and
        // message.
        assertTrue(writer.toString().contains("caused by: java.lang.IllegalStateException: disk"));
        // A missing bundle does not throw; the message names the bundle and the key instead.
        assertEquals("Missing resource bundle=oracle.portal.Nope name=E1",
            new PortalIOException("oracle.portal.Nope", "E1").getMessage());
    }

    @Test
    void causeGivesItsMessage()
    {
        Throwable cause = new IllegalStateException("disk full");
        PortalIOException e = new PortalIOException(cause);
        assertEquals("disk full", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
