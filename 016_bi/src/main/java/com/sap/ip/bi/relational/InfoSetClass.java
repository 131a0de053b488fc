/*
 * Factory interface that creates InfoSet objects, either with defaults or with every attribute
 * supplied at once.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSet" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetClass";

	public InfoSet createInfoSet();

	/**
	 * Takes the shared object metadata (name, texts, kind, version key, status, audit fields,
	 * origin, container code, visibility), then the four InfoSet flags, then the read-only and
	 * locked flags; arguments are positional, so callers must keep this order.
	 */
	public InfoSet createInfoSet(java.lang.String name, java.lang.String text, com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String bibeVersionKey, boolean bibeActive, java.lang.String language, java.lang.String owner, java.lang.String author, java.lang.String description, com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String createdBy, java.lang.String changedBy, java.lang.String createdAt, java.lang.String changedAt, com.sap.ip.bi.core.OriginKind origin, java.lang.String containerCode, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility, boolean timeDependent, boolean mostRecent, boolean leftOuterOnCondition, boolean localGrouping, boolean readOnly, boolean locked);

}
