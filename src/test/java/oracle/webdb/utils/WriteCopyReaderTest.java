/*
 * Checks WriteCopyReader, which writes every character it reads to a writer while copying is on.
 * Copying can be switched on only when a writer is set, and setting the writer to null stops
 * further copying. terminate stops copying for good and makes later setCopy and setWriter calls
 * have no effect.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

public class WriteCopyReaderTest
{
    @Test
    void whatIsReadIsAlsoWritten() throws IOException
    {
        StringWriter copy = new StringWriter();
        WriteCopyReader reader = new WriteCopyReader(new StringReader("abcdef"), copy);
        char[] buffer = new char[4];
        // The three read forms take one, two and three characters in turn, and all six reach copy
        // in order.
        assertEquals('a', reader.read());
        assertEquals(2, reader.read(buffer, 1, 2));
        assertEquals(3, reader.read(buffer));
        assertEquals(-1, reader.read());
        assertEquals("abcdef", copy.toString());
        assertSame(copy, reader.getWriter());
    }

    @Test
    void copyNeedsAWriter() throws IOException
    {
        WriteCopyReader reader = new WriteCopyReader(new StringReader("abc"));
        // Without a writer, setCopy(true) throws IOException, and reading still works while
        // copying nothing.
        assertThrows(IOException.class, () -> reader.setCopy(true));
        assertEquals('a', reader.read());

        StringWriter copy = new StringWriter();
        reader.setWriter(copy);
        reader.setCopy(true);
        assertEquals('b', reader.read());
        // Clearing the writer stops copying, so 'c' is not written and copy holds only "b".
        reader.setWriter(null);
        assertEquals('c', reader.read());
        assertEquals("b", copy.toString());
    }

    @Test
    void terminateStopsTheCopyForGood() throws IOException
    {
        StringWriter copy = new StringWriter();
        WriteCopyReader reader = new WriteCopyReader(new StringReader("abc"), copy);
        // After terminate, nothing is copied and getWriter still returns the first writer, despite
        // the later setCopy and setWriter calls.
        reader.terminate();
        reader.setCopy(true);
        reader.setWriter(new StringWriter());
        assertEquals('a', reader.read());
        assertEquals("", copy.toString());
        assertSame(copy, reader.getWriter());
    }
}
