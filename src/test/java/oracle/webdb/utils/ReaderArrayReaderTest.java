/*
 * Checks that ReaderArrayReader reads a series of readers one after another as a single stream and
 * passes over an empty one. Single-character, whole-array and offset reads all give "abcd", and
 * skip crosses from one reader to the next.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

public class ReaderArrayReaderTest
{
    private static ReaderArrayReader readers()
    {
        return new ReaderArrayReader(new Reader[]{
            new StringReader("ab"), new StringReader(""), new StringReader("cd")});
    }

    @Test
    void eachReadMethodReadsTheReadersInTurn() throws IOException
    {
        ReaderArrayReader reader = readers();
        StringBuilder text = new StringBuilder();
        for (int c; (c = reader.read()) != -1; )
            text.append((char)c);
        assertEquals("abcd", text.toString());

        char[] all = new char[4];
        // One read call fills all four characters, so a single read gathers across reader
        // boundaries instead of stopping at the end of "ab".
        assertEquals(4, readers().read(all));
        assertEquals("abcd", new String(all));

        char[] more = new char[8];
        reader = readers();
        assertEquals(4, reader.read(more, 2, 6));
        assertEquals("abcd", new String(more, 2, 4));
        // Once every reader is used up, reads return -1 and ready is false.
        assertEquals(-1, reader.read(more, 0, 8));
        assertEquals(-1, reader.read(new char[2]));
        assertFalse(reader.ready());
    }

    @Test
    void skipCrossesReaders() throws IOException
    {
        ReaderArrayReader reader = readers();
        // Skipping 3 passes "ab" and the empty reader and stops after "c", so the next read is
        // 'd'; at the end, skip returns 0, not -1.
        assertEquals(3, reader.skip(3));
        assertEquals('d', reader.read());
        assertEquals(0, reader.skip(5));
        assertFalse(reader.markSupported());
    }
}
