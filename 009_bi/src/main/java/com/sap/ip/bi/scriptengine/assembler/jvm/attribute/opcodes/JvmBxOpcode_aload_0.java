package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

/**
 * Opcode 0x2a: Load reference from local variable 0 (aload_0)
 */
public class JvmBxOpcode_aload_0 extends JvmBxOpcode implements IJvmBxOpcode
{
    /**
     * Holds no operand, so one shared instance can be reused everywhere.
     */
    public static final JvmBxOpcode_aload_0 SINGLETON = new JvmBxOpcode_aload_0();

    @Override
    public int getOpcode()
    {
        return 0x2a;
    }
}
