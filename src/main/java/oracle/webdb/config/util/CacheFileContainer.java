package oracle.webdb.config.util;

/**
 * This is the base class for all cache.conf file containers across versions.
 * This class, just like all others in this package which start with Cache,
 * is used to store the values from the cache.conf configuration file.
 */
public class CacheFileContainer
{
   /**
    * The one value object for the file; the version-specific wrappers hand out this same instance
    * under narrower interface types.
    */
   private final CacheContainer mCacheContainer;

   /**
    * Consturctor.
    */
   CacheFileContainer(CacheContainer nCacheContainer)
   {
      mCacheContainer = nCacheContainer;
   }

   /**
    * Returns all of the values found in the parsed configuration file.
    */
   public final CacheContainer getContainer()
   {
      // Returns the live container, not a copy, so setters called on it change what every wrapper
      // of this file returns.
      return mCacheContainer;
   }
}
