/*
 * Factory interface for InfoSetOld objects, either empty or with all inherited object metadata set
 * at creation.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetOldClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetOld" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetOldClass";

	public InfoSetOld createInfoSetOld();

	/**
	 * Takes the same leading metadata arguments as the InfoSet factory but ends with only the
	 * read-only flag, because InfoSetOld declares no attributes of its own.
	 */
	public InfoSetOld createInfoSetOld(java.lang.String name, java.lang.String text, com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String bibeVersionKey, boolean bibeActive, java.lang.String language, java.lang.String owner, java.lang.String author, java.lang.String description, com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String createdBy, java.lang.String changedBy, java.lang.String createdAt, java.lang.String changedAt, com.sap.ip.bi.core.OriginKind origin, java.lang.String containerCode, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility, boolean readOnly);

}
