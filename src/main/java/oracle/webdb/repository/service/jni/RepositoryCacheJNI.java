package oracle.webdb.repository.service.jni;

/**
 * Defines the interface to the C methods of the cache.
 */
public final class RepositoryCacheJNI
{

    /**
     * Keeps whatever the static initializer threw while loading the native library. It stays null
     * when loading succeeded.
     */
    private static Throwable sException;

    /**
     * Calling this static method forces class initialization, so the library load has run before
     * the check. The stored failure is rethrown on every call, not just the first. This lets
     * callers see the load error up front instead of an UnsatisfiedLinkError on their first native
     * call.
     */
    public static final void load()
        throws Throwable
    {
        if (sException != null)
            throw sException;
    }
    
    /* *****************************************************************************************************
     * CACHE methods 
     * ****************************************************************************************************/

    // Creates a connection to the document repository.
    public native static long createContext();

    // Destroys the connection (context) to the document repository.
    public native static void destroyContext(long context, boolean abort);
    
    // Gets the cache Level.
    public native static String getLevel(long context);

    // Gets CACHE state
    public native static boolean isCacheEnabled();

    // Has Cache item ?
    public native static boolean hasCacheItem(long context,
                                              String url_path,
                                              String level,
                                              String key_label,
                                              String if_none_match);

    // Cache at the Private level
    public native static boolean openCacheItemReadPrivate(long context,
                                                          String if_none_match_arr[],
                                                          String valuesArray[]);

    // Cache at the Private level
    public native static boolean openCacheItemWritePrivate(long context,
                                                     int status,
                                                     String dad,
                                                     String etag,
                                                     String namesArray[],
                                                     String valuesArray[]);

    public native static String getETagPrivate(long context);

    
    public native static int readCacheItem(long context, byte buffer[], int iMaxSize);
    
    public native static int writeCacheItem(long context, byte buffer[], int iMaxSize);

    /**
     * Call into the native C side to return the property names and values
     * that correspond to a given cookie name in a given request path.
     */
    public native static boolean getCookiePropertiesNative( String cookieName,
                                                            String requestPath,
                                                            String[] cookieProperties,
                                                            byte[][] values );

    // getSessionCacheArray maximum array length
    public native static int getSessionCacheArrayMaxLenNative();
    
    // Header max length
    public native static int getMaxHeaders();
    
    static
    {
          try {
              // The name is mapped to a platform file such as libplsql.so or plsql.dll.
              // RepositoryGatewayJNI loads the same library, and a repeated load in the same class
              // loader is ignored.
              System.loadLibrary( "plsql" ); 
              
          } catch (Throwable e)
          {
             // Catching Throwable also captures UnsatisfiedLinkError and SecurityException, which
             // are not Exceptions. Swallowing it lets the class finish initializing, so load() can
             // report the cause rather than later uses failing with NoClassDefFoundError.
             sException = e;
          }
    }
}
