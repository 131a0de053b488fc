/*
 * Foreign key association type that adds nothing to the CWM Association except its MOF and Java
 * qualified names.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.relationships.Association;

public interface ForeignKeyAssociation
   extends Association
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "ForeignKeyAssociation"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ForeignKeyAssociation";
   
}
