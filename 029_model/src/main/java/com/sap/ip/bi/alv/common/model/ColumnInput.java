/*
 * Declares, as a Java interface with annotation metadata, the typed properties carried by the
 * ColumnInput cell editor of a column in the ALVConfiguration model, on top of those inherited
 * from ColumnCellEditor. The class annotation lists every property by name and dictionary type.
 * Each getter and setter below is bound to one of those entries through the memberName of its
 * method annotation. Most settings form a pair: a value of its own type, plus a String property
 * with the same stem followed by FieldName. The interface holds no state or logic; whatever
 * implements it supplies the storage behind each accessor.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The model entry names ALVConfiguration as owner and ColumnCellEditor as superClass, which
 * matches the extends clause, so the two must be kept in step. The properties array has 22
 * entries, one per getter/setter pair below. Each type string fixes the value kind:
 * ddic:com.sap.dictionary.integer for length maps to int, ddic:com.sap.dictionary.boolean to
 * boolean, ddic:com.sap.dictionary.string to String, and the three uielementdefinitions types map
 * to the WD enum classes imported above. Adding a property means an entry here plus both accessors
 * carrying the same memberName.
 */
@GciModelClassInfo(
        model = ALVConfiguration.class,
        superClass = ColumnCellEditor.class,
        properties = {
            @GciPropertyInfo(
                    name = "alignment",
                    type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.InputFieldAlignment"),
            @GciPropertyInfo(
                    name = "alignmentFieldName",
                    type = "ddic:com.sap.dictionary.string"),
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
                    name = "inputPrompt",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "inputPromptFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "length",
                    type = "ddic:com.sap.dictionary.integer"),
            @GciPropertyInfo(
                    name = "lengthFieldName",
                    type = "ddic:com.sap.dictionary.string"),
            @GciPropertyInfo(
                    name = "passwordField",
                    type = "ddic:com.sap.dictionary.boolean"),
            @GciPropertyInfo(
                    name = "passwordFieldName",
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
public interface ColumnInput extends ColumnCellEditor {

    // The getter and setter share memberName "alignment", which must equal the property entry's
    // name exactly, case included. WDInputFieldAlignment is the Java side of the
    // InputFieldAlignment dictionary type declared for it.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "alignment")
    public WDInputFieldAlignment getAlignment();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "alignment")
    public void setAlignment(WDInputFieldAlignment value);

    // alignmentFieldName is a separate String property, not part of alignment. Nothing in this
    // interface links the two values, so an implementation decides how they combine when both are
    // set.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "alignmentFieldName")
    public String getAlignmentFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "alignmentFieldName")
    public void setAlignmentFieldName(String value);

    // cellAction has no FieldName partner, so on this interface it exists only as a plain boolean.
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

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "displayAsTextFieldName")
    public String getDisplayAsTextFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "displayAsTextFieldName")
    public void setDisplayAsTextFieldName(String value);

    // explanation and inputPrompt are plain String properties. Only inputPrompt is paired with a
    // FieldName property; explanation stands alone.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "explanation")
    public String getExplanation();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "explanation")
    public void setExplanation(String value);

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

    // length is the only integer property here (dictionary integer, Java int), so its getter
    // always yields a number and never null. width, by contrast, is declared as a string.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "length")
    public int getLength();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "length")
    public void setLength(int value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "lengthFieldName")
    public String getLengthFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "lengthFieldName")
    public void setLengthFieldName(String value);

    // passwordField pairs with passwordFieldName, not passwordFieldFieldName, which breaks the
    // stem-plus-FieldName pattern. Code that derives the partner name by appending FieldName to a
    // property name would ask for a property that is not declared.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "passwordField")
    public boolean getPasswordField();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "passwordField")
    public void setPasswordField(boolean value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "passwordFieldName")
    public String getPasswordFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "passwordFieldName")
    public void setPasswordFieldName(String value);

    // readonly follows the usual pairing: a boolean value and a String property,
    // readonlyFieldName, under the same stem.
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

    // WDState is the Java side of the State dictionary type. Its getter returns an object
    // reference, unlike the boolean and int properties.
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

    // WDTextDirection is the Java side of the TextDirection dictionary type, and it is paired with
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

    // valueFieldName is the one FieldName property without a matching value property. The cell's
    // value itself is not declared on this interface, only the String held under this name.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "valueFieldName")
    public String getValueFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "valueFieldName")
    public void setValueFieldName(String value);

    // width uses dictionary type string and java.lang.String, the same type as the plain String
    // used elsewhere. No numeric conversion happens at this level, unlike length.
    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "width")
    public java.lang.String getWidth();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "width")
    public void setWidth(java.lang.String value);

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_GET,
            memberName = "widthFieldName")
    public String getWidthFieldName();

    @GciMethodInfo(
            type = GciMethodTypeEnum.PROPERTY_SET,
            memberName = "widthFieldName")
    public void setWidthFieldName(String value);
}
