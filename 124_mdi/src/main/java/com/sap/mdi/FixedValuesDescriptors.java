package com.sap.mdi;

import java.util.Locale;

/**
 * Internal (private) collection to keep references for fixed values synonyms descriptions.
 * 
 * @see FixedValuesDescriptor
 */
public final class FixedValuesDescriptors {
  /**
   * Internal collection of descriptors for fixed values.
   */
  SmartCollection descriptors;
  
  /**
   * Standard constructor.
   */
  FixedValuesDescriptors() {
    super();
    descriptors = new SmartCollection();
  }
  
  /**
   * Adds specified description to the collection of description fixed values.
   *
   * @param fvd description of specified fixed value element
   */
  void add(FixedValuesDescriptor fvd) {
    // The key is fvd.name, already upper-cased by the constructor, so lookups in any case match.
    descriptors.add(fvd, fvd.name);
  }
  
  /**
   * Creates and adds specified description to the collection of description fixed values.
   *
   * @param name fixed values element
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported SAP release
   */
  void add(String name, String objectType, String methodName, String parameterName, String fieldName, String release) {
    FixedValuesDescriptor fvd = new FixedValuesDescriptor(name, objectType, methodName, parameterName, fieldName, release);
    // The key comes from the built descriptor, so a lower-case name argument is stored
    // upper-cased.
    descriptors.add(fvd, fvd.name);
  }
  
  /**
   * Returns <tt>true</tt> if fixed values synonym exists amongst descriptors collection.
   *
   * @param name fixed values synonym
   * @return <tt>true</tt> if fixed values synonym exists amongst descriptors collection
   */
  public boolean exists(String name) {
    // Upper-cased to match the stored keys; a null name throws NullPointerException.
    return descriptors.exists(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns fixed values descriptor by index.
   *
   * @param index index
   * @return fixed values descriptor
   */
  public FixedValuesDescriptor getFixedValuesDescriptor(int index) {
    // Index access performs no case handling; the cast fails for entries that are not
    // FixedValuesDescriptor.
    return (FixedValuesDescriptor)(descriptors.getItem(index));
  }
  
  /**
   * Returns fixed values descriptor by name.
   *
   * @param name fixed values synonym
   * @return fixed values descriptor
   */
  public FixedValuesDescriptor getFixedValuesDescriptor(String name) {
    // Name lookup ignores case through the same upper-casing as exists.
    return (FixedValuesDescriptor)(descriptors.getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns size of descriptors collection.
   *
   * @return size of descriptors collection
   */
  public int getSize() {
    // Counts descriptors in this collection only.
    return descriptors.getSize();
  }
}
