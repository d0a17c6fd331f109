/*
 * Stand-in for Oracle's GSS NLSLocale (oracle.gss.util), which is not to be
 * used here. It hands on to java.nio.charset: the IANA charsets it enumerates
 * are the JVM's charset names, and each maps to the JVM's own name.
 */
package oracle.gss.util;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Enumeration;

public class NLSLocale
{
  private static final NLSLocale sInstance = new NLSLocale();

  public static NLSLocale getInstance()
  {
    return sInstance;
  }

  /**
   * Returns the IANA names of the charsets the JVM supports.
   */
  public Enumeration enumIANACharsets()
  {
    return Collections.enumeration(Charset.availableCharsets().keySet());
  }

  /**
   * Returns the JVM's name of the given IANA charset, null for one it lacks.
   * The mapping type is not used: the JVM has one name a charset.
   */
  public String getJavaCharset(int aType, String aIANACharset)
  {
    return Charset.isSupported(aIANACharset) ? Charset.forName(aIANACharset).name() : null;
  }
}
