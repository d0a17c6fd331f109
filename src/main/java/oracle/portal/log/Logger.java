package oracle.portal.log;

/**
 * Logger base class. Defines all the API that can be logged with
 */
public abstract class Logger
{

    /**
     * may be overridden, used by the LogManager to initialize the 
     * logger in the private thread structure
     */
    public void initCurrentThread(MessageContext msgCtx)
    {
    }

    /**
     * may be overridden, called to unregister the logger from the private thread
     * structure
     */
    public void resetCurrentThread()
    {
    }

    /**
     * a must override, for subclasses to clean-up 
     */
    public abstract void destroy();

    /**
     * logs the message that has no associated log level
     * @param aMsg message to log
     */
    public abstract void log(String aMsg);
    /**
     * logs the message that has no associated log level
     * @param aMsg message to log
     * @param aThrowable exception to log
     */
    public abstract void log(String aMsg, Throwable aThrowable);
    /**
     * logs the message that has the LOG_LEVEL_CONFIG level.
     * @param aMsg message to log
     */
    public abstract void config(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_CONFIG level.
     * @param aMsg message to log
     * @param aThrowable exception to log
     */
    public abstract void config(String aMsg, Throwable aThrowable);
    /**
     * logs the message that has the LOG_LEVEL_ERROR level.
     * @param aMsg message to log
     */
    public abstract void severe(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_ERROR level.
     * @param aMsg message to log
     * @param aThrowable exception to log
     */
    public abstract void severe(String aMsg, Throwable aThrowable);
    /**
     * logs the message that has the LOG_LEVEL_WARNING level.
     * @param aMsg message to log
     */
    public abstract void warning(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_WARNING level.
     * @param aMsg message to log
     * @param aThrowable exception to log
     */
    public abstract void warning(String aMsg, Throwable aThrowable);
    /**
     * logs the message that has the LOG_LEVEL_EXCEPTION level.
     * @param aMsg message to log
     * @param aThrowable exception to log
     */
    public abstract void throwing(String aMsg, Throwable aThrowable);
    /**
     * logs the message that has the LOG_LEVEL_INFO level.
     * @param aMsg message to log
     */
    public abstract void info(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_PERF level.
     * @param aMsg message to log
     */
    public abstract void perf(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_PERF_DETAIL level.
     * @param aMsg message to log
     */
    public abstract void perfdetail(String aMsg);
    /**
     * logs the message that has the LOG_LEVEL_DEBUG level.
     * @param aMsg message to log
     */
    public abstract void debug(String aMsg);
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_CONFIG level
     */
    public boolean isConfigEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_ERROR level
     */
    public boolean isSevereEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_WARNING level
     */
    public boolean isWarningEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_EXCEPTION level
     */
    public boolean isThrowingEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_INFO level
     */
    public boolean isInfoEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_PERF level
     */
    public boolean isPerfEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_PERF_DETAIL level
     */
    public boolean isPerfDetailEnabled() {return true;}
    /**
     * @return boolean true if logging should occur for the LOG_LEVEL_DEBUG level
     */
    public boolean isDebugEnabled() {return true;}
    /**
     * @return int returns the log level the logger is logging at.
     */
    public int getLogLevel()
    {
        // overriding this method is optional.
        return LogManager.LOG_LEVEL_DEBUG;
    }
}
