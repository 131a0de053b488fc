/*
 * Factory proxy for ColumnDqe, whose full constructor takes the inherited CWM column attributes
 * first and the ColumnDqe additions after them.
 */
package com.sap.ip.bi.bia;

import com.sap.ip.bi.core.InfoObjectTypeKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.resource.relational.enumerations.NullableType;

public interface ColumnDqeClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "ColumnDQE"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.ColumnDqeClass";


	
	/*CONSTRUCTORS */

	public ColumnDqe createColumnDqe();
	
	
	/**
	 * Length, scale and position are boxed Integers and so may be passed as null, while maxlen is
	 * a primitive int. Several String arguments sit side by side, such as datatypeAbap,
	 * datatypeName and defaultValue, or aggregation, unit and unitType, so a swapped order still
	 * compiles.
	 */
	public ColumnDqe createColumnDqe(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, 
									 Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, Expression initialValue, Integer length, 
									 Integer scale,NullableType columnDescriptor, Integer position, String datatypeAbap, String datatypeName, String defaultValue,
									 int maxlen, String infoobject, InfoObjectTypeKind infoobjectType, String aggregation,
									 String unit, String unitType, boolean unitIsFixed, String filter, boolean used);

}
