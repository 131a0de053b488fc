package com.sap.ip.bi.scriptengine.assembler.jvm.constantpool;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

/**
 * Bytecode container for the constant pool of a class file.
 */
public class JvmBxConstantPool extends JvmBxRaw
{
  /** Reference ID for constant pool. None of the constants is used or linked-to by the referring element. */
  public final static int REF_NONE = 0;
  /** Reference ID for constant pool. Refers to the constant for the code block (containing bytecode). */
  public final static int REF_CODE = 1;
  /** Reference ID for constant pool. Refers to the constant for the line number table. */
  public final static int REF_LINE_NUMBER_TABLE = 2;
  /** Reference ID for constant pool. Refers to the constant for the local variable table. */
  public final static int REF_LOCALE_VAR_TABLE = 3;
  /** Reference ID for constant pool. Refers to the constant for the "this" variable name. */
  public final static int REF_THIS = 4;
  /** Reference ID for constant pool. Refers to the constant for the source filename attribute. */
  public final static int REF_SOURCE_FILE = 5;
  /** Reference ID for constant pool. Refers to the constant for the name of the "&lt;init&gt;" method. */
  public final static int REF_INIT = 6;
  /** Reference ID for constant pool. Refers to the constant for the signature string for empty parameter lists. */
  public final static int REF_EMPTY_PARAMETER = 7;
  /** Reference ID for constant pool. Refers to the name-and-type constant of the parameterless default constructor. */
  public final static int REF_DEFAULT_CONSTRUCTOR_SIGNATURE = 8;
  /** Reference ID for constant pool. Refers to the constant for the super class name. */
  public final static int REF_SUPER_CLASS_NAME = 9;
  /** Reference ID for constant pool. Refers to the constant for the current class name. */
  public final static int REF_CURRENT_CLASS_NAME = 10;
  /** Reference ID for constant pool. Refers to the constant class reference of the current class. */
  public final static int REF_CURRENT_CLASS_REF = 11;

  /**
   * Constant pool is counted from 1 (not from 0). Therefore, there is a gap at position zero.
   * If the element is zero then no entry has been associated with the reference.
   */
  private final int[] m_refRef = new int[REF_CURRENT_CLASS_REF + 1];

  /** The accumulated constant pool elements. */
  private final JvmBxContainer m_container = new JvmBxContainer();

  /**
   * Constructor.
   */
  public JvmBxConstantPool()
  {
  }

  /**
   * Add some frequently used global constants to the constant pool.
   * Note: This method must not be called if yet any other constant have been added to the pool.
   */
  public void fillWithGlobalConstants()
  {
    // This must run on an empty pool, so the entries get indices 1..8 in this order. Each refRef
    // id then happens to equal its pool index, but callers should still use resolveRefRef.
    add(REF_CODE, new JvmBxConstantUtf8("Code"));
    add(REF_LINE_NUMBER_TABLE, new JvmBxConstantUtf8("LineNumberTable"));
    add(REF_LOCALE_VAR_TABLE, new JvmBxConstantUtf8("LocaleVariableTable"));
    add(REF_THIS, new JvmBxConstantUtf8("this"));
    add(REF_SOURCE_FILE, new JvmBxConstantUtf8("SourceFile"));

    // The two indices are kept so that the name-and-type entry below can point at "<init>" and
    // "()V".
    int indexRefConstructor = add(REF_INIT, new JvmBxConstantUtf8("<init>"));
    int indexRefEmptyParameterList = add(REF_EMPTY_PARAMETER, new JvmBxConstantUtf8("()V"));
    add(REF_DEFAULT_CONSTRUCTOR_SIGNATURE, new JvmBxConstantNameAndTypeRef(indexRefConstructor, indexRefEmptyParameterList));
  }

  /**
   * Returns the constant pool index (absolute position of first element == index 1) for a given index.
   * @param refRef  index of the reference in the repository.
   * @return        absolute position of the constant entry in the bytecode.
   */
  public int resolveRefRef(int refRef)
  {
    // This returns 0 for an id that was never assigned, since 0 is never a valid pool index. Ids
    // outside REF_NONE..REF_CURRENT_CLASS_REF throw ArrayIndexOutOfBoundsException. Slot REF_NONE
    // is overwritten by every unreferenced add and has no meaning.
    return m_refRef[refRef];
  }

  /**
   * Adds an element to the pool.
   * @param constantElement Element to be added.
   * @return Absolute position of the constant element in the constant pool of the class (position == index).
   * (A class has always at least one constant, so the first position is index 1)
   */
  public int add(IJvmBxConstant constantElement)
  {
    // REF_NONE only overwrites slot 0, so no named reference is touched.
    return add(REF_NONE, constantElement);
  }

  /**
   * Adds an element to the pool. In addition, a reference value can be given, so that the index can be resolved later.
   * To make this reference, it does not matter whether the element is already present in the pool.
   * A new constant is added anyway.
   * @param refRef          Index to additionally store the constant position. Later, a user of the constant can
   *                        identify the constant by this index.
   * @param constantElement Element to be added.
   * @return Absolute position of the constant element in the constant pool of the class (position == index).
   * (A class has always at least one constant, so the first position is index 1)
   */
  public int add(int refRef, IJvmBxConstant constantElement)
  {
    // No duplicate check is made: adding an equal constant twice gives two entries.
    m_container.add(constantElement);
    // Each entry takes exactly one index, and the index equals the number of entries so far. For
    // example, the first add returns 1 and, after the 8 global constants, the next add returns 9.
    final int index = m_container.getContainerSize();
    m_refRef[refRef] = index;
    return index;
  }

  /**
   * Adds a constant-entry for a (class-) name.
   * @param className Qualified class name.
   * @return Index of the constant pool of the class where the name-constant has been added.
   * @see JvmBxConstantClass
   * @see JvmBxConstantUtf8
   */
  public int addClassConstantRef(String className)
  {
    return addClassConstantRef(REF_NONE, className);
  }

  /**
   * Adds a constant-entry for a (class-) name.
   * @param refRef    Index to additionally store the constant position.
   * @param className Qualified class name.
   * @return Index of the constant pool of the class where the name-constant has been added.
   * @see JvmBxConstantClass
   * @see JvmBxConstantUtf8
   */
  public int addClassConstantRef(int refRef, String className)
  {
    // Two entries are added: the UTF8 name, then the Class entry pointing at it. For example,
    // after the globals the name lands at 9 and the class at 10, and 10 is returned.
    int utf8index = add(new JvmBxConstantUtf8(className));
    int index = add(new JvmBxConstantClass(utf8index));
    // The reference records the Class entry, not the UTF8 name.
    m_refRef[refRef] = index;
    return index;
  }

  /**
   * Adds a string value to the pool.
   * @param value String value to be added.
   * @return Index of the constant pool of the class where the string-constant has been added.
   * @see JvmBxConstantUtf8
   * @see JvmBxConstantStringRef
   */
  public int addStringConstantRef(String value)
  {
    // As with class constants, this takes two slots, and the String entry index is returned, not
    // the UTF8 one.
    int utf8index = add(new JvmBxConstantUtf8(value));
    int index = add(new JvmBxConstantStringRef(utf8index));
    return index;
  }

  /**
   * Returns constant pool as a byte array.
   * The array starts with the constant pool count, followed by the constants.
   * @return byte array.
   */
  @Override
  public byte[] getBytecode()
  {
    // The bytes are built once and cached. All constants must be added before the first call,
    // because later adds are not reflected. The count fragment inserted below would also raise
    // getContainerSize by one.
    byte[] bytecode = super.getBytecode();
    if (bytecode == null)
    {
      // The pool starts with the constant pool count, which is the number of constants increased by one.
      final int count = m_container.getContainerSize() + 1;

      // To insert this value, we insert another element to the beginning of the container.
      m_container.insert(0, new JvmBxU2(count));

      // Now, the container has all information in it
      bytecode = m_container.getBytecode();
      // Caching here also keeps the count fragment from being inserted again on a second call.
      setBytecode(bytecode);
    }
    return bytecode;
  }
}
