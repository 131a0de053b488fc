package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Tag/value pair entry for constant pool that represents a method name.
 */
public class JvmBxConstantMethodRef extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Returns a constant method reference value, associating a method/class name into absolute constant pool indices.
   * @param classIndex        absolute index in the constant pool for the represented class, as {@link JvmBxConstantClass}.
   * @param nameAndTypeIndex  absolute index in the constant pool for the given name-and-type combination,
   *                          as {@link JvmBxConstantNameAndTypeRef}.
   */
  public JvmBxConstantMethodRef(int classIndex, int nameAndTypeIndex)
  {
    super();
    // Tag 10 marks a CONSTANT_Methodref entry. The order is fixed: class index, then name-and-type
    // index, each 2 bytes, giving 5 bytes in all.
    addU1(10);
    addU2(classIndex);
    addU2(nameAndTypeIndex);
  }
}
