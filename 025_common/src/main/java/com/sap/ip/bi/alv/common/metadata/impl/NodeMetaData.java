/*
 * Answers column metadata queries from a Web Dynpro node's info by looking up each column id as an
 * attribute or a structure field of that node. Display texts come first from the model class
 * property's text provider, then from the scalar type's text services, then from the caller's
 * default. Annotation flags come from the node's model class when it acts as an annotation
 * provider; otherwise the base class reports false.
 */
package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.annotations.ICMIClassAnnotationProvider;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.texts.CMITextType;
import com.sap.tc.cmi.texts.ICMITextProvider;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.typeservices.ITextServices;

public class NodeMetaData extends AbstractColumnMetaData {

	private IWDNodeInfo dataNodeInfo;

	public NodeMetaData(IWDNodeInfo dataNodeInfo) {
		this.dataNodeInfo = dataNodeInfo;
	}

	//################# IColumnMetaData

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.bi.alv.common.metadata.IColumnMetaData#getDataType(java.lang.String)
	 */
	@Override
	public IDataType getDataType(String columnId) {
		// Overrides the field-based lookup: the type comes from the node attribute, not from a
		// structure field, and a null attribute yields null.
		IWDAttributeInfo attrInfo = getAttribute(columnId);
		return getDataType(attrInfo);
	}
	
 	public String getDisplayText(String columnId, CMITextType textType, String defaultText) {
		String text = null;
		IWDAttributeInfo attrInfo = getAttribute(columnId);
		if (attrInfo != null) {
			ICMIModelClassInfo mcInfo = attrInfo.getNode().getModelClassInfo();
			// try to get the text from the model class
			if (mcInfo != null) {
				String modelProperty = attrInfo.getName();
				ICMIModelClassPropertyInfo mcpInfo = mcInfo.getPropertyInfo(modelProperty);
				// Only property infos that can supply texts are asked; a null text from them falls
				// through to text services.
				if ((mcpInfo != null) && (mcpInfo instanceof ICMITextProvider)) {
					text = ((ICMITextProvider)mcpInfo).getText(textType);
				}
			}

			if (text != null) {
				return text;
			}

			// fall back 1: get the text from text services
			text = getTextFromTextServices(attrInfo, textType);
		}

		// fall back 2: return default value
		return text != null ? text : defaultText;
	}
	
	//################# AbstractColumnMetaData

	@Override
	protected ICMIClassAnnotationProvider getAnnotationProvider() {
		ICMIModelClassInfo mcInfo = this.dataNodeInfo.getModelClassInfo();
		if (mcInfo instanceof ICMIClassAnnotationProvider) {
			return (ICMIClassAnnotationProvider) mcInfo;
		} else {
			return null;
		}
	}
	
	@Override
	protected IField getField(String columnId) {
		// Fields exist only when the node's data type is a structure. For any other node each
		// field lookup returns null, so isExtensible reports false and getBackendFieldName returns
		// null.
		if (dataNodeInfo.getDataType() != null && dataNodeInfo.getDataType().isStructure()) {
			IStructure structure = dataNodeInfo.getStructureType();
			return getField(structure, columnId);
		}
		return null;
	}
	
	//################# private

	private IWDAttributeInfo getAttribute(String columnId) {
		return this.dataNodeInfo.getAttribute(columnId);
	}
	
	private IDataType getDataType(IWDAttributeInfo attrInfo) {
		if (attrInfo != null) {
			return attrInfo.getDataType();
		}
		return null;
	}
	
	private IScalarType getScalarType(IWDAttributeInfo attrInfo) {
		// Assumes a non-null attribute; the only caller passes one that is already checked for
		// null.
		IDataType dataType = attrInfo.getDataType();
		// if we have a core component, pick out the scalar component
		if (dataType.isCoreComponentType()) {
			ICoreComponentType cct = (ICoreComponentType) dataType;
			// For a core component type, the scalar lives in its component named content; if that
			// component is missing, the plain scalar check below decides.
			IComponent component = cct.getComponent("content");
			if (component != null) {
				return (IScalarType) component.getType();
			}
		}
		// either it is already a scalar type or not a scalar type at all
		return dataType instanceof IScalarType ? (IScalarType) dataType : null;
	}

	private String getTextFromTextServices(IWDAttributeInfo attrInfo, CMITextType textType) {
		IScalarType type = getScalarType(attrInfo);
		// get text from text services
		if (type != null) {
			ITextServices textServices = type.getTextServices();
			if (textServices != null) {
				// Maps each text type to one text-services label, with quick info used for
				// tooltips; any other type leaves the switch and returns null.
				switch(textType) {
				  case COLUMN_LABEL:
					  return textServices.getColumnLabel();
					case FIELD_LABEL:
						return textServices.getFieldLabel();
					case TOOLTIP:
						return textServices.getQuickInfo();
				}
			}
		}
		return null;
	}
	
}
