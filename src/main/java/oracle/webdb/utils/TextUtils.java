/*
 * Fetches ResourceBundle messages, fills their placeholders with MessageFormat when parameters are
 * given, and replaces every occurrence of a substring in a string.
 */
package oracle.webdb.utils;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class TextUtils
{
  public static final String getString(ResourceBundle aResource, String aKey, Object[] aParams)
  {
    String message = aResource.getString(aKey);
    return formatMessage(message, aParams);
  }

  public static final String getString(ResourceBundle aResource, String aKey)
  {
    String message = aResource.getString(aKey);
    return formatMessage(message, null);
  }

  public static final String formatMessage(String aMessage, Object[] aParams)
  {
    // With null parameters the message is returned untouched, so braces and quotes in it stay
    // literal.
    return (aParams != null) ? MessageFormat.format(aMessage, aParams) : aMessage;
  }

  /**
   * Replaces matches from left to right without overlap: "aaa" with "aa" replaced by "b" finds
   * position 0, appends "b", moves lastPosition to 2, finds no further match and appends the tail
   * "a", giving "ba". An empty search string returns the target unchanged.
   */
  public static final String globalReplace(final String aTargetString, final String aSearchString, final String aReplaceString)
  {
    final int searchLength = aSearchString.length();
    if (searchLength == 0)
    {
      return aTargetString;
    }

    int lastPosition = 0;
    int position = aTargetString.indexOf(aSearchString);
    if (position == -1)
    {
      return aTargetString;
    }
    else
    {
      final int targetLength = aTargetString.length();
      SimpleStringBuffer stringBuffer = new SimpleStringBuffer(targetLength + 100);
      do
      {
        if (position > lastPosition)
        {
          stringBuffer.append(aTargetString.substring(lastPosition, position));
        }
        stringBuffer.append(aReplaceString);
        lastPosition = position + searchLength;
      }
      while (lastPosition < targetLength && (position = aTargetString.indexOf(aSearchString, lastPosition)) != -1);

      if (lastPosition < targetLength)
      {
        stringBuffer.append(aTargetString.substring(lastPosition));
      }
      return stringBuffer.toString();
    }
  }
}
