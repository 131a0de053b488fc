package com.sap.ip.bi.olap;

/**
 * Both ends return collections, so a navigational attribute may link to several providers.
 * getInfoProvider returns a collection despite its singular name. The provider end is
 * InfoProvider, not BaseInfoProvider, and the attribute always comes first in exists, add and
 * remove.
 */
public interface InfoProviderNavigationalAttributes extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderNavigationalAttributes" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderNavigationalAttributes";
  /**
   * Get the associated InfoProviderobject of the link <code>
   *  InfoProviderNavigationalAttributes</code>.
   */
  java.util.Collection getInfoProvider( 
    com.sap.ip.bi.core.NavigationalAttribute byNavigationalAttributes 
  );

  /**
   * Get the associated NavigationalAttributeobject of the link <code>
   *  InfoProviderNavigationalAttributes</code>.
   */
  java.util.Collection getNavigationalAttributes( 
    InfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderNavigationalAttributes</code>.
   */
  boolean exists( 
    com.sap.ip.bi.core.NavigationalAttribute obj1,
    InfoProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderNavigationalAttributes</code>.
   */
  boolean add( 
    com.sap.ip.bi.core.NavigationalAttribute byNavigationalAttributes,
    InfoProvider byInfoProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProviderNavigationalAttributes</code>.
   */
  boolean remove( 
    com.sap.ip.bi.core.NavigationalAttribute byNavigationalAttributes,
    InfoProvider byInfoProvider 
  );

}
