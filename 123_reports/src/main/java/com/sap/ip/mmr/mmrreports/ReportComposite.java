/*
 * Extends ReportComponent with an integer indentation and a content list, so composites can nest
 * inside one another to form a report tree. The content list has no setter. It is read through
 * getContent, while ReportCompositeContent offers add and remove for the same link.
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
 * report component holding other components
 *
 * Generated for MMRReports.ReportComposite.
 */
public interface ReportComposite extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * Path also used by ReportCompositeClass.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ReportComposite"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ReportComposite";


// constants

// instance level attributes
// attribute: indentation
/**
 * indentation
 *
 * Generated for MMRReports.ReportComposite.indentation.
 */
public int getIndentation();
/**
 * indentation
 *
 * Generated for MMRReports.ReportComposite.indentation.
 */
public void setIndentation (int newValue);

// instance level references
// reference: content
/**
 * components in this composite
 *
 * Generated for MMRReports.ReportComposite.content.
 */
public java.util.List getContent();


// instance level operations

}
