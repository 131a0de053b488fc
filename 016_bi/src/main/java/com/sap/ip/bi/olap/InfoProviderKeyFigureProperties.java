package com.sap.ip.bi.olap;

/**
 * This mirrors InfoProviderCharacteristicProperties for key figures. Each
 * InfoProvKeyFigureProperties belongs to at most one InfoProvider, while a provider may hold many.
 * The properties end always comes first in exists, add and remove.
 */
public interface InfoProviderKeyFigureProperties extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderKeyFigureProperties" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderKeyFigureProperties";

  /**
   * Get the associated InfoProviderobject of the link <code>
   *  InfoProviderKeyFigureProperties</code>.
   */
  InfoProvider getInfoProvider( 
    InfoProvKeyFigureProperties byKeyFigureProperties 
  );

  /**
   * Get the associated InfoProvKeyFigurePropertiesobject of the link <code>
   *  InfoProviderKeyFigureProperties</code>.
   */
  java.util.Collection getKeyFigureProperties( 
    InfoProvider byInfoProvider 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderKeyFigureProperties</code>.
   */
  boolean exists( 
    InfoProvKeyFigureProperties obj1,
    InfoProvider obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderKeyFigureProperties</code>.
   */
  boolean add( 
    InfoProvKeyFigureProperties byKeyFigureProperties,
    InfoProvider byInfoProvider 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProviderKeyFigureProperties</code>.
   */
  boolean remove( 
    InfoProvKeyFigureProperties byKeyFigureProperties,
    InfoProvider byInfoProvider 
  );

}
