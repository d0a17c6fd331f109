package oracle.webdb.utils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * A copy reader does a copy on writes. If a caller reads from a
 * WriteCopyReader then the returned contents will also be written to
 * the caller specified writer. The "enable copy" flag lets this be
 * turned off.
 **/
public class WriteCopyReader extends Reader {

    /**
     * Invariant kept by the constructor and setWriter: copying is never on while the writer is
     * null. The read methods still check and throw if it is.
     */
    Reader mReader;
    Writer mWriter;
    boolean mCopy = true;
    boolean mTerminated = false;

    /**
     *
     * @param r			The reader to read from.
     * @param w			The caller supplied writer to use for the copy.
     * 	 	Can be null if no copy is desired
     */
    public WriteCopyReader(Reader r, Writer w) {
	if (w == null) {
	    mCopy = false;
	} else {
	    mWriter = w;
	    mCopy = true;
	}
	mReader = r;
    }

    public WriteCopyReader(Reader r) throws IOException {
	this(r, null);
    }

    /**
     * This also closes the copy target, so a writer handed in is owned by this reader. Copying
     * stops once closed.
     */
    public void close() throws IOException {
	mReader.close();
	if (mWriter != null)
	    mWriter.close();
	mTerminated = true;
    }

    public void mark(int readAheadLimit) throws IOException {
	mReader.mark(readAheadLimit);
    }

    public boolean markSupported() {
	return mReader.markSupported();
    }

    public int read() throws IOException {
	int tmp = mReader.read();
	// End of stream (-1) is never written to the copy.
	if (tmp != -1) {
	    if (mCopy && !mTerminated) {
		if (mWriter == null) {
		    throw new IOException(
			    "Writer target can not be null if copying is enabled");
		}
		mWriter.write((char) tmp);
	    }
	}
	return tmp;
    }

    public int read(char[] buf) throws IOException {
	int len = mReader.read(buf);
	if (len != -1) {
	    if (mCopy && !mTerminated) {
		if (mWriter == null) {
		    throw new IOException(
			    "Writer target can not be null if copying is enabled");
		}
		// Only the characters actually read are copied, not the whole buffer.
		mWriter.write(buf, 0, len);
	    }
	}
	return len;
    }

    public int read(char[] buf, int off, int len) throws IOException {
	int count = mReader.read(buf, off, len);
	if (count != -1) {
	    if (mCopy && !mTerminated) {
		if (mWriter == null) {
		    throw new IOException(
			    "Writer target can not be null if copying is enabled");
		}
		mWriter.write(buf, off, count);
	    }
	}
	return count;
    }

    public boolean ready() throws IOException {
	return mReader.ready();
    }

    public void reset() throws IOException {
	// Characters read again after a reset are copied a second time.
	mReader.reset();
    }

    public long skip(long s) throws IOException {
	// Skipped characters are never copied.
	return mReader.skip(s);
    }

    /**
     * allow an external object to change where the copy is sent after the
     * reader is open
     * 
     * @param w	The new copy target; null disables copying.
     */
    public void setWriter(Writer w) {
	// After terminate the writer cannot be changed. A non-null writer does not turn copying back
	// on; setCopy is needed for that.
	if (!mTerminated) {
	    mWriter = w;
	    if (mWriter == null) { // Prevent bad state
		mCopy = false;
	    }
	}

    }

    /**
     * Let the caller get the writer;
     * 
     * @return The current copy target, may be null.
     */
    public Writer getWriter() {
	return mWriter;
    }

    /**
     * Permanently stops copying; later writer or copy flag changes are ignored.
     */
    public void terminate() {
	// Neither stream is closed here.
	mCopy = false;
	mTerminated = true;
    }

    /**
     * Should not be used to set copy to true after terminate is called
     * as it will be ignored.
     * 
     * @param set	Whether read contents should be copied to the writer.
     * @throws IOException	If copying is enabled while there is no writer.
     */
    public void setCopy(boolean set) throws IOException {
	if (!mTerminated) {
	    if (mWriter == null && set) {
		throw new IOException(
			"Can not set copy flag to true if there is no target writer for copy");
	    }
	    mCopy = set;
	}
    }
}
