/*
 * Fills one total or subtotal row element for the XML export. A first pass over the columns
 * creates a CELL for each displayable column and maps field names to column names. A second pass
 * writes the totals from the row's subtotal node into those cells, and the row's total index picks
 * which reference object the row shows. The method then walks the subtotal tree from the row's
 * node up toward the root, writing each group level's value, with an optional header prefix and
 * count, into its column or a fallback cell. A cell that already holds a VALUE is never written
 * again, so earlier writes take precedence.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLTotalRowCollector extends ALVXMLCollector {
    private ALVXMLInfo mInfo = null;

    public ALVXMLTotalRowCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * iColumnList should be in display order, because cell ids come from a running counter over
     * it. The counter's formatter turns raw values into text.
     */
    public void collect(Document iDocument,
        IDataTableRow iRow,
        Element iRowElement,
        IDataTableIterator iRowIterator,
        Collection<Column> iColumnList) {
        // Maps a column name to the CELL element created for it. Only columns that get a cell
        // appear here, so a lookup returning null means "no cell to write into".
        HashMap<String, Element> cellList = new HashMap<String, Element>();

        // Cell ids come from this counter with its leading digit replaced by "C": the first
        // counted column makes i 10001, and "10001" becomes "C0001". This gives four-digit ids.
        int i = 10000;
        // Used as a set of columns whose column and cell editor are both VISIBLE. It decides
        // whether a group value can sit plainly in its own column.
        HashMap<String, String> columnVis = new HashMap<String, String>();
        // Maps field names to column names so that totals and group levels, which are keyed by
        // field, can find their cell.
        HashMap<String, String> fieldToColumn = new HashMap<String, String>();
        Iterator iter = iColumnList.iterator();
        IALVCellFormatter formatter = iRowIterator.getFormatter();

        while (iter.hasNext()) {
            Column column = (Column) iter.next();
            String columnName = column.getColumnName();
            WDVisibility visible = column.getVisible();

            // Columns hidden by personalization get no cell and no field mapping; they keep their
            // id only when all columns are listed.
            if (ALVXMLInfo.isVisible(mInfo.getPersonalizationMergeRuleRepository(), column) == false) {
                if (mInfo.getFlavour().includeAllColumns())
                    i++;
                continue;
            }

            // The editor's visibility replaces the column's. A visible column with a hidden editor
            // is still counted and mapped, but it gets no cell.
            if (visible == WDVisibility.VISIBLE) {
                visible = column.getColumnCellEditor().getVisible();
                if (visible == WDVisibility.VISIBLE)
                    columnVis.put(columnName, columnName);
            }

            String fieldName = ColumnUtils.getFieldName(mInfo.getALVSettings(), columnName);
            if (fieldName != null)
                fieldToColumn.put(fieldName, columnName);

            // The counter moves for every column that passes personalization, even one that gets
            // no cell, so ids stay tied to column position.
            i++;
            if (visible != WDVisibility.VISIBLE)
                continue;

            // Create a value node
            String colName = "" + i;
            colName = "C" + colName.substring(1);

            Element cellElement = iDocument.createElementNS(null, "CELL");
            cellElement.setAttributeNS(null, "name", colName);
            iRowElement.appendChild(cellElement);

            // The row height is set only if at least one cell was created.
            iRowElement.setAttribute("height", "17");

            cellList.put(columnName, cellElement);
        }

        // The totals come from the container of the row's own subtotal node, and they are looked
        // up per field name.
        ISubTotalContainer totalContainer = iRow.getSubTotalTreeNode().getTotalContainer();
        Iterator fieldIter = totalContainer.iterateColumns();
        String refField;
        String refColumn;
        String totalField;
        String totalColumn;
        Object refObject;
        ISubTotal totalValue;
        Element cellElement = null;
        IWDAttributeInfo attrInfo = null;
        String valueString = null;
        String refObjName = "";
        ALVXMLCellCollector cellCollector = mInfo.getCellCollector();

        while (fieldIter.hasNext()) {
            totalField = (String) fieldIter.next();
            totalValue = totalContainer.getSubTotal(totalField);
            // A null column here, or a column without a cell, makes the later cellList lookup
            // return null, and that total is skipped.
            totalColumn = fieldToColumn.get(totalField);

            if (totalValue == null)
                continue;

            // With reference objects, each total row shows one of them, picked by total index.
            // With two reference objects, rows of index 0 and 1 print this field and a row of
            // index 2 skips it.
            if (totalValue.getNoRefObjects() > 0) {
                // check if we need to print total row
                if (totalValue.getNoRefObjects() <= iRow.getTotalIndex())
                    continue;

                // print first the reference object
                refField = totalValue.getRefField();
                refColumn = fieldToColumn.get(refField);
                refObject = totalValue.getRefObject(iRow.getTotalIndex());

                // A "_CCTS" reference field gets no reference cell, but its total value is still
                // written below.
                if (refField != null && !refField.equals("_CCTS")) {
                    cellElement = cellList.get(refColumn);

                    // Writing only into a cell with no VALUE yet keeps the first value placed in a
                    // cell.
                    if ((cellElement != null) && (cellElement.getElementsByTagName("VALUE").getLength() == 0)) {
                        valueString = formatter.format(refField, refObject);
                        Element textElement = iDocument.createElementNS(null, "VALUE");
                        cellElement.appendChild(textElement);
                        cellCollector.collect(iDocument,
                            formatter.getNodeInfo(),
                            refField,
                            refObject,
                            valueString,
                            textElement);
                    }
                }

                // print all the data for iTotalNumber
                cellElement = cellList.get(totalColumn);

                if ((cellElement != null) && (cellElement.getElementsByTagName("VALUE").getLength() == 0)) {
                    // The total is fetched for the same reference object that was just printed, so
                    // the two cells belong together.
                    Object value2 = totalValue.getValue(refObject);
                    valueString = formatter.format(totalField, value2);
                    Element textElement = iDocument.createElementNS(null, "VALUE");
                    cellElement.appendChild(textElement);
                    cellCollector.collect(iDocument,
                        formatter.getNodeInfo(),
                        totalField,
                        value2,
                        valueString,
                        textElement);
                }
            } else { // no reference objects

                // Without reference objects a total appears only on the first total row, and only
                // when its value is non-null.
                if ((iRow.getTotalIndex() == 0) && (totalValue.getValue(null) != null)) {
                    // print value
                    cellElement = cellList.get(totalColumn);

                    if ((cellElement != null) && (cellElement.getElementsByTagName("VALUE").getLength() == 0)) {
                        Object value2 = totalValue.getValue(null);
                        valueString = formatter.format(totalField, value2);
                        Element textElement = iDocument.createElementNS(null, "VALUE");
                        cellElement.appendChild(textElement);
                        cellCollector.collect(iDocument,
                            formatter.getNodeInfo(),
                            totalField,
                            value2,
                            valueString,
                            textElement);
                    }
                }
            }
        }

        // display subtotal
        ISubTotalTreeNode parent = iRow.getSubTotalTreeNode();
        // The counter setting decides whether counts are shown and whether the row's own level
        // uses the count branch.
        boolean enableCounter = mInfo.getALVSettings().getEnableCounter();
        int cnt = parent.getCount();
        boolean firstLevel = true;
        Text textEl;
        String firstColumn = "";
        Field field = null;
        iter = iColumnList.iterator();

        // firstColumn is the first column, in list order, that has no field or no aggregation
        // rule. It serves as the fallback cell for counts and for level values whose column has no
        // cell.
        while (iter.hasNext()) {
            Column column = (Column) iter.next();
            String columnName = column.getColumnName();
            field = ColumnUtils.getField(mInfo.getALVSettings(), columnName);

            if ((field == null) || (field.getAggregationRule() == null)) {
                firstColumn = columnName;
                break;
            }
        }

        ISubTotalTreeNode node;

        // There is only one cell node - the top node
        if (parent.getParent() == null) {
            // print count only if it is at first total row
            if (enableCounter && (iRow.getTotalIndex() == 0)) {
                // Get Cell Reference for first column
                cellElement = cellList.get(firstColumn);

                if ((cellElement != null) && (cellElement.getChildNodes().getLength() == 0)) {
                    // value node
                    textEl = iDocument.createTextNode("");
                    textEl.setData("(" + cnt + ")");
                    cellElement.appendChild(textEl);
                    cellElement.setAttributeNS(null, "istext", "X");
                }
            }
        }

        // apply to each node
        while (parent.getParent() != null) {
            Object levelValue = parent.getLevelValue();
            String levelField = parent.getLevelField();
            String levelColumn = fieldToColumn.get(levelField);

            if (levelValue != null) {
                Column column = ColumnUtils.getColumn(mInfo.getALVSettings(), levelColumn);
                valueString = formatter.format(levelField, levelValue);
                ColumnCellEditor editor = column.getColumnCellEditor();

                // Outer levels always go to the plain branch. The row's own level does too when
                // the counter is off and its column is visible. Otherwise it takes the branch that
                // adds a header and a count.
                if (((enableCounter == false) && (columnVis.get(levelColumn) != null)) || (firstLevel == false)) {
                    // Subtotal priting inside a column
                    cellElement = cellList.get(levelColumn);

                    // Check if the value node doesn't already exists
                    if (editor instanceof ColumnImage) {
                        String imageID;
                        ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument,
                                valueString + "");
                        imageID = imageInfo.getImageId();

                        if (cellElement == null)
                            cellElement = cellList.get(firstColumn);

                        cellElement.setAttributeNS(null, "imageid", imageID);
                    } else {
                        // A level whose column has no cell falls back to firstColumn, and that
                        // cell is marked as text.
                        boolean notInColumn = cellElement == null;
                        if (notInColumn)
                            cellElement = cellList.get(firstColumn);

                        if (cellElement.getElementsByTagName("VALUE").getLength() == 0) {
                            // change the default cell usage if it is not a column
                            if (notInColumn) {
                                cellElement.setAttributeNS(null, "istext", "X");
                            }

                            Element textElement = iDocument.createElementNS(null, "VALUE");
                            cellElement.appendChild(textElement);
                            cellCollector.collect(iDocument,
                                formatter.getNodeInfo(),
                                levelField,
                                levelValue,
                                valueString,
                                textElement);
                        }
                    }
                } else {
                    // display the count information
                    node = parent;
                    String formatted = "";

                    // The header prefix is added only when the level's column is not visible,
                    // because the value then does not appear under its own header.
                    if (columnVis.get(levelColumn) == null) {
                        formatted = column.getHeaderText() + ":";
                    }

                    cellElement = cellList.get(levelColumn);

                    if (cellElement == null)
                        cellElement = cellList.get(firstColumn);

                    if (editor instanceof ColumnImage) {
                        String imageID;
                        ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(iDocument,
                                valueString + "");
                        imageID = imageInfo.getImageId();
                        cellElement.setAttributeNS(null, "imageid", imageID);
                    } else {
                        if (cellElement.getElementsByTagName("VALUE").getLength() == 0) {
                            // value node
                            Element textElement = iDocument.createElementNS(null, "VALUE");
                            cellElement.appendChild(textElement);
                            cellCollector.collect(iDocument,
                                formatter.getNodeInfo(),
                                levelField,
                                levelValue,
                                valueString,
                                textElement);

                            // value node - text 1
                            if (formatted.equals("") == false) {
                                // The header text goes before the formatted value inside VALUE.
                                // With header "Region", value "North" and count 5 the pieces are
                                // "Region:", the value nodes, then " (5)".
                                textEl = iDocument.createTextNode("");
                                textEl.setData(formatted);
                                textElement.insertBefore(textEl, textElement.getFirstChild());
                            }

                            // value node - text 2
                            if (enableCounter) {
                                textEl = iDocument.createTextNode("");
                                textEl.setData(" (" + cnt + ")");
                                textElement.appendChild(textEl);
                            }

                            cellElement.setAttributeNS(null, "istext", "X");
                        }
                    }
                }
            }

            // iterate to parent node
            parent = parent.getParent();
            firstLevel = false;
        }
    }
}
