package oracle.webdb.utils;

import oracle.portal.utils.NameValue;

/**
 * Static class used as a place-holder for common WebDB constants and
 * methods used across servlets that interact with WebCache
 *
 **/
public class WebCacheUtils
{
    public static final String ORACLE_CACHE_KEY_USER = "X-ORACLE-CACHE-USER";

    public static final String ORACLE_CACHE_KEY_SUBID = "X-ORACLE-CACHE-SUBID";

    public static final String ORACLE_CACHE_KEY_AUTH = "X-ORACLE-CACHE-AUTH";

    public static final String ORACLE_CACHE_KEY_DEVICE = "X-ORACLE-CACHE-DEVICE";

    public static final String ORACLE_CACHE_KEY_LANG = "X-ORACLE-CACHE-LANG";

    public static final String ORACLE_CACHE_KEY_ENCRYPT = "X-ORACLE-CACHE-ENCRYPT";

    public static final String ORACLE_CACHE_VALUE_PUBLIC_USER = "PUBLIC";

    public static final String ORACLE_CACHE_VALUE_PUBLIC_AUTH = "0";

    // Some general buffer sizes for tag generation
    private static final int    LARGE_BUFFER_SIZE          =  600;

    private static final int    MEDIUM_BUFFER_SIZE         =  100;

    private static final int    SMALL_BUFFER_SIZE          =   30;


    // Strings needed by ESI generation code.
    private static final String EMPTY_STRING               =   "";
    private static final String NEWLINE                    =   "\n";
    private static final String DOUBLE_QUOTE               =   "\"";
    private static final String WHITE_SPACE                =   " ";
    private static final String EQUALS                     =   "=";
    private static final String PLUS                       =   "+";
    private static final String COLON                      =   ":";
    private static final String COMMA                      =   ",";
    public static final String COMMA_WHITE_SPACE           =   ", ";
    private static final String OPEN_PAREN                 =   "(";
    private static final String CLOSE_PAREN                =   ")";
    private static final String NAME                       =   "name";

    private static final String START_TAG                  =   "<";
    private static final String SIMPLE_END_TAG             =   ">\n";
    private static final String COMPLEX_END_TAG            =   "/>\n";

    private static final String ESI_TAG                    =   "esi:";

    public static final String  CONTENT_ESI                =   "ESI";
    private static final String DOUBLE_QUOTE_AND_WHITE_SPACE = "\" ";

    /**
     * Opening include and environment tags lack the closing '>' because attributes follow. The
     * try, attempt and except tags already end in ">\n".
     */
    private static final String INCLUDE_START_TAG          =   START_TAG + ESI_TAG + "include";
    private static final String INCLUDE_END_TAG            =   START_TAG + "/" + ESI_TAG + "include" + SIMPLE_END_TAG;

    private static final String INCLUDE_ONERROR_CONTINUE   =   "onerror=\"continue\"";
    private static final String INCLUDE_REQUEST_METHOD     =   "method";
    private static final String INCLUDE_TIMEOUT            =   "timeout";

    private static final String ENVIRONMENT_START_TAG      =   START_TAG + ESI_TAG + "environment";
    private static final String ENVIRONMENT_END_TAG        =   START_TAG + "/" + ESI_TAG + "environment" + SIMPLE_END_TAG;

    private static final String TRY_START_TAG              =   START_TAG + ESI_TAG + "try" + SIMPLE_END_TAG;
    private static final String TRY_END_TAG                =   START_TAG + "/" + ESI_TAG + "try" + SIMPLE_END_TAG;

    private static final String ATTEMPT_START_TAG          =   START_TAG + ESI_TAG + "attempt" + SIMPLE_END_TAG;
    private static final String ATTEMPT_END_TAG            =   START_TAG + "/" + ESI_TAG + "attempt" + SIMPLE_END_TAG;

    private static final String EXCEPT_START_TAG           =   START_TAG + ESI_TAG + "except" + SIMPLE_END_TAG;
    private static final String EXCEPT_END_TAG             =   START_TAG + "/" + ESI_TAG + "except" + SIMPLE_END_TAG;

    private static final String SOURCE_ATTRIBUTE           =   "src";

    private static final String REQUEST_BODY_PREFIX        =   START_TAG + ESI_TAG + "request_body value=\"";

    private static final String HEADER_ATTRIBUTE_PREFIX    =   START_TAG + ESI_TAG + "request_header name=\"";
    /**
     * Header tags are self-closing, e.g. <esi:request_header name="n" value="v"/> followed by a
     * newline.
     */
    private static final String HEADER_ATTRIBUTE_SUFFIX    =   COMPLEX_END_TAG;

    private static final String HEADER_VALUE               =   " value=\"";


    // Surrogate-Control strings and constants
    public static final String SURROGATE_CONTROL_HDR = "Surrogate-Control";

    public static final String SURROGATE_CONTROL_NO_STORE_DIR = "no-store";

    public static final String SURROGATE_CONTROL_NO_STORE_REMOTE_DIR = "no-store-remote";

    public static final String SURROGATE_CONTROL_MAX_AGE_DIR = "max-age";

    public static final String SURROGATE_CONTROL_CONTENT_DIR = "content";

    public static final String SURROGATE_CONTROL_CONTENT_ORA_ESI_11 = "ORAESI/9.0.2";

    public static final String SURROGATE_CONTROL_FORCE_FLAG = "/f";

    public static final String SURROGATE_CONTROL_FORCE_FLAG_WHITE_SPACE = "/f ";

    public static final String SURROGATE_CONTROL_FORCE_FLAG_CLOSE_PAREN = "/f)";

    public static final String SURROGATE_CONTROL_VARY_DIR = "vary=";

    public static final String SURROGATE_CONTROL_HEADERS = "headers";

    public static final String SURROGATE_CONTROL_COOKIE = "cookie";

    /**
     * Expands to content="ORAESI/9.0.2", with the quotes included.
     */
    public static final String SURROGATE_CONTROL_CONTENT_DIRECTIVE =
          SURROGATE_CONTROL_CONTENT_DIR + EQUALS +
          DOUBLE_QUOTE +
          SURROGATE_CONTROL_CONTENT_ORA_ESI_11 +
          DOUBLE_QUOTE;


    // Regular ESI strings.
    private static final String INCLUDE_PREFIX            = TRY_START_TAG + ATTEMPT_START_TAG + INCLUDE_START_TAG + WHITE_SPACE + SOURCE_ATTRIBUTE + EQUALS + DOUBLE_QUOTE;
    /**
     * This closes include and attempt, then opens except. generateESIInclude writes the error text
     * between this and TRY_SUFFIX, so these pieces must keep their order.
     */
    private static final String INCLUDE_SUFFIX            = INCLUDE_END_TAG + ATTEMPT_END_TAG + EXCEPT_START_TAG;
    private static final String TRY_SUFFIX                = EXCEPT_END_TAG + TRY_END_TAG;

    /**
     * Name of the request parameter carrying the ESI request type.
     **/
    public  static final String ESI_REQUEST_TYPE                     = "_esiReqType";

    public static final int  ESI_REQ_TYPE_NONE                     = 10;
    public static final int  ESI_REQ_TYPE_STUB                     = 1;
    public static final int  ESI_REQ_TYPE_UMD                      = 2;
    public static final int  ESI_REQ_TYPE_CONTENT                  = 3;

    /**
     * Integer concatenation yields "_esiReqType=3". It follows ESI_REQ_TYPE_CONTENT, and both
     * removal methods below match this exact text.
     */
    public static final String  ESI_REQ_TYPE_CONTENT_PARAM           = ESI_REQUEST_TYPE + EQUALS + ESI_REQ_TYPE_CONTENT;

    /**
     * Generate an ESI include tag.
     * Does not specify any attributes if none are provided.
     *
     * The returned string looks like :
     *
     *  <esi:try>
     *   <esi:attempt>
     *     <esi:include src="<srcUrl>" max-age="<max_age>" method="<method>"
     *        onerror="continue" timeout="<timeout>" >
     *       <esi:request_header name="..." value="..." />
     *       <esi:request_body value="..." />
     *     </esi:include>
     *   </esi:attempt>
     *   <esi:except>
     *     <errMsg>
     *   </esi:except>
     *</esi:try>
     *
     * @param srcUrl  - relative URL
     * @param maxAge  - max-age in seconds
     * @param offset  - time offset in seconds to apply to maxAge
     * @param method  - HTTP method -- GET or POST
     * @param body    - stringified POST body (note:  this should be null for a GET request)
     * @param onerror - typically this is true
     * @param timeout - include timeout
     * @param errMsg  - failure message
     * @param headers - a collection of HTTP headers
     *
     **/
    public static String generateESIInclude(String srcUrl, int maxAge, int offset,
                                            String method, String body, boolean onerror,
                                            int timeout, String errMsg,
                                            NameValue[] headers)
    {
        // Null and empty are treated alike, so an empty header array or empty body gives a
        // self-closed include tag.
        boolean hasHeaders = (headers != null && headers.length > 0);
        boolean hasBody = (body != null && body.length() > 0);

        // Every attribute appended below ends with a trailing space, so any subset of them can be
        // present.
        SimpleStringBuffer sb = new SimpleStringBuffer( LARGE_BUFFER_SIZE );

        // Append the initial prefix
        sb.append( INCLUDE_PREFIX ).append( srcUrl ).append(DOUBLE_QUOTE_AND_WHITE_SPACE);

        // Now add other attributes (if required)
        if ( maxAge > 0 )
            sb.append( getMaxAgeDirectiveInternal( maxAge, offset, true ) ).append(WHITE_SPACE);

        // An empty method counts as absent, and the attribute is left out.
        if ( method != null && method.length() > 0 )
        {
            sb.append( INCLUDE_REQUEST_METHOD ).append(EQUALS).append(DOUBLE_QUOTE).append( method ).append(DOUBLE_QUOTE_AND_WHITE_SPACE);
        }

        if ( onerror == true )
            sb.append( INCLUDE_ONERROR_CONTINUE ).append(WHITE_SPACE);

        // A timeout of zero or less leaves the attribute out.
        if ( timeout > 0 )
            sb.append( INCLUDE_TIMEOUT ).append(EQUALS).append(DOUBLE_QUOTE).append( timeout ).append(DOUBLE_QUOTE_AND_WHITE_SPACE);

        // Without headers or body the include is self-closed. Both branches must end by opening
        // esi:except so the error text lands inside it.
        if ( hasHeaders == false && hasBody == false )
        {
            sb.append( COMPLEX_END_TAG ).append(ATTEMPT_END_TAG).append(EXCEPT_START_TAG);
        } else {

            // Close the opening include tag
            sb.append( SIMPLE_END_TAG );

            // Add the headers
            if (hasHeaders)
                sb.append(generateESIRequestHeaders(headers).toString());

            // Add the explicit body (if present)
            if ( hasBody )
                sb.append( REQUEST_BODY_PREFIX ).append( body ).append(DOUBLE_QUOTE).append(COMPLEX_END_TAG);

            // Add the suffix
            sb.append( INCLUDE_SUFFIX );

        }

        // Add the error message
        if ( errMsg != null && errMsg.length() > 0 )
            sb.append(errMsg);
        else
            sb.append("Timed Out");

        // Add the rest
        sb.append(TRY_SUFFIX);

        // The result nests try, attempt, include and except. errMsg, or "Timed Out" when it is
        // null or empty, is the except content, closed by TRY_SUFFIX.
        return sb.toString();
    }

    /**
     * Returns a max-age=<maxAge>+<offset> string for use externally in
     * other Surrogate-Control directives.
     *
     * @param maxAge  max-age in seconds
     * @param offset  offset in seconds, added only if positive
     *
     * @return  A max-age directive, or an empty string if maxAge is not positive.
     */
    public static String getResponseMaxAgeDirective(int maxAge, int offset)
    {
        // This is the unquoted form, e.g. max-age=30+10, as opposed to the quoted attribute form
        // used in ESI includes.
        return getMaxAgeDirectiveInternal(maxAge, offset, false);
    }

    /**
     * Generate a stringified list of possible request_headers
     **/
    public static String generateESIRequestHeaders( NameValue[] headers )
    {
        // headers must be non-null with non-null elements. An empty array gives an empty string.
        SimpleStringBuffer sb = new SimpleStringBuffer( MEDIUM_BUFFER_SIZE );

        // Append Header string names/values to string
        for (int i = 0; i < headers.length; i++)
        {
            NameValue header = headers[i];
            sb.append( generateESIRequestHeader( header.getName(), header.getValue() ) );
        }
        return sb.toString();
    }

    /**
     * Generate a stringified request_header
     **/
    public static String generateESIRequestHeader( String name, String value )
    {
        // Name and value are inserted as given between double quotes. For example, name Cookie and
        // value a=1 give <esi:request_header name="Cookie" value="a=1"/>.
        return new SimpleStringBuffer( MEDIUM_BUFFER_SIZE )
               .append( HEADER_ATTRIBUTE_PREFIX ).append(name)
               .append( DOUBLE_QUOTE ).append( HEADER_VALUE ).append(value)
               .append( DOUBLE_QUOTE ).append( HEADER_ATTRIBUTE_SUFFIX ).toString();
    }

    /**
     * Common internal method to built max-age strings with or without quotes.
     *
     * @param maxAge     max-age in seconds
     * @param offset     offset in seconds, added only if positive
     * @param addQuotes  Adds quotes if true.
     *
     * @return  The max-age directive, or an empty string if maxAge is not positive.
     */
    private static String getMaxAgeDirectiveInternal(int maxAge,
                                                     int offset,
                                                     boolean addQuotes)
    {
        // A maxAge of zero or less gives the empty string, and an offset of zero or less is left
        // out. So 30 and 10 give max-age=30+10, or max-age="30+10" with quotes, while 30 and 0
        // give max-age=30.
        String maxAgeDirective = EMPTY_STRING;

        if (maxAge > 0)
        {
            SimpleStringBuffer sb = new SimpleStringBuffer( SMALL_BUFFER_SIZE );
            // Start with the base directive
            sb.append( SURROGATE_CONTROL_MAX_AGE_DIR ).append(EQUALS);

            // Add quotes if required
            if (addQuotes)
                sb.append(DOUBLE_QUOTE);

            sb.append( maxAge );  // Add the max age value

            // Next, add the offset if needed.
            if (offset > 0)
            {
                sb.append( PLUS ).append( offset );  // Format for this directive --> max-age=30+10
            }

            // Add closing quotes if required
            if (addQuotes)
                sb.append(DOUBLE_QUOTE);

            // Finalize the max-age directive.
            maxAgeDirective = sb.toString();
        }

        return maxAgeDirective;
    }

    /**
     * Removes _esiReqType=3 parameter from a query string and returns resulting
     * query string.
     */
    public static String removeESIRequestContentParamFromQueryString(String query)
    {
        // A null query is passed through as null.
        if (query == null)
            return null;

        // Only the first occurrence is removed.
        int paramIdx = query.indexOf(ESI_REQ_TYPE_CONTENT_PARAM);

        if (paramIdx > -1)
        {
            int paramLen = ESI_REQ_TYPE_CONTENT_PARAM.length();
            boolean at_beginning = (paramIdx == 0);
            // Being both at the beginning and at the end means the query is exactly the parameter.
            boolean at_end       = ((paramIdx + paramLen) == query.length());

            // In that case null is returned rather than an empty string, so the URL variant can
            // drop the '?' too.
            if (at_beginning && at_end)
                return null;
            else if (at_beginning)
            {
                // For a leading parameter, it is removed together with the one character after it.
                // "_esiReqType=3&b=2" (parameter length 13) loses indices 0 to 13 and becomes
                // "b=2".
                SimpleStringBuffer sb = new SimpleStringBuffer(query);
                sb.delete(paramIdx, paramIdx + paramLen + 1); // +1 for ampersand
                return sb.toString();
            }
            else
            {
                // Otherwise the character before it is removed. So "a=1&_esiReqType=3&b=2" becomes
                // "a=1&b=2", and "a=1&_esiReqType=3" becomes "a=1".
                SimpleStringBuffer sb = new SimpleStringBuffer(query);
                sb.delete(paramIdx - 1, paramIdx + paramLen); // -1 for ampersand
                return sb.toString();
            }
        }
        else
            return query;
    }

    /**
     * Removes _esiReqType=3 from the query string of a URL.
     */
    public static String removeESIRequestContentParamFromURL(String url)
    {
        // url must be non-null. Everything after the first '?' is treated as the query.
        int questionIdx = url.indexOf('?');

        if (questionIdx == -1)
            return url;

        SimpleStringBuffer sb = new SimpleStringBuffer(url.substring(0, questionIdx));
        String modQuery = removeESIRequestContentParamFromQueryString(url.substring(questionIdx + 1));
        // If nothing is left of the query, the '?' is dropped as well.
        if (modQuery == null)
            return sb.toString();
        else
            return sb.append("?").append(modQuery).toString();
    }

}
