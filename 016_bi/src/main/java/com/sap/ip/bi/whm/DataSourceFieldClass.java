/*
 * Class proxy for DataSourceField: it shares the field's MOF path but carries its own Java name.
 * Its two factory methods create fields either with no arguments or with the attribute values
 * passed in.
 */
package com.sap.ip.bi.whm;

public interface DataSourceFieldClass extends javax.jmi.reflect.RefClass
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceField"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceFieldClass";

  // factory methods
  DataSourceField createDataSourceField();
  /**
   * Arguments run from the inherited CWM feature attributes (visibility through targetScope) to
   * technicalName, modelerName, length and decimalPlace, and end with the field's own flags and
   * selection type. The template InfoObject reference is not a parameter, so it is left to
   * setTemplateInfoObject after creation.
   */
  DataSourceField createDataSourceField(java.lang.String name
                                      , org.omg.cwm.objectmodel.core.VisibilityKind visibility
                                      , org.omg.cwm.objectmodel.core.ScopeKind ownerScope
                                      , org.omg.cwm.objectmodel.core.ChangeableKind changeability
                                      , org.omg.cwm.objectmodel.core.Multiplicity multiplicity
                                      , org.omg.cwm.objectmodel.core.OrderingKind ordering
                                      , org.omg.cwm.objectmodel.core.ScopeKind targetScope
                                      , java.lang.String technicalName
                                      , java.lang.String modelerName
                                      , int length
                                      , int decimalPlace
                                      , boolean transfered
                                      , boolean keyField
                                      , boolean unitField
                                      , DataSourceFieldSelectionType extendedSelectionType);

}
