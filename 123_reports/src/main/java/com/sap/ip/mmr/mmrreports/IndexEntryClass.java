/*
 * Factory proxy for IndexEntry objects, offering a no-argument createIndexEntry and an overload
 * that fills the inherited attributes at creation.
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
 * entry of the index
 *
 * Generated for MMRReports.IndexEntry.
 */
public interface IndexEntryClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","IndexEntry"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.IndexEntryClass";

public com.sap.ip.mmr.mmrreports.IndexEntry createIndexEntry() ;
/**
 * The parameters mirror the inherited id of ReportComponent and the indentation of
 * ReportComposite, the only attributes an IndexEntry has.
 */
public com.sap.ip.mmr.mmrreports.IndexEntry createIndexEntry(java.lang.String id, int indentation);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
