/*
 * Stand-in for Oracle's oracle.sql.NUMBER, which is not to be used here:
 * it holds the number that JDBCLogger binds to the Portal database stand-in.
 */
package oracle.sql;

public class NUMBER
{
  private final int mValue;

  public NUMBER(int aValue)
  {
    mValue = aValue;
  }

  public String toString()
  {
    return String.valueOf(mValue);
  }
}
