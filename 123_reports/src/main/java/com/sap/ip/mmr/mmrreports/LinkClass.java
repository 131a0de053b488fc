/*
 * Factory proxy for Link objects, with a no-argument createLink and an overload that sets every
 * attribute at once.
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
public interface LinkClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Link"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.LinkClass";

public com.sap.ip.mmr.mmrreports.Link createLink() ;
/**
 * Takes the inherited id first, then the three Link attributes. There is no indentation parameter
 * because Link is not a ReportComposite.
 */
public com.sap.ip.mmr.mmrreports.Link createLink(java.lang.String id, java.lang.String text, java.lang.String url, java.lang.String refid);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
