/*
 * Base for class-file fragments that must add entries to a shared constant pool. It only keeps the
 * pool given at construction, for subclasses to reach.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public class JvmBxConstantPoolRef extends JvmBxRaw {
	public JvmBxConstantPoolRef(JvmBxConstantPool constantPool) {
		m_constantPool = constantPool;
	}

	public JvmBxConstantPool getConstantContainer() {
		return m_constantPool;
	}

	private final JvmBxConstantPool m_constantPool;
}
