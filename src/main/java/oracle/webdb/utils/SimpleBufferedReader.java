package oracle.webdb.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads the lines of a configuration file from a Reader, as
 * SimpleBufferedWriter writes to a Writer.
 */
public class SimpleBufferedReader
{
  private final BufferedReader mReader;

  public SimpleBufferedReader(Reader aReader)
  {
    mReader = new BufferedReader(aReader);
  }

  /**
   * Returns the next line without its line terminator, or null at the end.
   */
  public String readLine() throws IOException
  {
    return mReader.readLine();
  }
}
