/*
 * Describes an actionable menu entry in the ALVConfiguration model: a MenuItem with twenty-two
 * properties, each exposed through a getter and a setter annotated with @GciMethodInfo. Six of
 * them (disabledImageSource, enabled, imageSource, needsMoreInfo, text and textDirection) come as
 * triples of a value plus ElementName and FieldName strings. activateAccessKey, functionCode,
 * hotkey and openNewWindowHint stand alone. The properties list and the accessor pairs both follow
 * alphabetical order, so a property's companions can sit apart from it, as text's do after the
 * textDirection triple.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Model Class: com.sap.ip.bi.alv.common.model.MenuActionItem<br>
 *
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = MenuItem.class,
	properties = {
		@GciPropertyInfo(
			name = "activateAccessKey", 
			type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(
			name = "disabledImageSource", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "disabledImageSourceElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "disabledImageSourceFieldName", 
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
			name = "hotkey", 
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Hotkey"),
		@GciPropertyInfo(
			name = "imageSource", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "imageSourceElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "imageSourceFieldName", 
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
			name = "openNewWindowHint", 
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
public interface MenuActionItem extends MenuItem {
	
	// activateAccessKey is a primitive boolean with no ElementName or FieldName companions, so its
	// getter always returns true or false.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
	public boolean getActivateAccessKey();
	
	// setActivateAccessKey takes a primitive, so null cannot reach it; the same holds for
	// setEnabled and setNeedsMoreInfo.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
	public void setActivateAccessKey(boolean activateAccessKey);
	
	// disabledImageSource and imageSource are declared as separate String properties, each with
	// its own ElementName and FieldName pair, so they are read and written through different
	// accessors.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "disabledImageSource")
	public String getDisabledImageSource();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "disabledImageSource")
	public void setDisabledImageSource(String disabledImageSource);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "disabledImageSourceElementName")
	public String getDisabledImageSourceElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "disabledImageSourceElementName")
	public void setDisabledImageSourceElementName(String disabledImageSourceElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "disabledImageSourceFieldName")
	public String getDisabledImageSourceFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "disabledImageSourceFieldName")
	public void setDisabledImageSourceFieldName(String disabledImageSourceFieldName);
	
	// enabled matches the property of the same name on Menu and MenuCheckBox in name, dictionary
	// type and companion strings, so the three stay consistent only if they are edited together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
	public boolean getEnabled();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
	public void setEnabled(boolean enabled);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledElementName")
	public String getEnabledElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledElementName")
	public void setEnabledElementName(String enabledElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledFieldName")
	public String getEnabledFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledFieldName")
	public void setEnabledFieldName(String enabledFieldName);
	
	// functionCode is a single String with no ElementName or FieldName pair; MenuCheckBox declares
	// a property with the same name and type.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "functionCode")
	public String getFunctionCode();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "functionCode")
	public void setFunctionCode(String functionCode);
	
	// WDHotkey matches the dictionary type Hotkey in the properties list, so the Java type and
	// that type string have to change together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "hotkey")
	public WDHotkey getHotkey();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "hotkey")
	public void setHotkey(WDHotkey hotkey);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSource")
	public String getImageSource();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSource")
	public void setImageSource(String imageSource);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceElementName")
	public String getImageSourceElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceElementName")
	public void setImageSourceElementName(String imageSourceElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceFieldName")
	public String getImageSourceFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceFieldName")
	public void setImageSourceFieldName(String imageSourceFieldName);
	
	// needsMoreInfo is a primitive boolean like enabled and activateAccessKey, but unlike
	// activateAccessKey it carries ElementName and FieldName companions.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfo")
	public boolean getNeedsMoreInfo();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfo")
	public void setNeedsMoreInfo(boolean needsMoreInfo);
	
	// needsMoreInfoElementName and needsMoreInfoFieldName follow the same ElementName/FieldName
	// pattern as the other triples, and both are typed as dictionary strings.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfoElementName")
	public String getNeedsMoreInfoElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfoElementName")
	public void setNeedsMoreInfoElementName(String needsMoreInfoElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "needsMoreInfoFieldName")
	public String getNeedsMoreInfoFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "needsMoreInfoFieldName")
	public void setNeedsMoreInfoFieldName(String needsMoreInfoFieldName);
	
	// openNewWindowHint is typed as a plain dictionary string rather than a boolean or an enum,
	// and it has no companion name strings.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "openNewWindowHint")
	public String getOpenNewWindowHint();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "openNewWindowHint")
	public void setOpenNewWindowHint(String openNewWindowHint);
	
	// text heads a triple whose textElementName and textFieldName accessors come only after the
	// three textDirection accessors, because the layout is alphabetical.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	public String getText();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	public void setText(String text);
	
	// WDTextDirection corresponds to the TextDirection dictionary type, which the getter, the
	// setter and the properties entry all share.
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
	
	// This belongs to text, not to textDirection: the name textElementName sorts after
	// textDirectionFieldName, which is why it lands here.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textElementName")
	public String getTextElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textElementName")
	public void setTextElementName(String textElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName")
	public String getTextFieldName();
	
	// setTextFieldName closes the interface. To keep the layout, a new property goes at its
	// alphabetical place in both the properties list and this accessor sequence, with a
	// PROPERTY_GET and PROPERTY_SET pair naming it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName")
	public void setTextFieldName(String textFieldName);}
