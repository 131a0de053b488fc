package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Tag/value entry for a constant pool to represent a String.
 */
public class JvmBxConstantStringRef extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Constructor.
   * @param utf8StringIndex absolute index of a constant UTF8 String in the constant pool.
   */
  public JvmBxConstantStringRef(int utf8StringIndex)
  {
    super();
    // Tag 8 marks a CONSTANT_String entry, followed by the 2-byte index of its UTF8 text.
    addU1(8);
    addU2(utf8StringIndex);
  }
}
