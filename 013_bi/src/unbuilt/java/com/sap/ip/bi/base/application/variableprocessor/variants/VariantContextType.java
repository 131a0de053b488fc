package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/** 
 * This class represents the different supported context types
 * that can be used for variant management with the 
 * {@link com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService IVariantCatalogService}.
 */
public class VariantContextType extends Constant {
	/**
	 * Registry of every constructed constant, keyed by name and created on the first construction.
	 * A second constant with the same name replaces the first.
	 */
	private static Map<String, VariantContextType> instances;

	/**
	 * Creates the constant and registers it under its name.
	 * 
	 * @param constant Name of the constant.
	 */
	public VariantContextType(String constant) {
		super(constant);
		if (instances == null)
			instances = new TreeMap<String, VariantContextType>();
		instances.put(constant, this);
	}

	/**
	 * Looks up a <code>VariantContextType</code> by its name and returns the
	 * corresponding Constant object, if any.
	 * 
	 * @param name The name.
	 * @return The constant.
	 */
	public static VariantContextType get(String name) {
		// Null before any constant exists, and for unknown names.
		if (instances == null)
			return null;
		else
			return instances.get(name);
	}

	/**
	 * Get all declared Constants for <code>VariantContextType</code>.
	 * 
	 * @return All declared constants.
	 */
	public static VariantContextType[] getAllConstants() {
		if (instances == null)
			return new VariantContextType[0];
		// TreeMap order, so constants come back sorted by name.
		return instances.values().toArray(new VariantContextType[0]);
	}
}
