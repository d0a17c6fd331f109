/*
 * Serves a JNDI Context as a dynamic proxy over one static map of full names, so every context the
 * factory returns sees the same bindings. lookup returns the bound value. listBindings builds an
 * enumeration of the names one level below the given name. Any other call, and a lookup of an
 * unbound name, throws NameNotFoundException.
 */
package oracle.portal.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.spi.InitialContextFactory;

/**
 * The container's part: a JNDI provider whose context holds the full names in BINDINGS and
 * answers lookup(String) and listBindings(String).
 */
public class MapContextFactory implements InitialContextFactory
{
    /**
     * Sorted by full name, so listings come out in name order.
     */
    public static final Map BINDINGS = Collections.synchronizedMap(new TreeMap());

    public Context getInitialContext(Hashtable environment)
    {
        return (Context)proxy(Context.class, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args) throws Exception
            {
                // Each handled Context call takes the name as its first argument.
                String name = (String)args[0];
                if (method.getName().equals("lookup") && BINDINGS.containsKey(name))
                    return BINDINGS.get(name);
                if (method.getName().equals("listBindings"))
                    return bindings(name.endsWith("/") ? name : name + "/");
                // Covers both a lookup of an unbound name and any method other than lookup and
                // listBindings.
                throw new NameNotFoundException(name);
            }
        });
    }

    private static Object bindings(String prefix)
    {
        List bindings = new ArrayList();
        for (Iterator i = BINDINGS.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)i.next();
            String name = (String)entry.getKey();
            // Keeps direct children only: with prefix ".../provider/", the name
            // ".../provider/sample/definition" still has a '/' after the prefix and is skipped.
            if (name.startsWith(prefix) && name.indexOf('/', prefix.length()) == -1)
                bindings.add(new Binding(name.substring(prefix.length()), entry.getValue()));
        }
        // The list is built completely before the enumeration is handed out, so later changes to
        // BINDINGS do not affect it.
        final Iterator iterator = bindings.iterator();
        return proxy(NamingEnumeration.class, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args)
            {
                // The prefix test covers both hasMore and hasMoreElements.
                if (method.getName().startsWith("hasMore"))
                    return Boolean.valueOf(iterator.hasNext());
                // next and nextElement both advance; past the end, Iterator.next throws
                // NoSuchElementException.
                return method.getName().equals("close") ? null : iterator.next();
            }
        });
    }

    private static Object proxy(Class type, InvocationHandler handler)
    {
        // The proxy is defined in the interface's own class loader.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
