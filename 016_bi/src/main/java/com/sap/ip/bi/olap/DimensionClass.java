/*
 * JMI class proxy that creates Dimension instances, either empty or fully initialised.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface DimensionClass extends RefClass {
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "Dimension"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.DimensionClass";

  /**
   * Creates a Dimension with no attribute values given. The full overload below takes the base
   * parameters through isReadOnly but, unlike the Aggregate and DataStore factories, has no
   * isLocked. It then takes lineItem, highCard and type in getter order. Arguments match by
   * position only, so swapping two String values still compiles.
   */
  public com.sap.ip.bi.olap.Dimension createDimension();
  /**
   * Create an instance of Dimension with the given attribute values.
   */
  public com.sap.ip.bi.olap.Dimension createDimension(java.lang.String biTextLong,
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
	Boolean lineItem,
	Boolean highCard,
	com.sap.ip.bi.core.InfoObjectTypeKind type);
}
