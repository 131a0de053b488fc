package com.sap.ip.bi.olap;

/**
 * Its MOF name contains an underscore, InfoProvider_InfoObjects, while the Java name does not.
 * Both ends return collections, so the link is many-to-many. The provider end is BaseInfoProvider,
 * not InfoProvider, and the InfoObject always comes first.
 */
public interface InfoProviderInfoObjects extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvider_InfoObjects" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderInfoObjects";

  
  /**
   * Get the associated BaseInfoProviderobject of the link <code>
   *  InfoProvider_InfoObjects</code>.
   */
  java.util.Collection getInfoProvider( 
    com.sap.ip.bi.core.InfoObject byInfoObject 
  );

  /**
   * Get the associated InfoObjectobject of the link <code>
   *  InfoProvider_InfoObjects</code>.
   */
  java.util.Collection getInfoObject( 
    BaseInfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProvider_InfoObjects</code>.
   */
  boolean exists( 
    com.sap.ip.bi.core.InfoObject obj1,
    BaseInfoProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProvider_InfoObjects</code>.
   */
  boolean add( 
    com.sap.ip.bi.core.InfoObject byInfoObject,
    BaseInfoProvider byInfoProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProvider_InfoObjects</code>.
   */
  boolean remove( 
    com.sap.ip.bi.core.InfoObject byInfoObject,
    BaseInfoProvider byInfoProvider 
  );

}
