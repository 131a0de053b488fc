package com.sap.ip.bi.olap;

/**
 * Many-to-many: a base provider may be involved in several MultiProviders. MultiProvider itself
 * extends BaseInfoProvider, so one MultiProvider type-checks as an involved provider of another,
 * or of itself. The involved provider always comes first.
 */
public interface MultiProviderInvolvedInfoProviders extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","MultiProvider_InvolvedInfoProviders" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders";

  /**
   * Get the associated MultiProvider objects of the link <code>
   *  MultiProviderInvolvedInfoProviders</code>.
   */
  java.util.Collection getMultiProvider( 
    BaseInfoProvider byInfoProvider 
  );

  /**
   * Get the associated BaseInfoProviderobject of the link <code>
   *  MultiProviderInvolvedInfoProviders</code>.
   */
  java.util.Collection getInfoProvider( 
    MultiProvider byMultiProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  MultiProviderInvolvedInfoProviders</code>.
   */
  boolean exists( 
    BaseInfoProvider obj1,
    MultiProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  MultiProviderInvolvedInfoProviders</code>.
   */
  boolean add( 
    BaseInfoProvider byInfoProvider,
    MultiProvider byMultiProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  MultiProviderInvolvedInfoProviders</code>.
   */
  boolean remove( 
    BaseInfoProvider byInfoProvider,
    MultiProvider byMultiProvider 
  );

}
