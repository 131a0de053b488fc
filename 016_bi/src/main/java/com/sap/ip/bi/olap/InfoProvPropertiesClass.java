package com.sap.ip.bi.olap;

/**
 * Factory for InfoProvProperties. The five-argument form takes the sections in the order their
 * getters are declared. This interface shares its MOF name with InfoProvProperties; only the Java
 * name differs.
 */
public interface InfoProvPropertiesClass
  extends javax.jmi.reflect.RefClass
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvProperties" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProvPropertiesClass";

  /**
   * Creates an instance of this class, given attributes from their super
   * classes or interfaces.
   */
  InfoProvProperties createInfoProvProperties( 
    InfoProvPropBwstat bwstatistics,
    InfoProvPropRequest request,
    InfoProvPropDbperformance dbperformance,
    InfoProvPropQuery query,
    InfoProvPropDataLoad dataLoad
  );

  /**
   * Creates a new, empty object.
   */
  InfoProvProperties createInfoProvProperties();

}
