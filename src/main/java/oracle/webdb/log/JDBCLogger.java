/*
 * Writes each message to the database by calling the wwpro_util.log procedure over the driver's
 * default connection. Each call passes the API name, the message, the provider and portlet ids,
 * and the level stored by init. The level and ids are static, so every instance shares the values
 * from the most recent init, and until init runs the level field holds null. Failures are caught
 * and dropped, so logging never throws to the caller.
 */
package oracle.webdb.log;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleDriver;
import oracle.sql.NUMBER;

/**
 * This class wraps the logging functionality that can be used by Provider
 * in database environment
 *
 */

public class JDBCLogger extends DBLogger
{
    /**
     * Shared by all instances; init overwrites it and destroy resets it to null.
     */
    private static NUMBER sLogLevel = null;
    private static long sProviderId = 0;
    private static int sPortletId = 0;

    public JDBCLogger()
    {
    }

    public void init(int pLogLevel)
    {
        try
        {
            sLogLevel = new NUMBER(pLogLevel);
        }
        catch (Throwable e)
        {
        } // bugcheck: need add for TRACING
    }

    public void init(int pLogLevel, long pProviderId, int pPortletId)
    {
        try
        {
            // The ids are stored first, then the one-argument init sets the level.
            sProviderId = pProviderId;
            sPortletId = pPortletId;
            init(pLogLevel);
        }
        catch (Exception e)
        {
        } // bugcheck: need add for TRACING
    }

    public void log(String pMsg, String pApiName)
    {
        Connection conn = null;
        OracleCallableStatement stmt = null;

        try
        {
            // Each message opens its own connection and closes it on both the success and failure
            // paths.
            conn = new OracleDriver().defaultConnection();
            stmt =
                (OracleCallableStatement)conn.prepareCall
                    ("begin wwpro_util.log( p_api_name =>?,  p_log_str =>?, p_provider_id => ?, p_portlet_id => ?, p_debug_flag=>?); end;");
            // Binds follow placeholder order: API name, message, provider id, portlet id, then
            // level.
            stmt.setString(1, pApiName);
            stmt.setString(2, pMsg);
            stmt.setLong(3, sProviderId);
            stmt.setInt(4, sPortletId);
            stmt.setNUMBER(5, sLogLevel);
            stmt.execute();
            stmt.close();
            conn.close();
        }
        catch (Throwable e)
        {
            // stmt or conn may still be null if the failure came early; the resulting exception is
            // caught by the inner catch.
            try { stmt.close(); } catch (Throwable e1) { } // bugcheck: need add for TRACING
            try { conn.close(); } catch (Throwable e1) { } // bugcheck: need add for TRACING
        }
    }

    public void log(String pMsg, String pApiName, Throwable pThrowable)
    {
        Connection conn = null;
        OracleCallableStatement stmt = null;

        try
        {
            String lSlogStr;

            if (pThrowable == null)
                lSlogStr = pMsg;
            else
            {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // With autoflush on, each println done by printStackTrace pushes its text into the
                // byte buffer before it is read.
                PrintWriter pw = new PrintWriter(baos, true);
                pThrowable.printStackTrace(pw);
                lSlogStr = baos.toString();
                // Limit the logged stack trace to 3000 characters
                if (lSlogStr.length() > 3000)
                    lSlogStr = lSlogStr.substring(0, 3000);

                // The message is prefixed after truncation, so the result can exceed 3000: a
                // 5000-char trace with message "x" becomes "x: " plus 3000 chars, 3003 in all.
                if (pMsg != null)
                    lSlogStr = new StringBuffer().append(pMsg).append(": ").append(lSlogStr).toString();
            }

            // Sending through the two-argument log reuses its connection handling.
            log(lSlogStr, pApiName);
        }
        catch (Throwable e)
        {
        } // ignore exceptions at this moment: need add for TRACING
    }

    public void destroy()
    {
        try
        {
            sLogLevel = null;
            sProviderId = 0;
            sPortletId = 0;
        }
        catch (Throwable e)
        { // bugcheck: need add for TRACING
        }
    }
}
