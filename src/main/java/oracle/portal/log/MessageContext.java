package oracle.portal.log;

import oracle.portal.utils.NameValue;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * describes message context
 */
public class MessageContext
{
    /**
     * NULL_STRING
     */
    private static final String NULL_STRING = "(null)";
    /**
     * EMPTY_STRING
     */
    private static final String EMPTY_STRING = "(empty string)";
    /** 
     * mContextStr string containing all name value pair(s) passed
     * to the constructor, for quick access
     */
    private String mContextStr;

    /**
     * Constructor that takes array of name value pair(s) used as a
     * resource bundle arguments
     * @param aNameValue Passed in a list name value pair(s) used as resource bundle arguments
     * They are formatted in name=value pair with optional "," as separator if applicable.
     * If any of the members is either null (name=(null)), or empty string (name=(empty string))
     * they are formatted in "(null)" or "(empty string)" respectively
     */
    public MessageContext(NameValue[] aNameValue)
    {
        // With no pairs the context stays null, and formatMessage then returns messages unchanged.
        if (aNameValue == null || aNameValue.length == 0)
        {
            return;
        }
        SimpleStringBuffer strBuf = new SimpleStringBuffer(200);
        boolean firstItem = true;
        strBuf.append("[");
        for(int i=0; i<aNameValue.length; i++)
        {
            NameValue anObj = aNameValue[i];
            // Entries without a usable name are dropped. If every entry is dropped the context
            // becomes "[] ", not null.
            if(anObj == null || anObj.getName() == null || anObj.getName().equals(""))
            {
                // if either the pair or its name is null or empty, ignore this item
                continue;
            }
            // The separator goes only between kept items, so skipped entries leave no stray comma.
            // For example, {a="x", b=null, c=""} gives "[a=x, b=(null), c=(empty string)] ".
            if (!firstItem)
            {
                strBuf.append(", ");
            }
            strBuf.append(anObj.getName());
            strBuf.append("=");
            strBuf.append(formatValue(anObj.getValue()));
            firstItem = false;
        }
        // The trailing space keeps the bracketed context apart from the message appended in
        // formatMessage.
        strBuf.append("] ");
        setContext(strBuf.toString());
    }

    /**
     * formats the context and message
     * @param aMsg passed in string
     * @return message with format applied
     */
    public String formatMessage(String aMsg)
    {
        String msg; 
        
        // This branch needs no buffer; the message is returned as passed.
        if (getContext() == null)
        {
            msg = aMsg;
        }
        else
        {
            SimpleStringBuffer sb = new SimpleStringBuffer(400);
            sb.append(getContext());
            sb.append(aMsg);
            msg = sb.toString();
        }

        return msg;
    }

    /**
     * fills the internal string buffer that helps in formatting error messages
     * and record key name value possibly as the context of certain object.
     * used primarily internally within formatMessage
     * @param aContext string containing context
     */
    protected void setContext(String aContext)
    {
        mContextStr = aContext;
    }
    
    /**
     * accesses message context for formatting error messages
     * used primarily internally within formatMessage
     * @return context if available otherwise null
     */
    protected String getContext()
    {
        return mContextStr;
    }
    
    /**
     * formats a string value during initialization of this object
     * @returns formatted string where null string or empty string 
     * is converted to (null) and (empty string) respectively
     * @param aValue string that needs to be formatted
     */
    protected String formatValue(String aValue)
    {
        String str;
        
        // The null test must come before equals(""), which would throw on null.
        if (aValue == null)
        {
            str = NULL_STRING;
        }
        else if (aValue.equals(""))
        {
            str = EMPTY_STRING;
        }
        else
        {
            str = aValue;
        }
        return str;
    }
}
