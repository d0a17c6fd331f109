/*
 * Checks HeaderMap, which maps HTTP header names to lists of values and looks names up regardless
 * of case while keeping the spelling first used. add appends a value under an existing name, put
 * replaces all values and returns the previous first value, get gives the first value, and getList
 * gives all of them or an empty list. Iteration and getHeaderNames follow the order in which names
 * were first added, and setValue on an entry writes through to the map. Each operation checked
 * refuses a null name or value with NullPointerException.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class HeaderMapTest
{
    @Test
    void headersKeepSeveralValuesInAnyCase()
    {
        HeaderMap headers = new HeaderMap();
        headers.add("Accept", "text/html");
        // "ACCEPT" joins the existing "Accept" entry instead of making a second one, so size is 2
        // (Accept and Host).
        headers.add("ACCEPT", "text/plain");
        headers.put("Host", "h");

        assertEquals("text/html", headers.get("accept"));
        assertEquals(Arrays.asList("text/html", "text/plain"), headers.getList("Accept"));
        assertTrue(headers.getList("Cookie").isEmpty());
        assertTrue(headers.containsKey("HOST"));
        assertEquals(2, headers.size());
        // put returns the old first value "text/html" and drops "text/plain" as well.
        assertEquals("text/html", headers.put("accept", "*/*"));
        assertEquals(Arrays.asList("*/*"), headers.getList("Accept"));
        // The names keep the spelling "Accept" that was first used, even after calls made with
        // "accept".
        assertEquals(Arrays.asList("Accept", "Host"), headers.getHeaderNames());

        assertEquals("*/*", headers.remove("ACCEPT"));
        // A second remove finds nothing and returns null.
        assertNull(headers.remove("Accept"));
        assertEquals(Arrays.asList("Host"), headers.getHeaderNames());
        assertNull(headers.get("Accept"));
    }

    @Test
    void entriesFollowTheOrderFirstAdded()
    {
        Map source = new LinkedHashMap();
        source.put("Zeta", "1");
        source.put("Alpha", "2");
        HeaderMap headers = new HeaderMap(source);
        // "zeta" appends "3" to the existing "Zeta" entry, which stays first and still reports "1"
        // as its value.
        headers.add("zeta", "3");

        Iterator entries = headers.entrySet().iterator();
        Map.Entry first = (Map.Entry)entries.next();
        assertEquals("Zeta", first.getKey());
        assertEquals("1", first.getValue());
        assertEquals("Alpha", ((Map.Entry)entries.next()).getKey());
        assertFalse(entries.hasNext());

        assertTrue(headers.entrySet().contains(first));
        // setValue replaces the whole list with the single new value and returns the old first
        // value.
        assertEquals("1", first.setValue("9"));
        assertEquals(Arrays.asList("9"), headers.getList("ZETA"));
        assertEquals(headers, new HeaderMap(headers));

        Iterator removing = headers.entrySet().iterator();
        // Calling remove before next throws IllegalStateException, as java.util iterators do.
        assertThrows(IllegalStateException.class, removing::remove);
        removing.next();
        // Removing the first entry, Zeta, leaves only Alpha.
        removing.remove();
        assertEquals(Arrays.asList("Alpha"), headers.getHeaderNames());
        headers.clear();
        assertTrue(headers.isEmpty());
    }

    @Test
    void nullKeysAndValuesAreRefused()
    {
        HeaderMap headers = new HeaderMap();
        assertThrows(NullPointerException.class, () -> headers.get(null));
        assertThrows(NullPointerException.class, () -> headers.getList(null));
        assertThrows(NullPointerException.class, () -> headers.put(null, "v"));
        assertThrows(NullPointerException.class, () -> headers.put("k", null));
        assertThrows(NullPointerException.class, () -> headers.add(null, "v"));
        assertThrows(NullPointerException.class, () -> headers.add("k", null));
        assertThrows(NullPointerException.class, () -> headers.remove(null));
        assertThrows(NullPointerException.class, () -> headers.containsKey(null));
    }
}
