/*
 * Supplies the three BiSystem type values as private singleton instances labeled Customer, SAP and
 * Partner. forName resolves a label to its singleton, and readResolve uses it so deserialization
 * yields the existing constant. equals and hashCode compare by label, so these values can equal
 * other BiSystemType or RefEnum implementations that carry the same label.
 */
package com.sap.ip.bi.whm;

public final class BiSystemTypeEnum implements BiSystemType {
	
	final static long serialVersionUID = 1132410609L;
	
	public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","BiSystemType"};	
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.BiSystemType";
	public static final BiSystemTypeEnum CUSTOMER = new BiSystemTypeEnum("Customer");
	public static final BiSystemTypeEnum SAP = new BiSystemTypeEnum("SAP");
	public static final BiSystemTypeEnum PARTNER = new BiSystemTypeEnum("Partner");
	
	private static final java.util.List typeName;
	
	static {
	   java.util.ArrayList temp = new java.util.ArrayList();
	   temp.add("bi"); temp.add("whm"); temp.add("BiSystemType");
	   typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
   }

	private final String literalName;

	private BiSystemTypeEnum(String literalName){
		this.literalName = literalName;
	}

	public String toString(){
		return literalName;
	}

	/**
	 * Exact, case-sensitive match: "SAP" returns SAP, but "Sap" throws IllegalArgumentException.
	 */
	public static BiSystemType forName(String value){
		if(value.equals(CUSTOMER.literalName)) return CUSTOMER;
		if(value.equals(SAP.literalName)) return SAP;
		if(value.equals(PARTNER.literalName)) return PARTNER;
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
	 * For a generic RefEnum, both the type name list and the label must match, so an enumeration
	 * of another type that also uses the label "Customer" stays unequal.
	 */
	public boolean equals(Object o){
		if(o instanceof BiSystemTypeEnum){
			return o==this;
		}else if (o instanceof BiSystemType){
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
