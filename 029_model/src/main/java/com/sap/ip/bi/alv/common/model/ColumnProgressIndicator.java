/*
 * Declares the model contract for a table column whose cells show a progress indicator, registered
 * with the ALVConfiguration model through GCI annotations and extending ColumnCellEditor. Five
 * value properties each have a string partner ending in FieldName: bar color, display value,
 * percent value, show value and width. Each accessor binds to its property by its memberName
 * string. A menu role with has, get, create and delete methods completes the interface.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * percentValue is the only ddic integer among the ten properties, which is why its accessors use
 * int. The others are strings, one boolean, and the ProgressIndicatorBarColor enumeration, carried
 * in Java as WDProgressIndicatorBarColor.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = ColumnCellEditor.class,
	properties = {
		@GciPropertyInfo(
			name = "barColor",
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.ProgressIndicatorBarColor"
		),
		@GciPropertyInfo(
			name = "barColorFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "displayValue",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "displayValueFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "percentValue",
			type = "ddic:com.sap.dictionary.integer"
		),
		@GciPropertyInfo(
			name = "percentValueFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "showValue",
			type = "ddic:com.sap.dictionary.boolean"
		),
		@GciPropertyInfo(
			name = "showValueFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "width",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "widthFieldName",
			type = "ddic:com.sap.dictionary.string"
		)
	}
)
public interface ColumnProgressIndicator extends ColumnCellEditor {

	// The barColor type here and the ddic type in the annotation have to be changed together.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "barColor"
	)
	WDProgressIndicatorBarColor getBarColor();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "barColor"
	)
	void setBarColor( WDProgressIndicatorBarColor barColor );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "barColorFieldName"
	)
	String getBarColorFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "barColorFieldName"
	)
	void setBarColorFieldName( String barColorFieldName );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "displayValue"
	)
	String getDisplayValue();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "displayValue"
	)
	void setDisplayValue( String displayValue );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "displayValueFieldName"
	)
	String getDisplayValueFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "displayValueFieldName"
	)
	void setDisplayValueFieldName( String displayValueFieldName );


	// percentValue is a primitive int, so it is never null. This interface sets no range on it, so
	// any bounds are left to the implementation.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "percentValue"
	)
	int getPercentValue();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "percentValue"
	)
	void setPercentValue( int percentValue );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "percentValueFieldName"
	)
	String getPercentValueFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "percentValueFieldName"
	)
	void setPercentValueFieldName( String percentValueFieldName );


	// showValue is a primitive boolean, so callers get true or false and never null.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "showValue"
	)
	boolean getShowValue();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "showValue"
	)
	void setShowValue( boolean showValue );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "showValueFieldName"
	)
	String getShowValueFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "showValueFieldName"
	)
	void setShowValueFieldName( String showValueFieldName );


	// width is typed as a ddic string, not a number, so no numeric check happens here.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "width"
	)
	String getWidth();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "width"
	)
	void setWidth( String width );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "widthFieldName"
	)
	String getWidthFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "widthFieldName"
	)
	void setWidthFieldName( String widthFieldName );


	// menu is bound with ROLE_ kinds, making it a child role rather than a value. That is why it
	// is absent from the properties array.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_HAS,
		memberName = "menu"
	)
	boolean hasMenu();


	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_GET,
		memberName = "menu"
	)
	Menu getMenu();


	// The four createMenu overloads map to plain, named, class-based, and named-plus-class
	// creation. All of them share the memberName menu.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE,
		memberName = "menu"
	)
	Menu createMenu();


	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME,
		memberName = "menu"
	)
	Menu createMenu( String name );


	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS,
		memberName = "menu"
	)
	Menu createMenu( Class clazz );


	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS,
		memberName = "menu"
	)
	Menu createMenu( String name, Class clazz );


	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_DELETE,
		memberName = "menu"
	)
	boolean deleteMenu();

}
