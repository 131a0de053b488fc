package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.annotations.ICMIClassAnnotationProvider;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.texts.CMITextType;
import com.sap.tc.cmi.texts.ICMITextProvider;

/**
 * Meta information retrieval implementation for a given structure to provide details about a CCT field.
 *
 */
public class StructureMetaData extends AbstractColumnMetaData {
	/**
	 * Optional; stays null with the one-argument constructor, so display texts then always fall
	 * back to the default and no annotation provider is offered.
	 */
	private ICMIModelClassInfo mcInfo;
	private IStructure structure;
	
	/**
	 * Constructor.
	 * 
	 * @param struct The structure for which meta data shall be retrieved.
	 */
	public StructureMetaData(IStructure struct) {
		this.structure = struct;
	}
	
	
	/**
	 * Constructor.
	 * 
	 * @param struct The structure for which meta data shall be retrieved.
	 * @param mcInfo The model class meta information from which meta information shall be accessible.
	 */
	public StructureMetaData(IStructure struct, ICMIModelClassInfo mcInfo) {
		this(struct);
		this.mcInfo = mcInfo;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.common.metadata.impl.AbstractColumnMetaData#getDisplayText(java.lang.String, com.sap.tc.cmi.texts.CMITextType, java.lang.String)
	 */
	public String getDisplayText(String columnId, CMITextType textType, String defaultText) {
		// The default text is used when there is no model class info, no property info for the
		// column, property info that offers no texts, or a null text. An empty text is returned as
		// it is.
		String text = null;
		
		// Try to retrieve model class property info texts
		if (mcInfo != null) {
			ICMIModelClassPropertyInfo mcpInfo = mcInfo.getPropertyInfo(columnId);
			if (mcpInfo != null && mcpInfo instanceof ICMITextProvider) {
				text = ((ICMITextProvider)mcpInfo).getText(textType);
			}
		}

		return text != null ? text : defaultText;
	}
	
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.common.metadata.impl.AbstractColumnMetaData#getAnnotationProvider()
	 */
	@Override
	protected ICMIClassAnnotationProvider getAnnotationProvider() {
		
		// instanceof is false for a null mcInfo, so this also returns null in that case.
		if (mcInfo instanceof ICMIClassAnnotationProvider) {
			return (ICMIClassAnnotationProvider) mcInfo;
		}
		else {
			return null;
		}
	}

	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.alv.common.metadata.impl.AbstractColumnMetaData#getField(java.lang.String)
	 */
	@Override
	protected IField getField(String columnId) {
		return getField(structure, columnId);
	}

}
