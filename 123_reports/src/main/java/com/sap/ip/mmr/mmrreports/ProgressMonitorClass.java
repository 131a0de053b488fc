/*
 * Factory proxy for ProgressMonitor objects.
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
 * progress of an application
 *
 * Generated for MMRReports.ProgressMonitor.
 */
public interface ProgressMonitorClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ProgressMonitor"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ProgressMonitorClass";

/**
 * Takes no arguments; the messages list of the result can then only be reached through
 * getMessages.
 */
public com.sap.ip.mmr.mmrreports.ProgressMonitor createProgressMonitor() ;
/**
 * The only call shown that supplies the messages list, since ProgressMonitor has no setMessages.
 * The other parameters follow the attribute order of ProgressMonitor.
 */
public com.sap.ip.mmr.mmrreports.ProgressMonitor createProgressMonitor(int minimum, int maximum, int progress, java.lang.String progressInformation, java.lang.String timeInformation, java.util.List messages);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
