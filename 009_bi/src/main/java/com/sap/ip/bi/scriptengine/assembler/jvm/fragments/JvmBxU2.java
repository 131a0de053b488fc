package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

/**
 * This class stores a 2-byte value in memory. The first byte represents the high order part,
 * the second byte represents the low order part.
 */
public class JvmBxU2 extends JvmBxRaw
{
  /**
   * Constructor. Stores a 2-byte value into its bytecode.
   *
   * @param u2 value to be stored. Only the lowest 2 bytes are evaluated. In Java, an int contains 4 bytes.
   */
  public JvmBxU2(int u2)
  {
    // The class file format stores multi-byte values big-endian. For example, 300 (0x012C) becomes
    // 0x01, 0x2C.
    super();
    byte[] val = new byte[2];

    // Store high order first
    val[0] = (byte) ((u2 >> 8) & 0xFF);

    // Thereafter very low order
    val[1] = (byte) (u2 & 0xFF);

    setBytecode(val);
  }
}
