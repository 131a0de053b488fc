/*
 * Base class for the runtime wrappers of a column's cell editor. It forwards visible, enabled and
 * tooltip values and bindings to a ColumnCellEditor model object, and calls
 * controller.refreshList() after each change. Binding paths are resolved relative to dataNode, and
 * an attribute outside that node raises AlvConfigurationException before anything changes.
 * Subclasses can register extra fields in the settings through createField.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Implements all parts of a column cell editor of an ALV at runtime.
 * 
 */
public abstract class AlvColumnCellEditor implements IAlvColumnCellEditor
{

  /**
   * The model editor that all accessors read and write. Every method here dereferences it, so it
   * must be set before any of them is called.
   */
  protected ColumnCellEditor editor = null;

  protected IWDNode dataNode = null;

  protected IWDNode tableElementsNode = null;

  protected ALVSettings alvSettings = null;

  protected ALVController controller = null;

  /**
   * Leaves the model editor null; a subclass that uses this constructor has to assign editor
   * itself before any accessor is used.
   */
  public AlvColumnCellEditor(ALVSettings alvSettings, IWDNode dataNode,
      IWDNode tableElementsNode, ALVController controller)
  {
    this.alvSettings = alvSettings;
    this.dataNode = dataNode;
    this.tableElementsNode = tableElementsNode;
    this.controller = controller;
  }

  /**
   * Wraps a model editor that was already created, for example by ColumnUtils in AlvColumn's
   * type-dispatching constructor.
   */
  public AlvColumnCellEditor(ALVSettings alvSettings, ColumnCellEditor editor,
      IWDNode dataNode, IWDNode tableElementsNode, ALVController controller)
  {
    this.editor = editor;
    this.alvSettings = alvSettings;
    this.dataNode = dataNode;
    this.tableElementsNode = tableElementsNode;
    this.controller = controller;
  }

  /**
   * @see IAlvColumnCellEditor#setVisible(WDVisibility)
   */
  public void setVisible(WDVisibility visible)
  {
    this.editor.setVisible(visible);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#getVisible()
   */
  public WDVisibility getVisible()
  {
    return (this.editor.getVisible());
  }

  /**
   * @see IAlvColumnCellEditor#bindVisible(IWDAttributeInfo)
   */
  public void bindVisible(IWDAttributeInfo attr)
  {
    // A null attribute unbinds visibility. Otherwise the attribute's path under dataNode becomes
    // the visibility field. An attribute from another node throws before the model editor changes.
    if (attr == null)
      this.editor.setVisibleFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.editor.setVisibleFieldName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#bindingOfVisible()
   */
  public String bindingOfVisible()
  {
    return (this.editor.getVisibleFieldName());
  }

  /**
   * @see IAlvColumnCellEditor#setEnabled(boolean)
   */
  public void setEnabled(boolean enabled)
  {
    // The fixed enabled value is stored and the list refreshed; any bound field name set through
    // bindEnabled is left as it is.
    this.editor.setEnabled(enabled);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#getEnabled()
   */
  public boolean getEnabled()
  {
    return (this.editor.getEnabled());
  }

  /**
   * @see IAlvColumnCellEditor#bindEnabled(IWDAttributeInfo)
   */
  public void bindEnabled(IWDAttributeInfo attr)
  {
    // Same binding rule as bindVisible, applied to the enabled field name.
    if (attr == null)
      this.editor.setEnabledFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.editor.setEnabledFieldName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#bindingOfEnabled()
   */
  public String bindingOfEnabled()
  {
    return (this.editor.getEnabledFieldName());
  }

  /**
   * @see IAlvColumnCellEditor#setTooltip(String)
   */
  public void setTooltip(String tooltip)
  {
    this.editor.setTooltip(tooltip);
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#getTooltip()
   */
  public String getTooltip()
  {
    return (this.editor.getTooltip());
  }

  /**
   * @see IAlvColumnCellEditor#bindTooltip(IWDAttributeInfo)
   */
  public void bindTooltip(IWDAttributeInfo attr)
  {
    // Same binding rule, applied to the tooltip field name, with the path resolved relative to
    // dataNode.
    if (attr == null)
      this.editor.setTooltipFieldName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr,
          this.dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      this.editor.setTooltipFieldName(attrPath);
    }
    this.controller.refreshList();
  }

  /**
   * @see IAlvColumnCellEditor#bindingOfTooltip()
   */
  public String bindingOfTooltip()
  {
    return (this.editor.getTooltipFieldName());
  }

  /**
   * Registers a field for attr in alvSettings under its path relative to dataNode, typed by the
   * attribute's data type. attr must not be null because its data type is read. The path is passed
   * to FieldUtils as returned, without the null check that the bind methods apply.
   */
  protected void createField(IWDAttributeInfo attr)
  {
    String attrPath = ConfigurationUtils.getPath(attr,
        this.dataNode.getNodeInfo());
    FieldUtils.createField(this.alvSettings, attrPath, attr.getDataType());
  }

}
