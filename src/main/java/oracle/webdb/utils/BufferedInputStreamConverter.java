package oracle.webdb.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * BufferedInputStreamConverter is a "converting" InputStream that reads
 * an input InputStream in one language and is used to convert its contents
 * through a Reader and Writer to an output InputStream in a different language.
 * Useful for reading textual data in an InputStream whose language is not known
 * upfront.
 *
 */

public class BufferedInputStreamConverter extends InputStream {

	static private final int DEFAULT_BUFFER_SIZE = 1024;
	
   /**
    * The input stream to read from.
    */
	private Reader mReader = null;

	/**
	 * Whether we've reached the end of the input stream.
	 */
	private boolean  mIsAtEnd = false;

	private char[]   mCharBuff;
	private byte[]   mByteBuff;
	private int      mNextByte;

	private Writer   mWriter;
	private ByteArrayOutputStream mByteStream;


   /**
    * Constructor creates buffered input stream converter with specified buffer size.
    * @param aInstr input InputStream
    * @param aInputCharset language of input stream
    * @param aOutputCharset language of output stream
    * @param aBufferSize buffer size
    * @throws UnsupportedEncodingException if the specified encoding scheme is not supported
    */
	public BufferedInputStreamConverter(InputStream aInstr,
	                                    String aInputCharset,
	                                    String aOutputCharset,
	                                    int aBufferSize)
		throws UnsupportedEncodingException {

		// The input is decoded with aInputCharset; an unknown charset name throws
		// UnsupportedEncodingException.
		this(new InputStreamReader(aInstr, aInputCharset),
		     aOutputCharset,
		     aBufferSize);

	}

	/**
	 * Constructor accepts a reader instead of initializing one from an InputStream.
	 */
	public BufferedInputStreamConverter(Reader aReader, String aOutputCharset, int aBufferSize)
		throws UnsupportedEncodingException {
		mReader = aReader;
		
		// aBufferSize is how many chars are read per chunk; a negative size throws
		// NegativeArraySizeException.
		mCharBuff   = new char[aBufferSize];
		mByteStream = new ByteArrayOutputStream(aBufferSize);
		mWriter    = new OutputStreamWriter(mByteStream, aOutputCharset);
	}

   /**
    * Constructor creates buffered input stream converter with default buffer size (1024).
    * @param aInstr input InputStream
    * @param aInputCharset language of input stream
    * @param aOutputCharset language of output stream
    * @throws UnsupportedEncodingException if the specified encoding scheme is not supported
    */
   
	public BufferedInputStreamConverter(InputStream aInstr,
	                                    String aInputCharset,
	                                    String aOutputCharset)
		throws UnsupportedEncodingException {
		this(aInstr, aInputCharset, aOutputCharset, DEFAULT_BUFFER_SIZE);
	}


	public int read()
		throws IOException {

		ensureOpen();

		if ( !hasMore() )
		  { return -1; }
		  
		// Masking turns a signed byte into 0..255, so -1 can only mean end of stream; byte -23
		// returns 233.
		return mByteBuff[mNextByte++] & 0xFF;
	}


	public int read(byte b[], int off, int len)
		throws IOException {

		if (b == null)
			throw new NullPointerException();
		
		// The (off + len) < 0 check catches int overflow when both values are large.
		if ((off < 0) || (off > b.length) || (len < 0) ||
			((off + len) > b.length) || ((off + len) < 0))
			throw new IndexOutOfBoundsException();
		
		if (len == 0)
			return 0;
		
		ensureOpen();
		
		int toRead = len;
		int nextLoc = off;

		while (toRead > 0) {
			// At end of input, return the bytes copied so far, and -1 only if this call copied
			// none.
			if ( !hasMore() ) {
				// is this the first time inside?
				// return -1 to signal the end of stream
				if (toRead < len)
					return (len - toRead);
				 else
					return -1;
					
			}

			// Copy no more than is left in the current converted chunk; the loop then refills
			// through hasMore().
			int count = Math.min(toRead, (mByteBuff.length - mNextByte));
			System.arraycopy(mByteBuff, mNextByte,
								b, nextLoc,
								count);
			toRead  -= count;
			nextLoc += count;
			mNextByte += count;
		}
		
		return len;
	}

	public int available()
		throws IOException {
		
		if (mByteBuff == null)
			return 0;

		// Counts only bytes already converted, not chars still held by the reader; 0 before the
		// first read.
		return mByteBuff.length - mNextByte;
	}

	public void close()
		throws IOException {

		if (mReader != null) {

			mReader.close();
			mReader = null;
			mCharBuff = null;

			// Nulling the fields makes ensureOpen() fail afterwards, and a second close() does
			// nothing because mReader is null.
			mWriter.close();
			mWriter = null;
			mByteStream = null;
			mByteBuff = null;
		}
	}

	/**
	 * Loops because a chunk of chars can yield no bytes yet; it returns only once an unread byte
	 * exists or input is exhausted.
	 */
	private boolean hasMore()
		throws IOException {

		// If either the byte buffer is empty, or is filled with
		// data that has already been read
		while ((mByteBuff == null) || (mNextByte >= mByteBuff.length)) {

			if ( mIsAtEnd )
			  { return false; }

			int charsRead = mReader.read(mCharBuff);

			// end of stream: closing the writer puts out what the encoder still holds
			if (charsRead < 0) {
				mWriter.close();
				mIsAtEnd = true;
			} else {
				// convert the characters we read, put into buffer
				mWriter.write(mCharBuff, 0, charsRead);
				mWriter.flush();
			}
			// Chunk size in bytes depends on the output charset: 1024 chars encoded as UTF-8 can
			// give up to 3072 bytes. The reset makes each chunk start empty.
			mByteBuff = mByteStream.toByteArray();
			mNextByte = 0;
			mByteStream.reset();

		}
		return true;
	}

	private void ensureOpen()
		throws IOException {
		if(mReader == null)
			throw new IOException("BufferedInputStreamConverter already closed");
	}
}
