/*
 * Holds a class's methods, each made by addNew with the container's constant pool, and writes them
 * as a u2 count followed by each method's bytes.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

public class JvmBxMethodContainer extends JvmBxConstantPoolRef {
	public JvmBxMethodContainer(JvmBxConstantPool constantPool) {
		super(constantPool);
		m_container = new JvmBxContainer();
	}

	public void add(JvmBxMethod method) {
		m_container.add(method);
	}

	public JvmBxMethod addNew() {
		JvmBxMethod method = new JvmBxMethod(getConstantContainer());
		add(method);
		return method;
	}

	@Override
	public byte[] getBytecode() {
		byte[] bytecode = super.getBytecode();
		if (bytecode == null) {
			// The count is read before the insert, so it counts only methods: two methods give a
			// u2 of 2 and then both entries. Caching keeps the insert to one time.
			int count = m_container.getContainerSize();
			// add the count
			m_container.insert(0, new JvmBxU2(count));
			bytecode = m_container.getBytecode();
			setBytecode(bytecode);
		}
		return bytecode;
	}

	private final JvmBxContainer m_container;
}
