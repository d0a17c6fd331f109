/*
 * Checks that WebCacheUtils builds ESI include markup wrapped in try, attempt and except elements,
 * and that it writes the response max-age directive. It also checks that it strips the _esiReqType
 * parameter from query strings and from URLs.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import oracle.portal.utils.NameValue;

import org.junit.jupiter.api.Test;

public class WebCacheUtilsTest
{
    @Test
    void esiIncludeWithAttributes()
    {
        // max-age "30+10" comes from 30 and 10, onerror="continue" appears with the true flag,
        // timeout 5 is written, and with no error message the except branch says "Timed Out".
        assertEquals("<esi:try>\n<esi:attempt>\n"
            + "<esi:include src=\"/portal/page\" max-age=\"30+10\" method=\"GET\" onerror=\"continue\" timeout=\"5\" />\n"
            + "</esi:attempt>\n<esi:except>\nTimed Out</esi:except>\n</esi:try>\n",
            WebCacheUtils.generateESIInclude("/portal/page", 30, 10, "GET", null, true, 5, null, null));
    }

    @Test
    void esiIncludeWithHeadersBodyAndErrorMessage()
    {
        NameValue[] headers = {new NameValue("Cookie", "a=1"), new NameValue("X-Id", "7")};
        // A body or headers give the include a closing tag, with one request_header per NameValue
        // in order and then the body; a max-age of 0 leaves the attribute out even with 10 given.
        assertEquals("<esi:try>\n<esi:attempt>\n"
            + "<esi:include src=\"/p\" method=\"POST\" >\n"
            + "<esi:request_header name=\"Cookie\" value=\"a=1\"/>\n"
            + "<esi:request_header name=\"X-Id\" value=\"7\"/>\n"
            + "<esi:request_body value=\"x=1\"/>\n"
            + "</esi:include>\n</esi:attempt>\n<esi:except>\nUnavailable</esi:except>\n</esi:try>\n",
            WebCacheUtils.generateESIInclude("/p", 0, 10, "POST", "x=1", false, 0, "Unavailable", headers));
    }

    @Test
    void responseMaxAgeDirective()
    {
        // The second value is appended after '+' only when it is nonzero, and a first value of 0
        // gives the empty string.
        assertEquals("max-age=30+10", WebCacheUtils.getResponseMaxAgeDirective(30, 10));
        assertEquals("max-age=30", WebCacheUtils.getResponseMaxAgeDirective(30, 0));
        assertEquals("", WebCacheUtils.getResponseMaxAgeDirective(0, 10));
    }

    @Test
    void esiContentParameterIsRemoved()
    {
        // The parameter is removed with its joining '&' whether it comes first, in the middle or
        // last, and a query that held only this parameter becomes null, not "".
        assertEquals("a=1", WebCacheUtils.removeESIRequestContentParamFromQueryString("_esiReqType=3&a=1"));
        assertEquals("a=1&b=2", WebCacheUtils.removeESIRequestContentParamFromQueryString("a=1&_esiReqType=3&b=2"));
        assertEquals("a=1", WebCacheUtils.removeESIRequestContentParamFromQueryString("a=1&_esiReqType=3"));
        assertNull(WebCacheUtils.removeESIRequestContentParamFromQueryString("_esiReqType=3"));
        assertEquals("a=1", WebCacheUtils.removeESIRequestContentParamFromQueryString("a=1"));
        assertNull(WebCacheUtils.removeESIRequestContentParamFromQueryString(null));

        // For URLs, the '?' is dropped too when no parameters are left.
        assertEquals("/p?a=1", WebCacheUtils.removeESIRequestContentParamFromURL("/p?a=1&_esiReqType=3"));
        assertEquals("/p", WebCacheUtils.removeESIRequestContentParamFromURL("/p?_esiReqType=3"));
        assertEquals("/p", WebCacheUtils.removeESIRequestContentParamFromURL("/p"));
    }
}
