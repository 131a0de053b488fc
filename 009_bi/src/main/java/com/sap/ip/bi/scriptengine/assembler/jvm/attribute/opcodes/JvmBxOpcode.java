/*
 * Emits an operand-less instruction as the single byte from getOpcode, storing it so later calls
 * return the same array.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

public abstract class JvmBxOpcode extends JvmBxRaw implements IJvmBxOpcode
{
    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw#getBytecode()
     */
    @Override
    public byte[] getBytecode()
    {
        byte[] bytecode = super.getBytecode();
        if (bytecode == null)
        {
            // The cast keeps the low eight bits, so 0xb1 becomes byte -79.
            bytecode = new byte[]
            { (byte) getOpcode() };
            setBytecode(bytecode);
        }
        return bytecode;
    }
}
