package oracle.webdb.config.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base class for defining dads.conf configuration file container.
 * 
 * All common method will be implemented here before it is added to 
 * various version of DADFileContainer.
 * 
 * All children classes can either be used merely to group a number of 
 * dads.conf container settings or add custom values and methods to 
 * further extend the current dads.conf container implementation.
 * 
 */
public class DADFileContainer {
	
    // map of DAD instance name specified in dads.conf to its DADContainer
    private final Map mDADs;
    
    // line based list, list of String to provide column based DAD block's string view
    private final List mContentTypes, mContentValues, mDADContents;
    
    // constructor is left as package protected to make setter more central 
    DADFileContainer (List contentTypes, List contentValues, List dadContents, Map dads) {
        // Each field is a read-only view over the list passed in, not a copy. Later changes the
        // caller makes to those lists still show through, while iterators handed out here reject
        // remove(). A null argument throws NullPointerException here.
        this.mContentTypes = Collections.unmodifiableList(contentTypes);
        this.mContentValues = Collections.unmodifiableList(contentValues);
        this.mDADContents = Collections.unmodifiableList(dadContents);
        // Map values must be DADContainer objects, since getDADContainer casts on every lookup.
        this.mDADs = Collections.unmodifiableMap(dads);
    }
        
    /**
     * DAD identity structure with dads.conf based row contain.
     */
    public static class DADContentContainer {
    
        /**
         * property (e.g. PlsqlSessionCookieName) enumeration definition
         *
         * <b>Note</b>: only line type of enum NON_PROPERTY, BASIC, ADVANCED and/or
         * ADVANCED_LIST are defined.
         */
        public static class LineType {
            
            /**
             * Lines with blank and comment line. This implementation supports blank line 
             * and comment line without leading white space. Line with white space and comment
             * will be tagged with unknown line number.
             */
            public static final LineType NON_PROPERTY = new LineType("Non Property");
            
            /**
             * Based on OHS configuration file directive list:
             * <ol>
             * <li>PlsqlDatabaseConnectString (from dad_status)</li>
             * <li>PlsqlDatabasePassword (from dad_status)</li>
             * <li>PlsqlDatabaseUsername (from dad_status)</li>
             * <li>SetHandler (from DatabaseAccessDescriptor)</li>
             * <li>remaining 
             * </ol> 
             */
            public static final LineType BASIC = new LineType("Basic"); 
            
            /**
             * Advanced list from HS <br/>
             * Complete PlsqlXXXX list + BasePath 
             * <ol>
             * <li>PlsqlDocumentPath</li>
             * <li>PlsqlDocumentProcedure</li>
             * <li>PlsqlDocumentTablename</li>
             * <li>PlsqlNLSLanguage</li>
             * <li>PlsqlPathAlias</li>
             * <li>PlsqlPathAliasProcedure</li>
             * <li>PlsqlPathAliasTablename</li>
             * <li>PathPrefix</li>
             * <li>AllowOverride</li>
             * <li>DirectoryIndex (from DirectoryMapping)</li>
             * <li>ErrorDocument (from DatabaseAccessDescriptor)</li>
             * <li>Order (from DatabaseAccessDescrptor)</li>
             * <li>Timeout (from DatabaseAccessDescriptor)</li>
             * <li>ScriptPrefix (from DatabaseAccessDescriptor)</li>
             * </ol>
             */
            public static final LineType ADVANCED = new LineType("Advanced"); 
            
            /**
             * ADVANCED but as a group block (NEW ITEM) <br/>
             * CGIEnvironment list block
             * <ol>
             * <li>AddVar</li>
             * <li>SetEnv</li>
             * <li>PassEnv</li>
             * </ol>
             */
            public static final LineType ADVANCED_LIST = new LineType("Advanced List");
            
            /** used as parameter to create instance of LineType **/
            private final String mType;
            
            /**
             * Helper method to convert string to the enum constant 
             * of this class. Expensive 1x string comparism op 
             * is made. Cache value as necessary.
             * 
             * @param value must be a valid value representation to
             *              the enum constant value to allow non NULL
             *              enum object. 
             * @return enum object if value is a valid enum. null
             *         otherwise.
             * @see getType() method
             * 
             */
            public static final LineType getLineType(String value) {
                LineType type = null;
                
                // Matches the display strings ignoring case, space included: "advanced list" gives
                // ADVANCED_LIST, but "ADVANCED_LIST" gives null. Null or unknown text gives null,
                // unlike the connect string format lookup, which never returns null.
                if (NON_PROPERTY.mType.equalsIgnoreCase(value)) {
                    type = NON_PROPERTY;
                } else if (BASIC.mType.equalsIgnoreCase(value)) {
                    type = BASIC;
                } else if (ADVANCED.mType.equalsIgnoreCase(value)) {
                    type = ADVANCED;
                } else if (ADVANCED_LIST.mType.equalsIgnoreCase(value)) {
                    type = ADVANCED_LIST;
                }
                
                return(type);
            }
            
            /**
             * privatized constructor. Not to be modified by 
             * derived class.
             * 
             * <b>Note:</b> not to be overriden! may end up with 
             * duplicate entry.
             * 
             * @param type
             */
            private LineType (String type) {
                // Private, so the four constants are the only instances and can be compared with
                // ==.
                this.mType = type;
            }
            
            /**
             * Gets the string representation of the enum value. 
             */
            public final String getType() {
                return(mType);
            }
        }
        
        private String mLocation = null;
        private List mPropertyNames = null;
        private List mLineTypes = null;
        private List mLineValues = null;

        
        /**
         * column based DAD container constructor. This container 
         * hold appropriate property name to be viewed, its type
         * and value.
         * 
         * All args are assumed not to be null
         * 
         * @param location
         * @param propertyNames
         * @param lineTypes
         * @param lineValues
         */
        DADContentContainer (String location, List propertyNames, List lineTypes, List lineValues) {
            // The lists are stored as given, neither copied nor wrapped. Unlike the outer
            // container's lists, changes made through the original references show in the
            // iterators, and iterator remove() works wherever the passed list allows it. A null
            // list surfaces only later, as a NullPointerException from the matching iterator
            // method.
            this.mLocation = location;
            this.mPropertyNames = propertyNames;
            this.mLineTypes = lineTypes;
            this.mLineValues = lineValues;
        }
        
        public String getLocation() {
            return(mLocation);
        }
        
        public Iterator propertyNameIterator() {
            return(mPropertyNames.iterator());
        }

        public Iterator lineTypeIterator() {
            return(mLineTypes.iterator());
        }

        public Iterator lineValueIterator() {
            return(mLineValues.iterator());
        }

    }
    
    /**
     * DADContainer Identity Type definition.
     * @see getContentType() method
     */
    public static class ContentType {
        /**
         * location not used
         */
        public final static ContentType OTHER = new ContentType ("Other");
        
        /**
         * valid DAD container (i.e <Location> block)
         */
        public final static ContentType DAD = new ContentType ("DAD");
        
        
        /** used as parameter to create instance of ContentType **/
        private final String mType;   
        
        /**
         * Private, so OTHER and DAD are the only instances and can be compared with ==.
         */
        private ContentType(String type) {
            this.mType = type;
        }
        
        public static final ContentType getContentType(String value) {
            ContentType identity = null;
         
            // "dad" gives DAD; null or any other text gives null.
            if (OTHER.mType.equalsIgnoreCase(value)) {
               identity = OTHER;  
            } else if (DAD.mType.equalsIgnoreCase(value)) {
                identity = DAD;
            }
            
            return(identity);
        }
        
        /**
         * Gets the string representation of the enum value. 
         */
        public final String getType() {
            return(mType);
        }        
        
    }
    
    /**
     * Gets the DADContainer equivalence of DAD name. i.e DAD contains
     * location (such as /pls), which has dad name (such as sampledad). 
     * 
     * @param dadName
     * @return the DADContainer is found. null otherwise.
     */
    public final DADContainer getDADContainer(String dadName) {
        // An unknown name gives null; a map value that is not a DADContainer throws
        // ClassCastException here.
        return((DADContainer) mDADs.get(dadName));
    }
    
    public final int getDADCount() {
        // Counts map entries, that is DADs, not content lines or content containers.
        return(mDADs.size());
    }
    
    /**
     * Gets a list of DADContainer defined in dads.conf file. Multiple calls
     * create separate iterators.
     */
    public final Iterator getDADContainerIterator() {
        // Order follows the map passed to the constructor; remove() through this iterator throws
        // UnsupportedOperationException.
        return(mDADs.values().iterator());
    }
    
    /**
     * Gets a list of DADcontentContainer defined in dads.conf file. 
     */
    public final Iterator getDADContentContainerIterator() {
        // Elements are the DADContentContainer objects from the list given to the constructor, in
        // that order.
        return(mDADContents.iterator());        
    }

    /**
     * Gets a list of <code> ContentType </code> class defined in 
     * dads.conf file. Multiple calls create separate iterators. 
     * Matching entry of <code> <DADFileContainer> </code>
     * 
     * @return list of <code>ContentType</code> class
     */
    public final Iterator getContentTypeIterator() {
        return(mContentTypes.iterator());
    }

    /**
     * Gets a list of <code> String </code> value defined in 
     * dads.conf file. Multiple calls create separate iterators. 
     * Matching entry of <code> <DADFileContainer> </code>
     * 
     * @return list of <code>String</code> value
     */
    public final Iterator getContentValueIterator() {
        return(mContentValues.iterator());
    }
}
