package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

/**
 * This class stores a 1-byte value.
 */
public class JvmBxU1 extends JvmBxRaw
{
  /**
   * Constructor. Stores a one byte value into its bytecode.
   *
   * @param u1 value to be stored. Only the lowest byte is evaluated. An 8-bits-byte may store values 0..255 or -128..127.
   */
  public JvmBxU1(int u1)
  {
    super();
    byte[] val = new byte[1];

    // The cast keeps only the low 8 bits: 7 gives 0x07, 255 gives 0xFF and 256 gives 0x00.
    val[0] = (byte) u1;
    setBytecode(val);
  }
}
