package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public class JvmBxFieldContainer extends JvmBxRaw {
	public JvmBxFieldContainer() {
		// Two zero bytes are a field count of zero, so no fields are written.
		super(new byte[] {0x0, 0x0}); // for now, only the number is supported
	}
}
