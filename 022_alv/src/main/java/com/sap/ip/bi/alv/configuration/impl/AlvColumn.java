/*
 * Lets callers configure one ALV table column at runtime by reading and writing a shared Column
 * model object. Each layout setter writes its property into that Column and then calls
 * controller.refreshList() so the table is redrawn; filterBy and sortBy call refreshServices()
 * instead. The first constructor wraps an existing Column and builds the cell editor wrapper only
 * on the first getColumnCellEditor call. The second constructor creates a new Column and its
 * editor from a control interface class. Each bind method resolves an attribute to a path under
 * dataNode or tableElementsNode and stores that path. It rejects attributes that lie outside the
 * node.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvButton;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvCheckbox;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvFileDownload;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvInputTokenizer;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToAction;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToURL;
import com.sap.ip.bi.alv.configuration.api.IAlvProgressIndicator;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.api.IAlvToggleButton;
import com.sap.ip.bi.alv.configuration.api.IAlvTristateCheckbox;
import com.sap.ip.bi.alv.configuration.api.IAlvValueComparison;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Wraps a column of an ALV at runtime.
 * 
 */

public class AlvColumn implements IAlvColumn
{

  /**
   * Runtime cell editor wrapper. It is set by the type-dispatching constructor or by
   * setColumnCellEditor; otherwise it stays null until getColumnCellEditor derives it from the
   * Column's own model editor.
   */
  protected IAlvColumnCellEditor editor = null;

  /**
   * Cached header wrapper, created on the first getHeader call. It wraps this same Column, so
   * header changes land in the same model object.
   */
  protected IAlvColumnHeader header = null;

  /**
   * The model column that every getter here reads and every setter writes; this class holds no
   * property values of its own.
   */
  protected Column column = null;

  protected ALVSettings alvSettings = null;

  /**
   * Base node for the cell design, fixed position, filter and sort bindings; the paths stored for
   * those bindings are relative to its node info.
   */
  protected IWDNode dataNode = null;

  /**
   * Base node for the accessibility description binding. It is also passed on to the header and
   * editor wrappers.
   */
  protected IWDNode tableElementsNode = null;

  /**
   * Receives refreshList after display properties change and refreshServices after the filter or
   * sort field changes.
   */
  protected ALVController controller = null;

  /**
   * Wraps a Column that already exists. The editor is left null so that getColumnCellEditor can
   * build it later from the Column's model editor.
   */
  public AlvColumn(ALVSettings alvSettings, Column column,
      ALVController controller, IWDNode dataNode, IWDNode tableElementsNode)
  {
    this.alvSettings = alvSettings;
    this.controller = controller;
    this.dataNode = dataNode;
    this.tableElementsNode = tableElementsNode;
    this.column = column;
  }

  /**
   * Builds a new column named columnName, picking the control type by comparing controlClass with
   * == against each supported interface, so only the exact interface class matches. Each branch
   * asks ColumnUtils for a model editor, takes the Column from that editor, and wraps the editor
   * in the matching runtime class. For example, IAlvCheckbox.class yields a Column from
   * createColumnCheckbox with an AlvCheckbox wrapper. Any other class, including null, reaches the
   * final else and throws AlvConfigurationException.
   */
  public AlvColumn(ALVSettings alvSettings, String columnName,
      ALVController controller, IWDNode dataNode, IWDNode tableElementsNode,
      Class controlClass)
  {
    this.alvSettings = alvSettings;
    this.controller = controller;
    this.dataNode = dataNode;
    this.tableElementsNode = tableElementsNode;

    AlvColumnCellEditor alvEditor = null;
    // This local shadows the editor field, which is why the runtime wrapper is always assigned
    // through this.editor.
    ColumnCellEditor editor = null;

    // TEXTVIEW
    if (controlClass == IAlvTextView.class)
    {
      editor = ColumnUtils.createColumnText(alvSettings, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvTextView(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // INPUT
    else if (controlClass == IAlvInputField.class)
    {
      editor = ColumnUtils.createColumnInput(alvSettings, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvInputField(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // INPUTTOKENIZER
    else if (controlClass == IAlvInputTokenizer.class)
    {
      editor = ColumnUtils.createColumnInputTokenizer(alvSettings, columnName,
          null);
      this.column = editor.getColumn();
      this.editor = new AlvInputTokenizer(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // CAPTION
    else if (controlClass == IAlvCaption.class)
    {
      editor = ColumnUtils.createColumnCaption(alvSettings, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvCaption(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // IMAGE
    else if (controlClass == IAlvImage.class)
    {
      editor = ColumnUtils.createColumnImage(alvSettings, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvImage(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // BUTTON
    else if (controlClass == IAlvButton.class)
    {
      // The button, toggle button and link-to-action factories take only the settings and the
      // column name, with no third argument.
      editor = ColumnUtils.createColumnButton(alvSettings, columnName);
      this.column = editor.getColumn();
      this.editor = new AlvButton(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // TOGGLE BUTTON
    else if (controlClass == IAlvToggleButton.class)
    {
      editor = ColumnUtils.createColumnToggleButton(alvSettings, columnName);
      this.column = editor.getColumn();
      this.editor = new AlvToggleButton(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // DROPDOWNBYKEY
    else if (controlClass == IAlvDropDownByKey.class)
    {
      editor = ColumnUtils.createColumnDropDownByKey(alvSettings, columnName,
          null);
      this.column = editor.getColumn();
      this.editor = new AlvDropDownByKey(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // CHECKBOX
    else if (controlClass == IAlvCheckbox.class)
    {
      editor = ColumnUtils.createColumnCheckbox(alvSettings, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvCheckbox(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // TRISTATE CHECKBOX
    else if (controlClass == IAlvTristateCheckbox.class)
    {
      editor = ColumnUtils.createColumnTriStateCheckbox(alvSettings,
          columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvTriStateCheckbox(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // LINK TO ACTION
    else if (controlClass == IAlvLinkToAction.class)
    {
      editor = ColumnUtils.createColumnLinkToAction(alvSettings, columnName);
      this.column = editor.getColumn();
      this.editor = new AlvLinkToAction(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // LINK TO URL
    else if (controlClass == IAlvLinkToURL.class)
    {
      // The link-to-URL, file download, progress indicator and value comparison factories get
      // columnName for both of their name arguments.
      editor = ColumnUtils
          .createColumnLinkToURL(alvSettings, columnName, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvLinkToURL(this.alvSettings, editor,
          this.dataNode, this.tableElementsNode, this.controller);
    }
    // FILE DOWNLOAD
    else if (controlClass == IAlvFileDownload.class)
    {
      editor = ColumnUtils.createColumnFileDownload(alvSettings, columnName,
          columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvFileDownload(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // PROGRESS INDICATOR
    else if (controlClass == IAlvProgressIndicator.class)
    {
      editor = ColumnUtils.createColumnProgressIndicator(alvSettings,
          columnName, columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvProgressIndicator(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }
    // VALUE COMPARISON
    else if (controlClass == IAlvValueComparison.class)
    {
      editor = ColumnUtils.createColumnValueComparison(alvSettings, columnName,
          columnName, null);
      this.column = editor.getColumn();
      this.editor = new AlvValueComparison(this.alvSettings,
          editor, this.dataNode, this.tableElementsNode,
          this.controller);
    }

    else
      throw new AlvConfigurationException("Cannot create column of type "
          + controlClass);

  }

  /**
   * @see IAlvColumn#getColumn()
   */
  public Column getColumn()
  {
    return (this.column);
  }

  /**
   * @see IAlvColumn#getColumnCellEditor()
   */
  public IAlvColumnCellEditor getColumnCellEditor()
  {
    // Builds the wrapper on first use from the Column's model editor through
    // ConfigurationUtils.createEditor, then caches it. Later calls return the same instance until
    // setColumnCellEditor replaces it.
    if (this.editor == null)
      this.editor = ConfigurationUtils.createEditor(alvSettings,
          this.column.getColumnCellEditor(), this.dataNode,
          this.tableElementsNode, this.controller);
    return (this.editor);
  }

  /**
   * @see IAlvColumn#setColumnCellEditor(IAlvColumnCellEditor)
   */
  public void setColumnCellEditor(IAlvColumnCellEditor editor)
  {
    // Only swaps the cached wrapper: the Column's model editor is not changed and no refresh is
    // triggered.
    this.editor = editor;
  }

  /**
   * @see IAlvColumn#setVisible(WDVisibility)
   */
  public void setVisible(WDVisibility visible)
  {
    this.column.setVisible(visible);
    // Refreshes right after the model changes so the rendered table shows the new visibility;
    // setting several properties causes one refresh per call.
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getVisible()
   */
  public WDVisibility getVisible()
  {
    return (this.column.getVisible());
  }

  /**
   * @see IAlvColumn#getHeader()
   */
  public IAlvColumnHeader getHeader()
  {
    // Created lazily with the same Column and nodes, so each AlvColumn hands out a single header
    // wrapper.
    if (this.header == null)
      this.header = new AlvColumnHeader(this.alvSettings, this.column,
          this.controller, this.dataNode, this.tableElementsNode);
    return (this.header);
  }

  /**
   * @see IAlvColumn#setPosition(int)
   */
  public void setPosition(int position)
  {
    // The position is stored as given; the refresh that follows applies the new order.
    this.column.setPosition(position);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getPosition()
   */
  public int getPosition()
  {
    return (this.column.getPosition());
  }

  /**
   * @see IAlvColumn#setWidth(String)
   */
  public void setWidth(String width)
  {
    // The width string goes to the Column unparsed; any interpretation happens when the table is
    // rendered.
    this.column.setWidth(width);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getWidth()
   */
  public String getWidth()
  {
    return (this.column.getWidth());
  }

  /**
   * @see IAlvColumn#setHAlign(WDTableColumnHAlign)
   */
  public void setHAlign(WDTableColumnHAlign hAlign)
  {
    this.column.setHAlign(hAlign);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getHAlign()
   */
  public WDTableColumnHAlign getHAlign()
  {
    return (column.getHAlign());
  }

  /**
   * @see IAlvColumn#setCellDesign(WDTableCellDesign)
   */
  public void setCellDesign(WDTableCellDesign cellDesign)
  {
    column.setCellDesign(cellDesign);
    controller.refreshList();

  }

  /**
   * @see IAlvColumn#getCellDesign()
   */
  public WDTableCellDesign getCellDesign()
  {
    return (column.getCellDesign());
  }

  /**
   * @see IAlvColumn#bindCellDesign(IWDAttributeInfo)
   */
  public void bindCellDesign(IWDAttributeInfo attr)
  {
    // A null attribute clears the binding. Otherwise the attribute's path under dataNode is
    // stored. If the attribute is not under dataNode, the exception is thrown before the Column is
    // touched, so the previous binding stays in place and no refresh happens.
    if (attr == null)
      this.column.setCellDesignFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.column.setCellDesignFieldName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#bindingOfCellDesign()
   */
  public String bindingOfCellDesign()
  {
    return (this.column.getCellDesignFieldName());
  }

  /**
   * @see IAlvColumn#setFixedPosition(WDTableColumnFixedPosition)
   */
  public void setFixedPosition(WDTableColumnFixedPosition fixedPosition)
  {
    this.column.setFixedPosition(fixedPosition);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getFixedPosition()
   */
  public WDTableColumnFixedPosition getFixedPosition()
  {
    return (this.column.getFixedPosition());
  }

  /**
   * @see IAlvColumn#bindFixedPosition(IWDAttributeInfo)
   */
  public void bindFixedPosition(IWDAttributeInfo attr)
  {
    // Same pattern as the cell design binding: null unbinds, a foreign attribute throws before any
    // change, and a valid path under dataNode is stored and then refreshed.
    if (attr == null)
      this.column.setFixedPositionFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.column.setFixedPositionFieldName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#bindingOfFixedPosition()
   */
  public String bindingOfFixedPosition()
  {
    return (this.column.getFixedPositionFieldName());
  }

  /**
   * @see IAlvColumn#setAccessibilityDescription(String)
   */
  public void setAccessibilityDescription(String description)
  {
    this.column.setAccessibilityDescription(description);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getAccessibilityDescription()
   */
  public String getAccessibilityDescription()
  {
    return (this.column.getAccessibilityDescription());
  }

  /**
   * @see IAlvColumn#bindAccessibilityDescription(IWDAttributeInfo)
   */
  public void bindAccessibilityDescription(IWDAttributeInfo attr)
  {
    // Unlike the cell design and fixed position bindings, this path is resolved against
    // tableElementsNode. The attribute must therefore belong to that node for the bind to succeed.
    if (attr == null)
      this.column.setAccessibilityDescriptionElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.column.setAccessibilityDescriptionElementName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#bindingOfAccessibilityDescription()
   */
  public String bindingOfAccessibilityDescription()
  {
    return (this.column.getAccessibilityDescriptionElementName());
  }

  /**
   * @see IAlvColumn#setExplanation(String)
   */
  public void setExplanation(String explanation)
  {
    this.column.setExplanation(explanation);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumn#getExplanation()
   */
  public String getExplanation()
  {
    return (this.column.getExplanation());
  }

  /**
   * @see IAlvColumn#getColumnName()
   */
  public String getColumnName()
  {
    return (this.column.getColumnName());
  }

  /**
   * @see IAlvColumn#filterBy(IWDAttributeInfo)
   */
  public void filterBy(IWDAttributeInfo attr)
  {
    // A null attribute clears the filter field; otherwise the attribute must lie under dataNode
    // and its path becomes the filter field.
    if (attr == null)
      column.setFilterFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot filter by given property since it does not belong to data node");
      column.setFilterFieldName(attrPath);
    }
    // A filter change calls refreshServices rather than refreshList.
    controller.refreshServices();

  }

  /**
   * @see IAlvColumn#sortBy(IWDAttributeInfo)
   */
  public void sortBy(IWDAttributeInfo attr)
  {
    // Same checks as filterBy, but the resulting path is stored as the sort field.
    if (attr == null)
      column.setSortFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot sort by given property since it does not belong to data node");
      column.setSortFieldName(attrPath);
    }
    controller.refreshServices();
  }

}
