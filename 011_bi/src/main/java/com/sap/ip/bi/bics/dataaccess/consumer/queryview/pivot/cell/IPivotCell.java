package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.List;

/**
 * 
 * Interface helps to display cell.
 * 
 * 
 * 
 */
public interface IPivotCell extends IMxGridCell {

    /**
     * Sets all the attributes of the new cell using the attributes of input cell
     * 
     * @param cell
     *            IPivotCell
     */
    void copyFrom(IPivotCell cell);

    /**
     * Get cell type
     * 
     * @return PivotCellTypes
     */
    PivotCellType getPivotCellType();

    /**
     * Set cell type
     * 
     * @param cellType
     *            PivotCellTypes
     */
    void setPivotCellType(PivotCellType cellType);

    /**
     * Get the title state of this cell based on its position in the resultset (position can change during the
     * visualization process like pivoting ...)
     * 
     * @return ITitleState
     */
    ITitleState getTitleState();

    /**
     * Set the title state of this cell based on its position in the resultset (position can change during the
     * visualization process like pivoting ...)
     * 
     * @param state
     *            ITitleState
     */
    void setTitleState(ITitleState state);

    /**
     * Set isPivoted flag
     * 
     * @param isPivoted
     *            true or false.
     */
    void setIsPivoted(boolean isPivoted);

    /**
     * True if axes are pivoted.
     * 
     * @return true or false.
     */
    boolean isPivoted();

    /**
     * Get axis name
     * 
     * @return Axis name.
     */
    Axis getAxisName();

    /**
     * Set axis name
     * 
     * @param name
     *            Axis name
     */
    void setAxisName(Axis name);

    /**
     * True if anchor is column span.
     * 
     * @return true or false.
     */
    boolean isColSpanAnchor();

    /**
     * Set to true if anchor is column span
     * 
     * @param isColSpanAnchor
     *            true or false.
     */
    void setIsColSpanAnchor(boolean isColSpanAnchor);

    /**
     * True if anchor is row span.
     * 
     * @return true or false.
     */
    boolean isRowSpanAnchor();

    /**
     * Set to true if anchor is row span
     * 
     * @param isRowSpanAnchor
     *            true or false.
     */
    void setIsRowSpanAnchor(boolean isRowSpanAnchor);

    /**
     * sets the number of columns where the anchor cell must be start from
     * 
     * @param rowAnchorIndex
     *            number of hidden anchor cells required to inheriting the anchor text
     * @param firstRow
     *            Is the first row or not
     */
    void setRowSpanOrigin(int rowAnchorIndex, boolean firstRow);

    /**
     * Sets the number of rows where the anchor must be start from
     * 
     * @param colAnchorIndex
     *            number of anchor cells required to inherite the anchor text
     * @param firstCol
     *            First col or not
     */
    void setColSpanOrigin(int colAnchorIndex, boolean firstCol);

    /**
     * Returns the IPivotCell where the anchor cell start from
     * 
     * @return IPivotCell where the span cell starts from
     */
    IPivotCell getColSpanStartCell();

    /**
     * Set the cell where the title span must start from
     * 
     * @param startCell
     *            Start cell for the title span
     */
    void setColSpanStartCell(IPivotCell startCell);

    /**
     * Returns the IPivotCell where the title span must start from
     * 
     * @return IPivotCell
     */
    IPivotCell getRowSpanStartCell();

    /**
     * Set the cell where the anchor cell must start from
     * 
     * @param startCell
     *            IPivotCell
     */
    void setRowSpanStartCell(IPivotCell startCell);

    /**
     * Horizontal alignment of the table rows, columns and data area.
     * 
     * @return Employ PivotCellAlignment constants for values.
     */
    GenericAlignment getHorizontalAlignment();

    /**
     * Set Horizontal alignment. The value is one of the constants defined in AttributeTextAlignment
     * 
     * @param align
     *            Employ PivotCellAlignment constants for values.
     */
    void setHorizontalAlignment(GenericAlignment align);

    /**
     * Vertical alignment of the table rows, columns and data area.
     * 
     * @return Employ PivotCellAlignment constants for values.
     */
    GenericAlignment getVerticalAlignment();

    /**
     * Set Vertical alignment. The value is one of the constants defined in AttributeTextAlignment
     * 
     * @param align
     *            Employ PivotCellAlignment constants for values.
     */
    void setVerticalAlignment(GenericAlignment align);

    /**
     * If interaction is allowed the value will be true, otherwise
     * 
     * @return true or false.
     */
    boolean isInteractionAllowed();

    /**
     * Set isInteractionAllowed.
     * 
     * @param isInteractionAllowed
     *            true or false
     */
    void setIsInteractionAllowed(boolean isInteractionAllowed);

    /**
     * Get text
     * 
     * @return Text
     */
    String getText();

    /**
     * Set text
     * 
     * @param text
     *            to be set
     */
    void setText(String text);

    /**
     * True if text visible in the pivot cell.
     * 
     * @return true or false.
     */
    boolean isTextVisible();

    /**
     * Sets the visibility of the cell text.
     * 
     * @param isTextVisible
     *            true or false.
     */
    void setIsTextVisible(boolean isTextVisible);

    /**
     * Get micro content
     * 
     * @return IMicroContent
     */
    IMicroContent getMicroContent();

    /**
     * Set micro content
     * 
     * @param microContent
     *            IMicroContent
     */
    void setMicroContent(IMicroContent microContent);

    /**
     * True if Micro Content visible in the pivot cell.
     * 
     * @return true or false.
     */
    boolean isMicroContentVisible();

    /**
     * Set isMicroContentVisible.
     * 
     * @param isMicroContentVisible
     *            true or false.
     */
    void setIsMicroContentVisible(boolean isMicroContentVisible);

    /**
     * Get mimeBeforeText before text. Can be null.
     * 
     * @return IMime
     */
    IMime getMimeBeforeText();

    /**
     * Set mimeBeforeText shown just before the text. Can be null.
     * 
     * @param mimeBeforeText
     *            IMime
     */
    void setMimeBeforeText(IMime mimeBeforeText);

    /**
     * Get mimeAfterText after text.
     * 
     * @return IMime
     */
    IMime getMimeAfterText();

    /**
     * Set mimeAfterText shown just after the text. Can be null.
     * 
     * @param mimeAfterText
     *            IMime
     */
    void setMimeAfterText(IMime mimeAfterText);

    /**
     * Returns true if pivot cell should be emphasized.
     * 
     * @return true or false.
     */
    boolean isEmphasized();

    /**
     * Set emphasized pivot cell.
     * 
     * @param isEmphasized
     *            true or false.
     */
    void setIsEmphasized(boolean isEmphasized);

    /**
     * Get GenericSemanticCellStyle
     * 
     * @return GenericSemanticCellStyle
     */
    GenericSemanticCellStyle getStyleScheme();

    /**
     * Set GenericSemanticCellStyle.
     * 
     * @param styleScheme
     *            as GenericSemanticCellStyle
     */
    void setStyleScheme(GenericSemanticCellStyle styleScheme);

    /**
     * True if cell have a HierarchyVisibility action associated to it
     * 
     * @return true or false.
     */
    boolean hasHierarchyAction();

    /**
     * Sets the Hierarchy command object to make the cell clickable and display correct border in browser if a
     * motionIncludes property is set in PropBehaviour Both of these (command and border style) will then map to a single
     * IPL property which in turn maps to this command.
     * 
     * @param hierarchyAction
     *            Boolean.
     */
    void setHasHierarchyAction(boolean hierarchyAction);

    /**
     * Check if DataInput is Visible.
     * 
     * @return if data input visible or not.
     */
    boolean isDataInputVisible();

    /**
     * Set if data input visible or not.
     * 
     * @param isDataInputVisible
     *            is it visible or not
     * 
     */
    void setIsDataInputVisible(boolean isDataInputVisible);

    /**
     * True if TupleElementInput visible
     * 
     * @return IsTupleElementInput visible or not
     */
    boolean isTupleElementInputVisible();

    /**
     * Set is tuple element input visible.
     * 
     * @param isTupleElementInputVisible
     *            is it visible or not
     */
    void setIsTupleElementInputVisible(boolean isTupleElementInputVisible);

    /**
     * Gets Input help command
     * 
     * @return Command sequence for value help command based on axis and sequence id
     */
    ICommandSequence getTupleElementValueHelpCmd();

    /**
     * Set Value Help command based on axis and sequence id
     * 
     * @param cmdValueHelp
     *            ICommandSequence
     */
    void setTupleElementValueHelpCmd(ICommandSequence cmdValueHelp);

    /**
     * Check if InvalidValue is there.
     * 
     * @return true if invalid value entered.
     */
    boolean hasInvalidValue();

    /**
     * Sets true if invalid value is entered
     * 
     * @param hasInvalidValue
     *            true or false.
     */
    void setHasInvalidValue(boolean hasInvalidValue);

    /**
     * True if the Member Selection cmd can be applied.
     * 
     * @param passiveTransferParameter
     *            the passivated cell parameters to apply
     * @return true or false.
     */
    boolean applyPassiveTransferParameter(IParameterList passiveTransferParameter);

    /**
     * This method should be used for passivating cell specific parameters.
     * 
     * @param type
     *            type of the cell as declared in CellType
     * @param index
     *            Index of Header element in a tuple
     * @param subIndex
     *            Index of tuple
     */
    void setPassiveTransferParameter(CellType type, int index, int subIndex);

    /**
     * Returns the type of the cell as declared in CellType
     * 
     * @return type of the cell
     */
    CellType getPassiveType();

    /**
     * @return index of Header element in a tuple
     */
    int getPassiveIndex();

    /**
     * @return index of tuple
     */
    int getPassiveSubIndex();

    /**
     * Get SortingCommandSequence
     * 
     * @return ICommandSequence
     */
    ICommandSequence getSortingCommandSequence();

    /**
     * Set SortingCommandSequence
     * 
     * @param sortingCommandSequence
     *            ICommandSequence
     */
    void setSortingCommandSequence(ICommandSequence sortingCommandSequence);

    /**
     * Get IDocumentsEnabled
     * 
     * @return IDocumentsEnabled
     */
    IDocumentsEnabled getDocuments();

    /**
     * Set Documents by IDocumentsEnabled
     * 
     * @param documents
     *            IDocumentsEnabled
     */
    void setDocuments(IDocumentsEnabled documents);

    /**
     * Sets if the document symbol is visible or not.
     * 
     * @param isDocumentSymbolVisible
     *            True if document symbol should be visible.
     */
    void setIsDocumentSymbolVisible(boolean isDocumentSymbolVisible);

    /**
     * True if document symbol is visible.
     * 
     * @return True if document symbol should be visible.
     */
    boolean isDocumentSymbolVisible();

    /**
     * Gets the pivot's cell to the left.
     * 
     * @return IPivotCell object which is the left neighbor of this pivot cell.
     */
    IPivotCell getLeftCell();

    /**
     * Sets the given pivot cell to the left neighbor of this pivot cell.
     * 
     * @param leftCell
     *            IPivotCell for the neighbor.
     */
    void setLeftCell(IPivotCell leftCell);

    /**
     * Gets the pivot's cell to the right.
     * 
     * @return IPivotCell to the right neighbor this cell.
     */
    IPivotCell getRightCell();

    /**
     * Sets the pivot's cell to the right of this cell.
     * 
     * @param rightCell
     *            A data model cell.
     */
    void setRightCell(IPivotCell rightCell);

    /**
     * Whether the space drop area for adding a row/col is visible.
     * 
     * @return Whether the drop area can be shown.
     */
    boolean isSpaceDropAreaVisible();

    /**
     * Sets the state for the space drop areas... whether they should be active.
     * 
     * @param isSpaceDropAreaVisible
     *            Whether the drop area can be shown.
     */
    void setIsSpaceDropAreaVisible(boolean isSpaceDropAreaVisible);

    /**
     * Get resultset IRsDataCell
     * 
     * @return IRsDataCell
     */
    IRsDataCell getResultsetDataCell();

    /**
     * Set IRsDataCell.
     * 
     * @param rsDataCell
     *            IRsDataCell
     */
    void setResultsetDataCell(IRsDataCell rsDataCell);

    /**
     * Get DragDrop object.
     * 
     * @return Object as DragDrop.
     */
    Object getDragDropObject();

    /**
     * Set DragDrop object.
     * 
     * @param dragDropObject
     *            Object as DragDrop.
     */
    void setDragDropObject(Object dragDropObject);

    /**
     * Sets this cell as draggable source.
     * 
     * @param isDragSource
     *            true or false.
     */
    void setIsDragSource(boolean isDragSource);

    /**
     * True if this cell is draggable.
     * 
     * @return true or false.
     */
    boolean isDragSource();

    /**
     * Sets this cell as droppable target.
     * 
     * @param isDropTarget
     *            true or false.
     */
    void setIsDropTarget(boolean isDropTarget);

    /**
     * True if this cell is droppable.
     * 
     * @return true or false.
     */
    boolean isDropTarget();

    /**
     * Sets the areas for a smart gesture working on the hover element.
     * 
     * @param area
     *            the areas used from gesture (as MxGridSmartHoverArea)
     * 
     */
    void setSmartHoverAreas(int area);

    /**
     * Returns the areas for a smart gesture working on the hover element.
     * 
     * @return the areas used from gesture (as MxGridSmartHoverArea)
     * 
     */
    int getSmartHoverAreas();

    /**
     * Get the IRsAxisTuple for this pivot cell if present (can also be showing a tuple element).
     * 
     * @return IRsAxisTuple or null
     */
    IRsAxisTuple getTuple();

    /**
     * Set the IRsAxisTuple for this pivot cell
     * 
     * @param tuple
     *            - An IRsAxisTuple to be set for the pivot cell.
     */
    void setTuple(IRsAxisTuple tuple);

    /**
     * Get the tuple index for this cell either as a part of a tuple or as a header element.
     * 
     * @return int - Tuple's index on the axis.
     */
    int getTupleIndex();

    /**
     * Set the tuple index for this pivot cell either as a part of a tuple or as a header element
     * 
     * 
     * @param tupleIndex
     *            - The tuple's index.
     */
    void setTupleIndex(int tupleIndex);

    /**
     * Get the IRsAxisTupleElement for this pivot cell if present or null if none present
     * 
     * @return IRsAxisTupleElement or null
     */
    IRsAxisTupleElement getTupleElement();

    /**
     * Set the IRsAxisTupleElement for this pivot cell
     * 
     * @param tupleElement
     *            - An IRsAxisTupleElement to be set for the pivot cell.
     */
    void setTupleElement(IRsAxisTupleElement tupleElement);

    /**
     * Get the tuple element index within a tuple for this cell.
     * 
     * @return Tuple element's index in a tuple.
     */
    int getTupleElementIndex();

    /**
     * Set the tuple element index for this cell.
     * 
     * @param tupleElementIndex
     *            The tuple element's index.
     */
    void setTupleElementIndex(int tupleElementIndex);

    /**
     * True if unit is visible in the pivot cell.
     * 
     * @return true or false.
     */
    boolean isUnitVisible();

    /**
     * Set isUnitVisible.
     * 
     * @param isUnitVisisble
     *            true or false.
     */
    void setIsUnitVisible(boolean isUnitVisisble);

    /**
     * @return The representation of the unit or <code>null</code>.
     */
    IRsCurrencyUnit getCurrencyUnit();

    /**
     * @param cu
     *            the new {@code IRsCurrencyUnit} or <code>null</code>
     */
    void setCurrencyUnit(IRsCurrencyUnit cu);

    /**
     * Returns true if there are different currencies per value (as specified by the auxiliary attribute 0CURRENCY), but
     * the same units.
     * <p>
     * {@link #isUnitVisible()} will indicate whether the unit id should be displayed in the actual cell, even if the
     * data cell is from a different axis/part of the data area.
     * </p>
     * 
     * @return <code>true</code> if the data has the same unit but different currencies; <code>false</code> otherwise
     */
    boolean displayMixedUnitCurrencyValue();

    /**
     * Set the mixed unit-currency value flag.
     * 
     * @param mixed
     *            The mixed value flag.
     */
    void setDisplayMixedUnitCurrencyValue(boolean mixed);

    // Alerts

    /**
     * @return the alert level of this cell
     */
    QvException.AlertLevel getAlertLevel();

    /**
     * @param alertLevel
     *            the alert level of this cell
     */
    void setAlertLevel(QvException.AlertLevel alertLevel);

    /**
     * @return the alert threshold of this cell
     */
    IQvThreshold getAlertThreshold();

    /**
     * @param threshold
     *            the alert threshold of this cell
     */
    void setAlertThreshold(IQvThreshold threshold);

    /**
     * Gets all the thresholds which are applicable for the current cell. The list is sorted in a descending order of
     * priority i.e. first entry has the highest priority and should be applied the last.
     * 
     * @return all the thresholds which are applicable for the current cell
     */
    List<IQvThreshold> getAlertThresholds();

    /**
     * @param alertThresholds
     *            all the thresholds which are applicable for the current cell
     */
    void setAlertThresholds(List<IQvThreshold> alertThresholds);

    /**
     * Gets the comment for this cell
     * 
     * @return String The comment for this cell
     */
    String getComment();

    /**
     * Sets the comment for this cell
     * 
     * @param comment
     *            String The comment for this cell
     */
    void setComment(String comment);

    /**
     * Returns the formula for this cell or <code>null</code> if none exists
     * 
     * @return the formula or <code>null</code>
     */
    String getFormula();

    /**
     * Sets the formula for this cell
     * 
     * @param formula
     *            the formula for this cell
     */
    void setFormula(String formula);
}
