/*
 * Association between a ReportComposite container and its ReportComponent content, which can be
 * queried and changed from either end.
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
 * ReportComposite content association
 *
 * Generated for MMRReports.ReportCompositeContent.
 */
public interface ReportCompositeContent extends javax.jmi.reflect.RefAssociation  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ReportCompositeContent"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ReportCompositeContent";


// specific association methods
public boolean exists(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content);

/**
 * Returns a single composite, so each component has at most one container.
 */
public com.sap.ip.mmr.mmrreports.ReportComposite getContainer(com.sap.ip.mmr.mmrreports.ReportComponent content);

/**
 * Returns a List, so the contents of a container keep an order.
 */
public java.util.List getContent(com.sap.ip.mmr.mmrreports.ReportComposite container);

/**
 * The boolean tells whether the link was added; remove below likewise tells whether one was
 * removed.
 */
public boolean add(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content);

public boolean remove(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content);


}
