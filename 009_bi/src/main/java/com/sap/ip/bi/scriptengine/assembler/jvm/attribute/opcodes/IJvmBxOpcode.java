/*
 * Bytecode fragment that also exposes its instruction code through getOpcode.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute.opcodes;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.IJvmBytecodeFragment;

public interface IJvmBxOpcode extends IJvmBytecodeFragment
{
    int getOpcode();
}
