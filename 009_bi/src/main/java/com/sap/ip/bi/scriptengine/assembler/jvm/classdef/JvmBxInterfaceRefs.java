/*
 * Collects constant-pool indices of interface entries and writes them as a u2 count followed by
 * one u2 index each.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

public class JvmBxInterfaceRefs extends JvmBxRaw {
	public JvmBxInterfaceRefs() {
		m_container = new JvmBxContainer();
	}

	public void addInterfaceRef(int referenceIndex) {
		m_container.addU2(referenceIndex);
	}

	@Override
	public byte[] getBytecode() {
		byte[] bytecode = super.getBytecode();
		if (bytecode == null) {
			// The count is read before the insert, so it leaves itself out: two interfaces give 2
			// and then both indices, 6 bytes. Caching keeps the count from being inserted twice.
			int count = m_container.getContainerSize();
			// insert the count
			m_container.insert(0, new JvmBxU2(count));
			bytecode = m_container.getBytecode();
			setBytecode(bytecode);
		}
		return bytecode;
	}

	private final JvmBxContainer m_container;
}
