/*
 * Marks a foreign key relationship as a key relationship, adding only constants that name its
 * model type.
 */
package com.sap.ip.bi.relational;

import org.omg.cwm.foundation.keysindexes.KeyRelationship;

public interface ForeignKeyRelationship extends KeyRelationship
{
	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "ForeignKeyRelationship" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.ForeignKeyRelationship";
}
