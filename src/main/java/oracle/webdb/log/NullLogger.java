/*
 * Implements the portal Logger contract with no output at all. Every logging method has an empty
 * body, every is...Enabled check returns false, and getLogLevel reports a fixed level of 0.
 * Callers can therefore hold this logger wherever a Logger is needed but no real target exists,
 * without null checks.
 */
package oracle.webdb.log;

import java.util.Map;

import oracle.portal.log.Logger;

/**
 * Logger implementation that can be use when no other logger can be
 * used to log exceptions.
 *
 */
public final class NullLogger extends Logger
{
    /**
     * Reported by getLogLevel; it is not a java.util.logging Level value.
     */
    private static final int NULL_LOG_LEVEL = 0;

    /**
     * {@inheritDoc}
     */
    public void init(Map pConfigMap)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void destroy()
    {
    };

    /**
     * {@inheritDoc}
     */
    public void log(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void log(String pMsg, Throwable pThrowable)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void config(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void config(String pMsg, Throwable pThrowable)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void severe(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void severe(String pMsg, Throwable pThrowable)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void warning(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void warning(String pMsg, Throwable pThrowable)
    {
    };


    /**
     * {@inheritDoc}
     */
    public void throwing(String pMsg, Throwable pThrowable)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void info(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void perf(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void perfdetail(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public void debug(String pMsg)
    {
    };

    /**
     * {@inheritDoc}
     */
    public boolean isConfigEnabled()
    {
        // Returning false means callers that check first never build config messages.
        return false;
    };

    /**
     * {@inheritDoc}
     */
    public boolean isSevereEnabled()
    {
        return false;
    };

    /**
     * {@inheritDoc}
     */
    public boolean isWarningEnabled()
    {
        // Warnings passed straight to warning, as PropertyHelper.getInteger does, are still
        // discarded by the empty body.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isThrowingEnabled()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isInfoEnabled()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPerfEnabled()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPerfDetailEnabled()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDebugEnabled()
    {
        // Because this returns false, PropertyHelper.getNameValueName and getNameValueValue skip
        // building their MessageFormat debug strings.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public int getLogLevel()
    {
        // Unlike the servlet and print-stream loggers, which report INFO when no level is set,
        // this always returns 0.
        return NULL_LOG_LEVEL;
    }
}
