/*
 * Serializes one method entry: access flags, name index and descriptor index as u2 values, then
 * the method's own attribute container. The pool passed in is the class's shared pool, so setName
 * adds its Utf8 entry there. The bytes are built once and cached, so the attributes must be
 * complete before the first getBytecode.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttributeContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantUtf8;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

public class JvmBxMethod extends JvmBxConstantPoolRef {
	public JvmBxMethod(JvmBxConstantPool constantPool) {
		super(constantPool);
		m_attributeContainer = new JvmBxAttributeContainer();
	}

	public void setAccessFlags(int accessFlags) {
		m_accessFlags = accessFlags;
	}

	public void setNameIndex(int nameIndex) {
		m_nameIndex = nameIndex;
	}

	/**
	 * The name entry is added without a key; only the returned index is kept.
	 */
	public void setName(String name) {
		// apply the name into the constant pool
		int indexRefName = getConstantContainer().add(new JvmBxConstantUtf8(name));
		// link the name index
		setNameIndex(indexRefName);
	}

	public void setDescriptorIndex(int descriptorIndex) {
		m_descriptorIndex = descriptorIndex;
	}

	public JvmBxAttributeContainer getAttributeContainer() {
		return m_attributeContainer;
	}

	@Override
	public byte[] getBytecode() {
		byte[] bytecode = super.getBytecode();
		// Null means not yet built; once built, later changes to flags, indices or attributes are
		// not written.
		if (bytecode == null) {
			JvmBxContainer container = new JvmBxContainer();
			container.addU2(m_accessFlags);
			container.addU2(m_nameIndex);
			container.addU2(m_descriptorIndex);
			container.add(m_attributeContainer);
			bytecode = container.getBytecode();
			setBytecode(bytecode);
		}
		return bytecode;
	}

	/**
	 * Values never set are written as 0.
	 */
	private int m_accessFlags;
	private int m_nameIndex;
	private int m_descriptorIndex;
	private final JvmBxAttributeContainer m_attributeContainer;
}
