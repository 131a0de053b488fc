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
 * Specifies pivot cell settings to be applied to cell items of type IPivotCell.
 */
public interface IPivotCell extends IMxGridCell {

  /**
   * Copies the settings of the given cell into this cell.
   * @param pivotCell cell to copy from.
   */
  public void copyFrom(IPivotCell pivotCell);

  /**
   * @return One of pivot cell types defined by {@link PivotCellType}.
   */
  public PivotCellType getPivotCellType();

  /**
   * Sets the type of this pivot cell.
   * Only query settings access classes shall use this.
   * 
   * @param pivotCellType  data type of this pivot cell.
   */
  public void setPivotCellType(PivotCellType pivotCellType);

  /**
   * Retrieves the title state of this cell.
   * 
   * Depending on axis state, measure state, hierarchy state, axis state this
   * defines the titles to be displayed or not
   * 
   * @return Title state of this cell.
   * 
   */
  public ITitleState getTitleState();

  /**
   * Sets title state for this cell.
   * Only query settings access classes shall use this.
   * 
      * @param titleState  title state of this cell.
   */
  public void setTitleState(ITitleState titleState);

  /**
   * Sets whether the cell belongs to a pivoted table.
   * @param isPivoted true if cell is in a pivoted table
   */
  public void setIsPivoted(boolean isPivoted);

  /**
   * Analyses passive cell.
   * @return True if cell is a pivoted table
   */
  public boolean isPivoted();

  /**
   * Analyses passive cell.
   * @return axis of this cell.
   */
  public Axis getAxisName();

  /**
   * Sets axis for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param axisName  axis for this cell.
   */
  public void setAxisName(Axis axisName);

  /**
   * Analyses passive cell.
   * @return True if the passed cell is ColSpanAnchor
   */
  public boolean isColSpanAnchor();

  /**
   * Sets/Unsets this cell as colSpanAnchor.(Cells with the same Text as their left neighbour cell.)
   * Only query settings access classes shall use this.
   * 
   * @param colSpanAnchor if true, cell is marked as anchor.
   */
  public void setIsColSpanAnchor(boolean colSpanAnchor);

  /**
   * Analyses passive cell.
   * @return  True if Tile is RowSpanAnchor
   */
  public boolean isRowSpanAnchor();

  /**
   * Sets/Unsets this cell as rowSpanAnchor.(Cells with the same Text as their nearest upper neighbour cell.)
   * Only query settings access classes shall use this.
   * 
   * @param rowSpanAnchor if true, cell is marked as anchor.
   */
  public void setIsRowSpanAnchor(boolean rowSpanAnchor);

  /**
   * Sets a flag which determines if along the specified rowspan index the cell is at the origin where display of all information is necessary.
   * @param rowSpan Row of origin
   * @param isOrigin Flag to store for the row/Index
   */
  public void setRowSpanOrigin(int rowSpan, boolean isOrigin);

  /**
   * Sets a flag which determines if along the specified colspan index the cell is at the origin where display of all information is necessary.
   * @param colSpanIndex Column of origin
   * @param isOrigin Flag to store for the column/Index
   */
  public void setColSpanOrigin(int colSpanIndex, boolean isOrigin);

  /**
   * Analyses the cell.
   */
  public IPivotCell getColSpanStartCell();

  /**
   * Sets colSpan start cell for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param cell colSpan start cell.
   */
  public void setColSpanStartCell(IPivotCell cell);

  /**
   * Analyses the cell.
   */
  public IPivotCell getRowSpanStartCell();

  /**
   * Sets rowSpan start cell for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param cell rowSpan start cell.
   */
  public void setRowSpanStartCell(IPivotCell cell);

  /**
   * Analyses the cell.
   */
  public GenericAlignment getHorizontalAlignment();

  /**
   * Sets horizontal alignment for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param alignment horizontal alignment for this cell.
   */
  public void setHorizontalAlignment(GenericAlignment alignment);

  /**
   * Analyses the cell.
   */
  public GenericAlignment getVerticalAlignment();

  /**
   * Sets vertical alignment for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param alignment vertical alignment for this cell.
   */
  public void setVerticalAlignment(GenericAlignment alignment);

  /**
   * Analyses the cell.
   * @return true if this cell allows change of input.
   */
  public boolean isInteractionAllowed();

  /**
   * Sets interactionAllowance for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param interactionAllowance interactionAllowance for this cell
   */
  public void setIsInteractionAllowed(boolean interactionAllowance);

  /**
   * Returns the display text for this cell.
   * @return text for this cell.
   */
  public String getText();

  /**
   * Sets the display string.
   * 
   * @param text string to be displayed.
   */
  public void setText(String text);
  
  /**
   * Analyses the cell.
   * @return true if this cell displays its text.
   */
  public boolean isTextVisible();

  /**
   * Sets if the text should be shown or not.
   * @param textVisibility <code>true</code> if cell should show its text.
   */
  public void setIsTextVisible(boolean textVisibility);

  /**
   * Return the microcontent object connected to this cell.
   * @return information which microcontent is displayed in this cell.
   */
  public IMicroContent getMicroContent();

  /**
   * Sets micro content for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param microContent micro content for this cell.
   */
  public void setMicroContent(IMicroContent microContent);
  
  /**
   * Return true if cell displays microcontent.
   * @return <code>true</code> if cell should show a microcontent.
   */
  public boolean isMicroContentVisible();

  /**
   * Set if micro content should be shown.
   * @param visibility if <code>true</code> then display micro content.
   */
  public void setIsMicroContentVisible(boolean visibility);

  /**
   * Analyses the cell
   * @return mime resource before the text.
   */
  public IMime getMimeBeforeText();

  /**
   * Sets mime before the text.
   * Only query settings access classes shall use this.
   * 
   * @param mime mime resource before the text.
   */
  public void setMimeBeforeText(IMime mime);

  /**
   * Analyses the cell.
   * @return mime resource after the text.
   */
  public IMime getMimeAfterText();

  /**
   * Sets mime after the text.
   * Only query settings access classes shall use this.
   * 
   * @param mime mime resource after the text.
   */
  public void setMimeAfterText(IMime mime);

  /**
   * Analyses the cell.
   * @return true if cell should be marked as emphasized.
   */
  public boolean isEmphasized();

  /**
   * Sets emphasis for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param emphasis sets the emphasis for this cell.
   */
  public void setIsEmphasized(boolean emphasis);

  /**
   * Retrieve the style scheme to be applied for this cell.
   * @return style scheme of this cell.
   */
  public GenericSemanticCellStyle getStyleScheme();

  /**
   * Sets style scheme for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param styleScheme style scheme for this cell.
   */
  public void setStyleScheme(GenericSemanticCellStyle styleScheme);

  /**
   * @return true if the cell has a hierarchy action.
   */
  public boolean hasHierarchyAction();
  /**
   * Sets the value reported by hasHierarchyAction.
   */
  public void setHasHierarchyAction(boolean pivotCellHierarchyAction);
  
  /**
   * Flag pair for showing data input in this cell.
   */
  public boolean isDataInputVisible();
  public void setIsDataInputVisible(boolean dataInputVisible);

  /**
   * Flag pair for input on the tuple element this cell shows, kept apart from the data input flag
   * above.
   */
  public boolean isTupleElementInputVisible();
  public void setIsTupleElementInputVisible(boolean tupleElementInputVisible);
  
  /**
   * Value help command for the tuple element input. It is paired with the tuple element input
   * flags above.
   */
  public ICommandSequence getTupleElementValueHelpCmd();
  public void setTupleElementValueHelpCmd(ICommandSequence commandSequence);


  /**
   * Analyses the cell.
   * @return true if cell contains an invalid value.
   */
  public boolean hasInvalidValue();

  /**
   * Sets invalidValue for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param invalidValue invalidValue for this cell.
   */
  public void setHasInvalidValue(boolean invalidValue);

  /**
   * Applies the given passive transfer parameters to the cell.
   * @param passiveTransferParameter parameters to apply.
   */
  public boolean applyPassiveTransferParameter(IParameterList passiveTransferParameter);
  /**
   * Records the cell type and both indices at the start of a passive transfer. getPassiveType,
   * getPassiveIndex and getPassiveSubIndex return them: the first index is indexInDirection and
   * the second is indexInOtherDirection.
   */
  public void setPassiveTransferParameter(CellType cellType, int indexInDirection, int indexInOtherDirection);

  /**
   * @return Returns the type of the cell at start of passive transfer
   */
  public CellType getPassiveType();

  /**
   * @return Returns the indexInDirection of the cell at start of passive transfer
   */
  public int getPassiveIndex();

  /**
   * @return Returns the indexInOtherDirection of the cell at start of passive transfer
   */
  public int getPassiveSubIndex();

  /**
   * Retrieve the sorting command to be executed when a sorting button within this pivot cell is clicked.
   * @return command to be executed for an option in the ITAB sorting context menu.
   */
  public ICommandSequence getSortingCommandSequence();

  /**
   * Sets sorting command sequence for this cell.
   * Only query settings access classes shall use this.
   * 
   * @param sortingCommandSequence - sorting command sequence for this cell.
   */
  public void setSortingCommandSequence(ICommandSequence sortingCommandSequence);

  /**
   * Retrieve the documents attached to this cell.
   * @return the documents attached to this cell.
   */
  public IDocumentsEnabled getDocuments();

  /**
   * Set documents for this cell.
   * 
   * @param documents to be attached to this cell.
   */
  public void setDocuments(IDocumentsEnabled documents);

  /**
   * Retrieve sign indicating that a document is attached to this cell.
   * @return if there are documents attached to this cell.
   */
  public boolean isDocumentSymbolVisible();

  /**
   * Set documents sign visibility for this cell.
   * 
   * @param documentSymbolVisible the visibility of the document symbol of this cell.
   */
  public void setIsDocumentSymbolVisible(boolean documentSymbolVisible);

  /**
   * Retrieve left neighbor.
   * @return pivot cell that is left neighbor of this pivot cell.
   */
  public IPivotCell getLeftCell();

  /**
   * Sets pivot cell that is left neighbor of this pivot cell.
   * 
   * @param leftCell pivot cell that is left neighbor of this pivot cell.
   */
  public void setLeftCell(IPivotCell leftCell);

  /**
   * Retrieve right neighbor.
   * @return pivot cell that is right neighbor of this pivot cell.
   */
  public IPivotCell getRightCell();

  /**
   * Sets pivot cell that is right neighbor of this pivot cell.
   * 
   * @param rightCell pivot cell that is right neighbor of this pivot cell.
   */
  public void setRightCell(IPivotCell rightCell);

  /**
   * Retrieve whether this pivot cell is a space drop area.
   * @return true if cell shows a space drop area.
   */
  public boolean isSpaceDropAreaVisible();

  /**
   * Sets the space drop area property for this pivot cell.
   * 
   * @param spaceDropAreaVisible what to set for this pivot cell space drop area property .
   */
  public void setIsSpaceDropAreaVisible(boolean spaceDropAreaVisible);

  /**
   * @return Returns the resultset data cell associated with this pivot cell.
   */
  public IRsDataCell getResultsetDataCell();

  /**
   * @param cell The new resultset data cell to associate with this pivot cell.
   */
  public void setResultsetDataCell(IRsDataCell cell);
  
  /**
   * @return  Returns the data to be dragged and dropped
   */
  public Object getDragDropObject();
  
  /**
   * @param dragDropObject data to be dragged and dropped.
   */
  public void setDragDropObject(Object dragDropObject);
  
  /**
   * @param dragSource The flag indicating if cell is a drag source or not
   */
  public void setIsDragSource(boolean dragSource);
  
  /**
   * @return true if cell is a drag source, false otherwise.
   */
  public boolean isDragSource();
  
  /**
   * @param dropTarget The flag indicating if cell is a drop target or not
   */
  public void setIsDropTarget(boolean dropTarget);
  
  /**
   * @return  Returns true if cell is a drop target, false otherwise
   */
  public boolean isDropTarget();
  
  /**
   * @param smartHoverAreas the flags indicating what available as hover areas for the cell
   */
  public void setSmartHoverAreas(int smartHoverAreas);
  
  /**
   * @return the flags indicating what available as hover areas for the cell
   */
  public int getSmartHoverAreas();
  
  /**
   * Position of the cell in the result set: the axis tuple, its index, one element of that tuple
   * and the element's index. Each index is set separately from its object, so callers must keep
   * the pairs consistent.
   */
  public IRsAxisTuple getTuple();
  public void setTuple(IRsAxisTuple tuple);
  /**
   * Index of the tuple set through setTuple.
   */
  public int getTupleIndex();
  public void setTupleIndex(int tupleIndex);
  public IRsAxisTupleElement getTupleElement();
  public void setTupleElement(IRsAxisTupleElement tupleElement);
  /**
   * Index of the element within the tuple set through setTupleElement.
   */
  public int getTupleElementIndex();
  public void setTupleElementIndex(int tupleElementIndex);
  
  /**
   * Retrieve sign indicating that a unit is attached to this cell.
   * @return if there is unit symbol.
   */
  public boolean isUnitVisible();

  /**
   * Set unit sign visibility for this cell.
   * 
   * @param unitVisible the visibility of the unit symbol of this cell.
   */
  public void setIsUnitVisible(boolean unitVisible);

  /**
   * Get the currency unit of the unit cell.
   * @return currency unit of the unit cell.
   */
  public IRsCurrencyUnit getCurrencyUnit();
  /**
   * Set the currency unit of the unit cell.
   * @param rsCurrencyUnit - currency unit of the unit cell.
   */
  public void setCurrencyUnit(IRsCurrencyUnit rsCurrencyUnit);  
  /**
   * Get if the cell should displays the mixed unit currency value.
   * @return True if the cell should displays the mixed unit currency value, 
   *                 else false.
   */
  public boolean displayMixedUnitCurrencyValue();
  /**
   * Set that this value cell should display the mixed unit currency value.
   * <br>The flag displayMixedUnitCurrencyValue and the flag isUnitVisible can be both true in one cell, 
   * otherwise only the flag isUnitVisible is considered.
   * @param displayMixed - if this value cell should display the mixed unit currency value.
   */
  public void setDisplayMixedUnitCurrencyValue(boolean displayMixed);

  /**
   * Sets the alert level of this cell.
   * Only query settings access classes shall use this.
   * 
   * @param alertLevel - alert level for the this cell.
   */
  public void setAlertLevel(QvException.AlertLevel alertLevel);
  /**
   * Get the alert level of the cell.
   * @return alertLevel of the cell.
   */
  public QvException.AlertLevel getAlertLevel();
  
  /**
   * Sets the alert threshold of this cell.
   * Only query settings access classes shall use this.
   *
   * @param alertThreshold - alert threshold for the this cell.
   */
  public void setAlertThreshold(IQvThreshold alertThreshold);
  /**
   * Get the alert threshold of the cell.
   * @return alertThreshold of the cell.
   */
  public IQvThreshold getAlertThreshold();

  /**
   * Sets the alert thresholds of this cell.
   * Only query settings access classes shall use this.
   * 
   * @param thresholds - alert thresholds as defined in the properties
   * for the this cell.
   */
  public void setAlertThresholds(List<IQvThreshold> thresholds);
  /**
   * Get the alert thresholds of the cell, as defined in this cell properties.
   * 
   * @return List of the alert thresholds defined in this cell properties.
   */
  public List<IQvThreshold> getAlertThresholds();
}
