package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

/**
 * Interface for a fragment of a binary .class file.
 */
public interface IJvmBytecodeFragment
{
  /**
   * Returns binary bytecode for this object.
   *
   * @return Bytecode
   */
  public byte[] getBytecode();

  /**
   * Get count of bytes of the bytecode. Same function as {@code getBytecode().length}.
   *
   * @return size of bytecode array.
   */
  public int size();
}
