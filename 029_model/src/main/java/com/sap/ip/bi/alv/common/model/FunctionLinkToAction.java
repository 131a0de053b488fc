/*
 * Declares the link editor type of the ALVConfiguration model, extending FunctionEditor both in
 * Java and through the superClass attribute, so it inherits the base editor properties. Its own
 * properties cover link text, an optional image with its size and position, text direction,
 * wrapping, a hotkey and a new-window hint. Each property is listed once in the annotation and
 * then exposed through a getter and setter pair tied to it by memberName. The interface holds only
 * declarations, so every value read or written goes through an implementing class.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Type mapping: boolean to boolean, string to String, Hotkey to WDHotkey and TextDirection to
 * WDTextDirection. imageHeight and imageWidth are Strings, not integers. Companion properties
 * ending in ElementName exist for imageFirst, the three image attributes, text, textDirection and
 * wrapping. activateAccessKey, hotkey and openNewWindowHint have no companion. The textElementName
 * entry is listed after textDirectionElementName rather than right after text, so do not rely on
 * list order to pair a property with its companion. activateAccessKey and textDirection repeat
 * names also declared in FunctionInput, but each interface declares them on its own.
 */
@GciModelClassInfo(model=ALVConfiguration.class, superClass=FunctionEditor.class, properties = { 
	@GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "hotkey", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Hotkey"),
	@GciPropertyInfo(name = "imageFirst", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "imageFirstElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageHeight", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageHeightElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageSource", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageSourceElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageWidth", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "imageWidthElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "openNewWindowHint", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
	@GciPropertyInfo(name = "textDirectionElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "textElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "wrapping", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "wrappingElementName", type = "ddic:com.sap.dictionary.string")
} )
public interface FunctionLinkToAction extends FunctionEditor {

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction activateAccessKey (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="activateAccessKey")
	boolean getActivateAccessKey();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction activateAccessKey (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="activateAccessKey")
	void setActivateAccessKey(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction hotkey (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="hotkey")
	WDHotkey getHotkey();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction hotkey (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="hotkey")
	void setHotkey(WDHotkey value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageFirst (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageFirst")
	boolean getImageFirst();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageFirst (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageFirst")
	void setImageFirst(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageFirstElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageFirstElementName")
	String getImageFirstElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageFirstElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageFirstElementName")
	void setImageFirstElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageHeight (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageHeight")
	String getImageHeight();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageHeight (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageHeight")
	void setImageHeight(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageHeightElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageHeightElementName")
	String getImageHeightElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageHeightElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageHeightElementName")
	void setImageHeightElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageSource (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageSource")
	String getImageSource();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageSource (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageSource")
	void setImageSource(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageSourceElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageSourceElementName")
	String getImageSourceElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageSourceElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageSourceElementName")
	void setImageSourceElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageWidth (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageWidth")
	String getImageWidth();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageWidth (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageWidth")
	void setImageWidth(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageWidthElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageWidthElementName")
	String getImageWidthElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction imageWidthElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageWidthElementName")
	void setImageWidthElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction openNewWindowHint (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="openNewWindowHint")
	String getOpenNewWindowHint();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction openNewWindowHint (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="openNewWindowHint")
	void setOpenNewWindowHint(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction text (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="text")
	String getText();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction text (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="text")
	void setText(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textDirection (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirection")
	WDTextDirection getTextDirection();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textDirection (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirection")
	void setTextDirection(WDTextDirection value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textDirectionElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirectionElementName")
	String getTextDirectionElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textDirectionElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirectionElementName")
	void setTextDirectionElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textElementName")
	String getTextElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction textElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textElementName")
	void setTextElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction wrapping (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="wrapping")
	boolean getWrapping();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction wrapping (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="wrapping")
	void setWrapping(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction wrappingElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="wrappingElementName")
	String getWrappingElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionLinkToAction wrappingElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="wrappingElementName")
	void setWrappingElementName(String value);

}
