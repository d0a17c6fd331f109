package oracle.webdb.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.StringTokenizer;

/**
 * HTTP helper methods: header parameters and URL encoding.
 */
public class HTTPUtils
{
  /**
   * Returns the value of a parameter of a header, such as the charset of
   * "text/html; charset=utf-8", or null when the header has none.
   */
  public static String getParameterValue(String aName, String aHeader)
  {
    // Splitting on ';' means the leading media type, which has no '=', is never taken as a
    // parameter. Names match ignoring case, and the first match wins.
    StringTokenizer params = new StringTokenizer(aHeader, ";");
    while (params.hasMoreTokens())
    {
      String param = params.nextToken();
      int equals = param.indexOf('=');
      if (equals != -1 && param.substring(0, equals).trim().equalsIgnoreCase(aName))
      {
        // The value is trimmed but not unquoted, so charset="utf-8" comes back with its quotes.
        return param.substring(equals + 1).trim();
      }
    }
    return null;
  }

  /**
   * URL-encodes the text in the given Java charset.
   *
   * @throws UnsupportedEncodingException for a charset the JVM lacks or
   *         cannot encode in
   */
  public static String encode(String aText, String aJavaCharset)
    throws UnsupportedEncodingException
  {
    try
    {
      // An unknown charset, or one that can only decode, fails here with the checked
      // UnsupportedEncodingException. An illegal name throws IllegalCharsetNameException, which
      // the catch below turns into the same exception.
      if (!Charset.isSupported(aJavaCharset) || !Charset.forName(aJavaCharset).canEncode())
      {
        throw new UnsupportedEncodingException(aJavaCharset);
      }
    }
    catch (IllegalCharsetNameException e)
    {
      throw new UnsupportedEncodingException(aJavaCharset);
    }
    return URLEncoder.encode(aText, aJavaCharset);
  }
}
