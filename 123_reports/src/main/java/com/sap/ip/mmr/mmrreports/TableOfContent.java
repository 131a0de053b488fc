/*
 * Marks a table of content as a ReportComposite with no members of its own. TableOfContentEntry
 * components and any others can sit in its inherited content list.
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
 * table of content
 *
 * Generated for MMRReports.TableOfContent.
 */
public interface TableOfContent extends com.sap.ip.mmr.mmrreports.ReportComposite {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","TableOfContent"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TableOfContent";


// constants

// instance level attributes

// instance level references

// instance level operations

}
