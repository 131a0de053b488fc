/*
 * Exposes the header settings of an ALV column: text wrapping, text, tooltip, image source,
 * image-first order and visibility. All state lives in the Column passed in, which AlvColumn
 * creates this wrapper for. Each setter writes a header property of that Column and then calls
 * controller.refreshList(). Each bind method resolves the attribute relative to tableElementsNode
 * rather than the data node and stores the path as an element name. It throws
 * AlvConfigurationException if the attribute lies outside that node.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Implements the header of a column of an ALV at runtime.
 *
 */
public class AlvColumnHeader implements IAlvColumnHeader
{

  /**
   * Shared with the owning AlvColumn; header properties are stored here, not in this wrapper.
   */
  protected Column column = null;

  protected ALVSettings alvSettings = null;

  protected IWDNode dataNode = null;

  /**
   * Base node for every header binding path in this class.
   */
  protected IWDNode tableElementsNode = null;

  protected ALVController controller = null;

  /**
   * Only stores its arguments. alvSettings and dataNode are kept but not read by any method here.
   */
  public AlvColumnHeader(ALVSettings alvSettings, Column c, ALVController controller, IWDNode dataNode, IWDNode tableElementsNode)
  {
    this.column = c;
    this.alvSettings = alvSettings;
    this.controller = controller;
    this.dataNode = dataNode;
    this.tableElementsNode = tableElementsNode;
  }
  
  /**
   * @see IAlvColumnHeader#setWrapping(boolean)
   */
  public void setWrapping(boolean wrapping)
  {
    // Refreshes right after the change so the header is redrawn with the new wrapping.
    this.column.setHeaderTextWrapping(wrapping);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getWrapping()
   */
  public boolean getWrapping()
  {
    return(this.column.getHeaderTextWrapping());
  }

  /**
   * @see IAlvColumnHeader#setText(String)
   */
  public void setText(String text)
  {
    this.column.setHeaderText(text);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getText()
   */
  public String getText()
  {
    return(this.column.getHeaderText());
  }

  /**
   * @see IAlvColumnHeader#bindText(IWDAttributeInfo)
   */
  public void bindText(IWDAttributeInfo attr)
  {
    // A null attribute clears the text binding. Otherwise the attribute's path under
    // tableElementsNode is stored. An attribute from another node throws before the Column
    // changes, so neither the binding nor a refresh happens.
    if (attr == null)
      this.column.setHeaderTextElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
      this.column.setHeaderTextElementName(attrPath);
    }
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#bindingOfText()
   */
  public String bindingOfText()
  {
    return(this.column.getHeaderTextElementName());
  }

  /**
   * @see IAlvColumnHeader#setTooltip(String)
   */
  public void setTooltip(String tooltip)
  {
    // The fixed tooltip and the bound tooltip element name are kept separately; setting one does
    // not clear the other.
    this.column.setHeaderTooltip(tooltip);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getTooltip()
   */
  public String getTooltip()
  {
    return(this.column.getHeaderTooltip());
  }

  /**
   * @see IAlvColumnHeader#bindTooltip(IWDAttributeInfo)
   */
  public void bindTooltip(IWDAttributeInfo attr)
  {
    // Same rule as bindText: null unbinds, a path under tableElementsNode is stored, and a foreign
    // attribute throws.
    if (attr == null)
      this.column.setHeaderTooltipElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
      this.column.setHeaderTooltipElementName(attrPath);
    }
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#bindingOfTooltip()
   */
  public String bindingOfTooltip()
  {
    return(this.column.getHeaderTooltipElementName());
  }

  /**
   * @see IAlvColumnHeader#setImageSource(String)
   */
  public void setImageSource(String imageSource)
  {
    // The image source string is stored as given and the list refreshed.
    this.column.setHeaderImageSource(imageSource);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getImageSource()
   */
  public String getImageSource()
  {
    return(this.column.getHeaderImageSource());
  }

  /**
   * @see IAlvColumnHeader#bindImageSource(IWDAttributeInfo)
   */
  public void bindImageSource(IWDAttributeInfo attr)
  {
    // Binds the image source to an attribute under tableElementsNode. A null attribute clears the
    // binding and a foreign attribute throws.
    if (attr == null)
      this.column.setHeaderImageSourceElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
      this.column.setHeaderImageSourceElementName(attrPath);
    }
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#bindingOfImageSource()
   */
  public String bindingOfImageSource()
  {
    return(this.column.getHeaderImageSourceElementName());
  }

  /**
   * @see IAlvColumnHeader#setImageFirst(boolean)
   */
  public void setImageFirst(boolean imageFirst)
  {
    // Stores whether the header image comes before the text, then refreshes.
    this.column.setHeaderImageFirst(imageFirst);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getImageFirst()
   */
  public boolean getImageFirst()
  {
    return(this.column.getHeaderImageFirst());
  }

  /**
   * @see IAlvColumnHeader#bindImageFirst(IWDAttributeInfo)
   */
  public void bindImageFirst(IWDAttributeInfo attr)
  {
    // Binds the image-first flag with the same null and foreign-attribute handling as the other
    // header bindings.
    if (attr == null)
      this.column.setHeaderImageFirstElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
      this.column.setHeaderImageFirstElementName(attrPath);
    }
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#bindingOfImageFirst()
   */
  public String bindingOfImageFirst()
  {
    return(this.column.getHeaderImageFirstElementName());
  }

  /**
   * @see IAlvColumnHeader#setVisible(WDVisibility)
   */
  public void setVisible(WDVisibility visible)
  {
    // Sets only the header's visibility in the Column, separate from the column's own visibility
    // set through AlvColumn.setVisible.
    this.column.setHeaderVisible(visible);
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#getVisible()
   */
  public WDVisibility getVisible()
  {
    return(this.column.getHeaderVisible());
  }

  /**
   * @see IAlvColumnHeader#bindVisible(IWDAttributeInfo)
   */
  public void bindVisible(IWDAttributeInfo attr)
  {
    // Binds header visibility to an attribute under tableElementsNode. The resolved path is stored
    // as the header visible element name.
    if (attr == null)
      this.column.setHeaderVisibleElementName(null);
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, this.tableElementsNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
      this.column.setHeaderVisibleElementName(attrPath);
    }
    controller.refreshList();
  }

  /**
   * @see IAlvColumnHeader#bindingOfVisible()
   */
  public String bindingOfVisible()
  {
    return(this.column.getHeaderVisibleElementName());
  }

}
