package com.sap.ip.bi.base.application.display.attributes;

import java.util.HashMap;
import java.util.Map;

/** types of cell extensions **/

public final class GenericExtendType {
  /**
   * Must stay above the constants. They register themselves in the constructor, and a map that is
   * still null at that point would make class initialization fail.
   */
  private static Map<String, GenericExtendType> s_lookup = new HashMap();
  private final String m_name;
  
  /** Minimum extension (i.e. the smallest possible extension of the cell or row, where the measure is
   * still visible (no scaling down to zero)).
   */
  public static GenericExtendType MINIMUM = new GenericExtendType("MINIMUM");
  /** Exact extension of data cell. This is useful for schemes with fixed row/columns heights. **/
  public static GenericExtendType EXACT = new GenericExtendType("EXACT");
  /** Maximum extension (i.e. the maximum value that a measure/row could have).**/
  public static GenericExtendType MAXIMUM = new GenericExtendType("MAXIMUM");
  /** Autodetect. The client will determine the tightest fitting scheme (i.e. PT, LineHeight, aspect ratio) has had
   * an influence on the extension of the cell or row.
   */
  public static GenericExtendType CLIENT_AUTODETECT = new GenericExtendType("CLIENT_AUTODETECT");

  private GenericExtendType(String name) {
    m_name = name;
    s_lookup.put(m_name, this);
  }

   /***
   * The <code>GenericExtendType</code> object with the specified name.
   * Returns null iff <i>name</i> is unknown
   * @param name
   * @return The instance of <code>GenericExtendType</code>
   */
  public static GenericExtendType get(String name) {
    // A null or unknown name gives null. Because the constructor registers by name, a repeated
    // name would replace the earlier instance.
    return s_lookup.get(name);
  }

  /** Return the name of this GenericExtendType. **/
  public String getName() { return m_name; }
  /** Return the name of this GenericExtendType. **/
  public String toString() { return m_name; }
}
