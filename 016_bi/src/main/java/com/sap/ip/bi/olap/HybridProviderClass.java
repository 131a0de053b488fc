/*
 * JMI class proxy that creates HybridProvider instances, either empty or with all attribute
 * values.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface HybridProviderClass extends RefClass {
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "HybridProvider"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.HybridProviderClass";

  /**
   * Creates a HybridProvider with no attribute values given. The full overload below takes the
   * same twenty base parameters as the Aggregate factory, then dataCategory and isPartitioned.
   * isPartitioned is a primitive boolean, so it always has a value, unlike the boxed flags on
   * other types.
   */
  public com.sap.ip.bi.olap.HybridProvider createHybridProvider();
  /**
   * Create an instance of HybridProvider with the given attribute values.
   */
  public com.sap.ip.bi.olap.HybridProvider createHybridProvider(java.lang.String biTextLong,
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
	boolean isPartitioned);
}
