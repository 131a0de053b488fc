/*
 * JMI interface of a heading, a leaf report component that inherits the optional id from
 * ReportComponent. level is a required Integer and so a primitive int, while number and text are
 * optional Strings. Nothing here ties number to level or checks that level starts at 1.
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
 * heading of a paragraph
 *
 * Generated for MMRReports.Heading.
 */
public interface Heading extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * HeadingClass has the same MOF name; only QUALIFIED_NAME_JAVA differs.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Heading"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Heading";


// constants

// instance level attributes
// attribute: level
/**
 * level, 1 is the highest
 *
 * Generated for MMRReports.Heading.level.
 */
public int getLevel();
/**
 * level, 1 is the highest
 *
 * Generated for MMRReports.Heading.level.
 */
public void setLevel (int newValue);
// attribute: number
/**
 * number, e.g. 1.2
 *
 * Generated for MMRReports.Heading.number.
 */
public java.lang.String getNumber();
/**
 * number, e.g. 1.2
 *
 * Generated for MMRReports.Heading.number.
 */
public void setNumber (java.lang.String newValue);
// attribute: text
/**
 * text
 *
 * Generated for MMRReports.Heading.text.
 */
public java.lang.String getText();
/**
 * text
 *
 * Generated for MMRReports.Heading.text.
 */
public void setText (java.lang.String newValue);

// instance level references

// instance level operations

}
