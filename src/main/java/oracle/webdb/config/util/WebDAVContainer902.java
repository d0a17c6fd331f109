package oracle.webdb.config.util;

/**
 * Version-specific view of the WebDAV container configuration methods.
 */
public interface WebDAVContainer902 extends WebDAVContainer9025
{
}
