/*
 * Marks an index entry as a ReportComposite with no members of its own. Each entry has an id and
 * an indentation, and can hold components in its inherited content list.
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
 * entry of the index
 *
 * Generated for MMRReports.IndexEntry.
 */
public interface IndexEntry extends com.sap.ip.mmr.mmrreports.ReportComposite {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","IndexEntry"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.IndexEntry";


// constants

// instance level attributes

// instance level references

// instance level operations

}
