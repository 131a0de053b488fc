/*
 * Declares the toggle-button cell editor settings of a column in the ALVConfiguration model as an
 * annotated interface that extends ColumnCellEditor. The class annotation lists sixteen string,
 * boolean and enum properties, and each one has exactly one PROPERTY_GET and one PROPERTY_SET
 * method whose memberName repeats the listed name. Every property belongs to a pair of a setting
 * and a string property ending in FieldName. The pairs are for checked, checkedImageSource,
 * design, imageFirst, imageSource, text, textDirection and width. Unlike ColumnText, no menu role
 * is declared.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The design entry here uses the ToggleButtonDesign ddic type, not the TextViewDesign used by
 * ColumnText. As a result, the getDesign methods of the two interfaces return different enum types
 * even though both extend ColumnCellEditor.
 */
@GciModelClassInfo(model=ALVConfiguration.class, superClass=ColumnCellEditor.class,
	properties={
		@GciPropertyInfo(name="checked", type="ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name="checkedFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="checkedImageSource", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="checkedImageSourceFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="design", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.ToggleButtonDesign"),
		@GciPropertyInfo(name="designFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="imageFirst", type="ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name="imageFirstFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="imageSource", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="imageSourceFieldName", type="ddic:com.sap.dictionary.string"),		
		@GciPropertyInfo(name="text", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textDirection", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(name="textDirectionFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="textFieldName", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="width", type="ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name="widthFieldName", type="ddic:com.sap.dictionary.string")
	}
)
public interface ColumnToggleButton extends ColumnCellEditor
{
	
	// checked is a primitive boolean, so getChecked yields only true or false, and its ddic type
	// com.sap.dictionary.boolean must stay aligned with that.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="checked")
	public boolean getChecked();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="checked")
	public void setChecked(boolean checked);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="checkedFieldName")
	public java.lang.String getCheckedFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="checkedFieldName")
	public void setCheckedFieldName(java.lang.String checkedFieldName);

	// checkedImageSource and imageSource are separate string properties, each with its own
	// FieldName partner, so the two image sources are set and read independently of each other.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="checkedImageSource")
	public java.lang.String getCheckedImageSource();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="checkedImageSource")
	public void setCheckedImageSource(java.lang.String checkedImageSource);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="checkedImageSourceFieldName")
	public java.lang.String getCheckedImageSourceFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="checkedImageSourceFieldName")
	public void setCheckedImageSourceFieldName(java.lang.String checkedImageSourceFieldName);

	// getDesign returns WDToggleButtonDesign to match the ddic type of the design entry, so a
	// change to one needs the same change to the other.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="design")
	public WDToggleButtonDesign getDesign();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="design")
	public void setDesign(WDToggleButtonDesign design);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="designFieldName")
	public java.lang.String getDesignFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="designFieldName")
	public void setDesignFieldName(java.lang.String designFieldName);
	
	// imageFirst is boolean both in its annotation entry and in these primitive signatures, just
	// as checked is.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageFirst")
	public boolean getImageFirst();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageFirst")
	public void setImageFirst(boolean imageFirst);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageFirstFieldName")
	public java.lang.String getImageFirstFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageFirstFieldName")
	public void setImageFirstFieldName(java.lang.String imageFirstFieldName);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageSource")
	public java.lang.String getImageSource();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageSource")
	public void setImageSource(java.lang.String imageSource);
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="imageSourceFieldName")
	public java.lang.String getImageSourceFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="imageSourceFieldName")
	public void setImageSourceFieldName(java.lang.String imageSourceFieldName);

	// text and textDirection repeat the ColumnText properties of the same names with the same
	// types, String and WDTextDirection, each paired with its FieldName string.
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
	
	// width is typed as a string rather than a number, both in its ddic entry and in the getter
	// and setter. Callers pass and receive it as text, with no numeric checking at this level.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="width")
	public java.lang.String getWidth();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="width")
	public void setWidth(java.lang.String width);
	
	// widthFieldName is the last pair, and with it each of the sixteen properties in the
	// annotation has a matching annotated getter and setter.
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="widthFieldName")
	public java.lang.String getWidthFieldName();
	
	@GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="widthFieldName")
	public void setWidthFieldName(java.lang.String widthFieldName);	
	
}
