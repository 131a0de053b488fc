/*
 * Configures an input-field cell editor of a table column through the wrapped ColumnInput model.
 * Most properties come as a set of four methods: a setter stores a fixed value, a getter reads it
 * back, a bind method stores instead the path of a data-node attribute, and a bindingOf method
 * returns that stored path. Setters and bind methods finish with controller.refreshList(). The
 * exceptions are setCellAction and setExplanation, which only write to the model. Among the bind
 * methods, only bindValue also calls createField for the attribute.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Each method casts the inherited editor field to ColumnInput, so the editor given to the
 * constructor must be a ColumnInput. Any other ColumnCellEditor subtype passes construction but
 * throws ClassCastException on the first configuration call.
 */
public class AlvInputField extends AlvColumnCellEditor implements IAlvInputField {

  public AlvInputField(
      ALVSettings alvSettings,
      ColumnCellEditor editor,
      IWDNode dataNode,
      IWDNode tableElementsNode,
      ALVController controller) {
    super(alvSettings, editor, dataNode, tableElementsNode, controller);
  }

  /**
   * The value has only bind and bindingOf methods, with no fixed setter. A null attribute clears
   * the value field name; a non-null one is resolved to a path relative to the data node's info
   * before it is stored.
   */
  public void bindValue(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setValueFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // getPath returns null when the attribute does not belong to the data node, for example one
      // taken from another node. The exception is thrown before the model is written, so the
      // previous binding stays and no refresh happens.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setValueFieldName(attrPath);
    }
    // createField is called after the field name has been updated, and it is also called when attr
    // is null, so unbinding passes null to it as well.
    this.createField(attr);
    controller.refreshList();
  }

  public String bindingOfValue() {
    return ((ColumnInput) editor).getValueFieldName();
  }

  /**
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setReadonly(boolean)
   */
  public void setReadonly(boolean readonly) {
    ((ColumnInput) editor).setReadonly(readonly);
    // Each setter refreshes right after its own write. Setting several properties in a row
    // therefore triggers one refresh each; for example, readonly, length and width together cause
    // three.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getReadonly()
   */
  public boolean getReadonly() {
    // Reads the fixed flag from the model; a binding made with bindReadonly is reported separately
    // by bindingOfReadonly.
    return ((ColumnInput) editor).getReadonly();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindReadonly(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindReadonly(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setReadonlyFieldName(null);
    } else {
      // Uses the same resolve-or-throw rule as bindValue, but no createField call follows for the
      // readonly attribute.
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setReadonlyFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfReadonly()
   */
  public String bindingOfReadonly() {
    return ((ColumnInput) editor).getReadonlyFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setLength(int)
   */
  public void setLength(int length) {
    ((ColumnInput) editor).setLength(length);
    // The length is passed to the model unchecked; zero or negative numbers are not rejected here.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getLength()
   */
  public int getLength() {
    return ((ColumnInput) editor).getLength();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindLength(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindLength(IWDAttributeInfo attr) {
    // Only the attribute's path is stored; this method does not compare the attribute's type with
    // the int length property.
    if (attr == null) {
      ((ColumnInput) editor).setLengthFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setLengthFieldName(attrPath);
    }
    // The refresh happens only after a successful bind or unbind; a thrown
    // AlvConfigurationException skips it.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfLength()
   */
  public String bindingOfLength() {
    return ((ColumnInput) editor).getLengthFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setAlignment(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment)
   */
  public void setAlignment(WDInputFieldAlignment align) {
    ((ColumnInput) editor).setAlignment(align);
    // The alignment enum is forwarded as given, null included, with no check in this method.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getAlignment()
   */
  public WDInputFieldAlignment getAlignment() {
    return ((ColumnInput) editor).getAlignment();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindAlignment(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindAlignment(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setAlignmentFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // A failed path lookup leaves the alignment field name unchanged, since the throw comes
      // before the model write.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setAlignmentFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfAlignment()
   */
  public String bindingOfAlignment() {
    return ((ColumnInput) editor).getAlignmentFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection)
   */
  public void setTextDirection(WDTextDirection textDir) {
    ((ColumnInput) editor).setTextDirection(textDir);
    // Forwarded without a check, null included, like the alignment.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getTextDirection()
   */
  public WDTextDirection getTextDirection() {
    return ((ColumnInput) editor).getTextDirection();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindTextDirection(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setTextDirectionFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // An attribute outside the data node gives a null path and the AlvConfigurationException
      // below, with no refresh.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setTextDirectionFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfTextDirection()
   */
  public String bindingOfTextDirection() {
    return ((ColumnInput) editor).getTextDirectionFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState)
   */
  public void setState(WDState state) {
    ((ColumnInput) editor).setState(state);
    // The WDState value is stored as given; an attribute bound through bindState is held in a
    // different model field.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getState()
   */
  public WDState getState() {
    return ((ColumnInput) editor).getState();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindState(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setStateFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // For example, for an attribute inside the data node getPath gives a non-null path, which is
      // stored as the state field name; bindingOfState reads it back from the model.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setStateFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfState()
   */
  public String bindingOfState() {
    return ((ColumnInput) editor).getStateFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setPasswordField(boolean)
   */
  public void setPasswordField(boolean passwd) {
    ((ColumnInput) editor).setPasswordField(passwd);
    // The model's setPasswordFieldName, used by bindPasswordField, stores the bound path, not the
    // fixed flag set here.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getPasswordField()
   */
  public boolean getPasswordField() {
    return ((ColumnInput) editor).getPasswordField();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindPasswordField(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindPasswordField(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setPasswordFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // Passing an attribute from a node other than the data node ends here with the exception,
      // and the password field name keeps its old value.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setPasswordFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfPasswordField()
   */
  public String bindingOfPasswordField() {
    return ((ColumnInput) editor).getPasswordFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setWidth(java.lang.String)
   */
  public void setWidth(String width) {
    ((ColumnInput) editor).setWidth(width);
    // Width is a free-form string passed through unchecked, as in the image editor.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getWidth()
   */
  public String getWidth() {
    return ((ColumnInput) editor).getWidth();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindWidth(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setWidthFieldName(null);
    } else {
      // The width binding stores only the attribute path; the fixed width from setWidth is written
      // to a different model property.
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setWidthFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfWidth()
   */
  public String bindingOfWidth() {
    return ((ColumnInput) editor).getWidthFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setInputPrompt(java.lang.String)
   */
  public void setInputPrompt(String prompt) {
    ((ColumnInput) editor).setInputPrompt(prompt);
    // The prompt text is stored as given, null or empty included.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getInputPrompt()
   */
  public String getInputPrompt() {
    return ((ColumnInput) editor).getInputPrompt();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindInputPrompt(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindInputPrompt(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setInputPromptFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // The same null-path rule applies as in the other bind methods; the prompt binding does not
      // call createField.
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setInputPromptFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfInputPrompt()
   */
  public String bindingOfInputPrompt() {
    return ((ColumnInput) editor).getInputPromptFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setDisplayAsText(boolean)
   */
  public void setDisplayAsText(boolean display) {
    ((ColumnInput) editor).setDisplayAsText(display);
    // The boolean is written directly; a value taken from an attribute goes through
    // bindDisplayAsText instead.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getDisplayAsText()
   */
  public boolean getDisplayAsText() {
    return ((ColumnInput) editor).getDisplayAsText();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)
   */
  public void bindDisplayAsText(IWDAttributeInfo attr) {
    if (attr == null) {
      ((ColumnInput) editor).setDisplayAsTextFieldName(null);
    } else {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if (attrPath == null)
        throw new AlvConfigurationException(
            "Cannot bind property since it does not belong to data node");
      ((ColumnInput) editor).setDisplayAsTextFieldName(attrPath);
    }
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#bindingOfDisplayAsText()
   */
  public String bindingOfDisplayAsText() {
    return ((ColumnInput) editor).getDisplayAsTextFieldName();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setSuggestValues(boolean)
   */
  public void setSuggestValues(boolean suggest) {
    ((ColumnInput) editor).setSuggestValues(suggest);
    // Suggest values can only be fixed through this setter; this class offers no bind method for
    // it.
    controller.refreshList();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getSuggestValues()
   */
  public boolean getSuggestValues() {
    return ((ColumnInput) editor).getSuggestValues();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setCellAction(boolean)
   */
  public void setCellAction(boolean cellAction) {
    ((ColumnInput) editor).setCellAction(cellAction);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getCellAction()
   */
  public boolean getCellAction() {
    // Returns the flag written by setCellAction. Unlike most setters here, setCellAction writes
    // the model without calling controller.refreshList().
    return ((ColumnInput) editor).getCellAction();
  }

  /**
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#setExplanation(java.lang.String)
   */
  public void setExplanation(String explanation) {
    ((ColumnInput) editor).setExplanation(explanation);
  }

  /**
   * @see com.sap.ip.bi.alv.configuration.api.IAlvInputField#getExplanation()
   */
  public String getExplanation() {
    // Returns the text written by setExplanation; that setter, like setCellAction, does not call
    // refreshList.
    return ((ColumnInput) editor).getExplanation();
  }
}
