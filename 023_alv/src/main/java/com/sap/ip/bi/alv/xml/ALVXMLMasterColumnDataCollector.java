/*
 * Builds the single hierarchy cell of one output row: a CELL element named HIERCOL that is always
 * appended to the given row element. When the ALV settings define a master column, its field is
 * read from the row's node element. A link editor adds an href, an image editor registers the
 * value with the image collector and adds an imageid, and other editors put the value into a child
 * element filled by the shared cell collector. Without a master column, subtotal rows show their
 * level value and all other rows get an empty child element.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The ALVXMLMasterColumnDataCollector is used to collect row data from the
 * "master column". Usually a master column is one column with a hierarchical
 * arrangement so that several data columns can be displayed nested in one
 * master column. If there is no master column, the package uses dummy value "".
 * 
 */
public class ALVXMLMasterColumnDataCollector extends ALVXMLCollector {

    private ALVXMLInfo mInfo = null;

    public ALVXMLMasterColumnDataCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * Called once per row; it adds exactly one CELL child to iRowElement, even when nothing could
     * be read for it.
     */
    public void collect(Document iDocument, IDataTableRow iRow, Element iRowElement,
            IDataTableIterator iRowIterator) {
        IWDNodeElement node = iRow.getDataElement();
        String fieldName = null;
        ALVSettings alvSettings = mInfo.getALVSettings();
        IALVCellFormatter formatter = iRowIterator.getFormatter();
        MasterColumn hierColumn = alvSettings.getMasterColumn();
        String colName = "HIERCOL";
        Element cellElement = iDocument.createElementNS(null, "CELL");
        cellElement.setAttributeNS(null, "name", colName);
        // The value child is named VALUE, or TEXT when the flavour includes full rows; the
        // master-column and subtotal paths use the same name.
        String type = "VALUE";
        if (mInfo.getFlavour().includeFullRows()) {
            type = "TEXT";
        }
        if (hierColumn != null) {

            IWDNodeInfo nodeInfo = iRow.getDataElement().node().getNodeInfo();

            // The attribute is looked up in the row's own node info; if it is not found, the CELL
            // element stays without children but is still appended.
            fieldName = ColumnUtils.getMasterColumnFieldName(alvSettings);

            IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, fieldName);
            if (attr != null) {
                IDataType attrDataType = attr.getDataType();
                Class intTypeClass = attrDataType.getAssociatedClass();
                ColumnCellEditor editor = hierColumn.getColumnCellEditor();
                // The link check and the image check are independent, so a link editor also
                // reaches the value branch below and its cell gets both an href attribute and a
                // value child.
                if (editor instanceof ColumnLinkToURL) {
                    ColumnLinkToURL link = (ColumnLinkToURL) editor;
                    String href;
                    String hreffieldname = ((ColumnLinkToURL) editor).getReferenceFieldName();
                    // A non-empty reference field name means the URL comes from that attribute of
                    // the current row; otherwise the editor's fixed reference is used for every
                    // row.
                    if ((hreffieldname != null) && (!hreffieldname.equals(""))) {
                        href = "" + CommonUtils.getInternalAttributeValue(node, hreffieldname);
                    } else {
                        href = ((ColumnLinkToURL) editor).getReference();
                    }
                    cellElement.setAttributeNS(null, "href", href);
                }
                if (editor instanceof ColumnImage) {
                    Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
                    ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument, "" + value);
                    String imageID = imageInfo.getImageId();
                    cellElement.setAttributeNS(null, "imageid", imageID);
                    // Attribute tooltip handling
                    ColumnImage imEditor = (ColumnImage) editor;
                    String toolFname = imEditor.getTooltipFieldName();
                    Object tooltip;
                    // A named tooltip field gives a per-row tooltip, while an empty or null name
                    // falls back to the editor's fixed tooltip, which may itself be null and then
                    // leaves toolString null.
                    if ((toolFname != null) && (!toolFname.equals(""))) {
                        tooltip = CommonUtils.getInternalAttributeValue(node, toolFname);
                    } else {
                        tooltip = imEditor.getTooltip();
                    }
                    String toolString = null;
                    if (tooltip != null) {
                        toolString = tooltip.toString();
                    }
                    // The tooltip is written as a TOOLTIP child only in full-row output; otherwise
                    // an image cell carries just its imageid.
                    if (mInfo.getFlavour().includeFullRows()) {
                        Element toolEl = iDocument.createElementNS(null, "TOOLTIP");
                        cellElement.appendChild(toolEl);
                        mInfo.getCellCollector().collect(iDocument, nodeInfo, toolFname, tooltip, toolString, toolEl);
                    }
                } else {
                    String valueString = CommonUtils.getInternalAttributeAsText(node, fieldName);
                    Object value = CommonUtils.getInternalAttributeValue(node, fieldName);
                    Element textElement = iDocument.createElementNS(null, type);
                    cellElement.appendChild(textElement);
                    mInfo.getCellCollector().collect(iDocument, nodeInfo, fieldName, value, valueString, textElement);
                }
            }
        } else {
            // without a master column, use the subtotal level value if this is a subtotal row
            ISubTotalTreeNode subTotalNode = iRow.getSubTotalTreeNode();
            // For a subtotal row the cell shows the grouping value of its level, formatted with
            // that level's field name, and the node info comes from the formatter rather than from
            // the row element.
            if (subTotalNode != null) {
                Text textEl = iDocument.createTextNode("");
                fieldName = subTotalNode.getLevelField();
                Object value = subTotalNode.getLevelValue();
                String valueString = formatter.format(fieldName, value);
                Element textElement = iDocument.createElementNS(null, type);
                cellElement.appendChild(textElement);
                mInfo.getCellCollector().collect(iDocument, formatter.getNodeInfo(), fieldName, value, valueString,
                        textElement);

            } else {
                // Ordinary rows without a master column still get a value child holding an empty
                // text node, so every row has the same cell structure.
                Text textEl = iDocument.createTextNode("");
                Element textElement = iDocument.createElementNS(null, type);
                textElement.appendChild(textEl);
                cellElement.appendChild(textElement);
            }
        }
        iRowElement.appendChild(cellElement);
    }
}
