/*
 * Class proxy that creates Image instances, either empty or with id, format and raw data.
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
 * image
 *
 * Generated for MMRReports.Image.
 */
public interface ImageClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Image"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ImageClass";

public com.sap.ip.mmr.mmrreports.Image createImage() ;
/**
 * Takes the inherited id first, then format and rawData in definition order; rawData may be any
 * Object.
 */
public com.sap.ip.mmr.mmrreports.Image createImage(java.lang.String id, com.sap.ip.mmr.mmrreports.ImageType format, java.lang.Object rawData);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
