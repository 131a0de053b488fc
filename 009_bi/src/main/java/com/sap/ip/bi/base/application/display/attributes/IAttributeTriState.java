package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.util.TriStateBool;

/**
 * Attribute interface - possible tri states (checked) for cells.
 * Possible values:
 * <li>changed, checked
 * <li>changed, unchecked
 * <li>changed, undefined
 * <li>unchanged, checked
 * <li>unchanged, unchecked
 * <li>unchanged, undefined
 */
public interface IAttributeTriState {

    /**
     * Returns the tri state (checked) of a cell
     *
     * @return bool      The tri state (checked) of the cell
     */
    public TriStateBool getTriStateChecked();

    /**
     * Sets the tri state (checked) of a cell
     *
     * @param bool      The state (checked)
     * @return true if changed
     */
    public boolean setTriStateChecked(TriStateBool bool);
}
