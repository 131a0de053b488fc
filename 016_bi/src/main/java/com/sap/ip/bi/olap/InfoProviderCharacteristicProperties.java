package com.sap.ip.bi.olap;

/**
 * Each InfoProvCharacteristicProperties links to at most one InfoProvider, while a provider may
 * hold many. The properties end always comes first in exists, add and remove. Because the two
 * types differ, swapping the arguments does not compile.
 */
public interface InfoProviderCharacteristicProperties extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderCharacteristicProperties" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderCharacteristicProperties";


  /**
   * Get the associated InfoProviderobject of the link <code>
   *  InfoProviderCharacteristicProperties</code>.
   */
  InfoProvider getInfoProvider( 
    InfoProvCharacteristicProperties byCharacteristicProperties 
  );

  /**
   * Get the associated InfoProvCharacteristicPropertiesobject of the link <code>
   *  InfoProviderCharacteristicProperties</code>.
   */
  java.util.Collection getCharacteristicProperties( 
    InfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderCharacteristicProperties</code>.
   */
  boolean exists( 
    InfoProvCharacteristicProperties obj1,
    InfoProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderCharacteristicProperties</code>.
   */
  boolean add( 
    InfoProvCharacteristicProperties byCharacteristicProperties,
    InfoProvider byInfoProvider 
  );
  
  /**
   * Remove linkage for the link <code>
   *  InfoProviderCharacteristicProperties</code>.
   */
  boolean remove( 
    InfoProvCharacteristicProperties byCharacteristicProperties,
    InfoProvider byInfoProvider 
  );

}
