/*
 * Translates Web Dynpro UI events from the ALV graphics, inplace and table views into calls on the
 * ALV component controller. Each constructor captures the component and the view context, which
 * all handlers then share. Cell handlers look up the column's cell editor in the ALV settings,
 * read the row value from the element attribute that editor names, and pass it to the matching
 * component callback. Handlers that receive a UI column id first map it to a column name through
 * the ALV mapping. Toolbar function ids are dispatched by a chain of string comparisons, and
 * toggleEditability rebinds the read-only state of editors whenever its flag is set.
 */
package com.sap.ip.bi.alv.util;

import com.sap.ip.bi.alv.api.internal.IAlvEventHandler;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.wdp.IPrivateGraphicsView;
import com.sap.ip.bi.alv.wdp.IPrivateInplaceView;
import com.sap.ip.bi.alv.wdp.IPrivateTableView;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Event Handling Logic for ALV Component.
 * <p>
 * Application method calls are triggered from the ALV component and handled in this class.
 */
public class ALVViewEventing implements Serializable {

  private static final long serialVersionUID = 2665888286478980392L;

  /** ALV Component. **/
  private IPublicALV mALVComp = null;
  /** Context of view. **/
  private IWDNode mContext = null;

  /**
   * Gate for toggleEditability: a pass runs only while this is true, and the pass resets it, so
   * each setting of the flag yields one rebinding.
   */
  private boolean mToggleEditabilityFlag = false;

  /**
   * Constructor with Graphics view controller.
   * @param iALVView Graphics view controller
   */
  public ALVViewEventing(IPrivateGraphicsView iALVView) {
    // Each constructor captures the same pair of references, so the handlers behave the same
    // whichever view created the instance.
    mALVComp = iALVView.wdGetALVController();
    mContext = iALVView.wdGetContext();
  }

  /**
   * Constructor with Inplace view controller.
   * @param iALVView Inplace view controller
   */
  public ALVViewEventing(IPrivateInplaceView iALVView) {
    mALVComp = iALVView.wdGetALVController();
    mContext = iALVView.wdGetContext();
  }

  /**
   * Constructor with Table view controller.
   * @param iALVView TableView view controller
   */
  public ALVViewEventing(IPrivateTableView iALVView) {
    mALVComp = iALVView.wdGetALVController();
    mContext = iALVView.wdGetContext();
  }

  /**
   * Event handler for ACTION_BUTTON_CLICK.
   * @param wdEvent WebDynpro UIElement event
   * @param columnName ALV column name
   * @param nodeElement row element
   */
  public void onActionButtonClick(IWDCustomEvent wdEvent, String columnName,
      IWDNodeElement nodeElement) {
    // Stays null unless the editor is a button or a link-to-action, so other editors still reach
    // the callback, but with a null value.
    Object value = null;
    ALVSettings alvSettings = mALVComp.getALVSettings();
    // The column is looked up by name in the current ALV settings, and its editor decides how the
    // value is read.
    Column column = ColumnUtils.getColumn(alvSettings, columnName);
    ColumnCellEditor cellEditor = column.getColumnCellEditor();
    if (nodeElement != null) {
      if (cellEditor instanceof ColumnButton) {

        ColumnButton columnButton = (ColumnButton) column.getColumnCellEditor();
        String text = columnButton.getTextFieldName();

        // A bound text field takes precedence, and its value is read from the row element; without
        // one, the button's static text is reported.
        if (!StringUtils.isEmpty(text)) {
          value = CommonUtils.getInternalAttributeValue(nodeElement, text);
        }
        else {
          value = columnButton.getText();
        }
      }
      else if (cellEditor instanceof ColumnLinkToAction) {
        ColumnLinkToAction columnLinkToAction = (ColumnLinkToAction) column.getColumnCellEditor();
        String text = columnLinkToAction.getTextFieldName();

        if (!StringUtils.isEmpty(text)) {
          value = CommonUtils.getInternalAttributeValue(nodeElement, text);
        }
        else {
          value = columnLinkToAction.getText();
        }
      }

      // The global cell-action setting or the editor's own flag routes the event to onCellAction;
      // otherwise it is an ordinary click. With a null element, neither callback fires.
      if (alvSettings.getCellAction() || CommonUtils.getEditorCellAction(cellEditor)) {
        mALVComp.onCellAction(value, nodeElement, columnName);
      }
      else {
        mALVComp.onClick(value, nodeElement, columnName);
      }
    }
  }

  /**
   * Event handler for ACTION_CHILDREN_LOAD.
   * @param wdEvent WebDynpro UIElement event
   * @param nodeElement node element whose children are loaded
   */
  public void onActionChildrenLoad(IWDCustomEvent wdEvent,
      IWDNodeElement nodeElement) {
    // The element is passed on unchanged, with no null check, so the component decides how an
    // empty element is handled.
    mALVComp.onChildrenLoad(nodeElement);
  }
  /**
   * Event handler for ACTION_CREATE_ROW.
   * @param wdEvent WebDynpro UIElement event
   * @param columnId ALV column Id
   */
  public void onActionCreateRow(IWDCustomEvent wdEvent, String columnId) {
    // The UI passes a column id, which the ALV mapping turns into the column name the component
    // expects.
    IAlvApiInternal internalAPi = mALVComp.getController();
    IAlvMapping mapping = internalAPi.getALVMapping();
    String columnName = mapping.getColumnName(columnId);
    mALVComp.onCreateRow(columnName);
  }

  /**
   * Event handler for ACTION_ENTER.
   * @param wdEvent WebDynpro UIElement event
   * @param columnName ALV column name
   * @param nodeElement row element
   */
  public void onActionEnter(IWDCustomEvent wdEvent, String columnName,
      IWDNodeElement nodeElement) {

    ALVSettings settings = mALVComp.getALVSettings();
    Column column = ColumnUtils.getColumn(settings, columnName);
    // When the name matches no column, the master column's editor is used instead. With neither,
    // the event is dropped, and the data check below is skipped too.
    ColumnCellEditor cellEditor = null;
    if (column != null) {
      cellEditor = column.getColumnCellEditor();
    }
    else {
      MasterColumn masterColumn = settings.getMasterColumn();
      if (masterColumn != null) {
        cellEditor = masterColumn.getColumnCellEditor();
      }
    }
    if (cellEditor == null) {
      return;
    }
    Object value = null;
    String valueFieldName = null;
    // A value is extracted only on the cell-action path. The callback still fires for a null
    // element, in that case with a null value.
    if (settings.getCellAction() || CommonUtils.getEditorCellAction(cellEditor)) {

      if (nodeElement != null) {
        // Each editor type keeps its current value in a different attribute: input and tokenizer
        // use the value field, dropdown the selected key, and both checkbox kinds the checked
        // field. Any other editor type leaves the name null, so the value stays null.
        if (cellEditor instanceof ColumnInput) {
          ColumnInput columnInput = (ColumnInput) cellEditor;
          valueFieldName = columnInput.getValueFieldName();
        }
        else if (cellEditor instanceof ColumnDropDownByKey) {
          ColumnDropDownByKey columnDropdown = (ColumnDropDownByKey) cellEditor;
          valueFieldName = columnDropdown.getSelectedKeyFieldName();
        }
        else if (cellEditor instanceof ColumnCheckbox) {
          ColumnCheckbox columnCheckbox = (ColumnCheckbox) cellEditor;
          valueFieldName = columnCheckbox.getCheckedFieldName();
        }
        else if (cellEditor instanceof ColumnTriStateCheckbox) {
          ColumnTriStateCheckbox columnCheckbox = (ColumnTriStateCheckbox) cellEditor;
          valueFieldName = columnCheckbox.getCheckedFieldName();
        }
        else if (cellEditor instanceof ColumnInputTokenizer) {
          ColumnInputTokenizer colTokenizer = (ColumnInputTokenizer) cellEditor;
          valueFieldName = colTokenizer.getValueFieldName();
        }

        if (!StringUtils.isEmpty(valueFieldName)) {
          value = CommonUtils.getInternalAttributeValue(nodeElement, valueFieldName);
        }
      }

      mALVComp.onCellAction(value, nodeElement, columnName);
    }

    // Runs independently of the cell-action branch, but only when the data-check setting equals 1.
    if (settings.getDataCheck() == 1) {
      mALVComp.onDataCheck();
    }
  }

  /**
   * Event handler for ACTION_EXPAND.
   * @param wdEvent WebDynpro UIElement event
   * @param nodeElement node element to expand
   */
  public void onActionExpand(IWDCustomEvent wdEvent, IWDNodeElement nodeElement) {
    if (nodeElement != null) {
      ALVSettings alvSettings = mALVComp.getALVSettings();
      // The stored expand level is cleared before the component expands this element. A null
      // element changes nothing.
      alvSettings.setExpandLevel("");
      mALVComp.onExpand(nodeElement);
    }
  }

  /**
   * Event handler for ACTION_FILTER.
   * @param wdEvent WebDynpro UIElement event
   */
  public void onActionFilter(IWDCustomEvent wdEvent) {
    // Filtering needs no event data, so the event is forwarded without arguments.
    mALVComp.onFilter();
  }

  /**
   * Event handler for ACTION_FUNCTION_CLICK.
   * @param wdEvent WebDynpro UIElement event
   * @param functionId ALV Function Id
   */
  public void onActionFunctionClick(IWDCustomEvent wdEvent, String functionId) {
    // Every standard id is wrapped in onBeforeStdFunctionClick and onAfterStdFunctionClick with
    // that id. Any unmatched id is treated as an application function and skips both hooks.
    IAlvEventHandler eventHandler = mALVComp.getController();
    if (functionId.equals("_CHECK")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onDataCheck();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_UNDO")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.undo();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_INSERT")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.insertRow();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_APPEND")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      // Appends exactly one row per click.
      eventHandler.appendRows(1);
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_DELETE")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.removeRows();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_PRINT")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onPrint();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_SETTINGS")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      // Toggles the settings dialog: if the dialog is visible it is closed, and in any other
      // visibility state it is opened.
      if (mALVComp.wdGetContext().currentDialogSettingsElement()
          .getDialogVisible() == WDVisibility.VISIBLE) {
        eventHandler.closeDialog();
      }
      else {
        eventHandler.showDialog();
      }
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_FILTER")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      mALVComp.toggleFilter();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_EXCEL")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      // The export ids are forwarded unchanged as the export format key, so each export branch
      // differs only in that string.
      eventHandler.onExport("_EXCEL");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_XML")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onExport("_XML");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_ODS")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onExport("_ODS");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_SO")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onExport("_SO");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_2003")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onExport("_2003");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_BEXANALYZER")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onExport("_BEXANALYZER");
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_VIEW")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onViewSelect();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_DISPLAYTYPE")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onDisplayTypeSelection();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_GROUPINGTABLE")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      // The grouping field comes from the Grouping attribute of the view context's current
      // element, not from the event.
      String groupingFieldName = (String) mContext.getCurrentElement().getAttributeValue("Grouping");
      eventHandler.onGroupingTable(groupingFieldName);
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_BROADCASTING_EMAIL")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      // Email and portal broadcasting reach the same handler; only the id passed to the hooks
      // differs.
      eventHandler.onBroadcasting();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_BROADCASTING_PORTAL")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.onBroadcasting();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else if (functionId.equals("_TOOLBARPOPIN")) {
      mALVComp.onBeforeStdFunctionClick(functionId);
      eventHandler.togglePopin();
      mALVComp.onAfterStdFunctionClick(functionId);
    }
    else {
      mALVComp.onApplFunctionClick(functionId);
    }
  }

  /**
   * Event handler for ACTION_FUNCTION_ENTER.
   * @param wdEvent WebDynpro UIElement event
   * @param functionId ALV Function Id
   */
  public void onActionFunctionEnter(IWDCustomEvent wdEvent, String functionId) {
    // Enter and select on a function reuse the click dispatch, so the same ids and hooks apply.
    onActionFunctionClick(wdEvent, functionId);
  }

  /**
   * Event handler for ACTION_FUNCTION_SELECT.
   * @param wdEvent WebDynpro UIElement event
   * @param functionId ALV Function Id
   */
  public void onActionFunctionSelect(IWDCustomEvent wdEvent, String functionId) {
    onActionFunctionClick(wdEvent, functionId);
  }

  /**
   * Event handler for ACTION_HEADERCLICK.
   * @param wdEvent WebDynpro UIElement event
   * @param iColumnId ALV column Id
   */
  public void onActionHeaderClick(IWDCustomEvent wdEvent, String iColumnId) {
    IAlvApiInternal internalAPi = mALVComp.getController();
    IAlvMapping mapping = internalAPi.getALVMapping();
    String columnName = mapping.getColumnName(iColumnId);

    IWDAttributeInfo attrInfo = null;
    IWDNodeElement elem = mContext.getCurrentElement();
    IWDNodeInfo nodeInfo = mContext.getNodeInfo();
    Iterator<? extends IWDAttributeInfo> iterAttr = nodeInfo.iterateAttributes();
    // Scans the current context element for selection-state attributes, named SelState plus a
    // column name, looking for another column that is already selected. The loop stops at the
    // first one found.
    boolean multiSelected = false;
    while (iterAttr.hasNext() && !multiSelected) {
      IWDAttributeInfo attr = iterAttr.next();
      if (attr.getName().startsWith("SelState")) {
        // Strips the eight-character SelState prefix, so SelStateAMOUNT yields AMOUNT, which is
        // compared to the clicked column; the clicked column itself is skipped.
        String attrName = attr.getName().substring(8);
        if (!attrName.equals(columnName)) {
          WDTableColumnSelectionState state = (WDTableColumnSelectionState) elem
              .getAttributeValue("SelState" + attrName);
          if (state.equals(WDTableColumnSelectionState.SELECTED)) {
            multiSelected = true;
          }
        }
      }
    }

    // multiSelected tells the component whether some column other than the clicked one was already
    // selected.
    mALVComp.onHeaderClick(columnName, multiSelected);
  }

  /**
   * Event handler for ACTION_LEADSELECTION.
   * @param wdEvent WebDynpro UIElement event
   */
  public void onActionLeadSelection(IWDCustomEvent wdEvent) {
    // Lead selection carries no arguments, so the component reads the new selection itself.
    mALVComp.onLeadSelection();
  }

  /**
   * Event handler for ACTION_MENUCLICK.
   * @param wdEvent WebDynpro UIElement event
   * @param iFunctionCode ALV Function Code
   * @param columnName ALV column name
   * @param nodeElement row element
   */
  public void onActionMenuClick(IWDCustomEvent wdEvent, String iFunctionCode,
      String columnName, IWDNodeElement nodeElement) {
    ALVSettings alvSettings = mALVComp.getALVSettings();
    Object value = null;
    if (nodeElement != null) {
      // The value comes from the column's field name; a null or empty name leaves it null. Nothing
      // is reported when the element is null.
      String fieldName = ColumnUtils.getFieldName(alvSettings, columnName);
      if (fieldName != null && !fieldName.equals("")) {
        value = CommonUtils.getInternalAttributeValue(nodeElement,
            fieldName);
      }

      mALVComp.onMenuClick(iFunctionCode, value, nodeElement, columnName);
    }
  }

  /**
   * Event handler for ACTION_NAVIGATE.
   * @param wdEvent WebDynpro UIElement event
   * @param columnName ALV column name
   * @param nodeElement row element
   */
  public void onActionNavigate(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement) {
    ALVSettings settings = mALVComp.getALVSettings();
    Column column = ColumnUtils.getColumn(settings, columnName);
    ColumnCellEditor cellEditor = column.getColumnCellEditor();
    Object value = null;
    if (nodeElement != null) {
      // Only tokenizer cells supply a value, read from their value field. Every other editor
      // navigates with a null value.
      if (cellEditor instanceof ColumnInputTokenizer) {

        ColumnInputTokenizer colTokenizer = (ColumnInputTokenizer) column.getColumnCellEditor();
        String valueFieldName = colTokenizer.getValueFieldName();
        if (!StringUtils.isEmpty(valueFieldName)) {
          value = CommonUtils.getInternalAttributeValue(nodeElement, valueFieldName);
        }
        else {
          value = null;
        }
      }

      mALVComp.onCellNavigate(value, nodeElement, columnName);
    }
  }

  /**
   * Event handler for ACTION_SORT.
   * @param wdEvent WebDynpro UIElement event
   * @param iColumnId ALV column Id
   * @param iSortDir WDTableColumnSortDirection
   * @param iMultiple sort multi-colmn
   */
  public void onActionSort(IWDCustomEvent wdEvent, String iColumnId, WDTableColumnSortDirection iSortDir,
      boolean iMultiple) {
    IAlvApiInternal internalAPi = mALVComp.getController();
    IAlvMapping mapping = internalAPi.getALVMapping();
    // As in the header and create-row handlers, the UI column id is mapped to a name before the
    // component sorts.
    String columnName = mapping.getColumnName(iColumnId);
    mALVComp.onSort(columnName, iSortDir, iMultiple);
  }

  /**
   * Event handler for ACTION_TOGGLEBUTTONCLICK.
   * @param wdEvent WebDynpro UIElement event
   * @param iColumnId ALV column Id
   * @param nodeElement row element
   */
  public void onActionToggleButtonClick(IWDCustomEvent wdEvent, String iColumnId,
      IWDNodeElement nodeElement) {
    ALVSettings alvSettings = mALVComp.getALVSettings();

    // The incoming id is used directly as the column name, without the mapping applied in the sort
    // and header handlers.
    String columnName = iColumnId;
    Column column = ColumnUtils.getColumn(alvSettings, columnName);
    // The cast requires that the column's editor be a toggle button.
    ColumnToggleButton columnToggle = (ColumnToggleButton) column.getColumnCellEditor();

    Object value = null;
    if (nodeElement != null) {
      String fieldName = columnToggle.getCheckedFieldName();

      // The checked-state field wins over static text, as with buttons. Either way the event is
      // reported as a click, never as a cell action.
      if (!StringUtils.isEmpty(fieldName)) {
        value = CommonUtils.getInternalAttributeValue(nodeElement, fieldName);
      }
      else {
        value = columnToggle.getText();
      }

      mALVComp.onClick(value, nodeElement, columnName);
    }
  }

  /**
   * Event handler for save event of ALV.
   */
  public void onSave() {
    // Reads the ALVTemplate resource from the current element of the Inplace child node of the
    // view context.
    IWDNode node = mContext.getChildNode("Inplace", -1);
    IWDNodeElement elem = node.getCurrentElement();
    ByteArrayOutputStream bout = null;
    IWDResource resource = (IWDResource) elem.getAttributeValue("ALVTemplate");

    try {
      // Copies the resource stream into memory in chunks of at most 256 bytes until read returns
      // -1; for example, a 600-byte template is read as 256, 256 and 88 bytes. Read errors end the
      // method without any report.
      InputStream in = resource.read(false);
      bout = new ByteArrayOutputStream();
      synchronized (in) {
        synchronized (bout) {
          byte[] buffer = new byte[256];
          while (true) {
            int bytesRead = in.read(buffer);
            if (bytesRead == -1) {
              break;
            }

            bout.write(buffer, 0, bytesRead);
          }
        }
      }
      bout.close();
    }
    catch (IOException ex) {
      // ignored
    }
  }

  /**
   * Switches the read-only state of the editable cell editors according to the ALV settings.
   * @param iView View
   */
  public void toggleEditability(IWDView iView) {
    if (!mToggleEditabilityFlag) {
      return;
    }

    // The flag is cleared before any work, so a later call does nothing until the flag is set
    // again.
    mToggleEditabilityFlag = false;

    ALVSettings alvSettings = mALVComp.getALVSettings();
    // Columns are visited in display-position order. Read-only state is bound to attributes of the
    // TableData node under TableGrouping.
    Collection<Column> columnList = ColumnUtils.getColumnsSortedByPosition(alvSettings);

    IWDNodeInfo nodeInfo = mContext.getChildNode("TableGrouping", -1).getChildNode("TableData", -1).getNodeInfo();
    for (Column column : columnList) {
      ColumnCellEditor columnEditor = column.getColumnCellEditor();
      if (columnEditor instanceof ColumnInput) {
        // Editor elements are found by a type prefix plus the column name, such as InputPRICE for
        // an input column named PRICE.
        IWDInputField input = (IWDInputField) iView.getElement("Input" + column.getColumnName());
        // In editable mode, the fixed read-only flag is reset and the property is bound to the
        // per-column _R_O_ attribute, so each row decides its own state. In read-only mode every
        // cell of the column is forced read-only.
        if (!alvSettings.getReadonly()) {
          IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + column.getColumnName());
          input.setReadOnly(false);
          input.bindReadOnly(attrReadOnly);
        }
        else {
          input.setReadOnly(true);
        }
      }
      else if (columnEditor instanceof ColumnDropDownByKey) {
        // Dropdown and checkbox editors follow the same rule with their own prefixes. Any other
        // editor type is left unchanged.
        IWDDropDownByKey dropDown = (IWDDropDownByKey) iView.getElement("Dropdown" + column.getColumnName());
        if (!alvSettings.getReadonly()) {
          IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + column.getColumnName());
          dropDown.setReadOnly(false);
          dropDown.bindReadOnly(attrReadOnly);
        }
        else {
          dropDown.setReadOnly(true);
        }
      }
      else if (columnEditor instanceof ColumnCheckbox) {
        IWDCheckBox checkBox = (IWDCheckBox) iView.getElement("Checkbox" + column.getColumnName());
        if (!alvSettings.getReadonly()) {
          IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + column.getColumnName());
          checkBox.setReadOnly(false);
          checkBox.bindReadOnly(attrReadOnly);
        }
        else {
          checkBox.setReadOnly(true);
        }
      }
    }
  }

}
