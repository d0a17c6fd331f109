package oracle.webdb.config.util;

/**
 * This interface is meant to contain the values found in cache configuration 
 * files. This is an interface, no need to store OID.
 */
public interface CacheContainer902
{
   /**
    * Returns the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled.
    */
   String getEnabled();

   /**
    * Sets the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled.
    */
   void setEnabled(String nEnabled);

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/.
    */
   String getDirectory();

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/.
    */
   void setDirectory(String nDirectory);

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes.
    */
   String getTotalSize();

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes.
    */
   void setTotalSize(String nTotalSize);

   /**
    * A percentage which reduces the size of the file cache to this percentage
    * of its maximum size when a cleanup operation is triggered.
    */
   Integer getCleanupSize();

   /**
    * A percentage which reduces the size of the file cache to this percentage
    * of its maximum size when a cleanup operation is triggered.
    */
   void setCleanupSize(Integer nCleanupSize);

   /**
    * The number of days between each scheduled cache cleanup. Cleanup occurs
    * at the time indicated in PlsqlCacheCleanupTime starting on the first
    * day when a cleanup is scheduled.
    */
   Integer getCleanupInterval();

   /**
    * The number of days between each scheduled cache cleanup. Cleanup occurs
    * at the time indicated in PlsqlCacheCleanupTime starting on the first
    * day when a cleanup is scheduled.
    */
   void setCleanupInterval(Integer nCleanupInterval);

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes.
    */
   String getMaximumSize();

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes.
    */
   void setMaximumSize(String nMaximumSize);
}
