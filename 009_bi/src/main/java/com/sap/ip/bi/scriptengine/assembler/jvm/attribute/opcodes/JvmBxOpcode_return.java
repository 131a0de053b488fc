/*
 * Operand-less instruction 0xb1; the shared SINGLETON builds its one byte once and reuses it
 * everywhere.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

/**
 * Opcode 0xb1: Return void from method
 */
public class JvmBxOpcode_return extends JvmBxOpcode implements IJvmBxOpcode
{
    public static final JvmBxOpcode_return SINGLETON = new JvmBxOpcode_return();

    @Override
    public int getOpcode()
    {
        return 0xb1;
    }
}
