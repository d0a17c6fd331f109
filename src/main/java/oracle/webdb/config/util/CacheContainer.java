package oracle.webdb.config.util;

/**
 * This class contains all of the values for a cache.conf configuration file.
 */
public class CacheContainer
   implements CacheContainer902, CacheContainer9025, CacheContainerLatest
{
   // cache.conf
   private String mEnabled = null;
   /**
    * Every field stays null until set, and CacheParser sets null for any property missing from the
    * file, so null means absent.
    */
   private String mDirectory = null;
   private String mTotalSize = null;
   /**
    * Numeric properties are stored already parsed; the rest keep the raw file text, such as a size
    * with a K, M, G or T suffix. Together with mCleanupInterval, this is reachable through
    * CacheContainer902 but not CacheContainerLatest or CacheContainer9025.
    */
   private Integer mCleanupSize = null;
   /**
    * Reachable through CacheContainerLatest and CacheContainer9025 but not CacheContainer902.
    */
   private String mCleanupTime = null;
   private Integer mCleanupInterval = null;
   private String mMaximumSize = null;
   /**
    * Like mCleanupTime, reachable through CacheContainerLatest and CacheContainer9025 but not
    * CacheContainer902.
    */
   private Integer mMaximumAge = null;

   /**
    * Returns the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled.
    */
   public final String getEnabled()
   {
      // These accessors serve all three version interfaces, so a value set through one view is
      // seen through the others on the same object.
      return mEnabled;
   }

   /**
    * Sets the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled.
    */
   public final void setEnabled(String nEnabled)
   {
      mEnabled = nEnabled;
   }

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/.
    */
   public final String getDirectory()
   {
      return mDirectory;
   }

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/.
    */
   public final void setDirectory(String nDirectory)
   {
      mDirectory = nDirectory;
   }

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes.
    */
   public final String getTotalSize()
   {
      return mTotalSize;
   }

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes.
    */
   public final void setTotalSize(String nTotalSize)
   {
      mTotalSize = nTotalSize;
   }

   /**
    * A percentage which reduces the size of the file cache to this percentage
    * of its maximum size when a cleanup operation is triggered.
    */
   public final Integer getCleanupSize()
   {
      return mCleanupSize;
   }

   /**
    * A percentage which reduces the size of the file cache to this percentage
    * of its maximum size when a cleanup operation is triggered.
    */
   public final void setCleanupSize(Integer nCleanupSize)
   {
      // Passing null clears the value, which then reads as a property absent from the file.
      mCleanupSize = nCleanupSize;
   }

   /**
    * Cache cleanup occurs at the specified time on the Web Listener's first
    * scheduled cleanup day. Specified as HH:MM:SS where HH denotes hours on
    * a 24 hour clock; MM denotes minutes; and, SS, optionally, denotes
    * seconds.
    */
   public final String getCleanupTime()
   {
      return mCleanupTime;
   }

   /**
    * Cache cleanup occurs at the specified time on the Web Listener's first
    * scheduled cleanup day. Specified as HH:MM:SS where HH denotes hours on
    * a 24 hour clock; MM denotes minutes; and, SS, optionally, denotes
    * seconds.
    */
   public final void setCleanupTime(String nCleanupTime)
   {
      mCleanupTime = nCleanupTime;
   }

   /**
    * The number of days between each scheduled cache cleanup. Cleanup occurs
    * at the time indicated in PlsqlCacheCleanupTime starting on the first
    * day when a cleanup is scheduled.
    */
   public final Integer getCleanupInterval()
   {
      return mCleanupInterval;
   }

   /**
    * The number of days between each scheduled cache cleanup. Cleanup occurs
    * at the time indicated in PlsqlCacheCleanupTime starting on the first
    * day when a cleanup is scheduled.
    */
   public final void setCleanupInterval(Integer nCleanupInterval)
   {
      mCleanupInterval = nCleanupInterval;
   }

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes.
    */
   public final String getMaximumSize()
   {
      return mMaximumSize;
   }

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes.
    */
   public final void setMaximumSize(String nMaximumSize)
   {
      mMaximumSize = nMaximumSize;
   }

   /**
   * Specifies the maximum age of caching configuation in days.
   */
   public final Integer getMaximumAge()
   {
      return mMaximumAge;
   }

   /**
   * Specifies the maximum age of caching configuation in days.
   */
   public final void setMaximumAge(Integer nMaximumAge)
   {
      mMaximumAge = nMaximumAge;
   }
}
