/*
 * Factory proxy for TableDqe, with a blank constructor and a full one that sets name, visibility
 * and the table flags.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface TableDqeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "TableDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.TableDqeClass";


	
	/*CONSTRUCTORS */

	public TableDqe createTableDqe();
	
	/**
	 * Three booleans share this signature, so passing them out of order compiles unnoticed.
	 */
	public TableDqe createTableDqe(String name, VisibilityKind visibility, boolean isTemp, boolean isSystem, String temporaryScope, boolean complete);

}
