package oracle.webdb.config.util;

/**
 * This class is used to store all of the values from the cache.conf file
 * for 9.0.2.5 files.
 */
public class CacheFileContainer9025
{
   private final CacheFileContainer mCacheFile;

   /**
    * Constructor.
    */
   CacheFileContainer9025(CacheFileContainer nCacheFile)
   {
      mCacheFile = nCacheFile;
   }

   /**
    * Returns all of the values found in the parsed configuration file.
    */
   public final CacheContainer9025 getContainer()
   {
      return mCacheFile.getContainer();
   }
}
