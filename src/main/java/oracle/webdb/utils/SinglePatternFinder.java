/*
 * Finds one pattern in a SearchBuffer with Boyer-Moore, comparing right to left at the buffer's
 * search position. On a mismatch the search moves by the good-suffix shift, or by the
 * bad-character shift when that is larger. getPatternLength reports the length only once a match
 * has been found.
 */
package oracle.webdb.utils;

import java.io.IOException;

final class SinglePatternFinder extends PatternFinder
{
  private final BoyerMooreTables mTables;
  private boolean                mMatched = false;

  SinglePatternFinder(String aPattern)
  {
    mTables = new BoyerMooreTables(aPattern);
  }

  public int getPatternLength()
  {
    return mMatched ? mTables.getPattern().length : 0;
  }

  public int findInBuffer(SearchBuffer aBuffer, boolean aSearchNeedsData)
    throws IOException
  {
    char[] pattern = mTables.getPattern();

    while (aBuffer.canSearch(pattern.length, aSearchNeedsData))
    {
      int lastNonMatchingI = aBuffer.lastNonMatchingCharacter(pattern);

      if (lastNonMatchingI < 0) // We have a match
      {
        mMatched = true;
        return aBuffer.getSearchPosition();
      }
      else  // lastNonMatchingI indexes the rightmost pattern character that doesn't match
      {
        int shift = mTables.getGoodSuffixShift(lastNonMatchingI + 1);

        // The bad-character rule is only consulted when the good-suffix shift moves less than past
        // the mismatch; characters above MAX_ASCII_CHARACTER count as absent (index -1), giving a
        // shift of lastNonMatchingI + 1. Example: a mismatch at 3 on a character whose rightmost
        // index is 1 shifts by 2.
        if (shift < lastNonMatchingI + 1) // Try the bad character rule
        {
          char badChar = aBuffer.getChars()[aBuffer.getSearchPosition() +
            lastNonMatchingI];
          shift = Math.max(shift, lastNonMatchingI -
            (badChar > MAX_ASCII_CHARACTER ? -1 : mTables.getRightMostIndex(badChar)));
        }
        aBuffer.advanceSearch(shift);
      }
    }
    return -1;
  }
}
