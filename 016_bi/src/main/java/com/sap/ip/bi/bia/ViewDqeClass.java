/*
 * Factory proxy for ViewDqe, whose full constructor takes name and visibility, three view flags
 * and the query expression.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.foundation.datatypes.QueryExpression;
import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ViewDqeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "ViewDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.ViewDqeClass";


	
	/*CONSTRUCTORS */

	public ViewDqe createViewDqe();
	
	/**
	 * isQuery, isMaterialized and isPartial are adjacent booleans, so the compiler does not check
	 * their order.
	 */
	public ViewDqe createViewDqe(String name, VisibilityKind visibility, boolean isQuery, boolean isMaterialized, boolean isPartial, QueryExpression query);

}
