/*
 * Static helpers that read and edit the column model of an ALVSettings passed in on every call; no
 * state is kept between calls. Lookups search top-level columns first and then the columns
 * directly inside grouped columns, one level deep. Field names come from a column's cell editor
 * through getEditorFieldName, with a column's filter and sort field names taking precedence when
 * set. The creation methods share one path: column() finds or creates a top-level column, the
 * position defaults to countOfColumns, and prepare resets the column's layout and replaces its
 * editor before the typed setter binds the field.
 */
package com.sap.ip.bi.alv.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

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
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Creates, finds and removes the columns of {@link ALVSettings}. A column is named by its column
 * name; each column holds one cell editor, and the editor's main binding (text, value, checked,
 * key, source, ...) is the field name of the column.
 */
public class ColumnUtils
{
  //-----------------Column lookup-------

  /**
   * The column named iColumnName: a column of the settings or a column inside a grouped column;
   * null if there is none.
   */
  public static Column getColumn(ALVSettings iALVSettings, String iColumnName)
  {
    // Top-level columns are searched first, so a top-level column hides a nested one of the same
    // name.
    Column column = iALVSettings.findInColumns(iColumnName);
    if (column != null)
      return column;
    // Only the columns directly inside each grouped column are searched; grouped columns nested
    // deeper are not entered.
    for (Iterator iter = iALVSettings.getGroupedColumns().iterator(); iter.hasNext();)
    {
      AbstractGroupedColumn inner = ((GroupedColumn) iter.next()).findInColumns(iColumnName);
      // A match that is itself a grouped column is passed over, and the search goes on to the next
      // group.
      if (inner instanceof Column)
        return (Column) inner;
    }
    return null;
  }

  public static AbstractGroupedColumn getGroupedColumn(ALVSettings iALVSettings, String iColumnName)
  {
    // Searches only the top-level grouped columns; a grouped column nested inside another is not
    // found.
    return iALVSettings.findInGroupedColumns(iColumnName);
  }

  /** All columns: those of the settings and those inside grouped columns. */
  public static ArrayList<Column> getColumnList(ALVSettings iALVSettings)
  {
    // A fresh, unsorted list: top-level columns in settings order, then each group's columns in
    // group order. Changing the list leaves the settings as they are.
    ArrayList<Column> columns = new ArrayList<Column>();
    for (Iterator iter = iALVSettings.getColumns().iterator(); iter.hasNext();)
      columns.add((Column) iter.next());
    for (Iterator iter = iALVSettings.getGroupedColumns().iterator(); iter.hasNext();)
    {
      for (Iterator inner = ((GroupedColumn) iter.next()).getColumns().iterator(); inner.hasNext();)
      {
        Object column = inner.next();
        // Grouped columns inside a group are left out, along with everything inside them.
        if (column instanceof Column)
          columns.add((Column) column);
      }
    }
    return columns;
  }

  public static int getColumnCount(ALVSettings iALVSettings)
  {
    // Builds the whole list just to count it, so the cost grows with the number of columns.
    return getColumnList(iALVSettings).size();
  }

  public static ArrayList<Column> getColumnsSortedByPosition(ALVSettings iALVSettings)
  {
    ArrayList<Column> columns = getColumnList(iALVSettings);
    // Sorting works on the copy from getColumnList, so the order stored in the settings does not
    // change.
    Collections.sort(columns, new ColumnPositionComparator());
    return columns;
  }

  /** The columns and grouped columns on the top level of the settings, by position. */
  public static ArrayList<AbstractGroupedColumn> getGroupedColumnsSortedByPosition(ALVSettings iALVSettings)
  {
    // Mixes plain and grouped columns of the top level; columns inside groups are not included,
    // only their group is.
    ArrayList<AbstractGroupedColumn> columns = new ArrayList<AbstractGroupedColumn>();
    for (Iterator iter = iALVSettings.getColumns().iterator(); iter.hasNext();)
      columns.add((AbstractGroupedColumn) iter.next());
    for (Iterator iter = iALVSettings.getGroupedColumns().iterator(); iter.hasNext();)
      columns.add((AbstractGroupedColumn) iter.next());
    Collections.sort(columns, new ColumnPositionComparator());
    return columns;
  }

  /** The columns inside a grouped column, by position. */
  public static ArrayList<AbstractGroupedColumn> getGroupedColumnsSortedByPosition(GroupedColumn iGroupedColumn)
  {
    // Only the direct children of iGroupedColumn, sorted in a fresh list without reordering the
    // group itself.
    ArrayList<AbstractGroupedColumn> columns = new ArrayList<AbstractGroupedColumn>();
    for (Iterator iter = iGroupedColumn.getColumns().iterator(); iter.hasNext();)
      columns.add((AbstractGroupedColumn) iter.next());
    Collections.sort(columns, new ColumnPositionComparator());
    return columns;
  }

  /**
   * A column found by getColumn, top-level or nested, wins over a top-level grouped column of the
   * same name; the result is null when neither exists.
   */
  public static WDVisibility getColumnVisibility(ALVSettings iALVSettings, String iColumnName)
  {
    AbstractGroupedColumn column = getColumn(iALVSettings, iColumnName);
    if (column == null)
      column = getGroupedColumn(iALVSettings, iColumnName);
    return column == null ? null : column.getVisible();
  }

  public static void setAllColumnsSelectionState(ALVSettings iALVSettings, WDTableColumnSelectionState iState)
  {
    // Covers top-level columns and those one level inside groups; grouped columns themselves are
    // never passed to setSelectionState.
    for (Column column : getColumnList(iALVSettings))
      column.setSelectionState(iState);
  }

  //-----------------Field names-------

  /** The field an editor shows: its main binding. */
  private static String getEditorFieldName(ColumnCellEditor editor)
  {
    // Checks run in the order below, and the first type that matches wins. For a link-to-URL
    // editor the text field is returned, not the reference field. An editor of any type not listed
    // gives null, which getFieldName and getMasterColumnFieldName pass on.
    if (editor instanceof ColumnText)
      return ((ColumnText) editor).getTextFieldName();
    if (editor instanceof ColumnInput)
      return ((ColumnInput) editor).getValueFieldName();
    if (editor instanceof ColumnInputTokenizer)
      return ((ColumnInputTokenizer) editor).getValueFieldName();
    if (editor instanceof ColumnCheckbox)
      return ((ColumnCheckbox) editor).getCheckedFieldName();
    if (editor instanceof ColumnTriStateCheckbox)
      return ((ColumnTriStateCheckbox) editor).getCheckedFieldName();
    if (editor instanceof ColumnToggleButton)
      return ((ColumnToggleButton) editor).getCheckedFieldName();
    if (editor instanceof ColumnDropDownByKey)
      return ((ColumnDropDownByKey) editor).getSelectedKeyFieldName();
    if (editor instanceof ColumnImage)
      return ((ColumnImage) editor).getSourceFieldName();
    if (editor instanceof ColumnProgressIndicator)
      return ((ColumnProgressIndicator) editor).getPercentValueFieldName();
    if (editor instanceof ColumnValueComparison)
      return ((ColumnValueComparison) editor).getBarValueFieldName();
    if (editor instanceof ColumnLinkToURL)
      return ((ColumnLinkToURL) editor).getTextFieldName();
    if (editor instanceof ColumnLinkToAction)
      return ((ColumnLinkToAction) editor).getTextFieldName();
    // File download, button and caption editors are also reported by their text field, so a file
    // download column's resource field is never returned here.
    if (editor instanceof ColumnFileDownload)
      return ((ColumnFileDownload) editor).getTextFieldName();
    if (editor instanceof ColumnButton)
      return ((ColumnButton) editor).getTextFieldName();
    if (editor instanceof ColumnCaption)
      return ((ColumnCaption) editor).getTextFieldName();
    return null;
  }

  /** The field name of the column named iColumnName, or null. */
  public static String getFieldName(ALVSettings iALVSettings, String iColumnName)
  {
    Column column = getColumn(iALVSettings, iColumnName);
    // Null both when no column has that name and when the column has no cell editor.
    if (column != null && column.hasColumnCellEditor())
      return getEditorFieldName(column.getColumnCellEditor());
    return null;
  }

  public static Field getField(ALVSettings iALVSettings, String iColumnName)
  {
    String fieldName = getFieldName(iALVSettings, iColumnName);
    // A null field name returns null at once, without asking FieldUtils.
    return fieldName == null ? null : FieldUtils.getField(iALVSettings, fieldName);
  }

  /** The field the column filters by: its filter field name, else its field name. */
  public static String getFilterFieldName(ALVSettings iALVSettings, String iColumnName)
  {
    AbstractGroupedColumn column = getColumn(iALVSettings, iColumnName);
    // An empty filter field name counts as unset: a column whose filter field is "" filters by its
    // editor's field. The instanceof test also rejects a null column.
    if (column instanceof Column && ((Column) column).getFilterFieldName() != null && ((Column) column).getFilterFieldName().length() > 0)
      return ((Column) column).getFilterFieldName();
    return getFieldName(iALVSettings, iColumnName);
  }

  /** The field the column sorts by: its sort field name, else its field name. */
  public static String getSortFieldName(ALVSettings iALVSettings, String iColumnName)
  {
    AbstractGroupedColumn column = getColumn(iALVSettings, iColumnName);
    // Example: a column PRICE whose editor binds PRICE_TEXT and whose sort field is PRICE_NUM
    // sorts by PRICE_NUM; with a null or "" sort field it sorts by PRICE_TEXT.
    if (column instanceof Column && ((Column) column).getSortFieldName() != null && ((Column) column).getSortFieldName().length() > 0)
      return ((Column) column).getSortFieldName();
    return getFieldName(iALVSettings, iColumnName);
  }

  public static Field getSortField(ALVSettings iALVSettings, String iColumnName)
  {
    String fieldName = getSortFieldName(iALVSettings, iColumnName);
    // Null when neither a sort field name nor an editor binding exists.
    return fieldName == null ? null : FieldUtils.getField(iALVSettings, fieldName);
  }

  //-----------------Master column-------

  public static MasterColumn getMasterColumn(ALVSettings iALVSettings)
  {
    return iALVSettings.getMasterColumn();
  }

  public static String getMasterColumnFieldName(ALVSettings iALVSettings)
  {
    MasterColumn master = iALVSettings.getMasterColumn();
    // Null when there is no master column or it has no editor; otherwise the same type dispatch as
    // for ordinary columns applies.
    if (master == null || !master.hasColumnCellEditor())
      return null;
    return getEditorFieldName(master.getColumnCellEditor());
  }

  public static void deleteMasterColumn(ALVSettings iALVSettings)
  {
    // Deleting only when a master column exists makes this a no-op without one.
    if (iALVSettings.hasMasterColumn())
      iALVSettings.deleteMasterColumn();
  }

  private static ColumnCellEditor createMasterColumn(ALVSettings iALVSettings, String iHeaderText, Class iEditorClass)
  {
    // An existing master column is reused, so each create call reconfigures the one master column
    // rather than adding another.
    MasterColumn master = iALVSettings.hasMasterColumn() ? iALVSettings.getMasterColumn() : iALVSettings.createMasterColumn();
    master.setHeaderText(iHeaderText);
    // The master column and its header are made visible on every call, whatever was set before.
    master.setVisible(WDVisibility.VISIBLE);
    master.setHeaderVisible(WDVisibility.VISIBLE);
    master.setHeaderImageFirst(true);
    // The old editor is removed first, so switching the master column from a text to an image
    // editor drops the text editor and everything set on it.
    if (master.hasColumnCellEditor())
      master.deleteColumnCellEditor();
    ColumnCellEditor editor = master.createColumnCellEditor(iEditorClass);
    editor.setVisible(WDVisibility.VISIBLE);
    editor.setEnabled(true);
    return editor;
  }

  /**
   * The cast relies on createColumnCellEditor returning an instance of the class it is given. The
   * method returns the master column, not its editor.
   */
  public static MasterColumn createMasterColumnText(ALVSettings iALVSettings, String iTextFieldName, String iHeaderText)
  {
    ((ColumnText) createMasterColumn(iALVSettings, iHeaderText, ColumnText.class)).setTextFieldName(iTextFieldName);
    return iALVSettings.getMasterColumn();
  }

  public static MasterColumn createMasterColumnCaption(ALVSettings iALVSettings, String iTextFieldName, String iHeaderText)
  {
    ((ColumnCaption) createMasterColumn(iALVSettings, iHeaderText, ColumnCaption.class)).setTextFieldName(iTextFieldName);
    return iALVSettings.getMasterColumn();
  }

  public static MasterColumn createMasterColumnImage(ALVSettings iALVSettings, String iSourceFieldName, String iHeaderText)
  {
    ((ColumnImage) createMasterColumn(iALVSettings, iHeaderText, ColumnImage.class)).setSourceFieldName(iSourceFieldName);
    return iALVSettings.getMasterColumn();
  }

  /**
   * createMasterColumn enables the editor, and nothing here sets read-only.
   */
  public static MasterColumn createMasterColumnInput(ALVSettings iALVSettings, String iValueFieldName, String iHeaderText)
  {
    ((ColumnInput) createMasterColumn(iALVSettings, iHeaderText, ColumnInput.class)).setValueFieldName(iValueFieldName);
    return iALVSettings.getMasterColumn();
  }

  //-----------------Column removal-------

  public static void deleteColumn(ALVSettings iALVSettings, String iColumnName)
  {
    // Removes at most one entry, searching top-level columns, then top-level grouped columns, then
    // the columns inside each group. The first match ends the call, so a duplicate name further
    // down stays.
    Column column = iALVSettings.findInColumns(iColumnName);
    if (column != null)
    {
      iALVSettings.deleteFromColumns(column);
      return;
    }
    GroupedColumn grouped = iALVSettings.findInGroupedColumns(iColumnName);
    if (grouped != null)
    {
      iALVSettings.deleteFromGroupedColumns(grouped);
      return;
    }
    // Inside a group the match may be a plain or a grouped column; either one is removed from that
    // group.
    for (Iterator iter = iALVSettings.getGroupedColumns().iterator(); iter.hasNext();)
    {
      GroupedColumn group = (GroupedColumn) iter.next();
      AbstractGroupedColumn inner = group.findInColumns(iColumnName);
      if (inner != null)
      {
        group.deleteFromColumns(inner);
        return;
      }
    }
  }

  public static void deleteAllColumns(ALVSettings iALVSettings)
  {
    // Iterates a copy, so deleting entries does not change the list being walked.
    for (Object column : new ArrayList<Object>(iALVSettings.getColumns()))
      iALVSettings.deleteFromColumns((Column) column);
    // Removes the grouped columns themselves; the master column is not touched.
    for (Object grouped : new ArrayList<Object>(iALVSettings.getGroupedColumns()))
      iALVSettings.deleteFromGroupedColumns((GroupedColumn) grouped);
  }

  //-----------------Columns from a context node-------

  /** A read-only column (input field, or checkbox for booleans) and a field for each attribute of iNode. */
  public static void createColumns(ALVSettings iALVSettings, IWDNode iNode)
  {
    // Fields are created before the columns. Read-only is set only on input and checkbox editors;
    // any other editor type that createColumn returns is left as created.
    FieldUtils.createFields(iALVSettings, iNode);
    for (Iterator iter = iNode.getNodeInfo().iterateAttributes(); iter.hasNext();)
    {
      ColumnCellEditor editor = ColumnUtilsInternal.createColumn(iALVSettings, (IWDAttributeInfo) iter.next());
      if (editor instanceof ColumnInput)
      {
        ((ColumnInput) editor).setReadonly(true);
      }
      else if (editor instanceof ColumnCheckbox)
      {
        ((ColumnCheckbox) editor).setReadonly(true);
      }
    }
  }

  /** An editable column (input, or checkbox for booleans) and a field for each attribute of iNode. */
  public static void createEditableColumns(ALVSettings iALVSettings, IWDNode iNode)
  {
    // Same steps as createColumns, but the returned editors are not changed, so read-only is never
    // set here.
    FieldUtils.createFields(iALVSettings, iNode);
    for (Iterator iter = iNode.getNodeInfo().iterateAttributes(); iter.hasNext();)
      ColumnUtilsInternal.createColumn(iALVSettings, (IWDAttributeInfo) iter.next());
  }

  //-----------------Column creation-------

  /** The column named iColumnName of the settings, created if missing. */
  private static Column column(ALVSettings iALVSettings, String iColumnName)
  {
    // Find-or-create over top-level columns only. Calling a create method twice with one name
    // reconfigures that column instead of adding a second one, while a nested column of that name
    // is not found, so a new top-level one is made.
    Column column = iALVSettings.findInColumns(iColumnName);
    if (column == null)
      column = iALVSettings.createInColumns(iColumnName);
    return column;
  }

  /** Sets the column up at position iPosition and gives it a new cell editor of class iEditorClass. */
  private static ColumnCellEditor prepare(Column iColumn, String iColumnName, String iHeaderText, int iPosition, Class iEditorClass)
  {
    // The name is set even on a found column, which matters for the overloads that take an
    // explicit iColumn.
    iColumn.setColumnName(iColumnName);
    // Header text may be null, which is what the short button, link and toggle overloads pass.
    iColumn.setHeaderText(iHeaderText);
    iColumn.setPosition(iPosition);
    iColumn.setVisible(WDVisibility.VISIBLE);
    iColumn.setHeaderVisible(WDVisibility.VISIBLE);
    // Every call resets the layout to these defaults, so earlier changes to visibility, fixed
    // position or wrapping are lost.
    iColumn.setFixedPosition(WDTableColumnFixedPosition.NOT_FIXED);
    iColumn.setHeaderImageFirst(true);
    iColumn.setHeaderTextWrapping(false);
    // Replacing the editor drops anything set on the old one, such as read-only on an input
    // editor.
    if (iColumn.hasColumnCellEditor())
      iColumn.deleteColumnCellEditor();
    // The callers' casts to the specific editor type rely on this returning an instance of
    // iEditorClass.
    ColumnCellEditor editor = iColumn.createColumnCellEditor(iEditorClass);
    editor.setVisible(WDVisibility.VISIBLE);
    // Each new editor starts visible and enabled.
    editor.setEnabled(true);
    return editor;
  }

  public static ColumnButton createColumnButton(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iHeaderText, int iPosition)
  {
    // Works on the given column as it is, so the column may come from anywhere, even from inside a
    // group; nothing here adds it to the settings.
    ColumnButton editor = (ColumnButton) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnButton.class);
    editor.setTextFieldName(iTextFieldName);
    return editor;
  }

  public static ColumnButton createColumnButton(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    // The count is read after column() has run, so it reflects a column that call just created.
    // Re-creating an existing column moves its position to the current count: with columns A, B
    // and C present, re-creating B sets its position to 3.
    return createColumnButton(iALVSettings, column, iColumnName, iTextFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnButton createColumnButton(ALVSettings iALVSettings, String iColumnName)
  {
    // Binds no text field and sets no header text; both stay null.
    return createColumnButton(iALVSettings, iColumnName, null, null);
  }

  public static ColumnCaption createColumnCaption(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iHeaderText, int iPosition)
  {
    ColumnCaption editor = (ColumnCaption) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnCaption.class);
    editor.setTextFieldName(iTextFieldName);
    return editor;
  }

  public static ColumnCaption createColumnCaption(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnCaption(iALVSettings, column, iColumnName, iTextFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnCaption createColumnCaption(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // The column name doubles as the text field name: (s, "NAME", "Name") binds field NAME.
    return createColumnCaption(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnCheckbox createColumnCheckbox(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iCheckedFieldName, String iHeaderText, int iPosition)
  {
    // iColumn must not be null, since prepare calls its setters at once.
    ColumnCheckbox editor = (ColumnCheckbox) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnCheckbox.class);
    editor.setCheckedFieldName(iCheckedFieldName);
    return editor;
  }

  public static ColumnCheckbox createColumnCheckbox(ALVSettings iALVSettings, String iColumnName, String iCheckedFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnCheckbox(iALVSettings, column, iColumnName, iCheckedFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnCheckbox createColumnCheckbox(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // Binds the checked field that has the same name as the column.
    return createColumnCheckbox(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnDropDownByKey createColumnDropDownByKey(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iSelectedKeyFieldName, String iHeaderText, int iPosition)
  {
    ColumnDropDownByKey editor = (ColumnDropDownByKey) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnDropDownByKey.class);
    editor.setSelectedKeyFieldName(iSelectedKeyFieldName);
    return editor;
  }

  public static ColumnDropDownByKey createColumnDropDownByKey(ALVSettings iALVSettings, String iColumnName, String iSelectedKeyFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnDropDownByKey(iALVSettings, column, iColumnName, iSelectedKeyFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnDropDownByKey createColumnDropDownByKey(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // The selected-key field is named after the column.
    return createColumnDropDownByKey(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnFileDownload createColumnFileDownload(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iResourceFieldName, String iHeaderText, int iPosition)
  {
    ColumnFileDownload editor = (ColumnFileDownload) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnFileDownload.class);
    editor.setTextFieldName(iTextFieldName);
    // One of two editors here bound to two fields; the link-to-URL editor is the other.
    editor.setResourceFieldName(iResourceFieldName);
    return editor;
  }

  public static ColumnFileDownload createColumnFileDownload(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iResourceFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnFileDownload(iALVSettings, column, iColumnName, iTextFieldName, iResourceFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnFileDownload createColumnFileDownload(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    // Here the resource field defaults to the column name while the text field is given: (s,
    // "DOC", "DOC_NAME", h) reads the resource from DOC and the text from DOC_NAME.
    return createColumnFileDownload(iALVSettings, iColumnName, iTextFieldName, iColumnName, iHeaderText);
  }

  public static ColumnImage createColumnImage(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iSourceFieldName, String iHeaderText, int iPosition)
  {
    ColumnImage editor = (ColumnImage) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnImage.class);
    editor.setSourceFieldName(iSourceFieldName);
    return editor;
  }

  public static ColumnImage createColumnImage(ALVSettings iALVSettings, String iColumnName, String iSourceFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnImage(iALVSettings, column, iColumnName, iSourceFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnImage createColumnImage(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // The image source field is the one named like the column.
    return createColumnImage(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnInput createColumnInput(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iValueFieldName, String iHeaderText, int iPosition)
  {
    ColumnInput editor = (ColumnInput) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnInput.class);
    // Read-only is not set here; createColumns is the caller that sets it.
    editor.setValueFieldName(iValueFieldName);
    return editor;
  }

  public static ColumnInput createColumnInput(ALVSettings iALVSettings, String iColumnName, String iValueFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnInput(iALVSettings, column, iColumnName, iValueFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnInput createColumnInput(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    return createColumnInput(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnInputTokenizer createColumnInputTokenizer(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    // No overload takes an explicit column or field: the value field is always the column name,
    // and the position is always countOfColumns.
    ColumnInputTokenizer editor = (ColumnInputTokenizer) prepare(column, iColumnName, iHeaderText, iALVSettings.countOfColumns(), ColumnInputTokenizer.class);
    editor.setValueFieldName(iColumnName);
    return editor;
  }

  public static ColumnLinkToAction createColumnLinkToAction(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iHeaderText, int iPosition)
  {
    ColumnLinkToAction editor = (ColumnLinkToAction) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnLinkToAction.class);
    editor.setTextFieldName(iTextFieldName);
    return editor;
  }

  public static ColumnLinkToAction createColumnLinkToAction(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnLinkToAction(iALVSettings, column, iColumnName, iTextFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnLinkToAction createColumnLinkToAction(ALVSettings iALVSettings, String iColumnName)
  {
    // The text field is the column name, and the header text is null.
    return createColumnLinkToAction(iALVSettings, iColumnName, iColumnName, null);
  }

  public static ColumnLinkToURL createColumnLinkToURL(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iReferenceFieldName, String iHeaderText, int iPosition)
  {
    ColumnLinkToURL editor = (ColumnLinkToURL) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnLinkToURL.class);
    editor.setTextFieldName(iTextFieldName);
    // The reference field is a second binding; getEditorFieldName reports only the text field.
    editor.setReferenceFieldName(iReferenceFieldName);
    return editor;
  }

  public static ColumnLinkToURL createColumnLinkToURL(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iReferenceFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnLinkToURL(iALVSettings, column, iColumnName, iTextFieldName, iReferenceFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnLinkToURL createColumnLinkToURL(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    // One field serves as both text and URL reference: (s, "LINK", "URL", h) binds URL twice.
    return createColumnLinkToURL(iALVSettings, iColumnName, iTextFieldName, iTextFieldName, iHeaderText);
  }

  public static ColumnProgressIndicator createColumnProgressIndicator(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iPercentValueFieldName, String iHeaderText, int iPosition)
  {
    ColumnProgressIndicator editor = (ColumnProgressIndicator) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnProgressIndicator.class);
    editor.setPercentValueFieldName(iPercentValueFieldName);
    return editor;
  }

  public static ColumnProgressIndicator createColumnProgressIndicator(ALVSettings iALVSettings, String iColumnName, String iPercentValueFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    // Unlike most editor types, progress indicators have no overload that defaults the field to
    // the column name.
    return createColumnProgressIndicator(iALVSettings, column, iColumnName, iPercentValueFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnText createColumnText(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iTextFieldName, String iHeaderText, int iPosition)
  {
    // The typed setter runs after prepare, so the field binding is not lost to the editor reset.
    ColumnText editor = (ColumnText) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnText.class);
    editor.setTextFieldName(iTextFieldName);
    return editor;
  }

  public static ColumnText createColumnText(ALVSettings iALVSettings, String iColumnName, String iTextFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnText(iALVSettings, column, iColumnName, iTextFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnText createColumnText(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // (s, "CITY", "City") creates or reconfigures column CITY showing field CITY.
    return createColumnText(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnToggleButton createColumnToggleButton(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iCheckedFieldName, String iHeaderText, int iPosition)
  {
    ColumnToggleButton editor = (ColumnToggleButton) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnToggleButton.class);
    editor.setCheckedFieldName(iCheckedFieldName);
    return editor;
  }

  public static ColumnToggleButton createColumnToggleButton(ALVSettings iALVSettings, String iColumnName, String iCheckedFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnToggleButton(iALVSettings, column, iColumnName, iCheckedFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnToggleButton createColumnToggleButton(ALVSettings iALVSettings, String iColumnName)
  {
    // The checked field is the column name, and the header text is null.
    return createColumnToggleButton(iALVSettings, iColumnName, iColumnName, null);
  }

  public static ColumnTriStateCheckbox createColumnTriStateCheckbox(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iCheckedFieldName, String iHeaderText, int iPosition)
  {
    ColumnTriStateCheckbox editor = (ColumnTriStateCheckbox) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnTriStateCheckbox.class);
    // Tri-state checkboxes bind their checked field the same way two-state ones do, which is why
    // getEditorFieldName treats them alike.
    editor.setCheckedFieldName(iCheckedFieldName);
    return editor;
  }

  public static ColumnTriStateCheckbox createColumnTriStateCheckbox(ALVSettings iALVSettings, String iColumnName, String iCheckedFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    return createColumnTriStateCheckbox(iALVSettings, column, iColumnName, iCheckedFieldName, iHeaderText, iALVSettings.countOfColumns());
  }

  public static ColumnTriStateCheckbox createColumnTriStateCheckbox(ALVSettings iALVSettings, String iColumnName, String iHeaderText)
  {
    // The checked field is named after the column.
    return createColumnTriStateCheckbox(iALVSettings, iColumnName, iColumnName, iHeaderText);
  }

  public static ColumnValueComparison createColumnValueComparison(ALVSettings iALVSettings, Column iColumn, String iColumnName, String iBarValueFieldName, String iHeaderText, int iPosition)
  {
    ColumnValueComparison editor = (ColumnValueComparison) prepare(iColumn, iColumnName, iHeaderText, iPosition, ColumnValueComparison.class);
    editor.setBarValueFieldName(iBarValueFieldName);
    return editor;
  }

  public static ColumnValueComparison createColumnValueComparison(ALVSettings iALVSettings, String iColumnName, String iBarValueFieldName, String iHeaderText)
  {
    Column column = column(iALVSettings, iColumnName);
    // Value comparison, like the progress indicator, always needs its bar value field name passed
    // in.
    return createColumnValueComparison(iALVSettings, column, iColumnName, iBarValueFieldName, iHeaderText, iALVSettings.countOfColumns());
  }
}
