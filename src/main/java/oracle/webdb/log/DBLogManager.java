/*
 * Keeps one shared manager whose static methods forward to a current DBLogger, which starts as a
 * logger that drops everything. Calling init with equal current and requested levels swaps in a
 * new JDBCLogger that writes to the database; with any other pair, init leaves the current logger
 * in place. The log methods go to whatever logger is current. destroy switches back to the
 * dropping logger and then tears down the old one, so log calls made before init or after destroy
 * are silently dropped.
 */
package oracle.webdb.log;

/**
 *
 * This class handles log calls inside the DB
 *
 */

public class DBLogManager
{
    /**
     * Created eagerly when the class loads, so every static call reaches this same instance.
     */
    private static DBLogManager sLogManagerInstance = new DBLogManager();
    private DBLogger mNullLogger = new DBNullLogger();
    /**
     * Starting from the null logger lets log and destroy be called safely before any init.
     */
    private DBLogger mLogger = mNullLogger;

    public static void init(int pCurLevel, int pReqLevel)
    {
        sLogManagerInstance.instanceInit(pCurLevel, pReqLevel);
    }

    public static void init(int pCurLevel, int pReqLevel, long pProviderId, int pPortletId)
    {
        sLogManagerInstance.instanceInit(pCurLevel, pReqLevel, pProviderId, pPortletId);
    }

    public static void log(String pMessage, String pApiName)
    {
        sLogManagerInstance.instanceLog(pMessage, pApiName);
    }

    public static void log(String pMessage, String pApiName, Throwable pThrowable)
    {
        sLogManagerInstance.instanceLog(pMessage, pApiName, pThrowable);
    }

    public static void destroy()
    {
        sLogManagerInstance.instanceDestroy();
    }

    public static DBLogger getLogger()
    {
        return sLogManagerInstance.instanceGetLogger();
    }

    public static DBLogManager getInstance()
    {
        return sLogManagerInstance;
    }

    public static int DEBUG_LEVEL_PROHTTPJ = 12;

    private void instanceInit(int pCurLevel, int pReqLevel)
    {
        // Only an exact match enables database logging: init(12, 12) installs a JDBCLogger, while
        // init(5, 12) keeps the existing logger, which may be an earlier JDBCLogger.
        if (pCurLevel == pReqLevel)
        {
            mLogger = new JDBCLogger();
            mLogger.init(pReqLevel);
        }
    }

    private void instanceInit(int pCurLevel, int pReqLevel, long pProviderId, int pPortletId)
    {
        if (pCurLevel == pReqLevel)
        {
            mLogger = new JDBCLogger();
            mLogger.init(pReqLevel, pProviderId, pPortletId);
        }
    }

    private void instanceLog(String pMessage, String pApiName)
    {
        mLogger.log(pMessage, pApiName);
    }

    public void instanceLog(String pMessage, String pApiName, Throwable pThrowable)
    {
        mLogger.log(pMessage, pApiName, pThrowable);
    }

    private void instanceDestroy()
    {
        // The field is reset before destroy runs on the old logger, so a later log call reaches
        // the null logger rather than the one being torn down.
        DBLogger lLogger = mLogger;
        mLogger = mNullLogger;
        lLogger.destroy();
    }

    private DBLogger instanceGetLogger()
    {
        return mLogger;
    }
}
