/*
 * Lets callers configure a grid column's button cell editor through setters, getters and bindings.
 * Each method casts the inherited editor object to ColumnButton and reads or writes one of its
 * properties. Setters store a fixed value. Bind methods resolve an attribute to a path under the
 * data node and store that path in place of a value. Every mutating method except setCellAction
 * ends with controller.refreshList(), after the editor has already been updated.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 *
 * This is the class implementing the API {@link IAlvButton}
 * to programmatically interact with the button cell editor of the ALV grid column.
 *
 */
public class AlvButton extends AlvColumnCellEditor implements IAlvButton {


    /**
     * The editor passed here must be a ColumnButton, because every accessor below casts it to that
     * type and would otherwise fail with ClassCastException.
     */
    public AlvButton(ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller)
    {
        super(alvSettings, editor, dataNode, tableElementsNode, controller);
    }

    /**
     * Stores a fixed image source on the editor, then refreshes the list once the editor holds the
     * new value.
     */
    public void setImageSource(String image)
    {
        ((ColumnButton)editor).setImageSource(image);
        this.controller.refreshList();
    }

    public String getImageSource()
    {
        return(((ColumnButton)editor).getImageSource());
    }

    /**
     * A null attribute removes the binding by clearing the stored field name. Any other attribute
     * must resolve to a path relative to the data node, or the method throws.
     */
    public void bindImageSource(IWDAttributeInfo attrInfo)
    {
        ColumnButton buttonColumnCaption = (ColumnButton)editor;
        if (attrInfo == null)
        {
            buttonColumnCaption.setImageSourceFieldName(null);
        }
        else
        {
            // getPath yields null for an attribute that, as the exception text below states, does
            // not belong to the data node. That null is the case tested next.
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                // The throw comes before any field name is stored and before the refresh, so a
                // failed bind leaves the editor's earlier binding untouched.
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                buttonColumnCaption.setImageSourceFieldName(nodePath);
            }
        }
        // Reached on both the clearing path and the successful binding path, so the list is
        // refreshed after either change.
        this.controller.refreshList();
    }

    /**
     * Returns whatever field name was last stored on the editor; after bindImageSource(null) that
     * is the null it set.
     */
    public String bindingOfImageSource()
    {
        return(((ColumnButton)editor).getImageSourceFieldName());
    }


    /**
     * Like the other static setters, this writes the flag first and refreshes the list afterwards.
     */
    public void setImageFirst(boolean value)
    {
        ((ColumnButton)editor).setImageFirst(value);
        this.controller.refreshList();
    }

    public boolean getImageFirst()
    {
        return(((ColumnButton)editor).getImageFirst());
    }

    /**
     * Follows the same pattern as bindImageSource for the image-first flag: null clears the field
     * name, a path inside the data node is stored, and anything else throws before any change.
     */
    public void bindImageFirst(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnButton)editor).setImageFirstFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnButton)editor).setImageFirstFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfImageFirst()
    {
        return(((ColumnButton)editor).getImageFirstFieldName());
    }

    public void setText(String text)
    {
        ((ColumnButton)editor).setText(text);
        this.controller.refreshList();
    }

    public String getText()
    {
        return(((ColumnButton)editor).getText());
    }

    /**
     * Unlike the other bind methods in this class, this one also calls createField once the text
     * field name has been handled.
     */
    public void bindText(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnButton)editor).setTextFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnButton)editor).setTextFieldName(nodePath);
            }
        }
        // createField gets attrInfo exactly as passed, so it receives null when the binding was
        // just cleared. It is never reached if the path check above threw.
        createField(attrInfo);
        this.controller.refreshList();
    }

    public String bindingOfText()
    {
        return(((ColumnButton)editor).getTextFieldName());
    }

    public void setTextDirection(WDTextDirection textDirection)
    {
        ((ColumnButton)editor).setTextDirection(textDirection);
        this.controller.refreshList();
    }

    public WDTextDirection getTextDirection()
    {
        return(((ColumnButton)editor).getTextDirection());
    }

    /**
     * Binds the text direction with the same rules: null clears the binding, and an attribute
     * outside the data node raises AlvConfigurationException.
     */
    public void bindTextDirection(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnButton)editor).setTextDirectionFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnButton)editor).setTextDirectionFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfTextDirection()
    {
        return(((ColumnButton)editor).getTextDirectionFieldName());
    }


    public void setDesign(WDButtonDesign design)
    {
        ((ColumnButton)editor).setDesign(design);
        this.controller.refreshList();
    }

    public WDButtonDesign getDesign()
    {
        return(((ColumnButton)editor).getDesign());
    }

    /**
     * Binds the button design. As in the other bind methods, the exception leaves both the editor
     * and the list as they were.
     */
    public void bindDesign(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnButton)editor).setDesignFieldName(null);
        }
        else
        {
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                ((ColumnButton)editor).setDesignFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfDesign()
    {
        return(((ColumnButton)editor).getDesignFieldName());
    }

    /**
     * This setter does not call refreshList, unlike the other setters, so only the editor's stored
     * flag changes.
     */
    public void setCellAction(boolean isCellAction)
    {
        ((ColumnButton)editor).setCellAction(isCellAction);
    }

    public boolean getCellAction()
    {
        return(((ColumnButton)editor).getCellAction());
    }

}
