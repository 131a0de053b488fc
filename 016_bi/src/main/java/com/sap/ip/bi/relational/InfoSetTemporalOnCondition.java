/*
 * Describes one temporal on-condition of an InfoSet join as a temporal hierarchy join type
 * carrying an operand type, the alias of its table, a corresponding alias and a time shift type. A
 * condition can point to another temporal on-condition through its derivation type, from which its
 * offset is derived or used.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.bi.core.TemporalHierarchyJoinType;

public interface InfoSetTemporalOnCondition extends TemporalHierarchyJoinType
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTemporalOnCondition" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTemporalOnCondition";

	public InfoSetTemporalOnConditionOperandType getType();

	public void setType(InfoSetTemporalOnConditionOperandType __Type);

	public String getTableAliasName();

	public void setTableAliasName(String __tableAliasName);

	public String getCorrespondingAliasName();

	public void setCorrespondingAliasName(String __correspondingAliasName);

	public InfoSetTimeShiftType getTimeShiftType();

	public void setTimeShiftType(InfoSetTimeShiftType __TimeShiftType);

	/**Contains the InfoSetTemporalOnCondition on which we derived / use the offset **/
	public InfoSetTemporalOnCondition getDerivationType();

	/**Contains the InfoSetTemporalOnCondition on which we derived / use the offset **/
	public void setDerivationType(InfoSetTemporalOnCondition __DerivationType);

}
