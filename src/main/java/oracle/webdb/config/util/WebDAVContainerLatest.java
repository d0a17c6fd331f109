package oracle.webdb.config.util;

/**
 * This interface is used to expose the public methods used to configure a
 * WebDAV portlet container.
 *
 */
public interface WebDAVContainerLatest
{
    /**
     * Returns the container location/URL.
     *
     * @return container URL (location)
     */
    String getLocation();

    /**
     * Sets the container location/URL.
     *
     * @param pLocation
     */
    void setLocation(String pLocation);

    /**
     * Returns the schema user name.
     *
     * @return String username
     */
    String getDatabaseUsername();

    /**
     * Sets the schema user name.
     *
     * @param pDatabaseUsername
     */
    void setDatabaseUsername(String pDatabaseUsername);

    /**
     * Returns the password.
     *
     * @return String password
     */
    String getDatabasePassword();

    /**
     * Sets the password.
     *
     * @param pDatabasePassword
     */
    void setDatabasePassword(String pDatabasePassword);

    /**
     * Returns the database connect string.
     * e.g. 'localhost:1521:ORCL'.
     *
     * @return database connect string
     */
    String getDatabaseConnectString();

    /**
     * Sets the database connection string for this user and schema.
     *
     * @param pDatabaseConnectString
     */
    void setDatabaseConnectString(String pDatabaseConnectString);
}
