/*
 * Factory interface for foreign key relationships: one method builds an empty instance, the other
 * sets the optional name and required visibility at creation.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefClass;

public interface ForeignKeyRelationshipClass extends RefClass
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "ForeignKeyRelationship" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.ForeignKeyRelationshipClass";

	public ForeignKeyRelationship createForeignKeyRelationship();

	public ForeignKeyRelationship createForeignKeyRelationship(java.lang.String opt_name, org.omg.cwm.objectmodel.core.VisibilityKind required_visibility);

}
