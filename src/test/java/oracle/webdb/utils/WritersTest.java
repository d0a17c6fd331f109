/*
 * Checks two writers: SimpleBufferedWriter holds text until flush, close or a full buffer, then
 * passes it to its target, while SimpleStringWriter keeps everything written for toString, even
 * after close.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

public class WritersTest
{
    @Test
    void bufferedWriterKeepsTextUntilFlushCloseOrAFullBuffer() throws IOException
    {
        StringWriter out = new StringWriter();
        SimpleBufferedWriter writer = new SimpleBufferedWriter(out);
        writer.write("line");
        writer.newLine();
        // Nothing has reached out yet, because the text is still held in the writer's buffer.
        assertEquals("", out.toString());
        writer.flush();
        // newLine writes the platform line.separator, so the expected text is built from that
        // property.
        assertEquals("line" + System.getProperty("line.separator"), out.toString());

        StringWriter small = new StringWriter();
        // With a four-char buffer, "abcdef" pushes out "abcd" and holds "ef".
        writer = new SimpleBufferedWriter(small, 4);
        writer.write("abcdef");
        assertEquals("abcd", small.toString());
        // Five chars exceed the buffer, so the held "ef" and all five chars are expected in small
        // at once.
        writer.write(new char[]{'g', 'h', 'i', 'j', 'k'}, 0, 5);
        assertEquals("abcdefghijk", small.toString());
        writer.write('l');
        writer.close();
        assertEquals("abcdefghijkl", small.toString());
        // A second close must not throw.
        writer.close();
    }

    @Test
    void bufferedWriterRefusesWritesAfterCloseAndBadSizes() throws IOException
    {
        SimpleBufferedWriter writer = new SimpleBufferedWriter(new StringWriter());
        writer.close();
        assertThrows(IOException.class, () -> writer.write("late"));
        assertThrows(IOException.class, () -> writer.write('x'));
        // A buffer size of zero is refused.
        assertThrows(IllegalArgumentException.class, () -> new SimpleBufferedWriter(new StringWriter(), 0));
    }

    @Test
    void stringWriterCollectsWhatIsWritten() throws IOException
    {
        SimpleStringWriter writer = new SimpleStringWriter();
        writer.write("ab");
        writer.write('c');
        writer.write(new char[]{'d', 'e'});
        // Offset 1, length 2 picks "fg".
        writer.write(new char[]{'x', 'f', 'g'}, 1, 2);
        writer.write("hi", 0, 2);
        // Offset 4, length 2 of "say jk" picks "jk".
        writer.write("say jk", 4, 2);
        writer.flush();
        assertEquals("abcdefghijk", writer.toString());

        writer.close();
        assertThrows(IOException.class, () -> writer.write("late"));
        assertThrows(IOException.class, () -> writer.write('x'));
        // Text written before close stays readable.
        assertEquals("abcdefghijk", writer.toString());
    }
}
