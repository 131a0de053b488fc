package com.sap.mdi;

import java.util.Locale;

/**
 * Internal (private) collection to keep references for check table descriptions.
 * 
 * @see CheckTableDescriptor
 */
public final class CheckTableDescriptors {
  /**
   * Internal collection of descriptors for check tables.
   */
  SmartCollection descriptors;
  
  /**
   * Standard constructor.
   */
  CheckTableDescriptors() {
    super();
    descriptors = new SmartCollection();
  }
  
  /**
   * Adds specified description to the collection of description check tables.
   *
   * @param ctd description of specified check table
   */
  void add(CheckTableDescriptor ctd) {
    // The key is ctd.name, which the constructor already upper-cased, so exists and
    // getCheckTableDescriptor match in any case.
    descriptors.add(ctd, ctd.name);
  }
  
  /**
   * Creates and adds specified description to the collection of description check tables.
   *
   * @param name check table
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported release
   */
  void add(String name, String objectType, String methodName, String parameterName, String fieldName, String release) {
    CheckTableDescriptor ctd = new CheckTableDescriptor(name, objectType, methodName, parameterName, fieldName, release);
    // Builds the descriptor first so the key comes from its upper-cased name, e.g. "t001" is
    // stored as "T001".
    descriptors.add(ctd, ctd.name);
  }
  
  /**
   * Returns true if check table exists amongst description collection.
   *
   * @param name check table
   * @return <tt>true</tt> if check table exists amongst description collection
   */
  public boolean exists(String name) {
    // Upper-cased to match the keys stored by add.
    return descriptors.exists(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns check table descriptor by index.
   *
   * @param index index
   * @return check table descriptor
   */
  public CheckTableDescriptor getCheckTableDescriptor(int index) {
    // Index access performs no case handling. The cast fails with ClassCastException for entries
    // of another type.
    return (CheckTableDescriptor)(descriptors.getItem(index));
  }
  
  /**
   * Returns check table descriptor by name.
   *
   * @param name check table
   * @return check table descriptor
   */
  public CheckTableDescriptor getCheckTableDescriptor(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (CheckTableDescriptor)(descriptors.getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns size of descriptors collection.
   *
   * @return size of descriptors collection
   */
  public int getSize() {
    return descriptors.getSize();
  }
}
