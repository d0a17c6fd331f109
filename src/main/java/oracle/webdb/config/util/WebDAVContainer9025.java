package oracle.webdb.config.util;

/**
 * Version-specific view of the WebDAV container configuration methods.
 */
public interface WebDAVContainer9025 extends WebDAVContainer904
{
}
