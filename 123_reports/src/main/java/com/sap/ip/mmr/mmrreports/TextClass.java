/*
 * Declares the class proxy that creates text runs, either empty or with the string and all
 * formatting attributes given at once.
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
public interface TextClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Text"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TextClass";

public com.sap.ip.mmr.mmrreports.Text createText() ;
/**
 * After the identifier, the arguments follow the attribute order of the Text interface: text,
 * bold, italics, underline, font.
 */
public com.sap.ip.mmr.mmrreports.Text createText(java.lang.String id, java.lang.String text, boolean bold, boolean italics, boolean underline, java.lang.String font);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
