/*
 * Writes the selection state of the table's context node as an alv:SELECTIONS element under the
 * table element. It always emits five children in fixed order: the lead selection index, the
 * zero-based indices of the multi-selected rows, and empty elements for selected columns, selected
 * cells and the current cell.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The ALVXMLSelectionCollector is used to collect the current selection from
 * the WebDynpro context. The lead selection and the selected rows are
 * collected as indices; selected columns, selected cells and the current
 * cell are written as empty elements.
 */
public class ALVXMLSelectionCollector extends ALVXMLCollector {

    public ALVXMLInfo mInfo = null;

    public ALVXMLSelectionCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * The node comes from the shared context, so the output reflects whatever selection is current
     * at the time of the call.
     */
    public void collect(Document iDocument, Element iTableElement) {
        // get table node
        IWDNode node = mInfo.getNode();

        Element selectionsElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:SELECTIONS");
        iTableElement.appendChild(selectionsElement);
        collectLeadSelection(iDocument, selectionsElement, node);
        collectSelectedRows(iDocument, selectionsElement, node);
        collectSelectedColumns(iDocument, selectionsElement);
        collectSelectedCells(iDocument, selectionsElement);
        collectCurrentCell(iDocument, selectionsElement);
    }

    private void collectLeadSelection(Document iDocument, Element iSelectionsElement, IWDNode iNode) {
        Element element = iDocument.createElementNS(null, "LEAD_SELECTION");
        // A negative index means no lead selection, and the element is then written without text.
        int lSel = iNode.getLeadSelection();
        if (lSel >= 0) {
            Text textEl = iDocument.createTextNode("");
            textEl.setData("" + lSel);
            element.appendChild(textEl);
        }
        iSelectionsElement.appendChild(element);
    }

    private void collectSelectedRows(Document iDocument, Element iSelectionsElement, IWDNode iNode) {
        Element element = iDocument.createElementNS(null, "SELECTED_ROWS");
        // Every index from 0 to size - 1 is checked, so with rows 0 and 2 selected the result is
        // two item elements holding "0" and "2"; with no selection SELECTED_ROWS stays empty.
        for (int i = 0; i < iNode.size(); i++) {
            if (iNode.isMultiSelected(i)) {
                Element item = iDocument.createElementNS(null, "item");
                Text textEl = iDocument.createTextNode("");
                textEl.setData("" + i);
                item.appendChild(textEl);
                element.appendChild(item);
            }
        }
        iSelectionsElement.appendChild(element);
    }

    /**
     * This and the next two elements never get content; they only keep the element structure
     * complete.
     */
    private void collectSelectedColumns(Document iDocument, Element iSelectionsElement) {
        Element element = iDocument.createElementNS(null, "SELECTED_COLUMNS");
        iSelectionsElement.appendChild(element);
    }

    private void collectSelectedCells(Document iDocument, Element iSelectionsElement) {
        Element element = iDocument.createElementNS(null, "SELECTED_CELLS");
        iSelectionsElement.appendChild(element);
    }

    private void collectCurrentCell(Document iDocument, Element iSelectionsElement) {
        Element element = iDocument.createElementNS(null, "CURRENT_CELL");
        iSelectionsElement.appendChild(element);
   }

}
