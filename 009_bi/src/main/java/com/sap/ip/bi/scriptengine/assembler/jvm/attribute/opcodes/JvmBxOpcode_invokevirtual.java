/*
 * Instruction 0xb6 carrying a two-byte method reference; setMethodIndex replaces the reference
 * only while no bytes have been built.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

public class JvmBxOpcode_invokevirtual extends JvmBxOpcodeU2Parameter implements IJvmBxOpcode
{
    public JvmBxOpcode_invokevirtual(final int method)
    {
        super(method);
    }

    @Override
    public int getOpcode()
    {
        return 0xb6;
    }

    public void setMethodIndex(final int method)
    {
        setParameter(method);
    }
}
