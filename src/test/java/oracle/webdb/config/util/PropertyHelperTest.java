/*
 * Checks PropertyHelper's static parsing helpers for configuration text. They split a line into a
 * name and a value on whitespace or on a given delimiter, and a quoted name may hold the
 * delimiter. Other helpers split a delimited list of pairs into parallel lists, parse integers,
 * strip quotes, and add quotes when text needs them.
 */
package oracle.webdb.config.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.webdb.log.NullLogger;

import org.junit.jupiter.api.Test;

public class PropertyHelperTest
{
    /**
     * The helpers take a logger to report problems; none are expected here.
     */
    private static final NullLogger LOG = new NullLogger();

    @Test
    void splitsNameAndValue()
    {
        // The default delimiter is whitespace: leading and trailing spaces and the run of spaces
        // between the parts are dropped.
        assertEquals("PlsqlCacheEnable", PropertyHelper.getNameValueName(LOG, "  PlsqlCacheEnable   On "));
        assertEquals("On", PropertyHelper.getNameValueValue(LOG, "  PlsqlCacheEnable   On "));
        assertEquals("name", PropertyHelper.getNameValueName(LOG, "=", "name = a b"));
        // With "=" the value keeps its inner space: "name = a b" gives "a b", trimmed.
        assertEquals("a b", PropertyHelper.getNameValueValue(LOG, "=", "name = a b"));
        assertEquals("alone", PropertyHelper.getNameValueName(LOG, "alone"));
        // A line with no delimiter is all name, and its value is the empty string, not null.
        assertEquals("", PropertyHelper.getNameValueValue(LOG, "alone"));
        // Nothing after the delimiter also gives the empty string.
        assertEquals("", PropertyHelper.getNameValueValue(LOG, "=", "name="));
    }

    @Test
    void quotedNamesMayHoldTheDelimiter()
    {
        // The quoted name keeps its quotes and its inner space; the split happens after the
        // closing quote.
        assertEquals("\"my name\"", PropertyHelper.getNameValueName(LOG, "\"my name\" value"));
        assertEquals("value", PropertyHelper.getNameValueValue(LOG, "\"my name\" value"));
        // Inside single quotes "=" is not a delimiter: the name is "'a=b'" and the value is "c".
        assertEquals("'a=b'", PropertyHelper.getNameValueName(LOG, "=", "'a=b'=c"));
        assertEquals("c", PropertyHelper.getNameValueValue(LOG, "=", "'a=b'=c"));
    }

    @Test
    void namesAndValuesOfDelimitedPairs()
    {
        List names = new ArrayList();
        List values = new ArrayList();
        // Returns the pair count, 3. With true, each name keeps the delimiter when one is present
        // ("a=", "c="), and "b" without a delimiter stays "b". A missing value and the empty value
        // after "c=" both become null.
        assertEquals(3, PropertyHelper.getNamesAndValues(names, values, "=", ";", "a=1;b;c=", true));
        assertEquals(Arrays.asList("a=", "b", "c="), names);
        assertEquals(Arrays.asList("1", null, null), values);

        names.clear();
        values.clear();
        // With false, names and values are trimmed without the delimiter: " a = 1 " gives "a" and
        // "1"; the empty value after "c=" is still null.
        assertEquals(2, PropertyHelper.getNamesAndValues(names, values, "=", ";", " a = 1 ; c=", false));
        assertEquals(Arrays.asList("a", "c"), names);
        assertEquals(Arrays.asList("1", null), values);
    }

    @Test
    void integersAndQuotes()
    {
        assertEquals(Integer.valueOf(42), PropertyHelper.getInteger(LOG, "42"));
        // Null input gives null rather than an exception.
        assertNull(PropertyHelper.getInteger(LOG, null));

        // Surrounding spaces are trimmed, then one pair of double or single quotes is removed.
        assertEquals("a b", PropertyHelper.trimQuotes(" \"a b\" "));
        assertEquals("a b", PropertyHelper.trimQuotes("'a b'"));
        assertEquals("ab", PropertyHelper.trimQuotes("ab"));

        // Spaces inside the trimmed text make quotes necessary; outer spaces alone do not.
        assertTrue(PropertyHelper.requiresQuotes(" a b "));
        assertFalse(PropertyHelper.requiresQuotes(" ab "));
        // The text is trimmed and wrapped in double quotes only when needed; null passes through
        // as null.
        assertEquals("\"a b\"", PropertyHelper.quoteIfRequired(" a b "));
        assertEquals("ab", PropertyHelper.quoteIfRequired(" ab "));
        assertNull(PropertyHelper.quoteIfRequired(null));
        assertEquals("\"ab\"", PropertyHelper.quoteIfNotAlready("ab"));
        // Text already in double quotes is not quoted again.
        assertEquals("\"ab\"", PropertyHelper.quoteIfNotAlready("\"ab\""));
        // Blank text becomes the empty string, not a pair of quotes.
        assertEquals("", PropertyHelper.quoteIfNotAlready("  "));

        // Opening quote at 0, closing at 3, so the index just past it is 4.
        assertEquals(4, PropertyHelper.indexAfterClosingQuote("'ab' c"));
        assertEquals(4, PropertyHelper.indexAfterClosingQuote("\"ab\" c"));
        // -1 when the text does not start with a quote, or has no closing quote, as with "a".
        assertEquals(-1, PropertyHelper.indexAfterClosingQuote("ab c"));
        assertEquals(-1, PropertyHelper.indexAfterClosingQuote("a"));
    }
}
