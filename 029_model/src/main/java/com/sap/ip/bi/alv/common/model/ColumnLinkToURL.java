/*
 * Declares the model contract for a table column whose cells show a link to a URL, registered with
 * the ALVConfiguration model through GCI annotations. Unlike the action-link and progress columns,
 * it extends ColumnAbstractCaption. The class-level annotation names sixteen properties: eight
 * value properties, each paired with a string property ending in FieldName. Each getter and setter
 * binds to one of these through its memberName string. A menu role is exposed through has, get,
 * create and delete methods outside the properties list.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * superClass names ColumnAbstractCaption, matching the extends clause, so moving the interface
 * under another parent means changing both places.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = ColumnAbstractCaption.class,
	properties = {
		@GciPropertyInfo(
			name = "failOnBrokenURL",
			type = "ddic:com.sap.dictionary.boolean"
		),
		@GciPropertyInfo(
			name = "failOnBrokenURLFieldName",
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
			name = "imageWidth",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "imageWidthFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "reference",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "referenceFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "target",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "targetFieldName",
			type = "ddic:com.sap.dictionary.string"
		),
		@GciPropertyInfo(
			name = "text",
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
public interface ColumnLinkToURL extends ColumnAbstractCaption {

	// failOnBrokenURL is a primitive boolean, so its getter yields true or false and never null.
	// Its string FieldName partner is declared just after it.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "failOnBrokenURL"
	)
	boolean getFailOnBrokenURL();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "failOnBrokenURL"
	)
	void setFailOnBrokenURL( boolean failOnBrokenURL );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "failOnBrokenURLFieldName"
	)
	String getFailOnBrokenURLFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "failOnBrokenURLFieldName"
	)
	void setFailOnBrokenURLFieldName( String failOnBrokenURLFieldName );


	// imageHeight and imageWidth are ddic strings here, as in the action-link column, so size
	// values are carried as text and this interface checks nothing numeric.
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


	// reference is a plain ddic string, and this interface does no format check on the value it
	// accepts.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "reference"
	)
	String getReference();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "reference"
	)
	void setReference( String reference );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "referenceFieldName"
	)
	String getReferenceFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "referenceFieldName"
	)
	void setReferenceFieldName( String referenceFieldName );


	// target is also a plain string. It is paired with targetFieldName in the same way the other
	// value properties are paired.
	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "target"
	)
	String getTarget();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "target"
	)
	void setTarget( String target );


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_GET,
		memberName = "targetFieldName"
	)
	String getTargetFieldName();


	@GciMethodInfo(
		type = GciMethodTypeEnum.PROPERTY_SET,
		memberName = "targetFieldName"
	)
	void setTargetFieldName( String targetFieldName );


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


	// type uses the LinkType dictionary type, carried in Java as WDLinkType. The annotation's type
	// string and this signature must stay in step.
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


	// wrapping is the second of the two boolean value properties in this interface, next to
	// failOnBrokenURL.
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


	// menu is bound with ROLE_ kinds rather than PROPERTY_ kinds. That makes it a child role, not
	// a value, which is why it is not in the properties array.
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


	// The Class parameter is a raw type, so any class object can be passed here. Whether it fits a
	// menu is left to the implementation.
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


	// deleteMenu reports its outcome as a boolean, mirroring hasMenu.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_DELETE,
		memberName = "menu"
	)
	boolean deleteMenu();

}
