package oracle.portal.utils;

import java.util.Locale;

/** 
 * This class contains BiDi related utility methods 
 */
public class BiDiUtils
{
    public static final String RIGHT            = "right";
    public static final String LEFT             = "left";
    /**
     * The returned text is meant to be placed inside an HTML tag, e.g. <html DIR="RTL">.
     */
    public static final String BIDI_DIR_ATTRIBUTE = "DIR=\"RTL\"";
    public static final String NO_DIR_ATTRIBUTE  = "DIR=\"LTR\"";
    public static final String ARABIC           = "ar";
    /**
     * Locale.getLanguage() has reported Hebrew as the legacy code "iw" on some Java releases and
     * as "he" on others, so isBiDi accepts both.
     */
    public static final String HEBREW           = "iw";
    
    /**
     * Determines whether a locale is a right to left language locale
     * @param aLocale the locale to check
     * @returns true if the language is right to left false otherwise
     */
    public static boolean isBiDi(Locale aLocale)
    {
        // A null locale throws NullPointerException here.
        return (BiDiUtils.isBiDi(aLocale.getLanguage()));
    }

    /**
     * Determines whether a language is right to left
     * @param aLanguage the language to check
     * @returns true if the language is right to left false otherwise
     */
    public static boolean isBiDi(String aLanguage)
    {
        // The match is exact and case-sensitive. It expects the bare lowercase language code as
        // getLanguage() returns it, so "AR" or "ar_SA" are not treated as right to left. A null
        // language throws.
        if (aLanguage.equals(HEBREW) || aLanguage.equals("he") || aLanguage.equals(ARABIC))
        {
            return true;
        }
        return false;
    }

    /**
     * Gets the HTML/JSP specific right to left marker string for a given locale
     * @param aLocale locale to use for getting the direction string 
     * @return string to put in a html element for right to left based on the current locale
     */
    public static String getDirAttribute(Locale aLocale)
    {
        return BiDiUtils.getDirAttribute(aLocale.getLanguage());
    }

    /**
     * Gets the HTML/JSP specific right to left marker string  for a given locale.
     * @param aLanguage language to use for getting the direction string 
     * @return the string to put in a html element for right to left based on the current language
     */
    public static String getDirAttribute(String aLanguage)
    {
        if (BiDiUtils.isBiDi(aLanguage))
        {
            return BIDI_DIR_ATTRIBUTE;
        }
        return NO_DIR_ATTRIBUTE;
    }

    /**
     * Based on a locale and an alignment, determines the actual
     * alignment that should be used. If the language is left to
     * right, then the passed in alignment is used, if right to left then
     * the opposite of the passed in alignment is used. Supported alignments
     * are right and left.
     * @param aLocale locale to use for getting the direction alignment
     * @param anAlignment a left or right alignment
     * @return the alignment to use for the locale
     */
    public static String getAlignment(Locale aLocale, String anAlignment)
    {
        return BiDiUtils.getAlignment(aLocale.getLanguage(), anAlignment);
    }
    
    /**
     * Based on a language and an alignment, determines the actual
     * alignment that should be used. If the language is left to
     * right, then the passed in alignment is used, if right to left then
     * the opposite of the passed in alignment is used. Supported alignments
     * are right and left.
     * @param aLanguage language  to use for getting the direction alignment
     * @param anAlignment a left or right alignment
     * @return the alignment to use for the language
     */
    public static String getAlignment(String aLanguage, String anAlignment)
    {
        // Only the exact string "left" counts as left; any other value is handled as right. For
        // example, ("ar", "center") returns "left". A null alignment throws.
        if (anAlignment.equals(LEFT))
        {
            if (BiDiUtils.isBiDi(aLanguage))
            {
                return RIGHT;
            }
            return LEFT;
        }
        if (BiDiUtils.isBiDi(aLanguage))
        {
            return LEFT;
        }
        return RIGHT;
    }

}
