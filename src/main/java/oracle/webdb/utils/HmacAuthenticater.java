package oracle.webdb.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;

/*
 * --------------------------------------------------------------------- 
 * This is to use Hmac for authentication.
 *  
 *---------------------------------------------------------------------
 *  Example:
 *        
 *	         try
 *          {
 *   	  	String message = "parameter1/parameter2/parameter3...";
 *          	String a = HmacAuthenticater.getChecksum(key, message);
 *          
 *          } catch (UnsupportedEncodingException e) {
 *          
 *          } catch (InvalidKeyException  e) {
 *          
 *          }
 *             
 */

public final class HmacAuthenticater
{
	/**
	 * Lowercase digits, so a 20-byte HMAC-SHA1 becomes 40 lowercase hex characters.
	 */
	private final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Get the checksum using a set of parameters.
	 *  
	 *  @param key - the privateKey
	 *  @param messages - a list of digital messages signed.
	 * 
	 */

	public static String getChecksum(final String key, final String[] messages)
			throws UnsupportedEncodingException, InvalidKeyException
	{
		// A new Hmac per call, so concurrent calls share no digest state.
		Hmac hmac = new Hmac();
		hmac.initKey(key);
		// Null entries are skipped. The rest are hashed back to back with no separator, so
		// {"ab","c"} and {"a","bc"} give the same checksum.
		for (int i = 0; i < messages.length; i++)
		{
			if (messages[i] != null)
			{
				hmac.update(messages[i]);
			}
		}

		byte[] hash = hmac.doFinal();
		return createHexString(hash);
	}

	/**
	 * Get the checksum using a single parameter.
	 *  
	 *  @param key - the privateKey
	 *  @param message - Digital message signed.
	 * 
	 */
	public static String getChecksum(final String key, final String message)
			throws UnsupportedEncodingException, InvalidKeyException
	{

		return getChecksum(key, new String[] { message });
	}

	public static String createHexString(final byte[] bytes)
	{
		SimpleStringBuffer buf = new SimpleStringBuffer(bytes.length * 2);

		for (int i = 0; i < bytes.length; i++)
		{
			// Masking before the shift stops a negative byte from sign-extending, e.g. (byte)0xF3
			// gives b1 = 15 and b2 = 3, written as "f3".
			int b1 = (bytes[i] & 0xf0) >> 4;
			int b2 = bytes[i] & 0x0f;
			buf.append(HEX_DIGITS[b1]);
			buf.append(HEX_DIGITS[b2]);
		}
		return buf.toString();
	}
}
