/*
 * Declares a run of report text: its string and its formatting as bold, italics and underline
 * flags and a font name, each read and written through a getter and setter pair. The Word writer
 * turns the three flags into run properties and each newline in the string into a line break, and
 * it does not read the font.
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
 * text
 *
 * Generated for MMRReports.Text.
 */
public interface Text extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * Metamodel path of the element, package then class; the class proxy that creates texts carries
    * the same path.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Text"};
   /**
    * Java name of this instance interface, which differs from the class proxy's name only by the
    * Class suffix.
    */
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Text";


// constants

// instance level attributes
// attribute: text
/**
 * text
 *
 * Generated for MMRReports.Text.text.
 */
public java.lang.String getText();
/**
 * text
 *
 * Generated for MMRReports.Text.text.
 */
public void setText (java.lang.String newValue);
// attribute: bold
/**
 * bold
 *
 * Generated for MMRReports.Text.bold.
 */
public boolean isBold();
/**
 * bold
 *
 * Generated for MMRReports.Text.bold.
 */
public void setBold (boolean newValue);
// attribute: italics
/**
 * italics
 *
 * Generated for MMRReports.Text.italics.
 */
public boolean isItalics();
/**
 * italics
 *
 * Generated for MMRReports.Text.italics.
 */
public void setItalics (boolean newValue);
// attribute: underline
/**
 * underline
 *
 * Generated for MMRReports.Text.underline.
 */
public boolean isUnderline();
/**
 * underline
 *
 * Generated for MMRReports.Text.underline.
 */
public void setUnderline (boolean newValue);
// attribute: font
/**
 * font name
 *
 * Generated for MMRReports.Text.font.
 */
public java.lang.String getFont();
/**
 * font name
 *
 * Generated for MMRReports.Text.font.
 */
public void setFont (java.lang.String newValue);

// instance level references

// instance level operations

}
