package oracle.portal.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.webdb.log.NullLogger;

/**
 * A wrapper class around multiple {@link Logger}s. 
 *
 * This class provideds a central point of access to all the loggers.
 */
public final class LogManager
{

    // log levels, mapped onto java.util.logging levels
    public static int LOG_LEVEL_ERROR 	= Level.SEVERE.intValue();
    public static int LOG_LEVEL_WARNING = Level.WARNING.intValue();
    public static int LOG_LEVEL_INFO 	= Level.INFO.intValue();
    public static int LOG_LEVEL_CONFIG	= Level.CONFIG.intValue();
    public static int LOG_LEVEL_DEBUG 	= Level.FINE.intValue();
    public static int LOG_LEVEL_EXCEPTION	= Level.FINER.intValue();
    /**
     * PERF reuses CONFIG's value (700) and PERF_DETAIL reuses FINE's (500), so comparing these
     * ints cannot tell a perf level from its partner.
     */
    public static int LOG_LEVEL_PERF		= Level.CONFIG.intValue();
    public static int LOG_LEVEL_PERF_DETAIL	= Level.FINE.intValue();

    /**
     * null logger to return if a get request is made for a non-existent logger or if the
     * current thread has no logger
     */
    private static Logger sNullLogger = new NullLogger();

    /**
     * single instances of the class
     */
    private static LogManager sLogManager = new LogManager();

    /**
     * Synchronization object used to serialize access to the logger registry
     */
    private static Object sLock = new Object();
    
    /** 
     * HashMap of all registered Loggers.
     * key = logger context, value = logger 
     */
    private static HashMap sLoggers = new HashMap(20);

    /**
     * logger registry, one for each thread
     */
    private static ThreadLocal sThreadLogger = 
        new ThreadLocal()
        {
            // Every thread starts bound to the shared null logger, so getLogger() never returns
            // null, even on a thread that never called initCurrentThread.
            protected Object initialValue()
            {
                return sNullLogger;
            }
        };

    /**
     * identifier for loggers
     */
    private static int sNextContextId = 0;

    /**
     * Registers a Logger.
     *
     * @param logger <code>Logger</code>
     * @return logger context identifying the logger
     */
    public static String init(Logger logger) 
    {
        // The id is taken and the logger stored under one lock, so concurrent callers always get
        // distinct contexts ("0", "1", "2", ...). Ids are never reused after destroy, and
        // registering the same logger twice yields two contexts.
        String context;
        synchronized(sLock)
        {
            context = String.valueOf(sNextContextId++);
            sLoggers.put(context, logger);
        }
        return context;
    }

    /**
     * looks up the logger and registers it with the "current" thread using
     * the {@link #init} method return
     * @param context return value from the init method
     * @param msgCtx message context
     */
    public static void initCurrentThread(String context, MessageContext msgCtx)
    {
        // An unknown context resolves to the null logger, which is then bound to this thread
        // instead of raising an error.
        Logger logger = getLogger(context);
        // The binding is set before the logger's own callback runs, so LogManager calls made from
        // inside that callback already reach this logger.
        sThreadLogger.set(logger);
        logger.initCurrentThread(msgCtx);
    }

    /**
     * unregister the object with the "current" thread
     */
    public static void resetCurrentThread()
    {
        // The logger is captured before unbinding so its resetCurrentThread can still be called.
        // From the next line on, LogManager calls on this thread go to the null logger.
        Logger logger = getLogger();
        sThreadLogger.set(sNullLogger);
        logger.resetCurrentThread();
    }

    /**
     * calls the destroy method on all the loggers
     */
    public static void destroyAll()
    {
        synchronized (sLock)
        {
            // traverse a copy of the keys, since destroy removes entries from the map
            for (Iterator contexts = new ArrayList(sLoggers.keySet()).iterator(); contexts.hasNext(); ) 
            {
                // destroy locks sLock again. Java monitors are reentrant, so the nested lock does
                // not deadlock.
                destroy((String)contexts.next());
            }
        }
    }

    /**
     * calls the destroy method on the Logger identified by the context.
     * @param context identifes the logger to destroy
     */
    public static void destroy(String context)
    {
        synchronized (sLock)
        {
            // An unknown context yields the null logger, and that is what gets destroyed below.
            Logger logger = getLogger(context);
            
            // Only the calling thread's binding is cleared. Other threads that bound this logger
            // keep their reference to it.
            if (logger == getLogger())
                sThreadLogger.set(sNullLogger);

            // so we don't destroy the logger again onthe next invocation of this function
            sLoggers.remove(context); 

            // destroy runs while sLock is held, so init and getLogger(context) on other threads
            // wait until it returns.
            logger.destroy();
        }
    }

    /**
     * retrieve the Singleton instance
     * @return LogManager instance
     */
    public static LogManager getInstance()
    {
        // The instance carries no state; every method is static and works without it.
        return sLogManager;
    }

    /**
     * For the current thread, retrieve the registered logger.
     * @return the current Logger, or a null logger if none is registered
     */
    public static Logger getLogger()
    {
        return (Logger)sThreadLogger.get();
    }

    /**
     * retrieves a registered logger
     * @param context identifying the logger to retrieve
     * @return Logger the registered logger or a null logger if none registered
     */
    public static Logger getLogger(String context)
    {
        Logger logger = null;
        synchronized (sLock)
        {
            // HashMap is not thread-safe, so reads take the same lock as the put in init and the
            // remove in destroy.
            logger = (Logger)sLoggers.get(context);
        }

        // Callers never need a null check; a missing context gives the null logger.
        if (logger == null)
            logger = sNullLogger;

        return logger;
    }

    /**
     * calls the log method on the logger currently registered with the thread
     */
    public static void log(String msg)
    {
        // This and the delegating methods below look up the thread's logger on every call, so a
        // rebinding by initCurrentThread or resetCurrentThread takes effect at once.
        Logger logger = getLogger();
        logger.log(msg);
    }

    /**
     * calls the log method on the logger currently registered with the thread
     */
    public static void log(String msg, Throwable p)
    {
        Logger logger = getLogger();
        logger.log(msg, p);
    }

    /**
     * calls the config method on the logger currently registered with the thread
     */
    public static void config(String msg)
    {
        Logger logger = getLogger();
        logger.config(msg);
    }

    /**
     * calls the config method on the logger currently registered with the thread
     */
    public static void config(String msg, Throwable p)
    {
        Logger logger = getLogger();
        logger.config(msg, p);
    }

    /**
     * calls the severe method on the logger currently registered with the thread
     */
    public static void severe(String msg)
    {
        Logger logger = getLogger();
        logger.severe(msg);
    }

    /**
     * calls the severe method on the logger currently registered with the thread
     */
    public static void severe(String msg, Throwable p)
    {
        Logger logger = getLogger();
        logger.severe(msg, p);
    }

    /**
     * calls the warning method on the logger currently registered with the thread
     */
    public static void warning(String msg)
    {
        Logger logger = getLogger();
        logger.warning(msg);
    }

    /**
     * calls the warning method on the logger currently registered with the thread
     */
    public static void warning(String msg, Throwable p)
    {
        Logger logger = getLogger();
        logger.warning(msg, p);
    }

    /**
     * calls the throwing method on the logger currently registered with the thread
     */
    public static void throwing(String msg, Throwable p)
    {
        Logger logger = getLogger();
        logger.throwing(msg, p);
    }

    /**
     * calls the info method on the logger currently registered with the thread
     */
    public static void info(String msg)
    {
        Logger logger = getLogger();
        logger.info(msg);
    }

    /**
     * calls the perf method on the logger currently registered with the thread
     */
    public static void perf(String msg)
    {
        Logger logger = getLogger();
        logger.perf(msg);
    }

    /**
     * calls the perfdetail method on the logger currently registered with the thread
     */
    public static void perfdetail(String msg)
    {
        Logger logger = getLogger();
        logger.perfdetail(msg);
    }

    /**
     * calls the debug method on the logger currently registered with the thread
     */
    public static void debug(String msg)
    {
        Logger logger = getLogger();
        logger.debug(msg);
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_CONFIG level
     */
    public static boolean isConfigEnabled()
    {
        Logger logger = getLogger();
        return logger.isConfigEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_ERROR level
     */
    public static boolean isSevereEnabled()
    {
        Logger logger = getLogger();
        return logger.isSevereEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_EXCEPTION level
     */
    public static boolean isThrowingEnabled()
    {
        Logger logger = getLogger();
        return logger.isThrowingEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_WARNING level
     */
    public static boolean isWarningEnabled()
    {
        Logger logger = getLogger();
        return logger.isWarningEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_INFO level
     */
    public static boolean isInfoEnabled()
    {
        Logger logger = getLogger();
        return logger.isInfoEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_PERF level
     */
    public static boolean isPerfEnabled()
    {
        Logger logger = getLogger();
        return logger.isPerfEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_PERF_DETAIL level
     */
    public static boolean isPerfDetailEnabled()
    {
        Logger logger = getLogger();
        return logger.isPerfDetailEnabled();
    }

    /**
     * @return boolean true if logging is enabled for the LOG_LEVEL_DEBUG level
     */
    public static boolean isDebugEnabled()
    {
        Logger logger = getLogger();
        return logger.isDebugEnabled();
    }
    /**
     * hidden constructor, only want one LogMgr instance
     */
    private LogManager()
    {
    }
}
