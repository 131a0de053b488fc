/*
 * Lets callers configure a grid column's checkbox cell editor: checked binding, read-only, text
 * direction, state, text, cell action and explanation. Each accessor casts the inherited editor to
 * ColumnCheckbox. Value setters for read-only, text direction, state and text refresh the list
 * after writing. The cell-action and explanation setters write without refreshing. Bind methods
 * clear on null or store a path under the data node, throwing AlvConfigurationException before any
 * change otherwise. Of the bind methods, only bindChecked also calls createField.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.configuration.api.IAlvCheckbox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 *
 * This is the class implementing the API {@link IAlvCheckbox}
 * to programmatically interact with the checkbox cell editor of the ALV grid column.
 *
 */
public class AlvCheckbox extends AlvColumnCellEditor implements IAlvCheckbox {


    /**
     * The editor must be a ColumnCheckbox, since every method below casts to that type.
     */
    public AlvCheckbox(ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller)
    {
        super(alvSettings, editor, dataNode, tableElementsNode, controller);
    }


    /**
     * The checked state can only be bound here, not set as a fixed value. Null clears the binding,
     * and a non-null attribute must belong to the data node.
     */
    public void bindChecked(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCheckbox)editor).setCheckedFieldName(null);
        }
        else
        {
            // getPath yields null for an attribute that does not belong to the data node. The next
            // branch turns that null into an exception.
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath  == null)
            {
                // The exception fires before the field name is written, createField is called or
                // the list is refreshed, so nothing changes.
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnCheckbox)editor).setCheckedFieldName(nodePath );
            }
        }
        // createField gets attrInfo as passed, null included when the binding was just cleared,
        // and is called before refreshList.
        createField(attrInfo);
        this.controller.refreshList();
    }

    public String bindingOfChecked()
    {
        return(((ColumnCheckbox)editor).getCheckedFieldName());
    }

    /**
     * Stores a fixed read-only flag on the editor, then refreshes the list.
     */
    public void setReadonly(boolean readonly)
    {
        ((ColumnCheckbox)editor).setReadonly(readonly);
        this.controller.refreshList();
    }

    public boolean getReadonly()
    {
        return(((ColumnCheckbox)editor).getReadonly());
    }

    /**
     * Binds read-only with the shared rule: null clears the field name, a data-node path is
     * stored, and anything else throws before the refresh.
     */
    public void bindReadonly(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCheckbox)editor).setReadonlyFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath  == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnCheckbox)editor).setReadonlyFieldName(nodePath );
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfReadonly()
    {
        return(((ColumnCheckbox)editor).getReadonlyFieldName());
    }

    public void setTextDirection(WDTextDirection textDirection)
    {
        ((ColumnCheckbox)editor).setTextDirection(textDirection);
        this.controller.refreshList();
    }

    public WDTextDirection getTextDirection()
    {
        return(((ColumnCheckbox)editor).getTextDirection());
    }

    /**
     * Text direction binding follows the same clear-or-resolve rule.
     */
    public void  bindTextDirection(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCheckbox)editor).setTextDirectionFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath  == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnCheckbox)editor).setTextDirectionFieldName(nodePath );
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfTextDirection()
    {
        return(((ColumnCheckbox)editor).getTextDirectionFieldName());
    }

    /**
     * Stores the checkbox state value and refreshes the list afterwards.
     */
    public void setState(WDState state)
    {
        ((ColumnCheckbox)editor).setState(state);
        this.controller.refreshList();
    }

    public WDState getState()
    {
        return(((ColumnCheckbox)editor).getState());
    }

    /**
     * Binds state: null clears the binding, and an attribute outside the data node raises
     * AlvConfigurationException with the editor left unchanged.
     */
    public void bindState(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCheckbox)editor).setStateFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath  == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnCheckbox)editor).setStateFieldName(nodePath );
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfState()
    {
        return(((ColumnCheckbox)editor).getStateFieldName());
    }

    public void setText(String text)
    {
        ((ColumnCheckbox)editor).setText(text);
        this.controller.refreshList();
    }

    public String getText()
    {
        return(((ColumnCheckbox)editor).getText());
    }

    /**
     * Unlike bindChecked, this text binding does not call createField. It only stores or clears
     * the field name and refreshes.
     */
    public void bindText(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCheckbox)editor).setTextFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath  == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnCheckbox)editor).setTextFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfText()
    {
        return(((ColumnCheckbox)editor).getTextFieldName());
    }


    /**
     * Writes the flag without calling refreshList, unlike the value setters above.
     */
    public void setCellAction(boolean isCellAction)
    {
        ((ColumnCheckbox)editor).setCellAction(isCellAction);
    }

    public boolean getCellAction()
    {
        return(((ColumnCheckbox)editor).getCellAction());
    }

    /**
     * Like setCellAction, this stores the explanation on the editor without refreshing the list.
     */
    public void setExplanation(String explanation)
    {
        ((ColumnCheckbox)editor).setExplanation(explanation);
    }

    public String getExplanation()
    {
        return(((ColumnCheckbox)editor).getExplanation());
    }

}
