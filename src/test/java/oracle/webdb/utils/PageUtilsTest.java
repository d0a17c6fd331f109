/*
 * Checks how PageUtils splits a portal tab string of the form "pagegroup,page,tab/tab". It also
 * checks how it finds a whole tab in that string, how it swaps one tab in the _tabs query
 * parameter of a URL, and how it rebuilds a page URL from a request. Requests come from a proxy
 * that answers five getters by method name and answers null to everything else.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

public class PageUtilsTest
{
    @Test
    void tabStringParts()
    {
        assertEquals("home", PageUtils.getPageGroup("home,pg1,tab1/tab2"));
        assertEquals("pg1", PageUtils.getPage("home,pg1,tab1/tab2"));
        // The tab part is everything after the second comma, with the slashes kept.
        assertEquals("tab1/tab2", PageUtils.getTabString("home,pg1,tab1/tab2"));

        assertEquals("home", PageUtils.getPageGroup("home"));
        assertEquals("pg1", PageUtils.getPage("home,pg1"));
        // A missing part gives null, and a null string gives null rather than an exception.
        assertNull(PageUtils.getPage("home"));
        assertNull(PageUtils.getTabString("home,pg1"));
        assertNull(PageUtils.getPageGroup(null));
    }

    @Test
    void tabIndexMatchesWholeTabsOnly()
    {
        // The result is the character offset: "Worspace1/Workspace2/XYZ," is 25 characters long,
        // so "home" starts at 25, and "Workspace2" starts after the 10 characters of "Worspace1/".
        assertEquals(25, PageUtils.getTabIndex("Worspace1/Workspace2/XYZ,home", "home"));
        assertEquals(10, PageUtils.getTabIndex("Worspace1/Workspace2/XYZ,home", "Workspace2"));
        assertEquals(0, PageUtils.getTabIndex("design/content", "design"));
        // "Work" is only a prefix of "Workspace2", so it does not count as a tab.
        assertEquals(-1, PageUtils.getTabIndex("Worspace1/Workspace2/XYZ,home", "Work"));
        assertEquals(-1, PageUtils.getTabIndex("Worspace1/Workspace2,home", "XYZ"));
        // "tab" inside "tabs" at offset 0 is passed over, and the whole tab after the slash is
        // found at 5.
        assertEquals(5, PageUtils.getTabIndex("tabs/tab", "tab"));

        ArrayList tabs = new ArrayList(Arrays.asList(new String[]{"content", "design"}));
        // "content" does not match the different tab "content2", so "design" is the tab returned.
        assertEquals("design", PageUtils.getActiveTab(tabs, "design/content2"));
        assertNull(PageUtils.getActiveTab(tabs, "layout"));
        assertNull(PageUtils.getActiveTab(tabs, null));
    }

    @Test
    void changeTabsSwapsATabOfTheTabsParameter()
    {
        // Only the named tab is replaced, and the rest of the URL, including parameters after
        // _tabs, is kept as it was.
        assertEquals("http://h/portal/page?_tabs=home,pg1,tab3/tab2&a=1",
            PageUtils.changeTabs("http://h/portal/page?_tabs=home,pg1,tab1/tab2&a=1", "tab1", "tab3"));
        assertEquals("http://h/portal/page?a=1&_tabs=home,pg1,tab1/new",
            PageUtils.changeTabs("http://h/portal/page?a=1&_tabs=home,pg1,tab1/tab2", "tab2", "new"));
        // A URL with no _tabs, or whose _tabs lacks the old tab, comes back unchanged, and a null
        // URL gives null.
        assertEquals("http://h/portal/page?a=1",
            PageUtils.changeTabs("http://h/portal/page?a=1", "tab1", "tab3"));
        assertEquals("http://h/portal/page?_tabs=home,pg1,tab1",
            PageUtils.changeTabs("http://h/portal/page?_tabs=home,pg1,tab1", "tab9", "tab3"));
        assertNull(PageUtils.changeTabs(null, "tab1", "tab3"));
    }

    /** The servlet container's part: a request with the given properties. */
    private static HttpServletRequest request(String scheme, int port, String uri, String query)
    {
        final Map answers = new HashMap();
        answers.put("getScheme", scheme);
        answers.put("getServerName", "h");
        answers.put("getServerPort", Integer.valueOf(port));
        answers.put("getRequestURI", uri);
        answers.put("getQueryString", query);
        return (HttpServletRequest)Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class[]{HttpServletRequest.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    // Unlisted methods get null; the port is stored as an Integer so the proxy can
                    // return it for the int getter.
                    return answers.get(method.getName());
                }
            });
    }

    @Test
    void pageUrlLeavesOutTheDefaultPort()
    {
        assertEquals("http://h:8080/portal/page?a=1", PageUtils.getPageURL(request("http", 8080, "/portal/page", "a=1")));
        // Port 80 for http and port 443 for https are left out, and an empty query string adds no
        // '?'.
        assertEquals("http://h/portal/page", PageUtils.getPageURL(request("http", 80, "/portal/page", "")));
        assertEquals("https://h/portal/page?a=1", PageUtils.getPageURL(request("https", 443, "/portal/page", "a=1")));
        // The default port depends on the scheme, so https on 80 keeps ":80"; with a null URI only
        // scheme, host and port remain and the query is dropped.
        assertEquals("https://h:80", PageUtils.getPageURL(request("https", 80, null, "a=1")));
        assertNull(PageUtils.getPageURL(null));
    }
}
