package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

/**
 * This class stores a raw byte array. It is normally created from base added to the constructor by subclasses.
 * The base is then returned by method {@link #getBytecode()}.
 */
public class JvmBxRaw implements IJvmBytecodeFragment
{
  /** Bytecode cache. */
  private byte[] m_bytecode;

  /**
   * Constructor.
   *
   * @param bytecode Bytecodes for this object. (Array will be returned by getBytecode() when anyone requests it).
   */
  public JvmBxRaw(byte[] bytecode)
  {
    // The array is stored as given, and a null array makes size() throw NullPointerException.
    m_bytecode = bytecode;
  }

  /**
   * Constructor. The content of the bytecode can be calculated at a later time.
   */
  public JvmBxRaw()
  {
    super();
    m_bytecode = null;
  }

  /**
   * Returns the byte code for this object.
   *
   * @return Current bytecode for this object.
   */
  public byte[] getBytecode()
  {
    // Subclasses that build lazily override this and fill the cache through setBytecode.
    return m_bytecode;
  }

  /**
   * Sets the current contents of the byte code array, overwriting previous contents.
   *
   * @param bytecode new contents. The array itself is stored, not a copy.
   */
  protected void setBytecode(byte[] bytecode)
  {
    m_bytecode = bytecode;
  }

  /**
   * Get count of bytes of the bytecode. Same function as {@code getBytecode().length}.
   *
   * @return size of bytecode array.
   */
  public int size()
  {
    // This call is needed so that lazily building subclasses set m_bytecode before its length is
    // read. It relies on those overrides calling setBytecode.
    getBytecode();
    return m_bytecode.length;
  }

}
