package com.sap.ip.bi.core;

/**
 *   A key figure represents measurement attributes such as quantity, amount or
 *       date.
 */
public interface KeyFigure
   extends InfoObject
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "KeyFigure"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.KeyFigure";
   
   /**
    * Whether the key figure holds cumulative values.
    * @return boolean
    */
   public boolean isCumulativeValue();
   public void setCumulativeValue(boolean cumulativeValue);
   
   /**
    * Method used for aggregation.
    * @return AggregationKind
    */
   public AggregationKind getAggregation();
   public void setAggregation(AggregationKind aggregation);
   
   /**
    * Method used for exception aggregation.
    * @return ExceptionalAggregationKind
    */
   public ExceptionalAggregationKind getExceptionalAggregation();
   public void setExceptionalAggregation(ExceptionalAggregationKind exceptionalAggregation);
   
   /**
    * Number of decimal places for key figure display.
    * @return Integer
    */
   public java.lang.Integer getDecimalPlaces();
   /**
    * Fully qualified because Integer in this package is the key figure type. Boxed, so null is
    * possible, unlike an int.
    */
   public void setDecimalPlaces(java.lang.Integer decimalPlaces);
   
   /**
    * Specifies how the values are displayed.
    * @return String
    */
   public String getPresentation();
   /**
    * The setter is named for presentation but takes displayFormat, the name the create methods
    * also use for this value.
    */
   public void setPresentation(String displayFormat);
   
   /**
    * Specifies whether values are stored with maximum precision.
    * @return boolean
    */
   public boolean isMaxPrecision();
   public void setMaxPrecision(boolean maxPrecision);
   
   /**
    * Reference to the characteristic which is used for the aggregation of the key figure.
    * @return BaseCharacteristic
    */
   public BaseCharacteristic getAggregationCharacteristic();
   /**
    * Single-valued, matching KeyFigureAggregationCharacteristic.getAggregationCharacteristic.
    */
   public void setAggregationCharacteristic(BaseCharacteristic aggregationCharacteristic);
   
}
