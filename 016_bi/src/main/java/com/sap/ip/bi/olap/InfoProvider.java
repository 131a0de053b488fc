package com.sap.ip.bi.olap;

/**
 * The collection getters return raw collections, so elements must be cast. Their element types
 * follow the linked association, for example InfoProvCharacteristicProperties for
 * InfoProviderCharacteristicProperties. The super info provider has this same type, so providers
 * can form a chain.
 */
public interface InfoProvider
  extends com.sap.ip.bi.olap.BaseInfoProvider
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvider" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProvider";

  
  /**
   * Setter for the value of attribute dataCategory.
   */
   void setDataCategory( TableDataCategory newValue );

  /**
   * Getter for the value of attribute dataCategory.
   */
   TableDataCategory getDataCategory();

  /**
   * Getter for the  characteristicProperties collection
   * attribute. See {@link InfoProviderCharacteristicProperties}.
   */
   java.util.Collection getCharacteristicProperties();

  /**
   * Getter for the  keyFigureProperties collection
   * attribute. See {@link InfoProviderKeyFigureProperties}.
   */
   java.util.Collection getKeyFigureProperties();

  /**
   * Setter for the value of attribute properties.
   */
   void setProperties( InfoProvProperties newValue );

  /**
   * Getter for the value of attribute properties.
   */
   InfoProvProperties getProperties();

  /**
   * Getter for the  navigationalAttributes collection
   * attribute. See {@link InfoProviderNavigationalAttributes}.
   */
   java.util.Collection getNavigationalAttributes();

  /**
   * Setter for the value of attribute superInfoProvider.
   */
   void setSuperInfoProvider( InfoProvider newValue );

  /**
   * Getter for the value of attribute superInfoProvider.
   */
  InfoProvider getSuperInfoProvider();

}
