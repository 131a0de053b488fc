/*
 * Declares the separator editor type of the ALVConfiguration model; it extends FunctionEditor and
 * adds a size and its string companion sizeElementName.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarSeparatorSize;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * size maps from the ToolBarSeparatorSize dictionary type to WDToolBarSeparatorSize.
 */
@GciModelClassInfo(
		model = ALVConfiguration.class,
		superClass = FunctionEditor.class,
		properties = { 
				@GciPropertyInfo(
						name = "size",
						type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.ToolBarSeparatorSize"
				),
				@GciPropertyInfo(
						name = "sizeElementName",
						type = "ddic:com.sap.dictionary.string"
				
				) 
		})
public interface FunctionSeparator extends FunctionEditor{

	/**
	 * size (get)
	 */
	@GciMethodInfo(
			type = GciMethodTypeEnum.PROPERTY_GET, 
			memberName = "size")
	WDToolBarSeparatorSize getSize();
	
	/**
	 * size (set)
	 */
	@GciMethodInfo(
			type = GciMethodTypeEnum.PROPERTY_SET, 
			memberName = "size")
	void setSize(WDToolBarSeparatorSize value);
	
	/**
	 * sizeElementName (get)
	 */
	@GciMethodInfo(
			type = GciMethodTypeEnum.PROPERTY_GET, 
			memberName = "sizeElementName")
	String getSizeElementName();
	
	/**
	 * sizeElementName (set)
	 */
	@GciMethodInfo(
			type = GciMethodTypeEnum.PROPERTY_SET,
			memberName = "sizeElementName")
	void setSizeElementName(String value);

}
