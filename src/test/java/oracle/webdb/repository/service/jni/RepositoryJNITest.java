package oracle.webdb.repository.service.jni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The build runs these tests with the stand-in libplsql on java.library.path, and those tagged
 * without-libplsql in a second run without it.
 */
public class RepositoryJNITest
{
    @Test
    void loadReturnsWithTheStandInLibrary() throws Throwable
    {
        RepositoryGatewayJNI.load();
        RepositoryCacheJNI.load();
    }

    @Test
    @Tag("without-libplsql")
    void loadRethrowsTheLinkErrorWithoutTheLibrary()
    {
        // The build runs this test only without libplsql on java.library.path, so both classes
        // must fail to link.
        UnsatisfiedLinkError gateway = assertThrows(UnsatisfiedLinkError.class, RepositoryGatewayJNI::load);
        assertTrue(gateway.getMessage().contains("plsql"), gateway.getMessage());
        // A failed load keeps its error: a second call must rethrow the same object, not a new
        // one.
        assertSame(gateway, assertThrows(UnsatisfiedLinkError.class, RepositoryGatewayJNI::load));
        assertThrows(UnsatisfiedLinkError.class, RepositoryCacheJNI::load);
    }
}
