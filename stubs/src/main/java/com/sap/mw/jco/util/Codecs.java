/*
 * Stand-in for the RFC connector library's (version 2) Codecs (com.sap.mw.jco.util): Base64 of
 * binary values, handed on to java.util.Base64.
 */
package com.sap.mw.jco.util;

public final class Codecs {
	private Codecs() {
	}

	public static final class Base64 {
		private Base64() {
		}

		public static char[] encode(byte[] bytes) {
			return java.util.Base64.getEncoder().encodeToString(bytes).toCharArray();
		}

		public static byte[] decode(String text) {
			return java.util.Base64.getDecoder().decode(text);
		}
	}
}
