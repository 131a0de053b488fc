/*
 * Declares, as a Java interface with annotation metadata, the typed properties of the
 * ColumnInputTokenizer cell editor for a column in the ALVConfiguration model, extending
 * ColumnCellEditor. Each getter and setter is bound to one property entry by the memberName of its
 * method annotation. The property name in the array, the accessor name and the memberName
 * therefore have to agree. Many names and types match ColumnInput, but there are no alignment,
 * length or password properties, and activateAccessKey, imeMode, navigateAction and
 * navigateEnabled are added. No state or logic lives here; implementations hold the values.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDIMEMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The model entry names ALVConfiguration as owner and ColumnCellEditor as superClass, matching the
 * extends clause. The properties array has 22 entries, one per getter/setter pair below. Sixteen
 * of them form eight value/FieldName pairs. The other six stand alone: activateAccessKey,
 * cellAction, explanation, navigateAction, suggestValues and valueFieldName. There is no integer
 * property. The types are boolean, string and the IMEMode, State and TextDirection dictionary
 * types, which map to the imported WD enum classes.
 */
@GciModelClassInfo(
        model = ALVConfiguration.class,
        superClass = ColumnCellEditor.class,
        properties = {

            @GciPropertyInfo(
                    name = "activateAccessKey",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "cellAction",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "displayAsText",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "displayAsTextFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "explanation",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "imeMode",
                    type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.IMEMode"),
            @GciPropertyInfo(
                    name = "imeModeFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "inputPrompt",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "inputPromptFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "navigateAction",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "navigateEnabled",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "navigateEnabledFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "readonly",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "readonlyFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "state",
                    type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.State"),
            @GciPropertyInfo(
                    name = "stateFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "suggestValues",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "textDirection",
                    type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
            @GciPropertyInfo(
                    name = "textDirectionFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "valueFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "width",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "widthFieldName",
                    type = "ddic:com.sap.dictionary.string")
        }
)
public interface ColumnInputTokenizer extends ColumnCellEditor {

    // activateAccessKey is a boolean with no FieldName partner. The getter and setter must both
    // keep memberName "activateAccessKey" to stay matched to the array entry.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "activateAccessKey")
    public boolean getActivateAccessKey();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "activateAccessKey")
    public void setActivateAccessKey(boolean value);

    // cellAction appears with the same name and boolean type as in ColumnInput, but it is declared
    // separately on each interface rather than inherited from a shared one.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "cellAction")
    public boolean getCellAction();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "cellAction")
    public void setCellAction(boolean value);


    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "displayAsText")
    public boolean getDisplayAsText();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "displayAsText")
    public void setDisplayAsText(boolean value);

    // displayAsTextFieldName is the String partner of displayAsText. The interface declares no
    // rule about which of the two wins when both are set.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "displayAsTextFieldName")
    public String getDisplayAsTextFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "displayAsTextFieldName")
    public void setDisplayAsTextFieldName(String value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "explanation")
    public String getExplanation();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "explanation")
    public void setExplanation(String value);

    // WDIMEMode is the Java side of the IMEMode dictionary type, the one enum type this interface
    // has that ColumnInput lacks. It is paired with imeModeFieldName.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "imeMode")
    public WDIMEMode getImeMode();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "imeMode")
    public void setImeMode(WDIMEMode value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "imeModeFieldName")
    public String getImeModeFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "imeModeFieldName")
    public void setImeModeFieldName(String value);

    // inputPrompt and inputPromptFieldName are both String properties. The accessors differ only
    // by their memberName, so swapping those names would silently cross the two properties.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "inputPrompt")
    public String getInputPrompt();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "inputPrompt")
    public void setInputPrompt(String value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "inputPromptFieldName")
    public String getInputPromptFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "inputPromptFieldName")
    public void setInputPromptFieldName(String value);

    // navigateAction and navigateEnabled are two separate booleans. Only navigateEnabled has a
    // FieldName partner, and the interface declares no relation between them.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "navigateAction")
    public boolean getNavigateAction();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "navigateAction")
    public void setNavigateAction(boolean value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "navigateEnabled")
    public boolean getNavigateEnabled();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "navigateEnabled")
    public void setNavigateEnabled(boolean value);

    // navigateEnabledFieldName follows the stem-plus-FieldName pattern for navigateEnabled.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "navigateEnabledFieldName")
    public String getNavigateEnabledFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "navigateEnabledFieldName")
    public void setNavigateEnabledFieldName(String value);

    // readonly pairs a boolean with the String readonlyFieldName, the same as in ColumnInput.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "readonly")
    public boolean getReadonly();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "readonly")
    public void setReadonly(boolean value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "readonlyFieldName")
    public String getReadonlyFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "readonlyFieldName")
    public void setReadonlyFieldName(String value);

    // WDState maps to the State dictionary type. Its getter returns an object reference, unlike
    // the boolean properties.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "state")
    public WDState getState();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "state")
    public void setState(WDState value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "stateFieldName")
    public String getStateFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "stateFieldName")
    public void setStateFieldName(String value);

    // suggestValues is a boolean with no FieldName partner.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "suggestValues")
    public boolean getSuggestValues();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "suggestValues")
    public void setSuggestValues(boolean value);

    // WDTextDirection maps to the TextDirection dictionary type and is paired with
    // textDirectionFieldName.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "textDirection")
    public WDTextDirection getTextDirection();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "textDirection")
    public void setTextDirection(WDTextDirection value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "textDirectionFieldName")
    public String getTextDirectionFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "textDirectionFieldName")
    public void setTextDirectionFieldName(String value);

    // valueFieldName has no matching value property. The cell's value itself is not declared here,
    // only the String held under this name.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "valueFieldName")
    public String getValueFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "valueFieldName")
    public void setValueFieldName(String value);

    // width is a dictionary string, and java.lang.String is the same type as the plain String used
    // elsewhere. This interface has no numeric property at all, so every non-boolean, non-enum
    // value here is a String.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "width")
    public java.lang.String getWidth();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "width")
    public void setWidth(java.lang.String value);

    // widthFieldName closes the last of the eight value/FieldName pairs declared in the class
    // annotation.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "widthFieldName")
    public String getWidthFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "widthFieldName")
    public void setWidthFieldName(String value);
}
