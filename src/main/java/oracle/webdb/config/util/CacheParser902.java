package oracle.webdb.config.util;

import java.io.IOException;

import oracle.portal.log.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * This class is used to parser out the values fron the cache.conf file
 * for 9.0.2.
 */
public class CacheParser902
{
   /**
    * Constructor.
    */
   private CacheParser902()
   {
   }

   /**
    * This function parses the given file and places all of the values found
    * in it into a CacheFileContainer902.
    */
   public static final CacheFileContainer902 parseSourceFile(Logger nLogger,
      SimpleBufferedReader nReader) throws IOException
   {
      // Parsing is identical for every version; only the wrapper returned here narrows the view to
      // the 9.0.2 interface.
      return new CacheFileContainer902(
         CacheParser.parseSourceFile(nLogger, nReader));
   }
}
