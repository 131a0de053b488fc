/*
 * Writes the fixed four-byte magic number that opens every JVM class file.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public class JvmBxMagic extends JvmBxRaw {
	public JvmBxMagic() {
		super(new byte[] {(byte)0xCA, (byte)0xFE, (byte)0xBA, (byte)0xBE});
	}
}
