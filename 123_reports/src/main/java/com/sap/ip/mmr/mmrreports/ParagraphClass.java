/*
 * Factory proxy for Paragraph objects, with a no-argument create and an overload that sets every
 * attribute.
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
 * paragraph
 *
 * Generated for MMRReports.Paragraph.
 */
public interface ParagraphClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Paragraph"};
   /**
    * The Java name ends in ParagraphClass while the MOF path still names Paragraph, since both
    * interfaces describe one metamodel class.
    */
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ParagraphClass";

public com.sap.ip.mmr.mmrreports.Paragraph createParagraph() ;
/**
 * Order is the inherited id, the inherited indentation, then the paragraph's own alignment.
 */
public com.sap.ip.mmr.mmrreports.Paragraph createParagraph(java.lang.String id, int indentation, com.sap.ip.mmr.mmrreports.Alignment alignment);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
