/*
 * Defines named operators for combining transient hierarchy selections, with a lookup from name to
 * instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Operator combining transient hierarchy selection elements
 * 
 * 
 */
public class MultiTransientHierarchySelectionOperator extends Constant{

	/**
	 * The map is created by the first constructor call and filled as each constant is built. A
	 * later constant with the same name replaces the earlier entry.
	 */
	private static Map<String, MultiTransientHierarchySelectionOperator> instances;
	
	protected MultiTransientHierarchySelectionOperator(String constant) {
		super(constant);
		if(instances == null){
			instances = new TreeMap<String, MultiTransientHierarchySelectionOperator>();			
		}
		instances.put(constant, this);
	}
	
	/**
	 * Returns null for an unregistered name. Keys are case-sensitive, so get("UNION") gives UNION
	 * but get("union") gives null.
	 */
	public static MultiTransientHierarchySelectionOperator get(String name){
		return instances.get(name);		
	}
	public static final MultiTransientHierarchySelectionOperator INTERSECTION = new MultiTransientHierarchySelectionOperator("INTERSECTION");
	public static final MultiTransientHierarchySelectionOperator UNION = new MultiTransientHierarchySelectionOperator("UNION");
	public static final MultiTransientHierarchySelectionOperator EQUALS = new MultiTransientHierarchySelectionOperator("EQUALS");
	public static final MultiTransientHierarchySelectionOperator COMPLEMENT = new MultiTransientHierarchySelectionOperator("COMPLEMENT");
}
