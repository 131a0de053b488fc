/*
 * Class proxy for ReportComposite without any create method. Concrete composites such as
 * Paragraph, Index or Report are created through their own proxies.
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
public interface ReportCompositeClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ReportComposite"};
   /**
    * The Java name differs from the MOF path, which names ReportComposite itself.
    */
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ReportCompositeClass";

// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
