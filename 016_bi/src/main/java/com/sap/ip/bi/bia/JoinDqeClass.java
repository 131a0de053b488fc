/*
 * Factory proxy for joins, whose full constructor sets only name and visibility because JoinDqe
 * declares no settable attributes.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface JoinDqeClass extends RefClass {
	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "JoinDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.JoinDqeClass";


	
	/*CONSTRUCTORS */

	public JoinDqe createJoinDqe();
	
	
	public JoinDqe createJoinDqe(String name, VisibilityKind visibility);

}
