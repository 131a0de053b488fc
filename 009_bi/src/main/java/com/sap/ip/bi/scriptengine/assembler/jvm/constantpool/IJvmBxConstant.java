/*
 * Marks bytecode fragments that JvmBxConstantPool.add accepts as constant pool entries.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.IJvmBytecodeFragment;

public interface IJvmBxConstant extends IJvmBytecodeFragment
{
}
