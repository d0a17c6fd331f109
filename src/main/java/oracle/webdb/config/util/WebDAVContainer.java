package oracle.webdb.config.util;

/**
 * This class represents a WebDAV portlet container.
 * <p>
 * The constructor is package-scoped so that only classes in this
 * package can create instances.
 */
public class WebDAVContainer implements    WebDAVContainer902,
                                           WebDAVContainer9025,
                                           WebDAVContainer904,
                                           WebDAVContainerLatest
{
    /** The URL of the container */
    private String            mLocation;

    /** The database schema */
    private String            mDatabaseUsername;

    /** The database password */
    private String            mDatabasePassword;

    /** The database connect string e.g. 'localhost:1521:ORCL'*/
    private String            mDatabaseConnectString;

    /**
     *  Package-scoped constructor to prevent outsiders from using it.
     */
    WebDAVContainer()
    {
    }

    /**
     * Gets the container location/URL.
     *
     * @return WebDAV container URL (location).
     */
    public final String getLocation()
    {
        // Returns null until setLocation has been called; no default location is supplied.
        return mLocation;
    }

    /**
     * Set the container location/URL.
     *
     * @param pLocation
     */
    public final void setLocation(String pLocation)
    {
        // Stored as given, with no trimming, null check or URL validation.
        mLocation = pLocation;
    }

    /**
     * Get database schema user name.
     *
     * @return String database username.
     */
    public final String getDatabaseUsername()
    {
        return mDatabaseUsername;
    }

    /**
     * Set database schema user name.
     *
     * @param pDatabaseUsername
     */
    public final void setDatabaseUsername(String pDatabaseUsername)
    {
        // Like every setter here, the value is kept as passed and returned unchanged by its
        // getter.
        mDatabaseUsername = pDatabaseUsername;
    }

    /**
     * Gets the database user password.
     *
     * @return String database password.
     */
    public final String getDatabasePassword()
    {
        return mDatabasePassword;
    }

    /**
     * Sets the database user password.
     *
     * @param pDatabasePassword
     */
    public final void setDatabasePassword(String pDatabasePassword)
    {
        mDatabasePassword = pDatabasePassword;
    }

    /**
     * Returns the database connection string for this user and schema.
     *
     * @return database connect string.
     */
    public final String getDatabaseConnectString()
    {
        // Free-form text, stored and returned unchanged; nothing in this class parses or checks
        // its format.
        return mDatabaseConnectString;
    }

    /**
     * Sets the database connection string for this user and schema.
     *
     * @param pDatabaseConnectString
     */
    public final void setDatabaseConnectString(String pDatabaseConnectString)
    {
        mDatabaseConnectString = pDatabaseConnectString;
    }
}
