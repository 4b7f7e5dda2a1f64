package com.jalranix.controls;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the config request: AES-128 of a text under a 16-character key, as hex.
 */
public class Ciphers {

	/**
	 * Encrypts the UTF-8 text with Java's default "AES" transformation and returns the bytes as
	 * lower-case hex, two digits a byte. The key must be 16 characters, or this throws.
	 */
	public static String encryptString(String theKey, String theText) throws Exception
	{
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(theKey.getBytes("UTF-8"), "AES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(theText.getBytes("UTF-8")))
		{
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
