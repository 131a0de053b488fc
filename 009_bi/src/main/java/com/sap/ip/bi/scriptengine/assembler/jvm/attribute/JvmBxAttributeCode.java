/*
 * Builds the body of a method's Code attribute. Opcodes are collected through addOpcode and the
 * stack and local limits through the setters. getContent lays these out in class-file order,
 * behind the name and length header that the base class adds.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes.IJvmBxOpcode;
import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.JvmBxConstantPool;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

public class JvmBxAttributeCode extends JvmBxAttribute
{
    private int m_maxStack;
    private int m_maxLocals;
    /**
     * Opcodes are appended in call order, so the order of addOpcode calls is the instruction
     * order.
     */
    private final JvmBxContainer m_opcodes = new JvmBxContainer();
    private final JvmBxExceptionTable m_exceptionTable = new JvmBxExceptionTable();
    private final JvmBxAttributeContainer m_attributeContainer = new JvmBxAttributeContainer();

    public JvmBxAttributeCode(final JvmBxConstantPool constantContainer)
    {
        super(constantContainer.resolveRefRef(1), constantContainer);
    }

    public void setMaxStack(final int maxStack)
    {
        m_maxStack = maxStack;
    }

    public void setMaxLocals(final int maxLocals)
    {
        m_maxLocals = maxLocals;
    }

    public void addOpcode(final IJvmBxOpcode opcode)
    {
        m_opcodes.add(opcode);
    }

    public JvmBxExceptionTable getExceptionTable()
    {
        return m_exceptionTable;
    }

    public JvmBxAttributeContainer getAttributeContainer()
    {
        return m_attributeContainer;
    }

    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.attribute.JvmBxAttribute#getContent()
     */
    @Override
    public byte[] getContent()
    {
        // Example: with aload_0 and return added and no nested attributes, the content is 2 + 2 +
        // 4 + 2 code bytes + 2 for the exception table + 2 for the attribute count, which is 14
        // bytes, with a code length of 2.
        JvmBxContainer container = new JvmBxContainer();
        container.addU2(m_maxStack);
        container.addU2(m_maxLocals);
        byte[] code = m_opcodes.getBytecode();
        container.addU4(code.length);
        container.add(code);
        container.add(m_exceptionTable);
        container.add(m_attributeContainer);
        return container.getBytecode();
    }
}
