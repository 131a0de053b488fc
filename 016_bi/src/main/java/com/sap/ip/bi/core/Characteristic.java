package com.sap.ip.bi.core;

import com.sap.ip.bi.olap.DataStore;
import com.sap.ip.bi.whm.InfoArea;

/**
 * This class is the composite of all characteristics entities in a Universe model.  This
 * class contains the information and functionality needed for all these
 * characteristics, not just OLAP Characteristics, etc.
 */
public interface Characteristic extends BaseCharacteristic{

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "Characteristic"};
  /**
   * The qualified name of this metamodel element according to java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Characteristic";

  //-----------------------------------------------------------------------
  // Attribute compoundState
  //-----------------------------------------------------------------------

  /**
   * Gets the value of the attribute compound state.
   */
   CompoundKind getCompoundState();

   /**
    * Sets the value of the attribute compound state.
     */
   void   setCompoundState(CompoundKind compoundState);


  //-----------------------------------------------------------------------
  // Attribute constant
  //-----------------------------------------------------------------------

  /**
   * Gets the value of the attribute constant.
   */
   String getConstant();

   /**
    * Sets the value of the attribute constant.
     */
   void   setConstant(String constant);


  //-----------------------------------------------------------------------
  // Attribute isAuthorizationCheckRelevant
  //-----------------------------------------------------------------------

  /**
   * Gets the value of the attribute isAuthorizationCheckRelevant.
   */
   Boolean isAuthorizationCheckRelevant();

   /**
    * Sets the value of the attribute isAuthorizationCheckRelevant.
     */
   void   setAuthorizationCheckRelevant(Boolean isAuthorizationCheckRelevant);


//-----------------------------------------------------------------------
  // Attribute authorizationCheckField
  //-----------------------------------------------------------------------

  /**
   * Gets the value of the attribute authorizationCheckField.
   */
   String getAuthorizationCheckField();

   /**
    * Sets the value of the attribute authorizationCheckField.
     */
   void   setAuthorizationCheckField(String authorizationCheckField);

  //-----------------------------------------------------------------------
  // Association End geoAttribute
  //-----------------------------------------------------------------------

   Attribute getGeoAttribute();

  //-----------------------------------------------------------------------
  // Association End infoAreaOfCharacteristic
  //-----------------------------------------------------------------------

  /**
   * Gets the infoarea of characteristic.
   */
  public InfoArea getInfoArea();

  /**
   * Records in the characteristic object the information of the owning info area
   * @param infoArea
   */
  public void setInfoArea(InfoArea infoArea);

  /**
   * Gets the check DataStore of characteristic.
   */
  public DataStore getCheckDataStore();

   /**
   * Gets the attribute required to indicate the currency of key figures
    */
   public Attribute getCurrencyAttribute();

   /**
   * Gets the attribute required to form the base unit of measure for key figures
    */
  public Attribute getBaseUnitOfMeasure();

  /**
   * Gets the DataStore required as options for creating units of measure for
   * key figures
   */
  public DataStore getUnitsOfMeasure();

  /**
   * Property; The application component the characteristic is assigned to
   */
  public com.sap.ip.bi.whm.Application getApplicationComponent();

  /**
   * Property; The application component the characteristic is assigned to
   */
  public void setApplicationComponent(com.sap.ip.bi.whm.Application appComponent);

}
