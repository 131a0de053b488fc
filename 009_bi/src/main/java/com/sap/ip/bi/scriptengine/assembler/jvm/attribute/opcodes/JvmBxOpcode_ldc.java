package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

/**
 * Opcode 0x12: Push item from run-time constant pool (ldc)
 */
public class JvmBxOpcode_ldc extends JvmBxOpcodeU1Parameter implements IJvmBxOpcode
{
    /**
     * The constant pool index must fit in one byte, so at most 255.
     */
    public JvmBxOpcode_ldc(final int constant)
    {
        super(constant);
    }

    @Override
    public int getOpcode()
    {
        return 0x12;
    }
}
