package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 *  GenericSizeUnit defines the units available for sizes.
 */
public class GenericSizeUnit extends Constant {
  /**
   *  Map between each constant and its string representation, where the
   *  string is the hashkey. It is used by the get method.
   */
  private static Map<String, GenericSizeUnit> s_lookup = new HashMap<String, GenericSizeUnit>();

  // The private constructor prevents the creation of new instances.
  private GenericSizeUnit(String constant) {
    super(constant);
    // This works only because s_lookup is declared above the constants. Static fields initialise
    // in text order, so moving the map below them would leave it null here.
    s_lookup.put(constant, this);
  }

  // constants
  public static GenericSizeUnit PT      = new GenericSizeUnit("pt");
  public static GenericSizeUnit PX      = new GenericSizeUnit("px");
  public static GenericSizeUnit PC      = new GenericSizeUnit("pc");
  public static GenericSizeUnit PERCENT = new GenericSizeUnit("%");

  /**
   * Get the GenericSizeUnit object corresponding to a String. If the string is not
   * a valid GenericSizeUnit, null is returned.
   * 
   * @param aValue
   *          the String.
   */
  public static GenericSizeUnit get(String aValue) {
    // Matching is exact and case-sensitive on the unit string. get("%") returns PERCENT, while
    // get("PX") returns null.
    return s_lookup.get(aValue);
  }
}
