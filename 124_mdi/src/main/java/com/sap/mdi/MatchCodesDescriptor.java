package com.sap.mdi;

import java.util.Locale;

/**
 * Description of match codes synonym.
 */
public final class MatchCodesDescriptor {
  /**
   * Data element with match codes.
   */
  String dataElement;
  
  /**
   * Business object type.
   * 
   * @see BOType
   */
  String objectType;
  
  /**
   * Business object method name.
   * 
   * @see BOMethod
   */
  String methodName;
  
  /**
   * Business object parameter name.
   * 
   * @see BOParameter
   */
  String parameterName;
  
  /**
   * Business object field name.
   * 
   * @see BOField
   */
  String fieldName;
  
  /**
   * Minimum supported SAP release.
   */
  String release;
  
  /**
   * Default constructor.
   */
  MatchCodesDescriptor() {
    // Package-private, unlike the other descriptors, so code in this package can create one with
    // every field null.
    super();
  }
  
  /**
   * Standard constructor.
   *
   * @param dataElement data element
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported SAP release
   */
  MatchCodesDescriptor(String dataElement, String objectType, String methodName, String parameterName, String fieldName, String release) {
    super();
    // Only the data element is upper-cased, because it is the key in MatchCodesDescriptors. A null
    // value throws NullPointerException.
    this.dataElement = dataElement.toUpperCase(Locale.ENGLISH);
    this.objectType = objectType;
    this.methodName = methodName;
    this.parameterName = parameterName;
    this.fieldName = fieldName;
    // Stored as given and returned unchanged by getMinimumSupportedRelease.
    this.release = release;
  }
  
  /**
   * Returns minimum supported SAP release.
   *
   * @return minimum supported SAP release.
   */
  public String getMinimumSupportedRelease() {
    return release;
  }
  
  /**
   * Returns data element's name.
   *
   * @return data element's name
   */
  public String getName() {
    return dataElement;
  }
}
