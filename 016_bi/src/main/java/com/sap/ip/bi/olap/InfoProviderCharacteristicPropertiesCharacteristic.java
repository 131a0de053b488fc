package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.Characteristic;

/**
 * A Characteristic maps to at most one InfoProvCharacteristicProperties, while one properties
 * object may cover several characteristics. Unlike InfoProviderCharacteristicProperties, here the
 * Characteristic end comes first in exists, add and remove, so the argument order differs between
 * the two associations.
 */
public interface InfoProviderCharacteristicPropertiesCharacteristic extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderCharacteristicPropertiesCharacteristic" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic";


  /**
   * Get the associated Characteristic objects of the link <code>
   *  InfoProviderCharacteristicPropertiesCharacteristic</code>.
   */
  java.util.Collection getCharacteristic( 
    InfoProvCharacteristicProperties byInfoProviderCharacteristicProperties 
  );

  /**
   * Get the associated InfoProvCharacteristicPropertiesobject of the link <code>
   *  InfoProviderCharacteristicPropertiesCharacteristic</code>.
   */
  InfoProvCharacteristicProperties getInfoProviderCharacteristicProperties( 
    Characteristic byCharacteristic 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderCharacteristicPropertiesCharacteristic</code>.
   */
  boolean exists( 
    Characteristic obj1,
    InfoProvCharacteristicProperties obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderCharacteristicPropertiesCharacteristic</code>.
   */
  boolean add( 
    Characteristic byCharacteristic,
    InfoProvCharacteristicProperties byInfoProviderCharacteristicProperties 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProviderCharacteristicPropertiesCharacteristic</code>.
   */
  boolean remove( 
    Characteristic byCharacteristic,
    InfoProvCharacteristicProperties byInfoProviderCharacteristicProperties 
  );

}
