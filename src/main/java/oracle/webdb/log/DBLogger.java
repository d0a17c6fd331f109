package oracle.webdb.log;

/**
 *
 * DBLogger wraps logging calls made inside the DB.
 * JDBCLogger is the implementation that makes calls to the DB;
 * DBNullLogger discards all messages.
 *
 */

abstract class DBLogger
{
    /**
     * DBLogManager switches between JDBCLogger and DBNullLogger through this contract, so both
     * init forms must be implemented.
     */
    public abstract void init(int pLogLevel);
    public abstract void init(int pLogLevel, long pProviderId, int pPortletId);
    public abstract void log(String pMsg, String pApiName);
    public abstract void log(String pMsg, String pApiName, Throwable pThrowable);
    public abstract void destroy();
}
