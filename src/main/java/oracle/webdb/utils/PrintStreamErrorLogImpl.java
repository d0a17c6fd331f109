/*
 * ErrorLog that forwards to the "oracle.portal" java.util.logging logger, logging plain messages
 * at FINE.
 */
package oracle.webdb.utils;

import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
**  ErrorLog that writes to the "oracle.portal" logger; the given
**  PrintStream is not used.
*/
public class PrintStreamErrorLogImpl implements ErrorLog
{
  private Logger mLogger = null;

  public PrintStreamErrorLogImpl( PrintStream logWriter )
  {
      mLogger = Logger.getLogger("oracle.portal");
  }

  public void destroy()
  {
  }

  public void log( String message )
  {
    mLogger.log( Level.FINE, message );
  }

  /**
   * Logs at SEVERE, with the throwable when it is given and the message alone when t is null.
   */
  public void log( String message, Throwable t )
  {
    if( t != null )
      mLogger.log(Level.SEVERE, message, t);
    else
      mLogger.log(Level.SEVERE, message);
  }
}
