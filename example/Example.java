/*
 * Reads the cache configuration file named by the first command-line argument, parses it into a
 * CacheContainer and prints each of its settings. Logging is set up and bound to the current
 * thread before parsing, the parser takes its logger from LogManager, and the logging context is
 * destroyed once printing ends.
 */
import java.io.FileReader;

import oracle.portal.log.LogManager;
import oracle.webdb.config.util.CacheContainer;
import oracle.webdb.config.util.CacheParser;
import oracle.webdb.log.PrintStreamLogger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * Parses the cache.conf given on the command line and prints its values.
 * Run after the build: java -cp target/classes example/Example.java example/cache.conf
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    String context = LogManager.init(new PrintStreamLogger(System.out, LogManager.LOG_LEVEL_INFO));
    LogManager.initCurrentThread(context, null);

    // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any file is opened.
    FileReader reader = new FileReader(args[0]);
    CacheContainer cache = CacheParser.parseSourceFile(LogManager.getLogger(),
      new SimpleBufferedReader(reader)).getContainer();
    reader.close();

    System.out.println("enabled:          " + cache.getEnabled());
    System.out.println("directory:        " + cache.getDirectory());
    System.out.println("total size:       " + cache.getTotalSize());
    System.out.println("cleanup size:     " + cache.getCleanupSize());
    System.out.println("cleanup time:     " + cache.getCleanupTime());
    System.out.println("cleanup interval: " + cache.getCleanupInterval());
    System.out.println("maximum size:     " + cache.getMaximumSize());
    System.out.println("maximum age:      " + cache.getMaximumAge());
    LogManager.destroy(context);
  }
}
