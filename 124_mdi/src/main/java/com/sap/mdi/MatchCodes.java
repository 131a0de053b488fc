package com.sap.mdi;

import java.util.Locale;

/**
 * Internal (private) collection of match codes for parameter fields.
 */
public final class MatchCodes {
  /**
   * Internal collection of match codes.
   */
  SmartCollection codes;
  
  /**
   * Business object type.
   * 
   * @see BOType
   */
  String objectType;
  
  /**
   * Business object name.
   * 
   * @see BOType
   */
  String objectName;
  
  /**
   * Business object method name.
   * 
   * @see BOMethod
   */
  String methodName;
  
  /**
   * Business object parameter name.
   */
  String parameterName;
  
  /**
   * Business object parameter field name.
   */
  String fieldName;
  
  /**
   * Root metadata reader.
   */
  ObjectFactory bof;
  
  /**
   * Standard constructor.
   */
  MatchCodes() {
    super();
    // Only the collection is created; the type, names and factory stay null until assigned.
    codes = new SmartCollection();
  }
  
  /**
   * Adds new match code descriptor to the collection.
   *
   * @param mc match code descriptor
   */
  void add(MatchCode mc) {
    // The key is the match code's name as returned by getName.
    codes.add(mc, mc.getName());
  }
  
  /**
   * Returns true if match code exists amongst collection of match codes.
   *
   * @param name match code's name
   * @return true if match code exists amongst collection of match codes
   */
  public boolean exists(String name) {
    // The name is upper-cased before lookup; a null name throws NullPointerException.
    return codes.exists(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns match code by index.
   *
   * @param index zero-based index
   * @return match code
   * @see MatchCode
   */
  public MatchCode getMatchCode(int index) {
    // Index access performs no case handling; the cast fails for entries that are not MatchCode.
    return (MatchCode)(codes.getItem(index));
  }
  
  /**
   * Returns match code by name.
   *
   * @param name match code name
   * @return match code
   * @see MatchCode
   */
  public MatchCode getMatchCode(String name) {
    // Name lookup uses the same upper-casing as exists.
    return (MatchCode)(codes.getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns size of collection.
   *
   * @return size of collection
   */
  public int getSize() {
    return codes.getSize();
  }
}
