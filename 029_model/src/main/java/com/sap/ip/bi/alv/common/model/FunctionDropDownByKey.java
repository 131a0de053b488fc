/*
 * Describes, through Java accessors and Web Dynpro GCI annotations, the settings of a key-based
 * drop-down element of the ALVConfiguration model, derived from FunctionEditor. The class
 * annotation names each property with its dictionary type. Each getter and setter pair is tied to
 * one entry by the memberName of its GciMethodInfo, as PROPERTY_GET or PROPERTY_SET. Value
 * properties such as labelText, readonly, state, textDirection and width each come with a String
 * property whose name ends in ElementName. The only types used are String, boolean, WDState and
 * WDTextDirection.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Common interface for all function dropdowns based on keys (dynamic at runtime)
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = FunctionEditor.class, properties = {
        @GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "displayAsText", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "displayAsTextFieldName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "labelText", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "labelTextElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "readonly", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "readonlyElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "selectedKeyElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "state", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.State"),
        @GciPropertyInfo(name = "stateElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
        @GciPropertyInfo(name = "textDirectionElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "widthElementName", type = "ddic:com.sap.dictionary.string"),
})

public interface FunctionDropDownByKey extends FunctionEditor {

    // Like explanation, activateAccessKey has no companion string property in this interface. Its
    // primitive boolean matches the ddic boolean entry.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
    boolean getActivateAccessKey();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
    void setActivateAccessKey(boolean activateAccessKey);

    // The companion of displayAsText is named displayAsTextFieldName, not
    // displayAsTextElementName. Both memberName strings below must match that spelling exactly as
    // the annotation lists it.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayAsText")
    boolean getDisplayAsText();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayAsText")
    void setDisplayAsText(boolean displayAsText);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayAsTextFieldName")
    String getDisplayAsTextFieldName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayAsTextFieldName")
    void setDisplayAsTextFieldName(String displayAsTextFieldName);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
    String getExplanation();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
    void setExplanation(String explanation);

    // labelText and labelTextElementName are both String. Only the memberName, not the type,
    // distinguishes the value property from its companion, so swapping the two memberName strings
    // would still compile.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "labelText")
    String getLabelText();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "labelText")
    void setLabelText(String labelText);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "labelTextElementName")
    String getLabelTextElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "labelTextElementName")
    void setLabelTextElementName(String labelTextElementName);

    // readonly is a primitive boolean, while its companion readonlyElementName is a String,
    // following the value-and-string split of this interface.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonly")
    boolean getReadonly();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonly")
    void setReadonly(boolean readonly);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonlyElementName")
    String getReadonlyElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonlyElementName")
    void setReadonlyElementName(String readonlyElementName);

    // selectedKeyElementName has no matching selectedKey property here. This interface exposes
    // only the string for the selected key, not the key value itself.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectedKeyElementName")
    String getSelectedKeyElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectedKeyElementName")
    void setSelectedKeyElementName(String selectedKeyElementName);

    // state is typed as WDState in Java and as the dictionary type State in the annotation. Both
    // sides must change together for the accessor signature and the declared type to stay in step.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "state")
    WDState getState();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "state")
    void setState(WDState state);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "stateElementName")
    String getStateElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "stateElementName")
    void setStateElementName(String stateElementName);

    // textDirection uses WDTextDirection with the dictionary type TextDirection, the same pairing
    // declared in the button interface.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
    WDTextDirection getTextDirection();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
    void setTextDirection(WDTextDirection textDirection);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionElementName")
    String getTextDirectionElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionElementName")
    void setTextDirectionElementName(String textDirectionElementName);

    // width is a String, not a number, matching its ddic string entry. The signature therefore
    // accepts any text and checks no unit or format.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
    String getWidth();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
    void setWidth(String width);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "widthElementName")
    String getWidthElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "widthElementName")
    void setWidthElementName(String widthElementName);

}
