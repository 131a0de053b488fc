package com.sap.mdi;

import java.util.Locale;

/**
 * Description of check table.
 */
public final class CheckTableDescriptor {
  /**
   * Name of check table.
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
   * Minimum  supported SAP release.
   */
  String release;
  
  /**
   * Private constructor.
   */
  @SuppressWarnings("unused")
  private CheckTableDescriptor() {
    // Leaves every field null; being private, it prevents creation without arguments from outside
    // the class.
    super();
  }
  
  /**
   * Standard constructor.
   *
   * @param name check table
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported release
   */
  CheckTableDescriptor(String name, String objectType, String methodName, String parameterName, String fieldName, String release) {
    super();
    // Only the name is upper-cased, because it serves as the key in CheckTableDescriptors. The
    // other values are kept as given. A null name throws NullPointerException.
    this.name = name.toUpperCase(Locale.ENGLISH);
    this.objectType = objectType;
    this.methodName = methodName;
    this.parameterName = parameterName;
    this.fieldName = fieldName;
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
   * Returns name of check table.
   *
   * @return name of check table
   */
  public String getName() {
    return name;
  }
}
