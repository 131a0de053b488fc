package com.sap.mdi;

import java.util.Locale;

/**
 * Internal (private) collection to keep references for match codes descriptions.
 * 
 * @see MatchCodesDescriptor
 */
public final class MatchCodesDescriptors {
  /**
   * Internal collection of descriptors for match codes.
   */
  SmartCollection descriptors;
  
  /**
   * Standard constructor.
   */
  MatchCodesDescriptors() {
    super();
    descriptors = new SmartCollection();
  }
  
  /**
   * Adds specified description to the collection of description match codes.
   *
   * @param mcd description of specified match codes data element
   */
  void add(MatchCodesDescriptor mcd) {
    // The key is mcd.dataElement. A descriptor made with the default constructor has a null key
    // here.
    descriptors.add(mcd, mcd.dataElement);
  }
  
  /**
   * Creates and adds specified description to the collection of description match codes.
   *
   * @param dataElement data element
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported SAP release
   */
  void add(String dataElement, String objectType, String methodName, String parameterName, String fieldName, String release) {
    MatchCodesDescriptor mcd = new MatchCodesDescriptor(dataElement, objectType, methodName, parameterName, fieldName, release);
    // The key comes from the built descriptor, so a lower-case data element is stored upper-cased.
    descriptors.add(mcd, mcd.dataElement);
  }
  
  /**
   * Returns <tt>true</tt> if match codes synonym exists amongst descriptors collection.
   *
   * @param dataElement data element
   * @return <tt>true</tt> if match codes synonym exists amongst descriptors collection
   */
  public boolean exists(String dataElement) {
    // Upper-cased to match the stored keys; a null argument throws NullPointerException.
    return descriptors.exists(dataElement.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns match codes descriptor by index.
   *
   * @param index index
   * @return match codes descriptor
   */
  public MatchCodesDescriptor getMatchCodesDescriptor(int index) {
    // The cast fails with ClassCastException for entries that are not MatchCodesDescriptor.
    return (MatchCodesDescriptor)(descriptors.getItem(index));
  }
  
  /**
   * Returns match codes descriptor by name.
   *
   * @param dataElement data element
   * @return match codes descriptor
   */
  public MatchCodesDescriptor getMatchCodesDescriptor(String dataElement) {
    // Name lookup ignores case through the same upper-casing as exists.
    return (MatchCodesDescriptor)(descriptors.getItem(dataElement.toUpperCase(Locale.ENGLISH)));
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
