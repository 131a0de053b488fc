/*
 * Factory interface for temporal on-conditions, creating them empty or with metadata and condition
 * attributes in one call.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface InfoSetTemporalOnConditionClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTemporalOnCondition" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTemporalOnConditionClass";

	public InfoSetTemporalOnCondition createInfoSetTemporalOnCondition();

	/**
	 * Arguments follow the core object metadata order up to the read-only flag, then give operand
	 * type, table alias, corresponding alias and time shift type; the derivation condition is not
	 * among them and must be set afterwards through setDerivationType.
	 */
	public InfoSetTemporalOnCondition createInfoSetTemporalOnCondition(java.lang.String optName, java.lang.String text, com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String bibeVersionKey, boolean bibeActive, java.lang.String language, java.lang.String owner, java.lang.String author, java.lang.String description, com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String createdBy, java.lang.String changedBy, java.lang.String createdAt, java.lang.String changedAt, com.sap.ip.bi.core.OriginKind origin, java.lang.String containerCode, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility, boolean readOnly, com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType type, java.lang.String tableAliasName, java.lang.String correspondingAliasName, com.sap.ip.bi.relational.InfoSetTimeShiftType timeShiftType);

}
