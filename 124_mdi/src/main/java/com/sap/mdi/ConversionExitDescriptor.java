package com.sap.mdi;

import java.util.Locale;

/**
 * Description of conversion exit.
 */
public final class ConversionExitDescriptor {
  /**
   * Name of conversion exit.
   */
  String conversionExit;
  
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
   * Conversion exist is dangerous to use.
   */
  boolean dangerous;
  
  /**
   * Private constructor.
   */
  @SuppressWarnings("unused")
  private ConversionExitDescriptor() {
    // Leaves every field null and dangerous false; being private, it blocks argument-less creation
    // from outside the class.
    super();
  }
  
  /**
   * Standard constructor.
   *
   * @param conversionExit conversion exit
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported SAP release
   * @param dangerous <tt>true</tt> if conversion exist is dangerous to use
   */
  ConversionExitDescriptor(String conversionExit, String objectType, String methodName, String parameterName, String fieldName, String release, boolean dangerous) {
    super();
    // Only the exit name is upper-cased, since it is the key in ConversionExitDescriptors. A null
    // name throws NullPointerException.
    this.conversionExit = conversionExit.toUpperCase(Locale.ENGLISH);
    this.objectType = objectType;
    this.methodName = methodName;
    this.parameterName = parameterName;
    this.fieldName = fieldName;
    this.release = release;
    // Stored as given; isDangerous returns exactly this flag.
    this.dangerous = dangerous;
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
   * Returns conversion exit's name.
   *
   * @return conversion exit's name
   */
  public String getName() {
    return conversionExit;
  }
  
  /**
   * Returns <tt>true</tt> if it is dangerous to use conversion exit.
   *
   * @return <tt>true</tt> if it is dangerous to use conversion exit
   */
  public boolean isDangerous() {
    return dangerous;
  }
}
