package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Tag/value pair entry for constant pool that represents a field name with its type.
 */
public class JvmBxConstantFieldRef extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Returns a constant fieldref value, associating a field/class name into absolute constant pool indices.
   * @param classIndex        absolute index in the constant pool for the represented class, as {@link JvmBxConstantClass}.
   * @param nameAndTypeIndex  absolute index in the constant pool for the given name-and-type combination,
   *                          as {@link JvmBxConstantNameAndTypeRef}.
   */
  public JvmBxConstantFieldRef(int classIndex, int nameAndTypeIndex)
  {
    super();
    // Tag 9 marks a CONSTANT_Fieldref entry. The order is fixed: class index, then name-and-type
    // index, each 2 bytes, giving 5 bytes in all.
    addU1(9);
    addU2(classIndex);
    addU2(nameAndTypeIndex);
  }
}
