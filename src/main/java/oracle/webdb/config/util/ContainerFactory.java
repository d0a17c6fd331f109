package oracle.webdb.config.util;

/**
 * This is an object Factory used to get the appropriate interface.
 */
public class ContainerFactory
{
   /**
    * Constructor. This is defined to avoid creation of this object.
    */
   private ContainerFactory()
   {
   }

   /**
    * Used to retrieve the value object for the latest cache.conf files.
    */
   public final static CacheContainerLatest getCacheContainerLatest()
   {
      // Every call returns a fresh CacheContainer with all values null; the three cache methods
      // differ only in the interface type returned.
      return new CacheContainer();
   }

   /**
    * Used to retrieve the value object for 9.0.2.5 cache.conf files.
    */
   public final static CacheContainer9025 getCacheContainer9025()
   {
      return new CacheContainer();
   }

   /**
    * Used to retrieve the value object for 9.0.2 cache.conf files.
    */
   public final static CacheContainer902 getCacheContainer902()
   {
      return new CacheContainer();
   }

   /**
    * Used to retrieve the value object for the latest dads.conf files.
    */
   public final static DADContainerLatest getDADContainerLatest()
   {
      // Both DAD methods return a new DADContainer, so the object behind either interface is the
      // same class.
      return new DADContainer();
   }

   /**
    * Used to retrieve the value object for 9.0.2 dads.conf files.
    */
   public final static DADContainer902 getDADContainer902()
   {
      return new DADContainer();
   }

   /**
    * Used to retrieve the value object for the latest webdav.conf files.
    */
   public final static WebDAVContainerLatest getWebDAVContainerLatest()
   {
      // All four WebDAV methods return a new WebDAVContainer; the version only selects the
      // interface type handed back.
      return new WebDAVContainer();
   }

   /**
    * Used to retrieve the value object for the 9.0.4 webdav.conf files.
    */
   public final static WebDAVContainer904 getWebDAVContainer904()
   {
      return new WebDAVContainer();
   }

   /**
    * Used to retrieve the value object for 9.0.2.5 webdav.conf files.
    */
   public final static WebDAVContainer9025 getWebDAVContainer9025()
   {
      return new WebDAVContainer();
   }

   /**
    * Used to retrieve the value object for 9.0.2 webdav.conf files.
    */
   public final static WebDAVContainer902 getWebDAVContainer902()
   {
      return new WebDAVContainer();
   }
}
