package oracle.webdb.config.util;

import java.text.MessageFormat;
import java.util.List;
import java.util.StringTokenizer;

import oracle.portal.log.Logger;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * This class implements a bunch of helper methods for WebDB configuration.
 */
public class PropertyHelper
{
    /** Default value for property values */
    private static final String    DEFAULT_VALUE                = "";

    /** Separator for name=value pairs */
    private static final String    DEFAULT_DELIMITER            = " ";

    /** Single quote character */
    private static final char      SINGLE_QUOTE                 = 0x27;
    private static final String    SINGLE_QUOTE_STRING          = new String(new char[]{SINGLE_QUOTE});

    /** Double quote character */
    private static final char      DOUBLE_QUOTE                 = 0x22;
    private static final String    DOUBLE_QUOTE_STRING          = new String(new char[]{DOUBLE_QUOTE});

    /** Space character */
    private static final char      SPACE                        = 0x20;

    /** The cursor for the substring if name is not found */
    private static final int       NOT_FOUND_INDEX              = -1;

    /** Tracing for name=value pairs implemented methods */
    private static final String    METHOD_RESULT_WAS_VALUE      = "The result of method {0} was: {1}";

    /** Tracing for a value that could not be converted */
    private static final String    COULD_NOT_CONVERT    = "The value: {0} could not be converted";

    /** Trace the result of a getNameValueName call */
    private static final String    GET_NAME_VALUE_NAME_SIG = "PropertyHelper.getNameValueName(Logger, String, String)";

    /** Trace the result of a getNameValueValue call */
    private static final String    GET_NAME_VALUE_VALUE_SIG = "PropertyHelper.getNameValueValue(String, String)";

    /**
     * Private null constructor.
     */
    private PropertyHelper()
    {
    }

    /**
     * Parses the name from a name=value or name pair.
     * The returned name is trimmed.
     *
     * @param pLogger A shared logger instance.
     * @param pNameValue The string containing name=value pair or only the name.
     * @return The name
     */
    public static final String getNameValueName(Logger pLogger, String pNameValue)
    {
        // Uses a single space as the delimiter, so "name value" splits but "name=value" comes back
        // whole as the name.
        return getNameValueName(pLogger, DEFAULT_DELIMITER, pNameValue);
    }

    /**
     * Parses the name from a name=value or name pair.
     * The returned name is trimmed.
     *
     * @param pLogger A shared logger instance.
     * @param pDelimiter The delimiter seperating name from value.
     * @param pNameValue The string containing name=value pair or only the name.
     * @return The name, possibly quoted.
     */
    public static final String getNameValueName(Logger pLogger, String pDelimiter, String pNameValue)
    {
        // Neither pLogger nor pNameValue is checked for null. Offsets below refer to this trimmed
        // string, which is also what indexAfterClosingQuote receives.
        String name = pNameValue.trim();
        // A leading quote wins over the delimiter: for 'a b' c the index after the closing quote
        // is 5, so the name is 'a b' with its quotes, even when the delimiter occurs inside them.
        int equalIndex = indexAfterClosingQuote(name);
        // Only an unquoted name falls back to the first delimiter; with no delimiter the whole
        // trimmed string is the name.
        if (equalIndex == NOT_FOUND_INDEX)
            equalIndex = name.indexOf(pDelimiter);

        if (equalIndex != NOT_FOUND_INDEX)
            name = name.substring(0, equalIndex).trim();

        // Guarded so the trace text is formatted only when debug is on; NullLogger always skips
        // it.
        if (pLogger.isDebugEnabled())
        {
            String[] arguments = {GET_NAME_VALUE_NAME_SIG, name};
            pLogger.debug(MessageFormat.format(METHOD_RESULT_WAS_VALUE, arguments));
        }

        return name;
    }

    /**
     * Parses the value from a name=value or name pair
     * The returned value is trimmed.
     *
     * @param pLogger A shared logger instance.
     * @param pNameValue The string containing name=value pair or only the name.
     * @return the value or an empty string if no value found
     */
    public static final String getNameValueValue(Logger pLogger, String pNameValue)
    {
        // Same single-space default as getNameValueName.
        return getNameValueValue(pLogger, DEFAULT_DELIMITER, pNameValue);
    }

    /**
     * Parses the value from a name=value or name pair
     * The returned value is trimmed.
     *
     * @param pLogger A shared logger instance.
     * @param pDelimiter The delimiter seperating name from value.
     * @param pNameValue The string containing name=value pair or only the name.
     * @return the value or an empty string if no value found
     */
    public static final String getNameValueValue(Logger pLogger, String pDelimiter, String pNameValue)
    {
        String value = DEFAULT_VALUE;
        String name = pNameValue.trim();
        // The search starts after a closing quote so a delimiter inside a quoted name cannot split
        // it: for "x y" z the search starts at 5 and the value is z.
        int startingIndex = indexAfterClosingQuote(name);
        if (startingIndex == NOT_FOUND_INDEX)
            startingIndex = 0;
        // Only the first delimiter after the name counts; everything after it, later delimiters
        // included, belongs to the value.
        int equalIndex = name.indexOf(pDelimiter, startingIndex);
        if (equalIndex != NOT_FOUND_INDEX)
        {
            // A delimiter at the very end leaves the empty default value, as does input with no
            // delimiter.
            if (equalIndex + pDelimiter.length() < name.length())
                value = name.substring(equalIndex+pDelimiter.length()).trim();
        }

        if (pLogger.isDebugEnabled())
        {
            String[] arguments = {GET_NAME_VALUE_VALUE_SIG, value};
            pLogger.debug(MessageFormat.format(METHOD_RESULT_WAS_VALUE, arguments));
        }

        return value;
    }

    /**
     * Creates a Integer object for an input String.
     * If no valid String, then return null
     *
     * @param pLogger A shared logger instance.
     * @param pValue A string to be converted to an Integer
     * @return an Integer or null if value cannot be parsed.
     */
    public static final Integer getInteger(Logger pLogger, String pValue)
    {
        // Null input returns null without logging; only a parse failure is logged.
        Integer result = null;
        if (pValue != null)
        {
             try
             {
                // Accepts an optional sign and decimal digits only. Surrounding blanks, or values
                // beyond the int range such as 2147483648, throw and yield null.
                result = new Integer (pValue);
             }
             catch (NumberFormatException e)
             {
                String[] arguments = {pValue};
                pLogger.warning(MessageFormat.format(COULD_NOT_CONVERT, arguments), e);
             }
        }
        return result;
    }


    /**
     * Retrieves the names and values from a string of delimited name/value pairs.
     * Names and values are pushed onto the provided lists. The input parameters
     * are assumed to be valid; no checking on those parameters is done
     * in this method.
     *
     * @param pNames will have order preserved set of names appended to its end.
     * @param pValues will have order preserved set of values appended to its end.
     * @param pNameValueDelimiter Delimiter string that separates name from value.
     * @param pPairDelimiter Delimiter string that separates pairs from each other.
     * @param pNameValueString Input string containing delimited NameValue pairs.
     * @param pIncludeNoEqual whether the name-value delimiter is kept at the end of each name.
     * @return the number of names added to the provided Lists.
     */
    public static int getNamesAndValues(List pNames, List pValues,
                                        String pNameValueDelimiter, String pPairDelimiter,
                                        String pNameValueString,
                                        boolean pIncludeNoEqual)
    {
        //Break into name value pairs
        StringTokenizer pairToker = new StringTokenizer (pNameValueString, pPairDelimiter);
        // Each counted pair adds exactly one entry to pNames and one to pValues, so entries at
        // equal indices stay matched.
        int numNames = 0;

        //For each name value pair, add the name and value to the lists
        while (pairToker.hasMoreTokens ())
        {
            // StringTokenizer treats pPairDelimiter as a set of single characters and skips empty
            // tokens, so repeated delimiters never produce empty pairs.
            String nameValue = pairToker.nextToken().trim();

            // A pair that is blank or made only of delimiters yields no token, and it is neither
            // added nor counted.
            StringTokenizer nameValToker = new StringTokenizer(nameValue,
                                                               pNameValueDelimiter);
            if (nameValToker.hasMoreTokens())
            {
                SimpleStringBuffer hybridValue = new SimpleStringBuffer(10);
                // Only the first two tokens are used: with "=" as delimiter, a=b=c gives name a
                // and value b, and c is dropped.
                String name = nameValToker.nextToken().trim();
                hybridValue.append(name);

                String value = null;
                if (nameValToker.hasMoreTokens ())
                {
                    // The whole delimiter string is appended, so ABC=xyz gives the name ABC= when
                    // pIncludeNoEqual is true.
                    if (pIncludeNoEqual)
                        hybridValue.append(pNameValueDelimiter);
                    value = nameValToker.nextToken().trim();
                    pValues.add(value);
                }
                else
                {
                    // A null value marks a name without a value and keeps both lists the same
                    // length.
                    pValues.add(null);
                    //check if this name value string looks like ABC=
                    //if pIncludeNoEqual is true then put nameValueDelimiter at end
                    //ie. the hybridValue should be ABC=
                    if (pIncludeNoEqual && nameValue.endsWith(pNameValueDelimiter))
                        hybridValue.append(pNameValueDelimiter);
                }

                pNames.add(hybridValue.toString());
                numNames++;
            }
        }
        return numNames;
    }

    /**
     * Gets a string that has it quotes removed. One leading and one trailing quote
     * will be removed. If either of the quote types ' or " are found they
     * will be removed.
     * @param pInputStr
     * @return String that has its quotes removed.
     */
    public static final String trimQuotes(String pInputStr)
    {
        // pInputStr must not be null. The leading and trailing quotes are removed independently
        // and need not match: 'abc" becomes abc.
        String tempParam = pInputStr.trim();
        if (tempParam.length() == 0)
            return tempParam;

        char firstChar = tempParam.charAt(0);
        if (firstChar == SINGLE_QUOTE || firstChar == DOUBLE_QUOTE)
            tempParam = tempParam.substring(1);

        int lastIndex = tempParam.length()-1;
        // A lone quote leaves an empty string here; SPACE stands in as a non-quote so charAt(-1)
        // is never reached.
        char lastChar = (lastIndex < 0) ? SPACE : tempParam.charAt(lastIndex);
        if (lastChar == SINGLE_QUOTE || lastChar == DOUBLE_QUOTE)
            tempParam = tempParam.substring(0, lastIndex);

        return tempParam;
    }

    /**
     * Determines if the input parameter string requires quotes.  Quotes are
     * required if this parameter contains spaces.
     *
     * @param pParameter
     * @return boolean
     */
    public static final boolean requiresQuotes(String pParameter)
    {
        // Only the space character counts, not tabs or other whitespace, and the trim means
        // leading or trailing spaces do not count either.
        String trimmedString = pParameter.trim();

        // If the string contains a space then we should quote it
        if (trimmedString.indexOf(SPACE) != NOT_FOUND_INDEX)
            return true;

        // No quotes are needed
        return false;
    }

    /**
     * Determines if input parameter string requires quotes and whether it is
     * already quoted.  Quotes are required if this parameter contains spaces.
     *
     * @param pParameter
     * @return String quoted string
     */
    public static final String quoteIfRequired(String pParameter)
    {
        // Null passes through. Otherwise the result is always trimmed, and a single-quoted value
        // with spaces still gets double quotes: 'a b' becomes "'a b'".
        String result = pParameter;
        if (result != null)
        {
            result = result.trim();

            // If the string contains a space then we should quote it
            if (requiresQuotes(result))
                result = quoteIfNotAlready(result);
        }
        return result;
    }

    /**
     * Determines if a string is already quoted, and if not encloses the string in quotes (").
     * A well quoted string begins and ends with a quote (") character.
     * The string is returned unchanged if it is null or has length zero.
     *
     * @param pParameter
     * @return String quoted string
     */
    public static final String quoteIfNotAlready(String pParameter)
    {
        String result = pParameter;
        if (result != null)
        {
            result = result.trim();
            final int length = result.length();

            if (length > 0)
            {
                // Note that a String of length 1 is considered quoted.

                // The string is not empty, determine whether it is quoted
                SimpleStringBuffer buf = new SimpleStringBuffer(30);
                // Each end is checked on its own, so "abc becomes "abc" and abc" becomes "abc". A
                // lone " counts as both ends and is returned unchanged.
                if (result.charAt(0) != DOUBLE_QUOTE)
                    buf.append(DOUBLE_QUOTE);

                buf.append(result);
                if (buf.charAt(buf.length()-1) != DOUBLE_QUOTE)
                    buf.append(DOUBLE_QUOTE);

                result = buf.toString();
            }
        }

        return result;
    }

    /**
     * Returns the matching closing quote index.
     *
     * This methods returns the first occurence of the matching quote
     * ' or " after the first opening character.
     *
     * @param pParameter
     * @return index of the closing quote (+1) if there is one.
     */
    public static final int indexAfterClosingQuote(String pParameter)
    {
        int result = NOT_FOUND_INDEX;
        int length = pParameter.length();
        // The returned index refers to the trimmed string; callers here pass an already trimmed
        // value so the two agree.
        if ( length >= 2)
        {
            pParameter = pParameter.trim();
            if (pParameter.startsWith(SINGLE_QUOTE_STRING))
                result = pParameter.indexOf(SINGLE_QUOTE, SINGLE_QUOTE_STRING.length()) + SINGLE_QUOTE_STRING.length();
            else if (pParameter.startsWith(DOUBLE_QUOTE_STRING))
                result = pParameter.indexOf(DOUBLE_QUOTE, DOUBLE_QUOTE_STRING.length()) + DOUBLE_QUOTE_STRING.length();
            // With no closing quote, indexOf gives -1, which becomes 0 after adding 1, so 0 is
            // mapped back to not found.
            if (result == 0)
                result = NOT_FOUND_INDEX;
        }

        return result;
    }
}
