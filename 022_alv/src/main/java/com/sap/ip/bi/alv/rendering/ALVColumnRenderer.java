package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Builds or updates one TableColumn per call. Columns, captions and attributes are looked up by id
 * or name first, so rendering the same view again reuses them instead of creating duplicates.
 */
public class ALVColumnRenderer extends ALVRenderer
{
    protected ALVColumnEditorRenderer mEditorRenderer = null;

 
    /**
     * renderTableColumn This method is called for a column of the specified view. 
     * It creates the TableColumn for the Table and prepares the relevant data about the column 
     * for later analysis. As with the other subrenderer in this package, the method gathers 
     * informations from the IRenderInfo, but also from the ALVSettings.
     * 
     * @param iView       The view that provides the render process with its UI and its model.        
     * @param iRenderInfo This interface can be used to query common data for the render process.        
     * @param iNodeInfo   The node info holding the attributes bound to the column.
     * @param iPos        The position of the column in the table or column group.
     * @param iVisible    The visibility of the column.
     */
    public void renderTableColumn(IWDView iView, IALVRenderInfo iRenderInfo, IWDNodeInfo iNodeInfo, 
            int iPos, WDVisibility iVisible)
    {
        IWDTableColumn            tableColumn = null;
        IWDTableCellEditor        editor      = null;
        IWDTable                  t           = (IWDTable) iView.getElement("ALVTable");
        IWDTableColumnGroup       parent      = iRenderInfo.getParentTableColumn();
    
        // The editor renderer is created on first use and then shared by every column this
        // instance renders.
        if (mEditorRenderer == null)
        {
            mEditorRenderer = new ALVColumnEditorRenderer();
        }
    
        iRenderInfo.getALVSettings();
        Column          column     = iRenderInfo.getColumn();
        String          columnName = iRenderInfo.getColumnName();
        String          id         = iRenderInfo.getMapping().getColumnId(iRenderInfo.getColumnName());
    
        // The UI element TableColumn with the assigned ID is searched out of this UI Panel. If 
        // it is not found, a new TableColumn is created in the UI.

        if (iView.getElement(id) == null)
        {
            // A new column is inserted at iPos, either into the parent column group or, with no
            // parent, into the table's top-level grouped columns.
            tableColumn = (IWDTableColumn) iView.createElement(IWDTableColumn.class, id);
            
            if (parent != null)
            {
                parent.addColumn(tableColumn, iPos);
            }
            else
            {
                t.addGroupedColumn(tableColumn, iPos);
            }
        }
        else
        {
            tableColumn = (IWDTableColumn) iView.getElement(id);
            if (tableColumn != null)
            {
                // An existing column is moved only when its index differs from iPos. The swap also
                // moves the column that was at iPos to the old index, so each column must be
                // rendered at its own position for the final order to come out right.
                if (t.indexOfGroupedColumn(tableColumn) != iPos)
                {
                    if (parent != null)
                    {
                         parent.swapColumns(parent.indexOfColumn(tableColumn), iPos);
                    }
                    else
                    {
                         t.swapGroupedColumns(t.indexOfGroupedColumn(tableColumn), iPos);
                    }
                }
            }
        }
        
        // This must come before renderHeader and the later render steps, which fetch the column
        // through iRenderInfo.getTableColumn().
        iRenderInfo.setTableColumn(tableColumn);
    
        // The TableColumn element, the header label and the column-editor are set.
        //
        renderHeader(iView, iRenderInfo);
    
        editor = mEditorRenderer.renderColumnEditor(iView, iRenderInfo);
    
        tableColumn.setTableCellEditor(editor);
    
        renderSortState(iNodeInfo, iRenderInfo);
        renderSelectionState(iRenderInfo);
    
        // Only VISIBLE columns are recorded as visible. Any other visibility still gets a
        // rendered, bound column.
        if (iVisible == WDVisibility.VISIBLE)
        {
            iRenderInfo.addVisibleColumn(columnName);
        }
        
        tableColumn.setVisible(iVisible);
        tableColumn.setHeaderTextWrapping(column.getHeaderTextWrapping());
    
        // Hierarchy column does not have to be displayed.
        //
        if (CommonUtils.isHierarchyColumn(iRenderInfo.getALVSettings(), column))
        {
            // This overrides iVisible after it was applied. A hierarchy column rendered as VISIBLE
            // stays in the visible-column list even though it is hidden here.
            tableColumn.setVisible(WDVisibility.NONE);
        }
    
        renderCellDesign(iNodeInfo, iRenderInfo);
    
        renderFixedPosition(iNodeInfo, iRenderInfo);    
    
        renderAccessibilityDescription(iRenderInfo);
        
        // finally add the attribut to the tableColumn that indicates if grouping
        // is prepared for this column
        IWDAttributeInfo attrGrouping = iNodeInfo.getAttribute("_C_S_G_" +
                    columnName);
        // The grouping attribute name is built from the column name, e.g. column "PRICE" binds to
        // "_C_S_G_PRICE" in iNodeInfo.
        tableColumn.bindGroupingValue(attrGrouping);
    }
    
    /**
     * A non-empty field name binds the cell design to the mapped attribute in iNodeInfo. A null or
     * empty name falls back to the column's static cell design.
     */
    protected void renderCellDesign(IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo)
    {
        String cellDesign = iRenderInfo.getColumn().getCellDesignFieldName();
        if (cellDesign != null && !cellDesign.equals(""))
        {
            // Cell design specified in attribute
            String cellDesignFieldName = iRenderInfo.getMapping().getAttribute(cellDesign);
            
            iRenderInfo.getTableColumn().bindCellDesign(iNodeInfo.getAttribute(cellDesignFieldName));
        }
        else
        {
            // Cell design with static value
            iRenderInfo.getTableColumn().setCellDesign(iRenderInfo.getColumn().getCellDesign());
        }
    }
    
    /**
     * This follows the same rule as renderCellDesign: a non-empty field name binds to the mapped
     * attribute, and null or empty uses the static fixed position.
     */
    protected void renderFixedPosition(IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo)
    {
        String fixedPosition = iRenderInfo.getColumn().getFixedPositionFieldName();
        if (fixedPosition != null && !(fixedPosition.equals("")))
        {
            // Fixed position for column must be specified in an attribute
            String fixedPositionFieldName = iRenderInfo.getMapping().getAttribute(fixedPosition);
            
            iRenderInfo.getTableColumn().bindFixedPosition(iNodeInfo.getAttribute(fixedPositionFieldName));
        }
        else
        {
            // Fixed position specified as static value
            iRenderInfo.getTableColumn().setFixedPosition(iRenderInfo.getColumn().getFixedPosition());
        }
    }
    
    protected void renderAccessibilityDescription(IALVRenderInfo iRenderInfo)
    {
        // The attribute is looked up in the first element of the "TableElements" child node, not
        // in the iNodeInfo passed to the other render steps.
        IWDNodeInfo nodeInfo = iRenderInfo.getContext().getChildNode("TableElements",0).getNodeInfo();
        String accessibilityDescription = iRenderInfo.getColumn().getAccessibilityDescriptionElementName();
        if (accessibilityDescription != null && !(accessibilityDescription.equals("")))
        {
            // Accessibility description specified in an attribute
            String accessibilityDescriptionElementName = iRenderInfo.getMapping().getAttribute(accessibilityDescription);
            
            iRenderInfo.getTableColumn().bindAccessibilityDescription(nodeInfo.getAttribute(accessibilityDescriptionElementName));
        }
        else
        {
            // Accessibility description specified as static value
            iRenderInfo.getTableColumn().setAccessibilityDescription(iRenderInfo.getColumn().getAccessibilityDescription());
        }
    }

    protected void renderHeader(IWDView iView, IALVRenderInfo iRenderInfo)
    {
        String            columnName = iRenderInfo.getColumnName();
        Column            column     = iRenderInfo.getColumn();
    
        // The column header of this UI element is always the same - regardless of the
        // data level.
        //
        String            id         = "Header" + columnName;

        // '$' is replaced in the caption id, e.g. column "A$B" gives caption id "HeaderA_B".
        id = id.replace('$','_');
        
        IWDCaption   header     = (IWDCaption) iView.getElement(id);
    
        if (header == null)
        {
            header = (IWDCaption) iView.createElement(IWDCaption.class, id);
        }
    
        IWDNodeInfo      nodeInfo   = iRenderInfo.getContext().getChildNode("TableElements",0).getNodeInfo();
        IWDAttributeInfo attr       = null;
        String headerText = column.getHeaderTextElementName();
        String           imageSrc   = null;
    
        // For each header property, a non-empty element name binds it to an internal attribute of
        // "TableElements", and null or empty sets the static value from the column.
        if (headerText != null && !headerText.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, headerText);
            header.bindText(attr);
        }
        else
        {
            header.setText(column.getHeaderText());
        }
    
        String headerTooltip = column.getHeaderTooltipElementName();
        if (headerTooltip != null && !headerTooltip.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, headerTooltip);
            header.bindTooltip(attr);
        }
        else
        {
            header.setTooltip(column.getHeaderTooltip());
        }
    
        String headerImage = column.getHeaderImageSourceElementName();
        if (headerImage != null && !headerImage.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, headerImage);
            header.bindImageSource(attr);
        }
        else
        {
            imageSrc = column.getHeaderImageSource();
            // Unlike text and tooltip, a null static image source is not written, so an image set
            // on a reused caption remains.
            if (imageSrc != null)
            {
                header.setImageSource(imageSrc);
            }
        }
    
        String headerImageFirst = column.getHeaderImageFirstElementName();
        if (headerImageFirst != null && !headerImageFirst.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, headerImageFirst);
            header.bindImageFirst(attr);
        }
        else
        {
            header.setImageFirst(column.getHeaderImageFirst());
        }
    
        String headerVisible = column.getHeaderVisibleElementName();
        if (headerVisible != null && !headerVisible.equals(""))
        {
            attr = CommonUtils.getInternalAttribute(nodeInfo, headerVisible);
            header.bindVisible(attr);
        }
        else
        {
            header.setVisible(column.getHeaderVisible());
        }
    
        IWDTableColumn tableColumn = iRenderInfo.getTableColumn();
    
        tableColumn.setHeader(header);
        tableColumn.setHAlign(column.getHAlign());
        tableColumn.setExplanation(column.getExplanation());
    }
    
    protected void renderSortState(IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo)
    {
        IWDTableColumn tableColumn = iRenderInfo.getTableColumn();
        String         columnName  = iRenderInfo.getColumnName();
    
        IWDNodeInfo      sortStateNode = iRenderInfo.getContext().getNodeInfo().getChild("SortState");
        // The attribute name is "SortState" plus the column name, e.g. "SortStatePRICE" in the
        // "SortState" child node.
        IWDAttributeInfo attrInfo       = sortStateNode.getAttribute("SortState" + 
                columnName);
    
        tableColumn.bindSortState(attrInfo);
    }
    
    protected void renderSelectionState(IALVRenderInfo iRenderInfo)
    {
        IWDNodeInfo      nodeInfo = iRenderInfo.getContext().getNodeInfo();
        String           columnName = iRenderInfo.getColumnName();
        IWDAttributeInfo attrInfo = nodeInfo.getAttribute("SelState" + columnName);
    
        if (attrInfo == null)
        {
            // The selection-state attribute is added to the context node the first time this
            // column is rendered and reused on later renders.
            attrInfo = nodeInfo.addAttribute("SelState" + columnName,
                    "com.sap.ide.webdynpro.uielementdefinitions.TableColumnSelectionState");
        }
    
        IWDNodeElement elem = iRenderInfo.getContext().getCurrentElement();
        WDTableColumnSelectionState state = iRenderInfo.getColumn().getSelectionState();
    
        // Each render writes the column model's selection state into the current element,
        // replacing any value stored there since the last render.
        elem.setAttributeValue("SelState" + columnName, state);
        iRenderInfo.getTableColumn().bindColSelectionState(attrInfo);
    }
}
