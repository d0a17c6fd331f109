/*
 * Reads the wrapped Reader's text while replacing each span that begins with the start pattern by
 * what substitute returns. Each fillBuffer flushes the searched text and looks for the start. When
 * a match sits at index 0 and advanceToSpanEnd agrees, the span up to the new search position is
 * replaced. The read methods hand out characters only up to the search position. By default the
 * span is the start pattern alone.
 */
package oracle.webdb.utils;

import java.io.IOException;
import java.io.Reader;

public abstract class SubstitutingReader extends Reader
{
  private static final int    INITIAL_BUFFER_SIZE = 1024;
  private PatternFinder.SearchBuffer mBuffer;
  private int                 mReadPosition;
  /**
   * Keeps a found start pending across fills, so it is not searched for again.
   */
  private boolean             mIsAfterStartTag;
  private PatternFinder       mStartFinder;

  public SubstitutingReader(Reader aReader, PatternFinder aStartFinder)
  {
    mBuffer = new PatternFinder.SearchBuffer(aReader, INITIAL_BUFFER_SIZE);
    mStartFinder = aStartFinder;
  }

  public abstract String substitute(String aPre);

  public boolean advanceToSpanEnd(PatternFinder.SearchBuffer aBuffer)
    throws IOException
  {
    aBuffer.advanceSearch(mStartFinder.getPatternLength());
    return true;
  }

  private boolean fillBuffer() throws IOException
  {
    if (!mBuffer.flushSearched())
    {
      return false;
    }
    mReadPosition = 0;
    if (!mIsAfterStartTag)
    {
      mIsAfterStartTag = mStartFinder.findInBuffer(mBuffer, false) != -1;
    }
    // A match not at index 0 is not replaced yet: the text before it is read out first, and the
    // flag keeps the match for a later fill.
    if (mIsAfterStartTag && mBuffer.getSearchPosition() == 0 &&
      advanceToSpanEnd(mBuffer))
    {
      int end = mBuffer.getSearchPosition();
      mBuffer.replace(0, end, substitute(new String(mBuffer.getChars(), 0, end)));
      mIsAfterStartTag = false;
    }
    return true;
  }

  public int read() throws IOException
  {
    try
    {
      // Refills only once every character up to the search position has been read; false means end
      // of input.
      if (mReadPosition >= mBuffer.getSearchPosition() && !fillBuffer())
      {
        return -1;
      }
      return mBuffer.getChars()[mReadPosition++];
    }
    catch (NullPointerException e)
    {
      throw new IOException("Reader already closed");
    }
  }

  public int read(char cStore[], int off, int len) throws IOException
  {
    try
    {
      if (mReadPosition >= mBuffer.getSearchPosition() && !fillBuffer())
      {
        return -1;
      }

      int needed = len;
      do
      {
        int size = Math.min(mBuffer.getSearchPosition() - mReadPosition, needed);
        System.arraycopy(mBuffer.getChars(), mReadPosition, cStore, off, size);
        needed       -= size;
        off          += size;
        mReadPosition += size;
      }
      while (needed > 0 && fillBuffer());

      int charactersRead = len - needed;
      // Returns -1 instead of 0 when nothing was read for a positive len, marking end of stream.
      return charactersRead == 0 && len > 0 ? -1 : charactersRead;
    }
    catch (NullPointerException e)
    {
      throw new IOException("Reader already closed");
    }
  }

  public void close() throws IOException
  {
    if (mBuffer != null)
    {
      mBuffer.close();
      mBuffer = null;
      mStartFinder = null;
    }
  }
}
