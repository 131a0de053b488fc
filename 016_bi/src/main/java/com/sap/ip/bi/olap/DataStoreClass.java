/*
 * JMI class proxy that creates DataStore instances, either empty or with all attribute values
 * passed by position.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface DataStoreClass extends RefClass {

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "DataStore"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DataStoreClass";

  /**
   * Creates a DataStore with no attribute values given. The full overload below repeats the twenty
   * base parameters of the Aggregate factory. It then adds dataCategory, followed by the DataStore
   * attributes in the order their getters are declared, with dbIndexes as a raw Collection. The
   * InfoObject and unit-characteristic collections have no parameter.
   */
  public com.sap.ip.bi.olap.DataStore createDataStore();
  /**
   * Create an instance of DataStore with the given attribute values.
   */
  public com.sap.ip.bi.olap.DataStore createDataStore(java.lang.String biTextLong,
	java.lang.String description,
	com.sap.ip.bi.core.TlogoKind biTlogo,
	java.lang.String biOwner,
	boolean biActive,
	java.lang.String name,
	java.lang.String biText,
	java.lang.String biTextMedium,
	java.lang.String biTextShort,
	com.sap.ip.bi.core.ObjectStatusKind status,
	com.sap.ip.bi.core.ObjectVersionKind biVersion,
	java.lang.String biActiveVersion,
	java.lang.String biChangedBy,
	java.lang.String biChangedAt,
	java.lang.String biCreatedBy,
	com.sap.ip.bi.core.OriginKind origin,
	java.lang.String biPackageName,
	VisibilityKind visibility,
	boolean isReadOnly,
	boolean isLocked,
	TableDataCategory dataCategory,
	Boolean reportable,
	TableSizeCategory sizeCategory,
	Boolean insertOnly,
	DataStoreType type,
	java.util.Collection dbIndexes,
	boolean withExportDataSource);
}
