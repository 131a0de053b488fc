/*
 * Declares the model contract for a table column whose cells show an action link, registered with
 * the ALVConfiguration model through GCI annotations. The class-level annotation lists the
 * properties by name and dictionary type. Each getter and setter below is bound to one of those
 * names through its memberName string, so the binding goes through that string and not the Java
 * method name. Most value properties have a string partner whose name ends in FieldName, but
 * cellAction and openNewWindowHint have none. A menu role, reached through has, get, create and
 * delete methods, sits beside the properties and is not listed among them.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * superClass names ColumnCellEditor, the same type the interface extends, so the model metadata
 * and the Java hierarchy agree and must change together. The properties array holds eighteen
 * entries, each a name plus a ddic type string. Below, each entry has one PROPERTY_GET and one
 * PROPERTY_SET method, thirty-six accessors in all. Adding a property means adding its array entry
 * and both accessors with the same memberName.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = ColumnCellEditor.class,
	properties = {
		@GciPropertyInfo(
			name = "cellAction",
			type = "ddic:com.sap.dictionary.boolean"
		),
		@GciPropertyInfo(
			name = "imageFirst",
			type = "ddic:com.sap.dictionary.boolean"
		),
		@GciPropertyInfo(
			name = "imageFirstFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageHeight",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageHeightFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageSource",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageSourceFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageWidth",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageWidthFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "openNewWindowHint",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "text",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "textDirection",
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"
		),
		@GciPropertyInfo(
			name = "textDirectionFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "textFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "type",
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.LinkType"
		),
		@GciPropertyInfo(
			name = "typeFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "wrapping",
			type = "ddic:com.sap.dictionary.boolean"
		),
		@GciPropertyInfo(
			name = "wrappingFieldName",
			type = "ddic:com.sap.dictionary.string"
		)
	}
)
public interface ColumnLinkToAction extends ColumnCellEditor {

	// The getter returns a primitive boolean, so callers get true or false and never null.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "cellAction"
	)
	boolean getCellAction();


	// The memberName on a setter has to match its getter's memberName and the name in the
	// properties array exactly, because the string, not the method name, carries the binding.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "cellAction"
	)
	void setCellAction( boolean cellAction );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageFirst"
	)
	boolean getImageFirst();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageFirst"
	)
	void setImageFirst( boolean imageFirst );


	// imageFirstFieldName is a plain string that sits next to the boolean imageFirst. The two are
	// linked only by their names, and nothing in this interface requires one to be set when the
	// other is.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageFirstFieldName"
	)
	String getImageFirstFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageFirstFieldName"
	)
	void setImageFirstFieldName( String imageFirstFieldName );


	// The image size properties are typed as ddic strings rather than integers, so they travel as
	// Java String and this interface performs no numeric check on them.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageHeight"
	)
	String getImageHeight();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageHeight"
	)
	void setImageHeight( String imageHeight );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageHeightFieldName"
	)
	String getImageHeightFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageHeightFieldName"
	)
	void setImageHeightFieldName( String imageHeightFieldName );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageSource"
	)
	String getImageSource();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageSource"
	)
	void setImageSource( String imageSource );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageSourceFieldName"
	)
	String getImageSourceFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageSourceFieldName"
	)
	void setImageSourceFieldName( String imageSourceFieldName );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageWidth"
	)
	String getImageWidth();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageWidth"
	)
	void setImageWidth( String imageWidth );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "imageWidthFieldName"
	)
	String getImageWidthFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "imageWidthFieldName"
	)
	void setImageWidthFieldName( String imageWidthFieldName );


	// openNewWindowHint, like cellAction, has no FieldName partner, so it can only be set as a
	// value here.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "openNewWindowHint"
	)
	String getOpenNewWindowHint();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "openNewWindowHint"
	)
	void setOpenNewWindowHint( String openNewWindowHint );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "text"
	)
	String getText();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "text"
	)
	void setText( String text );


	// textDirection uses the TextDirection dictionary type, which the Java signature carries as
	// WDTextDirection. The ddic type in the annotation and the Java type here must be changed
	// together.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "textDirection"
	)
	WDTextDirection getTextDirection();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "textDirection"
	)
	void setTextDirection( WDTextDirection textDirection );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "textDirectionFieldName"
	)
	String getTextDirectionFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "textDirectionFieldName"
	)
	void setTextDirectionFieldName( String textDirectionFieldName );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "textFieldName"
	)
	String getTextFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "textFieldName"
	)
	void setTextFieldName( String textFieldName );


	// type follows the same pattern: the LinkType dictionary type in the annotation, WDLinkType in
	// the signature.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "type"
	)
	WDLinkType getType();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "type"
	)
	void setType( WDLinkType type );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "typeFieldName"
	)
	String getTypeFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "typeFieldName"
	)
	void setTypeFieldName( String typeFieldName );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "wrapping"
	)
	boolean getWrapping();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "wrapping"
	)
	void setWrapping( boolean wrapping );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "wrappingFieldName"
	)
	String getWrappingFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "wrappingFieldName"
	)
	void setWrappingFieldName( String wrappingFieldName );


	// The menu methods use ROLE_ kinds instead of PROPERTY_ kinds. That makes menu a child role of
	// this object rather than a value property, which is why it is not in the properties array.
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


	// The four createMenu overloads map to the four creation kinds: plain, with a name, with a
	// class, and with both. They share the memberName menu, so all of them target the same role.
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


	// deleteMenu returns a boolean, like hasMenu. What it returns when no menu exists is up to the
	// implementation.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_DELETE,
		memberName = "menu"
	)
	boolean deleteMenu();

}
