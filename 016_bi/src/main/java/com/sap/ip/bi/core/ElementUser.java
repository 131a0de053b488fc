/*
 * Association giving a BiElement a single User through getUser rather than a Collection. exists,
 * add and remove take the User first and the BiElement second.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface ElementUser extends RefAssociation
{
	boolean exists(com.sap.ip.bi.businessinformation.User value,
	BiElement link);
	com.sap.ip.bi.businessinformation.User getUser(BiElement biElement);
	boolean add(com.sap.ip.bi.businessinformation.User value,
	BiElement link);
	boolean remove(com.sap.ip.bi.businessinformation.User value,
	BiElement link);
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core", "ElementUser" };;
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.core.ElementUser";
}
