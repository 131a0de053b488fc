package com.sap.ip.bi.olap;

/**
 * Factory for InfoProvPropRequest. The four-argument form takes the flags in the order
 * InfoProvPropRequest declares them. This interface shares its MOF name with InfoProvPropRequest;
 * only the Java name tells them apart.
 */
public interface InfoProvPropRequestClass
  extends javax.jmi.reflect.RefClass
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvPropRequest" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProvPropRequestClass";

  /**
   * Creates an instance of this class, given attributes from their super
   * classes or interfaces.
   */
  InfoProvPropRequest createInfoProvPropRequest( 
    Boolean qualityStateOk,
    Boolean rollupData,
    Boolean compressData,
    Boolean noCompressOfAggregates
  );

  /**
   * Creates a new, empty object.
   */
  InfoProvPropRequest createInfoProvPropRequest();

}
