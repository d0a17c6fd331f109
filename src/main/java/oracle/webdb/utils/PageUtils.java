package oracle.webdb.utils;

import java.util.ArrayList;
import java.util.ListIterator;

import javax.servlet.http.HttpServletRequest;

/**
  <p>
  Class contains static methods to parse and modify tab strings.
  <p>
  A tab string is carried in the <i>_tabs</i> request parameter. Its entries are
  separated by ',': the first entry is the page group, the second one the page,
  and the rest holds the tabs. Nested tabs are separated by '/'.
  <pre>
  // Eg
  http://portal.example/portal/page?_tabs=home,pg1,tab1/tab2&amp;
  </pre>
  */

public class PageUtils
{
  /**
   * Separates page group, page and the tab list; nested tabs inside the list use '/'.
   */
  private static final char SEPARATOR = ',';

  /**
   * Get the first entry of the tabString. 
   *  <pre> example:
   *  input home,pg1
   *  return home
   *  </pre>
   * @param tabString TabStringModel
   * @return return the first entry.
   */
  public static String getPageGroup(String tabString)
  {
    if(tabString == null)
    {
      return null;
    }

    // No separator means the whole string is the page group.
    int sep = tabString.indexOf(SEPARATOR);
    
    if(sep != -1)
    {
      return tabString.substring(0, sep);
    }
    else
    {
      return tabString;
    }
  }

  /**
   * This method extracts the PageID of the tabString.
   *  <pre> example:
   *  input home,pg1
   *  return pg1
   *  </pre>
   * @param tabString
   * @return pageID
   * 
   */
  public static String getPage(String tabString)
  {
    if(tabString == null)
    {
      return null;
    }

    // Returns null when there is no separator. "home,pg1,tab1" gives "pg1", and "home," gives "".
    int sep = tabString.indexOf(SEPARATOR);

    // if there are any tabs
    if(sep != -1)
    {
      int nextSep = tabString.indexOf(SEPARATOR, sep + 1);
      if (nextSep != -1)
      {
        return tabString.substring(sep + 1, nextSep);
      }
      else
      {
        return tabString.substring(sep + 1, tabString.length());
      }
    }
    else
    {
      return null;
    }
  }

  /**
   * This method extracts the part after the page ID from the tab string.
   *  <pre> example:
   *  input home,pg1,tab1/tab2
   *  return tab1/tab2
   * 
   * </pre>
   * @param tabString
   * @return tabstring.
   * 
   */
  public static String getTabString(String tabString)
  {
    if (tabString == null)
    {
      return null;
    }

    // When there is no separator, indexOf gives -1 and the second search starts at 0 and also
    // fails. So null is returned unless at least two separators exist.
    int tab = tabString.indexOf(SEPARATOR, tabString.indexOf(SEPARATOR) + 1);

    if(tab != -1)
      return tabString.substring(tab + 1, tabString.length());
    else
      return null;
  }

  /**
   * Get the page URL from the request.
   * @param req HttpServletRequest.
   * @return page URL
   * 
   */
  public static String getPageURL(final HttpServletRequest req)
  {
    if (req == null)
    {
      return null;
    }

    // 800 is only the initial capacity; the buffer grows as needed.
    SimpleStringBuffer buf = new SimpleStringBuffer(800);
    String scheme = req.getScheme();
    String requestURI = req.getRequestURI();
    String queryStr = req.getQueryString();
    int port = req.getServerPort();

    buf.append(scheme).append("://").append(req.getServerName());

    if( (scheme.equals("http") && port != 80) ||
        (scheme.equals("https") && port != 443) )
      buf.append(":").append(port);

    // The query string is only appended when there is a request URI.
    if (requestURI != null && requestURI.length() > 0)
    {
      buf.append(requestURI);
      if (queryStr != null && queryStr.length() > 0)
        buf.append("?").append(queryStr);
    }

    return buf.toString();
  }
  /**
   * This method is used to get the starting index of a tab in 
   * tabString given the tabName.
   *  <pre> example:
   *  input:
   *  tabString Worspace1/Workspace2/XYZ,home
   *  tabName home
   *  output: 25
   *  </pre>
   * @param tabString
   * @param tabName
   * @return index in the tabstring.
   * 
   */
  public static int getTabIndex(String tabString, String tabName)
  {
    // Matches whole entries only. The hit must start the string or follow '/' or ',' and must end
    // at '/', ',' or the end. For "tab1/tab2", "tab" gives -1 and "tab2" gives 5. Null arguments
    // throw NullPointerException.
    int tabL = tabName.length();

    int startIndex = tabString.indexOf(tabName);
    boolean lastIteration = false;

    while(startIndex != -1)
    {
      int endIndex = tabString.indexOf('/', startIndex);
      int sepIndex = tabString.indexOf(SEPARATOR, startIndex);

      if (endIndex == -1) endIndex = sepIndex;
      else if (sepIndex != -1 && sepIndex < endIndex) endIndex = sepIndex;

      if( endIndex == -1)
      {
        endIndex = tabString.length();
        // No delimiter remains after this hit, so no later occurrence can follow one. Failing here
        // ends the search.
        lastIteration = true;
      }

      if( (startIndex + tabL) == endIndex
                 &&
              (startIndex == 0
                   ||
               tabString.charAt(startIndex - 1) == '/'
                   ||
               tabString.charAt(startIndex - 1) == SEPARATOR) )
      {
        // we found the index
        return startIndex;
      }
      else if( lastIteration == true )
      {
        return -1;
      }
      else
      {
        // search in the other tabs
        startIndex = tabString.indexOf(tabName, startIndex + tabL);
      }
    }

    return -1;
  }

  /**
   *  This method takes a list of tabs and returns the tab that is in focus. 
   *  input:
   *  <pre> example:
   *  1. The tabs to consider.
   *  2. String "content" or "design/content"
   *  output:
   *  content or design
   *  </pre>
   *  @param tabs
   *  @param activeTabs 
   *  @return active tab from tabs.
   *  
   */

  public static String getActiveTab(final ArrayList tabs, final String activeTabs)
  {
    // Returns the first entry of tabs, in list order, found as a whole entry in activeTabs. List
    // elements must be Strings.
    if (tabs.isEmpty() || activeTabs == null)
    {
      return null;
    }

    for(ListIterator iter = tabs.listIterator(); iter.hasNext(); )
    {
      String activeTab = (String) iter.next();
      if(getTabIndex(activeTabs, activeTab) != -1)
      {
        return activeTab;
      }
    }

    return null;
  }

  /**
   * This method is used to change a tab in an tabstring with a new tab.
   * @param srcTabString
   * @param srcTab
   * @param dstTab
   * @return tabString after changing.
   * 
   */
  public static String changeTabs(String srcTabString, String srcTab, String dstTab)
  {
    if(srcTabString == null)
    {
      return null;
    }

    // first get the tabs part in the page string
    int tabs = srcTabString.indexOf("?_tabs=");

    if(tabs == -1)
    {
      tabs = srcTabString.indexOf("&_tabs=");
      // no chance, there are no tabs in this page
      if(tabs == -1)
        return srcTabString;
    }

    // 7 is the length of "?_tabs=" and "&_tabs="; the value runs to the next '&' or the end of the
    // string.
    int endTabs = srcTabString.indexOf('&', tabs + 7);
    String tabString = null;

    if(endTabs == -1)
      tabString = srcTabString.substring(tabs + 7);
    else
      tabString = srcTabString.substring(tabs + 7, endTabs);

    // replace srcTab with dstTab
    int index = getTabIndex(tabString, srcTab);

    if (index == -1) return srcTabString;
    // getTabIndex is relative to the parameter value, so shift it back into the full string.
    index += tabs + 7;

    return (new SimpleStringBuffer(srcTabString)).replace(
                index, index + srcTab.length(),
                   dstTab).toString();
  }
}
