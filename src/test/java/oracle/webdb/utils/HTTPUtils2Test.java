/*
 * Checks how HTTPUtils2 and HTTPUtils read the charset parameter of a Content-Type value, map IANA
 * charset names to Java encodings, and URL-encode text in every charset the JVM can encode in.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class HTTPUtils2Test
{
    @Test
    void charsetOfAContentType() throws Exception
    {
        assertTrue(HTTPUtils2.isGSSAvailable());
        // The charset value comes back lowercased, and a value without one falls back to
        // ISO-8859-1; the NoDefault form returns null instead, also when other parameters are
        // present.
        assertEquals("utf-8", HTTPUtils2.getCharsetFromContentType("text/html; charset=UTF-8"));
        assertEquals("ISO-8859-1", HTTPUtils2.getCharsetFromContentType("text/plain"));
        assertNull(HTTPUtils2.getCharsetFromContentTypeNoDefault("text/plain"));
        assertNull(HTTPUtils2.getCharsetFromContentTypeNoDefault("text/plain; format=flowed"));

        // The returned Java name must decode Shift_JIS bytes back to the same two characters,
        // which checks the mapping without fixing the exact name string.
        String javaName = HTTPUtils2.getEncodingFromContentType("text/html; charset=Shift_JIS");
        byte[] bytes = "\u65e5\u672c".getBytes("Shift_JIS");
        assertEquals("\u65e5\u672c", new String(bytes, javaName));
        // Without a charset, the encoding is ISO-8859-1 under the JVM's canonical name for it.
        assertEquals(Charset.forName("ISO-8859-1").name(), HTTPUtils2.getEncodingFromContentType("text/plain"));
    }

    @Test
    void unknownIanaNameIsRefusedByName()
    {
        UnsupportedEncodingException e = assertThrows(UnsupportedEncodingException.class,
            () -> HTTPUtils2.getEncodingFromContentType("text/html; charset=x-no-such"));
        // The exception message must name the rejected charset.
        assertTrue(e.getMessage().contains("x-no-such"), e.getMessage());
    }

    @Test
    void encodingsByCharsetCoverWhatTheJvmCanEncode()
    {
        Map encodings = HTTPUtils2.getEncodingsByCharset("a b&c");
        assertEquals("a+b%26c", encodings.get("UTF-8"));
        // In UTF-16BE the space still becomes '+', but '&' is the two bytes 0x00 0x26, so it is
        // escaped as %00%26.
        assertEquals("a+b%00%26c", encodings.get("UTF-16BE"));
        // ISO-2022-CN has no entry, which matches HTTPUtils.encode refusing that name below.
        assertFalse(encodings.containsKey("ISO-2022-CN"));
        assertFalse(encodings.isEmpty());
    }

    @Test
    void httpUtilsReadsParametersAndRefusesCharsetsItCannotEncodeIn() throws Exception
    {
        // The parameter name matches regardless of case, parameters before it are skipped, and the
        // space after '=' is trimmed.
        assertEquals("utf-8", HTTPUtils.getParameterValue("charset", "text/html; q=1 ;Charset= utf-8"));
        assertNull(HTTPUtils.getParameterValue("charset", "text/html; q=1"));
        assertEquals("%C3%A9", HTTPUtils.encode("\u00e9", "UTF-8"));
        assertThrows(UnsupportedEncodingException.class, () -> HTTPUtils.encode("a", "ISO-2022-CN"));
        assertThrows(UnsupportedEncodingException.class, () -> HTTPUtils.encode("a", "x-no-such"));
        // A malformed name containing a space is refused with UnsupportedEncodingException, the
        // same as an unknown one.
        assertThrows(UnsupportedEncodingException.class, () -> HTTPUtils.encode("a", "utf 8"));
    }
}
