/*
 * Exposes the configuration of a file-download cell editor. Each property of the wrapped
 * ColumnFileDownload model can be set to a fixed value, read back, or bound to an attribute of the
 * data node: image source and order, wrapping, resource, target, text, link type, text direction
 * and image size. Every method casts the inherited editor field to ColumnFileDownload, so the
 * model given to the constructor must be of that type or a ClassCastException follows. Setters and
 * bind methods write into the model and then ask the controller to refresh the list; getters and
 * bindingOf methods only read the model.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.configuration.api.IAlvFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

/**
 * Keeps no fields of its own; all state is the inherited editor model, data node and controller.
 */
public class AlvFileDownload extends AlvColumnCellEditor implements
      IAlvFileDownload {

   /**
    * Hands every argument to the superclass unchanged; the editor passed here must be a
    * ColumnFileDownload for the casts below to succeed.
    */
   public AlvFileDownload(ALVSettings alvSettings, ColumnCellEditor editor,
         IWDNode dataNode, IWDNode tableElementsNode, ALVController controller) {
      super(alvSettings, editor, dataNode, tableElementsNode, controller);

   }

   /**
    * Stores a fixed image source in the model and then refreshes, so the rendered list picks up
    * the new value.
    */
   public void setImageSource(String image) {
      ((ColumnFileDownload) editor).setImageSource(image);
      controller.refreshList();
   }

   public String getImageSource() {
      return ((ColumnFileDownload) editor).getImageSource();
   }

   /**
    * A binding is stored as a path relative to the data node, not as the attribute itself; the
    * same pattern repeats in every bind method below.
    */
   public void bindImageSource(IWDAttributeInfo attr) {
      // set data binding
      ColumnFileDownload download = (ColumnFileDownload) editor;
      // A null attribute removes the binding by clearing the stored field name.
      if (attr == null) {
         download.setImageSourceFieldName(null);
      } else {
         // Resolves the attribute against the data node's node info; an attribute outside that
         // node yields null.
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         // Throwing here happens before the model is touched, so the previous binding stays in
         // place and no refresh is issued.
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         download.setImageSourceFieldName(attrPath);
      }
      // Refresh runs for both clearing and binding, so the table is redrawn either way.
      controller.refreshList();
   }

   /**
    * Returns the stored path, or null when the property is unbound.
    */
   public String bindingOfImageSource() {
      return ((ColumnFileDownload) editor).getImageSourceFieldName();
   }

   /**
    * Sets whether the image is placed before the text; the list is refreshed afterwards.
    */
   public void setImageFirst(boolean first) {
      ((ColumnFileDownload) editor).setImageFirst(first);
      controller.refreshList();
   }

   public boolean getImageFirst() {
      return ((ColumnFileDownload) editor).getImageFirst();
   }

   /**
    * Same validation as bindImageSource: null clears, a foreign attribute throws without changing
    * the model.
    */
   public void bindImageFirst(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setImageFirstFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setImageFirstFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfImageFirst() {
      return ((ColumnFileDownload) editor).getImageFirstFieldName();
   }

   /**
    * Wrapping flag is stored on the model and the list is refreshed.
    */
   public void setWrapping(boolean wrapping) {
      ((ColumnFileDownload) editor).setWrapping(wrapping);
      controller.refreshList();
   }

   public boolean getWrapping() {
      return ((ColumnFileDownload) editor).getWrapping();
   }

   /**
    * A failed path lookup throws before the wrapping binding changes.
    */
   public void bindWrapping(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setWrappingFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setWrappingFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfWrapping() {
      return ((ColumnFileDownload) editor).getWrappingFieldName();
   }

   /**
    * The resource object is handed to the model as given and the list is refreshed.
    */
   public void setResource(IWDResource resource) {
      ((ColumnFileDownload) editor).setResource(resource);
      controller.refreshList();
   }

   public IWDResource getResource() {
      return ((ColumnFileDownload) editor).getResource();
   }

   /**
    * Binding the resource stores only the attribute path; the resource itself is not read here.
    */
   public void bindResource(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setResourceFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setResourceFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfResource() {
      return ((ColumnFileDownload) editor).getResourceFieldName();
   }

   /**
    * Target is kept as a plain string on the model; the list is refreshed afterwards.
    */
   public void setTarget(String target) {
      ((ColumnFileDownload) editor).setTarget(target);
      controller.refreshList();
   }

   public String getTarget() {
      return ((ColumnFileDownload) editor).getTarget();
   }

   public void bindTarget(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setTargetFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setTargetFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfTarget() {
      return ((ColumnFileDownload) editor).getTargetFieldName();
   }

   /**
    * Fixed link text; a binding set through bindText is stored in a separate field of the model.
    */
   public void setText(String text) {
      ((ColumnFileDownload) editor).setText(text);
      controller.refreshList();
   }

   public String getText() {
      return ((ColumnFileDownload) editor).getText();
   }

   /**
    * Besides storing the text binding, this bind method alone also calls createField with the same
    * attribute.
    */
   public void bindText(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setTextFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setTextFieldName(attrPath);
      }

      // createField runs after the binding is stored and before the refresh, and it is reached
      // with a null attribute as well when the binding is cleared.
      createField(attr);
      controller.refreshList();
   }

   public String bindingOfText() {
      return ((ColumnFileDownload) editor).getTextFieldName();
   }

   /**
    * Link type is a WDLinkType value stored on the model, followed by a refresh.
    */
   public void setType(WDLinkType type) {
      ((ColumnFileDownload) editor).setType(type);
      controller.refreshList();
   }

   public WDLinkType getType() {
      return ((ColumnFileDownload) editor).getType();
   }

   /**
    * Same pattern as the other bind methods, applied to the link type field name.
    */
   public void bindType(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setTypeFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setTypeFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfType() {
      return ((ColumnFileDownload) editor).getTypeFieldName();
   }

   /**
    * Text direction uses WDTextDirection and is refreshed like the other properties.
    */
   public void setTextDirection(WDTextDirection textDir) {
      ((ColumnFileDownload) editor).setTextDirection(textDir);
      controller.refreshList();
   }

   public WDTextDirection getTextDirection() {
      return ((ColumnFileDownload) editor).getTextDirection();
   }

   public void bindTextDirection(IWDAttributeInfo attr) {
      if (attr == null) {
         ((ColumnFileDownload) editor).setTextDirectionFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setTextDirectionFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfTextDirection() {
      return ((ColumnFileDownload) editor).getTextDirectionFieldName();
   }

   /**
    * Width is kept as a string, so any unit text is passed through to the model unchanged.
    */
   public void setImageWidth(String width) {
      ((ColumnFileDownload) editor).setImageWidth(width);
      controller.refreshList();
   }

   public String getImageWidth() {
      return ((ColumnFileDownload) editor).getImageWidth();
   }

   public void bindImageWidth(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setImageWidthFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setImageWidthFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfImageWidth() {
      return ((ColumnFileDownload) editor).getImageWidthFieldName();
   }

   /**
    * Height, like width, is a string passed to the model as given.
    */
   public void setImageHeight(String height) {
      ((ColumnFileDownload) editor).setImageHeight(height);
      controller.refreshList();
   }

   public String getImageHeight() {
      return ((ColumnFileDownload) editor).getImageHeight();
   }

   public void bindImageHeight(IWDAttributeInfo attr) {
      // set data binding
      if (attr == null) {
         ((ColumnFileDownload) editor).setImageHeightFieldName(null);
      } else {
         String attrPath = ConfigurationUtils.getPath(attr,
               dataNode.getNodeInfo());
         if (attrPath == null) {
            throw new AlvConfigurationException(
                  "Cannot bind property since it does not belong to data node");
         }
         ((ColumnFileDownload) editor).setImageHeightFieldName(attrPath);
      }
      controller.refreshList();
   }

   public String bindingOfImageHeight() {
      return ((ColumnFileDownload) editor).getImageHeightFieldName();
   }

   /**
    * Explanation is written to the model only; unlike the other setters, no list refresh follows.
    */
   public void setExplanation(String explanation) {
      ((ColumnFileDownload) editor).setExplanation(explanation);
   }

   public String getExplanation() {
      return ((ColumnFileDownload) editor).getExplanation();
   }

}
