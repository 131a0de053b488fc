/*
 * Configures the header of a hierarchy column by writing text, tooltip, image source, image order,
 * wrapping and visibility into a MasterColumn, with a list refresh after each change. Unlike the
 * column's own bindings, header bindings are resolved against the table-elements node rather than
 * the data node and stored as element names, so the attribute passed must belong to that node.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class AlvHierarchyColumnHeader implements IAlvColumnHeader {

   protected MasterColumn column = null;
   protected ALVSettings alvSettings = null;
   protected IWDNode dataNode = null;
   protected IWDNode tableElementsNode = null;
   protected ALVController controller = null;

   /**
    * Stores the shared column model and nodes; tableElementsNode must be non-null for any bind
    * call with a non-null attribute.
    */
   public AlvHierarchyColumnHeader(ALVSettings alvSettings,
         MasterColumn masterColumn, ALVController controller,
         IWDNode dataNode, IWDNode tableElementsNode) {
      column = masterColumn;
      this.alvSettings = alvSettings;
      this.controller = controller;
      this.dataNode = dataNode;
      this.tableElementsNode = tableElementsNode;
   }

   /**
    * Wrapping here affects only the header text, stored separately from any cell wrapping.
    */
   public void setWrapping(boolean wrapping) {
      column.setHeaderTextWrapping(wrapping);
      controller.refreshList();

   }

   public boolean getWrapping() {
      return column.getHeaderTextWrapping();
   }

   public void setText(String text) {
      column.setHeaderText(text);
      controller.refreshList();

   }

   public String getText() {
      return column.getHeaderText();
   }

   /**
    * Null clears the header text binding; otherwise the path is taken relative to the
    * table-elements node, and a lookup failure throws before the column changes.
    */
   public void bindText(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setHeaderTextElementName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setHeaderTextElementName(attrPath);
      }
      // Refresh runs after clearing as well as after binding.
      controller.refreshList();
   }

   public String bindingOfText() {
      return column.getHeaderTextElementName();
   }

   public void setTooltip(String tooltip) {
      column.setHeaderTooltip(tooltip);
      controller.refreshList();
   }

   public String getTooltip() {
      return column.getHeaderTooltip();
   }

   /**
    * Same pattern as bindText, stored as the tooltip element name.
    */
   public void bindTooltip(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setHeaderTooltipElementName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setHeaderTooltipElementName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfTooltip() {
      return column.getHeaderTooltipElementName();
   }

   public void setImageSource(String imageSource) {
      column.setHeaderImageSource(imageSource);
      controller.refreshList();
   }

   public String getImageSource() {
      return column.getHeaderImageSource();
   }

   /**
    * Same pattern as bindText, stored as the image-source element name.
    */
   public void bindImageSource(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setHeaderImageSourceElementName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setHeaderImageSourceElementName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfImageSource() {
      return column.getHeaderImageSourceElementName();
   }

   public void setImageFirst(boolean imageFirst) {
      column.setHeaderImageFirst(imageFirst);
      controller.refreshList();
   }

   public boolean getImageFirst() {
      return column.getHeaderImageFirst();
   }

   /**
    * Same pattern as bindText, for the image-before-text flag.
    */
   public void bindImageFirst(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setHeaderImageFirstElementName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setHeaderImageFirstElementName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfImageFirst() {
      return column.getHeaderImageFirstElementName();
   }

   /**
    * Header visibility is separate from the column visibility set through the column itself.
    */
   public void setVisible(WDVisibility visible) {
      column.setHeaderVisible(visible);
      controller.refreshList();
   }

   public WDVisibility getVisible() {
      return column.getHeaderVisible();
   }

   /**
    * Same pattern as bindText, stored as the visibility element name.
    */
   public void bindVisible(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setHeaderVisibleElementName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, tableElementsNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setHeaderVisibleElementName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfVisible() {
      return column.getHeaderVisibleElementName();
   }
}
