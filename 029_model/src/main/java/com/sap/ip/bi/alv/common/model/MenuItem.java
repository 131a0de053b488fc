package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Common properties for all ALV menu items.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	properties = { 
		@GciPropertyInfo(name = "visible", type = "ddic:com.sap.dictionary.boolean"), 
		@GciPropertyInfo(name = "visibleElementName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "visibleFieldName", type = "ddic:com.sap.dictionary.string") 
	}
)
public interface MenuItem extends IWDRepositoryModelClass {

	/**
	 * Indicates whether the menu item is visible.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visible")
	public boolean getVisible();
	
	/**
	 * Sets the visibility of the menu item.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visible")
	public void setVisible(boolean visible);

	// Returns the UI element name to which the visibility of the menu item is bound. Its
	// memberName must equal the name declared in the class annotation, or the getter is not tied
	// to the property.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visibleElementName")
	public String getVisibleElementName();

	/**
	 * Specifies the UI element name to which the visibility is bound.
	 * @param visibleElementName The UI element name to which the visibility of the menu item is bound.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visibleElementName")
	public void setVisibleElementName(String visibleElementName);

	// Returns the field name of the visibility property. Read it together with
	// getVisibleElementName.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visibleFieldName")
	public String getVisibleFieldName();
	
	/**
	 * Specifies the field name of the visibility property.
	 * @param visibleFieldName Name of the visibility property to be set.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visibleFieldName")
	public void setVisibleFieldName(String visibleFieldName);
}
