/*
 * Models one of ALV's predefined functions as a repository model class that also implements
 * IFunction, so code written against IFunction can handle it. Each property in the annotation is
 * reached through a get and set pair whose memberName matches the property name. Visibility here
 * uses WDVisibility and the Visibility dictionary type, unlike the boolean visible property of
 * MenuItem. The hotkey likewise uses a Web Dynpro type rather than a plain value.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Definition of one of ALV's predefined functions.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	properties = { 
			@GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name = "active", type = "ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name = "enabled", type = "ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name = "functionCode", type = "ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name = "hotkey", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Hotkey"),
			@GciPropertyInfo(name = "isRight", type = "ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name = "position", type = "ddic:com.sap.dictionary.integer"),
			@GciPropertyInfo(name = "visible", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"),
	}
	)
public interface StandardFunction extends IFunction, IWDRepositoryModelClass{
	/**
	 * Returns the property 'activateAccessKey' of this function.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
	public boolean getActivateAccessKey();

	/**
	 * Sets the property 'activateAccessKey' for this function. 
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
	public void setActivateAccessKey(boolean activateAccessKey);

	// active and enabled are two independent boolean properties, each with its own getter and
	// setter; neither accessor reads or changes the other.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "active")
	public boolean getActive();
	
	/**
	 * Sets whether the function is active.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "active")
	public void setActive(boolean active);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
	public boolean getEnabled();

	/**
	 * Sets whether a function is enabled or disabled. 
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
	public void setEnabled(boolean enabled);
	
	// functionCode is a plain string; this interface does not check its content or compare it with
	// the codes of other functions.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "functionCode")
	public String getFunctionCode();

	/**
	 * Sets the function code.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "functionCode")
	public void setFunctionCode(String functionCode);
	
	// The hotkey is a WDHotkey from the Web Dynpro progmodel API, which matches the Hotkey
	// dictionary type declared for this property in the annotation.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "hotkey")
	public WDHotkey getHotkey();

	/**
	 * Sets the function hotkey.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "hotkey")
	public void setHotkey(WDHotkey hotkey);
	
	// isRight is a primitive boolean, so it always reads as true or false, never null.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "isRight")
	public boolean getIsRight();

	/**
	 * Sets whether the function is placed at the right-hand end of the toolbar.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "isRight")
	public void setIsRight(boolean isRight);

	// position is a primitive int, so its getter returns a number even if it was never set
	// explicitly; this interface gives no range for it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "position")
	public int getPosition();
	
	/**
	 * Sets the position of the function.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "position")
	public void setPosition(int position);
	
	// Unlike MenuItem's boolean visible property, this getter returns a WDVisibility, so
	// visibility takes the values of that Web Dynpro type instead of plain true or false.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visible")
	public WDVisibility getVisible(); 

	// The parameter is named visibility while the property is named visible; this setter is paired
	// with the getter above only through memberName.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visible")
	public void setVisible(WDVisibility visibility);
}
