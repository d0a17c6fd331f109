/*
 * Stand-in for Oracle's oracle.jdbc.OracleDriver, which is not to be used
 * here: a plain stand-in for the Portal database that a provider runs in.
 * defaultConnection() gives a connection whose prepareCall(sql) gives an
 * OracleCallableStatement; it keeps the values bound to it and, on execute(),
 * records the call in CALLS: a List of the SQL text followed by the values
 * in parameter order. Nothing more.
 */
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class OracleDriver
{
  /** The calls executed, oldest first, kept in memory for a test to read. */
  public static final List CALLS = Collections.synchronizedList(new ArrayList());

  public Connection defaultConnection()
  {
    return (Connection)newProxy(Connection.class, new InvocationHandler()
    {
      public Object invoke(Object aProxy, Method aMethod, Object[] aArgs)
      {
        if (aMethod.getName().equals("prepareCall"))
          return newStatement((String)aArgs[0]);
        if (aMethod.getName().equals("close"))
          return null;
        throw new UnsupportedOperationException(aMethod.getName());
      }
    });
  }

  private static Object newStatement(final String aSql)
  {
    final TreeMap values = new TreeMap();
    return newProxy(OracleCallableStatement.class, new InvocationHandler()
    {
      public Object invoke(Object aProxy, Method aMethod, Object[] aArgs)
      {
        String name = aMethod.getName();
        if (name.startsWith("set") && aArgs != null && aArgs.length == 2)
        {
          values.put(aArgs[0], aArgs[1]);
          return null;
        }
        if (name.equals("execute"))
        {
          List call = new ArrayList(values.values());
          call.add(0, aSql);
          CALLS.add(call);
          return Boolean.FALSE;
        }
        if (name.equals("close"))
          return null;
        throw new UnsupportedOperationException(name);
      }
    });
  }

  private static Object newProxy(Class aType, InvocationHandler aHandler)
  {
    return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class[]{aType}, aHandler);
  }
}
