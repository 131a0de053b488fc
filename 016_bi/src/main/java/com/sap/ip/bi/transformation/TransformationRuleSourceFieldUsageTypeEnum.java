/*
 * Models a closed set of four usage labels as a JMI reflective enumeration made of private
 * singleton instances, one per label. forName turns a label into its singleton, and readResolve
 * sends deserialized copies through forName so each label keeps one instance in memory. equals and
 * hashCode both key on the label, so these singletons can compare equal to other implementations
 * of the same enumeration type that carry the same label.
 */
package com.sap.ip.bi.transformation;

public final class TransformationRuleSourceFieldUsageTypeEnum implements TransformationRuleSourceFieldUsageType {
	
	final static long serialVersionUID = -685467742L;
	
	public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","transformation","TransformationRuleSourceFieldUsageType"};	
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType";
	public static final TransformationRuleSourceFieldUsageTypeEnum SEVERAL_FIELDS = new TransformationRuleSourceFieldUsageTypeEnum("Several Fields");
	public static final TransformationRuleSourceFieldUsageTypeEnum UNKNOWN = new TransformationRuleSourceFieldUsageTypeEnum("Unknown");
	public static final TransformationRuleSourceFieldUsageTypeEnum ALL_FIELDS = new TransformationRuleSourceFieldUsageTypeEnum("All Fields");
	public static final TransformationRuleSourceFieldUsageTypeEnum NO_FIELDS = new TransformationRuleSourceFieldUsageTypeEnum("No Fields");
	
	/**
	 * Qualified type name held as a three-element list that every instance shares; refTypeName
	 * returns it, and equals compares it against another RefEnum's type name.
	 */
	private static final java.util.List typeName;
	
	static {
	   java.util.ArrayList temp = new java.util.ArrayList();
	   temp.add("bi"); temp.add("transformation"); temp.add("TransformationRuleSourceFieldUsageType");
	   typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
   }

	private final String literalName;

	private TransformationRuleSourceFieldUsageTypeEnum(String literalName){
		this.literalName = literalName;
	}

	public String toString(){
		return literalName;
	}

	/**
	 * Matches the label exactly and case-sensitively, so "All Fields" yields ALL_FIELDS while "all
	 * fields" throws; a null value fails with NullPointerException at the first equals call.
	 */
	public static TransformationRuleSourceFieldUsageType forName(String value){
		if(value.equals(SEVERAL_FIELDS.literalName)) return SEVERAL_FIELDS;
		if(value.equals(UNKNOWN.literalName)) return UNKNOWN;
		if(value.equals(ALL_FIELDS.literalName)) return ALL_FIELDS;
		if(value.equals(NO_FIELDS.literalName)) return NO_FIELDS;
		// It was none of the defined enumeration literals
		throw new IllegalArgumentException("This enumeration label is not defined: "+value);
	}

	public java.util.List refTypeName(){
		return typeName;
	}

	public int hashCode(){
		return literalName.hashCode();
	}

	/**
	 * The constructor is private and readResolve maps deserialized copies back to the constants,
	 * so two instances of this class are equal only when they are the same object.
	 */
	public boolean equals(Object o){
		if(o instanceof TransformationRuleSourceFieldUsageTypeEnum){
			return o==this;
		}else if (o instanceof TransformationRuleSourceFieldUsageType){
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
		try{
			return forName(literalName);
		}catch(IllegalArgumentException iae){
		   java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
		   ioe.initCause(iae);
		   throw ioe;
		}
	}
}
