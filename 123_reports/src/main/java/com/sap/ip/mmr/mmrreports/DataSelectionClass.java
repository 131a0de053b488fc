/*
 * Class proxy for DataSelection: it creates instances either empty or with all eight attributes
 * given in the order of their definition. It shares its MOF name with DataSelection, and only its
 * Java name ends in Class.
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
 * data a report is created from
 *
 * Generated for MMRReports.DataSelection.
 */
public interface DataSelectionClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","DataSelection"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.DataSelectionClass";

public com.sap.ip.mmr.mmrreports.DataSelection createDataSelection() ;
/**
 * packages and mofIds are passed as lists, and embeddingImages as a primitive boolean because it
 * is required.
 */
public com.sap.ip.mmr.mmrreports.DataSelection createDataSelection(java.lang.String description, java.util.List packages, java.util.List mofIds, java.lang.String filter, boolean embeddingImages, com.sap.ip.mmr.mmrreports.OutputFormat format, java.lang.String generatorClassName, java.lang.String urlImageServer);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
