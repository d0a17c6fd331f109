package oracle.webdb.utils;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This provides a Map implementation for handling HTTP headers.
 * It's optimized for the typical number of headers that a request
 * would have (less than 20, which is the starting size of the
 * list), and supports multi-valued keys (headers) with case-
 * insensitive key naming.
 */

public final class HeaderMap extends AbstractMap {
    private static final int DEFAULT_SIZE = 20;
    
    /**
     * One entry per header, in first-add order, keeping the spelling of the first add.
     */
    private List   mHeaderNames;
    /**
     * Keys compare case-insensitively; each value is a non-empty list of that header's values in
     * add order.
     */
    private Map    mHeaders;
    
    /**
     * Default constructor optimized for a default number of headers.
     */
    
    public HeaderMap() {
	this(DEFAULT_SIZE);
    }
    
    /**
     * Constructor that takes an initialCapacity, which is the capacity of the
     * header list.
     */
    
    public HeaderMap (int initialCapacity) {
	mHeaderNames = new ArrayList(initialCapacity);
	mHeaders     = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }
    
    /**
     * Constructor that takes in a Map specifying names/values.
     */
    
    public HeaderMap(Map namesAndValues) {
	// Goes through add, so keys that differ only in case merge into one multi-valued header. Keys
	// must be Strings, and null keys or values throw.
	this(namesAndValues.size());
	
	for (Iterator i = namesAndValues.entrySet().iterator(); i.hasNext();) {
	    Map.Entry pair = (Map.Entry) i.next();
	    
	    add((String) pair.getKey(),
		pair.getValue());
	}
    }
    
    /**
     * Returns only the first value of a multi-valued header.
     */
    public Object get(Object key) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to get()");
	}
	
	List values = (List) mHeaders.get(key);
	
	return ((values == null) ? null : values.get(0));
    }
    
    public List getList(String key) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to getList()");
	}
	
	List values = (List) mHeaders.get(key);
	
	// The unmodifiable view still reflects values added later for the same header.
	return ((values == null)
		? Collections.EMPTY_LIST : Collections.unmodifiableList(values));
    }

    public List getHeaderNames() {
	return Collections.unmodifiableList(mHeaderNames);
    }
    
    /**
     * Put a new value for the specified header name.  If the name
     * already exists, then any current values for the name are deleted.
     * In other words, this sets the name-value mapping to a single-valued
     * entry.
     */
    
    public Object put(Object key, Object value) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to put()");
	}
	if (value == null) {
	    throw new NullPointerException("Null value passed to put()");
	}
	
	List values = (List) mHeaders.get(key);
	Object retval = null;
	
	if (values == null) {
	    values = new ArrayList(1);
	    
	    // Only a new header is recorded; replacing values keeps the existing name and its
	    // position.
	    mHeaderNames.add(key);
	    
	    mHeaders.put(key, values);
	}
	else {
	    // Returns the previous first value; any further values are dropped.
	    retval = values.get(0);
	    values.clear();
	}

	values.add(value);
	
	return retval;
    }
    
    /**
     * Add a value for the specified header name.  If there's an
     * existing value for the header, then this new value is associated
     * with it.  In other words, this creates a multi-value mapping
     * for the specified header.
     */
    
    public void add(String key, Object value) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to add()");
	}
	if (value == null) {
	    throw new NullPointerException("Null value passed to add()");
	}
	
	List values = (List) mHeaders.get(key);
	
	if (values == null) {
	    values = new ArrayList(1);
	    
	    mHeaderNames.add(key);
	    
	    mHeaders.put(key, values);
	}

	values.add(value);
    }
    
    /**
     * Remove all values for the specified header.
     * 
     * @param key Header to remove.
     * @return Value of first entry for the header, if it exists.
     */
    
    public Object remove(Object key) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to remove()");
	}
	
	String keyStr = (String) key;
	// The case of the argument does not affect the match, since the TreeMap comparator ignores
	// case.
	List values = (List) mHeaders.remove(keyStr.toUpperCase());
	
	if (values != null) {
            for (Iterator i = mHeaderNames.iterator(); i.hasNext();) {
                String headerName = (String) i.next();
                // Each header appears once in mHeaderNames, so the first case-insensitive match is
                // the only one.
                if (keyStr.equalsIgnoreCase(headerName)) {
                    i.remove();
                    break;
                }
            }
	    return values.get(0);
	}
	else {
	    return null;
	}
    }
    
    /**
     * Counts distinct headers, not values.
     */
    public int size() {
	return mHeaders.size();
    }
    
    public boolean containsKey(Object key) {
	if (key == null) {
	    throw new NullPointerException("Null key passed to containsKey()");
	}
	return mHeaders.containsKey(key);
    }
    
    public void clear() {
	mHeaders.clear();
	mHeaderNames.clear();
    }
    
    /**
     * Return a set of entries backed by this map.
     * <P>
     * To support getting/setting of entry values, we have a class that
     * implements the Entry interface.  But we also need to wrap it in
     * a Set, to handle managing the back-end list of header names.
     */

    public Set entrySet() {
	return (new EntrySet());
    }
     
    /**
     * Compare us to another HeaderMap object.
     */
    
    public boolean equals(Object other) {
	if (other == this) {
	    return true;
	}
	else if (!(other instanceof HeaderMap)) {
	    return false;
	}
	
	HeaderMap m = (HeaderMap) other;
	// Keys of the two maps match regardless of case; value lists must be equal element by element
	// in the same order.
	return mHeaders.equals(m.mHeaders);
    }
    
    public int hashCode() {
	return mHeaders.hashCode();
    }
    
    /**
     * Class that handles the entry set for this map.  We have to defer
     * to the underlying map for the data, but maintain a custom entry
     * set order based on the order in which headers were added to the
     * back end.
     */
    
    private class EntrySet extends AbstractSet {
	public EntrySet() {
	}
	
	/**
	 * Return an iterator over the set of entries defined by our
	 * back-end header names list.
	 */
	
	public Iterator iterator() {
	    // Entries follow mHeaderNames order. Adding a new header while iterating makes the
	    // ArrayList iterator throw ConcurrentModificationException; setValue does not add a name.
	    final Iterator namesIterator = mHeaderNames.iterator();
	    
	    return (new Iterator() {
		private Object mLastKey;
		
		public boolean hasNext() {
		    return namesIterator.hasNext();
		}
		
		public Object next() {
		    Object key = namesIterator.next();
		    mLastKey = key;
		    
		    return (new Map.Entry() {
			public Object getKey() {
			    return key;
			}
			
			public Object getValue() {
			    // Reads the map on each call, so it sees the current first value.
			    return HeaderMap.this.get(key);
			}

			public Object setValue(Object value) {
			    // Replaces every value of the header with this one.
			    return HeaderMap.this.put(key, value);
			}

			public boolean equals(Object other) {
			    if (other == this) {
				return true;
			    }
			    else if (!(other instanceof Map.Entry)) {
				return false;
			    }
			    
			    Map.Entry pair = (Map.Entry) other;

			    // Keys compare ignoring case; only the first value is compared.
			    return (
				((String) this.getKey())
				    .equalsIgnoreCase((String) pair.getKey()) &&
				 this.getValue().equals(pair.getValue()));
			}
			
			public int hashCode() {
			    // The upper-cased key makes case variants hash alike, matching equals.
			    return ((((String) this.getKey()).toUpperCase()).hashCode()
				    + this.getValue().hashCode());
			}
		    });
		}
		
		public void remove() {
		    // Cleared after each remove, so a second remove without next() fails here.
		    if (mLastKey == null) {
			throw new IllegalStateException("Illegal call to remove() before next()");
		    }
		    
		    // Both structures must drop the header to keep them in step.
		    HeaderMap.this.mHeaders.remove(mLastKey);
		    namesIterator.remove();
		    mLastKey = null;
		}
	    });
	}
	
	public int size() {
	    return HeaderMap.this.mHeaders.size();
	}

	public boolean contains(Object other) {
	    if (!(other instanceof Map.Entry)) {
		return false;
	    }
	    
	    Map.Entry pair = (Map.Entry) other;
	    Object value = HeaderMap.this.get(pair.getKey());
	    
	    // Only the header's first value has to match.
	    return (value != null && value.equals(pair.getValue()));
	}

	public boolean remove(Object other) {
	    if (contains(other)) {
		Map.Entry pair = (Map.Entry) other;
		// Removes every value of the header, not only the matched one.
		HeaderMap.this.remove(pair.getKey());
		return true;
	    }
	    
	    return false;
	}
	
	public void clear() {
	    HeaderMap.this.clear();
	}
    }
}
