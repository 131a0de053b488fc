/*
 * Configures one hierarchy column of the list. Visibility, width, explanation, cell design and
 * symbol design, plus the bindings for expanded, leaf and children-loaded state, are written
 * straight to a MasterColumn, each followed by a list refresh. The column either wraps an existing
 * MasterColumn or is built by the second constructor from a data-node attribute and a requested
 * control interface, which also creates the matching cell-editor wrapper. Editor and header
 * wrappers are otherwise created on first access and cached; both work on the same MasterColumn,
 * so changes through them land in one model.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableHierarchySymbolDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class AlvHierarchyColumn implements IAlvHierarchyColumn {

   /**
    * Null until getColumnCellEditor builds it, unless the second constructor or
    * setColumnCellEditor has already set it.
    */
   protected IAlvColumnCellEditor editor = null;
   protected MasterColumn column = null;
   /**
    * Created and cached by getHeader on first call.
    */
   protected IAlvColumnHeader header = null;
   protected ALVSettings alvSettings = null;
   protected IWDNode dataNode = null;
   protected IWDNode tableElementsNode = null;
   protected ALVController controller = null;

   /**
    * Wraps an existing column model; editor and header stay null until first requested.
    */
   public AlvHierarchyColumn(ALVSettings alvSettings,
         MasterColumn masterColumn, ALVController controller,
         IWDNode dataNode, IWDNode tableElementsNode) {
      column = masterColumn;
      this.alvSettings = alvSettings;
      this.controller = controller;
      this.dataNode = dataNode;
      this.tableElementsNode = tableElementsNode;
   }

   /**
    * Builds a new column and its editor from an attribute of the data node, choosing the cell
    * control from controlClass.
    */
   public AlvHierarchyColumn(ALVSettings alvSettings, IWDAttributeInfo attr,
         ALVController controller, IWDNode dataNode, Class controlClass) {

      this.alvSettings = alvSettings;
      this.controller = controller;
      this.dataNode = dataNode;

      String attrPath = null;
      if (attr != null) {
         attrPath = ConfigurationUtils.getPath(attr, this.dataNode
               .getNodeInfo());
      }
      // A null attribute and an attribute outside the data node both end here, which also
      // guarantees attr is non-null for the getName calls below.
      if (attrPath == null) {
         throw new AlvConfigurationException(
               "Cannot bind property since it does not belong to data node");
      }

      AlvColumnCellEditor alvEditor = null;

      // controlClass is compared by reference to the interface class objects, so passing an
      // implementing class such as AlvTextView.class matches none of them and ends in the
      // exception.
      if (controlClass == IAlvTextView.class) {
         column = ColumnUtils.createMasterColumnText(alvSettings, attrPath,
               attr.getName());
         // The wrapper is built on the cell-editor model that ColumnUtils just placed inside the
         // new column.
         editor = new AlvTextView(this.alvSettings, column
               .getColumnCellEditor(), this.dataNode, tableElementsNode,
               controller);
      } else if (controlClass == IAlvInputField.class) {
         column = ColumnUtils.createMasterColumnInput(alvSettings, attrPath,
               attr.getName());
         editor = new AlvInputField(this.alvSettings, column
               .getColumnCellEditor(), this.dataNode, tableElementsNode,
               controller);
      } else if (controlClass == IAlvImage.class) {
         column = ColumnUtils.createMasterColumnImage(alvSettings, attrPath,
               attr.getName());
         editor = new AlvImage(this.alvSettings, column.getColumnCellEditor(),
               this.dataNode, tableElementsNode, controller);
      } else if (controlClass == IAlvCaption.class) {
         column = ColumnUtils.createMasterColumnCaption(alvSettings, attrPath,
               attr.getName());
         editor = new AlvCaption(this.alvSettings, column
               .getColumnCellEditor(), this.dataNode, tableElementsNode,
               controller);
      } else {

         // Any other class, null included, is rejected; a null class appears as "null" in the
         // message.
         throw new AlvConfigurationException("Cannot create column of type "
               + controlClass);

      }
   }

   /**
    * Builds the wrapper from the column's current cell-editor model on first use and returns the
    * same instance afterwards.
    */
   public IAlvColumnCellEditor getColumnCellEditor() {
      if (editor == null) {
         editor = ConfigurationUtils.createEditor(alvSettings, column
               .getColumnCellEditor(), dataNode, tableElementsNode, controller);
      }
      return editor;
   }

   /**
    * Replaces only the cached wrapper, leaving the MasterColumn untouched; setting null makes the
    * next getColumnCellEditor call rebuild it.
    */
   public void setColumnCellEditor(IAlvColumnCellEditor editor) {
      this.editor = editor;
   }

   /**
    * Null clears the binding; otherwise the attribute is resolved against the data node, and a
    * foreign attribute throws before the column changes.
    */
   public void bindExpanded(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setExpandedFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, dataNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setExpandedFieldName(attrPath);
      }
      // Refresh follows both clearing and binding.
      controller.refreshList();
   }

   public String bindingOfExpanded() {
      return column.getExpandedFieldName();
   }

   /**
    * Same validation as bindExpanded, stored as the leaf-flag field name.
    */
   public void bindIsLeaf(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setIsLeafFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, dataNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setIsLeafFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfIsLeaf() {
      return column.getIsLeafFieldName();
   }

   /**
    * Same validation as bindExpanded, stored as the children-loaded field name.
    */
   public void bindChildrenLoaded(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setChildrenLoadedFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, dataNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setChildrenLoadedFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfChildrenLoaded() {
      return column.getChildrenLoadedFieldName();
   }

   public void setVisible(WDVisibility visible) {
      column.setVisible(visible);
      controller.refreshList();
   }

   public WDVisibility getVisible() {
      return column.getVisible();
   }

   /**
    * Width is passed through as a string to the column.
    */
   public void setWidth(String width) {
      column.setWidth(width);
      controller.refreshList();
   }

   public String getWidth() {
      return column.getWidth();
   }

   public void setExplanation(String explanation) {
      column.setExplanation(explanation);
      controller.refreshList();
   }

   public String getExplanation() {
      return column.getExplanation();
   }

   public void setCellDesign(WDTableCellDesign design) {
      column.setCellDesign(design);
      controller.refreshList();
   }

   public WDTableCellDesign getCellDesign() {
      return column.getCellDesign();
   }

   /**
    * Cell design can be fixed with setCellDesign or bound here; a foreign attribute throws without
    * changing the column.
    */
   public void bindCellDesign(IWDAttributeInfo attr) {
      if (attr == null) {
         column.setCellDesignFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr, dataNode
               .getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         column.setCellDesignFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfCellDesign() {
      return column.getCellDesignFieldName();
   }

   /**
    * The header shares this column's MasterColumn, so header edits and column edits affect the
    * same model.
    */
   public IAlvColumnHeader getHeader() {
      if (header == null) {
         header = new AlvHierarchyColumnHeader(alvSettings, column, controller,
               dataNode, tableElementsNode);
      }
      return header;
   }

   /**
    * Symbol design applies to the hierarchy symbols of this column and is refreshed like the other
    * properties.
    */
   public void setSymbolDesign(WDTableHierarchySymbolDesign design) {
      column.setSymbolDesign(design);
      controller.refreshList();
   }

   public WDTableHierarchySymbolDesign getSymbolDesign() {
      return column.getSymbolDesign();
   }

}
