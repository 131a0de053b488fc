/*
 * Factory proxy for Index objects, with a no-argument createIndex and an overload that sets
 * attributes at creation.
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
 * index
 *
 * Generated for MMRReports.Index.
 */
public interface IndexClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Index"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.IndexClass";

public com.sap.ip.mmr.mmrreports.Index createIndex() ;
/**
 * id comes from ReportComponent and indentation from ReportComposite; Index adds no parameters of
 * its own.
 */
public com.sap.ip.mmr.mmrreports.Index createIndex(java.lang.String id, int indentation);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
