/*
 * Stand-in for Oracle's oracle.jdbc.OracleCallableStatement, which is not to
 * be used here: the statement of the Portal database stand-in (OracleDriver).
 */
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.NUMBER;

public interface OracleCallableStatement extends CallableStatement
{
  void setNUMBER(int aIndex, NUMBER aValue) throws SQLException;
}
