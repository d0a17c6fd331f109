/*
 * Defines the smallest Realm and User subclasses of BaseRealm and BaseUser, which supply only
 * names and a realm, and checks the equality, hashing, toString and read-only behaviour that the
 * base classes add on top. Users are equal only when both their names and their realms match, and
 * realms compare by name alone. Both kinds of object hash as their name string.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class BaseUserTest
{
    /** The caller's realm. */
    static class Realm extends BaseRealm
    {
        private final String mName;

        Realm(String name)
        {
            mName = name;
        }

        public String getName()
        {
            return mName;
        }
    }

    /** The caller's user. */
    static class User extends BaseUser
    {
        private final String mName;
        private final BaseRealm mRealm;

        User(String name, BaseRealm realm)
        {
            mName = name;
            mRealm = realm;
        }

        public String getName()
        {
            return mName;
        }

        public BaseRealm getRealm()
        {
            return mRealm;
        }
    }

    @Test
    void usersAreEqualWhenNamesAndRealmsAre()
    {
        User scott = new User("scott", new Realm("portal"));
        assertEquals(scott, new User("scott", new Realm("portal")));
        assertNotEquals(scott, new User("scott", new Realm("ldap")));
        assertNotEquals(scott, new User("adams", new Realm("portal")));
        // A null realm makes two otherwise identical users unequal, so equals does not count two
        // null realms as a match.
        assertNotEquals(new User("scott", null), new User("scott", null));
        assertNotEquals(scott, "scott");
        assertNotEquals(scott, null);
        // toString joins the user's name and the realm's name, with the realm in brackets.
        assertEquals("scott [portal]", scott.toString());
        // The hash is the name's alone, so the same name in different realms shares a hash while
        // the users stay unequal.
        assertEquals("scott".hashCode(), scott.hashCode());
    }

    @Test
    void realmsCompareByName()
    {
        Realm portal = new Realm("portal");
        assertEquals(portal, new Realm("portal"));
        assertNotEquals(portal, new Realm("ldap"));
        assertNotEquals(portal, "portal");
        assertEquals("portal", portal.toString());
        assertEquals("portal".hashCode(), portal.hashCode());
        // A realm answers null for any property it does not hold.
        assertNull(portal.getProperty("any"));
    }

    @Test
    void propertiesAndDescriptionsCannotBeSet()
    {
        // Only the general Exception type is required from setProperty, while setDescription must
        // throw UnsupportedOperationException specifically.
        assertThrows(Exception.class, () -> new Realm("portal").setProperty("a", "b"));
        assertThrows(UnsupportedOperationException.class,
            () -> new User("scott", new Realm("portal")).setDescription("admin"));
    }
}
