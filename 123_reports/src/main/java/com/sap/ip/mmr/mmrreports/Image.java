/*
 * JMI interface of an image component: format is one of the ImageType literals, and rawData has
 * the metamodel's Any type, so it accepts any java.lang.Object. Nothing here checks that the data
 * matches the format.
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
 * image
 *
 * Generated for MMRReports.Image.
 */
public interface Image extends com.sap.ip.mmr.mmrreports.ReportComponent {
   /**
    * ImageClass has the same MOF name; only the Java name differs.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Image"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Image";


// constants

// instance level attributes
// attribute: format
/**
 * format
 *
 * Generated for MMRReports.Image.format.
 */
public com.sap.ip.mmr.mmrreports.ImageType getFormat();
/**
 * format
 *
 * Generated for MMRReports.Image.format.
 */
public void setFormat (com.sap.ip.mmr.mmrreports.ImageType newValue);
// attribute: rawData
/**
 * image data
 *
 * Generated for MMRReports.Image.rawData.
 */
public java.lang.Object getRawData();
/**
 * image data
 *
 * Generated for MMRReports.Image.rawData.
 */
public void setRawData (java.lang.Object newValue);

// instance level references

// instance level operations

}
