/*
 * Builds ALV column definitions inside an ALVSettings object. The two createColumn variants read
 * dictionary type metadata, choose a text, checkbox or input cell editor from the type's Java
 * class, and then set the header text and tooltip on the column found under the field name. The
 * per-editor helpers look a column up by name, create it under a given grouped column when it is
 * absent, and pass it to the matching ColumnUtils method with a position taken from that grouped
 * column's column count. createGroupedColumn does the same one level up and applies a fixed set of
 * header and visibility defaults.
 */
package com.sap.ip.bi.alv.common;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ColumnUtilsInternal
{
  /**
   * Builds a column from a dictionary field, using the field name both as column name and as field
   * name. The header label is the simple type's column label or, when that is empty, the field
   * name. The quick info becomes the header tooltip only when it is not empty. A non-simple type
   * supplies neither, so its label is always the field name.
   */
  public static final ColumnCellEditor createColumn(ALVSettings settings, IField field)
  {
    ColumnCellEditor col = null;
    IDataType dataType = null;
    
    String quickInfo = null;
    String columnLabel = null;
    
    // DdException is checked, so it is rethrown wrapped in an unchecked RuntimeException; nothing
    // has been added to settings at that point.
    try
    {
      dataType = field.getDataType();
    }
    catch (DdException ex)
    {
      throw new RuntimeException(ex);
    }
    
    String fieldName = field.getName();
    
    if(dataType.isSimpleType()){
      ISimpleType simpleType = (ISimpleType) dataType;
      columnLabel = simpleType.getColumnLabel();
      quickInfo = simpleType.getQuickInfo();
    }
    
    if(StringUtils.isEmpty(columnLabel)){
      //fallback to default name
      columnLabel = field.getName();
    }
    
    // The Java class associated with the dictionary type alone decides which cell editor is
    // created below.
    Class<?> typeClass = dataType.getAssociatedClass();
    
    //create column with corresponding cell editor 
    if (CctBinaryObject.class.isAssignableFrom(typeClass)){
      col = (ColumnCellEditor) ColumnUtils.createColumnText(settings, fieldName, fieldName, columnLabel);
    } else if (boolean.class == typeClass) {
      col = (ColumnCellEditor) ColumnUtils.createColumnCheckbox(settings, fieldName, fieldName, columnLabel);
    } else {
    	//any other type gets an input field as cell editor
      col = (ColumnCellEditor) ColumnUtils.createColumnInput(settings, fieldName, fieldName, columnLabel);
    }
    
    // The header settings go on the column entry stored in settings, found by field name, rather
    // than on the cell editor object returned.
    AbstractGroupedColumn groupedColumn = settings.findInColumns(fieldName);
    
    groupedColumn.setHeaderText(columnLabel);
    
    if(!StringUtils.isEmpty(quickInfo)){
      groupedColumn.setHeaderTooltip(quickInfo);
    }
    
    // The editor is enabled whichever branch chose it, including binary fields shown as text.
    col.setEnabled(true);
    
    return col;

  }

  
  /**
   * Same as the three-argument form with a null path.
   */
  public static final ColumnCellEditor createColumn(ALVSettings settings, IWDAttributeInfo attrInfo){
    return createColumn(settings, attrInfo, null);
  }
  
  /**
   * Variant for context attributes, where a non-empty path qualifies the field name. For path
   * Order and attribute Id, the field name and the fallback label become Order.Id, while the
   * unprefixed Id is passed as the first name argument to the ColumnUtils factory.
   */
  public static final ColumnCellEditor createColumn(ALVSettings settings, IWDAttributeInfo attrInfo, String path)
  {
    ColumnCellEditor col = null;
    IDataType dataType = null;
    
    String quickInfo = null;
    String columnLabel = null;
    
    // Unlike the IField variant, this call declares no checked exception, so no wrapping is
    // needed.
    dataType = attrInfo.getDataType();
    String fieldName = attrInfo.getName();
    
    if(!StringUtils.isEmpty(path)){
      fieldName = path + "." + fieldName;
    }
    
    if(dataType.isSimpleType()){
      ISimpleType simpleType = (ISimpleType) dataType;
      columnLabel = simpleType.getColumnLabel();
      quickInfo = simpleType.getQuickInfo();
    }
    
    if(StringUtils.isEmpty(columnLabel)){
      //fallback to default name
      columnLabel = fieldName;
    }
    
    Class<?> typeClass = dataType.getAssociatedClass();
    
    //create column with corresponding cell editor 
    if (CctBinaryObject.class.isAssignableFrom(typeClass)){
      col = (ColumnCellEditor) ColumnUtils.createColumnText(settings, attrInfo.getName(), fieldName, columnLabel);
    } else if (boolean.class == typeClass) {
      col = (ColumnCellEditor) ColumnUtils.createColumnCheckbox(settings, attrInfo.getName(), fieldName, columnLabel);
    } else {
    	//any other type gets an input field as cell editor
      col = (ColumnCellEditor) ColumnUtils.createColumnInput(settings, attrInfo.getName(), fieldName, columnLabel);
    }
    
    // The header settings go to the column found under the prefixed field name.
    AbstractGroupedColumn groupedColumn = settings.findInColumns(fieldName);
    
    groupedColumn.setHeaderText(columnLabel);
    
    if(!StringUtils.isEmpty(quickInfo)){
      groupedColumn.setHeaderTooltip(quickInfo);
    }
    
    col.setEnabled(true);
    
    return col;

  }

  
  
  /**
   * Returns a button column for iColumnName. A column that ColumnUtils.getColumn finds in
   * iALVSettings is reused as found. Only when that lookup returns null is a new Column created
   * inside iGroupedColumn.
   */
  public static ColumnButton createColumnButton (
  		ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iTextFieldName, 
    	String iHeaderText)
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    // The count is read after the optional creation step. If createInColumns adds the new column
    // to this grouped column, two existing columns plus the new one give position 3. A reused
    // column still gets iGroupedColumn's current count as its position.
    int position = iGroupedColumn.countOfColumns();

    // If the name resolves to an entry that is not a Column, nothing is configured and null is
    // returned, so callers must check for null.
    if (column instanceof Column)
      return ColumnUtils.createColumnButton
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iHeaderText, position);
    else return null;
  }

  /**
   * Caption counterpart with the same lookup, create, position and type-check steps; the text
   * field name is forwarded unchanged.
   */
  public static ColumnCaption createColumnCaption (
      ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
      String iColumnName, 
      String iTextFieldName, 
      String iHeaderText)
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnCaption
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Checkbox counterpart; iCheckedFieldName fills the field-name slot of the ColumnUtils call, and
   * a non-Column entry under this name yields null.
   */
  public static ColumnCheckbox createColumnCheckbox (
      ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iCheckedFieldName, 
    	String iHeaderText)
  {
    AbstractGroupedColumn groupedColumn = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(groupedColumn == null)
      groupedColumn = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int pos = iGroupedColumn.countOfColumns();

    if (groupedColumn instanceof Column)
      return ColumnUtils.createColumnCheckbox
      (iALVSettings, (Column) groupedColumn, iColumnName, iCheckedFieldName, iHeaderText, pos);
    else return null;
  }

  /**
   * Drop-down-by-key counterpart; the selected-key field name is handed on unchanged together with
   * the computed position.
   */
  public static ColumnDropDownByKey createColumnDropDownByKey (ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iSelectedKeyFieldName, 
    	String iHeaderText)
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnDropDownByKey
      (iALVSettings, (Column) column, iColumnName, iSelectedKeyFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Takes two field names, text and reference, and forwards both to ColumnUtils ahead of the
   * header text and position.
   */
  public static ColumnFileDownload createColumnFileDownload (ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn,
    	String iColumnName, 
    	String iTextFieldName, 
    	String iReferenceFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnFileDownload
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iReferenceFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Image counterpart; only the source field name is forwarded besides the header text and
   * position.
   */
  public static ColumnImage createColumnImage (ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iSourceFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnImage
      (iALVSettings, (Column) column, iColumnName, iSourceFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Input-field counterpart, the editor kind createColumn falls back to, but placed here in an
   * explicitly given grouped column.
   */
  public static ColumnInput createColumnInput (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iValueFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn groupedColumn = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(groupedColumn == null)
      groupedColumn = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int pos = iGroupedColumn.countOfColumns();

    if (groupedColumn instanceof Column)
      return ColumnUtils.createColumnInput
      (iALVSettings, (Column) groupedColumn, iColumnName, iValueFieldName, iHeaderText, pos);
    else return null;
  }
  
  /**
   * Link-to-action counterpart; as in the others, a reused column keeps whatever grouped column it
   * already belongs to.
   */
  public static ColumnLinkToAction createColumnLinkToAction (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn,
    	String iColumnName, 
    	String iTextFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnLinkToAction
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Link-to-URL counterpart taking both a text field and a reference field name, forwarded in that
   * order.
   */
  public static ColumnLinkToURL createColumnLinkToURL (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn,
    	String iColumnName, 
    	String iTextFieldName,
    	String iReferenceFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnLinkToURL
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iReferenceFieldName, iHeaderText, position);
    else return null;
  }

  /**
   * Progress-indicator counterpart; the percent value field name is forwarded unchanged.
   */
  public static ColumnProgressIndicator createColumnProgressIndicator (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn,
    	String iColumnName, 
    	String iPercentValueFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnProgressIndicator
      (iALVSettings, (Column) column, iColumnName, iPercentValueFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Text counterpart; returns null when the name belongs to an entry that is not a Column.
   */
  public static ColumnText createColumnText (
  		ALVSettings iALVSettings, 
  		GroupedColumn iGroupedColumn,
  		String iColumnName,
  		String iTextFieldName,
  		String iHeaderText)
  {
    AbstractGroupedColumn groupedColumn = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(groupedColumn == null)
      groupedColumn = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int pos = iGroupedColumn.countOfColumns();

    if (groupedColumn instanceof Column)
      return ColumnUtils.createColumnText
      (iALVSettings, (Column) groupedColumn, iColumnName, iTextFieldName, iHeaderText, pos);
    else return null;
  }
  
  /**
   * Toggle-button counterpart, with the same null result for a non-Column entry under the name.
   */
  public static ColumnToggleButton createColumnToggleButton (
  		ALVSettings iALVSettings,
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iTextFieldName, 
    	String iHeaderText)
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnToggleButton
      (iALVSettings, (Column) column, iColumnName, iTextFieldName, iHeaderText, position);
    else
      return null;
  }
  
  /**
   * Tri-state checkbox counterpart; iCheckedFieldName is forwarded as the field name.
   */
  public static ColumnTriStateCheckbox createColumnTriStateCheckbox (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iCheckedFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);

    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnTriStateCheckbox
      (iALVSettings, (Column) column, iColumnName, iCheckedFieldName, iHeaderText, position);
    else return null;
  }
  
  /**
   * Value-comparison counterpart; the bar value field name is forwarded with the header text and
   * position.
   */
  public static ColumnValueComparison createColumnValueComparison (ALVSettings iALVSettings, 
      GroupedColumn iGroupedColumn, 
    	String iColumnName, 
    	String iBarValueFieldName, 
    	String iHeaderText) 
  {
    AbstractGroupedColumn column = ColumnUtils.getColumn(iALVSettings, iColumnName);
    
    if(column == null)
      column = iGroupedColumn.createInColumns(iColumnName, Column.class);
    
    int position = iGroupedColumn.countOfColumns();

    if (column instanceof Column)
      return ColumnUtils.createColumnValueComparison
      (iALVSettings, (Column) column, iColumnName, iBarValueFieldName, iHeaderText, position);
    else return null;
  }
  
  //-----------------Grouped Column creation-------
  public static GroupedColumn createGroupedColumn (ALVSettings iALVSettings, 
    	String iColumnName, 
    	String iHeaderText) {
    
    // Creates or reuses a top-level grouped column in iALVSettings. Unlike the per-editor helpers,
    // every call also rewrites the header text, name, visibility, position and header defaults of
    // an existing grouped column. Calling it again therefore resets earlier changes to those
    // properties.
    AbstractGroupedColumn groupedColumn = ColumnUtils.getGroupedColumn(iALVSettings, iColumnName);
    
    if(groupedColumn == null)
      groupedColumn = iALVSettings.createInGroupedColumns(iColumnName, GroupedColumn.class);
    
    // Read after the optional creation; with three grouped columns before a new one is added, the
    // new one gets position 4 if createInGroupedColumns adds it to that list.
    int position = iALVSettings.countOfGroupedColumns();

    // A non-GroupedColumn entry found under this name yields null, with none of its properties
    // changed.
    if (groupedColumn instanceof GroupedColumn)
    {
      groupedColumn.setHeaderText(iHeaderText);
      groupedColumn.setColumnName(iColumnName);
      groupedColumn.setVisible(WDVisibility.VISIBLE);
      groupedColumn.setPosition(position);
      // The defaults are: not fixed, header image before the text, header shown and header text
      // not wrapped.
      groupedColumn.setFixedPosition(WDTableColumnFixedPosition.NOT_FIXED);
      groupedColumn.setHeaderImageFirst(true);
      groupedColumn.setHeaderVisible(WDVisibility.VISIBLE);
      groupedColumn.setHeaderTextWrapping(false);
      
      return (GroupedColumn) groupedColumn;
    }
    else return null;
    


  }
   
  

}
