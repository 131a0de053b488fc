/*
 * Lets callers configure a grid column's caption cell editor: image source, image-first flag, text
 * and text direction. Each accessor casts the inherited editor to ColumnCaption. Setters store a
 * value and then call controller.refreshList(). Bind methods either clear a field name on null or
 * store a path resolved against the data node. They throw AlvConfigurationException, before any
 * change, when the attribute does not resolve. Only the text binding additionally calls
 * createField.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 *
 * This is the class implementing the API {@link IAlvCaption}
 * to programmatically interact with the caption cell editor of the ALV grid column.
 *
 */
public class AlvCaption extends AlvColumnCellEditor implements IAlvCaption {


    /**
     * The editor given here must be a ColumnCaption, since each method below casts to that type.
     */
    public AlvCaption(ALVSettings alvSettings, ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode, ALVController controller)
    {
        super(alvSettings, editor, dataNode, tableElementsNode, controller);
    }

    /**
     * Writes the image source to the caption editor and only then refreshes the list.
     */
    public void setImageSource(String image)
    {
        ((ColumnCaption)editor).setImageSource(image);
        this.controller.refreshList();
    }

    public String getImageSource()
    {
        return(((ColumnCaption)editor).getImageSource());
    }

    /**
     * Null clears the image source binding. A non-null attribute is turned into a
     * data-node-relative path, which becomes the stored field name.
     */
    public void bindImageSource(IWDAttributeInfo attrInfo)
    {
        ColumnCaption columnCaption = (ColumnCaption)editor;
        if (attrInfo == null)
        {
            columnCaption.setImageSourceFieldName(null);
        }
        else
        {
            // A null result from getPath means the attribute does not belong to the data node. The
            // branch below rejects it.
            String nodePath = ConfigurationUtils.getPath(attrInfo, this.dataNode.getNodeInfo());
            if (nodePath == null)
            {
                // Thrown before setImageSourceFieldName and refreshList run, so the editor keeps
                // its previous binding.
                throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
            }
            else
            {
                columnCaption.setImageSourceFieldName(nodePath);
            }
        }
        // Runs after both the clearing and the binding branch, so either outcome triggers one
        // refresh.
        this.controller.refreshList();
    }

    public String bindingOfImageSource()
    {
        return(((ColumnCaption)editor).getImageSourceFieldName());
    }


    public void setImageFirst(boolean value)
    {
        ((ColumnCaption)editor).setImageFirst(value);
        this.controller.refreshList();
    }

    public boolean getImageFirst()
    {
        return(((ColumnCaption)editor).getImageFirst());
    }

    /**
     * Applies the same null-clears, path-or-exception rule to the image-first flag.
     */
    public void bindImageFirst(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCaption)editor).setImageFirstFieldName(null);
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
                ((ColumnCaption)editor).setImageFirstFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    public String bindingOfImageFirst()
    {
        return(((ColumnCaption)editor).getImageFirstFieldName());
    }

    public void setText(String text)
    {
        ((ColumnCaption)editor).setText(text);
        this.controller.refreshList();
    }

    public String getText()
    {
        return(((ColumnCaption)editor).getText());
    }

    /**
     * Binding text is the only bind method here that also calls createField after the field name
     * is set or cleared.
     */
    public void bindText(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCaption)editor).setTextFieldName(null);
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
                ((ColumnCaption)editor).setTextFieldName(nodePath);
            }
        }
        // createField receives attrInfo unchanged, null included, and runs before the refresh. An
        // exception from the path check skips it.
        createField(attrInfo);
        this.controller.refreshList();
    }

    public String bindingOfText()
    {
        return(((ColumnCaption)editor).getTextFieldName());
    }

    public void setTextDirection(WDTextDirection textDirection)
    {
        ((ColumnCaption)editor).setTextDirection(textDirection);
        this.controller.refreshList();
    }

    public WDTextDirection getTextDirection()
    {
        return(((ColumnCaption)editor).getTextDirection());
    }

    /**
     * Binds the text direction: null clears the binding, and an attribute from outside the data
     * node is refused with AlvConfigurationException.
     */
    public void bindTextDirection(IWDAttributeInfo attrInfo)
    {
        if (attrInfo == null)
        {
            ((ColumnCaption)editor).setTextDirectionFieldName(null);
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
                ((ColumnCaption)editor).setTextDirectionFieldName(nodePath);
            }
        }
        this.controller.refreshList();
    }

    /**
     * Returns the stored text direction field name, which is null after bindTextDirection(null).
     */
    public String bindingOfTextDirection()
    {
        return(((ColumnCaption)editor).getTextDirectionFieldName());
    }



}
