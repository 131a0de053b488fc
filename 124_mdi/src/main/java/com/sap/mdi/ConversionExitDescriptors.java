package com.sap.mdi;

import java.util.Locale;

/**
 * Internal (private) collection to keep references for conversion exits descriptions.
 * 
 * @see ConversionExitDescriptor
 */
public final class ConversionExitDescriptors {
  /**
   * Internal collection of descriptors for conversion exists.
   */
  SmartCollection descriptors;
  
  /**
   * Standard constructor.
   */
  ConversionExitDescriptors() {
    super();
    descriptors = new SmartCollection();
  }
  
  /**
   * Adds specified description to the collection of description conversion exits.
   *
   * @param ced description of specified conversion exit
   */
  void add(ConversionExitDescriptor ced) {
    // The key is ced.conversionExit, already upper-cased by the constructor, so later lookups in
    // any case match.
    descriptors.add(ced, ced.conversionExit);
  }
  
  /**
   * Creates and adds specified description to the collection of description conversion exits.
   *
   * @param conversionExit conversion exit
   * @param objectType object type
   * @param methodName method name
   * @param parameterName parameter name
   * @param fieldName field name
   * @param release minimum supported SAP release
   * @param dangerous <tt>true</tt> if conversion exist is dangerous to use
   */
  void add(String conversionExit, String objectType, String methodName, String parameterName, String fieldName, String release, boolean dangerous) {
    ConversionExitDescriptor ced = new ConversionExitDescriptor(conversionExit, objectType, methodName, parameterName, fieldName, release, dangerous);
    // The key is taken from the built descriptor, not from the argument, so "alpha" is stored as
    // "ALPHA".
    descriptors.add(ced, ced.conversionExit);
  }
  
  /**
   * Returns <tt>true</tt> if conversion exit exists amongst descriptors collection.
   *
   * @param conversionExit conversion exit
   * @return <tt>true</tt> if conversion exit exists amongst descriptors collection
   */
  public boolean exists(String conversionExit) {
    // Upper-cased to match the stored keys; a null argument throws NullPointerException.
    return descriptors.exists(conversionExit.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns conversion exit descriptor by index.
   *
   * @param index index
   * @return conversion exit descriptor
   */
  public ConversionExitDescriptor getConversionExitDescriptor(int index) {
    // Index access performs no case handling; the cast fails with ClassCastException for entries
    // of another type.
    return (ConversionExitDescriptor)(descriptors.getItem(index));
  }
  
  /**
   * Returns conversion exit descriptor by name.
   *
   * @param conversionExit conversion exit
   * @return conversion exit descriptor
   */
  public ConversionExitDescriptor getConversionExitDescriptor(String conversionExit) {
    // Name lookup ignores case through the same upper-casing as exists.
    return (ConversionExitDescriptor)(descriptors.getItem(conversionExit.toUpperCase(Locale.ENGLISH)));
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
