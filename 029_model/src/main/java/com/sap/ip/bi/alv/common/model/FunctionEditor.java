/*
 * Defines, as a typed interface with no code of its own, the shared property set of the editor
 * types registered under the ALVConfiguration model. Each property is declared twice, once by name
 * and dictionary type in the class annotation and once as a getter and setter pair whose
 * GciMethodInfo memberName repeats that name. FunctionInput, FunctionLinkToAction and
 * FunctionSeparator extend this interface and name it as their superClass, so every one of them
 * also carries these nine properties. Implementations are reached only through
 * IWDRepositoryModelClass, which this interface extends.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Marked isAbstract, unlike the three subtypes, which leave that flag unset. The dictionary type
 * strings must agree with the Java types of the accessors: boolean properties map to boolean,
 * string properties to String, and the Visibility type to WDVisibility. Adding a property
 * therefore means adding one GciPropertyInfo entry plus a get and set pair whose memberName spells
 * the same name. collapsible, enabled, tooltip and visible each have a string companion ending in
 * ElementName; validating has none. Renaming a Java method alone leaves the memberName, and so the
 * declared property, unchanged.
 */
@GciModelClassInfo(model=ALVConfiguration.class, properties = { 
	@GciPropertyInfo(name = "collapsible", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "collapsibleElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "enabled", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "enabledElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "tooltip", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "tooltipElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "validating", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "visible", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"),
	@GciPropertyInfo(name = "visibleElementName", type = "ddic:com.sap.dictionary.string")
} ,isAbstract = true)
public interface FunctionEditor extends IWDRepositoryModelClass {

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor collapsible (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="collapsible")
	boolean getCollapsible();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor collapsible (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="collapsible")
	void setCollapsible(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor collapsibleElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="collapsibleElementName")
	String getCollapsibleElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor collapsibleElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="collapsibleElementName")
	void setCollapsibleElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor enabled (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="enabled")
	boolean getEnabled();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor enabled (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="enabled")
	void setEnabled(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor enabledElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="enabledElementName")
	String getEnabledElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor enabledElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="enabledElementName")
	void setEnabledElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor tooltip (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="tooltip")
	String getTooltip();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor tooltip (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="tooltip")
	void setTooltip(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor tooltipElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="tooltipElementName")
	String getTooltipElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor tooltipElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="tooltipElementName")
	void setTooltipElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor validating (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="validating")
	boolean getValidating();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor validating (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="validating")
	void setValidating(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor visible (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="visible")
	WDVisibility getVisible();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor visible (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="visible")
	void setVisible(WDVisibility value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor visibleElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="visibleElementName")
	String getVisibleElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionEditor visibleElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="visibleElementName")
	void setVisibleElementName(String value);

}
