/*
 * JMI class proxy that creates Aggregate instances, either empty or with all twenty attribute
 * values passed by position.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface AggregateClass extends RefClass {

  /**
   * Shares Aggregate's MOF path, because the proxy represents that metaclass; only the Java name
   * differs.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "Aggregate"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.AggregateClass";

  /**
   * Creates an Aggregate with no attribute values given. The full overload below has no biVirtual
   * parameter, so that flag is set afterwards through setBiVirtual.
   */
  public com.sap.ip.bi.olap.Aggregate createAggregate();
  /**
   * Create an instance of Aggregate with the given attribute values.
   */
  public com.sap.ip.bi.olap.Aggregate createAggregate(java.lang.String biTextLong,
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
	boolean isLocked);
}
