/*
 * Checks that BufferedInputStreamConverter re-encodes a byte stream from one charset to another,
 * both byte by byte through a small buffer and in blocks. It also checks that it refuses bad
 * ranges, null arrays, reads after close and unknown charset names.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class BufferedInputStreamConverterTest
{
    /**
     * "café" in UTF-8: the four characters become five bytes, because é takes the two bytes 0xc3
     * 0xa9.
     */
    private static final byte[] CAFE_UTF8 = {'c', 'a', 'f', (byte)0xc3, (byte)0xa9};

    private static BufferedInputStreamConverter converter(int bufferSize) throws IOException
    {
        return new BufferedInputStreamConverter(
            new ByteArrayInputStream("caf\u00e9".getBytes("ISO-8859-1")), "ISO-8859-1", "UTF-8", bufferSize);
    }

    @Test
    void convertsByteByByteAndInBlocks() throws IOException
    {
        // A buffer size of 2 is smaller than the five output bytes, so reading them one at a time
        // must span more than one fill.
        BufferedInputStreamConverter in = converter(2);
        byte[] read = new byte[5];
        for (int i = 0; i < 5; i++)
            read[i] = (byte)in.read();
        assertEquals(-1, in.read());
        assertArrayEquals(CAFE_UTF8, read);

        in = new BufferedInputStreamConverter(
            new ByteArrayInputStream("caf\u00e9".getBytes("ISO-8859-1")), "ISO-8859-1", "UTF-8");
        byte[] block = new byte[8];
        // Asking for 7 bytes at offset 1 returns only the 5 converted bytes, placed from index 1.
        assertEquals(5, in.read(block, 1, 7));
        assertArrayEquals(CAFE_UTF8, Arrays.copyOfRange(block, 1, 6));
        assertEquals(-1, in.read(block, 0, 8));
        // A zero-length request returns 0 rather than -1, even at the end of the stream.
        assertEquals(0, in.read(block, 0, 0));
        assertEquals(0, in.available());
    }

    @Test
    void badArgumentsAndClosedStreamsAreRefused() throws IOException
    {
        BufferedInputStreamConverter in = converter(16);
        // Offset 2 plus length 3 runs past the end of the 4-byte array.
        assertThrows(IndexOutOfBoundsException.class, () -> in.read(new byte[4], 2, 3));
        assertThrows(NullPointerException.class, () -> in.read(null, 0, 1));
        in.close();
        assertThrows(IOException.class, () -> in.read());
        assertThrows(IOException.class, () -> in.read(new byte[4], 0, 4));
        // An unknown target charset fails in the constructor, before any read.
        assertThrows(java.io.UnsupportedEncodingException.class, () -> new BufferedInputStreamConverter(
            new ByteArrayInputStream(new byte[0]), "ISO-8859-1", "x-no-such"));
    }
}
