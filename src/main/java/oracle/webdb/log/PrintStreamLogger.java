package oracle.webdb.log;

import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import oracle.portal.log.Logger;
import oracle.portal.log.MessageContext;

/**
 *
 * This class wraps the logging functionality based on PrintStream
 * that Database logging can use
 *
 */

public final class PrintStreamLogger extends Logger
{
    /**
     * One context per thread; a pooled thread keeps its context until resetCurrentThread is
     * called.
     */
    private ThreadLocal mMessageContext = new ThreadLocal();
    private java.util.logging.Logger mLogger = null;
    private java.util.logging.Handler mHandler = null;
    private final int mLogLevel;

    /**
     *
     * Constructor
     *
     * @param pOutputStream A PrintStream to which the logging output will be
     *                      sent
     *
     */
    public PrintStreamLogger(PrintStream pOutputStream, int pLogLevel)
    {
        // The named logger is shared across the JVM, including with ServletLogger, so a handler
        // added here also receives records from every other user of "oracle.portal".
        mLogger = java.util.logging.Logger.getLogger("oracle.portal");

        if (pOutputStream != null)
        {
            // Each instance adds its own handler, so two live instances write every record twice
            // until one is destroyed. Without a stream, records still reach the logger's other
            // handlers and its parents.
            mHandler = new StreamHandler(pOutputStream, new SimpleFormatter());
            // Level.parse accepts the numeric form, so 800 gives INFO and 500 gives FINE. This
            // filters only this handler; the logger's own level still gates every record first.
            mHandler.setLevel(Level.parse(String.valueOf(pLogLevel)));
            mLogger.addHandler(mHandler);
        }

        mLogLevel = pLogLevel;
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
     * Flushes the PrintStream's handler and takes it off the logger.
     */
    public void destroy()
    {
        if (mHandler != null)
        {
            // StreamHandler buffers its output, so flushing first makes pending records reach the
            // stream. The handler is not closed, which leaves the stream to its owner.
            mHandler.flush();
            mLogger.removeHandler(mHandler);
        }
    }

    /**
     * Logs a fine message, supplying additional information
     * for use in debugging or locating unusual message handling,
     * etc.
     * @param pMsg
     */
    public void log(String pMsg)
    {
        String sFormattedMsg = pMsg;
        MessageContext lContext = (MessageContext)mMessageContext.get();
        if ( lContext != null )
        {
            // Only this method and logPerf apply the thread's context; the other methods log the
            // raw message.
            sFormattedMsg = lContext.formatMessage(pMsg);
        }
        mLogger.log(Level.FINE, sFormattedMsg);
    }

    /**
     * Log a fine message
     * @param pMsg
     * @param pThrowable
     */
    public void log(String pMsg, Throwable pThrowable)
    {
        mLogger.log(Level.FINE, pMsg, pThrowable);
    }

    /**
     * Log a config message, which is a message for logging
     * configuration issues.
     * @param pMsg
     */
    public void config(String pMsg)
    {
        mLogger.log(Level.CONFIG, pMsg);
    }

    /**
     * Log a config message
     * @param pMsg
     * @param pThrowable
     */
    public void config(String pMsg, Throwable pThrowable)
    {
        mLogger.log(Level.CONFIG, pMsg, pThrowable);
    }

    /**
     * Log a severe message, which indicates a serious failure.
     * It represents serious errors in processing a request
     * that stops further execution.
     *
     * In general SEVERE messages should describe events that are
     * of considerable importance and which will prevent normal
     * program execution.
     * @param pMsg
     */
    public void severe(String pMsg)
    {
        mLogger.log(Level.SEVERE, pMsg);
    }

    /**
     * Log a severe message.
     * @param pMsg
     * @param pThrowable
     */
    public void severe(String pMsg, Throwable pThrowable)
    {
        mLogger.log(Level.SEVERE, pMsg, pThrowable);
    }

    /**
     * Log a warning, indicates a potential problem that does
     * not prevent processing of the current request.
     * A WARNING message might indicate a transient failure that
     * did not impact the execution of the request, a routing
     * failure that can be retried, or other situations described
     * in the message.
     * @param pMsg
     */
    public void warning(String pMsg)
    {
        mLogger.log(Level.WARNING, pMsg);
    }

    /**
     * Log a warning
     * @param pMsg
     * @param pThrowable
     */
    public void warning(String pMsg, Throwable pThrowable)
    {
        mLogger.log(Level.WARNING, pMsg, pThrowable);
    }


    /**
     * Log an warning on a throw..
     * @param pMsg
     * @param pThrowable
     */
    public void throwing(String pMsg, Throwable pThrowable)
    {
        // Written at FINER, the level that isThrowingEnabled checks.
        mLogger.log(Level.FINER, pMsg, pThrowable);
    }


    /**
     * Log an info message, which is used to indicate normal operation
     * and is not an error condition.
     * @param pMsg
     */
    public void info(String pMsg)
    {
        mLogger.log(Level.INFO, pMsg);
    }

    /**
     * Log a performance message
     * @param pMsg
     */
    public void perf(String pMsg)
    {
        // Gated on CONFIG but written at INFO. Because INFO is above CONFIG the record passes the
        // logger's level, though a handler set above INFO still drops it. Any failure is
        // swallowed.
        try
        {
            //  If perfomance logging is turned on, write the actual message
            //  to the log.
            if ( isPerfEnabled() )
                logPerf(pMsg);
        }
        catch ( Throwable lThrowable )
        {
        }
    }

    /**
     * Log a performance detail message
     * @param pMsg
     */
    public void perfdetail(String pMsg)
    {
        // Gated on FINE, so enabling debug also enables perf detail; the output is the same INFO
        // record that perf writes.
        try
        {
        //  If perfomance detail logging is turned on, write the actual
        //  message to the log
         if ( isPerfDetailEnabled() )
            logPerf(pMsg);
        }
        catch ( Throwable lThrowable )
        {
        }
    }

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

    /**
     * Log a debug message
     * Debug messages typically contain data which is useful for
     * debugging either the application or the configuration.
     * @param pMsg
     */
    public void debug(String pMsg)
    {
        mLogger.log(Level.FINE, pMsg);
    }


    /**
     * Returns whether this objects logging is config.
     * @return boolean whether this logger level is config
     */
    public boolean isConfigEnabled()
    {
        return mLogger.isLoggable(Level.CONFIG);
    }

    /**
     * Returns whether this objects logging is severe.
     * @return boolean whether this logger level is severe
     */
    public boolean isSevereEnabled()
    {
        return mLogger.isLoggable(Level.SEVERE);
    }

    /**
     * Returns whether this objects logging is warning.
     * @return boolean whether this logger level is warning
     */
    public boolean isWarningEnabled()
    {
        return mLogger.isLoggable(Level.WARNING);
    }

    public boolean isThrowingEnabled()
    {
        return mLogger.isLoggable(Level.FINER);
    }

    /**
     * Returns whether this objects logging is info.
     * @return boolean whether this logger level is info
     */
    public boolean isInfoEnabled()
    {
        return mLogger.isLoggable(Level.INFO);
    }

    /**
     * Returns whether this objects logging is perf.
     * @return boolean whether this logger level is perf
     */
    public boolean isPerfEnabled()
    {
        return mLogger.isLoggable(Level.CONFIG);
    }

    /**
     * Returns whether this objects logging is perfdetail.
     * @return boolean whether this logger level is perfdetail
     */
    public boolean isPerfDetailEnabled()
    {
        return mLogger.isLoggable(Level.FINE);
    }

    /**
     * Returns whether this objects logging is debug.
     * @return boolean whether this logger level is debug
     */
    public boolean isDebugEnabled()
    {
        return mLogger.isLoggable(Level.FINE);
    }

    /**
     * Returns the logger level
     * @return the int indicating the logging level
     */
    public int getLogLevel()
    {
        // getLevel is null when the level is inherited from a parent; INFO (800) is then reported,
        // not the parent's actual level.
        Level lLevel = mLogger.getLevel();
        if (lLevel == null)
            lLevel = Level.INFO;
        return lLevel.intValue();
    }
}
