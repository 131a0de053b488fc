/*
 * Marks a relational table for this package, adding only its own MOF and Java qualified names.
 */
package com.sap.ip.bi.bia;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Table;

public interface TableDqe extends Table, ModelElement {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "TableDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.TableDqe";

}
