/*
 * Configures an image cell editor of a table column through the wrapped ColumnImage model. Each
 * setter writes a fixed value for source, border, width or height, and each bind method stores
 * instead the path of a data-node attribute that should supply that value. Setter, bind and menu
 * calls all end with controller.refreshList(). A column menu can be attached as well, and its
 * AlvMenu wrapper is kept in a field until destroyMenu clears it.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenu;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Each method casts the inherited editor field to ColumnImage. The editor given to the constructor
 * must therefore be a ColumnImage; any other ColumnCellEditor subtype throws ClassCastException on
 * the first call.
 */
public class AlvImage extends AlvColumnCellEditor implements IAlvImage {

  /**
   * Holds the wrapper from the last addMenu call. It is null before any addMenu and again after
   * destroyMenu, and getMenu returns it as is.
   */
  private IAlvMenu menu = null;

  public AlvImage(
      ALVSettings alvSettings,
      ColumnCellEditor editor,
      IWDNode dataNode,
      IWDNode tableElementsNode,
      ALVController controller) {
    super(alvSettings, editor, dataNode, tableElementsNode, controller);
  }

  public void setSource(String image) {
    ((ColumnImage) editor).setSource(image);
    controller.refreshList();
  }

  public String getSource() {
    return ((ColumnImage) editor).getSource();
  }

  /**
   * A null attribute unbinds the source. A non-null one is resolved to a path relative to the data
   * node's info. An attribute outside that node gives a null path, and the exception is thrown
   * before the model is written.
   */
  public void bindSource(IWDAttributeInfo attr) {
    ColumnImage image = ((ColumnImage) editor);
    if (attr == null) {
      image.setSourceFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      image.setSourceFieldName(attrPath);
    }
    // Only the source binding also calls createField, and it does so even when attr is null.
    this.createField(attr);
    controller.refreshList();
  }

  public String bindingOfSource() {
    return ((ColumnImage) editor).getSourceFieldName();
  }

  public void setBorder(int border) {
    ((ColumnImage) editor).setBorder(border);
    controller.refreshList();
  }

  public int getBorder() {
    return ((ColumnImage) editor).getBorder();
  }

  /**
   * Follows the same unbind-or-resolve rule as bindSource but without createField; width and
   * height bind the same way.
   */
  public void bindBorder(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnImage) editor).setBorderFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnImage) editor).setBorderFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfBorder() {
    return ((ColumnImage) editor).getBorderFieldName();
  }

  public void setWidth(String width) {
    ((ColumnImage) editor).setWidth(width);
    controller.refreshList();
  }

  public String getWidth() {
    return ((ColumnImage) editor).getWidth();
  }

  public void bindWidth(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnImage) editor).setWidthFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnImage) editor).setWidthFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfWidth() {
    return ((ColumnImage) editor).getWidthFieldName();
  }

  public void setHeight(String height) {
    ((ColumnImage) editor).setHeight(height);
    controller.refreshList();
  }

  public String getHeight() {
    return ((ColumnImage) editor).getHeight();
  }

  public void bindHeight(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnImage) editor).setHeightFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnImage) editor).setHeightFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfHeight() {
    return ((ColumnImage) editor).getHeightFieldName();
  }

  /**
   * Builds the menu model on the image editor via MenuUtils and then wraps it. A second call
   * replaces the cached wrapper with the new one.
   */
  public IAlvMenu addMenu(String title) {
    Menu menu =
        MenuUtils.createMenuForColumnImage(this.alvSettings, (ColumnImage) editor, title);
    this.menu = new AlvMenu(this.alvSettings, null, menu, dataNode, tableElementsNode);
    controller.refreshList();
    return this.menu;
  }

  public IAlvMenu getMenu() {
    return this.menu;
  }

  /**
   * Deletes the menu in the editor model before dropping the wrapper, so getMenu returns null
   * afterwards.
   */
  public void destroyMenu() {
    ((ColumnImage) editor).deleteMenu();
    this.menu = null;
    controller.refreshList();
  }
}
