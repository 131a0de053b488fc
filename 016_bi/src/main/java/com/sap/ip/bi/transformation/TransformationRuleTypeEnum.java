/*
 * Models the twelve transformation rule types as a JMI reflective enumeration of private singleton
 * instances, each identified by a display label. forName maps a label back to its singleton, and
 * readResolve calls it during deserialization, so a deserialized value is replaced by the matching
 * constant and identity comparison stays valid. equals and hashCode depend only on the label, plus
 * the qualified type name when the other side is a generic RefEnum, so the constants can match
 * other implementations of TransformationRuleType.
 */
package com.sap.ip.bi.transformation;

public final class TransformationRuleTypeEnum implements TransformationRuleType {
	
	final static long serialVersionUID = -88250304L;
	
	public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","transformation","TransformationRuleType"};	
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleType";
	public static final TransformationRuleTypeEnum EXPERT = new TransformationRuleTypeEnum("Expert");
	public static final TransformationRuleTypeEnum END = new TransformationRuleTypeEnum("End");
	public static final TransformationRuleTypeEnum DIRECT = new TransformationRuleTypeEnum("Direct");
	public static final TransformationRuleTypeEnum TIME = new TransformationRuleTypeEnum("Time");
	public static final TransformationRuleTypeEnum FORMULA = new TransformationRuleTypeEnum("Formula");
	public static final TransformationRuleTypeEnum START = new TransformationRuleTypeEnum("Start");
	public static final TransformationRuleTypeEnum ROUTINE = new TransformationRuleTypeEnum("Routine");
	public static final TransformationRuleTypeEnum MASTER = new TransformationRuleTypeEnum("Master");
	/**
	 * The label contains a space, so forName and readResolve accept only "No Update", not
	 * "NO_UPDATE" or "NoUpdate".
	 */
	public static final TransformationRuleTypeEnum NO_UPDATE = new TransformationRuleTypeEnum("No Update");
	public static final TransformationRuleTypeEnum CURRENCY = new TransformationRuleTypeEnum("Currency");
	public static final TransformationRuleTypeEnum UNIT = new TransformationRuleTypeEnum("Unit");
	public static final TransformationRuleTypeEnum CONSTANT = new TransformationRuleTypeEnum("Constant");
	
	/**
	 * Shared by all instances; equals requires a generic RefEnum to report an equal type name
	 * before it compares labels.
	 */
	private static final java.util.List typeName;
	
	static {
	   java.util.ArrayList temp = new java.util.ArrayList();
	   temp.add("bi"); temp.add("transformation"); temp.add("TransformationRuleType");
	   typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
   }

	private final String literalName;

	private TransformationRuleTypeEnum(String literalName){
		this.literalName = literalName;
	}

	public String toString(){
		return literalName;
	}

	/**
	 * Tests labels in declaration order and returns on the first exact match; all twelve labels
	 * differ, so the order does not change the result. An unknown label such as "Lookup" falls
	 * through every test and raises IllegalArgumentException.
	 */
	public static TransformationRuleType forName(String value){
		if(value.equals(EXPERT.literalName)) return EXPERT;
		if(value.equals(END.literalName)) return END;
		if(value.equals(DIRECT.literalName)) return DIRECT;
		if(value.equals(TIME.literalName)) return TIME;
		if(value.equals(FORMULA.literalName)) return FORMULA;
		if(value.equals(START.literalName)) return START;
		if(value.equals(ROUTINE.literalName)) return ROUTINE;
		if(value.equals(MASTER.literalName)) return MASTER;
		if(value.equals(NO_UPDATE.literalName)) return NO_UPDATE;
		if(value.equals(CURRENCY.literalName)) return CURRENCY;
		if(value.equals(UNIT.literalName)) return UNIT;
		if(value.equals(CONSTANT.literalName)) return CONSTANT;
		// It was none of the defined enumeration literals
		throw new IllegalArgumentException("This enumeration label is not defined: "+value);
	}

	public java.util.List refTypeName(){
		return typeName;
	}

	/**
	 * Derived from the label, so objects that equals treats as equal because their labels match
	 * also share a hash code.
	 */
	public int hashCode(){
		return literalName.hashCode();
	}

	public boolean equals(Object o){
		if(o instanceof TransformationRuleTypeEnum){
			return o==this;
		}else if (o instanceof TransformationRuleType){
			return o.toString().equals(literalName);
		}else if (o instanceof javax.jmi.reflect.RefEnum){
			return( ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName) );
		}else{
			return false;
		}
	}

	/**
	 Makes sure that no instances of the enumeration can be duplicated on deserialization.

	 @throws java.io.ObjectStreamException
	 @serial
	 */
	protected Object readResolve() throws java.io.ObjectStreamException{
		// An unknown serialized label is rethrown as InvalidObjectException with the original
		// exception as cause, because readResolve may only throw ObjectStreamException subtypes.
		try{
			return forName(literalName);
		}catch(IllegalArgumentException iae){
		   java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
		   ioe.initCause(iae);
		   throw ioe;
		}
	}
}
