/*
 * Checks BiDiUtils' right-to-left detection for Arabic and Hebrew, given either a Locale or a
 * language code, and the HTML direction attribute and the mirrored alignment derived from it.
 */
package oracle.portal.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

public class BiDiUtilsTest
{
    @Test
    void arabicAndHebrewAreRightToLeft()
    {
        assertTrue(BiDiUtils.isBiDi(new Locale("ar", "EG")));
        assertTrue(BiDiUtils.isBiDi(new Locale("he", "IL")));
        // Both the old "iw" and the new "he" codes for Hebrew are recognised, whether given as a
        // Locale or as a String.
        assertTrue(BiDiUtils.isBiDi(new Locale("iw")));
        assertTrue(BiDiUtils.isBiDi("iw"));
        assertTrue(BiDiUtils.isBiDi("he"));
        assertFalse(BiDiUtils.isBiDi(Locale.ENGLISH));
        assertFalse(BiDiUtils.isBiDi("en"));
    }

    @Test
    void dirAttributeAndAlignmentFollowTheDirection()
    {
        assertEquals("DIR=\"RTL\"", BiDiUtils.getDirAttribute(new Locale("he")));
        assertEquals("DIR=\"LTR\"", BiDiUtils.getDirAttribute(Locale.US));
        // For a right-to-left locale the requested side is swapped; for a left-to-right one it
        // comes back unchanged.
        assertEquals("right", BiDiUtils.getAlignment(new Locale("ar"), "left"));
        assertEquals("left", BiDiUtils.getAlignment(new Locale("he"), "right"));
        assertEquals("left", BiDiUtils.getAlignment(Locale.US, "left"));
        // The String overload takes a bare language code.
        assertEquals("right", BiDiUtils.getAlignment("en", "right"));
    }
}
