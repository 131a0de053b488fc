/*
 * Foreign key association end type that adds nothing to the CWM AssociationEnd except its MOF and
 * Java qualified names.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.relationships.AssociationEnd;

public interface ForeignKeyAssociationEnd
   extends AssociationEnd
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "ForeignKeyAssociationEnd"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ForeignKeyAssociationEnd";
   
}
