package oracle.webdb.utils;

import java.io.IOException;
import java.io.Writer;

/**
 * This class is a replacement for java.io.StringWriter.  It provides the same functionality as the StringWriter in that it collects written characters in a buffer and provides a means to retrieve the contents of the buffer as a String.  The characters are held in a SimpleStringBuffer.
 */
public class SimpleStringWriter extends Writer
{
  SimpleStringBuffer mBuffer;
  /**
   * Closing only sets this flag; the buffer is kept, so toString still works after close.
   */
  boolean mIsClosed;

    /**
     * Default constructor.  This constructor creates a string writer with
     * an initial buffer size of 1000.
     */
  public SimpleStringWriter()
  {
    this(1000);    
  }

  
  /**
   * This is a constructor for SimpleStringWriter that allows the user to supply the buffer's 
   * initial size.
   *
   * @param aSize is the initial size of the buffer.
   */
  public SimpleStringWriter(int aSize)
  {
    mBuffer   = new SimpleStringBuffer(aSize);
    mIsClosed = false;
  }

  
  /**
   * Nothing is released. Later writes throw, but the collected text stays readable, and a repeated
   * close is harmless.
   */
  public void close() throws IOException
  {
    mIsClosed = true;
  }

  /**
   * Characters go straight into the buffer, so there is nothing to flush.
   */
  public void flush() throws IOException
  {
  }

  
  /**
   * Writes a character to the string buffer.  The integer is cast to a char and appended.
   *
   * @param aChar is the value to write to the string.
   * @throws IOException if the writer has been closed.
   */
  public void write(int aChar) throws IOException
  {
    // Every write overload checks the flag first, so no character is appended after close.
    if ( mIsClosed )
      throw new IOException( "Writer has been closed" );
     
    mBuffer.append((char)aChar);
  }

  
  /**         
   * Writes an array of characters to the string buffer.
   *
   * @param chars[] is the array of characters to append to the string.
   * @throws IOException if the writer has been closed.
   */
  public void write(char chars[]) throws IOException
  {
    if ( mIsClosed )
      throw new IOException( "Writer has been closed" );
     
    mBuffer.append(chars);
  }

  
  /**         
   * Writes a specified range of characters to the string buffer.
   *
   * @param chars[] is the array of characters to append to the string.
   * @param startIndex is the index of the first character to append.
   * @param numChars is the number of characters to append.
   * @throws IOException if the writer has been closed.
   */
  public void write(char chars[], int startIndex, int numChars)  throws IOException
  {
    if ( mIsClosed )
      throw new IOException( "Writer has been closed" );
     
    mBuffer.append(chars, startIndex, numChars);    
  }

  
  /**         
   * Writes a String to the string buffer.
   *
   * @param str is the String to append to this string writer's buffer.
   * @throws IOException if the writer has been closed.
   */
  public void write(final String str) throws IOException
  {
    if ( mIsClosed )
      throw new IOException( "Writer has been closed" );
     
    mBuffer.append(str);
  }

  
  /**
   * Writes a sub-string range of a String to the string buffer.
   *
   * @param str is the String to obtain a range to append to this string's buffer.
   * @param startIndex is the index of the first character to append.
   * @param numChars is the number of characters to append.
   * @throws IOException if the writer has been closed.
   */
  public void write(final String str, final int startIndex, final int numChars) throws IOException
  {
    if ( mIsClosed )
      throw new IOException( "Writer has been closed" );
     
    // The substring call enforces the range and throws StringIndexOutOfBoundsException if it is
    // invalid. With startIndex 2 and numChars 3, characters 2 to 4 are appended.
    mBuffer.append(str.substring( startIndex, startIndex + numChars ));   
  }

  
  /**
   * Returns a string that represents the current content of this string writer's buffer.
   */
  public String toString()
  {
    return mBuffer.toString();
  }
}
