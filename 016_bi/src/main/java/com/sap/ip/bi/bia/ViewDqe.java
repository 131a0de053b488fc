/*
 * Extends a CWM relational view with two link collections, its tables and its joins, and declares
 * getters only.
 */
package com.sap.ip.bi.bia;

import java.util.Collection;

import org.omg.cwm.resource.relational.View;

public interface ViewDqe extends View {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "ViewDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.ViewDqe";


	/*** LINKS ***/

	public Collection getTableDqe();
	
	
	public Collection getJoinDqe();
	

}
