package oracle.webdb.config.util;

import java.util.Iterator;
import java.util.List;

/**
 * The container interface contains property field 
 * in a DAD configuration file (dads.conf) block. 
 * 
 * No validation on values of these fields are made except for 
 * basic type check. The semantics of these field is unknown. 
 * 
 * Most new method has <type>get<propertyname></type> and 
 * a corresponding <void>set<propertyname></void>. 
 * 
 * Getter and setter operate on <String> with <className> (if any)
 * all other type conversion is done by the getter and setter method.
 * 
 * 
 */
public interface DADContainerLatest {
	
	// PSA requested	
	public String getLocation();
	public void setLocation(String value);
	
    /* ------- PSE ------- */

    public String getSetHandler();
    public void setSetHandler(String value);
    
    /* ------- OHS specific ------- */

    public String getOrder();
    public void setOrder(String value); 
        	
    public String getAllow();
    public void setAllow(String value); 
    
    public String getAllowOverride();
    public void setAllowOverride(String value); 

    /* ------- PSA required ------- */
    public String getDatabaseUsername();
    public void setDatabaseUsername(String value);    
    
    public String getDatabasePassword();
    public void setDatabasePassword(String value);            

    public String getDatabaseConnectString();
    public void setDatabaseConnectString(String value);            
    
    /**
     * Typed as the base class, but every constant of it is a DatabaseConnectStringFormat904
     * instance; DADContainer904 adds a separately named getter typed as that subclass.
     */
    public DatabaseConnectStringFormat getDatabaseConnectStringFormat();
    public void setDatabaseConnectStringFormat(DatabaseConnectStringFormat value);

    public String getDefaultPage();
    public void setDefaultPage(String value);
    
    public String getAuthenticationMode();
    public void setAuthenticationMode(String value);
    
    public String getSessionStateManagement();
    public void setSessionStateManagement (String value);

    public String getDocumentTablename();
    public void setDocumentTablename(String value);
    
    public String getDocumentPath();
    public void setDocumentPath(String value);

    public String getDocumentProcedure();
    public void setDocumentProcedure(String value);
    
    public String getAlwaysDescribeProcedure();
    public void setAlwaysDescribeProcedure(String value);
    
    public String getBeforeProcedure();
    public void setBeforeProcedure(String value);
    
    public String getAfterProcedure();
    public void setAfterProcedure(String value);
    
    public Integer getMaxRequestsPerSession();
    public void setMaxRequestsPerSession(Integer iValue);
    
    public String getPathAlias();
    public void setPathAlias(String value);
    
    public String getPathAliasProcedure();
    public void setPathAliasProcedure(String value);
    
    public String getSessionCookieName();
    public void setSessionCookieName(String value);
    
    public Integer getFetchBufferSize();
    public void setFetchBufferSize(Integer value);
    
    public String getNLSLanguage();
    public void setNLSLanguage(String value);
    
    public String getErrorStyle();
    public void setErrorStyle(String value);
    
    
    public Integer getBindBucketWidths();
	/**
	 * Overloaded by setBindBucketWidths(List) below, so a bare setBindBucketWidths(null) does not
	 * compile without a cast to Integer or List.
	 */
	public void setBindBucketWidths(Integer value);
	
	public Integer getBindBucketLengths();
	/**
	 * Same overload pair as the widths; a bare null argument needs a cast.
	 */
	public void setBindBucketLengths(Integer value);

	public String getTransferMode();
	public void setTransferMode(String value);
	
	public Iterator getUploadAsLongRawIterator();
	public void setUploadAsLongRaw(List value);
	
	// holds the extension
	public Iterator getExclusionIterator();
	
	// gets a list of extension
	public void setExclusion(List value);

    /*-------------------- internal list operation ------*/

    public Iterator getBindBucketWidthsIterator();
    /**
     * Overloads the Integer setter above. getBindBucketWidthsIterator reads the list back, while
     * getBindBucketWidths returns a single Integer.
     */
    public void setBindBucketWidths(List values);
    public Iterator getBindBucketLengthsIterator();
    public void setBindBucketLengths(List value);    
            
    /*------------------------- CGI Environment --------------*/
    // gets a constant list of name (no evaluation) 
    public Iterator getCGIEnvironmentNameIterator();
    public Iterator getCGIEnvironmentValueIterator();

    // assigns the name list and the value list together
    public void setCGIEnvironment(List value, List value2);

    /*------------------------- PLSQLRequestValidationFunctions--------------*/

	public String getPlsqlRequestValidationFunction();
    public void setPlsqlRequestValidationFunction(String value);
    
    /**
     * Implicitly public and static as an interface member. Its constants and those of
     * DatabaseConnectStringFormat904 are built by each other's static initializers through
     * DatabaseConnectStringFormat904.getConstant, so both names refer to one object per format. A
     * constant added or renamed in one class must be matched in the other.
     */
    abstract class DatabaseConnectStringFormat {
        /**
         * The name that getFormat(String) matches ignoring case, for example "TNSFormat".
         */
        private final String mFormat;
        
    	/**
    	 * Invalid format
    	 */
    	public static final DatabaseConnectStringFormat FORMAT_UNSUPPORTED = DADContainer904.DatabaseConnectStringFormat904.getConstant(DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED, "UNSUPPORTED");
    	
    	/**
    	 * Classic DAD configuration format
    	 */
    	public static final DatabaseConnectStringFormat SID = DADContainer904.DatabaseConnectStringFormat904.getConstant(DADContainer904.DatabaseConnectStringFormat904.SID, "SIDFormat");
    	
    	/**
    	 * Service name DAD configuration format
    	 */
    	public static final DatabaseConnectStringFormat SERVICE_NAME = DADContainer904.DatabaseConnectStringFormat904.getConstant(DADContainer904.DatabaseConnectStringFormat904.SERVICE_NAME, "ServiceNameFormat");
    	
    	/**
    	 * Raw TNS Alias entry 
    	 */
    	public static final DatabaseConnectStringFormat TNS = DADContainer904.DatabaseConnectStringFormat904.getConstant(DADContainer904.DatabaseConnectStringFormat904.TNS, "TNSFormat");
    	
    	/**
    	 * Logical name (requires one of the above entry)
    	 */
    	
    	public static final DatabaseConnectStringFormat NET_SERVICE_NAME = DADContainer904.DatabaseConnectStringFormat904.getConstant(DADContainer904.DatabaseConnectStringFormat904.NET_SERVICE_NAME, "NetServiceNameFormat");
    	
        
        /**
         * Package-private; in the shown code only DatabaseConnectStringFormat904 reaches it,
         * through its private constructor.
         */
        DatabaseConnectStringFormat (String format) {
            mFormat = format;
        }
        
        public final String getFormat () {
            return (mFormat);
        }
    	
    	/**
    	 * Same name as the instance getFormat() but static and with an argument. Returns
    	 * FORMAT_UNSUPPORTED, never null, for null or unknown text, and the result is the shared
    	 * constant object.
    	 */
    	public static final DatabaseConnectStringFormat getFormat(String format) {
    	    return(DADContainer904.DatabaseConnectStringFormat904.getFormat904(format));		
    	}
    	
    	/**
    	 * Four entries without FORMAT_UNSUPPORTED, over a read-only list, so remove() throws
    	 * UnsupportedOperationException.
    	 */
    	public static final Iterator getFormatIterator() {
    	    return(DADContainer904.DatabaseConnectStringFormat904.getFormatIterator904());		
    	}
    }
}
