/*
 * Declares the input field editor type of the ALVConfiguration model as an interface with metadata
 * annotations, adding its own properties to the nine inherited from FunctionEditor. As in the
 * parent, each property appears as a GciPropertyInfo entry and again as a getter and setter pair
 * linked to it through memberName. Both the Java extends clause and the superClass attribute name
 * FunctionEditor, and they must stay in agreement for the inherited accessors to line up with the
 * inherited metadata. No behaviour lives here; whatever class implements the interface supplies
 * the storage behind every accessor.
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
 * Dictionary types map to accessor types as follows: boolean to boolean, string to String, integer
 * to int (used only by length), InputFieldAlignment to WDInputFieldAlignment, State to WDState and
 * TextDirection to WDTextDirection. width is a String, not a number. Most value properties have a
 * string companion ending in ElementName, but displayAsText and inputPrompt use companions ending
 * in FieldName instead, and activateAccessKey and explanation have no companion. valueElementName
 * has no value property beside it. activateAccessKey and textDirection are declared here
 * separately from FunctionLinkToAction, so a change to one does not reach the other.
 */
@GciModelClassInfo(model=ALVConfiguration.class, superClass=FunctionEditor.class, properties = { 
	@GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "alignment", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.InputFieldAlignment"),
	@GciPropertyInfo(name = "alignmentElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "displayAsText", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "displayAsTextFieldName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "inputPrompt", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "inputPromptFieldName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "labelText", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "labelTextElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "length", type = "ddic:com.sap.dictionary.integer"),
	@GciPropertyInfo(name = "lengthElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "passwordField", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "passwordFieldElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "readonly", type = "ddic:com.sap.dictionary.boolean"),
	@GciPropertyInfo(name = "readonlyElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "state", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.State"),
	@GciPropertyInfo(name = "stateElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
	@GciPropertyInfo(name = "textDirectionElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "valueElementName", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string"),
	@GciPropertyInfo(name = "widthElementName", type = "ddic:com.sap.dictionary.string")
} )
public interface FunctionInput extends FunctionEditor {

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput activateAccessKey (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="activateAccessKey")
	boolean getActivateAccessKey();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput activateAccessKey (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="activateAccessKey")
	void setActivateAccessKey(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput alignment (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="alignment")
	WDInputFieldAlignment getAlignment();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput alignment (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="alignment")
	void setAlignment(WDInputFieldAlignment value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput alignmentElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="alignmentElementName")
	String getAlignmentElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput alignmentElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="alignmentElementName")
	void setAlignmentElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput displayAsText (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="displayAsText")
	boolean getDisplayAsText();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput displayAsText (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="displayAsText")
	void setDisplayAsText(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput displayAsTextFieldName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="displayAsTextFieldName")
	String getDisplayAsTextFieldName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput displayAsTextFieldName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="displayAsTextFieldName")
	void setDisplayAsTextFieldName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput explanation (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="explanation")
	String getExplanation();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput explanation (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="explanation")
	void setExplanation(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput inputPrompt (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="inputPrompt")
	String getInputPrompt();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput inputPrompt (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="inputPrompt")
	void setInputPrompt(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput inputPromptFieldName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="inputPromptFieldName")
	String getInputPromptFieldName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput inputPromptFieldName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="inputPromptFieldName")
	void setInputPromptFieldName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput labelText (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="labelText")
	String getLabelText();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput labelText (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="labelText")
	void setLabelText(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput labelTextElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="labelTextElementName")
	String getLabelTextElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput labelTextElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="labelTextElementName")
	void setLabelTextElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput length (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="length")
	int getLength();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput length (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="length")
	void setLength(int value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput lengthElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="lengthElementName")
	String getLengthElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput lengthElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="lengthElementName")
	void setLengthElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput passwordField (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="passwordField")
	boolean getPasswordField();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput passwordField (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="passwordField")
	void setPasswordField(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput passwordFieldElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="passwordFieldElementName")
	String getPasswordFieldElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput passwordFieldElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="passwordFieldElementName")
	void setPasswordFieldElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput readonly (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="readonly")
	boolean getReadonly();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput readonly (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="readonly")
	void setReadonly(boolean value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput readonlyElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="readonlyElementName")
	String getReadonlyElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput readonlyElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="readonlyElementName")
	void setReadonlyElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput state (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="state")
	WDState getState();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput state (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="state")
	void setState(WDState value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput stateElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="stateElementName")
	String getStateElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput stateElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="stateElementName")
	void setStateElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput textDirection (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirection")
	WDTextDirection getTextDirection();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput textDirection (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirection")
	void setTextDirection(WDTextDirection value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput textDirectionElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirectionElementName")
	String getTextDirectionElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput textDirectionElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirectionElementName")
	void setTextDirectionElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput valueElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="valueElementName")
	String getValueElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput valueElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="valueElementName")
	void setValueElementName(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput width (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="width")
	String getWidth();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput width (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="width")
	void setWidth(String value);

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput widthElementName (get)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="widthElementName")
	String getWidthElementName();

        /**
         * com.sap.ip.bi.alv.common.model::FunctionInput widthElementName (set)
         */
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="widthElementName")
	void setWidthElementName(String value);

}
