/*
 * Exercises EnvLookup against the JNDI environment under java:comp/env/oracle/portal, using
 * MapContextFactory as the initial context factory. Provider settings live under provider/<name>/
 * and global ones under provider/global/. When a name is not found there, lookup falls back to the
 * older places, <name>/ and the root. The tests also list the direct bindings of one provider and
 * of global.
 */
package oracle.portal.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class EnvLookupTest
{
    @BeforeAll
    static void bindEnvironment()
    {
        // InitialContext reads this property when it is created, so it must be set before any
        // EnvLookup runs.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MapContextFactory.class.getName());
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/provider/sample/definition", "sample.xml");
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/provider/sample/autoReload", Boolean.TRUE);
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/provider/global/sharedKey", "1234567890");
        // Bound only at the old place, with no provider/sample/showTestPage, so only the fallback
        // can find it.
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/sample/showTestPage", "true");
        // A different value at the old global place shows that the provider/global one is
        // preferred when both exist.
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/sharedKey", "old-key");
        MapContextFactory.BINDINGS.put("java:comp/env/oracle/portal/rootDirectory", "/tmp/prefs");
    }

    @AfterAll
    static void unbind()
    {
        // Cleared so other test classes do not pick up this factory or these names.
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        MapContextFactory.BINDINGS.clear();
    }

    @Test
    void looksUpProviderAndGlobalVariables() throws NamingException
    {
        EnvLookup env = new EnvLookup();
        assertEquals("sample.xml", env.lookup(EnvLookup.PROVIDER_DEFINITION, "sample"));
        // HMAC_SHARED_KEY is a global variable, so no provider name is passed.
        assertEquals("1234567890", env.lookup(EnvLookup.HMAC_SHARED_KEY));
    }

    @Test
    void fallsBackToTheOldLocation() throws NamingException
    {
        EnvLookup env = new EnvLookup();
        // Found only through the fallback, and returned as the bound String, not as a Boolean.
        assertEquals("true", env.lookup(EnvLookup.TEST_PAGE_FLAG, "sample"));
        assertEquals("/tmp/prefs", env.lookup(EnvLookup.FILE_PREF_STORE_LOCATION));
        // A variable bound in no location ends in a NamingException rather than null.
        assertThrows(NamingException.class, () -> env.lookup(EnvLookup.LOAD_ALL_PROVIDERS, "sample"));
    }

    @Test
    void listsTheBindingsOfAProviderAndOfGlobal() throws NamingException
    {
        EnvLookup env = new EnvLookup();
        // Only the direct children of provider/sample are listed, keyed by their short names.
        TreeMap provider = names(env.listProviderVariables("sample"));
        assertEquals("sample.xml", provider.get("definition"));
        assertEquals(Boolean.TRUE, provider.get("autoReload"));
        // Exactly two, so nothing from provider/global or the old places leaks in.
        assertEquals(2, provider.size());
        assertEquals("1234567890", names(env.listGlobalVariables()).get("sharedKey"));
    }

    /**
     * Drains the enumeration into a map from short name to bound object.
     */
    private static TreeMap names(NamingEnumeration bindings) throws NamingException
    {
        TreeMap names = new TreeMap();
        while (bindings.hasMore())
        {
            Binding binding = (Binding)bindings.next();
            names.put(binding.getName(), binding.getObject());
        }
        return names;
    }
}
