package oracle.webdb.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * FileErrorLogImpl logs errors through the "oracle.portal" java.util.logging logger
 *
 */
public class FileErrorLogImpl implements ErrorLog {
	private Logger mLogger = null;
	
    public FileErrorLogImpl(String aErrorFilePath) {
		// Every instance shares the one logger named "oracle.portal"; where output goes is set by
		// that logger's handlers.
		mLogger = Logger.getLogger("oracle.portal");
	}

					
	/**
	 * This destroy method is executed during shutdown and
	 * should invoke final close actions on the out stream
	 */
	public void destroy() {
		// nothing to do here
	}
	
	/**
	 * This method adds an error message to the error stream
	 * It is up to the implementation to decide:
	 * - what string content needs to be logged
	 * - formatting of the message
	 *
	 * @param aErrorMessage - An error message string
	 */
	public void log(String aErrorMessage) {
		// Messages without an exception are logged at FINE, so they are dropped unless the logger
		// level is FINE or lower.
		mLogger.log(Level.FINE, aErrorMessage);
	}
	
	/**
	 * This method adds an error message to the error stream.
	 * It is up to the implementation to decide:
	 * - what string content needs to be logged
	 * - formatting of the message
	 * - whether the output is influenced by the exception and context
	 *
	 * @param aErrorMessage - An error message string
	 * @param aException    - A caught exception (can be null)
	 */
	public void log(String aErrorMessage, Throwable aException) {
		// Both branches log at SEVERE; the null check only decides whether a throwable is
		// attached.
		if (aException != null)
		  { mLogger.log(Level.SEVERE, aErrorMessage, aException); }
		else
		  { mLogger.log(Level.SEVERE, aErrorMessage); }
	}

}
