/*
 * Describes a file-download cell editor as a model class of ALVConfiguration extending
 * ColumnCellEditor, exposed only through annotated property accessors. The class annotation names
 * each property and its dictionary type, and every getter and setter binds to one of those names
 * via memberName, so both must be edited together. Every property except explanation has a String
 * FieldName partner naming a field for the same property. The properties cover an image (its
 * source, width and height, and whether it comes first), a text with direction and wrapping, a
 * link type, a target and an IWDResource.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

/**
 * Entries are alphabetical by name, which places textFieldName after textDirectionFieldName. Each
 * ddic type lines up with its accessor type: boolean with boolean, string with String, Resource
 * with IWDResource, TextDirection with WDTextDirection and LinkType with WDLinkType. A new
 * property needs an entry here and a PROPERTY_GET and PROPERTY_SET pair with a matching
 * memberName.
 */
@GciModelClassInfo(
	model	= ALVConfiguration.class,
	superClass	= ColumnCellEditor.class,
	properties	= {
		@GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageFirst", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "imageFirstFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageHeight", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageHeightFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageSource", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageSourceFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageWidth", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "imageWidthFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "resource", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource"),
		@GciPropertyInfo(name = "resourceFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "target", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "targetFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(name = "textDirectionFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "textFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "type", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.LinkType"),
		@GciPropertyInfo(name = "typeFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "wrapping", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "wrappingFieldName", type = "ddic:com.sap.dictionary.string")
	}
)
public interface ColumnFileDownload extends ColumnCellEditor
{
	/*
    The explanation of the cell editor 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation" )
	public String getExplanation();

	// Explanation is the only property of this interface without a FieldName partner, so it is set
	// as a fixed String only.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation" )
	public void setExplanation( String aExplanation );

	/*
    Display the image first (in front of the text). 
    True => the image is displayed 
    before the text
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirst" )
	public boolean getImageFirst();

	// Takes a primitive boolean, so unlike the String properties it cannot carry null.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirst" )
	public void setImageFirst( boolean aImageFirst );

	/*
    field name for property imageFirst 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirstFieldName" )
	public String getImageFirstFieldName();

	// Names a field for imageFirst as a String; the boolean itself is stored through
	// setImageFirst.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirstFieldName" )
	public void setImageFirstFieldName( String aImageFirstFieldName );

	/*
    The height of the image. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageHeight" )
	public String getImageHeight();

	// Image height is a String, matching its dictionary string type, not an int.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageHeight" )
	public void setImageHeight( String aImageHeight );

	/*
    field name for property imageHeight 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageHeightFieldName" )
	public String getImageHeightFieldName();

	// Field-name partner of imageHeight, formed by appending FieldName to the property name like
	// every pair here.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageHeightFieldName" )
	public void setImageHeightFieldName( String aImageHeightFieldName );

	/*
    The source of the image. This must be set, oterwise the image is not shown. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSource" )
	public String getImageSource();

	// Stored as a plain String; setImageSourceFieldName offers the same property through a field
	// instead.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSource" )
	public void setImageSource( String aImageSource );

	/*
    field name for property imageSource 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceFieldName" )
	public String getImageSourceFieldName();

	// Field-name partner of imageSource; it holds the name of a field, not the image source
	// itself.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceFieldName" )
	public void setImageSourceFieldName( String aImageSourceFieldName );

	/*
    The width of the image. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageWidth" )
	public String getImageWidth();

	// Image width is a String like imageHeight, so width and height share one representation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageWidth" )
	public void setImageWidth( String aImageWidth );

	/*
    field name for property imageWidth 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageWidthFieldName" )
	public String getImageWidthFieldName();

	// Field-name partner of imageWidth, completing the width and height pairs.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageWidthFieldName" )
	public void setImageWidthFieldName( String aImageWidthFieldName );

	/*
    The resource for the file download.  
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "resource" )
	public IWDResource getResource();

	// The only property typed IWDResource, matching the Resource dictionary type declared for it
	// in the class annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "resource" )
	public void setResource( IWDResource aResource );

	/*
    field name for property resource 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "resourceFieldName" )
	public String getResourceFieldName();

	// Field-name partner of resource; it is a String even though the resource value is an
	// IWDResource.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "resourceFieldName" )
	public void setResourceFieldName( String aResourceFieldName );

	/*
    The target frame. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "target" )
	public String getTarget();

	// Target is a plain String with no enumeration type, matching its dictionary string type.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "target" )
	public void setTarget( String aTarget );

	/*
    field name for property target 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "targetFieldName" )
	public String getTargetFieldName();

	// Field-name partner of target, stored as a String like every FieldName property.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "targetFieldName" )
	public void setTargetFieldName( String aTargetFieldName );

	/*
    The title text of the file download. Is used if no image source is set. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text" )
	public String getText();

	// Holds the fixed title text; textFieldName, declared further down, is its field-name partner.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text" )
	public void setText( String aText );

	/*
    The text direction of the value 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection" )
	public WDTextDirection getTextDirection();

	// Typed WDTextDirection, the same type ColumnDropDownByKey uses for its textDirection
	// property.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection" )
	public void setTextDirection( WDTextDirection aTextDirection );

	/*
    field name for property textDirection 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName" )
	public String getTextDirectionFieldName();

	// Field-name partner of textDirection; it comes before textFieldName because the members
	// follow the alphabetical order of the annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName" )
	public void setTextDirectionFieldName( String aTextDirectionFieldName );

	/*
    field name for property text 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName" )
	public String getTextFieldName();

	// Field-name partner of text, separated from it by the textDirection pair because of that
	// alphabetical ordering.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName" )
	public void setTextFieldName( String aTextFieldName );

	/*
    The type of file download.
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "type" )
	public WDLinkType getType();

	// Typed WDLinkType to match the LinkType dictionary type declared for this property.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "type" )
	public void setType( WDLinkType aType );

	/*
    field name for property type 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "typeFieldName" )
	public String getTypeFieldName();

	// Field-name partner of type, holding the name of a field as a String.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "typeFieldName" )
	public void setTypeFieldName( String aTypeFieldName );

	/*
    Wrapping of the text if it is longer then the available size.
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "wrapping" )
	public boolean getWrapping();

	// Primitive boolean, so wrapping is always on or off here and never null.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "wrapping" )
	public void setWrapping( boolean aWrapping );

	/*
    field name for property wrapping 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "wrappingFieldName" )
	public String getWrappingFieldName();

	// Final pair of the interface; its memberName must keep matching the wrappingFieldName entry
	// in the class annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "wrappingFieldName" )
	public void setWrappingFieldName( String aWrappingFieldName );

}
