package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.cell;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridCell;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IMicroContent;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.List;

/**
 * A pivot grid cell that stores spans and span anchors in the orientation of the non-pivoted
 * table. With isPivoted set, the row and column accessors swap, so callers see the pivoted layout.
 * A twin cell's text is built from its left and right cells.
 */
public class PivotCell extends MxGridCell implements IPivotCell {
	private boolean isPivoted;
	private PivotCellType cellType; 
	private ITitleState titleState;
	private IRsCurrencyUnit currencyUnit;
	private QvException.AlertLevel alertLevel;
	private IQvThreshold alertThreshold;
	private List<IQvThreshold> alertThresholds;
	private boolean hasInvalidValue;
	private IRsAxisTuple tuple;
	private IRsAxisTupleElement tupleElement;
	private int tupleIndex;
	private int tupleElementIndex;
	private Object dragDropObject;
	private boolean isDragSource;
	private boolean isDropTarget;
	private int smartHoverAreas;
	private Axis axis;
	private int rowSpan;
	private int colSpan;
	private boolean isColSpanAnchor;
	private boolean isRowSpanAnchor;
	private IPivotCell colSpanStartCell;
	private IPivotCell rowSpanStartCell;
	private IPivotCell leftCell;
	private IPivotCell rightCell;
	private IMicroContent microContent;
	private ICommandSequence sortingCommandSequence;
	private String text;
	private boolean isUnitVisible;
	private boolean isEmphasized;
	private IRsDataCell rsCell;
	private CellType passiveType;
	private int passiveIndex;
	private int passiveSubIndex;
	private IDocumentsEnabled documents;
	private boolean isInteractionAllowed;
	private boolean hasMicroContent;
	private boolean hasDocumentSymbolContent;
	private boolean hasDataInputContent;
	private boolean hasTupleElementInputContent;
	private boolean isTextVisible;
	private boolean hasSpaceDropAreaContent;
	private IMime mimeBeforeText;
	private IMime mimeAfterText;
	private GenericSemanticCellStyle backgroundColorScheme;
	private boolean hasHierarchyAction;
	private ICommandSequence tupleElementValueHelpCmd;
	private boolean displayMixedUnitCurrencyValue;
	private GenericAlignment horizontalAlignment;
	private GenericAlignment verticalAlignment;
    private MxGridSpanState overdefinedColSpanState;
    private MxGridSpanState overdefinedRowSpanState;
    private String comment;
    private String formula;

	/**
	 * Both constructors go through reset, so every field starts at its defined default. cellType
	 * stays null here, so getText and toString need a type set before use.
	 */
	protected PivotCell() {
		reset();
	}
	
	protected PivotCell(PivotCellType type) {
		reset();
		cellType = type;
	}

	/**
	 * Creates a complete independent copy of the current PivotCell
	 * 
	 * @return the copy of PivotCell.
	 */
	public IPivotCell deepCopy() {
		// The new cell starts from reset values, and copyFrom then overwrites them. Referenced
		// objects are assigned from the source's getters and are not cloned here. These include
		// the tuple, the left and right cells, documents and the threshold list.
		PivotCell newCell = new PivotCell();
        newCell.copyFrom( this );
        return newCell;
	}

	
    /**
     * Not supported for pivot cells; use the pivot cell variant instead.
     * 
     * @param source The cell to copy.
     */
    public void copyFrom( IMxGridCell source ) {
    	// Overloads are chosen by the static argument type. A call with an IMxGridCell-typed
    	// argument lands here even when the object is a pivot cell, so callers need an IPivotCell
    	// reference to reach the copying overload.
    	throw new UnsupportedOperationException();
    }
    /**
     * Copies all attributes from the given pivot cell to the current pivot cell.
     * 
     * @param source The pivot cell to copy.
     */
    public void copyFrom( IPivotCell source ) {
    	// Calls the base-class copy directly, which avoids the throwing override above. It runs
    	// first, so the pivot fields assigned below are written after it.
    	super.copyFrom( source );
    	// The copy is never pivoted. The span getters used below already resolve the source's
    	// orientation, so the copy keeps the same visible layout. Example: a pivoted source with
    	// rowSpan field 1 and colSpan field 3 reports getRowSpan() 3. The copy then stores rowSpan
    	// 3 and colSpan 1, and also reports getRowSpan() 3.
    	this.isPivoted = false;
		this.cellType = source.getPivotCellType();
		this.currencyUnit = source.getCurrencyUnit();
		this.alertLevel = source.getAlertLevel();
		this.alertThreshold = source.getAlertThreshold();
		this.alertThresholds = source.getAlertThresholds();
		this.hasInvalidValue = source.hasInvalidValue();
		this.tuple = source.getTuple();
		this.tupleElement = source.getTupleElement();
		this.tupleIndex = source.getTupleIndex();
		this.tupleElementIndex = source.getTupleElementIndex();
		this.dragDropObject = source.getDragDropObject();
		this.isDragSource = source.isDragSource();
		this.isDropTarget = source.isDropTarget();
		this.smartHoverAreas = source.getSmartHoverAreas();
		this.axis = source.getAxisName();
		this.rowSpan = source.getRowSpan();
		this.colSpan = source.getColSpan();
		// Anchors are read through the orientation-aware getters for the same reason as the spans.
		// A pivoted source's column anchor therefore becomes the copy's row anchor.
		this.isRowSpanAnchor = source.isRowSpanAnchor();
		this.isColSpanAnchor = source.isColSpanAnchor();
		this.colSpanStartCell = source.getColSpanStartCell();
		this.rowSpanStartCell = source.getRowSpanStartCell();
		this.leftCell = source.getLeftCell();
		this.rightCell = source.getRightCell();
		this.microContent = source.getMicroContent();
		this.sortingCommandSequence = source.getSortingCommandSequence();
		// For a TWIN source, this stores the joined result of getText(), not the source's stored
		// field. The copy's own getText() still recomputes from its left and right cells.
		this.text = source.getText();
		this.isUnitVisible = source.isUnitVisible();
		this.isEmphasized = source.isEmphasized();
		this.rsCell = source.getResultsetDataCell();
		this.passiveType = source.getPassiveType();
		this.passiveIndex = source.getPassiveIndex();
		this.passiveSubIndex = source.getPassiveSubIndex();
		this.documents = source.getDocuments();
		this.isInteractionAllowed = source.isInteractionAllowed();
		// The visibility flags are read through the is...Visible getters, which in this class
		// return the has...Content fields.
		this.hasMicroContent = source.isMicroContentVisible();
		this.hasDocumentSymbolContent = source.isDocumentSymbolVisible();
		this.hasDataInputContent = source.isDataInputVisible();
		this.hasTupleElementInputContent = source.isTupleElementInputVisible();
		this.isTextVisible = source.isTextVisible();
		this.hasSpaceDropAreaContent = source.isSpaceDropAreaVisible();
		this.mimeBeforeText= source.getMimeBeforeText();
		this.mimeAfterText= source.getMimeAfterText();
		this.backgroundColorScheme = source.getStyleScheme();
		this.hasHierarchyAction = source.hasHierarchyAction();
		this.tupleElementValueHelpCmd = source.getTupleElementValueHelpCmd();
		this.displayMixedUnitCurrencyValue = source.displayMixedUnitCurrencyValue();
		this.horizontalAlignment = source.getHorizontalAlignment();
		this.verticalAlignment = source.getVerticalAlignment();
		this.titleState = source.getTitleState();
		this.comment = source.getComment();
		this.formula = source.getFormula();
    }
    
    /**
     * Reset all properties and attributes of the current pivot cell.
     */	
	public void reset() {
    	// These defaults describe an unused cell: a one-by-one span with both anchors true, so
    	// both span states derive to NOSPAN. The alert level is NORMAL, the style scheme STANDARD,
    	// and the alignment begin horizontally and center vertically.
    	this.isPivoted = false;
    	this.cellType = null;
    	this.currencyUnit = null;
    	this.alertLevel = QvException.AlertLevel.NORMAL;
    	this.alertThreshold = null;
    	this.alertThresholds = null;
    	this.hasInvalidValue = false;
    	this.tuple = null;
    	this.tupleElement = null;
    	// -1 is the unset value, kept distinct from the valid index 0.
    	this.tupleIndex = -1;
    	this.tupleElementIndex = -1;
    	this.dragDropObject = null;
    	this.isDragSource = false;
    	this.isDropTarget = false;
    	this.smartHoverAreas = 0;
    	this.axis = null;
    	this.rowSpan = 1;
    	this.colSpan = 1;
    	this.isRowSpanAnchor = true;
    	this.isColSpanAnchor = true;
    	this.colSpanStartCell = null;
    	this.rowSpanStartCell = null;
    	this.leftCell = null;
    	this.rightCell = null;
    	this.microContent = null;
    	this.sortingCommandSequence = null;
    	this.text = null;
    	this.isUnitVisible = false;
    	this.isEmphasized = false;
    	this.rsCell = null;
    	this.passiveType = null;
    	this.passiveIndex = 0;
    	this.passiveSubIndex = 0;
    	this.documents = null;
    	this.isInteractionAllowed = false;
    	this.hasMicroContent = false;
		this.hasDocumentSymbolContent = false;
    	this.hasDataInputContent = false;
    	this.hasTupleElementInputContent = false;
    	this.isTextVisible = false;
    	this.hasSpaceDropAreaContent = false;
    	this.mimeBeforeText= null;
    	this.mimeAfterText= null;
    	this.backgroundColorScheme = GenericSemanticCellStyle.STANDARD;
    	this.hasHierarchyAction = false;
    	this.tupleElementValueHelpCmd = null;
    	this.displayMixedUnitCurrencyValue = false;
    	this.horizontalAlignment = GenericAlignment.BEGIN;
    	this.verticalAlignment = GenericAlignment.CENTER;
		this.titleState = null;
		this.overdefinedColSpanState = null;
		this.overdefinedRowSpanState = null;
    	this.comment = null;
    	this.formula = null;
	    // The base class is reset after the pivot fields.
	    super.reset();
	}
    
    /**
     * Creates a new pivot cell of type header - cell for column/row headers.
     * 
     * @return The created pivot cell.
     */    
    public static IPivotCell createHeaderCell() {
    	IPivotCell cell;
    	// The type is fixed in the constructor after reset, so each factory only has to choose the
    	// style scheme.
    	cell = new PivotCell( PivotCellType.HEADER );
    	cell.setStyleScheme( GenericSemanticCellStyle.HEADER );
    	return cell;
    }

    /**
     * Creates a new pivot cell of type scaling cell - style cell for columns/row scaling icons in header area
     * 
     * @return The created pivot cell.
     */    
    public static IPivotCell createScalingCell() {
    	IPivotCell cell;
    	cell = new PivotCell( PivotCellType.SCALING );
    	cell.setStyleScheme( GenericSemanticCellStyle.HEADER );
    	return cell;
    }
    
    /**
     * Creates a new pivot cell of type title - title area cell.
     * 
     * @return The created pivot cell.
     */    
    public static IPivotCell createTitleCell() {
    	IPivotCell cell;
    	cell = new PivotCell( PivotCellType.TITLE );
    	cell.setStyleScheme( GenericSemanticCellStyle.TITLE );
    	return cell;
    }

    /**
     * Creates a new pivot cell of type twin - classic structure elmt / label style
     * 
     * @return The created pivot cell.
     */    
    public static IPivotCell createTwinCell() {
    	IPivotCell cell;
    	cell = new PivotCell( PivotCellType.TWIN );
    	// Twin cells use the TITLE style scheme, the same as title cells.
    	cell.setStyleScheme( GenericSemanticCellStyle.TITLE );
    	return cell;
    }
    
    /**
     * Creates a new pivot cell of type data cell.
     * 
     * @return The created pivot cell.
     */    
    public static IPivotCell createDataCell() {
    	IPivotCell cell;
    	cell = new PivotCell( PivotCellType.DATA );
    	cell.setStyleScheme( GenericSemanticCellStyle.STANDARD );
    	return cell;
    }

    /**
     * Creates a new pivot cell of type select cell for the given axis.
     * 
     * @param axis The axis the select cell belongs to
     * @param isEnabled Not evaluated.
     * @param isSelected The selection status of the select cell.
     * 
     * @return The created pivot cell.
     */    
	public static IPivotCell createSelectCell( Axis axis, boolean isEnabled, boolean isSelected ) {
    	IPivotCell cell;
    	// Any axis other than COLUMNS, including null, produces a row select cell. isEnabled is
    	// never read.
    	if( axis == Axis.COLUMNS ) {
        	cell = new PivotCell( PivotCellType.SELECT_COLUMNS );
    	}
    	else {
        	cell = new PivotCell( PivotCellType.SELECT_ROWS );
    	}
    	cell.setStyleScheme( GenericSemanticCellStyle.STANDARD );
    	cell.setIsSelected( isSelected );
    	return cell;
	}

	/**
	 * Returns the left cell as part of the twin cell information.
	 * 
	 * @return The left cell of the twin cell.
	 */	
	public IPivotCell getLeftCell() {
		return leftCell;
	}

	/**
	 * Returns the right cell as part of the twin cell information.
	 * 
	 * @return The right cell of the twin cell.
	 */	
	public IPivotCell getRightCell() {
		return rightCell;
	}

	/**
	 * Sets the left cell. 
	 * 
	 * @param cell The left cell.
	 */	
	public void setLeftCell(IPivotCell cell) {
		leftCell = cell;
	}
	
	/**
	 * Sets the right cell. 
	 * 
	 * @param cell The right cell.
	 */	
	public void setRightCell(IPivotCell cell) {
		rightCell = cell;
	}
	 
	/**
	 * Returns the type of the pivot cell. 
	 * 
	 * @return The pivot cell type.
	 */	
	public PivotCellType getPivotCellType() {
		return cellType;
	}	
	
	/**
	 * Sets the type of the pivot cell. 
	 * 
	 * @param type The pivot cell type.
	 */	
	public void setPivotCellType(PivotCellType type) {
		cellType = type;
	}	
	

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getRowSpanState
	 */
	public final MxGridSpanState getRowSpanState() {
		// An explicitly set state wins over the derived one, and setting null restores derivation.
		// The derived state uses the orientation-aware anchor and span. An anchor with span 1 is
		// NOSPAN, and an anchor with span above 1 is START. A non-anchor with span 1 is END, and a
		// non-anchor with span above 1 is MIDDLE.
		if ( overdefinedRowSpanState != null ) {
			return overdefinedRowSpanState;
		}
		else if ( isRowSpanAnchor() ) {
			if (getRowSpan() == 1) {
				return MxGridSpanState.NOSPAN;
			} 
			else {
				return MxGridSpanState.START;
			}
		}
		else {
			if (getRowSpan() == 1) {
				return MxGridSpanState.END;
			} 
			else {
				return MxGridSpanState.MIDDLE;
			}
		}
	}
	
	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getColSpanState
	 */
	public MxGridSpanState getColSpanState() {
		// Same precedence and derivation as getRowSpanState, applied to the column anchor and
		// column span. Unlike that method, this one is not final.
		if ( overdefinedColSpanState != null ) {
			return overdefinedColSpanState;
		}
		else if ( isColSpanAnchor() ) {
			if (getColSpan() == 1) {
				return MxGridSpanState.NOSPAN;
			} 
			else {
				return MxGridSpanState.START;
			}
		}
		else {
			if (getColSpan() == 1) {
				return MxGridSpanState.END;
			} 
			else {
				return MxGridSpanState.MIDDLE;
			}
		}
	}
	
	/**
	 * The state is stored as given and is not swapped by isPivoted, unlike spans and anchors.
	 * copyFrom does not carry it over; only reset or a null clears it.
	 */
	public void setColSpanState(MxGridSpanState colSpanState) {
		overdefinedColSpanState = colSpanState;
	}

	public void setRowSpanState(MxGridSpanState rowSpanState) {
		overdefinedRowSpanState = rowSpanState;
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#isColSpanAnchor
	 */
	public final boolean isColSpanAnchor() {
		// When pivoted, the column anchor is the stored row anchor and vice versa. The span
		// getters and setters below apply the same swap.
		if (this.isPivoted())
			return isRowSpanAnchorOrigin();
		else
			return isColSpanAnchorOrigin();
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#isRowSpanAnchor
	 */
	public final boolean isRowSpanAnchor() {
		if (this.isPivoted())
			return isColSpanAnchorOrigin();
		else
			return isRowSpanAnchorOrigin();
	}

	/**
     * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getRowSpan
     */
	public final int getRowSpan() {
		// Example: a cell with rowSpan 2 and colSpan 3 reports getRowSpan() 3 and getColSpan() 2
		// once pivoted.
		if (this.isPivoted())
			return getColSpanOrigin();
		else
			return getRowSpanOrigin();
	}

	/**
     * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#setRowSpan
     */
	public final void setRowSpan( int rowspan ) {
		// When pivoted, the value lands in the colSpan field, so getRowSpan() returns what was
		// just set. Example: on a pivoted cell, setRowSpan(4) leaves the colSpan field at 4,
		// getRowSpan() at 4, and getRowSpanOrigin() unchanged.
		if (this.isPivoted())
			colSpan = rowspan;
		else
			rowSpan = rowspan;
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getColSpan
	 */
	public final int getColSpan() {
		if (this.isPivoted())
			return getRowSpanOrigin();
		else
			return getColSpanOrigin();
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#setColSpan
	 */
	public final void setColSpan( int colspan ) {
		// This mirrors setRowSpan. When pivoted, the value is stored in the rowSpan field, so
		// getColSpan() round-trips in the current orientation.
		if (this.isPivoted())
			rowSpan = colspan;
		else
			colSpan = colspan;
	}

	/**
     * Is the pivot cell pivoted? 
     */
	public final boolean isPivoted() {
		// The flag affects only spans and anchors. Explicitly set span states, text and all other
		// fields are read the same way in both orientations.
		return isPivoted;
	}

	/**
     * Sets the pivoted flag of the pivot cell. 
     */
	public final void setIsPivoted( boolean isPivoted ) {
		this.isPivoted = isPivoted;
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getRowSpanOrigin
	 */
	public final int getRowSpanOrigin() {
		return rowSpan;
	}

	/**
     * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#setRowSpanOrigin
     */
	public final void setRowSpanOrigin( int span, boolean isAnchor ) {
		// Writes the unpivoted fields directly, ignoring isPivoted, and sets the anchor flag
		// together with the span.
		rowSpan = span;
		isRowSpanAnchor = isAnchor; 
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getColSpanOrigin
	 */
	public final int getColSpanOrigin() {
		return colSpan;
	}

	/**
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#setColSpanOrigin
	 */
	public final void setColSpanOrigin( int span, boolean isAnchor ) {
		colSpan = span;
		isColSpanAnchor = isAnchor; 
	}

	/**
	 * Column span anchor flag, considering the non pivoted table.
	 */
	private boolean isColSpanAnchorOrigin() {
		return isColSpanAnchor;
	}

	/**
	 * Row span anchor flag, considering the non pivoted table.
	 */
	private boolean isRowSpanAnchorOrigin() {
		return isRowSpanAnchor;
	}

	/**
     * Sets the information, if the cell is a column span anchor (considering the non pivoted table). 
     */	
	public void setIsColSpanAnchor( boolean isColSpanAnchor ) {
		// Unlike setColSpan, this writes the unpivoted field regardless of isPivoted. On a pivoted
		// cell it changes what isRowSpanAnchor() returns.
		this.isColSpanAnchor = isColSpanAnchor;
	}

	/**
     * Sets the information, if the cell is a row span anchor (considering the non pivoted table). 
     */	
	public void setIsRowSpanAnchor( boolean isRowSpanAnchor ) {
		this.isRowSpanAnchor = isRowSpanAnchor;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getColSpanStartCell
     */
	public IPivotCell getColSpanStartCell() {
		return colSpanStartCell;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getRowSpanStartCell
     */
	public IPivotCell getRowSpanStartCell() {
		return rowSpanStartCell;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setColSpanStartCell
     */
	public void setColSpanStartCell( IPivotCell cell ) {
		colSpanStartCell = cell;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setRowSpanStartCell
     */
	public void setRowSpanStartCell( IPivotCell cell ) {
		rowSpanStartCell = cell;
	}

	/**
     * Is the unit of the cell visible? 
     */
	public boolean isUnitVisible() {
		return isUnitVisible;
	}

	/**
     * Sets the unit visibility of the pivot cell. 
     */
	public void setIsUnitVisible( boolean flag ) {
		isUnitVisible = flag;
	}
	 
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getCurrencyUnit
	 */
	public IRsCurrencyUnit getCurrencyUnit() {
		return currencyUnit;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setCurrencyUnit
	 */
	public void setCurrencyUnit( IRsCurrencyUnit currencyUnit ) {
		this.currencyUnit = currencyUnit;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#displayMixedUnitCurrencyValue
	 */
	public boolean displayMixedUnitCurrencyValue() {
		return this.displayMixedUnitCurrencyValue;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setDisplayMixedUnitCurrencyValue
	 */
	public void setDisplayMixedUnitCurrencyValue( boolean display ) {
		this.displayMixedUnitCurrencyValue = display;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getResultsetDataCell
	 */
	public IRsDataCell getResultsetDataCell() {
		return rsCell;
	}
	
	public void setResultsetDataCell( IRsDataCell rsCell ) {
		this.rsCell = rsCell;
	}	

	/**
     * Returns the text of the pivot cell. For the pivot cell of type "twin", the text will be created concatenating the 
     * text of the left and right cell.
     * 
     * @return The text of the pivot cell. 
     */
    public String getText() {
    	// Only TWIN cells build their text, and cellType must be set before this is called because
    	// it is dereferenced here. For TWIN the result is never null. Left "A" and right "B" give
    	// "A | B". A missing left text gives just "B", and both missing give an empty string. The
    	// separator is added only when the left part is non-empty.
    	String text = "";
    	if (cellType.isTypeOf(PivotCellType.TWIN)) {
    		if (leftCell != null && leftCell.getText()!= null) {
    			text = leftCell.getText();
    		}
    		if (rightCell != null && rightCell.getText() != null) {
    			if (!text.equals("")) {
    				text = text + " | " + rightCell.getText();
    			} else {
    				text = text + rightCell.getText();
    			}
    		}	
    		return text;
    	}
    	else {
    		// Non-twin cells return the stored text, which is null after reset.
    		return this.text;
    	}
    }

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setText
     */
    public void setText( String text ) {
    	this.text = text;
    }
    
	/**
     * Is the text of the cell emphasized?
     * 
     * @return true if the text of the cell is emphasized.
     */
    public boolean isEmphasized() {
    	return isEmphasized;
    }

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setIsEmphasized
     */
    public void setIsEmphasized(boolean isEmphasized) {
    	this.isEmphasized = isEmphasized;
    }
    
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getDocuments
     */
	public IDocumentsEnabled getDocuments() {		
		return documents;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setDocuments
     */
	public void setDocuments(IDocumentsEnabled documents) {		
		this.documents = documents;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getAlertLevel
     */
	public QvException.AlertLevel getAlertLevel() {
		return this.alertLevel;
	}
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setAlertLevel
     */
	public void setAlertLevel( QvException.AlertLevel alertLevel ) {
		this.alertLevel = alertLevel;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getAlertThreshold
     */
	public IQvThreshold getAlertThreshold() {
		return this.alertThreshold;
	}
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setAlertThreshold
     */
	public void setAlertThreshold( IQvThreshold maxThreshold ) {
		this.alertThreshold = maxThreshold;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getAlertThresholds
     */
	public List<IQvThreshold> getAlertThresholds() {
		return this.alertThresholds;
	}
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setAlertThresholds
     */
	public void setAlertThresholds( List<IQvThreshold> thresholds ) {
		// The list is stored by reference. Later changes the caller makes to it are visible
		// through this cell and through copies made with copyFrom.
		this.alertThresholds = thresholds;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getMicroContent
     */
	public IMicroContent getMicroContent() {
		return microContent;
	}
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setMicroContent
     */
	public void setMicroContent( IMicroContent microContent ) {
		this.microContent = microContent;
	}

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#hasInvalidValue
     */
	public boolean hasInvalidValue() {
		return hasInvalidValue;
	}
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setHasInvalidValue
     */
	public void setHasInvalidValue( boolean hasInvalidValue ) {
		this.hasInvalidValue = hasInvalidValue;
	}
    
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#applyPassiveTransferParameter
     */
	public boolean applyPassiveTransferParameter( IParameterList passiveValueTransferParameters ) {
		// Writes the three parameters only when both the list and a passive type are present. The
		// return value tells the caller whether anything was written.
		if ( passiveValueTransferParameters != null && passiveType != null ) {
			passiveValueTransferParameters.set( SharedMetadataParameter.PASSIVE_TYPE.getName(), passiveType.getName() );
			passiveValueTransferParameters.set( SharedMetadataParameter.PASSIVE_INDEX.getName(), passiveIndex );
			passiveValueTransferParameters.set( SharedMetadataParameter.PASSIVE_SUB_INDEX.getName(), passiveSubIndex );
			return true;
		}
		else {
			return false;
		}
		
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setPassiveTransferParameter
     */
	public void setPassiveTransferParameter( CellType passiveType, int passiveIndex, int passiveSubIndex ) {
		this.passiveType = passiveType;
		this.passiveIndex = passiveIndex;
		this.passiveSubIndex = passiveSubIndex;
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getPassiveIndex
     */
	public int getPassiveIndex() {
		return passiveIndex;
	}		
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getPassiveSubIndex
     */
	public int getPassiveSubIndex() {
		return passiveSubIndex;
	}		
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getPassiveType
     */
	public CellType getPassiveType() {
		return passiveType;
	}		

     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setDragDropObject
     */
	public void setDragDropObject( Object dropObject ) {
		this.dragDropObject = dropObject;
	}

     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getDragDropObject
     */
	public Object getDragDropObject() {
		return this.dragDropObject;
	}

     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#isDragSource
     */
	public boolean isDragSource() {
		return this.isDragSource;
	}
	
     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#isDropTarget
     */
	public boolean isDropTarget() {
		return this.isDropTarget;
	}	

     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setIsDragSource
     */
	public void setIsDragSource( boolean isDragSource ) {
		this.isDragSource = isDragSource;
	}
	
     /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setIsDropTarget
     */
	public void setIsDropTarget( boolean isDropTarget ) {
		this.isDropTarget = isDropTarget;
	}	

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getSmartHoverAreas
     */
	public int getSmartHoverAreas() {
		return smartHoverAreas;
	}

	/*
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setSmartHoverAreas
     */
	public void setSmartHoverAreas( int smartHoverCode ) {
		smartHoverAreas = smartHoverCode;
	}
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTupleElement
     */
	public IRsAxisTupleElement getTupleElement() {
		return this.tupleElement;
	}	

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTupleElement
     */
	public void setTupleElement( IRsAxisTupleElement tupleElement ) {
		this.tupleElement = tupleElement;
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTuple
     */
	public IRsAxisTuple getTuple() {
		return this.tuple;
	}	

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTuple
     */
	public void setTuple( IRsAxisTuple tuple ) {
		this.tuple = tuple;
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTupleIndex
     */
	public int getTupleIndex() {
		return tupleIndex;
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTupleIndex
     */
	public void setTupleIndex( int index ) {
		tupleIndex = index;
	}	

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTupleElementIndex
     */
	public int getTupleElementIndex() {
		return tupleElementIndex;
	}	
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTupleElementIndex
     */
	public void setTupleElementIndex( int index ) {
		tupleElementIndex = index;
	}	

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getAxisName
     */
	public Axis getAxisName() {
		return axis;
	}

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setAxisName
     */
	public void setAxisName( Axis axis ) {
		this.axis = axis;
	}

   /**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#hasHierarchyAction
	 */
	public boolean hasHierarchyAction() {
		return this.hasHierarchyAction;
	}
	

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setHasHierarchyAction
	 */
	public void setHasHierarchyAction( boolean hasHierarchyAction ) {
		this.hasHierarchyAction = hasHierarchyAction;
	}
	
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setSortingCommandSequence
     */
    public void setSortingCommandSequence(ICommandSequence commandSequence) {
    	sortingCommandSequence = commandSequence;
    }
    
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getSortingCommandSequence
     */
    public ICommandSequence getSortingCommandSequence() {
        return sortingCommandSequence;
    }

	/**
     * Is the interaction to the cell allowed?
     * 
     * @return true if interaction is allowed.
     */
    public boolean isInteractionAllowed() {
    	return isInteractionAllowed;
    }

	/**
     * Sets the interaction of the cell.
     * 
     * @param isInteractionAllowed The interaction allowed property.
     */
    public void setIsInteractionAllowed(boolean isInteractionAllowed) {
    	this.isInteractionAllowed = isInteractionAllowed;
    }
	/**
     * Has the cell a visible micro chart area?.
     * 
     * @return true: there is a visible micro chart on the cell
     */
    public boolean isMicroContentVisible() {
    	return this.hasMicroContent;
    }

	/**
     * Sets the visibility property for the micro chart.
     * 
     * @param hasMicroContent The visibility property of the micro chart.
     */
    public void setIsMicroContentVisible(boolean hasMicroContent) {
    	this.hasMicroContent = hasMicroContent;
    }
    
    /**
     * Has the cell a visible documents symbol content?.
     * 
     * @return true: the cell has a visible documents symbol content
     */
    public boolean isDocumentSymbolVisible() {
    	return this.hasDocumentSymbolContent;
    }

	/**
     * Sets the visibility property for the documents symbol content.
     * 
     * @param hasDocumentSymbolContent The visibility property of the documents symbol content.
     */
    public void setIsDocumentSymbolVisible(boolean hasDocumentSymbolContent) {
    	this.hasDocumentSymbolContent = hasDocumentSymbolContent;
    }
	/**
     * Has the cell a visible data input content?.
     * 
     * @return true: the cell has a visible data input content
     */
    public boolean isDataInputVisible() {
    	return this.hasDataInputContent;
    }

	/**
     * Sets the visibility property for the data input content.
     * 
     * @param isInputCellVisible The visibility property of the data input content.
     */
    public void setIsDataInputVisible( boolean isInputCellVisible ) {
    	this.hasDataInputContent = isInputCellVisible;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#isTupleElementInputVisible()
     */
    public boolean isTupleElementInputVisible()
    {
    	return hasTupleElementInputContent;
    }

	/**
     * Sets the visibility property for the tuple element input content.
     * 
     * @param isTupleElementInputVisible The visibility property of the tuple element input content.
     */
    public void setIsTupleElementInputVisible( boolean isTupleElementInputVisible ) {
    	this.hasTupleElementInputContent = isTupleElementInputVisible;
    }
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTupleElementValueHelpCmd
     */
	public ICommandSequence getTupleElementValueHelpCmd() {
    	return tupleElementValueHelpCmd;
	}

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTupleElementValueHelpCmd
     */
    public void setTupleElementValueHelpCmd( ICommandSequence cmd ) {
    	this.tupleElementValueHelpCmd = cmd;
    }
    
	/**
     * Is the cell text visible?
     * 
     * @return true if the cell has a text and this text should be show.
     */
    public boolean isTextVisible() {
    	return isTextVisible;
    }

	/**
     * Sets the visibility property for the text.
     * 
     * @param hasTextContent The visibility property of the text.
     */
    public void setIsTextVisible(boolean hasTextContent) {
    	this.isTextVisible = hasTextContent;
    }
	/**
     * Has the cell a visible space drop area content?.
     * 
     * @return true: the cell has a visible space drop area content
     */
    public boolean isSpaceDropAreaVisible() {
    	return this.hasSpaceDropAreaContent;
    }

	/**
     * Sets the visibility property for the space drop area.
     * 
     * @param hasSpaceDropAreaContent The visibility property of the space drop area.
     */
    public void setIsSpaceDropAreaVisible(boolean hasSpaceDropAreaContent) {
    	this.hasSpaceDropAreaContent = hasSpaceDropAreaContent;
    }
    
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getMimeAfterText
     */
    public IMime getMimeAfterText() {
        return mimeAfterText;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getMimeBeforeText
     */
    public IMime getMimeBeforeText() {
        return mimeBeforeText;
    }
    
    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setMimeAfterText
     */
    public void setMimeAfterText( IMime mime ) {
        mimeAfterText = mime;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setMimeBeforeText
     */
    public void setMimeBeforeText( IMime mime ) {
        mimeBeforeText = mime;
    }
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getStyleScheme
     */
	public GenericSemanticCellStyle getStyleScheme() {
		return backgroundColorScheme;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setStyleScheme
     */
	public void setStyleScheme( GenericSemanticCellStyle colorScheme ) {
		backgroundColorScheme = colorScheme;
	}
	
	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getHorizontalAlignment
	 */
	public GenericAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getVerticalAlignment
	 */
	public GenericAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setHorizontalAlignment
	 */	
	public void setHorizontalAlignment( GenericAlignment alignment ) {
		this.horizontalAlignment = alignment;
	}

	/**
     * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setVerticalAlignment
	 */	
	public void setVerticalAlignment( GenericAlignment alignment ) {
		this.verticalAlignment  = alignment;
	}


   /**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getTitleState
	 */
	public ITitleState getTitleState() {
		return titleState;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setTitleState
	 */
	public void setTitleState( ITitleState titleState ) {
		this.titleState = titleState;
	}
	
	/** 
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#toPlainText
	 */
	public String toPlainText() {
		// Returns the stored field directly. For a TWIN cell this can differ from getText(),
		// because the left and right texts are not joined here.
		return text;
	}


	/**
     * Returns the text representation of the pivot cell.
     * 
	 * @see java.lang.Object#toString
	 */
	public String toString() {
		// The builder comes from a shared factory and is handed back by resolveAndRelease at the
		// end. The spans printed are the orientation-aware ones. The type is printed
		// unconditionally, so cellType must be set. Style, text, axis and alert are printed only
		// when present.
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(PivotCell.class);
		
		buffer.append( "Type:       " );
		buffer.append( getPivotCellType().toString() );
		buffer.append( "\n" );

		buffer.append( "Rowspan:     " );
		buffer.append( getRowSpan() );
		buffer.append( "\n" );

		buffer.append( "Colspan:     " );
		buffer.append( getColSpan() );
		buffer.append( "\n" );
		
		if ( getStyleScheme() != null ) {
			buffer.append( "StyleScheme: " );
			buffer.append( getStyleScheme().toString() );
			buffer.append( "\n" );
		}

		if ( getText() != null ) {
			buffer.append( "Text:        " );
			buffer.append( getText() );
			buffer.append( "\n" );
		}
		
		if ( getAxisName() != null ) {
			buffer.append( "Axis:        " );
			buffer.append( getAxisName().toString() );
			buffer.append( "\n" );
		}
		
		// setAlertLevel accepts null even though reset sets NORMAL, hence the check.
		if ( getAlertLevel() != null ) {
			buffer.append( "Alert:       " );
			buffer.append( getAlertLevel().toString() );
			buffer.append( "\n" );
		}

		buffer.append( "TextVisible: " );
		buffer.append( isTextVisible() );
		buffer.append( "\n" );

		buffer.append( "--------------------\n" );
		
		buffer.append( "isDataInputVisible:         " );
		buffer.append( isDataInputVisible() );
		buffer.append( "\n" );

		buffer.append( "isTupleElementInputVisible: " );
		buffer.append( isTupleElementInputVisible() );
		buffer.append( "\n" );
		
		return buffer.resolveAndRelease();
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getComment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setComment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#getFormula
	 */
	public String getFormula() {
		return formula;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell#setFormula
	 */
	public void setFormula(String formula) {
		this.formula = formula;
	}		
}
