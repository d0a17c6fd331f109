/*
 * Wraps a StringBuilder and passes each call straight to it; the append, replace and delete
 * methods return this buffer, while charAt, length and toString read the text built so far.
 */
package oracle.webdb.utils;

/**
 * An unsynchronized string buffer, for text built up by one thread.
 * Each append returns the buffer so that calls can be chained.
 */
public final class SimpleStringBuffer
{
  private final StringBuilder mBuffer;

  /**
   * The capacity is only a starting size; the builder grows past it as text is appended.
   */
  public SimpleStringBuffer(int aCapacity)
  {
    mBuffer = new StringBuilder(aCapacity);
  }

  public SimpleStringBuffer(String aString)
  {
    mBuffer = new StringBuilder(aString);
  }

  public SimpleStringBuffer append(String aString)
  {
    mBuffer.append(aString);
    return this;
  }

  public SimpleStringBuffer append(Object aObject)
  {
    // A null object is appended as the four characters null.
    mBuffer.append(aObject);
    return this;
  }

  public SimpleStringBuffer append(char aChar)
  {
    mBuffer.append(aChar);
    return this;
  }

  public SimpleStringBuffer append(int aInt)
  {
    mBuffer.append(aInt);
    return this;
  }

  public SimpleStringBuffer append(char[] aChars)
  {
    mBuffer.append(aChars);
    return this;
  }

  public SimpleStringBuffer append(char[] aChars, int aOffset, int aLength)
  {
    mBuffer.append(aChars, aOffset, aLength);
    return this;
  }

  public char charAt(int aIndex)
  {
    return mBuffer.charAt(aIndex);
  }

  public int length()
  {
    return mBuffer.length();
  }

  /**
   * An end past the length is cut to the length, so replace(2, 99, "x") on abcd gives abx.
   */
  public SimpleStringBuffer replace(int aStart, int aEnd, String aString)
  {
    mBuffer.replace(aStart, aEnd, aString);
    return this;
  }

  public SimpleStringBuffer delete(int aStart, int aEnd)
  {
    mBuffer.delete(aStart, aEnd);
    return this;
  }

  public String toString()
  {
    return mBuffer.toString();
  }
}
