package oracle.webdb.log;

import java.util.logging.Level;

import javax.servlet.ServletContext;

import oracle.portal.log.Logger;
import oracle.portal.log.MessageContext;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * WebDB Servlet logger class. All messages are written to the
 * "oracle.portal" java.util.logging logger.
 *
 */
public final class ServletLogger extends Logger
{
    private ServletContext mServletContext;
    public static final String LOGGING_LEVEL_PARAM =
    "oracle.portal.log.LogLevel";

    /**
     * Per-thread context; a pooled thread keeps it until resetCurrentThread sets it to null.
     */
    private ThreadLocal mMessageContext = new ThreadLocal();
    private final int mPerfLogLevel;
    private java.util.logging.Logger mLogger = null;

    /**
     *  initiate the object with passed servlet context and performance log level
     *
     * @param pServletContext
     * @param pPerfLogLevel
     */

    public ServletLogger(ServletContext pServletContext, int pPerfLogLevel)
    {
        mServletContext = pServletContext;
        // This is the same shared "oracle.portal" logger that PrintStreamLogger uses. No handler
        // is added here, so output goes wherever that logger and its parents are configured to
        // send it.
        mLogger = java.util.logging.Logger.getLogger("oracle.portal");
        mPerfLogLevel = pPerfLogLevel;
    }

    /**
     *The log context is a thread local variable that holds information
     * like session id that can be used to correlate log messages.
     * Typically an application would call this method
     * early in each request to inialize the log context.
     * @param pContext
     */
    public void initCurrentThread(MessageContext pContext)
    {
        mMessageContext.set(pContext);
    }

    /**
     * Resets the log context for the current thread. The current
     * context will be made unavailable.
     */
    public void resetCurrentThread()
    {
        mMessageContext.set(null);
    }

    /**
     * Releases the servlet context.
     */
    public void destroy()
    {
        // Only the servlet context reference is dropped; the shared logger and its handlers are
        // left untouched.
        mServletContext = null;
    }

    /**
     *
     * Logs a fine message, supplying additional information
     * for use in debugging or locating unusual message handling,
     * etc.
     *
     */
    public void log(String pMsg)
    {
        // Every public log method catches Throwable, so a failure in formatting or in a handler
        // never reaches the caller, and the record is lost silently.
        try
        {
            String sFormattedMsg = pMsg;
            MessageContext lContext = (MessageContext)mMessageContext.get();
            if ( lContext != null )
            {
                // Only log and logPerf run the thread's context formatter; the level-prefixed
                // methods below log the message without it.
                sFormattedMsg = lContext.formatMessage(pMsg);
            }
            mLogger.log(Level.FINE, sFormattedMsg);
        }
        catch ( Throwable eThr )
        {
        }

    }


    /**
     *
     * Logs a fine message, supplying additional information
     * for use in debugging or locating unusual message handling,
     * etc.
     *
     */
    public void log(String pMsg, Throwable pThrowable)
    {
        try
        {
            String sFormattedMsg = pMsg;
            MessageContext lContext = (MessageContext)mMessageContext.get();
            if ( lContext != null )
            {
                sFormattedMsg = lContext.formatMessage(pMsg);
            }
            // The throwable goes to the logger as a separate argument rather than into the text,
            // so handlers decide how the stack trace is printed.
            mLogger.log(Level.FINE, sFormattedMsg, pThrowable);
        }
        catch ( Throwable eThr )
        {
         // Ignore
        }

    }

    /**
     *  Log a performance message
     */
    private void logPerf(String pMsg)
    {
        try
        {
            String sFormattedMsg = pMsg;
            MessageContext lContext = (MessageContext)mMessageContext.get();
            if ( lContext != null )
            {
               sFormattedMsg = lContext.formatMessage(pMsg);
            }
            mLogger.log(Level.INFO, sFormattedMsg);
        }
        catch ( Throwable eThr )
        {
        }
    }
    /*
     *
     * Log a config message, which is a message for logging
     * configuration issues.
     *
     */
    public void config(String pMsg)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            // The prefix becomes part of the text, so the CONFIG record reads CONFIGURATION:
            // followed by the message. severe, warning and throwing add ERROR:, WARNING: and
            // EXCEPTION THROWN: the same way, while info and debug add nothing.
            lLog.append("CONFIGURATION: ");
            lLog.append(pMsg);
            mLogger.log(Level.CONFIG, lLog.toString());
        }
        catch ( Throwable eThr )
        {
         // Ignore
        }
    }



    /*
     *
     * Log a config message, which is a message for logging
     * configuration issues.
     *
     */
    public void config(String pMsg, Throwable pThrowable)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("CONFIGURATION: ");
            lLog.append(pMsg);
            mLogger.log(Level.CONFIG, lLog.toString(), pThrowable);
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log a severe message, which indicates a serious failure.
     * It represents serious errors in processing a request
     * that stops further execution.
     *
     * In general SEVERE messages should describe events that are
     * of considerable importance and which will prevent normal
     * program execution.
     *
     */
    public void severe(String pMsg)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("ERROR: ");
            lLog.append(pMsg);
            mLogger.log(Level.SEVERE, lLog.toString());
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log a severe message, which indicates a serious failure.
     * It represents serious errors in processing a request
     * that stops further execution.
     *
     * In general SEVERE messages should describe events that are
     * of considerable importance and which will prevent normal
     * program execution.
     *
     */
    public void severe(String pMsg, Throwable pThrowable)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("ERROR: ");
            lLog.append(pMsg);
            mLogger.log(Level.SEVERE, lLog.toString(), pThrowable);
        }
        catch ( Throwable eThr )
        {
        }
    }


    /*
     *
     * Log a warning, indicates a potential problem that does
     * not prevent processing of the current request.
     * A WARNING message might indicate a transient failure that
     * did not impact the execution of the request, a routing
     * failure that can be retried, or other situations described
     * in the message.
     *
     */
    public void warning(String pMsg)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("WARNING: ");
            lLog.append(pMsg);
            mLogger.log(Level.WARNING, lLog.toString());
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log a warning, indicates a potential problem that does
     * not prevent processing of the current request.
     * A WARNING message might indicate a transient failure that
     * did not impact the execution of the request, a routing
     * failure that can be retried, or other situations described
     * in the message.
     *
     */
    public void warning(String pMsg, Throwable pThrowable)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("WARNING: ");
            lLog.append(pMsg);
            mLogger.log(Level.WARNING, lLog.toString(), pThrowable);
        }
        catch ( Throwable eThr )
        {
        }
    }


    /*
     *
     * Log an warning on a throw..
     *
     */
    public void throwing(String pMsg, Throwable pThrowable)
    {
        try
        {
            SimpleStringBuffer lLog =new SimpleStringBuffer(100);
            lLog.append("EXCEPTION THROWN: ");
            lLog.append(pMsg);
            // FINER matches the level that isThrowingEnabled checks.
            mLogger.log(Level.FINER, lLog.toString(), pThrowable);
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log an info message, which is used to indicate normal operation
     * and is not an error condition.
     *
     */
    public void info(String pMsg)
    {
        try
        {
            mLogger.log(Level.INFO, pMsg);
        }
        catch ( Throwable eThr )
        {
        }
    }


    /*
     *
     * Log a performance message
     *
     */
    public void perf(String pMsg)
    {
        try
        {
            // Gated on CONFIG but written at INFO by logPerf, so any logger level that passes
            // CONFIG also passes the INFO record.
            if (isPerfEnabled())
                logPerf(pMsg);
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log a performance detail message
     *
     */
    public void perfdetail(String pMsg)
    {
        try
        {
            // Gated on FINE, the same level as debug, so turning on debug also turns on perf
            // detail.
            if (isPerfDetailEnabled())
                logPerf(pMsg);
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Log a debug message
     * Debug messages typically contain data which is useful for
     * debugging either the application or the configuration.
     *
     */
    public void debug(String pMsg)
    {
        try
        {
            // Debug records are FINE, the same level used by log, so the two cannot be enabled
            // separately.
            mLogger.log(Level.FINE, pMsg);
        }
        catch ( Throwable eThr )
        {
        }
    }

    /*
     *
     * Returns whether this objects logging is config.
     *
     */
    public boolean isConfigEnabled()
    {
        return mLogger.isLoggable(Level.CONFIG);
    }

    /*
     *
     * Returns whether this objects logging is severe.
     *
     */
    public boolean isSevereEnabled()
    {
        return mLogger.isLoggable(Level.SEVERE);
    }

    /*
     *
     * Returns whether this objects logging is warning.
     *
     */
    public boolean isWarningEnabled()
    {
        return mLogger.isLoggable(Level.WARNING);
    }

    /*
     *
     * Returns whether this objects logging is throwing.
     *
     */
    public boolean isThrowingEnabled()
    {
        return mLogger.isLoggable(Level.FINER);
    }

    /*
     *
     * Returns whether this objects logging is info.
     *
     */
    public boolean isInfoEnabled()
    {
        return mLogger.isLoggable(Level.INFO);
    }

    /*
     *
     * Returns whether this objects logging is perf.
     *
     */
    public boolean isPerfEnabled()
    {
        return mLogger.isLoggable(Level.CONFIG);
    }

    /*
     *
     * Returns whether this objects logging is perfdetail.
     *
     */
    public boolean isPerfDetailEnabled()
    {
        return mLogger.isLoggable(Level.FINE);
    }

    /*
     *
     * Returns whether this objects logging is debug.
     *
     */
    public boolean isDebugEnabled()
    {
        return mLogger.isLoggable(Level.FINE);
    }

    /*
     *
     * Returns the logger level
     *
     */
    public int getLogLevel()
    {
        // A null level means it is inherited; INFO's value of 800 is reported instead of the
        // parent's level.
        Level lLevel = mLogger.getLevel();
        if (lLevel == null)
            lLevel = Level.INFO;
        return lLevel.intValue();
    }
}
