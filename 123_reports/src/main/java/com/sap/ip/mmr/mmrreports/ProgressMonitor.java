/*
 * Describes a progress record that sits outside the report tree: it extends RefObject directly, so
 * it has no id, container or indentation. It carries integer minimum, maximum and progress values,
 * two free-text fields for progress and time information, and a list of messages. Messages have a
 * getter only, so the list is supplied to createProgressMonitor or reached through getMessages.
 * Nothing shown here enforces a range or an order on the three integers.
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
public interface ProgressMonitor extends javax.jmi.reflect.RefObject {
   /**
    * Path registered in the metamodel; ProgressMonitorClass carries the same path under its own
    * Java name.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ProgressMonitor"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ProgressMonitor";


// constants

// instance level attributes
// attribute: minimum
/**
 * minimum
 *
 * Generated for MMRReports.ProgressMonitor.minimum.
 */
public int getMinimum();
/**
 * minimum
 *
 * Generated for MMRReports.ProgressMonitor.minimum.
 */
public void setMinimum (int newValue);
// attribute: maximum
/**
 * maximum
 *
 * Generated for MMRReports.ProgressMonitor.maximum.
 */
public int getMaximum();
/**
 * maximum
 *
 * Generated for MMRReports.ProgressMonitor.maximum.
 */
public void setMaximum (int newValue);
// attribute: progress
/**
 * progress
 *
 * Generated for MMRReports.ProgressMonitor.progress.
 */
public int getProgress();
/**
 * progress
 *
 * Generated for MMRReports.ProgressMonitor.progress.
 */
public void setProgress (int newValue);
// attribute: progressInformation
/**
 * progress information
 *
 * Generated for MMRReports.ProgressMonitor.progressInformation.
 */
public java.lang.String getProgressInformation();
/**
 * progress information
 *
 * Generated for MMRReports.ProgressMonitor.progressInformation.
 */
public void setProgressInformation (java.lang.String newValue);
// attribute: timeInformation
/**
 * time information
 *
 * Generated for MMRReports.ProgressMonitor.timeInformation.
 */
public java.lang.String getTimeInformation();
/**
 * time information
 *
 * Generated for MMRReports.ProgressMonitor.timeInformation.
 */
public void setTimeInformation (java.lang.String newValue);
// attribute: messages
/**
 * messages
 *
 * Generated for MMRReports.ProgressMonitor.messages.
 */
public java.util.List getMessages();

// instance level references

// instance level operations

}
