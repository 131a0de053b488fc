package com.sap.ip.bi.whm;

/** 
 * This class represents VALUE HELP TYPE enumeration.
 * Describes the value help type.
 */
public final class ValueHelpTypeEnum implements ValueHelpType {

   /**
    * Private, so TEXT_DATA_SOURCE and TURNED_OFF are the only instances. equals relies on this for
    * its identity check.
    */
   private ValueHelpTypeEnum(String literalName) {
      this.literalName = literalName;
   }

   public String toString() {
      return literalName;
   }

   /**
    * Changing this value makes earlier serialized forms unreadable.
    */
   static final long serialVersionUID = 2123780525L;
   //Factory Method section
   /** 
   * Returns a ValueHelpType for matching string. 
   *@param enumValue String literal
   *@return ValueHelpType instance.
   *@exception IllegalArgumentException is thrown when the string is not a literal of this type. 
   */
   public static ValueHelpType forName (String enumValue) {
      // Matching is exact and case-sensitive, so "turnedoff" is rejected. A null argument throws
      // NullPointerException here, not IllegalArgumentException.
      if (enumValue.equals(TEXT_DATA_SOURCE.literalName)) {
         return TEXT_DATA_SOURCE;
      } else if (enumValue.equals(TURNED_OFF.literalName)) {
         return TURNED_OFF;
      } else {
         throw new IllegalArgumentException("This enumeration label is not defined: " + enumValue);
      }
   }

   public static final String[] QUALIFIED_NAME_MOF = {
      "bi"
      , "whm"
      , "ValueHelpType"
   };
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ValueHelpType";

   // Qualified type name, as returned by refTypeName().
   private static final java.util.List typeName;

   static {
      java.util.ArrayList temp = new java.util.ArrayList();
      temp.add("bi");
      temp.add("whm");
      temp.add("ValueHelpType");
      // Holds the same segments as QUALIFIED_NAME_MOF. equals compares other RefEnums against this
      // list, so the two must stay in step.
      typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
   }


   public java.util.List refTypeName() {
      return typeName;
   }

   /**
    * Hashes the literal, so values from other ValueHelpType implementations that are equal by
    * literal share a hash code.
    */
   public int hashCode() { return literalName.hashCode(); }

   public boolean equals(Object object) {
      if (object instanceof ValueHelpTypeEnum) {
         // Identity is enough because only the two constants exist and readResolve maps
         // deserialized copies back onto them.
         return (object == this);
      } else if (object instanceof ValueHelpType) {
         // Another ValueHelpType implementation is equal when its literal matches.
         return (object.toString().equals(literalName));
      } else if (! (object instanceof javax.jmi.reflect.RefEnum)) {
         return false;
      }
      javax.jmi.reflect.RefEnum refEnum = (javax.jmi.reflect.RefEnum) object;
      // Any other RefEnum is equal only when both its qualified type name and its literal match.
      return (refEnum.refTypeName().equals(typeName) && object.toString().equals(literalName));
   }

   ///////
   // Serialization
   ///////
   private final String literalName;

	/**
	 * Replaces a deserialized copy with the matching constant. An unknown literal surfaces as
	 * InvalidObjectException, with the IllegalArgumentException as its cause.
	 */
	protected Object readResolve() throws java.io.ObjectStreamException
   {
		try {
			return forName(literalName);
		} catch (IllegalArgumentException iae) {
			java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(
				iae.getMessage());
			ioe.initCause(iae);
			throw ioe;
		}
	}


   /** 
   * Value help from a text data source. 
   */
   public static final ValueHelpTypeEnum TEXT_DATA_SOURCE = new ValueHelpTypeEnum("TextDataSource");
   /** 
   * No value help. 
   */
   public static final ValueHelpTypeEnum TURNED_OFF = new ValueHelpTypeEnum("TurnedOff");

}
