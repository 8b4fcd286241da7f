package com.solnedex.arbrowser.general;

import java.security.GeneralSecurityException;

/**
 * Licence check of the API key. A key is valid only if it decrypts, with the licence provider's
 * secret, to the app's package name (ARbrowserView.processSChk). That secret is not in this tree,
 * so this class holds no key and no secret, decrypts nothing and REFUSES EVERY KEY: decrypt always
 * throws, and processSChk counts any exception as an invalid key.
 */
final class AESCrypt {

	private AESCrypt() {
	}

	/**
	 * Always throws: no key can be decrypted without the licence provider's secret.
	 */
	protected static String decrypt(String encrypted) throws GeneralSecurityException {
		// Thrown before the argument is read, so a null or empty key is refused the same way as
		// any other.
		throw new GeneralSecurityException("API key refused: the licence secret is not available");
	}
}
