package oracle.webdb.config.util;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import oracle.portal.log.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * This is the base cache.conf parser. This parser will get all of the values
 * out of any version cache.conf file and this parsed information can either
 * be used to convert the file to another version OR the information can be 
 * retrieved for any reason.
 */
public class CacheParser
{
   public static final String ENABLE = "PlsqlCacheEnable";
   public static final String DIRECTORY = "PlsqlCacheDirectory";
   public static final String TOTAL_SIZE = "PlsqlCacheTotalSize";
   public static final String CLEANUP_SIZE = "PlsqlCacheCleanupSize";
   public static final String CLEANUP_TIME = "PlsqlCacheCleanupTime";
   public static final String CLEANUP_INTERVAL = "PlsqlCacheCleanupInterval";
   public static final String MAXIMUM_SIZE = "PlsqlCacheMaxSize";
   public static final String MAXIMUM_AGE = "PlsqlCacheMaxAge";

   /**
    * Must equal the number of names added to sSingleValueProperties below, eight at present;
    * adding a property means updating both.
    */
   public static final int SINGLE_VALUE_PROPERTY_COUNT = 8;

   // Single value proeprties are those which are not duplicated in a
   // cache.conf configuration file.
   private static Set sSingleValueProperties = new HashSet(16);

   static {
      // Names are stored lowercased because BasicParser lowercases each line's name before looking
      // it up here.
      sSingleValueProperties.add(CacheParser.ENABLE.toLowerCase());
      sSingleValueProperties.add(CacheParser.DIRECTORY.toLowerCase());
      sSingleValueProperties.add(CacheParser.TOTAL_SIZE.toLowerCase());
      sSingleValueProperties.add(CacheParser.CLEANUP_SIZE.toLowerCase());
      sSingleValueProperties.add(CacheParser.CLEANUP_TIME.toLowerCase());
      sSingleValueProperties.add(CacheParser.CLEANUP_INTERVAL.toLowerCase());
      sSingleValueProperties.add(CacheParser.MAXIMUM_SIZE.toLowerCase());
      sSingleValueProperties.add(CacheParser.MAXIMUM_AGE.toLowerCase());
   }

   /**
    * Constructor. This is defined so that it is not created.
    */
   private CacheParser()
   {
   }

   /**
    * This function parses the source file into a CacheFileContainer.
    */
   public static final CacheFileContainer parseSourceFile(
      Logger nLogger, SimpleBufferedReader nReader) throws IOException
   {
      // Only names in sSingleValueProperties are pulled out as values; every other line is kept as
      // plain text in the basic container.
      BasicFileContainer basicFile = BasicParser.parseSourceFile(nLogger, 
         sSingleValueProperties, nReader);
      // Once the values have been parsed out of the properties, parse the single
      // value properties out and place them into the generic configuration file
      // container.
      CacheContainer container = new CacheContainer();
      // Each lookup lowercases its key to match how the names were stored; a property missing from
      // the file comes back null and is set as null.
      container.setEnabled(basicFile.
         getPropertyValue(CacheParser.ENABLE.toLowerCase()));
      container.setDirectory(basicFile.
         getPropertyValue(CacheParser.DIRECTORY.toLowerCase()));
      container.setTotalSize(basicFile.
         getPropertyValue(CacheParser.TOTAL_SIZE.toLowerCase()));
      container.setMaximumSize(basicFile.
         getPropertyValue(CacheParser.MAXIMUM_SIZE.toLowerCase()));

      // The three numeric properties go through PropertyHelper.getInteger; the other five keep the
      // raw string from the file.
      container.setCleanupSize(PropertyHelper.getInteger(nLogger,
         basicFile.getPropertyValue(CacheParser.CLEANUP_SIZE.toLowerCase())));
      container.setCleanupTime(basicFile.
         getPropertyValue(CacheParser.CLEANUP_TIME.toLowerCase()));
      container.setCleanupInterval(PropertyHelper.getInteger(nLogger,
         basicFile.getPropertyValue(CacheParser.CLEANUP_INTERVAL.toLowerCase())));
      container.setMaximumAge(PropertyHelper.getInteger(nLogger,
         basicFile.getPropertyValue(CacheParser.MAXIMUM_AGE.toLowerCase())));

      // The BasicFileContainer with the line layout is not passed on; only the extracted values
      // reach the result.
      return new CacheFileContainer(container);
   }
}
