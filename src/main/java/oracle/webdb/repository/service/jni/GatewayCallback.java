package oracle.webdb.repository.service.jni;

/**
 * Defines the callback interface for Java components that use the services
 * offered by the DAD manager.
 */
public
interface GatewayCallback
{

    /**
     * Call back to set CGI attributes for the request that is currently being serviced.
     */
    public int setAttributes( String [] namesArray, byte [][] valuesArray, int count )
        throws Exception;

    /**
     * Returns the outgoing response.
     */
    public int setResponse( String [] namesArray, byte [][] valuesArray, int count, 
        byte [] responseArray,  int size, boolean gdk_inst_flag ) 
        throws Exception;

    /**
     * Gets the client Request returning the data in the requestArray object, the count
     * parameter tells the amount of data that is passed through the requestArray buffer.
     */
    public int clientRead( byte [] requestArray, int count )
        throws Exception;

    /**
     * Client write call.
     */
    public void clientWrite( byte [] responseArray,  int size, boolean bflush )
        throws Exception;

    /**
     * Set the remote user to the authenticated (/pls/dad) URL
     */
    public int setRemoteUser( byte [] remote_user );

    /**
     * report a DAD configuration error by making a call on the  hGatewayHandle
     * this will allow the webcartridge to report errors or log 
     * messages to admin pages
     */
    public void reportDadConfigurationError( int dadIndex, int error, String errorMessage );

    /**
     * report a gateway configuration error by making a call on the 
     * hGatewayHandle this will allow the webcartridge report
     * errors or log messages to admin pages
     */
    public void reportGlobalConfigurationError( int error, String errorMessage );

    /**
     * logs a message by making a call on the hGatewayHandle passed to the 
     * gateway from the entry points this will allow the webcartridge report
     * errors or log messages to admin pages
     */
    public void logMessage( String message );

    /**
     * report an execute request error by making a call on the  hGatewayHandle
     * this will allow the webcartridge to report errors or log 
     * messages to admin pages
     */
    public void reportError( int dadIndex, int error, String errorMessage );

    /**
     * obtains statistics / performance counters to C/C++ side (OCI).
     */
    public void reportPerformanceMetrics( String newStats[] );

    /**
     * Interface fields are implicitly public static final, so implementors and callers both read
     * these as GatewayCallback.SUCCESS and GatewayCallback.FAILURE. Zero marks success and minus
     * one marks failure, which lets a caller test the int-returning callbacks against either
     * value.
     */
    public static final int  SUCCESS = 0 ;
    public static final int  FAILURE = -1;

}
