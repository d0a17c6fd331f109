/*
 * Checks SubstitutingReader, which reads text from an underlying reader and replaces each
 * occurrence that a PatternFinder finds with whatever its subclass's substitute method returns.
 * ValueReader maps $USER to "scott", $HOST to "h" and any other pattern to "?". Character and
 * block reads must give the same text, including when a match straddles the end of the internal
 * buffer, and reads must fail once the reader is closed.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

public class SubstitutingReaderTest
{
    /** The caller's reader: each pattern found becomes its value. */
    static class ValueReader extends SubstitutingReader
    {
        ValueReader(String text, PatternFinder finder)
        {
            super(new StringReader(text), finder);
        }

        public String substitute(String pattern)
        {
            // "?" never appears in the expected text, so any pattern other than the two known ones
            // would show up in the output.
            return pattern.equals("$USER") ? "scott" : pattern.equals("$HOST") ? "h" : "?";
        }
    }

    private static String readByChar(Reader reader) throws IOException
    {
        StringBuilder text = new StringBuilder();
        for (int c; (c = reader.read()) != -1; )
            text.append((char)c);
        return text.toString();
    }

    private static String readByBlock(Reader reader, int size) throws IOException
    {
        StringBuilder text = new StringBuilder();
        char[] block = new char[size];
        // Only the n characters each read returns are appended, since a block read may fill less
        // than the array.
        for (int n; (n = reader.read(block, 0, size)) != -1; )
            text.append(block, 0, n);
        return text.toString();
    }

    @Test
    void substitutesEachPatternFound() throws IOException
    {
        assertEquals("hi scott! bye scott.",
            readByChar(new ValueReader("hi $USER! bye $USER.", PatternFinder.getInstance("$USER"))));
        assertEquals("no pattern", readByChar(new ValueReader("no pattern", PatternFinder.getInstance("$USER"))));
    }

    @Test
    void findsSeveralPatterns() throws IOException
    {
        // With two patterns, each occurrence is replaced by its own value, including the same
        // pattern appearing twice.
        PatternFinder finder = PatternFinder.getInstance(new String[]{"$USER", "$HOST"});
        assertEquals("scott@h:h", readByChar(new ValueReader("$USER@$HOST:$HOST", finder)));
        // A single-element array behaves like the String form.
        assertEquals("x scott",
            readByChar(new ValueReader("x $USER", PatternFinder.getInstance(new String[]{"$USER"}))));
    }

    @Test
    void matchesAcrossTheBufferAndReadMethodsAgree() throws IOException
    {
        StringBuilder text = new StringBuilder();
        // 340 copies of "ab$" make 1020 characters, and each "$" is a false start followed by "a",
        // which the finder must drop without losing characters.
        for (int i = 0; i < 340; i++)
            text.append("ab$");
        // the first $USER starts at 1021 and ends past the 1024-character buffer
        StringBuilder expected = new StringBuilder(text).append("xscott and scott");
        // The filler's last "$" is immediately followed by "x", giving one more false start just
        // before the real match.
        text.append("x$USER and $USER");
        assertEquals(expected.toString(),
            readByChar(new ValueReader(text.toString(), PatternFinder.getInstance("$USER"))));
        // Block sizes of 100 and 4096 cut the reads at points unrelated to the buffer size, yet
        // both must agree with the character-by-character result.
        assertEquals(expected.toString(),
            readByBlock(new ValueReader(text.toString(), PatternFinder.getInstance("$USER")), 100));
        assertEquals(expected.toString(), readByBlock(new ValueReader(text.toString(),
            PatternFinder.getInstance(new String[]{"$USER", "$HOST"})), 4096));
    }

    @Test
    void patternsWithWideCharactersBeforeTheLastAreRefused()
    {
        // A pattern starting with the character U+05D0 is refused with IllegalArgumentException,
        // the same character as the last one is accepted, and a null pattern gives
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> PatternFinder.getInstance("\u05d0x"));
        assertNotNull(PatternFinder.getInstance("x\u05d0"));
        assertThrows(NullPointerException.class, () -> PatternFinder.getInstance((String)null));
    }

    @Test
    void readingAfterCloseFails() throws IOException
    {
        ValueReader reader = new ValueReader("hi $USER", PatternFinder.getInstance("$USER"));
        reader.close();
        // Both read forms throw IOException after close.
        assertThrows(IOException.class, () -> reader.read());
        assertThrows(IOException.class, () -> reader.read(new char[4], 0, 4));
    }
}
