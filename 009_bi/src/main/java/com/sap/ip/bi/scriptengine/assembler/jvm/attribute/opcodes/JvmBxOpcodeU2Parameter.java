/*
 * Encodes an instruction followed by a two-byte operand, such as a constant pool reference. The
 * bytes are built on the first getBytecode and then stored.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public abstract class JvmBxOpcodeU2Parameter extends JvmBxRaw implements IJvmBxOpcode
{
    private int m_parameter;

    protected JvmBxOpcodeU2Parameter(final int parameter)
    {
        m_parameter = parameter;
    }

    /**
     * Subclass setters such as setMethodIndex route here; a change made after the first
     * getBytecode is not seen.
     */
    protected void setParameter(final int parameter)
    {
        m_parameter = parameter;
    }

    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw#getBytecode()
     */
    @Override
    public byte[] getBytecode()
    {
        byte[] bytecode = super.getBytecode();
        if (bytecode == null)
        {
            JvmBxContainer container = new JvmBxContainer();
            // For example, getstatic with parameter 7 yields three bytes: 0xb2, then 7 as a u2.
            container.addU1(getOpcode());
            container.addU2(m_parameter);
            bytecode = container.getBytecode();
            setBytecode(bytecode);
        }
        return bytecode;
    }
}
