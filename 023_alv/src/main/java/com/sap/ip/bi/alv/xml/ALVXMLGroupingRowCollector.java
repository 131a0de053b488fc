package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Collects the cell of a grouping row
 */
public class ALVXMLGroupingRowCollector  extends ALVXMLCollector {

    /**
     * Shared export state; it supplies the settings, the cell collector and the export component
     * used for header lookups.
     */
    private ALVXMLInfo mInfo = null;
    
    /**
     * Constructor
     */
    public ALVXMLGroupingRowCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }
    
    /**
     * @param Document iDocument, the document to add the xml to
     * @param IDataTableRow iRow, the row corresponding to the grouping row
     * @param Element iRowElement, the row element to add the cell to
     * @param IDataTableIterator iRowIterator, the iterator providing the cell formatter
     * @param Collection<Column> iColumnList, the list of columns
     */
    public void collect(Document iDocument, IDataTableRow iRow, Element iRowElement, IDataTableIterator iRowIterator, Collection<Column> iColumnList) {
        IWDNodeInfo nodeInfo = iRow.getDataElement().node().getNodeInfo();
        ALVSettings alvSettings = mInfo.getALVSettings();
        // get the subtree node
        ISubTotalTreeNode subtree = iRow.getSubTotalTreeNode();
        if (subtree != null) {
            String levelField = subtree.getLevelField();
            Object levelValue = subtree.getLevelValue();
            nodeInfo.getChild("TableData");
            CommonUtils.getInternalAttribute(nodeInfo, levelField);

            IALVCellFormatter formatter = iRowIterator.getFormatter();
            String valueString = formatter.format(levelField, levelValue);
            boolean enableCounter = alvSettings.getGroupingTableEnableCounter();
            int cnt = subtree.getCount();

            // if the counter is enabled, append "(No)" to the text
            if (enableCounter) {
                // The counter goes in before the header prefix, so with header "Region", value
                // "North" and 12 rows the label is "Region: North (12)".
                valueString = valueString + " (" + cnt + ")";
            }
            Column col = null;
            String colName = alvSettings.getGroupingTableColumnName();
            col = ColumnUtils.getColumn(alvSettings, colName); 
            // With no grouping column configured, or none found, the label is just the formatted
            // value plus any counter.
            if(col != null) {
                String header = getColumnHeaderText(col);
                valueString = header + ": " + valueString;
            }
            
            Element cellElement = iDocument.createElementNS(null, "CELL");
            // Marks the cell as text even though the raw level value is also passed to the cell
            // collector.
            cellElement.setAttributeNS(null, "istext", "X");
            iRowElement.appendChild(cellElement);

            Element textElement = iDocument.createElementNS(null, "VALUE");
            cellElement.appendChild(textElement);
            // The prefixed label is the display text; levelValue is passed as the raw value.
            mInfo.getCellCollector().collect(iDocument, formatter.getNodeInfo(), null, levelValue, valueString, textElement);

            // height
            iRowElement.setAttribute("height", "17");
        }
    }

    /**
     * Get header text for a specified column
     */
    protected String getColumnHeaderText(Column column) {
        String headerTextElementName = column.getHeaderTextElementName();
        if (headerTextElementName == null || headerTextElementName.equals("")) {
            return column.getHeaderText();
        } else {
            IWDNode context = mInfo.getExportComp().wdGetContext();
            // Reads the current element of the "tableElements" child node, so the text depends on
            // that node's lead selection.
            IWDNodeElement el = context.getChildNode("tableElements", -1).getCurrentElement();
                
            if (el.node().getNodeInfo().getAttribute(headerTextElementName) != null) {
                return (String)el.getAttributeValue(headerTextElementName);
            } else {
                return column.getHeaderText();
            }
        }
        
    }
}
