/*
 * IOException that hands its message, cause and trace printing to a PortalExceptionImpl. This lets
 * bundle-based localized messages pass through code that expects IOException.
 */
package oracle.webdb.utils;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

public class PortalIOException extends IOException implements PortalExceptionIF
{
  private PortalExceptionImpl mException;

  public PortalIOException( String bundle, String name, Object [] args, Throwable cause )
  {
    // The context class loader of the constructing thread is captured here and later used to load
    // the bundle.
    mException = new PortalExceptionImpl( bundle, name, args, cause, Thread.currentThread().getContextClassLoader() );
  }

  public PortalIOException( String bundle, String name, Object [] args )
  {
    this( bundle, name, args, null /*cause*/ );
  }

  public PortalIOException( String bundle, String name )
  {
    this( bundle, name, null /*args*/ );
  }

  public PortalIOException( Throwable cause )
  {
    // With no bundle, the cause's message string is used as the key and returned unchanged; cause
    // must be non-null.
    this( null, cause.getMessage(), null, cause );
  }

  //================== Extends Exception =====================
  public String getMessage()
  {
    return( mException.getMessage( Locale.getDefault() ) );
  }

  public String getMessage( Locale locale )
  {
    return( mException.getMessage( locale ) );
  }

  //================== Extends Throwable =====================
  public Throwable getCause()
  {
    return( mException.getCause() );
  }

  public void printStackTrace()
  {
    // The trace printed is the delegate's, so frames show where this exception was constructed.
    mException.printStackTrace( System.err );
  }

  public void printStackTrace( PrintStream s )
  {
    mException.printStackTrace( s );
  }

  public void printStackTrace( PrintWriter w )
  {
    mException.printStackTrace( w );
  }

}
