/*
 * Represents a join as a model element whose only own member is the collection of its columns.
 */
package com.sap.ip.bi.bia;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface JoinDqe extends ModelElement {
	
	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "JoinDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.JoinDqe";
	


	/*** LINKS ***/

	public Collection getColumnsDqe();

}
