/*
 * Describes a link component with three string attributes: the shown text, a url, and a refid that
 * names the id of another component, as set through ReportComponent.setId. It extends
 * ReportComponent rather than ReportComposite, so it has an id and a container but no content and
 * no indentation.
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
 * link to a heading (refid) or to a URL
 *
 * Generated for MMRReports.Link.
 */
public interface Link extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * MOF path identifying this element in the metamodel; LinkClass repeats it.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Link"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Link";


// constants

// instance level attributes
// attribute: text
/**
 * text
 *
 * Generated for MMRReports.Link.text.
 */
public java.lang.String getText();
/**
 * text
 *
 * Generated for MMRReports.Link.text.
 */
public void setText (java.lang.String newValue);
// attribute: url
/**
 * URL
 *
 * Generated for MMRReports.Link.url.
 */
public java.lang.String getUrl();
/**
 * URL
 *
 * Generated for MMRReports.Link.url.
 */
public void setUrl (java.lang.String newValue);
// attribute: refid
/**
 * id of the heading linked
 *
 * Generated for MMRReports.Link.refid.
 */
public java.lang.String getRefid();
/**
 * id of the heading linked
 *
 * Generated for MMRReports.Link.refid.
 */
public void setRefid (java.lang.String newValue);

// instance level references

// instance level operations

}
