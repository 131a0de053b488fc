package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.KeyFigure;

/**
 * A KeyFigure maps to at most one InfoProvKeyFigureProperties, while one properties object may
 * cover several key figures. The KeyFigure end comes first in exists, add and remove, the reverse
 * of InfoProviderKeyFigureProperties, where the properties end leads.
 */
public interface InfoProviderKeyFigurePropertiesKeyFigure extends javax.jmi.reflect.RefAssociation
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProviderKeyFigurePropertiesKeyFigure" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure";

  /**
   * Get the associated KeyFigure objects of the link <code>
   *  InfoProviderKeyFigurePropertiesKeyFigure</code>.
   */
  java.util.Collection getKeyFigure( 
    InfoProvKeyFigureProperties byInfoProviderKeyFigureProperties 
  );

  /**
   * Get the associated InfoProvKeyFigurePropertiesobject of the link <code>
   *  InfoProviderKeyFigurePropertiesKeyFigure</code>.
   */
  InfoProvKeyFigureProperties getInfoProviderKeyFigureProperties( 
    KeyFigure byKeyFigure 
  );

  /**
   * Get the existence status of the link <code>
   *  InfoProviderKeyFigurePropertiesKeyFigure</code>.
   */
  boolean exists( 
    KeyFigure obj1,
    InfoProvKeyFigureProperties obj2 
  );

  /**
   * Add linkage for the link <code>
   *  InfoProviderKeyFigurePropertiesKeyFigure</code>.
   */
  boolean add( 
    KeyFigure byKeyFigure,
    InfoProvKeyFigureProperties byInfoProviderKeyFigureProperties 
  );

  /**
   * Remove linkage for the link <code>
   *  InfoProviderKeyFigurePropertiesKeyFigure</code>.
   */
  boolean remove( 
    KeyFigure byKeyFigure,
    InfoProvKeyFigureProperties byInfoProviderKeyFigureProperties 
  );

}
