/*
 * Forms the root of the column cell editor hierarchy in the ALVConfiguration model: it extends
 * IWDRepositoryModelClass directly, and its annotation names no superClass. It declares enabled,
 * tooltip and visible, each paired with a String property ending in FieldName. It also declares
 * three relations: single links to a Column and to a MasterColumn, and a collection of named
 * FormattingOption objects. Property accessors refer to their annotation entries by memberName.
 * Relation methods carry ROLE_ kinds, and their memberName names the role instead of a property.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * The type is marked abstract in the model, so concrete editors come from subtypes such as
 * ColumnCheckbox and the children of ColumnAbstractCaption.
 */
@GciModelClassInfo(model = ALVConfiguration.class, isAbstract = true, properties = {@GciPropertyInfo(name = "enabled", type = "ddic:com.sap.dictionary.boolean"), @GciPropertyInfo(name = "enabledFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "tooltip", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "tooltipFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "visible", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility"), @GciPropertyInfo(name = "visibleFieldName", type = "ddic:com.sap.dictionary.string")})
public abstract interface ColumnCellEditor extends IWDRepositoryModelClass {
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
	public abstract boolean getEnabled();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
	public abstract void setEnabled(boolean enabled);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledFieldName")
	public abstract String getEnabledFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledFieldName")
	public abstract void setEnabledFieldName(String enabledFieldName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tooltip")
	public abstract String getTooltip();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tooltip")
	public abstract void setTooltip(String tooltip);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "tooltipFieldName")
	public abstract String getTooltipFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "tooltipFieldName")
	public abstract void setTooltipFieldName(String tooltipFieldName);
	
	// Unlike enabled, visible uses WDVisibility rather than a boolean, so its values come from
	// that enum and map to the Visibility dictionary type.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visible")
	public abstract WDVisibility getVisible();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visible")
	public abstract void setVisible(WDVisibility visible);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visibleFieldName")
	public abstract String getVisibleFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visibleFieldName")
	public abstract void setVisibleFieldName(String visibleFieldName);
	
	// Column and MasterColumn are single-valued roles. The has method reports whether the link is
	// set and the get method returns it, so checking has first avoids relying on what get yields
	// when no link exists.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "Column")
	public abstract boolean hasColumn();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "Column")
	public abstract Column getColumn();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "MasterColumn")
	public abstract boolean hasMasterColumn();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "MasterColumn")
	public abstract MasterColumn getMasterColumn();
	
	// FormattingOptions is a many-valued role. getFormattingOptions returns a raw Collection, so
	// its elements come back untyped even though the other role methods work with
	// FormattingOption.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "FormattingOptions")
	public abstract int countOfFormattingOptions();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "FormattingOptions")
	public abstract Collection getFormattingOptions();
	
	// hasInFormattingOptions is overloaded: this form tests for a given object
	// (ROLE_HAS_WITH_OBJECT), while the String form below tests by name (ROLE_HAS_WITH_NAME).
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "FormattingOptions")
	public abstract boolean hasInFormattingOptions(FormattingOption formattingOption);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "FormattingOptions")
	public abstract FormattingOption findInFormattingOptions(String name);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "FormattingOptions")
	public abstract boolean hasInFormattingOptions(String name);
	
	// There are two create forms: one takes only a name, and the other also takes a Class so that
	// a particular option class can be chosen. Both return the created FormattingOption.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "FormattingOptions")
	public abstract FormattingOption createInFormattingOptions(String name);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "FormattingOptions")
	public abstract FormattingOption createInFormattingOptions(String name, Class optionClass);
	
	// Removal works by object, not by name, so to delete by name, findInFormattingOptions must
	// supply the object first; the boolean result reports the outcome.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "FormattingOptions")
	public abstract boolean deleteFromFormattingOptions(FormattingOption formattingOption);
}
