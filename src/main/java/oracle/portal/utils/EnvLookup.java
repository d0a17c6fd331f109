package oracle.portal.utils;

import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.webdb.utils.SimpleStringBuffer;

/* helper class maintains the names of the different 
 * environment variables that can be contained in the web.xml.
 * Also has a public query interface for convenience to a caller
 * wanting to retrieve those variables.
 */
public class EnvLookup 
{
    public static final String JNDI_PREFIX         = "java:comp/env";
    public static final String VAR_PREFIX          = "java:comp/env/oracle/portal/provider/";
    public static final String OLD_VAR_PREFIX      = "java:comp/env/oracle/portal/";

    public static final String PROVIDER_DEFINITION = "definition";
    public static final String AUTO_RELOAD         = "autoReload";

    public static final String TEST_PAGE_FLAG      = "showTestPage";

    public static final String HMAC_TIME_DIFFERENCE = "maxTimeDifference";
    public static final String HMAC_SHARED_KEY      = "sharedKey";
    public static final String HMAC_ENHANCED_AUTHENTICATION     = "enhancedAuthentication";

    public static final String FILE_PREF_STORE_LOCATION = "rootDirectory";
    public static final String PROVIDER_LOADER_CLASS    = "loaderClass";
    public static final String PROVIDER_SERVICE_CLASS   = "serviceClass";

    public static final String TRANSPORT_ENABLED   = "transportEnabled";
    public static final String RESOURCE_URL_KEY    = "resourceUrlKey";

    public static final String ENCODE_DEFAULT_CHARACTERS  = "encodeDefaultCharacters";
    public static final String ENCODED_CHARACTERS  = "encodedCharacters";

    public static final String SEPARATOR    = "/";
    public static final String GLOBAL = "global/";

    /**
     * The embedded slash makes this a name inside a "log" sub-context, e.g.
     * ".../provider/global/log/logLevel".
     */
    public static final String LOG_LEVEL = "log/logLevel";
    public static final String LOAD_ALL_PROVIDERS = "loadAllProviders";
    
    public static final String MBEAN_SERVER_ID = "JMX/MBeanServerID";
    
    public static final String ESCAPE_STRINGS = "escapeStrings";
    /**
     * A construction failure is kept here and rethrown by each lookup, so creating an EnvLookup
     * never throws.
     */
    private InitialContext   m_ic = null;
    private NamingException  m_icError = null;

    /* cached the InitialContext as it never changes */

    public EnvLookup()
    {
       try
       {
         m_ic = new InitialContext();
       }
       catch (NamingException e)
       {
         m_icError = e;
       }
    }

    /* fetch ptr to specific environment variable in the web.xml. 
     * throws NamingException if it exists at neither the new nor the old location.
     */
    public Object lookup(String name, String provider)
      throws NamingException
    {
     Object val = null;
     if (m_ic == null)
       throw m_icError;

     // For name "autoReload" and provider "sample" this gives
     // "java:comp/env/oracle/portal/provider/sample/autoReload". A null provider gives
     // ".../provider/global/autoReload".
     SimpleStringBuffer fullname = new SimpleStringBuffer(VAR_PREFIX);
     if ( provider != null)
     {
       fullname.append(provider);
       fullname.append(SEPARATOR);
     }
     else
     {
       //implies global
       fullname.append(GLOBAL);
     }

     fullname.append(name);

     try {
      val = m_ic.lookup(fullname.toString());
     } catch (NamingException ne)
     {
      // either item doesn't exist, or the caller is definitely expecting the
      // variable to be at the old location, so we attempt a lookup there.
      fullname = new SimpleStringBuffer(OLD_VAR_PREFIX);

      // The fallback path has no "global/" segment. A global name is looked up directly as
      // "java:comp/env/oracle/portal/autoReload".
      if ( provider != null)
      {
        fullname.append(provider);
        fullname.append(SEPARATOR);
      }

      fullname.append(name);

      // If this lookup also fails, its exception reaches the caller and the first one is dropped.
      val = m_ic.lookup(fullname.toString());
     }
     return(val);

    }

    /* This form of lookup only looks for global scoped provider oriented
     * variables.
     */

    public Object lookup(String name)
      throws NamingException
    {
      return(lookup(name, null));
    }


    /* returns an enumeration with the variables bound under the given
     * provider's context.
     */

    public NamingEnumeration listProviderVariables(String provider)
      throws NamingException
    {
      SimpleStringBuffer fullname = new SimpleStringBuffer(VAR_PREFIX);
      // A null or empty provider lists the bindings directly under VAR_PREFIX, meaning every
      // provider context plus "global".
      if ((provider != null) && (provider.length() > 0))
      {
        fullname.append(provider);
      }

      if (m_ic == null)
        throw m_icError;
      return(m_ic.listBindings(fullname.toString()));
    }

    /* lists the provider independent variables. names are stored in a "global/"
     * sub-context for this purpose.
     */

    public NamingEnumeration listGlobalVariables()
       throws NamingException
    {
      SimpleStringBuffer fullname = new SimpleStringBuffer(VAR_PREFIX);
      fullname.append(GLOBAL);

      if (m_ic == null)
        throw m_icError;
      return(m_ic.listBindings(fullname.toString()));
    }
}
