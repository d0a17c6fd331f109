package oracle.webdb.utils;

/**
 * Realm allows principals to be stored in other than the
 * default oracle security store.
 *
 */
public abstract class BaseRealm {

    /**
     * This returns the (simple) realm name
     * @return String
     */
    public abstract String getName();

    /**
     * Return the hascode for this object
     * @return int
     */
    public int hashCode() {
        // Hashes on the name alone to match equals; getName() must not return null or this throws
        // NullPointerException.
        return getName().hashCode();
    }

    /**
     * Returns the property with the given name. The base implementation
     * defines no properties.
     *
     * @param aProperty Property name
     * @return property associated with that name, null if not defined
     */

     public String getProperty(String aProperty) {
        return null;
     }

     /**
      * The base class always throws; a subclass must override this to accept properties.
      */
     public void setProperty(String aProperty, String aValue)
                throws Exception {
        throw new Exception("setProperty not implemented");
     }

    /**
     * Determine if two realms are the same
     * @return boolean
     * @param aObject Object
     */
    public boolean equals(Object aObject) {

        if (aObject == null) {
            return false;
        }

        if (!(aObject instanceof BaseRealm)) {
            return false;
        }

        BaseRealm o = (BaseRealm)aObject;
        // Only names are compared, so realms of different subclasses with the same name are equal.
        return (getName().equals(o.getName()));
    }

    /**
     * Returns the textual description of this realm.
     * @return String
     */
    public String toString() {
        return getName();
    }

    public String getFullName() {
        return null;
    }

    public String getDisplayName() {
        return null;
    }

    public String getDescription() {
        return null;
    }
}
