package oracle.webdb.utils;

/**
 * This interface defines the error logging infrastructure
 *
 */
public interface ErrorLog {

	/**
	 * This destroy method is executed during shutdown and
	 * should invoke final close actions on the out stream
	 */
	public void destroy();
											
	/**
	 * This method adds an error message to the error stream
	 * It is up to the implementation to decide:
	 * - what string content needs to be logged
	 * - formatting of the message
	 *
	 * @param aErrorMessage - An error message string
	 */
	public void log(String aErrorMessage);
	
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
	public void log(String aErrorMessage, Throwable aException);
}
