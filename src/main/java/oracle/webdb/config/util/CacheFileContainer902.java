package oracle.webdb.config.util;

/**
 * This class is used to store all of the values from the cache.conf file
 * for 9.0.2 files.
 */
public class CacheFileContainer902
{
   private final CacheFileContainer mCacheFile;

   /**
    * Constructor.
    */
   CacheFileContainer902(CacheFileContainer nCacheFile)
   {
      mCacheFile = nCacheFile;
   }

   /**
    * Returns all of the values found in the parsed configuration file.
    */
   public final CacheContainer902 getContainer()
   {
      // The same object as the wrapped container, seen only through the 9.0.2 interface, so
      // setters on it change the shared container.
      return mCacheFile.getContainer();
   }
}
