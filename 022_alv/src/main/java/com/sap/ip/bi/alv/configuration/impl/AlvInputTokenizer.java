/*
 * Exposes the settings of a ColumnInputTokenizer cell editor as a configuration API for one table
 * column. The editor is held in the inherited editor field and cast on every call, so an editor of
 * another ColumnCellEditor type fails with ClassCastException on first use. Most properties come
 * in two forms: a fixed value, and a binding that stores the path of an attribute under the data
 * node. Bind methods and most setters write into the editor and then ask the controller to refresh
 * the list. Getters read the editor back and keep no copy.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.configuration.api.IAlvInputTokenizer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDIMEMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Has no fields of its own; every property lives in the wrapped editor, so changes made through
 * another reference to the same editor are seen here as well.
 */
public class AlvInputTokenizer extends AlvColumnCellEditor implements IAlvInputTokenizer
{

  public AlvInputTokenizer(
     ALVSettings alvSettings, 
     ColumnCellEditor editor, 
     IWDNode dataNode, 
     IWDNode tableElementsNode,
     ALVController controller
  )
  {
    super(alvSettings, editor, dataNode, tableElementsNode, controller);
    
  }
  
  /**
   * Passing null removes the value binding; otherwise the attribute is turned into a path relative
   * to the data node and stored as the value field name.
   */
  public void bindValue(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setValueFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      // A null path means the attribute is not under the data node. The exception is thrown before
      // the editor is touched, so the previous binding stays in place and no refresh happens.
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setValueFieldName(attrPath);
    }
    // Runs for null and non-null attributes alike, after the editor already holds the new field
    // name; among the bind methods in this class only the value binding makes this call.
    this.createField(attr);
    // Refreshing last lets the redrawn list see both the new field name and whatever createField
    // set up.
    controller.refreshList();
  }

  /**
   * Returns the stored path, or null when nothing is bound or the binding was removed.
   */
  public String bindingOfValue()
  {
    return ((ColumnInputTokenizer)this.editor).getValueFieldName();
  }

  /**
   * Sets the fixed read-only flag; any field name stored by bindReadonly is kept separately in the
   * editor and is left untouched here.
   */
  public void setReadonly(boolean readonly)
  {
    ((ColumnInputTokenizer)this.editor).setReadonly(readonly);
    controller.refreshList();
  }

  public boolean getReadonly()
  {
    return ((ColumnInputTokenizer)this.editor).getReadonly();
  }

  /**
   * Same steps as bindValue except that no field is created: null clears the binding, an attribute
   * outside the data node throws, and the list is refreshed only on success.
   */
  public void bindReadonly(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setReadonlyFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setReadonlyFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfReadonly()
  {
    return ((ColumnInputTokenizer)this.editor).getReadonlyFieldName();
  }

  public void setNavigateEnabled(boolean navigateEnabled)
  {
    ((ColumnInputTokenizer)this.editor).setNavigateEnabled(navigateEnabled);
    controller.refreshList();
  }

  public boolean getNavigateEnabled()
  {
    return ((ColumnInputTokenizer)this.editor).getNavigateEnabled();
  }

  /**
   * Navigate-enabled binding follows the same rule; a failed path lookup leaves the previous field
   * name in place.
   */
  public void bindNavigateEnabled(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setNavigateEnabledFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setNavigateEnabledFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfNavigateEnabled()
  {
    return ((ColumnInputTokenizer)this.editor).getNavigateEnabledFieldName();
  }

  public void setTextDirection(WDTextDirection textDir)
  {
    ((ColumnInputTokenizer)this.editor).setTextDirection(textDir);
    controller.refreshList();
  }

  public WDTextDirection getTextDirection()
  {
    return ((ColumnInputTokenizer)this.editor).getTextDirection();
  }

  public void bindTextDirection(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setTextDirectionFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setTextDirectionFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfTextDirection()
  {
    return ((ColumnInputTokenizer)this.editor).getTextDirectionFieldName();
  }

  /**
   * No null check here; the state goes to the editor exactly as given and getState returns it
   * unchanged.
   */
  public void setState(WDState state)
  {
    ((ColumnInputTokenizer)this.editor).setState(state);
    controller.refreshList();

  }

  public WDState getState()
  {
    return ((ColumnInputTokenizer)this.editor).getState();
  }

  public void bindState(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setStateFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setStateFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfState()
  {
    return ((ColumnInputTokenizer)this.editor).getStateFieldName();
  }

  public void setImeMode(WDIMEMode imeMode)
  {
    ((ColumnInputTokenizer)this.editor).setImeMode(imeMode);
    controller.refreshList();

  }

  public WDIMEMode getImeMode()
  {
    return ((ColumnInputTokenizer)this.editor).getImeMode();
  }

  public void bindImeMode(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setImeModeFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setImeModeFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfImeMode()
  {
    return ((ColumnInputTokenizer)this.editor).getImeModeFieldName();
  }

  /**
   * Width goes to the editor as an unparsed String; this method checks neither its format nor
   * null.
   */
  public void setWidth(String width)
  {
    ((ColumnInputTokenizer)this.editor).setWidth(width);
    controller.refreshList();

  }

  public String getWidth()
  {
    return ((ColumnInputTokenizer)this.editor).getWidth();
  }

  /**
   * Only a null attribute clears the width binding; the fixed width from setWidth stays stored in
   * the editor either way.
   */
  public void bindWidth(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setWidthFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setWidthFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfWidth()
  {
    return ((ColumnInputTokenizer)this.editor).getWidthFieldName();
  }

  public void setInputPrompt(String inputPrompt)
  {
    ((ColumnInputTokenizer)this.editor).setInputPrompt(inputPrompt);
    controller.refreshList();

  }

  public String getInputPrompt()
  {
    return ((ColumnInputTokenizer)this.editor).getInputPrompt();
  }

  public void bindInputPrompt(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setInputPromptFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setInputPromptFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfInputPrompt()
  {
    return ((ColumnInputTokenizer)this.editor).getInputPromptFieldName();
  }

  /**
   * Display-as-text can be set as a fixed flag here or bound below; both are stored separately in
   * the editor.
   */
  public void setDisplayAsText(boolean displayAsText)
  {
    ((ColumnInputTokenizer)this.editor).setDisplayAsText(displayAsText);
    controller.refreshList();

  }

  public boolean getDisplayAsText()
  {
    return ((ColumnInputTokenizer)this.editor).getDisplayAsText();
  }

  public void bindDisplayAsText(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnInputTokenizer)this.editor).setDisplayAsTextFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnInputTokenizer)this.editor).setDisplayAsTextFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfDisplayAsText()
  {
    return ((ColumnInputTokenizer)this.editor).getDisplayAsTextFieldName();
  }

  /**
   * Suggest values, access key activation, cell action and explanation have only fixed values in
   * this class; there is no bind method for them.
   */
  public void setSuggestValues(boolean suggestValues)
  {
    ((ColumnInputTokenizer)this.editor).setSuggestValues(suggestValues);
    controller.refreshList();
  }

  public boolean getSuggestValues()
  {
    return ((ColumnInputTokenizer)this.editor).getSuggestValues();
  }

  public void setActivateAccessKey(boolean activateAccessKey)
  {
    ((ColumnInputTokenizer)this.editor).setActivateAccessKey(activateAccessKey);
    controller.refreshList();
  }

  public boolean getActivateAccessKey()
  {
    return ((ColumnInputTokenizer)this.editor).getActivateAccessKey();
  }

  /**
   * Unlike the setters above, this one and setExplanation do not call refreshList, so the editor
   * changes but no redraw is requested here.
   */
  public void setCellAction(boolean cellAction)
  {
    ((ColumnInputTokenizer)this.editor).setCellAction(cellAction);
  }

  public boolean getCellAction()
  {
    return ((ColumnInputTokenizer)this.editor).getCellAction();
  }

  public void setExplanation(String explanation)
  {
    ((ColumnInputTokenizer)this.editor).setExplanation(explanation);
  }

  public String getExplanation()
  {
    return ((ColumnInputTokenizer)this.editor).getExplanation();
  }


}
