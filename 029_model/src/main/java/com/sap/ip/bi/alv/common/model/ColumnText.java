/*
 * Declares the settings of a text-view cell editor for a column in the ALVConfiguration model as
 * an annotated interface that extends ColumnCellEditor. Each setting is an entry in the
 * class-level properties list plus a getter and a setter whose GciMethodInfo memberName repeats
 * that entry's name, so the list and the method pairs must stay in step. Each of design, hAlign,
 * layout, semanticColor, text, textDirection and wrapping has a companion string property ending
 * in FieldName, and refTextFieldName stands alone. A menu role is declared as well, with has, get,
 * create and delete operations.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The fifteen entries here are the metadata behind every PROPERTY_GET and PROPERTY_SET below. Each
 * ddic type lines up with the Java type of its accessors, for example TextViewDesign with
 * WDTextViewDesign and com.sap.dictionary.boolean with boolean. Adding a property therefore takes
 * an entry here plus both annotated methods.
 */
@GciModelClassInfo(model=ALVConfiguration.class, superClass=ColumnCellEditor.class, 
	properties={
		@GciPropertyInfo(name="design", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewDesign"),
		@GciPropertyInfo(name="designFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="hAlign", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.InputFieldAlignment"),
		@GciPropertyInfo(name="hAlignFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="layout", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewLayout"),
		@GciPropertyInfo(name="layoutFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="refTextFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="semanticColor", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor"),
		@GciPropertyInfo(name="semanticColorFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="text", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textDirection", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(name="textDirectionFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="wrapping", type="ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name="wrappingFieldName", type="ddic:com.sap.dictionary.string")
	}
)
public interface ColumnText extends ColumnCellEditor
{
	// The getter and setter for design share memberName "design". Changing their Java type from
	// WDTextViewDesign means changing the ddic type of the design entry above to match.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="design")
	public WDTextViewDesign getDesign();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="design")
	public void setDesign(WDTextViewDesign design);
	
	// designFieldName is a string property in its own right, with its own memberName and its own
	// entry in the list. The same pattern of a typed value followed by a FieldName string repeats
	// for the other six settings.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="designFieldName")
	public java.lang.String getDesignFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="designFieldName")
	public void setDesignFieldName(java.lang.String designFieldName);

	// The method names spell the property as HAlign, while memberName keeps the exact lower-case
	// "hAlign" from the properties list. When renaming, keep the memberName string equal to the
	// list entry rather than to the method name.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="hAlign")
	public WDInputFieldAlignment getHAlign();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="hAlign")
	public void setHAlign(WDInputFieldAlignment hAlign);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="hAlignFieldName")
	public java.lang.String getHAlignFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="hAlignFieldName")
	public void setHAlignFieldName(java.lang.String hAlignFieldName);

	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="layout")
	public WDTextViewLayout getLayout();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="layout")
	public void setLayout(WDTextViewLayout layout);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="layoutFieldName")
	public java.lang.String getLayoutFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="layoutFieldName")
	public void setLayoutFieldName(java.lang.String layoutFieldName);

	// refTextFieldName is the only FieldName property in this interface with no typed partner of
	// the same stem, and it is read and written purely as a string.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="refTextFieldName")
	public java.lang.String getRefTextFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="refTextFieldName")
	public void setRefTextFieldName(java.lang.String refTextFieldName);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="semanticColor")
	public WDTextViewSemanticColor getSemanticColor();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="semanticColor")
	public void setSemanticColor(WDTextViewSemanticColor semanticColor);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="semanticColorFieldName")
	public java.lang.String getSemanticColorFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="semanticColorFieldName")
	public void setSemanticColorFieldName(java.lang.String semanticColorFieldName);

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

	// wrapping is the only boolean setting of this editor and uses a primitive getter and setter,
	// so getWrapping cannot return null.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="wrapping")
	public boolean getWrapping();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="wrapping")
	public void setWrapping(boolean wrapping);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="wrappingFieldName")
	public java.lang.String getWrappingFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="wrappingFieldName")
	public void setWrappingFieldName(java.lang.String wrappingFieldName);
	
	// Column Menu
	@GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS, memberName="menu")
	public boolean hasMenu();
	
	// The menu methods use ROLE_ method types with memberName "menu", which has no entry in the
	// properties list, and they return or manage a Menu object instead of a scalar value. Of the
	// three column editors shown, only this one declares such a role.
	@GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET, memberName="menu")
	public Menu getMenu();
	
	// Four createMenu overloads map to the four ROLE_CREATE variants: no arguments, a name, an
	// implementation class, or both. Each overload returns the Menu.
	@GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE, memberName="menu")
	public Menu createMenu();
	
	@GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName="menu")
	public Menu createMenu(java.lang.String name);
    
    @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName="menu")
    public Menu createMenu(java.lang.Class roleImplementationClassToImplement);
    
    @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName="menu")
    public Menu createMenu(java.lang.String name, java.lang.Class roleImplementationClassToImplement);
    
	// deleteMenu is tagged ROLE_DELETE and reports its outcome as a boolean, in the same way that
	// hasMenu answers for ROLE_HAS.
	@GciMethodInfo(type=GciMethodTypeEnum.ROLE_DELETE, memberName="menu")
	public boolean deleteMenu();
}
