/*
 * Exception whose message is looked up from a resource bundle only when it is asked for, using key
 * mName and arguments mArgs, in the default or the given locale. With no bundle, the key itself is
 * the message. When getBundle cannot find the bundle, a diagnostic string listing the bundle, key
 * and arguments is returned instead of an exception. It keeps its own cause and prints its own
 * trace followed by the cause's trace.
 */
package oracle.webdb.utils;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PortalExceptionImpl extends Exception
{
  private String       mBundle;
  private String       mName;
  private Object []    mArgs;
  /**
   * Held here rather than in Throwable's cause field; getCause returns it.
   */
  private Throwable    mCause;
  /**
   * When non-null the bundle is loaded through this loader; PortalIOException passes the thread
   * context loader.
   */
  private ClassLoader  mClassLoader;

  public PortalExceptionImpl( String bundle, String name, Object [] args, Throwable cause, ClassLoader classLoader )
  {
    mBundle = bundle;
    mName = name;
    mArgs = args;
    mCause = cause;
    mClassLoader = classLoader;
  }

  public PortalExceptionImpl( String bundle, String name, Object [] args, Throwable cause )
  {
    this( bundle, name, args, cause, null );
  }

  public PortalExceptionImpl( String bundle, String name, Object [] args )
  {
    this( bundle, name, args, null /*cause*/ );
  }

  public PortalExceptionImpl( String bundle, String name )
  {
    this( bundle, name, null /*args*/ );
  }

  //================== Extends Exception =====================
  public String getMessage()
  {
    return getMessage( Locale.getDefault() );
  }

  public String getMessage( Locale locale )
  {
    String s = null;

    if( mBundle != null )
    {
      // Attempt to load the String from the resource
      try
      {
        ResourceBundle resource;

        if( mClassLoader != null )
          resource = ResourceBundle.getBundle( mBundle, locale, mClassLoader );
        else
          resource = ResourceBundle.getBundle( mBundle, locale );

        // Formatting of the mName entry with mArgs is delegated to TextUtils.getString.
        s = TextUtils.getString( resource, mName, mArgs );
      }
      catch( MissingResourceException ex )
      {
        // For example: "Missing resource bundle=B name=N param=1 param=x".
        SimpleStringBuffer buffer = new SimpleStringBuffer(100);
        buffer.append( "Missing resource bundle=" ).append( mBundle ).append(" name=").append(mName);

        if( mArgs != null )
          for( int i=0; i < mArgs.length; i++ )
            buffer.append(" param=").append(mArgs[i]);

        s = buffer.toString();
      }
    }
    else
      s = mName;

    return s;
  }

  //================== Extends Throwable =====================
  public Throwable getCause()
  {
    return( mCause );
  }

  public void printStackTrace()
  {
    printStackTrace( System.err );
  }

  /**
   * Throwable.toString calls getMessage, so the first line shows the localized text; the cause's
   * full trace follows after "caused by: ".
   */
  public void printStackTrace( PrintStream s )
  {
    // this exception's own trace; the cause follows once, below
    s.println( this );
    StackTraceElement[] trace = getStackTrace();
    for( int i=0; i < trace.length; i++ )
      s.println( "\tat " + trace[i] );

    if( mCause != null )
    {
      s.print( "caused by: " );
      mCause.printStackTrace( s );
    }
  }

  public void printStackTrace( PrintWriter w )
  {
    // this exception's own trace; the cause follows once, below
    w.println( this );
    StackTraceElement[] trace = getStackTrace();
    for( int i=0; i < trace.length; i++ )
      w.println( "\tat " + trace[i] );

    if( mCause != null )
    {
      w.print( "caused by: " );
      mCause.printStackTrace( w );
    }

    // Flushes so the trace is visible even if the writer buffers.
    w.flush();
  }

}
