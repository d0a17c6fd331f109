/*
 * Does nothing in every method, so DBLogManager can hold and call it whenever database logging is
 * off.
 */
package oracle.webdb.log;

/**
 *
 * DB logger that discards all messages
 *
 */

public class DBNullLogger extends DBLogger
{
    public void init(int pLogLevel) {  }
    public void init(int pLogLevel, long pProviderId, int pPortletId) {  }
    public void log(String pMessage, String pApiName) { }
    public void log(String pMessage, String pApiName, Throwable pThrowable) { }
    public void destroy() { }
}
