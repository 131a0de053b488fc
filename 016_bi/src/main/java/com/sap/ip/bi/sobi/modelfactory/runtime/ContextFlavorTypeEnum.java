package com.sap.ip.bi.sobi.modelfactory.runtime;

import javax.jmi.reflect.RefEnum;

public final class ContextFlavorTypeEnum implements com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType {
  	/**
  	 * Changing this value makes instances serialized before the change fail to deserialize.
  	 */
  	static final long serialVersionUID = 785424264L;
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType";
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "ContextFlavorType" };
  /**
   * These four constants are the only instances. The private constructor and readResolve keep it
   * so, which is what lets equals use ==.
   */
  public static final ContextFlavorTypeEnum EXTENSIBILITY = new ContextFlavorTypeEnum("Extensibility");
  public static final ContextFlavorTypeEnum INTERACTIVE = new ContextFlavorTypeEnum("Interactive");
  public static final ContextFlavorTypeEnum API = new ContextFlavorTypeEnum("Api");
  public static final ContextFlavorTypeEnum SIMULATION = new ContextFlavorTypeEnum("Simulation");
  private static final java.util.List typeName;

  static {
      java.util.ArrayList temp = new java.util.ArrayList();
      temp.add("Sobi");
      temp.add("ModelFactory");
      temp.add("Runtime");
      temp.add("ContextFlavorType");
      typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
  }

  private final String literalName;

  private ContextFlavorTypeEnum(String literalName) {
      this.literalName = literalName;
  }

	public java.lang.String toString() {
		return this.literalName;
	}

  /**
   * The match is case-sensitive on the label. For example, "Api" gives API, but "API" throws
   * IllegalArgumentException. A null value throws NullPointerException.
   */
  public static ContextFlavorType forName(java.lang.String value) {
      if (value.equals(EXTENSIBILITY.literalName)) {
          return EXTENSIBILITY;
      } else if (value.equals(INTERACTIVE.literalName)) {
          return INTERACTIVE;
      } else if (value.equals(API.literalName)) {
          return API;
      } else if (value.equals(SIMULATION.literalName)) {
          return SIMULATION;
      } else {
          throw new IllegalArgumentException("This enumeration label is not defined: " + value);
      }
  }

  public java.util.List refTypeName() {
      return typeName;
  }

    /**
    * Uses the name's hashCode so that hash codes agree with enums of a
    * different implementation that compare equal.
    */
   public int hashCode() {
        return this.literalName.hashCode();
    }

  /**
   * There is only one object for each literal, so instances of this class
   * are compared with ==. Other enum implementations are equal when they
   * have the same label (and, for plain RefEnums, the same type name).
   */
  public boolean equals(Object o) {
      if (o instanceof ContextFlavorTypeEnum) {
          return o == this;
      } else if (o instanceof ContextFlavorType) {
          // Another ContextFlavorType implementation matches on its label alone, without comparing
          // type names.
          return o.toString().equals(this.literalName);
      } else if (o instanceof RefEnum) {
          // typeName is compared with List.equals, so any list that holds the same four names in
          // the same order matches.
          return ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(this.literalName);
      } else {
          return false;
      }
 }   
 
  /**
   * Returns the canonical instance for the deserialized literal.
   */
  protected Object readResolve() throws java.io.ObjectStreamException {
      try {
          return forName(this.literalName);
      } catch (IllegalArgumentException iae) {
          // An unknown literal in the stream becomes an InvalidObjectException, with the
          // IllegalArgumentException kept as its cause.
          java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
          ioe.initCause(iae);
          throw ioe;
      }
  }


}
