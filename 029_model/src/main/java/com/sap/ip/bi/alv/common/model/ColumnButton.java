/*
 * Describes a concrete button column editor in the ALVConfiguration model, adding to the image and
 * text-direction properties it inherits from ColumnAbstractCaption. It adds eight properties: a
 * cellAction flag, a button design, a new-window hint, a caption text and a width. Of these,
 * design, text and width each have a companion String property ending in FieldName, while
 * cellAction and openNewWindowHint stand alone. Every accessor names its property through
 * memberName, which must match a name listed in the class annotation.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Unlike its parent, this annotation leaves out isAbstract, so the button counts as a concrete
 * model class.
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = ColumnAbstractCaption.class, properties = {@GciPropertyInfo(name = "cellAction", type = "ddic:com.sap.dictionary.boolean"), @GciPropertyInfo(name = "design", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.ButtonDesign"), @GciPropertyInfo(name = "designFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "openNewWindowHint", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "textFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "widthFieldName", type = "ddic:com.sap.dictionary.string")})
public abstract interface ColumnButton extends ColumnAbstractCaption {
	
	// cellAction is a primitive boolean with no FieldName companion, so it can only be set as a
	// fixed value on the column.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellAction")
	public abstract boolean getCellAction();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellAction")
	public abstract void setCellAction(boolean cellAction);
	
	// design is typed WDButtonDesign in Java and ButtonDesign in the annotation; the two must stay
	// in step for the property to line up.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "design")
	public abstract WDButtonDesign getDesign();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "design")
	public abstract void setDesign(WDButtonDesign design);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "designFieldName")
	public abstract String getDesignFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "designFieldName")
	public abstract void setDesignFieldName(String designFieldName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "openNewWindowHint")
	public abstract String getOpenNewWindowHint();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "openNewWindowHint")
	public abstract void setOpenNewWindowHint(String openNewWindowHint);
	
	// text and textFieldName are declared here rather than inherited, because
	// ColumnAbstractCaption does not carry them; ColumnCaption declares the same pair separately.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	public abstract String getText();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	public abstract void setText(String text);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName")
	public abstract String getTextFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName")
	public abstract void setTextFieldName(String textFieldName);
	
	// width is kept as a String in both the Java signature and the dictionary type, so this
	// declaration applies no numeric check.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
	public abstract String getWidth();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
	public abstract void setWidth(String width);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "widthFieldName")
	public abstract String getWidthFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "widthFieldName")
	public abstract void setWidthFieldName(String widthFieldName);
}
