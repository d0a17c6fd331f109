/*
 * Runs a Boyer-Moore search for several patterns at once over a SearchBuffer, keeping one table
 * set per pattern. At each search position, every pattern is compared right to left, and the first
 * full match stops the search and returns that position. If no pattern matches, the buffer
 * advances by the smallest shift that any pattern allows. At end of stream, patterns longer than
 * the remaining data are skipped.
 */
package oracle.webdb.utils;

import java.io.IOException;

final class MultiplePatternFinder extends PatternFinder {

  /**
   * In constructor order; when several patterns match at the same position, the earliest one wins.
   */
  private final PatternFinder.BoyerMooreTables []   mTables;
  /**
   * Set by a successful findInBuffer; getPatternLength reports 0 until then.
   */
  private PatternFinder.BoyerMooreTables            mFoundPattern;

  private int                                       mMaxPatternLength = 0;
  private int                                       mMinPatternLength = Integer.MAX_VALUE;

  MultiplePatternFinder(String [] patterns) {
    mTables = new PatternFinder.BoyerMooreTables[patterns.length];
    
    for (int i = 0 ; i < patterns.length ; i++) {
      String pattern = patterns[i];
      int patternLength = pattern.length();
      mMaxPatternLength = Math.max(mMaxPatternLength, patternLength);
      mMinPatternLength = Math.min(mMinPatternLength, patternLength);

      mTables[i] = new PatternFinder.BoyerMooreTables(pattern);
    }
  }

  public int getPatternLength() {
    return (mFoundPattern == null) ? 0 : mFoundPattern.getPattern().length ;
  }

  public int findInBuffer(SearchBuffer buf, boolean searchNeedsData) throws IOException {
    boolean readToEnd = false;
    
    // Normal search needs room for the longest pattern; after end of stream it continues while the
    // shortest fits, and readToEnd then makes each pattern check its own fit.
    while (buf.canSearch(mMaxPatternLength, searchNeedsData, false) ||
           (buf.isAtEndOfStream() && 
            (readToEnd = buf.canSearch(mMinPatternLength, searchNeedsData, true)))) {

      int notMatchShift = Integer.MAX_VALUE;

      for (int i = 0 ; i < mTables.length ; i++) {

        PatternFinder.BoyerMooreTables tables = mTables[i];
        if (readToEnd && 
            buf.canSearch(tables.getPattern().length, searchNeedsData, false) == false) {
          continue;
        }

        int nonMatchPos = buf.lastNonMatchingCharacter(tables.getPattern());
        if (nonMatchPos < 0) {
          mFoundPattern = tables;
          return buf.getSearchPosition();
        }

        // Because rightMostIndex is never below -1, the bad-character shift is at most
        // nonMatchPos+1 and cannot beat this one, so the character lookup is skipped.
        int shiftFromGoodSuffixRule = tables.getGoodSuffixShift(nonMatchPos + 1);
        if (shiftFromGoodSuffixRule >= nonMatchPos + 1) {
          notMatchShift = Math.min(notMatchShift, shiftFromGoodSuffixRule);
          continue;
        }

        // Bad character rule

        int currentPos = buf.getSearchPosition() + nonMatchPos;
        char current = buf.getChars()[currentPos];

        // If the character is not ASCII, take the worst-case scenario
        int rightMostIndex = (current > MAX_ASCII_CHARACTER) ? 
                              -1 : tables.getRightMostIndex(current);

        // For example, a mismatch at index 3 whose character last occurs at index 1 gives a shift
        // of 2; an absent character (-1) gives 4.
        int shiftFromBadCharRule = nonMatchPos - rightMostIndex;
        int shift = Math.max(shiftFromGoodSuffixRule, shiftFromBadCharRule);
        // Taking the minimum across patterns keeps any pattern's match from being jumped over.
        notMatchShift = Math.min(notMatchShift, shift);
      }
   
      if (notMatchShift < Integer.MAX_VALUE) {
        buf.advanceSearch(notMatchShift);
      }
    }
    return -1;
  }
}
