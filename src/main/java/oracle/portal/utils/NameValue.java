package oracle.portal.utils;

/** an object holding a name value pair */
public class NameValue
{
    /**
     * Both fields may be null. The no-argument constructor leaves them null, and MessageContext
     * skips pairs whose name is null or empty.
     */
    private String mName;
    private String mValue;

    /**
     * constructor
     */
    public NameValue()
    {
    }

    /**
     * constructor
     * @param aName initialize the Name member to this value
     * @param aValue initialize the Value member to this value
     */
    public NameValue(String aName, String aValue)
    {
        mName = aName;
        mValue = aValue;
    }

    /** sets Name member to the value passed in
     * @param aName the value to set name to
     */
    public void setName(String aName)
    {
         // No validation is done; null and empty names are stored as given.
         mName = aName;
    }

    /** accesses Name member
     * @return mName
     */
    public String getName()
    {
         return mName;
    }
    
    /** sets Value member to the value passed in
     * @param aValue the value to set value to
     */
    public void setValue(String aValue)
    {
        mValue = aValue;
    }

    /** accesses Value member
     * @return mValue
     */
    public String getValue()
    {
        return mValue;
    }
}
