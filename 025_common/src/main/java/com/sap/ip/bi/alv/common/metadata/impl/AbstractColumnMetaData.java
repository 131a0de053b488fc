package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.tc.cmi.annotations.CMINoSuchAnnotationException;
import com.sap.tc.cmi.annotations.ICMIClassAnnotationProvider;

/**
 * Annotation-backed flags are true only if the annotation exists and holds Boolean true.
 * Field-backed answers depend on the subclass's getField.
 */
public abstract class AbstractColumnMetaData implements IColumnMetaData {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.dictionary.runtime.IField#getBackendName()
	 */
	public String getBackendFieldName(String columnId) {
		IField field = getField(columnId);
		if (field != null) {
			return field.getBackendName();
		}
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.alv.common.metadata.IColumnMetaData#getDataType(java.lang.String)
	 */
	public IDataType getDataType(String columnId) {
		IField field = getField(columnId);
		return getDataType(field);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.alv.common.metadata.IColumnMetaData#isEnabled(java.lang.String)
	 */
	public boolean isEnabled(String columnId) {
		// A missing provider, a missing annotation or a non-Boolean value (null included) all
		// yield false.
		ICMIClassAnnotationProvider provider = getAnnotationProvider();
		// if we have a provider proceed as usual
		if (provider != null) {
			try {
				Object enabled = provider.getAnnotationValueForAttribute(columnId, "sap.cmi.enabled");
				if (!(enabled instanceof Boolean)) {
					return false;
				}
				// Safe to unbox because the instanceof check has already excluded null.
				return (Boolean) enabled;
			// if we have no annotation we cannot return true
			} catch (CMINoSuchAnnotationException nsae) {
				return false;
			}
		} else {
			// if we have no provider we cannot return true
			return false;		
		}
	}

	/**
	 * Columns without a matching field are treated as not extensible.
	 */
	public boolean isExtensible(String columnId) {
		IField field = getField(columnId);
		if (field != null) {
			return field.isCustomerExtension();
		}
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.alv.common.metadata.IColumnMetaData#isMandatory(java.lang.String)
	 */
	public boolean isMandatory(String columnId) {
		// Same rule as isEnabled: anything but an annotated Boolean true gives false.
		ICMIClassAnnotationProvider provider = getAnnotationProvider();
		
		// if we have a provider proceed as usual
		if (provider != null) {
			try {
				Object mandatory = provider.getAnnotationValueForAttribute(columnId, "sap.cmi.mandatory");
				if (!(mandatory instanceof Boolean)) {
					return false;
				}
				return (Boolean) mandatory;
			// if we have no annotation we cannot return true
			} catch (CMINoSuchAnnotationException nsae) {
				return false;
			}
		} else {
			// if we have no provider we cannot return true
			return false;		
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.alv.common.metadata.IColumnMetaData#isReadOnly(java.lang.String)
	 */
	public boolean isReadOnly(String columnId) {
		// Same rule as isEnabled: anything but an annotated Boolean true gives false.
		ICMIClassAnnotationProvider provider = getAnnotationProvider();
		// if we have a provider proceed as usual
		if (provider != null) {
			try {
				Object readOnly = provider.getAnnotationValueForAttribute(columnId, "sap.cmi.readonly");
				if (!(readOnly instanceof Boolean)) {
					return false;
				}
				return (Boolean) readOnly;
			// if we have no annotation we cannot return true
			} catch (CMINoSuchAnnotationException nsae) {
				return false;
			}
		} else {
			// if we have no provider we cannot return true
			return false;		
		}
	}

	/** Returns the corresponding annotation provider instance */
	protected abstract ICMIClassAnnotationProvider getAnnotationProvider();
	
	/**
	 * Resolves the data type for the given type and returns it.
	 *  
	 * @param field (target) field
	 * @return the field's data type
	 */
	protected IDataType getDataType(IField field) {
		// A null field or a type that cannot be resolved both give null.
		if (field != null) {
			try {
				return field.getDataType();
			} catch (DdException dde) {
				// NOOP
			}
		}
		return null;
	}
	
	/**
	 * Resolves the field for the given column and returns it. 
	 *
	 * @param columnId column name
	 * @return the associated field
	 */
	protected abstract IField getField(String columnId);
	
	/**
	 * Resolves the field of the given structure for the given column and returns it. 
	 *
	 * @param structure the parent structure
	 * @param columnId column name
	 * @return the associated field
	 */
	protected IField getField(IStructure structure, String columnId) {
		// An unknown column name that raises IllegalArgumentException gives null, as does a null
		// structure.
		if (structure != null) {
			try {
				return structure.getField(columnId);
			} catch (IllegalArgumentException iae) {
				// NOOP
			}
		}
		return null;
	}
	
}
