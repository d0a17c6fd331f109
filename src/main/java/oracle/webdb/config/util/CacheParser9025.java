package oracle.webdb.config.util;

import java.io.IOException;

import oracle.portal.log.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * This class is used to parser out the values fron the cache.conf file
 * for 9.0.2.5.
 */
public class CacheParser9025
{
   /**
    * Constructor.
    */
   private CacheParser9025()
   {
   }

   /**
    * This function parses the given file and places all of the values found
    * in it into a CacheFileContainer9025.
    */
   public static final CacheFileContainer9025 parseSourceFile(Logger nLogger,
      SimpleBufferedReader nReader) throws IOException
   {
      // Uses the shared version-independent parse and only wraps the result, so this view sees the
      // same values as any other version's.
      return new CacheFileContainer9025(
         CacheParser.parseSourceFile(nLogger, nReader));
   }
}
