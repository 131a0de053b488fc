/*
 * Type-safe enumeration for Alignment with four singleton instances, one per label, each holding
 * its literal name. forName maps a label back to its instance, and readResolve uses it so that
 * deserialization yields the same singletons, which keeps identity comparison valid. equals also
 * accepts other Alignment or RefEnum implementations with the same type name and literal. hashCode
 * hashes only the literal, so such equal objects hash alike.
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
 * alignment of a paragraph
 *
 * Generated for MMRReports.Alignment.
 */
public final class AlignmentEnum implements com.sap.ip.mmr.mmrreports.Alignment {

// Java serialized version UID
static final long serialVersionUID = -1159319196L;

   /**
    * MOF qualified name, package first; typeName holds the same parts as a list.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Alignment"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Alignment";

// enumeration literals
public static final com.sap.ip.mmr.mmrreports.AlignmentEnum LEFT = new com.sap.ip.mmr.mmrreports.AlignmentEnum("left");
public static final com.sap.ip.mmr.mmrreports.AlignmentEnum RIGHT = new com.sap.ip.mmr.mmrreports.AlignmentEnum("right");
public static final com.sap.ip.mmr.mmrreports.AlignmentEnum CENTER = new com.sap.ip.mmr.mmrreports.AlignmentEnum("center");
public static final com.sap.ip.mmr.mmrreports.AlignmentEnum BOTH = new com.sap.ip.mmr.mmrreports.AlignmentEnum("both");

/**
 * Built once in the static initializer and shared by all four literals; refTypeName returns it.
 */
private static final java.util.List typeName;
private final java.lang.String literalName;

static {
  // Same parts as QUALIFIED_NAME_MOF; equals compares a foreign RefEnum's refTypeName with this
  // list.
  java.util.ArrayList temp = new java.util.ArrayList();
  temp.add("MMRReports");
  temp.add("Alignment");
  typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
}

private AlignmentEnum(java.lang.String literalName) {
  this.literalName = literalName;
}

public java.lang.String toString() {
  return literalName;
}

/**
 * Exact, case-sensitive match: "left" returns LEFT, "Left" throws IllegalArgumentException, and a
 * null value throws NullPointerException at the first equals.
 */
public static com.sap.ip.mmr.mmrreports.Alignment forName(java.lang.String value) {
  if(value.equals(LEFT.literalName)) return LEFT;
  if(value.equals(RIGHT.literalName)) return RIGHT;
  if(value.equals(CENTER.literalName)) return CENTER;
  if(value.equals(BOTH.literalName)) return BOTH;
   throw new IllegalArgumentException("This enumeration label is not defined: "+value);
}

public java.util.List refTypeName() {
  return typeName;
}

public int hashCode() {
  return literalName.hashCode();
}

public boolean equals(java.lang.Object o) {
  // Another AlignmentEnum is equal only if it is the same instance, which holds because the only
  // instances are the four constants; other Alignment implementations compare by toString, and any
  // other RefEnum must also report the same type name.
  if (o instanceof com.sap.ip.mmr.mmrreports.AlignmentEnum) return (o == this);
  else if (o instanceof com.sap.ip.mmr.mmrreports.Alignment) return (o.toString().equals(literalName));
  else return ((o instanceof javax.jmi.reflect.RefEnum) && ((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName));
}

/**
 * Serialization calls this to replace a read object with the matching constant; an unknown literal
 * becomes an InvalidObjectException with the IllegalArgumentException as its cause.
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
