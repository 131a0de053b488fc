/*
 * Declares the abstract base of the entries a GroupedColumn owns in its "Columns" role: column
 * name, position, visibility, fixed position and header settings. Every property is a simple value
 * with one getter and one setter. There are no role accessors, so an instance cannot reach its
 * owning GroupedColumn through this interface. Most header properties, and fixedPosition, come
 * with a companion string property whose name ends in ElementName or FieldName.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * isAbstract marks this class as not instantiated itself, so instances come from concrete model
 * classes. Each property carries a dictionary type that its Java accessors must agree with: ddic
 * integer pairs with int, Visibility with WDVisibility, and TableColumnFixedPosition with
 * WDTableColumnFixedPosition.
 */
@GciModelClassInfo(
		model            = ALVConfiguration.class
		,isAbstract       = true
		,properties       = {
				@GciPropertyInfo(name = "columnName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "fixedPosition", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnFixedPosition" ),
				@GciPropertyInfo(name = "fixedPositionFieldName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerImageFirst", type = "ddic:com.sap.dictionary.boolean" ),
				@GciPropertyInfo(name = "headerImageFirstElementName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerImageSource", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerImageSourceElementName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerText", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerTextElementName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerTextWrapping", type = "ddic:com.sap.dictionary.boolean" ),
				@GciPropertyInfo(name = "headerTooltip", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerTooltipElementName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "headerVisible", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility" ),
				@GciPropertyInfo(name = "headerVisibleElementName", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "position", type = "ddic:com.sap.dictionary.integer" ),
				@GciPropertyInfo(name = "visible", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility" )
		}
)
public interface AbstractGroupedColumn extends IWDRepositoryModelClass {

	// Each accessor is tied to its property through memberName, which must match a name in the
	// properties list exactly. Renaming a property means changing both places.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "columnName" )
	String getColumnName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "columnName" )
	void setColumnName( String value );

	// Returns the framework enumeration WDTableColumnFixedPosition, which matches the
	// TableColumnFixedPosition dictionary type declared for this property.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "fixedPosition" )
	WDTableColumnFixedPosition getFixedPosition();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "fixedPosition" )
	void setFixedPosition( WDTableColumnFixedPosition value );

	// This string sits alongside fixedPosition but is read and written separately, and nothing in
	// this interface keeps the two consistent.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "fixedPositionFieldName" )
	String getFixedPositionFieldName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "fixedPositionFieldName" )
	void setFixedPositionFieldName( String value );

	// headerImageFirst is a primitive boolean, so an unset value cannot be told apart from false
	// through this getter.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageFirst" )
	boolean getHeaderImageFirst();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageFirst" )
	void setHeaderImageFirst( boolean value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageFirstElementName" )
	String getHeaderImageFirstElementName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageFirstElementName" )
	void setHeaderImageFirstElementName( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageSource" )
	String getHeaderImageSource();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageSource" )
	void setHeaderImageSource( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageSourceElementName" )
	String getHeaderImageSourceElementName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageSourceElementName" )
	void setHeaderImageSourceElementName( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerText" )
	String getHeaderText();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerText" )
	void setHeaderText( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTextElementName" )
	String getHeaderTextElementName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTextElementName" )
	void setHeaderTextElementName( String value );

	// Unlike the other header properties, headerTextWrapping has no ElementName companion.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTextWrapping" )
	boolean getHeaderTextWrapping();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTextWrapping" )
	void setHeaderTextWrapping( boolean value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTooltip" )
	String getHeaderTooltip();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTooltip" )
	void setHeaderTooltip( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTooltipElementName" )
	String getHeaderTooltipElementName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTooltipElementName" )
	void setHeaderTooltipElementName( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerVisible" )
	WDVisibility getHeaderVisible();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerVisible" )
	void setHeaderVisible( WDVisibility value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerVisibleElementName" )
	String getHeaderVisibleElementName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerVisibleElementName" )
	void setHeaderVisibleElementName( String value );

	// position comes from a ddic integer property as a primitive int, so there is no null for an
	// unset position, and the interface itself sets no range on the value.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "position" )
	int getPosition();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "position" )
	void setPosition( int value );

	// visible is the column's own visibility, kept apart from headerVisible, and unlike
	// headerVisible it has no ElementName companion.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visible" )
	WDVisibility getVisible();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visible" )
	void setVisible( WDVisibility value );

}
