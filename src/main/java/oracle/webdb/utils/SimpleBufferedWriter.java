/*
 * Buffers characters in a fixed-size array and passes them to the wrapped Writer in blocks. Single
 * characters, arrays and string ranges are all appended at mNextChar, and flushBuffer empties the
 * array. Arrays at least as large as the buffer skip it and go straight to the wrapped Writer.
 * Close nulls both the writer and the array, so a later call fails with a NullPointerException
 * that is rethrown as IOException "Stream closed".
 */
package oracle.webdb.utils;

import java.io.IOException;
import java.io.Writer;

public class SimpleBufferedWriter extends Writer
{
  private Writer         mOutWriter;
  private char[]         mCharBuffer;
  private int             mNumChars;
  private int               mNextChar;
  private String     mLineSeparator;

  private static final int DEFAULT_CHAR_BUFFER_SIZE = 8192;

  /**
   * One shared instance is thrown for every use after close.
   */
  private static final IOException STREAM_CLOSED_EXCEPTION =
    new IOException("Stream closed");

  public SimpleBufferedWriter(Writer out)
  {
    this(out, DEFAULT_CHAR_BUFFER_SIZE);
  }

  public SimpleBufferedWriter(Writer out, int size)
  {
    super(out);
    if (size <= 0)
    {
      throw new IllegalArgumentException("Buffer size <= 0");
    }
    mOutWriter  = out;
    mCharBuffer = new char[size];
    // Holds the capacity, which is fixed for the writer's life, so the full test is mNextChar >=
    // mNumChars.
    mNumChars   = size;
    mNextChar   = 0;
    mLineSeparator = System.getProperty("line.separator");
  }

  /**
   * Flushes the output buffer to the underlying character stream, without flushing the stream itself.
   */
  void flushBuffer() throws IOException
  {
    try
    {
      if (mNextChar == 0)
      {
        return;
      }
      mOutWriter.write(mCharBuffer, 0, mNextChar);
      mNextChar = 0;
    }
    catch (NullPointerException e)
    {
      throw STREAM_CLOSED_EXCEPTION;
    }
  }

  public void write(int c) throws IOException
  {
    try
    {
      // The buffer is emptied before the character is stored, not after, so it can stay full when
      // this call returns.
      if (mNextChar >= mNumChars)
      {
        flushBuffer();
      }
      mCharBuffer[mNextChar++] = (char) c;
    }
    catch (NullPointerException e)
    {
      throw STREAM_CLOSED_EXCEPTION;
    }
  }

  private int min(int a, int b)
  {
    if (a < b)
    {
      return a;
    }
    return b;
  }

  public void write(char[] chars, int off, int len) throws IOException
  {
    try
    {
      if ((off < 0) || (off > chars.length) || (len < 0) || ((off + len) > chars.length) || ((off + len) < 0))
      {
        throw new IndexOutOfBoundsException();
      }
      else
      {
        if (len == 0)
        {
          return;
        }
      }

      // Pending characters are flushed first so that output order is kept; with a size of 8192, a
      // len of 10000 flushes the buffer and then writes all 10000 characters directly.
      if (len >= mNumChars)
      {
        flushBuffer();
        mOutWriter.write(chars, off, len);
        return;
      }

      int a = off;
      int b = off + len;

      while (a < b)
      {
        // Copies as much as fits: with capacity 8, mNextChar 5 and len 6, the first pass copies 3
        // and flushes, and the second copies the other 3.
        int d = min(mNumChars - mNextChar, b - a);
        System.arraycopy(chars, a, mCharBuffer, mNextChar, d);
        a += d;
        mNextChar += d;

        if (mNextChar >= mNumChars)
        {
          flushBuffer();
        }
      }
    }
    catch (NullPointerException e)
    {
      throw STREAM_CLOSED_EXCEPTION;
    }
  }

  /**
   * No range check is made; a len of zero or less writes nothing, and a range past the string's
   * end fails in getChars.
   */
  public void write(String str, int off, int len) throws IOException
  {
    try
    {
      int a = off;
      int b = off + len;

      while (a < b)
      {
        int d = min(mNumChars - mNextChar, b - a);
        str.getChars(a, a + d, mCharBuffer, mNextChar);
        a += d;
        mNextChar += d;

        if (mNextChar >= mNumChars)
        {
          flushBuffer();
        }
      }
    }
    catch (NullPointerException e)
    {
      throw STREAM_CLOSED_EXCEPTION;
    }
  }

  public void newLine() throws IOException
  {
    // Writer.write(String) calls write(str, 0, length), so the separator goes through the buffer.
    write(mLineSeparator);
  }

  public void flush() throws IOException
  {
    flushBuffer();
    mOutWriter.flush();
  }

  public void close() throws IOException
  {
    // A second close does nothing.
    if (mOutWriter == null)
    {
      return;
    }

    flushBuffer();
    mOutWriter.close();
    mOutWriter = null;
    mCharBuffer = null;
  }
}
