/*
 * JMI interface of a DataSelection instance. Each single-valued attribute has a getter and a
 * setter, while the multi-valued packages and mofIds have only a getter that returns a
 * java.util.List, so they are changed through that list. embeddingImages is a required Boolean and
 * so appears as a primitive boolean with an is-getter; the optional attributes use object types.
 * Instances come from the create methods of DataSelectionClass.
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
 * data a report is created from
 *
 * Generated for MMRReports.DataSelection.
 */
public interface DataSelection extends javax.jmi.reflect.RefObject {
   /**
    * MOF qualified name, package first: the MMRReports package, then the class name.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","DataSelection"};
   /**
    * Java name of this interface, as distinct from the MOF name above.
    */
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.DataSelection";


// constants

// instance level attributes
// attribute: description
/**
 * description, title of the report
 *
 * Generated for MMRReports.DataSelection.description.
 */
public java.lang.String getDescription();
/**
 * description, title of the report
 *
 * Generated for MMRReports.DataSelection.description.
 */
public void setDescription (java.lang.String newValue);
// attribute: packages
/**
 * qualified names of the packages
 *
 * Generated for MMRReports.DataSelection.packages.
 */
public java.util.List getPackages();
// attribute: mofIds
/**
 * MOF ids of the objects
 *
 * Generated for MMRReports.DataSelection.mofIds.
 */
public java.util.List getMofIds();
// attribute: filter
/**
 * filter expression
 *
 * Generated for MMRReports.DataSelection.filter.
 */
public java.lang.String getFilter();
/**
 * filter expression
 *
 * Generated for MMRReports.DataSelection.filter.
 */
public void setFilter (java.lang.String newValue);
// attribute: embeddingImages
/**
 * images are embedded
 *
 * Generated for MMRReports.DataSelection.embeddingImages.
 */
public boolean isEmbeddingImages();
/**
 * images are embedded
 *
 * Generated for MMRReports.DataSelection.embeddingImages.
 */
public void setEmbeddingImages (boolean newValue);
// attribute: format
/**
 * output format
 *
 * Generated for MMRReports.DataSelection.format.
 */
public com.sap.ip.mmr.mmrreports.OutputFormat getFormat();
/**
 * output format
 *
 * Generated for MMRReports.DataSelection.format.
 */
public void setFormat (com.sap.ip.mmr.mmrreports.OutputFormat newValue);
// attribute: generatorClassName
/**
 * class name of the report generator
 *
 * Generated for MMRReports.DataSelection.generatorClassName.
 */
public java.lang.String getGeneratorClassName();
/**
 * class name of the report generator
 *
 * Generated for MMRReports.DataSelection.generatorClassName.
 */
public void setGeneratorClassName (java.lang.String newValue);
// attribute: urlImageServer
/**
 * URL of the image server
 *
 * Generated for MMRReports.DataSelection.urlImageServer.
 */
public java.lang.String getUrlImageServer();
/**
 * URL of the image server
 *
 * Generated for MMRReports.DataSelection.urlImageServer.
 */
public void setUrlImageServer (java.lang.String newValue);

// instance level references

// instance level operations

}
