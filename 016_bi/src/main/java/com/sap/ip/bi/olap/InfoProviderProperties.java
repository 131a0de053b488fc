package com.sap.ip.bi.olap;

/**
 * One-to-one: both getters return a single object, so each provider has at most one
 * InfoProvProperties and each properties object has at most one provider. The properties end
 * always comes first in exists, add and remove.
 */
public interface InfoProviderProperties extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderProperties" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderProperties";

  /**
   * Get the associated InfoProviderobject of the link <code>
   *  InfoProviderProperties</code>.
   */
  InfoProvider getInfoProvider( 
    InfoProvProperties byProperties 
  );

  /**
   * Get the associated InfoProvPropertiesobject of the link <code>
   *  InfoProviderProperties</code>.
   */
  InfoProvProperties getProperties( 
    InfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderProperties</code>.
   */
  boolean exists( 
    InfoProvProperties obj1,
    InfoProvider obj2
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderProperties</code>.
   */
  boolean add( 
    InfoProvProperties byProperties,
    InfoProvider byInfoProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProviderProperties</code>.
   */
  boolean remove( 
    InfoProvProperties byProperties,
    InfoProvider byInfoProvider 
  );
}
