package com.sap.ip.bi.olap;

/**
 * Groups the five property sections of an info provider: bwstatistics, request, dbperformance,
 * query and data load. Each section is a single reference with its own setter, so replacing one
 * section leaves the other four as they were.
 */
public interface InfoProvProperties extends javax.jmi.reflect.RefObject
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap","InfoProvProperties" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.InfoProvProperties";

  /**
   * Setter for the value of attribute bwstatistics.
   */
   void setBwstatistics( InfoProvPropBwstat newValue );

  /**
   * Getter for the value of attribute bwstatistics.
   */
   InfoProvPropBwstat getBwstatistics();

  /**
   * Setter for the value of attribute request.
   */
   void setRequest( InfoProvPropRequest newValue );

  /**
   * Getter for the value of attribute request.
   */
   InfoProvPropRequest getRequest();

  /**
   * Setter for the value of attribute dbperformance.
   */
   void setDbperformance( InfoProvPropDbperformance newValue );

  /**
   * Getter for the value of attribute dbperformance.
   */
   InfoProvPropDbperformance getDbperformance();

  /**
   * Setter for the value of attribute query.
   */
   void setQuery( InfoProvPropQuery newValue );

  /**
   * Getter for the value of attribute query.
   */
   InfoProvPropQuery getQuery();

  /**
   * Setter for the value of attribute data_load.
   */
   void setDataLoad( InfoProvPropDataLoad newValue );

  /**
   * Getter for the value of attribute data_load.
   */
  InfoProvPropDataLoad getDataLoad();

}
