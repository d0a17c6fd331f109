/*
 * Checks that HmacAuthenticater's checksum is HMAC-SHA1 over the UTF-8 text, keyed with the SHA-1
 * digest of the UTF-8 key rather than with the key itself, and written as 40 lowercase hex digits.
 */
package oracle.webdb.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.security.InvalidKeyException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

public class HmacAuthenticaterTest
{
    private static final String KEY = "12345678901234567890";

    @Test
    void checksumIsHmacSha1KeyedWithTheKeysDigest() throws Exception
    {
        String checksum = HmacAuthenticater.getChecksum(KEY, "TEST");

        Mac mac = Mac.getInstance("HmacSHA1");
        // Builds the expected value separately with javax.crypto: the key is hashed to 20 bytes
        // first, and that digest is used as the HMAC key.
        mac.init(new SecretKeySpec(MessageDigest.getInstance("SHA-1").digest(KEY.getBytes("UTF-8")), "HmacSHA1"));
        assertEquals(HmacAuthenticater.createHexString(mac.doFinal("TEST".getBytes("UTF-8"))), checksum);
        assertTrue(checksum.matches("[0-9a-f]{40}"), checksum);
        // Changing one letter of the text changes the checksum.
        assertNotEquals(checksum, HmacAuthenticater.getChecksum(KEY, "TESU"));
    }

    @Test
    void partsSkipNullsAndEqualTheJoinedText() throws Exception
    {
        // Null parts are skipped and the rest are joined, so {"a/", null, "b/c"} signs the same
        // text as "a/b/c".
        assertEquals(HmacAuthenticater.getChecksum(KEY, "a/b/c"),
            HmacAuthenticater.getChecksum(KEY, new String[]{"a/", null, "b/c"}));
    }

    @Test
    void shortKeysAreRefused()
    {
        // A 9-character key and a 19-byte raw key are both refused with InvalidKeyException, while
        // the 20-character KEY above is accepted.
        assertThrows(InvalidKeyException.class, () -> HmacAuthenticater.getChecksum("123456789", "TEST"));
        assertThrows(InvalidKeyException.class, () -> new Hmac().initKey(new byte[19]));
    }

    @Test
    void hmacMainRunsToItsEnd() throws Exception
    {
        Hmac.main(new String[0]);
    }

    @Test
    void hexStringKeepsLeadingZeros()
    {
        // Each byte becomes exactly two digits, so 0 gives "00" and 15 gives "0f".
        assertEquals("000fa0ff", HmacAuthenticater.createHexString(new byte[]{0, 15, (byte)0xa0, (byte)0xff}));
    }
}
