package oracle.webdb.utils;

import java.security.Principal;

/**
 * This object represents an external user
 * The only thing we are storing here is the
 * realm name and user name.
 *
 */
 public abstract class BaseUser implements Principal {

    /**
     * This function return the realm this user belongs to
     *
     * @return Realm
     */
    public abstract BaseRealm getRealm();

    /**
     * This returns the (simple) user name
     *
     * @return The user name
     */
    public abstract String getName();

    /**
     * This method will return user's full name
     * @return String
     */
    public String getFullName() {
        return null;
    }

    /**
     * This method will return user's display name
     * @return String
     */
    public String getDisplayName() {
        return null;
    }

    /**
     * This method will return description for this user
     * @return String
     */
    public String getDescription() {
        return null;
    }

    /**
     * This method will set the description for this user
     *
     * @param aDescription
     */
    public void setDescription(String aDescription)  throws RuntimeException {
        // The default always throws UnsupportedOperationException, so callers must expect it
        // unless a subclass overrides.
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Return the hascode for this object
     * @return int
     */
    public int hashCode() {
        // Users with the same name in different realms share a hash code but are not equal, which
        // the hashCode contract allows.
        return getName().hashCode();
    }

    /**
     * If two user objects are the same, they should have
     * the same results from getName() and getRealm().equals()
     *
     * @param aObject Obviously another user object
     * @return boolean
     */
    public boolean equals(Object aObject) {

        if (aObject == null) {
            return false;
        }

        BaseUser   l_user = null;
        BaseRealm  l_realm = null;
        BaseRealm  l_thisRealm = null;

        if (!(aObject instanceof BaseUser))
           return false;

        l_user = (BaseUser) aObject;
        l_realm = l_user.getRealm();
        l_thisRealm = getRealm();

        // A user whose getRealm() returns null never equals any user, not even itself.
        return (getName().equals(l_user.getName()) &&
                l_thisRealm != null &&
                l_thisRealm.equals(l_realm));
    }

    /**
     * Textual repreentation of this user object
     * @return String
     */
    public String toString() {
        // getRealm() must be non-null here, or building the text throws NullPointerException.
        return new StringBuffer()
                .append(getName())
                .append(" [")
                .append(getRealm().toString())
                .append("]")
                .toString();
    }
 }
