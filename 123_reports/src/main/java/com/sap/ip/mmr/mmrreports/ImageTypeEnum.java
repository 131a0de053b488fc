/*
 * Holds the single literal of the ImageType enumeration as a fixed constant whose label is what
 * toString returns. forName maps a label back to that constant. readResolve routes deserialized
 * copies through forName, so each literal stays one object. That is why equals can use identity
 * within this class, while it compares labels with other ImageType or RefEnum implementations.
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
 * format of an image
 *
 * Generated for MMRReports.ImageType.
 */
public final class ImageTypeEnum implements com.sap.ip.mmr.mmrreports.ImageType {

// Java serialized version UID
static final long serialVersionUID = 1488461238L;

   /**
    * Path of the enumeration in the metamodel; the same two names are copied into typeName below.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","ImageType"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ImageType";

// enumeration literals
public static final com.sap.ip.mmr.mmrreports.ImageTypeEnum PNG = new com.sap.ip.mmr.mmrreports.ImageTypeEnum("png");

/**
 * Shared by every literal. It is assigned in the static block after PNG has already been
 * constructed, so the constructor must not read it.
 */
private static final java.util.List typeName;
private final java.lang.String literalName;

static {
  java.util.ArrayList temp = new java.util.ArrayList();
  temp.add("MMRReports");
  temp.add("ImageType");
  typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
}

private ImageTypeEnum(java.lang.String literalName) {
  this.literalName = literalName;
}

public java.lang.String toString() {
  return literalName;
}

/**
 * Matching is exact; a null value fails inside equals with NullPointerException rather than
 * IllegalArgumentException.
 */
public static com.sap.ip.mmr.mmrreports.ImageType forName(java.lang.String value) {
  if(value.equals(PNG.literalName)) return PNG;
   throw new IllegalArgumentException("This enumeration label is not defined: "+value);
}

public java.util.List refTypeName() {
  return typeName;
}

public int hashCode() {
  return literalName.hashCode();
}

public boolean equals(java.lang.Object o) {
  if (o instanceof com.sap.ip.mmr.mmrreports.ImageTypeEnum) return (o == this);
  else if (o instanceof com.sap.ip.mmr.mmrreports.ImageType) return (o.toString().equals(literalName));
  else return ((o instanceof javax.jmi.reflect.RefEnum) && ((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName));
}

protected java.lang.Object readResolve() throws java.io.ObjectStreamException {
  try {
    return forName(literalName);
  } catch(IllegalArgumentException iae) {
    java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
    ioe.initCause(iae);
    throw ioe;
  }
}

}
