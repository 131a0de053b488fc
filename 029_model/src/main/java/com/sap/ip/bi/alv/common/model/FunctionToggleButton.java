/*
 * Describes, as an annotated Java interface, a toggle-button kind of function editor in the
 * ALVConfiguration model, with no logic of its own. The class annotation lists each property by
 * name and dictionary type. Every getter and setter below carries a method annotation whose
 * memberName points back at one of those names, so the two lists have to be read and kept
 * together. Most visual properties come in pairs: a value property and a string property whose
 * name adds ElementName to it. Nothing here holds state; an implementing class stores the values.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The superClass entry names FunctionEditor, the same type this interface extends, so the model's
 * parent and the Java parent agree and should be changed together. Seventeen properties are
 * declared, and each has exactly one get and one set method below. The boolean and string
 * dictionary types map to boolean and String. The design and text-direction dictionary types map
 * to the Web Dynpro enumeration classes used in their signatures.
 */
@GciModelClassInfo(model = ALVConfiguration.class,
					superClass = FunctionEditor.class,
					properties = {
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "activateAccessKey"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "checked"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "checkedElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "checkedImageSource"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "checkedImageSourceElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.ToggleButtonDesign", name = "design"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "designElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "imageFirst"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "imageFirstElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "imageSource"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "imageSourceElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "text"),
					@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection", name = "textDirection"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "textDirectionElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "textElementName"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "width"),
					@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "widthElementName")
					}
				)
public interface FunctionToggleButton extends FunctionEditor {

	// activateAccessKey is the only property in the list with no ElementName companion, so it gets
	// just this single pair of accessors.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
	boolean getActivateAccessKey();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
	void setActivateAccessKey(boolean activateAccessKey);

	// checked holds the toggle state as a primitive boolean, so the getter can never return null.
	// Its companion checkedElementName is a separate string with its own getter and setter.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checked")
	boolean getChecked();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checked")
	void setChecked(boolean checked);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedElementName")
	String getCheckedElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedElementName")
	void setCheckedElementName(String checkedElementName);

	// Two image sources are kept: checkedImageSource here and imageSource further down, each with
	// its own ElementName string. A change to one image property leaves the other's accessors
	// untouched.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedImageSource")
	String getCheckedImageSource();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedImageSource")
	void setCheckedImageSource(String checkedImageSource);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedImageSourceElementName")
	String getCheckedImageSourceElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedImageSourceElementName")
	void setCheckedImageSourceElementName(String checkedImageSourceElementName);

	// design is typed WDToggleButtonDesign in Java but declared with the ToggleButtonDesign
	// dictionary type in the class annotation. The memberName "design" is what links the two, so a
	// rename must touch both places.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "design")
	WDToggleButtonDesign getDesign();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "design")
	void setDesign(WDToggleButtonDesign design);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "designElementName")
	String getDesignElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "designElementName")
	void setDesignElementName(String designElementName);

	// imageFirst is a primitive boolean like checked, paired with the string imageFirstElementName
	// declared just after it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirst")
	boolean getImageFirst();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirst")
	void setImageFirst(boolean imageFirst);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirstElementName")
	String getImageFirstElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirstElementName")
	void setImageFirstElementName(String imageFirstElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSource")
	String getImageSource();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSource")
	void setImageSource(String imageSource);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceElementName")
	String getImageSourceElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceElementName")
	void setImageSourceElementName(String imageSourceElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	String getText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	void setText(String text);

	// textDirection uses WDTextDirection, the enumeration that matches the TextDirection
	// dictionary type named for this property in the class annotation.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
	WDTextDirection getTextDirection();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
	void setTextDirection(WDTextDirection textDirection);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionElementName")
	String getTextDirectionElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionElementName")
	void setTextDirectionElementName(
			String textDirectionElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textElementName")
	String getTextElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textElementName")
	void setTextElementName(String textElementName);

	// width is a String, not a number, matching its string dictionary type. Any unit or format
	// therefore travels inside the text, and this interface does not check it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
	String getWidth();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
	void setWidth(String width);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "widthElementName")
	String getWidthElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "widthElementName")
	void setWidthElementName(String widthElementName);

}
