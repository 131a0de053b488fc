package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;

/**
 * Tag/value for associating a field or method name with its type. The type must be either a constant pool type-entry
 * or a Signature-String (e.g. <code>"(III)D"</code> (method with three int-parameters, which returns a double) ).
 */
public class JvmBxConstantNameAndTypeRef extends JvmBxContainer implements IJvmBxConstant
{
  /**
   * Return a name and type pair.
   * @param nameIndex       absolute index into constant pool for the name of the given field or method.
   * @param descriptorIndex absolute index into constant pool for a descriptor value. This may be a constant pool entry
   *                        or an actual signature string.
   */
  public JvmBxConstantNameAndTypeRef(int nameIndex, int descriptorIndex)
  {
    super();
    // Tag 12 marks a CONSTANT_NameAndType entry. The name index must come before the descriptor
    // index. Both refer to UTF8 entries already in the pool.
    addU1(12);
    addU2(nameIndex);
    addU2(descriptorIndex);
  }
}
