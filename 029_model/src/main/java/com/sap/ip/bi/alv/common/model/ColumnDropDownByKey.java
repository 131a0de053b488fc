/*
 * Describes a drop-down-by-key cell editor as a model class of ALVConfiguration that extends
 * ColumnCellEditor. It consists only of annotated property accessors and has no behaviour of its
 * own. The class annotation lists each property with its dictionary type, and every getter and
 * setter is tied to one of those names through memberName, so the list and the methods have to
 * change together. Most settings come in pairs: a fixed value, and a String field name for the
 * same property. cellAction, explanation and suggestValues have only the value, and
 * selectedKeyFieldName has only the field name.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Properties appear in alphabetical order, and each ddic type lines up with the Java type of its
 * accessors: dictionary boolean with boolean, string with String, State with WDState and
 * TextDirection with WDTextDirection. Adding a property means an entry here plus a PROPERTY_GET
 * and a PROPERTY_SET method that carry the same memberName.
 */
@GciModelClassInfo(
	model	= ALVConfiguration.class,
	superClass	= ColumnCellEditor.class,
	properties	= {
		@GciPropertyInfo(name = "cellAction", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "displayAsText", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "displayAsTextFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "readonly", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "readonlyFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "selectedKeyFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "state", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.State"),
		@GciPropertyInfo(name = "stateFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "suggestValues", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(name = "textDirectionFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "widthFieldName", type = "ddic:com.sap.dictionary.string")
	}
)
public interface ColumnDropDownByKey extends ColumnCellEditor
{
	/*
    Sends a cellAction event 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellAction" )
	public boolean getCellAction();

	// Takes a primitive boolean, so unlike the String properties this value can never be null, and
	// it has no FieldName partner.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellAction" )
	public void setCellAction( boolean aCellAction );

	/*
    Display the key as text in the drop-down by key. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayAsText" )
	public boolean getDisplayAsText();

	// Stores the fixed flag only; the field-name variant is a separate property with its own
	// accessors below.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayAsText" )
	public void setDisplayAsText( boolean aDisplayAsText );

	/*
    field name for property displayAsText 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "displayAsTextFieldName" )
	public String getDisplayAsTextFieldName();

	// Takes the name of a field as a String, not the flag itself; its memberName differs from
	// displayAsText only by the FieldName suffix.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "displayAsTextFieldName" )
	public void setDisplayAsTextFieldName( String aDisplayAsTextFieldName );

	/*
    The explanation of the cell editor 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation" )
	public String getExplanation();

	// Explanation has no FieldName partner in this interface, so it can only be given as a fixed
	// String.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation" )
	public void setExplanation( String aExplanation );

	/*
    Defines whether the cell shall be readonly 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonly" )
	public boolean getReadonly();

	// Primitive boolean, so the read-only setting is always either true or false here;
	// readonlyFieldName below covers the same property by field.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonly" )
	public void setReadonly( boolean aReadonly );

	/*
    field name for property readonly 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "readonlyFieldName" )
	public String getReadonlyFieldName();

	// Follows the same pattern as displayAsTextFieldName: a String naming a field for readonly.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "readonlyFieldName" )
	public void setReadonlyFieldName( String aReadonlyFieldName );

	/*
    Field in the table model to store the key that has been selected presently 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectedKeyFieldName" )
	public String getSelectedKeyFieldName();

	// selectedKeyFieldName is the one property here that has a field name but no fixed-value
	// partner, so the selected key is reached only through a field.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectedKeyFieldName" )
	public void setSelectedKeyFieldName( String aSelectedKeyFieldName );

	/*
    The state of the cell editor 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "state" )
	public WDState getState();

	// Typed as WDState to match the State dictionary type declared for this property in the class
	// annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "state" )
	public void setState( WDState aState );

	/*
    field name for property state 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "stateFieldName" )
	public String getStateFieldName();

	// Field-name partner of state; it is a String, whereas the state value itself is a WDState.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "stateFieldName" )
	public void setStateFieldName( String aStateFieldName );

	/*
    Allow suggestion of values. 
    This enables auto completion into the text field. 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "suggestValues" )
	public boolean getSuggestValues();

	// Primitive boolean with no FieldName partner, like cellAction.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "suggestValues" )
	public void setSuggestValues( boolean aSuggestValues );

	/*
    The text direction of the value 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection" )
	public WDTextDirection getTextDirection();

	// Typed as WDTextDirection to match the TextDirection dictionary type declared in the class
	// annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection" )
	public void setTextDirection( WDTextDirection aTextDirection );

	/*
    field name for property textDirection 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName" )
	public String getTextDirectionFieldName();

	// Field-name partner of textDirection, following the same suffix convention as the other
	// pairs.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName" )
	public void setTextDirectionFieldName( String aTextDirectionFieldName );

	/*
    The width of the drop-down by key element 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width" )
	public String getWidth();

	// Width is a String rather than a number, matching the dictionary string type in the
	// annotation, so the value carries no numeric type here.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width" )
	public void setWidth( String aWidth );

	/*
    field name for property width 
   */
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "widthFieldName" )
	public String getWidthFieldName();

	// Last entry of the property list; its memberName must stay identical to the widthFieldName
	// entry in the class annotation.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "widthFieldName" )
	public void setWidthFieldName( String aWidthFieldName );

}
