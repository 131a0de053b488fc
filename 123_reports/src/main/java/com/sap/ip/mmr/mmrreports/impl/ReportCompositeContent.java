package com.sap.ip.mmr.mmrreports.impl;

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
public class ReportCompositeContent extends com.sap.ip.mmr.mof14.generic.RefAssociation implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation,  com.sap.ip.mmr.mmrreports.ReportCompositeContent {

// Java serialized version UID
static final long serialVersionUID = 1586045286L;

public ReportCompositeContent() {
   super();
   ___init();
}

public ReportCompositeContent(IRepository repository) {
   super(repository);
   ___init();
}


// specific association methods
public boolean exists(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content)
 { return refLinkExists((javax.jmi.reflect.RefObject)container, (javax.jmi.reflect.RefObject)content); } 
public com.sap.ip.mmr.mmrreports.ReportComposite getContainer(com.sap.ip.mmr.mmrreports.ReportComponent content)
 { Collection col = get___AssociationsContainer().querySecondEnd("24DF3948-A25F-F6B2-8423-D31AF9DA5231", content);
com.sap.ip.mmr.mmrreports.ReportComposite o = null;
if (col != null && col.size() > 0) {
  Iterator iter = col.iterator();
  o = (com.sap.ip.mmr.mmrreports.ReportComposite) iter.next();
} else {}
return o;
} 
public java.util.List getContent(com.sap.ip.mmr.mmrreports.ReportComposite container)
 { return (java.util.List) get___AssociationsContainer().queryFirstEnd("24DF3948-A25F-F6B2-8423-D31AF9DA5231", container); } 
public boolean add(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content)
 { return refAddLink((javax.jmi.reflect.RefObject)container, (javax.jmi.reflect.RefObject)content); } 
public boolean remove(com.sap.ip.mmr.mmrreports.ReportComposite container, com.sap.ip.mmr.mmrreports.ReportComponent content)
 { return refRemoveLink((javax.jmi.reflect.RefObject)container, (javax.jmi.reflect.RefObject)content); } 

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "ReportCompositeContent" };
  ___mofIdMetaObject = "24DF3948-A25F-F6B2-8423-D31AF9DA5231";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
