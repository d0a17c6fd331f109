/*
 * Checks that TextUtils formats a bundle message with arguments or returns the raw pattern without
 * them. It also checks that globalReplace replaces every occurrence, including at both ends, and
 * leaves the text unchanged when nothing matches or the search string is empty.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

public class TextUtilsTest
{
    @Test
    void formatsBundleMessages()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.portal.TestMessages", Locale.ROOT);
        assertEquals("Cannot open cache.conf", TextUtils.getString(bundle, "E1", new Object[]{"cache.conf"}));
        // Without arguments the {0} placeholder is left as it is.
        assertEquals("Cannot open {0}", TextUtils.getString(bundle, "E1"));
    }

    @Test
    void globalReplaceReplacesEveryOccurrence()
    {
        assertEquals("a::b::c", TextUtils.globalReplace("a.b.c", ".", "::"));
        assertEquals("::a::", TextUtils.globalReplace(".a.", ".", "::"));
        assertEquals("abc", TextUtils.globalReplace("abc", ".", "::"));
        // An empty search string returns the input unchanged instead of inserting the replacement
        // anywhere.
        assertEquals("a.b", TextUtils.globalReplace("a.b", "", "::"));
    }
}
