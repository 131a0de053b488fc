package com.sap.mdi;

import java.util.Locale;

/**
 * Description of fixed values element.
 */
public final class FixedValuesDescriptor {
  /**
   * Type of fixed values element.
   */
  String name;
  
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
   * Private constructor.
   */
  @SuppressWarnings("unused")
  private FixedValuesDescriptor() {
    // Leaves every field null; being private, it blocks argument-less creation from outside the
    // class.
    super();
  }
  
  /**
   * Standard constructor.
   *
   * @param name name of fixed values type
   * @param objectType business object type
   * @param methodName business object method name
   * @param parameterName business object parameter name
   * @param fieldName business object field name
   * @param release minimum supported SAP release
   */
  FixedValuesDescriptor(String name, String objectType, String methodName, String parameterName, String fieldName, String release) {
    super();
    // Only the name is upper-cased, because it is the key in FixedValuesDescriptors. The other
    // values are kept as given. A null name throws NullPointerException.
    this.name = name.toUpperCase(Locale.ENGLISH);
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
   * @return minimum supported SAP release
   */
  public String getMinimumSupportedRelease() {
    return release;
  }
  
  /**
   * Returns name of fixed values type.
   *
   * @return name of fixed values type
   */
  public String getName() {
    return name;
  }
}
