/*
 * Writes the class-file version header: a u2 minor version of 0, then a u2 major version.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public class JvmBxMinorMajorVersion extends JvmBxRaw {
	public JvmBxMinorMajorVersion() {
		super(new byte[] {0x0, 0x0, 0x0, 0x32});
	}
}
