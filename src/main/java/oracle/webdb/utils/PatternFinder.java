package oracle.webdb.utils;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public abstract class PatternFinder {

  public static PatternFinder getInstance(String pattern) {

    if (pattern == null) {
      throw new NullPointerException("Cannot create PatternFinder for null String");
    }

    return new SinglePatternFinder(pattern);
  }

  /**
   * A single pattern uses the single finder. An empty array still builds a MultiplePatternFinder.
   */
  public static PatternFinder getInstance(String [] patterns) {
    if (patterns.length == 1) {
      return getInstance(patterns[0]);
    }

    return new MultiplePatternFinder(patterns);
  }

  /**
   * Bad-character tables have 256 entries, covering chars 0 to 255.
   */
  protected static final int MAX_ASCII_CHARACTER = 255 ;


  /**
   * Chars read from the reader. Chars before mSearchPosition are already searched. Kept: 0 <=
   * mSearchPosition <= mBufferLength <= mBuffer.length.
   */
  public static final class SearchBuffer {

    private static final int SIZE_INCREMENT = 512; // Don't bite more than we can chew.

    private char []  mBuffer;
    private int      mBufferLength;
    private int      mSearchPosition;
    private Reader   mReader;
    private boolean  mIsAtEnd;
    


    public SearchBuffer(Reader reader, int initialSize) {
      mReader = reader;
      mBuffer = new char[initialSize];
    }

    public char[] getChars() {
      return mBuffer;
    }

    public int getLength() {
      return mBufferLength;
    }
    
    public int getSearchPosition() {
      return mSearchPosition;
    }

    /**
     * True when searchRange chars from the search position are loaded. More is read only when
     * searchNeedsData. At end of stream with acceptAtEndOfStream, a too-short remainder moves the
     * position to the end, which still returns false. After close the buffer is null, and the
     * resulting NullPointerException becomes an IOException.
     */
    public boolean canSearch(int searchRange, 
                             boolean searchNeedsData,
                             boolean acceptAtEndOfStream) throws IOException {
      try {
        int neededBufferLength = searchRange + mSearchPosition;

        // Buffer already contains all data required for search
        if (neededBufferLength <= mBufferLength) {
          return true;
        }

        //
        // Buffer itself is too small, and grow the needed.
        // Return true if enough data has now been read.
        //
        if (searchNeedsData && neededBufferLength <= growBuffer(neededBufferLength)) {
          return true;
        }

        //
        // At the end, Can search (but one should search with smaller pattern length)
        //
        if (mIsAtEnd && acceptAtEndOfStream) {

          // Any search for a pattern longer than the remaining elements
          // will always be unsuccessful.
          if ((mBufferLength - mSearchPosition) < searchRange) {
            mSearchPosition = mBufferLength;
          }
        }
      }
      catch (NullPointerException nex) {
          throw new IOException("Reader already closed");
      }
      return false;
    }

    public boolean canSearch(int range, boolean searchNeedsData) throws IOException {
      return canSearch(range, searchNeedsData, true);
    }


    /**
     * Compares the pattern with the characters in the buffer, starting from the current position.
     * When the pattern is all matched, -1 is returned. 
     * Otherwise the index of the last character in the pattern that mismatches
     * with the buffer is returned.
     */
    public int lastNonMatchingCharacter(char [] pattern) throws IOException {
      // Never reads more data, so the caller must already have loaded the window. The pattern is
      // compared right to left.
      if (canSearch(pattern.length, false) == false) 
        throw new IllegalStateException("Attempt to search beyond buffer end: "+new String(pattern));
          
      try {
        for (int i = pattern.length - 1 ; i >= 0 ; i--) {
          if (pattern[i] != mBuffer[i + mSearchPosition]) {
            return i;
          }
        }
        return -1;
      }
      catch (NullPointerException nex) {
          throw new IOException("Reader already closed");
      }
    }

    /**
     * Clamped so the position never passes the loaded data.
     */
    public void advanceSearch(int valueShift) {
      mSearchPosition = Math.min(mSearchPosition + valueShift, mBufferLength);
    }

    /**
     * Moves unsearched chars to the front, refills, and reports whether any unsearched data
     * remains.
     */
    public boolean flushSearched() throws IOException {
      try {
        //
        // Compress the buffer
        //
        if (mSearchPosition > 0) {
          if (mSearchPosition < mBufferLength) {
            mBufferLength -= mSearchPosition;
            System.arraycopy(mBuffer, mSearchPosition, 
                             mBuffer, 0, mBufferLength);
            mSearchPosition = 0;
          }
          else {
            // Flush all searched
            mSearchPosition -= mBufferLength;
            mBufferLength = 0;
          }
        }
        
        // Fill up the buffer
        fillUp();
        
        // Return if work can be done (more to search within compaction)
        return (mSearchPosition < mBufferLength);
      }
      catch (NullPointerException nex) {
          throw new IOException("Reader already closed");
      }
    }

    /**
     * Replaces chars [start, end) and shifts the tail. The search position moves only when at or
     * after end, e.g. replacing [2,5) with "ab" moves position 7 to 6.
     */
    public void replace(int start, int end, String replacement) throws IOException {

      // Update the search position
      
      int replacedStringLength = (end - start);
      int replacementLength = replacement.length();
      int sizeDifference = (replacementLength - replacedStringLength);
      

      // Update length before growing,
      // so that growing does not copy
      // elements at the end.

      mBufferLength += sizeDifference;

      // Update search position if after begining of replacement
      if (mSearchPosition >= end) {
        mSearchPosition += sizeDifference;
      }

      char [] newBuffer;

      try {
        // Grow the buffer if needed

        if (mBufferLength > mBuffer.length) {
          newBuffer = new char[mBufferLength];
          if (start > 0) {
            System.arraycopy(mBuffer, 0, newBuffer, 0, start);
          }
        }
        else {
          newBuffer = mBuffer;
        }

        // Copy any elements to the new or old buffer
        // if a shift in needed end of the buffer
        if (sizeDifference != 0 || newBuffer != mBuffer) {
          // New length minus destination equals old length minus end, the size of the tail.
          // arraycopy handles the overlap when both buffers are the same.
          int copyDestinationOffset = sizeDifference + end;
          if (copyDestinationOffset < mBufferLength) {
            System.arraycopy(mBuffer, end, 
                             newBuffer, copyDestinationOffset, 
                             mBufferLength - copyDestinationOffset);
          }
        }

        // Copy the replacement into place
        replacement.getChars(0, replacementLength, newBuffer, start);

        // New buffer becomes current
        mBuffer = newBuffer;
      }
      catch (NullPointerException nex) {
          throw new IOException("Reader already closed");
      }
    }


    /**
     * Nulls the buffer so later calls fail with "Reader already closed". A second close does
     * nothing.
     */
    public void close() throws IOException {
      if (mReader != null) {
        mReader.close();
        mReader = null;
        mBuffer = null;
      }
    }
    
    public boolean isAtEndOfStream() {
      return mIsAtEnd;
    }
    
    /**
     * Grows the buffer so that it can hold at least the required length of chars.
     * Returns the length of the data in the buffer
     */
    private int growBuffer(int requiredLength) throws IOException {
      // Rounds up past requiredLength, e.g. 600 becomes 1024 and 512 also becomes 1024. The
      // returned length can still fall short at end of stream.
      if (requiredLength >= mBuffer.length) {

        // Round up to the next multiple of SIZE_INCREMENT chars
        char [] grownBuffer = 
          new char[requiredLength + 
                   (SIZE_INCREMENT - requiredLength % SIZE_INCREMENT)];
        System.arraycopy(mBuffer, 0, grownBuffer, 0, mBufferLength);
        mBuffer = grownBuffer;

        fillUp();
      }
      return mBufferLength;
    }
    

    /**
     * Reads through the char buffer until it is full.
     */
    private void fillUp() throws IOException {

      int readAmount = 0;

      // Buffer already at end
      if (mIsAtEnd) {
        return;
      }
     
      // Data was added to the buffer, and the end of the stream
      // has not been reached.  Fill up the buffer.

      while (mBufferLength < mBuffer.length &&
             (readAmount = mReader.read(mBuffer, 
                                        mBufferLength,
                                        mBuffer.length - mBufferLength)) != -1) {
        mBufferLength += readAmount;
      }
      
      mIsAtEnd = (readAmount == -1);
    }
    
  }


  public abstract int getPatternLength();

  public abstract int findInBuffer(SearchBuffer buf, boolean searchNeedsData) throws IOException ;


  /**
   * Boyer-Moore shift tables for one pattern. Chars above 255 are rejected, except the last
   * pattern char, which is left out of both the check and the rightmost-index table so that
   * bad-character shifts stay at least 1.
   */
  protected static final class BoyerMooreTables {

    private final char [] mPattern;
    private final int  [] mRightMostIndexes;
    private final int  [] mGoodSuffixShifts;

    public BoyerMooreTables(String pattern){

      mPattern = pattern.toCharArray();

      // Calculate the right most indexes
      // of a pattern. If not present, index [] is -1;

      mRightMostIndexes = new int[MAX_ASCII_CHARACTER + 1];
      Arrays.fill(mRightMostIndexes, -1);

      // Criteria ASCII (<= 255): then create an array of 256
      // (in which default = -1) for right most index
      for (int i = 0; i < mPattern.length - 1; i++) {
        if (mPattern[i] > MAX_ASCII_CHARACTER) {
          throw new IllegalArgumentException("Only ASCII characters are allowed " + 
                                             "in pattern to find.");
        }
        mRightMostIndexes[mPattern[i]] = i;
      }

      // Calculate Good Suffix Shift
      // We calculate the good shift of the pattern (bad character shift only works for ASCII)

      mGoodSuffixShifts = new int[mPattern.length + 1];
      int [] borders    = new int[mPattern.length + 1];

      borders[mPattern.length] = mPattern.length + 1;

      for (int j = mPattern.length, k = mPattern.length + 1;
           j > 0;
           borders[--j] = --k) {
        while (k <= mPattern.length && mPattern[j - 1] != mPattern[k - 1]) {
          if (mGoodSuffixShifts[k] == 0) {
            mGoodSuffixShifts[k] = k - j;
          }
          k = borders[k];
        }
      }

      for (int i = 0, j = borders[0]; i <= mPattern.length; i++) {
        if (mGoodSuffixShifts[i] == 0) {
          mGoodSuffixShifts[i] = j;
        }
        if (i == j) {
          j = borders[j];
        }
      }

    }

    public char [] getPattern() {
      return mPattern;
    }

    /**
     * Index must lie in 0..255.
     */
    public int getRightMostIndex(int index) {
      return mRightMostIndexes[index];
    }

    public int getGoodSuffixShift(int index) {
      return mGoodSuffixShifts[index];
    }

  }

}
