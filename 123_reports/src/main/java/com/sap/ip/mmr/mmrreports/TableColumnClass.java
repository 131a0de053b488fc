/*
 * Factory proxy for TableColumn cells.
 */
package com.sap.ip.mmr.mmrreports;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * cell of a table row
 *
 * Generated for MMRReports.TableColumn.
 */
public interface TableColumnClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","TableColumn"};
   /**
    * The Java name ends in Class while the MOF path still names TableColumn.
    */
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TableColumnClass";

public com.sap.ip.mmr.mmrreports.TableColumn createTableColumn() ;
/**
 * Arguments are the inherited id and indentation, then the cell's own width; the no-argument form
 * takes none of them.
 */
public com.sap.ip.mmr.mmrreports.TableColumn createTableColumn(java.lang.String id, int indentation, int width);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
