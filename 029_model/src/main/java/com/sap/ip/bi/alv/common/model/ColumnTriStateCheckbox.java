/*
 * Declares the tri-state checkbox cell editor settings of a column in the ALVConfiguration model
 * as an annotated interface that extends ColumnCellEditor. Eleven properties are listed in the
 * class annotation, and each has one PROPERTY_GET and one PROPERTY_SET method carrying the same
 * memberName. The value-and-FieldName pairing holds for readonly, state, text and textDirection.
 * cellAction, checkedFieldName and explanation each stand alone.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The state entry uses the State ddic type, matched by WDState in getState and setState. Besides
 * textDirection, it is the only enum-typed setting in this list.
 */
@GciModelClassInfo(model=ALVConfiguration.class, superClass=ColumnCellEditor.class, 
	properties={
		@GciPropertyInfo(name="cellAction", type="ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name="checkedFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="explanation", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="readonly", type="ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name="readonlyFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="state", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.State"),
		@GciPropertyInfo(name="stateFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="text", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textDirection", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(name="textDirectionFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textFieldName", type="ddic:com.sap.dictionary.string")
	}
)
public interface ColumnTriStateCheckbox extends ColumnCellEditor
{
	// cellAction is a boolean without a FieldName partner, so, unlike readonly, it has only this
	// primitive getter and setter.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="cellAction")
	public boolean getCellAction();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="cellAction")
	public void setCellAction(boolean cellAction);
	
	// checkedFieldName is declared as a string property by itself, because this interface has no
	// checked property of its own.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="checkedFieldName")
	public java.lang.String getCheckedFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="checkedFieldName")
	public void setCheckedFieldName(java.lang.String checkedFieldName);
	
	// explanation is a plain string with no FieldName counterpart.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="explanation")
	public java.lang.String getExplanation();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="explanation")
	public void setExplanation(java.lang.String explanation);
	
	// readonly is a primitive boolean, so getReadonly cannot yield null, and readonlyFieldName
	// below is its string companion.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="readonly")
	public boolean getReadonly();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="readonly")
	public void setReadonly(boolean readonly);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="readonlyFieldName")
	public java.lang.String getReadonlyFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="readonlyFieldName")
	public void setReadonlyFieldName(java.lang.String readonlyFieldName);
	
	// getState returns WDState to match the State ddic type of the state entry, so the two must
	// change together.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="state")
	public WDState getState();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="state")
	public void setState(WDState state);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="stateFieldName")
	public java.lang.String getStateFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="stateFieldName")
	public void setStateFieldName(java.lang.String stateFieldName);

	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="text")
	public java.lang.String getText();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="text")
	public void setText(java.lang.String text);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirection")
	public WDTextDirection getTextDirection();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirection")
	public void setTextDirection(WDTextDirection textDirection);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textDirectionFieldName")
	public java.lang.String getTextDirectionFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textDirectionFieldName")
	public void setTextDirectionFieldName(java.lang.String textDirectionFieldName);

	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textFieldName")
	public java.lang.String getTextFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textFieldName")
	public void setTextFieldName(java.lang.String textFieldName);
}
