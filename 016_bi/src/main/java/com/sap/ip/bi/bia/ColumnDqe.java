/*
 * Extends a CWM relational column with fields for its ABAP data type, maximum length, info object
 * name and kind, aggregation, unit details, a filter and a used flag. Each field is a separate
 * attribute with its own getter and setter, and nothing shown ties one field to another.
 */
package com.sap.ip.bi.bia;

import com.sap.ip.bi.core.InfoObjectTypeKind;

import org.omg.cwm.resource.relational.Column;

public interface ColumnDqe extends Column {

	/**
	 * The MOF name is spelled ColumnDQE, which differs in case from the Java name.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "ColumnDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.ColumnDqe";
	

	
	/*ATTRIBUTES */
		
	
	/*
	 * DatatypeAbap
	 */
	public String getDatatypeAbap();
	public void setDatatypeAbap(String datatypeAbap);

	/*
	 * Maxlen
	 */
	public int getMaxlen();
	public void setMaxlen(int maxlen);

	
	/*
	 * Infoobject
	 */
	public String getInfoobject();
	public void setInfoobject(String infoobject);

	
	/*
	 * Infoobject Type
	 */
	public InfoObjectTypeKind getInfoobjectType();
	public void setInfoobjectType(InfoObjectTypeKind infoobjectType);

	
	/*
	 * Aggregation
	 */
	public String getAggregation();
	public void setAggregation(String aggregation);

	
	/*
	 * Unit
	 */
	public String getUnit();
	public void setUnit(String unit);	
	
	/*
	 * Unit Type
	 */
	public String getUnitType();
	public void setUnitType(String unitType);	

	
	/*
	 * Unit Is Fixed
	 */
	public boolean isUnitIsFixed();
	/**
	 * The boolean getter takes the is-prefix, which gives the doubled name isUnitIsFixed.
	 */
	public void setUnitIsFixed(boolean unitIsFixed);
	
	
	/*
	 * Filter
	 */
	public String getFilter();
	public void setFilter(String filter);
	
	
	/*
	 * Used
	 */
	public boolean isUsed();
	public void setUsed(boolean used);

}
