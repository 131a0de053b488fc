/*
 * Holds the two literals of the OutputFormat enumeration as fixed constants, each carrying the
 * label that toString returns. forName turns a label back into its constant, and readResolve
 * routes deserialized copies through it, so each label maps to exactly one object. Within this
 * class equals can therefore use identity. Against other OutputFormat implementations it compares
 * labels, and against any other RefEnum it also compares the type name.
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
 * format of a report document
 *
 * Generated for MMRReports.OutputFormat.
 */
public final class OutputFormatEnum implements com.sap.ip.mmr.mmrreports.OutputFormat {

// Java serialized version UID
static final long serialVersionUID = -452535911L;

   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","OutputFormat"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.OutputFormat";

// enumeration literals
public static final com.sap.ip.mmr.mmrreports.OutputFormatEnum MSWORD = new com.sap.ip.mmr.mmrreports.OutputFormatEnum("msword");
public static final com.sap.ip.mmr.mmrreports.OutputFormatEnum OPEN_DOCUMENT = new com.sap.ip.mmr.mmrreports.OutputFormatEnum("OpenDocument");

/**
 * Assigned in the static block, which runs after MSWORD and OPEN_DOCUMENT are constructed, so the
 * constructor must not use it.
 */
private static final java.util.List typeName;
private final java.lang.String literalName;

static {
  java.util.ArrayList temp = new java.util.ArrayList();
  temp.add("MMRReports");
  temp.add("OutputFormat");
  typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
}

private OutputFormatEnum(java.lang.String literalName) {
  this.literalName = literalName;
}

public java.lang.String toString() {
  return literalName;
}

/**
 * Matching is exact and case-sensitive: "OpenDocument" returns OPEN_DOCUMENT while "opendocument"
 * throws IllegalArgumentException, and a null value fails at equals with NullPointerException.
 */
public static com.sap.ip.mmr.mmrreports.OutputFormat forName(java.lang.String value) {
  if(value.equals(MSWORD.literalName)) return MSWORD;
  if(value.equals(OPEN_DOCUMENT.literalName)) return OPEN_DOCUMENT;
   throw new IllegalArgumentException("This enumeration label is not defined: "+value);
}

public java.util.List refTypeName() {
  return typeName;
}

public int hashCode() {
  return literalName.hashCode();
}

public boolean equals(java.lang.Object o) {
  if (o instanceof com.sap.ip.mmr.mmrreports.OutputFormatEnum) return (o == this);
  else if (o instanceof com.sap.ip.mmr.mmrreports.OutputFormat) return (o.toString().equals(literalName));
  else return ((o instanceof javax.jmi.reflect.RefEnum) && ((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName));
}

/**
 * An unknown label is rethrown as InvalidObjectException, the checked type deserialization allows,
 * and the original exception is kept as its cause.
 */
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
