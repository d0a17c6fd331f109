/*
 * Declares static native entry points into the "plsql" library that set up gateway and DAD
 * configuration and execute requests, each passing a GatewayCallback the native side calls back
 * into. The static initializer loads the library and calls init(), storing any failure so that
 * load() can rethrow it. Callers should call load() before any other method here.
 */
package oracle.webdb.repository.service.jni;

/**
 * Defines the interface to the C methods of the gateway.
 */
public final class RepositoryGatewayJNI
{
    
    /**
     * Holds the Throwable caught in the static initializer; it stays null when both loading and
     * init() succeeded.
     */
    private static Throwable sException;

    public static final void load()
        throws Throwable
    {
        if (sException != null)
            throw sException;
    }
    
    /**
     * Interfaces to native methods
     */

    public final static native void init();
    
    public final static native void deinit();

    public final static native boolean initGlobalConfiguration(GatewayCallback handle, String [][] settings, int length);
    
    public final static native int initDadConfiguration ( GatewayCallback handle, String [][][] dadSettings, int dadCountStart);

    public final static native String [] getCGIEnvironmentNames(int iRequestId, int arraysizes);
    
    public final static native String [] getHeaderNames(int iRequestId, int arraysizes);
    
    public final static native boolean executeRequest(GatewayCallback handle, int index, int RequestId, String [] namesArray, byte [][] valuesArray, int count);

    public final static native boolean executeRequestUsingSession(GatewayCallback handle, 
                                                                   int dadSetting, 
                                                                   int reqNum, 
                                                                   String  namesArray[], 
                                                                   byte requestArray [][], 
                                                                   byte [][] nameValues,
                                                                   byte [][] trailers,
                                                                   int count);
    
    public final static native boolean getRepositorySession( GatewayCallback handle, int dadSetting, int reqNum, String namesArray[], 
                                                       byte [][] noofNames, int noofNameValues, int count);

    static 
    {
 
        try {
             System.loadLibrary( "plsql" );   
             // init() runs only after loadLibrary returns, because a native method cannot be bound
             // until its library is loaded.
             init();  
        } catch (Throwable e) {
             // Catching Throwable lets the class still initialize, so the failure is reported
             // later through load() instead.
             sException = e;
        }
        
    }
    
}
