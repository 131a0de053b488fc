/*
 * Stores the button text, returns it from both getDescription and toString, and by default reports
 * the fix as not always enabled.
 */
package com.sap.ip.bi.supportdesk.model.impl;

import com.sap.ip.bi.supportdesk.model.IAutomaticFix;

/**
 * Base of the automatic fixes offered with a check error: the text of its button. A fix is
 * offered only in internal mode unless it is always enabled.
 */
public abstract class AbstractAutomaticFix implements IAutomaticFix
{
    private final String description;

    public AbstractAutomaticFix(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isAlwaysEnabled()
    {
        // With false, TableModelCellRenderer shows the button only when it was created to provide
        // fixes; otherwise the cell is rendered as text.
        return false;
    }

    public String toString()
    {
        return description;
    }
}
