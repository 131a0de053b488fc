package com.sap.ip.bi.olap;

/**
 * Instance interface for the request flags of an info provider. Each flag is a Boolean object, not
 * a primitive, so a getter can return null as a third state besides true and false; callers must
 * check before unboxing.
 */
public interface InfoProvPropRequest extends javax.jmi.reflect.RefObject
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvPropRequest" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProvPropRequest";

  /**
   * Setter for the value of attribute quality_state_ok.
   */
   void setQualityStateOk( Boolean newValue );

  /**
   * Getter for the value of attribute quality_state_ok.
   */
   Boolean isQualityStateOk();

  /**
   * Setter for the value of attribute rollup_data.
   */
   void setRollupData( Boolean newValue );

  /**
   * Getter for the value of attribute rollup_data.
   */
   Boolean isRollupData();

  /**
   * Setter for the value of attribute compress_data.
   */
   void setCompressData( Boolean newValue );

  /**
   * Getter for the value of attribute compress_data.
   */
   Boolean isCompressData();

  /**
   * Setter for the value of attribute no_compress_of_aggregates.
   */
   void setNoCompressOfAggregates( Boolean newValue );

  /**
   * Getter for the value of attribute no_compress_of_aggregates.
   */
  Boolean isNoCompressOfAggregates();

}
