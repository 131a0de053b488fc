package com.sap.ip.bi.olap;

/**
 * Many-to-many: both ends return collections. The parameter is named byInfoProvider but is typed
 * MultiDimensionalInfoProvider. The InfoObject always comes first in exists, add and remove.
 * Unlike InfoProvider_InfoObjects, this MOF name has no underscore.
 */
public interface MultiDimensionalInfoProviderInfoObjects extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiDimensionalInfoProviderInfoObjects" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects";

  /**
   * Get the associated MultiDimensionalInfoProviderobject of the link <code>
   *  MultiDimensionalInfoProviderInfoObjects</code>.
   */
  java.util.Collection getMultiDimensionalInfoProvider( 
    com.sap.ip.bi.core.InfoObject byInfoObject 
  );

  /**
   * Get the associated InfoObjectobject of the link <code>
   *  MultiDimensionalInfoProviderInfoObjects</code>.
   */
  java.util.Collection getInfoObject( 
    MultiDimensionalInfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  MultiDimensionalInfoProviderInfoObjects</code>.
   */
  boolean exists( 
    com.sap.ip.bi.core.InfoObject obj1,
    MultiDimensionalInfoProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  MultiDimensionalInfoProviderInfoObjects</code>.
   */
  boolean add( 
    com.sap.ip.bi.core.InfoObject byInfoObject,
    MultiDimensionalInfoProvider byInfoProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  MultiDimensionalInfoProviderInfoObjects</code>.
   */
  boolean remove( 
    com.sap.ip.bi.core.InfoObject byInfoObject,
    MultiDimensionalInfoProvider byInfoProvider 
  );

}
