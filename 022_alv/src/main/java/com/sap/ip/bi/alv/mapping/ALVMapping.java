/*
 * Combines the attribute and column mappings behind IAlvMapping and adds registries for calculated
 * and meta data attributes. Calculated attributes are kept by name together with their accessor,
 * type name and field flag, and getAttribute returns such a name unchanged instead of passing it
 * to the attribute mapping. The two clear methods reset only the delegated mappings, so calculated
 * and meta data attributes stay registered.
 */
package com.sap.ip.bi.alv.mapping;

import com.sap.ip.bi.alv.common.api.IAlvReadonlyAttributeAccessor;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ALVMapping implements IAlvMapping {

	protected ALVAttributeMapping attributeMapping = new ALVAttributeMapping();
	protected Map<String, CalculatedAttributeDescriptor> calculatedAttributes;
	protected ALVColumnMapping columnMapping = new ALVColumnMapping();
	/**
	 * The TreeSet keeps names sorted and unique; with natural ordering, adding a null name throws
	 * a NullPointerException.
	 */
	protected Set<String> metaDataAttributes = new TreeSet<String>();

	public ALVMapping() {
		calculatedAttributes = new HashMap<String, CalculatedAttributeDescriptor>();
	}

	/**
	 * Registering a name again replaces its descriptor; this form stores doCreateField as false.
	 */
	public void addCalculatedAttribute(String attribute, String dataType, IAlvReadonlyAttributeAccessor attributeAccessor) {
		calculatedAttributes.put(attribute, new CalculatedAttributeDescriptor(attribute, attributeAccessor, dataType));
	}
	
	public void addCalculatedAttribute(String attribute, String dataType, IAlvReadonlyAttributeAccessor attributeAccessor, boolean doCreateField) {
		calculatedAttributes.put(attribute, new CalculatedAttributeDescriptor(attribute, attributeAccessor, dataType, doCreateField));
	}
	
	public void addMetaDataAttribute(String attribute) {
		metaDataAttributes.add(attribute);
	}

	public void clearAttributeMapping() {
		attributeMapping.clear();
	}

	public void clearColumnMapping() {
		columnMapping.clear();
	}

	public String createAttributeMapping(String path) {
		return attributeMapping.createAttributeMapping(path);
	}

	/**
	 * Calculated names are checked first, so a name that was also mapped as a path still resolves
	 * to itself.
	 */
	public String getAttribute(String path) {
		if (isCalculatedAttribute(path)) {
			return path;
		}

		return attributeMapping.getAttribute(path);
	}

	/**
	 * This lookup and the two after it return null, null and false for a name that was never
	 * registered.
	 */
	public IAlvReadonlyAttributeAccessor getCalculatedAttribute(String attribute) {
		CalculatedAttributeDescriptor descr = calculatedAttributes.get(attribute);
		return descr != null ? descr.getAttributeAccessor() : null;
	}
	
	public String getDataTypeForCalculatedAttribute(String attribute) {
		CalculatedAttributeDescriptor descr = calculatedAttributes.get(attribute);
		return descr != null ? descr.getType() : null;
	}
	
	public boolean doCreateFieldForCalculatedAttribute(String attribute) {
		CalculatedAttributeDescriptor descr = calculatedAttributes.get(attribute);
		return descr != null ? descr.doCreateField() : false;
	}

	public String getColumnId(String columnName) {
		return columnMapping.getColumnId(columnName);
	}

	public String getColumnName(String columnId) {
		return columnMapping.getColumnName(columnId);
	}

	public String getColumnPrefix(String columnName) {
		return columnMapping.getColumnPrefix(columnName);
	}

	public String getPath(String attribute) {
		return attributeMapping.getPath(attribute);
	}

	public boolean isCalculatedAttribute(String attribute) {
		return calculatedAttributes.containsKey(attribute);
	}

	public boolean isImage(String attribute) {
		return attributeMapping.isImage(attribute);
	}

	public boolean isMetaDataAttribute(String attribute) {
		return metaDataAttributes.contains(attribute);
	}

	public void setIsImage(String attribute) {
		attributeMapping.setIsImage(attribute);
	}

	/**
	 * Returns a read-only view of the keys, so later registrations appear in it, but callers
	 * cannot remove entries through it.
	 */
	public Collection<String> getCalculatedAttributeNames() {
		return Collections.unmodifiableCollection(calculatedAttributes.keySet());
	}

	/**
	 * Immutable holder for one calculated attribute; in this class it is created only by the two
	 * addCalculatedAttribute methods.
	 */
	private class CalculatedAttributeDescriptor {

		private final String name;
		private final IAlvReadonlyAttributeAccessor accessor;
		private final String type;
		private final boolean doCreateField;

		public CalculatedAttributeDescriptor(String name, IAlvReadonlyAttributeAccessor accessor, String type) {
			this.name = name;
			this.accessor = accessor;
			this.type = type;
			this.doCreateField = false;
		}

		public CalculatedAttributeDescriptor(String name, IAlvReadonlyAttributeAccessor accessor, String type, boolean doCreateField) {
			this.name = name;
			this.accessor = accessor;
			this.type = type;
			this.doCreateField = doCreateField;
		}
		
		public String getName() {
			return name;
		}

		public IAlvReadonlyAttributeAccessor getAttributeAccessor() {
			return accessor;
		}

		public String getType() {
			return type;
		}
		
		public boolean doCreateField() {
			return doCreateField;
		}
	}
}
