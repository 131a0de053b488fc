/*
 * Describes a paragraph as a ReportComposite, so it has an id, an indentation and a content list
 * of other components. It adds one attribute of its own, an Alignment.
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
 * paragraph
 *
 * Generated for MMRReports.Paragraph.
 */
public interface Paragraph extends com.sap.ip.mmr.mmrreports.ReportComposite {
   /**
    * Metamodel path; ParagraphClass uses the same path under a different Java name.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Paragraph"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Paragraph";


// constants

// instance level attributes
// attribute: alignment
/**
 * alignment
 *
 * Generated for MMRReports.Paragraph.alignment.
 */
public com.sap.ip.mmr.mmrreports.Alignment getAlignment();
/**
 * alignment
 *
 * Generated for MMRReports.Paragraph.alignment.
 */
public void setAlignment (com.sap.ip.mmr.mmrreports.Alignment newValue);

// instance level references

// instance level operations

}
