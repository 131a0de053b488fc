/*
 * Declares the package-level entry point of the query member model as a JMI package proxy. Each
 * getter returns the object of the matching ...Class type for one member kind, such as parent,
 * sibling, ancestor, lead, lag or period. Callers holding this package can therefore reach every
 * member kind without knowing the classes behind them.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefPackage;

public interface MemberPackage extends RefPackage {

	/**
	 * The MOF path has two parts, the package names only, while the type interfaces use a
	 * three-part path ending in the type name.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"query", "member"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage";
	
	abstract public IBIAnyDataValueClass getIBIAnyDataValue();
	abstract public IBIMemberClass getIBIMember();
	abstract public IBICurrentMemberClass getIBICurrentMember();
	abstract public IBICalculatedMemberClass getIBICalculatedMember();
	abstract public IBIMemberExpressionClass getIBIMemberExpression();
	abstract public IBIParentClass getIBIParent();
	abstract public IBIFirstChildClass getIBIFirstChild();
	abstract public IBILastChildClass getIBILastChild();
	abstract public IBIPreviousMemberClass getIBIPreviousMember();
	abstract public IBINextMemberClass getIBINextMember();
	abstract public IBIFirstSiblingClass getIBIFirstSibling();
	abstract public IBILastSiblingClass getIBILastSibling();
	abstract public IBIAncestorClass getIBIAncestor();
	abstract public IBICousinClass getIBICousin();
	abstract public IBILeadClass getIBILead();
	abstract public IBILagClass getIBILag();
	abstract public IBIClosingPeriodClass getIBIClosingPeriod();
	abstract public IBIOpeningPeriodClass getIBIOpeningPeriod();
	abstract public IBIParallelPeriodClass getIBIParallelPeriod();
}
