/*
 * Describes, as a Java interface with Web Dynpro GCI metadata, the settings of a toolbar button
 * that belongs to the ALVConfiguration model and inherits from FunctionEditor. The class-level
 * annotation lists each property by name and dictionary type. Every accessor carries a
 * GciMethodInfo whose memberName ties it to one of those entries as its PROPERTY_GET or
 * PROPERTY_SET. Each property therefore lives in three places that must agree: its entry in the
 * list, its getter and its setter. Most value properties have a String companion whose name ends
 * in ElementName; activateAccessKey, explanation, hotkey and openNewWindowHint have none.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Common interface for all function buttons (dynamic at runtime)
 * It contains all the "get" / set"-methods for runtime behavior of buttons
 *
 **/
@GciModelClassInfo(model = ALVConfiguration.class, superClass = FunctionEditor.class, properties = {
        @GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "design", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.ToolBarButtonDesign"),
        @GciPropertyInfo(name = "designElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "hotkey", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Hotkey"),
        @GciPropertyInfo(name = "imageAlt", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "imageAltElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "imageFirst", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "imageFirstElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "imageSource", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "imageSourceElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "openNewWindowHint", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
        @GciPropertyInfo(name = "textDirectionElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "textElementName", type = "ddic:com.sap.dictionary.string"),
})

public interface FunctionButton extends FunctionEditor
{

    // The primitive boolean matches the ddic boolean type declared for activateAccessKey. Because
    // it is primitive, the getter can only report true or false and cannot express an unset value.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
    boolean getActivateAccessKey();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
    void setActivateAccessKey(boolean activateAccessKey);

    // In Java, design is typed as the Web Dynpro WDToolBarButtonDesign, while the annotation gives
    // the dictionary type ToolBarButtonDesign. A change to one side must be matched on the other
    // so that the declared property type and the accessor signature still agree.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "design")
    WDToolBarButtonDesign getDesign();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "design")
    void setDesign(WDToolBarButtonDesign design);

    // The ElementName accessors take and return String whatever the type of the value they pair
    // with. Here design is a WDToolBarButtonDesign, but its companion designElementName is a plain
    // string.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "designElementName")
    String getDesignElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "designElementName")
    void setDesignElementName(String designElementName);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
    String getExplanation();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
    void setExplanation(String explanation);

    // hotkey comes from the Web Dynpro programming-model API (WDHotkey), not from the uielib
    // standard API used for design and textDirection. Its annotation entry names the separate
    // Hotkey dictionary type.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "hotkey")
    WDHotkey getHotkey();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "hotkey")
    void setHotkey(WDHotkey hotkey);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageAlt")
    String getImageAlt();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageAlt")
    void setImageAlt(String imageAlt);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageAltElementName")
    String getImageAltElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageAltElementName")
    void setImageAltElementName(String imageAltElementName);

    // imageFirst is a primitive boolean, while its companion imageFirstElementName below is a
    // String. This is the same value-and-string split used for design, imageSource and
    // textDirection.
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

    // openNewWindowHint is a plain string property, and no ElementName companion is declared for
    // it.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "openNewWindowHint")
    String getOpenNewWindowHint();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "openNewWindowHint")
    void setOpenNewWindowHint(String openNewWindowHint);

    // Only the memberName string binds this getter and the matching setter to the text entry in
    // the annotation. Renaming the Java method alone leaves memberName unchanged. Renaming the
    // property means editing this value, the setter's and the list entry together.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
    String getText();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
    void setText(String text);

    // textDirection pairs the Java type WDTextDirection with the dictionary type TextDirection.
    // The drop-down interface uses the same pairing for its own textDirection property.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
    WDTextDirection getTextDirection();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
    void setTextDirection(WDTextDirection textDirection);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionElementName")
    String getTextDirectionElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionElementName")
    void setTextDirectionElementName(String textDirectionElementName);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textElementName")
    String getTextElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textElementName")
    void setTextElementName(String textElementName);

}
