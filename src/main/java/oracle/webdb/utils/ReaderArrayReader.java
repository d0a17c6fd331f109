/*
 * Joins several Readers into one character stream and reads them in array order. Every read and
 * skip goes to the reader at mCurrentReader. When that reader reports end of stream, it is closed,
 * any close error is ignored, and the index moves on. End of stream for the whole is reported only
 * after every reader is used up. reset rewinds the readers visited so far, and close closes the
 * ones not yet passed.
 */
package oracle.webdb.utils;

import java.io.IOException;
import java.io.Reader;

/**
 * A simple class which combines an array of Readers into a single Reader.
 * The operation of this class resembles a Reader Iterator.
 */
public class ReaderArrayReader extends Reader {

	private Reader[] mReaders;	// array of Reader objects
	/**
	 * Index of the reader now in use; it equals mNReaders once every reader is exhausted.
	 */
	private int mCurrentReader=0;		// Reader currently being read
	private int mNReaders;	// number of Readers in the array

	private static final int MAXFETCH = 400; 

	/**
	 * The caller's array is kept as given, and a null array throws NullPointerException when its
	 * length is read.
	 */
	public ReaderArrayReader (Reader[] readers) {
		mReaders = readers;
		mNReaders = readers.length;
		mCurrentReader = 0;
	}
	
 	public boolean markSupported(){
	    return false; 
	} 
	
	public int read() throws IOException {
		boolean notScanned = true;
		int charRead      = -1;

		// Skips over exhausted readers until one yields a character; when none is left, charRead
		// keeps its -1.
		while (notScanned && (mCurrentReader < mNReaders)) { 

			int c = mReaders[mCurrentReader].read();

			if (c == -1)  {
				try {
					mReaders[mCurrentReader].close();
				} catch (IOException e) { }
				mCurrentReader ++;
			}
			else {
				charRead = c;
				notScanned = false;
			}
		}    
				   
		return charRead;
	}
	
	public int read(char[] a) throws IOException {

		int nRead = 0;
		int charsRead = -1;
		int charDesired = a.length;
		int charToRead = charDesired;

		// Keeps filling across reader boundaries. For example, with a 10-char array, a first
		// reader holding 4 chars and a second holding 20, this reads 4 and then 6 and returns 10.
		while ((nRead < charDesired) && (mCurrentReader < mNReaders)) {
			charsRead = mReaders[mCurrentReader].read(a, nRead, charToRead);
			if (charsRead < 0) {
				try {
					mReaders[mCurrentReader].close();
				} catch (IOException e) { }
				mCurrentReader ++;
			}
			else {
				nRead += charsRead;
				charToRead -= charsRead;
			}
		}    
		// A positive total replaces the last call's result, so -1 is returned only when nothing
		// was read.
		if (nRead > 0) {
			charsRead = nRead;
		}

		return charsRead;
	}
	
	public int read(char[] a, int offset, int length) throws IOException {

		int nRead = 0;
		int charsRead = -1;
		int charDesired = length;
		int charToRead = length - nRead;
		int startOffset = offset;

		while ((nRead < charDesired) && (mCurrentReader < mNReaders)) {

			// startOffset advances by each chunk, so the next reader writes after the characters
			// already placed.
			charsRead = mReaders[mCurrentReader].read(a, startOffset, charToRead);
			if (charsRead < 0) {
				try {
					mReaders[mCurrentReader].close();
				} catch (IOException e) { }
				mCurrentReader ++;
			}
			else {
				nRead += charsRead;
				startOffset += charsRead;
				charToRead -= charsRead;
			}
		}    
		if (nRead > 0) {
			charsRead = nRead;
		}
		return charsRead;
	}
	public boolean ready() throws IOException{
	    // Only the current reader is asked, so false can be returned even when a later reader has
	    // data.
	    if(mCurrentReader<mNReaders){
	      return mReaders[mCurrentReader].ready();
	    }
	    else{
	      return false; 
	    }
	}
	public void reset() throws IOException{
		for(int i = 0;i <= mCurrentReader; i++){  
	      mReaders[i].reset();
	    }
	    mCurrentReader = 0;
	} 
	public long skip(long n) throws IOException{
		long skippedChar = 0;
		
		// Carries on across readers until n characters are skipped or all readers are exhausted,
		// so the total may be less than n.
		while(skippedChar<n && mCurrentReader< mNReaders) {  
		    long skipped = mReaders[mCurrentReader].skip(n-skippedChar);
			// a reader at its end skips nothing; move on to the next one
			if(skipped<=0){ 
				try {
					mReaders[mCurrentReader].close();
				} catch (IOException e) { }
			  	mCurrentReader++;
			}
			else{
				skippedChar+=skipped;
			}
		}
		return skippedChar;
	} 
	public void close() throws IOException{  
	    // Readers before mCurrentReader were already closed when they ran out, so only the rest
	    // are closed here.
	    for(int i = mCurrentReader; i < mNReaders; i++){
	      mReaders[i].close();
	    }
	}
}
