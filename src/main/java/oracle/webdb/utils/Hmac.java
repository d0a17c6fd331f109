/*
 * Computes HMAC-SHA1 (RFC 2104) over one shared SHA-1 MessageDigest. initKey builds the
 * key-XOR-ipad and key-XOR-opad blocks and then calls reset, which starts the inner hash with the
 * ipad block. The update overloads feed message bytes into that inner hash. doFinal finishes the
 * inner hash and hashes the opad block followed by the inner result. Call initKey before any
 * update or doFinal. After doFinal the digest holds no key, so call reset before computing another
 * MAC.
 */
package oracle.webdb.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

/*============================================================================
 NAME
   Hmac

 DESCRIPTION
   HMAC authenticator using MessageDigest. This class supports HMAC-SHA1 ONLY.

 NOTES
   Definition of HMAC from rfc 2104
   HMAC: Keyed-Hashing for Message Authentication
 ===========================================================================*/

public class Hmac
{
	/**
	 * Used for key hashing and for both passes; if SHA-1 is unavailable it stays null and every
	 * later call throws NullPointerException.
	 */
	private MessageDigest _hash;
	private final static byte _ipad = (byte) 0x36;
	private final static byte _opad = (byte) 0x5C;
	/**
	 * SHA-1 block size in bytes; shorter keys are zero-padded to this length.
	 */
	protected int _blockLen = 64;

	private byte _keyXORIpad[];
	private byte _keyXOROpad[];

	/**
	 * Checked against the character count of the string, before UTF-8 encoding.
	 */
	private final static int AUTHENTICATION_KEY_MIN_LENGTH = 10;

	public Hmac()
	{
		try
		{
			_hash = MessageDigest.getInstance("SHA-1");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private int engineGetMacLength()
	{
		return _hash.getDigestLength();
	}

	/**
	 * Initialize this object with the given key.
	 * 
	 * @param key
	 *            the Authentication key
	 * @exception UnsupportedEncodingException
	 */
	public void initKey(String key)
			throws InvalidKeyException, UnsupportedEncodingException
	{
		// The string key is hashed to 20 bytes, which is exactly the SHA-1 length, so it always
		// passes the length check in initKey(byte[]).
		if (key.length() >= AUTHENTICATION_KEY_MIN_LENGTH)
		{
			byte[] key_bytes = key.getBytes("UTF-8");
			byte[] key_bytes_digest = _hash.digest(key_bytes);
			_hash.reset();
			initKey(key_bytes_digest);
		} else
		{
			throw new InvalidKeyException(
					"Authentication key is too short, it should be " + AUTHENTICATION_KEY_MIN_LENGTH + " digits or more");
		}
	}

	/**
	 * Initialize this object with the given key.
	 * 
	 * @param key
	 *            the Authentication key
	 */
	public void initKey(byte[] key) throws InvalidKeyException
	{

		_keyXORIpad = new byte[_blockLen];
		_keyXOROpad = new byte[_blockLen];

		int len = key.length;
		// Keys shorter than the 20-byte SHA-1 output are rejected.
		if (len < engineGetMacLength())
		{
			throw new InvalidKeyException("Key length is too short.");
		}
		// A key longer than the block, for example 100 bytes, is replaced by its 20-byte digest.
		if (len > _blockLen)
		{
			_hash.reset();
			key = _hash.digest(key);
			len = key.length;
		}
		// Bytes past len stay zero, so the XOR loop below pads the key to the full 64-byte block.
		System.arraycopy(key, 0, _keyXORIpad, 0, len);
		System.arraycopy(key, 0, _keyXOROpad, 0, len);

		for (int i = 0; i < _blockLen; i++)
		{
			_keyXORIpad[i] ^= _ipad;
			_keyXOROpad[i] ^= _opad;
		}
		reset();
	}


	public void reset()
	{
		_hash.reset();
		_hash.update(_keyXORIpad);
	}

	public void update(byte input)
	{
		_hash.update(input);
	}

	public void update(byte[] input)
	{

		for (int i = 0; i < input.length; i++)
		{
			_hash.update(input[i]);
		}
	}
	
	public void update(String input) throws UnsupportedEncodingException
	{
		_hash.update(input.getBytes("UTF-8"));
	}
	
	/**
	 * Inner = SHA1(K^ipad || message) and the result is SHA1(K^opad || inner), 20 bytes; on any
	 * exception it prints the trace and returns null.
	 */
	public byte[] doFinal()
	{
		try
		{
			byte[] hashResult = _hash.digest();
			_hash.reset();
			_hash.update(_keyXOROpad);
			hashResult = _hash.digest(hashResult);
			return hashResult;
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * The inner digest is written into buf at offset and then overwritten in place by the outer
	 * digest; buf needs 20 free bytes from offset, or the exception is only printed.
	 */
	public void doFinal(byte[] buf, int offset)
	{
		try
		{
			int len = _hash.digest(buf, offset, buf.length - offset);
			_hash.reset();
			_hash.update(_keyXOROpad);
			_hash.update(buf, offset, len);
			_hash.digest(buf, offset, len);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception
	{
		Hmac hmac = new Hmac();
		hmac.initKey("12345678901234567890");
		hmac.update("TEST");
		BigInteger bi = new BigInteger(1, hmac.doFinal());
		String result = bi.toString(16);

		long timestamp = System.currentTimeMillis();
		String message = String.valueOf(timestamp);
	}

}
