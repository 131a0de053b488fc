package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

/**
 * This class stores a 4-byte value in memory. The first byte represents the highest order part,
 * the last byte represents the lowest order part.
 */
public class JvmBxU4 extends JvmBxRaw
{
  /**
   * Constructor.
   * Stores the value into its bytecode. You should make sure that the value respects the constraints
   * of a 4-byte-value storable in a Java class file, that is, being an unsigned int, even if the Java type is long.
   *
   * @param u4 value to be stored. The exceeding bytes of a long are ignored.
   * Note on a long vs an 4-byte unsigned int:
   * An unsigned 4 byte int may have the values 0 to 4294967295 = (2^32)-1 .
   */
  public JvmBxU4(long u4)
  {
    super();
    byte[] val = new byte[4];

    // Disassemble into 4 bytes of int value, starting with the highest order byte.
    // Use long values as masks.
    val[0] = (byte) ((u4 >> 24) & 0xFFL);
    // For example, 0x12345678 becomes 0x12, 0x34, 0x56, 0x78. Bits above 32 are dropped.
    val[1] = (byte) ((u4 >> 16) & 0xFFL);
    val[2] = (byte) ((u4 >> 8) & 0xFFL);
    val[3] = (byte) (u4 & 0xFFL);

    setBytecode(val);
  }
}
