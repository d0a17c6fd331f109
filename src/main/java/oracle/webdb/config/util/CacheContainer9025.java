package oracle.webdb.config.util;

/**
 * This interface is meant to contain the values found in cache configuration 
 * files. This is an interface, no need to store OID. This version is for
 * 9.0.2.5.
 */
public interface CacheContainer9025 extends CacheContainerLatest
{
}
