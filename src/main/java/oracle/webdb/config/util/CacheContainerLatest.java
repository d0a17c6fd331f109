package oracle.webdb.config.util;

/**
 * This interface is meant to contain the values found in cache configuration 
 * files. This is an interface, no need to store OID. This interface is meant
 * to be for the most current syntax that we support.
 */
public interface CacheContainerLatest
{
   /**
    * Returns the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled. Optional
    * parameter.
    */
   String getEnabled();

   /**
    * Sets the enabled status of caching. This indicatesif the cacheing
    * features of the Web Listener are enabled or disabled. Optional
    * parameter.
    */
   void setEnabled(String nEnabled);

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/. Optional parameter.
    */
   String getDirectory();

   /**
    * The name of the Web listener's file cache directory. For example:
    * mCache/OK901mod_plsql/. Optional parameter.
    */
   void setDirectory(String nDirectory);

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes. Optional parameter.
    */
   String getTotalSize();

   /**
    * Specifies the size, in bytes, of the file cache at the end of the
    * file cache cleanup operation. Denoted as
    * n[K|M|G|T] where K denotes kilobytes; M, megabytes; G, gigabytes; and
    * T, terabytes. Optional parameter.
    */
   void setTotalSize(String nTotalSize);

   /**
    * Cache cleanup occurs at the specified time on the Web Listener's first
    * scheduled cleanup day. Specified as HH:MM:SS where HH denotes hours on
    * a 24 hour clock; MM denotes minutes; and, SS, optionally, denotes
    * seconds. Optional parameter.
    */
   String getCleanupTime();

   /**
    * Cache cleanup occurs at the specified time on the Web Listener's first
    * scheduled cleanup day. Specified as HH:MM:SS where HH denotes hours on
    * a 24 hour clock; MM denotes minutes; and, SS, optionally, denotes
    * seconds. Optional parameter.
    */
   void setCleanupTime(String nCleanupTime);

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes. Optional 
    * parameter.
    */
   String getMaximumSize();

   /**
    * Specifies the maximum size of a single cached file in bytes and can be 
    * used to cache larger files. Denoted as n[K|M|G|T] where K denotes 
    * kilobytes; M, megabytes; G, gigabytes; and T, terabytes. Optional 
    * parameter.
    */
   void setMaximumSize(String nMaximumSize);

   /**
   * Specifies the maximum age of caching configuation in days. Optional
   * parameter.
   */
   Integer getMaximumAge();

   /**
   * Specifies the maximum age of caching configuation in days. Optional
   * parameter.
   */
   void setMaximumAge(Integer nMaximumAge);
}
