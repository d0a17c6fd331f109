/*
 * Adapts the ErrorLog interface to java.util.logging through one Logger looked up by name. Plain
 * messages go out at FINE, configuration messages at CONFIG, and messages paired with a throwable
 * at SEVERE.
 */
package oracle.webdb.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;

/**
 * A Servlet Error Log implementation that implements the Error Log interface
 */
public class ServletErrorLogImpl implements ErrorLog {

   private final Logger mLogger;

    /**
     * The config is not read; this passes a fixed logger name to the other constructor.
     */
    public ServletErrorLogImpl(ServletConfig config)
    {
        this("oracle.portal");
    }
    
    public ServletErrorLogImpl(String loggerName)
    {
        super();
        mLogger = Logger.getLogger(loggerName);
    }

    public void destroy() {} 
   
    public void log(String message){
        mLogger.log(Level.FINE, message);
    }
    public void config(String message){
        mLogger.config(message);
    }    

    public void log(String message, Throwable t){
        //just delegate
        if(t != null)
            mLogger.log(Level.SEVERE, message, t);
        else
            mLogger.log(Level.SEVERE, message);
    }
    
    /**
     * The answer comes from the wrapped Logger's own level settings.
     */
    public boolean isLoggable(Level level)
    {
        return mLogger.isLoggable(level);
    }
}
