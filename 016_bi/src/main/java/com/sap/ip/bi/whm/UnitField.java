package com.sap.ip.bi.whm;

/** 
 * UnitField ( DataSourceField  , UnitField )  defined as
 * DataSourceField association end
 * Links a data source field to its unit field.
 */
public interface UnitField
   extends javax.jmi.reflect.RefAssociation {
   /**
    * The first argument is the field and the second its unit field. add and remove take them in
    * the same order.
    */
   public boolean exists(
       DataSourceField fieldField
      ,DataSourceField uniField);
   
   /**
    * Several fields can share one unit field, so this returns a collection while getUnitField
    * returns a single field.
    */
   public java.util.Collection getField(DataSourceField unitField);
   
   public DataSourceField getUnitField(DataSourceField field);
   
   public boolean add(
       DataSourceField fieldField
      ,DataSourceField uniField);
   
   public boolean remove(
       DataSourceField fieldField
      ,DataSourceField uniField);
   
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","UnitField"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.UnitField";
}
