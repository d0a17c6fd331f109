/*
 * Checks the containers from ContainerFactory. Each getter builds a new object, and a Latest
 * container also implements the older version interfaces, so a value set through one view reads
 * back through the others. Bind bucket settings accept an Integer or a list of strings and read
 * back either way, and list-valued settings give read-only iterators, with empty ones for null.
 * Connect string formats are shared constants looked up by name. One test also shows the base
 * format constants are set even when the version subclass is the first class loaded.
 */
package oracle.webdb.config.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ContainerFactoryTest
{
    /**
     * Drains an iterator into a list so its contents can be compared with equals.
     */
    private static List list(Iterator iterator)
    {
        List items = new ArrayList();
        while (iterator.hasNext())
            items.add(iterator.next());
        return items;
    }

    @Test
    void valuesRoundTripThroughTheVersionViews()
    {
        CacheContainerLatest cache = ContainerFactory.getCacheContainerLatest();
        cache.setDirectory("/tmp/cache");
        cache.setMaximumAge(Integer.valueOf(30));
        // The cast works because the Latest object is also a CacheContainer902, and it reads the
        // very value just set.
        assertEquals("/tmp/cache", ((CacheContainer902)cache).getDirectory());
        assertEquals(Integer.valueOf(30), ((CacheContainer9025)cache).getMaximumAge());
        CacheContainer902 cache902 = ContainerFactory.getCacheContainer902();
        cache902.setCleanupSize(Integer.valueOf(75));
        assertEquals(Integer.valueOf(75), cache902.getCleanupSize());
        // A new container starts with its values unset (null).
        assertNull(ContainerFactory.getCacheContainer9025().getEnabled());

        DADContainerLatest dad = ContainerFactory.getDADContainerLatest();
        dad.setDatabaseUsername("portal");
        dad.setPathAliasProcedure("hr_admin.path_alias");
        dad.setPlsqlRequestValidationFunction("check_it");
        assertEquals("portal", ((DADContainer902)dad).getDatabaseUsername());
        assertEquals("hr_admin.path_alias", dad.getPathAliasProcedure());
        // A value set through the Latest interface reads back through the 904 view.
        assertEquals("check_it", ((DADContainer904)dad).getPlsqlRequestValidationFunction());
        DADContainer902 dad902 = ContainerFactory.getDADContainer902();
        dad902.setFetchBufferSize(Integer.valueOf(8000));
        assertEquals(Integer.valueOf(8000), dad902.getFetchBufferSize());

        WebDAVContainerLatest webdav = ContainerFactory.getWebDAVContainerLatest();
        webdav.setLocation("/dav_portal/portal");
        webdav.setDatabaseConnectString("localhost:1521:ORCL");
        assertEquals("/dav_portal/portal", ((WebDAVContainer902)webdav).getLocation());
        assertEquals("localhost:1521:ORCL", ((WebDAVContainer9025)webdav).getDatabaseConnectString());
        assertNull(ContainerFactory.getWebDAVContainer904().getDatabaseUsername());
        // Each call returns a new object, so containers are never shared.
        assertNotSame(ContainerFactory.getWebDAVContainer902(), ContainerFactory.getWebDAVContainer902());
    }

    @Test
    void bindBucketsReadBackAsIntegerAndAsIterator()
    {
        DADContainerLatest dad = ContainerFactory.getDADContainerLatest();
        // An unset width reads as null.
        assertNull(dad.getBindBucketWidths());
        dad.setBindBucketWidths(Integer.valueOf(32));
        dad.setBindBucketLengths(Integer.valueOf(4000));
        assertEquals(Integer.valueOf(32), dad.getBindBucketWidths());
        assertEquals(Integer.valueOf(4000), dad.getBindBucketLengths());
        // The Integer reads back as a one-element iterator holding its decimal string.
        assertEquals(Arrays.asList("32"), list(dad.getBindBucketWidthsIterator()));
        assertEquals(Arrays.asList("4000"), list(dad.getBindBucketLengthsIterator()));

        // The cast picks the Integer overload; passing null leaves the earlier 32 in place rather
        // than clearing it.
        dad.setBindBucketWidths((Integer)null);
        assertEquals(Integer.valueOf(32), dad.getBindBucketWidths());
        dad.setBindBucketWidths(Arrays.asList(new String[]{"64", "128"}));
        // From a list, the Integer getter parses the first element: "64" gives 64 and "128" is
        // ignored.
        assertEquals(Integer.valueOf(64), dad.getBindBucketWidths());
        dad.setBindBucketWidths(Arrays.asList(new String[]{"wide"}));
        // A first element that is not a number makes the Integer getter return null.
        assertNull(dad.getBindBucketWidths());
    }

    @Test
    void listsGiveReadOnlyIteratorsAndNullGivesEmpty()
    {
        DADContainerLatest dad = ContainerFactory.getDADContainerLatest();
        // A mutable ArrayList, so the UnsupportedOperationException below comes from the iterator
        // itself being read-only.
        dad.setExclusion(new ArrayList(Arrays.asList(new String[]{"/pls/dad/docs"})));
        // A null value list gives an empty value iterator, while the names are kept.
        dad.setCGIEnvironment(Arrays.asList(new String[]{"REMOTE_USER"}), null);
        dad.setUploadAsLongRaw(null);
        // The List cast picks the list overload; null then yields an empty iterator.
        dad.setBindBucketLengths((List)null);

        Iterator exclusions = dad.getExclusionIterator();
        assertEquals("/pls/dad/docs", exclusions.next());
        assertThrows(UnsupportedOperationException.class, exclusions::remove);
        assertEquals(Arrays.asList("REMOTE_USER"), list(dad.getCGIEnvironmentNameIterator()));
        assertFalse(dad.getCGIEnvironmentValueIterator().hasNext());
        assertFalse(dad.getUploadAsLongRawIterator().hasNext());
        assertFalse(dad.getBindBucketLengthsIterator().hasNext());
    }

    @Test
    void connectStringFormats()
    {
        DADContainerLatest dad = ContainerFactory.getDADContainerLatest();
        DADContainerLatest.DatabaseConnectStringFormat format =
            DADContainerLatest.DatabaseConnectStringFormat.getFormat("servicenameformat");
        assertSame(DADContainerLatest.DatabaseConnectStringFormat.SERVICE_NAME, format);
        dad.setDatabaseConnectStringFormat(format);
        assertSame(format, dad.getDatabaseConnectStringFormat());
        // The 904 getter returns the same object as the Latest getter.
        assertSame(format, ((DADContainer904)dad).getDatabaseConnectStringFormat904());

        DADContainerLatest.DatabaseConnectStringFormat unknown =
            DADContainerLatest.DatabaseConnectStringFormat.getFormat("NoSuchFormat");
        // An unknown name gives the FORMAT_UNSUPPORTED constant rather than null.
        assertSame(DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED, unknown);
        dad.setDatabaseConnectStringFormat(unknown);
        // Storing FORMAT_UNSUPPORTED through the Latest setter reads back as null.
        assertNull(dad.getDatabaseConnectStringFormat());
        ((DADContainer904)dad).setDatabaseConnectStringFormat(DADContainer904.DatabaseConnectStringFormat904.TNS);
        assertEquals("TNSFormat", dad.getDatabaseConnectStringFormat().getFormat());
        ((DADContainer904)dad).setDatabaseConnectStringFormat(DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED);
        // FORMAT_UNSUPPORTED set through the 904 setter also reads back as null.
        assertNull(dad.getDatabaseConnectStringFormat());

        // The iterator gives the four supported formats in a fixed order, and FORMAT_UNSUPPORTED
        // is not among them.
        List formats = list(DADContainerLatest.DatabaseConnectStringFormat.getFormatIterator());
        assertEquals(Arrays.asList(new Object[]{
            DADContainerLatest.DatabaseConnectStringFormat.SID,
            DADContainerLatest.DatabaseConnectStringFormat.SERVICE_NAME,
            DADContainerLatest.DatabaseConnectStringFormat.TNS,
            DADContainerLatest.DatabaseConnectStringFormat.NET_SERVICE_NAME}), formats);
    }

    @Test
    void baseFormatsAreSetWhenTheVersionFormatLoadsFirst() throws Exception
    {
        // Parent null means only the bootstrap loader sits above this one, so the classes load
        // anew from the same code location and their static initializers run from scratch.
        ClassLoader fresh = new URLClassLoader(new URL[]{
            DADContainerLatest.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        // Initializing the 904 class first also initializes its superclass before the subclass's
        // own statics.
        Class format904 = Class.forName(DADContainer904.DatabaseConnectStringFormat904.class.getName(), true, fresh);
        Object tns = format904.getField("TNS").get(null);
        assertNotNull(tns);
        // TNS read through the subclass is not null, and reading it through the superclass gives
        // the same object.
        assertSame(tns, format904.getSuperclass().getField("TNS").get(null));
    }
}
