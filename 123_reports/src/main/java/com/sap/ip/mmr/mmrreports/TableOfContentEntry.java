/*
 * Describes one entry of a table of content as a plain ReportComponent, so it has an id and a
 * container but no content or indentation. It adds an integer level and two strings, the number
 * shown for the entry and its text. The number is stored as a String, separate from the int level,
 * so the two can be set independently.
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
 * entry of the table of content
 *
 * Generated for MMRReports.TableOfContentEntry.
 */
public interface TableOfContentEntry extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * Path shared with the TableOfContentEntryClass proxy that
    * MmrreportsPackage.getTableOfContentEntry returns.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","TableOfContentEntry"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TableOfContentEntry";


// constants

// instance level attributes
// attribute: level
/**
 * level
 *
 * Generated for MMRReports.TableOfContentEntry.level.
 */
public int getLevel();
/**
 * level
 *
 * Generated for MMRReports.TableOfContentEntry.level.
 */
public void setLevel (int newValue);
// attribute: number
/**
 * number
 *
 * Generated for MMRReports.TableOfContentEntry.number.
 */
public java.lang.String getNumber();
/**
 * number
 *
 * Generated for MMRReports.TableOfContentEntry.number.
 */
public void setNumber (java.lang.String newValue);
// attribute: text
/**
 * text
 *
 * Generated for MMRReports.TableOfContentEntry.text.
 */
public java.lang.String getText();
/**
 * text
 *
 * Generated for MMRReports.TableOfContentEntry.text.
 */
public void setText (java.lang.String newValue);

// instance level references

// instance level operations

}
