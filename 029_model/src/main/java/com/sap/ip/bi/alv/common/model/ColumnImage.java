package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The ddic integer type of border maps to int, and every other property maps to String. Each value
 * has a FieldName companion. The menu is not in this list. It is a single child role handled by
 * the has, get, create and delete methods below, all joined by memberName "menu", so a cell has at
 * most one menu.
 */
@GciModelClassInfo(
	model	= ALVConfiguration.class,
	superClass	= ColumnCellEditor.class,
	properties	= {
		@GciPropertyInfo(name = "border", type = "ddic:com.sap.dictionary.integer"),
		@GciPropertyInfo(name = "borderFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "height", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "heightFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "source", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "sourceFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "widthFieldName", type = "ddic:com.sap.dictionary.string")
	}
)
public interface ColumnImage extends ColumnCellEditor
{
	/*
    The border width. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "border" )
	public int getBorder();

	// This is a primitive int, so the getter cannot report an unset border.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "border" )
	public void setBorder( int aBorder );

	/*
    field name for property border 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "borderFieldName" )
	public String getBorderFieldName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "borderFieldName" )
	public void setBorderFieldName( String aBorderFieldName );

	/*
    The height of the image. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "height" )
	public String getHeight();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "height" )
	public void setHeight( String aHeight );

	/*
    field name for property height 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "heightFieldName" )
	public String getHeightFieldName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "heightFieldName" )
	public void setHeightFieldName( String aHeightFieldName );

	/*
    The source. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "source" )
	public String getSource();

	// This is the image source, typed as a plain String, with no check of its form at this level.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "source" )
	public void setSource( String aSource );

	/*
    field name for property source 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "sourceFieldName" )
	public String getSourceFieldName();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "sourceFieldName" )
	public void setSourceFieldName( String aSourceFieldName );

	/*
    The width of the image. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width" )
	public String getWidth();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width" )
	public void setWidth( String aWidth );

	/*
    field name for property width 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "widthFieldName" )
	public String getWidthFieldName();

	// The menu role methods follow. createMenu variants differ only in whether a name, a custom
	// class, or both are given. deleteMenu reports through its boolean whether the removal
	// succeeded.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "widthFieldName" )
	public void setWidthFieldName( String aWidthFieldName );

	/*
	Menu available 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_HAS, memberName = "menu" )
	public boolean hasMenu();

	/*
	returns the menu child element 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_GET, memberName = "menu" )
	public Menu getMenu();

	/*
	Creates a new Menu instance with an automatically generated name 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE, memberName = "menu" )
	public Menu createMenu();

	/*
	Creates a new Menu instance with a name
	@param name element name
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "menu" )
	public Menu createMenu( String name );

	/*
	Creates a new Menu instance with custom Java class.
						Existing extended Java classes can be used for the element 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "menu" )
	public Menu createMenu( Class clazz );

	/*
	Creates a new Menu instance with a name and custom Java class.
						Existing extended Java classes can be used for the element
	@param name element name 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "menu" )
	public Menu createMenu( String name, Class clazz );

	/*
	Deletes the menu child element
	@return A boolean to indicate if the operation was successful 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_DELETE, memberName = "menu" )
	public boolean deleteMenu();

}
