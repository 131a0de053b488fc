package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Tag/value entry to represent a class for constant pool.
 */
public class JvmBxConstantClass extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Return a new constant pool entry for a class.
   * @param nameIndex absolute index of the constant pool-entry for the class name as UTF8 string.
   */
  public JvmBxConstantClass(int nameIndex)
  {
    super();
    // Tag 7 marks a CONSTANT_Class entry. A two-byte index of its UTF8 name follows, giving 3
    // bytes in all.
    addU1(7);
    addU2(nameIndex);
  }
}
