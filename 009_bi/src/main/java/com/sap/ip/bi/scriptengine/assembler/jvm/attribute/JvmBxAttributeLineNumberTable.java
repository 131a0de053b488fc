/*
 * Collects pairs of start pc and line number as u2 values and emits them as line number table
 * content, prefixed by the number of pairs.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

public class JvmBxAttributeLineNumberTable extends JvmBxAttribute
{
    private int m_count;
    private final JvmBxContainer m_lineNumberTable = new JvmBxContainer();

    public JvmBxAttributeLineNumberTable(final JvmBxConstantPool constantContainer)
    {
        super(constantContainer.resolveRefRef(2), constantContainer);
    }

    public void addLine(final int startPc, final int lineNumber)
    {
        m_lineNumberTable.addU2(startPc);
        m_lineNumberTable.addU2(lineNumber);
        m_count++;
    }
    
    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttribute#getContent()
     */
    @Override
    public byte[] getContent()
    {
        // Each call inserts another count at the front of the same container. For example,
        // addLine(0,10) then addLine(5,12) gives u2 values 2, 0, 10, 5, 12, which is ten bytes.
        m_lineNumberTable.insert(0, new JvmBxU2(m_count));
        return m_lineNumberTable.getBytecode();
    }
}
