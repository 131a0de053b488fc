/*
 * Declares the JMI package proxy for the MOF package "query", giving typed access to its nine
 * nested package proxies, from impl through assoc. Callers reach a subpackage's class proxies by
 * first obtaining this package and then calling the matching getter.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.impl.ImplPackage;
import com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage;
import com.sap.ip.bi.sdk.dac.olap.query.main.MainPackage;
import com.sap.ip.bi.sdk.dac.olap.query.member.MemberPackage;
import com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage;
import com.sap.ip.bi.sdk.dac.olap.query.types.TypesPackage;
import com.sap.ip.bi.sdk.dac.olap.query.var.VarPackage;

import javax.jmi.reflect.RefPackage;

public interface QueryPackage extends RefPackage
{

	/**
	 * The MOF path of the package has one element, unlike the two-element paths of the element
	 * interfaces in the same package.
	 */
	public static final String[] QUALIFIED_NAME_MOF =
	{ "query" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.QueryPackage";

	public ImplPackage getImpl();

	public MainPackage getMain();

	public InputPackage getInput();

	public TsxPackage getTsx();

	public MsxPackage getMsx();

	public MemberPackage getMember();

	public VarPackage getVar();

	public TypesPackage getTypes();

	public AssocPackage getAssoc();

}
