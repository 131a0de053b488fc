package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

/**
 * Opcode 0xb2: Get a Static Field from a Class
 */
public class JvmBxOpcode_getstatic extends JvmBxOpcodeU2Parameter implements IJvmBxOpcode
{
    public JvmBxOpcode_getstatic(final int fieldRef)
    {
        super(fieldRef);
    }

    @Override
    public int getOpcode()
    {
        return 0xb2;
    }

    /**
     * Changes the field reference index; no effect once the bytes are built.
     */
    public void setFieldIndex(final int fieldRef)
    {
        setParameter(fieldRef);
    }
}
