/*
 * Describes a check-box menu entry in the ALVConfiguration model as a MenuItem with fifteen
 * properties, each read and written through an accessor pair whose @GciMethodInfo memberName names
 * it. enabled, needsMoreInfo, text and textDirection are triples of a value plus ElementName and
 * FieldName strings, while functionCode stands alone. The checked state appears only as the two
 * strings checkedElementName and checkedFieldName, and no accessor for a checked value is
 * declared. The properties and the accessors follow the same alphabetical order.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Model Class: com.sap.ip.bi.alv.common.model.MenuCheckBox<br>
 *
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = MenuItem.class,
	properties = {
		@GciPropertyInfo(
			name = "checkedElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "checkedFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "enabled", 
			type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(
			name = "enabledElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "enabledFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "functionCode", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "needsMoreInfo", 
			type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(
			name = "needsMoreInfoElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "needsMoreInfoFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "text", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textDirection", 
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(
			name = "textDirectionElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textDirectionFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textFieldName", 
			type = "ddic:com.sap.dictionary.string") })
public interface MenuCheckBox extends MenuItem {
	
	// checkedElementName and checkedFieldName come first only because they sort first; this
	// interface has no value property alongside them.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedElementName")
	public String getCheckedElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedElementName")
	public void setCheckedElementName(String checkedElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedFieldName")
	public String getCheckedFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedFieldName")
	public void setCheckedFieldName(String checkedFieldName);
	
	// enabled is a primitive boolean, so getEnabled never returns null and setEnabled cannot
	// receive one.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
	public boolean getEnabled();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
	public void setEnabled(boolean enabled);
	
	// enabledElementName and enabledFieldName have the same ElementName/FieldName shape as the
	// checked pair above.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledElementName")
	public String getEnabledElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledElementName")
	public void setEnabledElementName(String enabledElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledFieldName")
	public String getEnabledFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledFieldName")
	public void setEnabledFieldName(String enabledFieldName);
	
	// functionCode is the only String here without companions, and it is declared with the same
	// name and type as on MenuActionItem.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "functionCode")
	public String getFunctionCode();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "functionCode")
	public void setFunctionCode(String functionCode);
	
	// needsMoreInfo, like enabled, is a boolean triple, and MenuActionItem declares the same three
	// properties.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfo")
	public boolean getNeedsMoreInfo();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfo")
	public void setNeedsMoreInfo(boolean needsMoreInfo);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfoElementName")
	public String getNeedsMoreInfoElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfoElementName")
	public void setNeedsMoreInfoElementName(String needsMoreInfoElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfoFieldName")
	public String getNeedsMoreInfoFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfoFieldName")
	public void setNeedsMoreInfoFieldName(String needsMoreInfoFieldName);
	
	// text is followed by the textDirection triple before textElementName and textFieldName
	// appear, because the order is alphabetical.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	public String getText();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	public void setText(String text);
	
	// WDTextDirection matches the TextDirection dictionary type declared for this property, so the
	// Java signature and the type string change together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
	public WDTextDirection getTextDirection();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
	public void setTextDirection(WDTextDirection textDirection);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionElementName")
	public String getTextDirectionElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionElementName")
	public void setTextDirectionElementName(String textDirectionElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName")
	public String getTextDirectionFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName")
	public void setTextDirectionFieldName(String textDirectionFieldName);
	
	// This belongs to text; alphabetical order places it after textDirectionFieldName.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textElementName")
	public String getTextElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textElementName")
	public void setTextElementName(String textElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName")
	public String getTextFieldName();
	
	// This is the last accessor of the interface. Every property here except checkedElementName
	// and checkedFieldName has a counterpart on MenuActionItem with the same name and type.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName")
	public void setTextFieldName(String textFieldName);}
