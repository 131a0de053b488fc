/*
 * Describes a concrete checkbox column editor in the ALVConfiguration model that extends
 * ColumnCellEditor directly, bypassing ColumnAbstractCaption. Because of that, it declares its own
 * text and textDirection with their FieldName companions, mirroring the caption types. Alongside
 * them sit checkbox-specific properties: cellAction, checkedFieldName, explanation, readonly with
 * readonlyFieldName, and state with stateFieldName. As in the sibling types, each accessor's
 * memberName must equal a property name listed in the class annotation, and its Java type must
 * match the dictionary type given there.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The annotation lists eleven properties in alphabetical order and leaves out isAbstract, so the
 * checkbox counts as a concrete model class.
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = ColumnCellEditor.class, properties = {@GciPropertyInfo(name = "cellAction", type = "ddic:com.sap.dictionary.boolean"), @GciPropertyInfo(name = "checkedFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "readonly", type = "ddic:com.sap.dictionary.boolean"), @GciPropertyInfo(name = "readonlyFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "state", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.State"), @GciPropertyInfo(name = "stateFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"), @GciPropertyInfo(name = "textDirectionFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "textFieldName", type = "ddic:com.sap.dictionary.string")})
public abstract interface ColumnCheckbox extends ColumnCellEditor {
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellAction")
	public abstract boolean getCellAction();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellAction")
	public abstract void setCellAction(boolean cellAction);
	
	// No plain checked property exists beside this one; unlike readonly or state, the type
	// declares only the String checkedFieldName for it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "checkedFieldName")
	public abstract String getCheckedFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "checkedFieldName")
	public abstract void setCheckedFieldName(String checkedFieldName);
	
	// explanation is a plain String without a FieldName companion, so, like cellAction, it is set
	// only as a fixed value.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
	public abstract String getExplanation();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
	public abstract void setExplanation(String explanation);
	
	// readonly is a primitive boolean and so is never null; readonlyFieldName is a separate String
	// property with its own accessors.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonly")
	public abstract boolean getReadonly();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonly")
	public abstract void setReadonly(boolean readonly);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonlyFieldName")
	public abstract String getReadonlyFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonlyFieldName")
	public abstract void setReadonlyFieldName(String readonlyFieldName);
	
	// state uses WDState in Java, which corresponds to the State dictionary type in the
	// annotation; both must change together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "state")
	public abstract WDState getState();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "state")
	public abstract void setState(WDState state);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "stateFieldName")
	public abstract String getStateFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "stateFieldName")
	public abstract void setStateFieldName(String stateFieldName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	public abstract String getText();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	public abstract void setText(String text);
	
	// textDirection duplicates the declaration in ColumnAbstractCaption because this type does not
	// inherit from it, so the two must be kept in the same WDTextDirection type by hand.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
	public abstract WDTextDirection getTextDirection();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
	public abstract void setTextDirection(WDTextDirection textDirection);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName")
	public abstract String getTextDirectionFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName")
	public abstract void setTextDirectionFieldName(String textDirectionFieldName);
	
	// textFieldName comes last because the accessors follow the alphabetical order of the
	// annotation rather than grouping each value with its companion.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName")
	public abstract String getTextFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName")
	public abstract void setTextFieldName(String textFieldName);
}
