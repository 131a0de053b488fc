package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.classdef.JvmBxConstantPoolRef;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Base class for attributes. An attribute consists of its name (through a string constant in the constant pool), the
 * content length and the content (subclass specific).
 */
public class JvmBxAttribute extends JvmBxConstantPoolRef implements IJvmBxAttribute
{

    private int m_attributeNameIndex;
    private byte[] m_content;

    public JvmBxAttribute(final int attributeNameIndex, final byte[] content)
    {
        // The content constructors leave the constant pool reference null.
        this(attributeNameIndex, (JvmBxConstantPool) null);
        m_content = content;
    }

    /**
     * Content stays null here; set it or override getContent before getBytecode is called.
     */
    public JvmBxAttribute(final int attributeNameIndex)
    {
        this(attributeNameIndex, (JvmBxConstantPool) null);
    }

    public JvmBxAttribute(final int attributeNameIndex, final JvmBxConstantPool constantContainer)
    {
        super(constantContainer);
        m_attributeNameIndex = attributeNameIndex;
    }

    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw#getBytecode()
     */
    @Override
    public byte[] getBytecode()
    {
        // Builds only while no bytes are stored; once setBytecode has stored them, later name
        // index or content changes are not picked up.
        byte[] bytecode = super.getBytecode();
        if (bytecode == null)
        {
            JvmBxContainer container = new JvmBxContainer();
            // Layout is u2 name index, u4 content length, then content; a 2-byte content gives 8
            // bytes.
            container.addU2(m_attributeNameIndex);
            // A null content throws NullPointerException at content.length.
            byte[] content = getContent();
            container.addU4(content.length);
            container.add(content);
            bytecode = container.getBytecode();
            setBytecode(bytecode);
        }
        return bytecode;
    }

    /**
     * @param attributeNameIndex The constant pool index for the attribute name string constant
     */
    public void setAttributeNameIndex(final int attributeNameIndex)
    {
        m_attributeNameIndex = attributeNameIndex;
    }

    /**
     * Subclasses should use this method to provide their content.
     * 
     * @return The byte content
     */
    public byte[] getContent()
    {
        return m_content;
    }

    public void setContent(final byte[] m_content)
    {
        this.m_content = m_content;
    }
}
