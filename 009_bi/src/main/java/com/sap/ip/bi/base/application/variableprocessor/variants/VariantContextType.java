/*
 * Defines the kinds of context a variant catalog can belong to. Each kind carries a two-character
 * code and a flag for multiple processor variants. Every instance registers itself by constant
 * name in a shared sorted map, which get and getAllConstants read.
 */
package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class VariantContextType extends Constant {

	/**
	 * Stays null until the first constructor call creates it, which is why both static lookups
	 * check it for null.
	 */
	private static Map<String, VariantContextType> instances;

	public static final VariantContextType QUERY_VIEW = new VariantContextType("QUERY_VIEW", "01", false);
	public static final VariantContextType SELECTOR = new VariantContextType("SELECTOR", "02", false);
	public static final VariantContextType BI_WEB_APPLICATION = new VariantContextType("BI_WEB_APPLICATION", "03", false);
	public static final VariantContextType PLANNING_SEQUENCE = new VariantContextType("PLANNING_SEQUENCE", "04", false);
	public static final VariantContextType PLANNING_FUNCTION = new VariantContextType("PLANNING_FUNCTION", "05", false);
	public static final VariantContextType BI_ENTERPRISE_REPORT = new VariantContextType("BI_ENTERPRISE_REPORT", "06", false);
	public static final VariantContextType BI_XC_DASHBOARD = new VariantContextType("BI_XC_DASHBOARD", "07", false);
	public static final VariantContextType AO_DOCUMENT_MERGED = new VariantContextType("AO_DOCUMENT_MERGED", "08", false);
	/**
	 * Only this constant allows multiple processor variants.
	 */
	public static final VariantContextType AO_DOCUMENT_UNMERGED = new VariantContextType("AO_DOCUMENT_UNMERGED", "09", true);

	private final String code;
	private final boolean supportsMultipleProcessorVariants;

	public VariantContextType(String constant, String code, boolean supportsMultipleProcessorVariants) {
		super(constant);
		if(instances == null)
			instances = new TreeMap<String, VariantContextType>();
		// A later instance with the same constant name replaces the earlier one in the lookup map.
		instances.put(constant, this);

		this.code = code;
		this.supportsMultipleProcessorVariants = supportsMultipleProcessorVariants;
	}

	public String getCode() {
		return this.code;
	}

	public boolean supportsMultipleProcessorVariants() {
		return this.supportsMultipleProcessorVariants;
	}

	/**
	 * Returns null for an unknown name.
	 */
	public static VariantContextType get(String name) {
		if(instances != null)
			return instances.get(name);
		else
			return null;
	}

	/**
	 * The array follows TreeMap key order, so constants come sorted by name: AO_DOCUMENT_MERGED
	 * first and SELECTOR last.
	 */
	public static VariantContextType[] getAllConstants() {
		if(instances != null)
			return instances.values().toArray(new VariantContextType[0]);
		else
			return new VariantContextType[0];
	}
}
