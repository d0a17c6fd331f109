/*
 * Lets portal exceptions render their message in a chosen locale.
 */
package oracle.webdb.utils;

import java.util.Locale;

public interface PortalExceptionIF
{
  String getMessage( Locale locale );
}
