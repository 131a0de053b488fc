/*
 * Assembles a JVM class file in memory. The constructor creates one constant pool and passes it to
 * the method container, so methods and attributes added later write into the same pool. The name
 * setters add pool entries and keep the returned indices. getBytecode writes the parts in
 * class-file order: magic, version, pool, access flags, this and super class indices, interfaces,
 * fields, methods and class attributes. The result is stored with setBytecode and returned on
 * every later call, so all names, interfaces and methods must be added before the first call.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.classdef;

import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttributeCode;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttributeContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttributeLineNumberTable;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttributeLocaleVariableTable;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes.JvmBxOpcode_aload_0;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes.JvmBxOpcode_invokespecial;
import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes.JvmBxOpcode_return;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantClass;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantMethodRef;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantUtf8;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public class JvmBxClassDefinition extends JvmBxRaw {
	public JvmBxClassDefinition() {
		m_constantContainer = new JvmBxConstantPool();
		m_interfaceRefs = new JvmBxInterfaceRefs();
		m_fieldContainer = new JvmBxFieldContainer();
		m_methodContainer = new JvmBxMethodContainer(m_constantContainer);
		m_attributeContainer = new JvmBxAttributeContainer();
	}

	public JvmBxConstantPool getConstantContainer() {
		return m_constantContainer;
	}

	public void setAccessFlags(int accessFlags) {
		m_accessFlags = accessFlags;
	}

	public void setNameIndex(int nameIndex) {
		m_thisClassNameIndex = nameIndex;
	}

	/**
	 * Adds the name as a Utf8 entry under key 10 and a Class entry under key 11 pointing at it.
	 * The Class index becomes this_class, and addDefaultConstructor resolves key 10 to give the
	 * local this its type.
	 */
	public void setName(String name) {
		// apply the name into the constant pool
		int indexRefMyClassDesc = m_constantContainer.add(10, new JvmBxConstantUtf8(name));
		int indexRefMyClassRef = m_constantContainer.add(11, new JvmBxConstantClass(indexRefMyClassDesc));
		// link the name index
		setNameIndex(indexRefMyClassRef);
	}

	public void setSuperClassNameIndex(int nameIndex) {
		m_superClassNameIndex = nameIndex;
	}

	/**
	 * Registers the super class under key 9, which addDefaultConstructor resolves to build the
	 * super constructor reference, so this must be called first.
	 */
	public void setSuperClassName(String name) {
		// apply the name into the constant pool
		int indexRefSuperClass = m_constantContainer.addClassConstantRef(9, name);
		// link the name
		setSuperClassNameIndex(indexRefSuperClass);
	}

	public JvmBxInterfaceRefs getInterfaceRefs() {
		return m_interfaceRefs;
	}

	/**
	 * The interface's Class entry is added without a key; only its index goes into the interface
	 * list.
	 */
	public void addInterface(String interfaceName) {
		// apply the name into the constant pool
		int indexRefInterface = m_constantContainer.addClassConstantRef(interfaceName);
		// link the name
		m_interfaceRefs.addInterfaceRef(indexRefInterface);
	}

	public JvmBxFieldContainer getFieldContainer() {
		return m_fieldContainer;
	}

	public JvmBxMethodContainer getMethodContainer() {
		return m_methodContainer;
	}

	public void addDefaultConstructor() {
		// Keys 9 and 10 are the ones setSuperClassName and setName register, so both must run
		// before this method.
		int indexRefSuperClass = m_constantContainer.resolveRefRef(9);
		int indexRefMyClassDesc = m_constantContainer.resolveRefRef(10);
		int indexRefThis = m_constantContainer.resolveRefRef(4);
		int indexRefConstructor = m_constantContainer.resolveRefRef(6);
		int indexRefEmptyParameterList = m_constantContainer.resolveRefRef(7);
		int indexRefDefaultConstructorSignature = m_constantContainer.resolveRefRef(8);
		// apply
		int indexRefSuperConstructor = m_constantContainer.add(new JvmBxConstantMethodRef(indexRefSuperClass, indexRefDefaultConstructorSignature));
		// add the default constructor
		JvmBxMethod method = m_methodContainer.addNew();
		// In the class-file format, access flag 1 is public.
		method.setAccessFlags(1);
		method.setNameIndex(indexRefConstructor);
		method.setDescriptorIndex(indexRefEmptyParameterList);
		JvmBxAttributeContainer attributeContainer = method.getAttributeContainer();
		JvmBxAttributeCode attributeCode = new JvmBxAttributeCode(m_constantContainer);
		attributeContainer.add(attributeCode);
		// One stack slot holds this for invokespecial, and the single local is slot 0, holding
		// this.
		attributeCode.setMaxStack(1);
		attributeCode.setMaxLocals(1);
		// The body is aload_0 (1 byte), invokespecial (3 bytes) and return (1 byte), 5 bytes in
		// all.
		attributeCode.addOpcode(JvmBxOpcode_aload_0.SINGLETON);
		attributeCode.addOpcode(new JvmBxOpcode_invokespecial(indexRefSuperConstructor));
		attributeCode.addOpcode(JvmBxOpcode_return.SINGLETON);
		JvmBxAttributeLineNumberTable lineNumberTable = new JvmBxAttributeLineNumberTable(m_constantContainer);
		attributeCode.getAttributeContainer().add(lineNumberTable);
		lineNumberTable.addLine(0, 3);
		JvmBxAttributeLocaleVariableTable localeVariableTable = new JvmBxAttributeLocaleVariableTable(m_constantContainer);
		attributeCode.getAttributeContainer().add(localeVariableTable);
		localeVariableTable.setStartPc(0);
		// Length 5 matches the 5-byte body, so slot 0 is covered from offset 0 to the end. It is
		// named by key 4 and typed by the key 10 name entry.
		localeVariableTable.setLength(5);
		localeVariableTable.setNameIndex(indexRefThis);
		localeVariableTable.setDescriptorIndex(indexRefMyClassDesc);
		localeVariableTable.setIndex(0);
	}

	public JvmBxAttributeContainer getAttributeContainer() {
		return m_attributeContainer;
	}

	@Override
	public byte[] getBytecode() {
		byte[] bytecode = super.getBytecode();
		// Null means nothing has been stored yet, so the class is serialized only on the first
		// call.
		if (bytecode == null) {
			JvmBxContainer container = new JvmBxContainer();
			container.add(new JvmBxMagic());
			container.add(new JvmBxMinorMajorVersion());
			container.add(m_constantContainer);
			container.addU2(m_accessFlags);
			container.addU2(m_thisClassNameIndex);
			container.addU2(m_superClassNameIndex);
			container.add(m_interfaceRefs);
			container.add(m_fieldContainer);
			container.add(m_methodContainer);
			container.add(m_attributeContainer);
			bytecode = container.getBytecode();
			setBytecode(bytecode);
		}
		return bytecode;
	}

	private final JvmBxConstantPool m_constantContainer;
	private int m_accessFlags;
	private int m_thisClassNameIndex;
	private int m_superClassNameIndex;
	private final JvmBxInterfaceRefs m_interfaceRefs;
	private final JvmBxFieldContainer m_fieldContainer;
	private final JvmBxMethodContainer m_methodContainer;
	private final JvmBxAttributeContainer m_attributeContainer;
}
