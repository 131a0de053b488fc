package com.sap.ip.bi.scriptengine.assembler.jvm.fragments;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulation of multiple byte code fragments.
 * <p/>
 * Almost any elements of a class have their own byte code. Some of them can be elementarily represented (e.g.
 * {@link JvmBxU1} or {@link JvmBxU2} ) or in a more complex way (e.g. JvmBxConstantUtf8).
 * This container creates a single byte code array from such instances.
 */
public class JvmBxContainer extends JvmBxRaw
{
  /** the contained elements, e.g. bytecode fragments and other containers. */
  private final List<IJvmBytecodeFragment> m_fragments;

  /**
   * Constructor.
   */
  public JvmBxContainer()
  {
    super();
    // Fragments are kept in insertion order, which is the byte order of the output.
    m_fragments = new ArrayList<IJvmBytecodeFragment>();
  }

  /**
   * Inserts a byte code container into the internal container at a given position.
   *
   * @param index   Position in the container where the new fragment shall be inserted.
   *                See {@link List#add(int, Object)}.
   * @param fragment Bytecode for new entry.
   * @throws IndexOutOfBoundsException See {@link List#add(int, Object)}.
   */
  public void insert(int index, IJvmBytecodeFragment fragment)
  {
    // Use this only before the first getBytecode call, since the result is cached afterwards.
    m_fragments.add(index, fragment);
  }

  /**
   * Append a bytecode container to the end of the internal container.
   *
   * @param fragment Bytecode to be appended to the container.
   */
  public void add(IJvmBytecodeFragment fragment)
  {
    // Fragments appended after the first getBytecode call are not included in the cached bytes.
    m_fragments.add(fragment);
  }

  /**
   * Add 1-byte-encoded information to this container.
   *
   * @param word data to be encoded and added to the container.
   */
  public void addU1(final int word)
  {
    // Only the low 8 bits of word are kept; see JvmBxU1.
    add(new JvmBxU1(word));
  }

  /**
   * Add 2-byte-encoded information to this container.
   *
   * @param word data to be encoded and added to the container.
   */
  public void addU2(final int word)
  {
    // Only the low 16 bits of word are kept, written high byte first; see JvmBxU2.
    add(new JvmBxU2(word));
  }

  /**
   * Add 4-byte-encoded information to this container.
   *
   * @param word data to be encoded and added to the container.
   */
  public void addU4(final int word)
  {
    // The int is widened to long with sign extension, so -1 is written as FF FF FF FF.
    add(new JvmBxU4(word));
  }

  /**
   * Add byte[] array to this container.
   *
   * @param bytecode data to be added to the container.
   */
  public void add(byte[] bytecode)
  {
    add(new JvmBxRaw(bytecode));
  }


  /**
   * Get current count of elements in the container.
   *
   * @return See {@link List#size()}
   */
  public int getContainerSize()
  {
    return m_fragments.size();
  }

  /**
   * Get the byte code for the currently accumulated container.
   *
   * @return A new byte code array with all current internal fragments byte codes.
   */
  @Override
  public byte[] getBytecode()
  {
    // If bytecode array does not exist yet then create it by collecting the bytecodes of all fragments
    byte[] bytecode = super.getBytecode();
    // The array is built once and reused, so later changes to m_fragments are ignored. Nested
    // containers cache their own bytes in the same way.
    if (bytecode == null)
    {
      // Recalculate size of byte code array: This needs to loop over all contained fragments/containers
      int count = 0;
      // The first pass only sums sizes, so the array can be allocated once at its exact length.
      // For example, a U1 tag plus a U2 index gives 1 + 2 = 3 bytes.
      for (IJvmBytecodeFragment fragment : m_fragments)
      {
        count += fragment.size();
      }

      bytecode = new byte[count];
      // From here, count is reused as the write offset into the array.
      count = 0;

      // Copy all fragments to this container's array
      for (IJvmBytecodeFragment fragment : m_fragments)
      {
        byte[] fragmentBytecode = fragment.getBytecode();
        System.arraycopy(fragmentBytecode, 0, bytecode, count, fragmentBytecode.length);
        count += fragmentBytecode.length;
      }

      // Remember array for future calls
      setBytecode(bytecode);
    }
    return bytecode;
  }
}
