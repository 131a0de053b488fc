/*
 * Base of every report part. It gives each component a string id, which Link.refid can name, and a
 * container reference to the ReportComposite that holds it. The reference is single-valued, so a
 * component has at most one container. This end matches the container end of the
 * ReportCompositeContent association.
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
 * part of a report
 *
 * Generated for MMRReports.ReportComponent.
 */
public interface ReportComponent extends javax.jmi.reflect.RefObject {
   /**
    * ReportComponentClass offers no create method for this path.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ReportComponent"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ReportComponent";


// constants

// instance level attributes
// attribute: id
/**
 * id, target of links
 *
 * Generated for MMRReports.ReportComponent.id.
 */
public java.lang.String getId();
/**
 * id, target of links
 *
 * Generated for MMRReports.ReportComponent.id.
 */
public void setId (java.lang.String newValue);

// instance level references
// reference: container
/**
 * composite holding this component
 *
 * Generated for MMRReports.ReportComponent.container.
 */
public com.sap.ip.mmr.mmrreports.ReportComposite getContainer();

/**
 * composite holding this component
 *
 * Generated for MMRReports.ReportComponent.container.
 */
public void setContainer (com.sap.ip.mmr.mmrreports.ReportComposite newValue);

// instance level operations

}
