/*
 * Class proxy that creates Heading instances, either empty or fully initialized.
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
 * heading of a paragraph
 *
 * Generated for MMRReports.Heading.
 */
public interface HeadingClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Heading"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.HeadingClass";

public com.sap.ip.mmr.mmrreports.Heading createHeading() ;
/**
 * Takes the inherited id first, then level, number and text in definition order; level is an int
 * because it is required.
 */
public com.sap.ip.mmr.mmrreports.Heading createHeading(java.lang.String id, int level, java.lang.String number, java.lang.String text);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
