package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

/**
 * Interface for cell formatters used with ALV.
 *
 */
public interface IALVCellFormatter {

    /**
     * Formats the given cell value in the given node element.
     *
     * @param attributeName The attribute name.
     * @param currentNodeElement The node element containing the value.
     * @return A formatted string representing the cell value.
     */
    public String format(String attributeName, Object currentNodeElement);

    /**
     * Returns the node info of the model node used by this formatter.
     *
     * @return Returns the node info of the model node used by this formatter.
     */
    public IWDNodeInfo getNodeInfo();
}
