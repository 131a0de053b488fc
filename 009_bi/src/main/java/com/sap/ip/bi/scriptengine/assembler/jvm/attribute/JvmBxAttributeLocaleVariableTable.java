/*
 * Produces local variable table content holding one entry, built from five values given through
 * the setters. Any setter that is not called leaves its value at 0.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

public class JvmBxAttributeLocaleVariableTable extends JvmBxAttribute
{
    /**
     * Start pc and length mark the code range where the variable is live, from m_startPc up to
     * m_startPc + m_length.
     */
    private int m_startPc;
    private int m_length;
    private int m_nameIndex;
    private int m_descriptorIndex;
    /**
     * Local variable slot of the described variable, distinct from the two constant pool indexes
     * above.
     */
    private int m_index;

    public JvmBxAttributeLocaleVariableTable(final JvmBxConstantPool constantContainer)
    {
        // With the 12 content bytes, the full attribute is 2 + 4 + 12 = 18 bytes.
        super(constantContainer.resolveRefRef(3), constantContainer);
    }

    public void setStartPc(final int startPc)
    {
        m_startPc = startPc;
    }

    public void setLength(final int length)
    {
        m_length = length;
    }

    public void setNameIndex(final int nameIndex)
    {
        m_nameIndex = nameIndex;
    }

    public void setDescriptorIndex(final int descriptorIndex)
    {
        m_descriptorIndex = descriptorIndex;
    }

    public void setIndex(final int index)
    {
        m_index = index;
    }

    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttribute#getContent()
     */
    @Override
    public byte[] getContent()
    {
        // Always exactly 12 bytes: a u2 entry count of 1, then five u2 values in this order,
        // start pc, length, name index, descriptor index, local slot index.
        JvmBxContainer container = new JvmBxContainer();
        container.addU2(1);
        container.addU2(m_startPc);
        container.addU2(m_length);
        container.addU2(m_nameIndex);
        container.addU2(m_descriptorIndex);
        container.addU2(m_index);
        return container.getBytecode();
    }
}
