package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.impl;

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
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.List;

/**
 * Grid cell of the pivot table. Row and column spans and anchors are stored in unpivoted
 * orientation, and the pivot-aware accessors swap them while m_isPivoted is set. TWIN cells derive
 * their display text from a left and a right cell.
 */
public class PivotCell extends MxGridCell implements IPivotCell
{
	private boolean						m_isPivoted;

	private ITitleState                 m_titleState;

	private IRsCurrencyUnit				m_currencyUnit;

	private QvException.AlertLevel		m_alertLevel;

	/**
	 * The maximum alert threshold entry of the individual alert thresholds if any.
	 */	
	private IQvThreshold				m_alertThreshold;

	/**
	 * The list of alert thresholds to determine the alert level for this cell. An alert threshold is a upper bound or lower bound or offset interval of a numeric value. 
	 */	
	private List<IQvThreshold>			m_alertThresholds;

	private boolean						m_hasInvalidValue;

	private IRsAxisTuple				m_tuple;

	private IRsAxisTupleElement			m_tupleElement;

	private int							m_tupleIndex;

	private int							m_tupleElementIndex;

	private Object						m_dragDropObject;

	private boolean						m_isDragSource;

	private boolean						m_isDropTarget;

	private int							m_smartHoverAreas;

	private Axis						m_axis;

	/**
	 * The rowspan origin of a cell, which is the number of occupied cells in vertical direction of this cell
	 */		
	private int						m_rowSpan;

	/**
	 * The colspan origin of a cell, which is the number of occupied cells in horizontal direction of this cell
	 */	
	private int						m_colSpan;

	/**
	 * true if this cell is the anchor of the colspan, false otherwise 
	 */	
	private boolean						m_isColSpanAnchor;

	/**
	 * true if this cell is the anchor of the rowspan, false otherwise 
	 */	
	private boolean						m_isRowSpanAnchor;

	private PivotCellType				m_cellType;

	private IPivotCell					m_leftCell;

	private IPivotCell					m_rightCell;

	private IMicroContent				m_microContent;

	private ICommandSequence			m_sortingCommandSequence;

	private String						m_text;

	private boolean						m_isUnitVisible;

	private boolean						m_isEmphasized;

	private IRsDataCell					m_rsCell;

	private CellType					m_passiveType;

	private int							m_passiveIndex;

	private int							m_passiveSubIndex;

	private IDocumentsEnabled			m_documents;

	private boolean						m_isInteractionAllowed;

	private boolean						m_hasMicroContent;


	private boolean						m_hasDocumentSymbolContent;

	private boolean						m_hasDataInputContent;

	private boolean						m_hasTupleElementInputContent;

	private boolean						m_isTextVisible;

	private boolean						m_hasSpaceDropAreaContent;

	private IMime						m_mimeBeforeText;

	private IMime						m_mimeAfterText;

	private GenericSemanticCellStyle	m_backgroundColorScheme;

	private boolean						m_hasHierarchyAction;

	private ICommandSequence			m_tupleElementValueHelpCmd;

	private boolean						m_displayMixedUnitCurrencyValue;

	private GenericAlignment			m_horizontalAlignment;

	private GenericAlignment			m_verticalAlignment;

	private IPivotCell					m_colSpanStartCell;

	private IPivotCell					m_rowSpanStartCell;

	/**
	 * Constructor.
	 *
	 * @param   pivotCellType   the pivot cell type
	 */
	protected PivotCell(PivotCellType pivotCellType)
	{
		// reset() sets m_cellType to null, so the type has to be assigned after it. Swapping these
		// two lines leaves every new cell without a type, and getText and toString both
		// dereference that type.
		reset();
		m_cellType = pivotCellType;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException The method copyFrom(IMxGridCell) is not supported for
	 *                                       pivot cells.
	 */
	public void copyFrom(IMxGridCell sourceCell)
	{
		// Java chooses an overload by static type. A caller holding a pivot cell through an
		// IMxGridCell reference lands here and gets the exception. The reference must be typed as
		// IPivotCell to reach the supported copy below.
		throw new UnsupportedOperationException();
	}

	/**
	 * Copies the attributes from the source cell.
	 * - Parent of micro content and sorting command sequence have to be set later on
	 * - The copy operation does not pivot this pivot cell
	 *
	 * @param   sourceCell  the cell to be copied from
	 */
	public void copyFrom(IPivotCell sourceCell)
	{
		super.copyFrom(sourceCell);

		// Basic Attributes
		m_isPivoted = false;
		// Every field of this class is overwritten from the source after the base copy. The pivot
		// flag is the only exception: it is always cleared.
		m_cellType = sourceCell.getPivotCellType();
		m_currencyUnit = sourceCell.getCurrencyUnit();

		// Alert/Threshold
		m_alertLevel = sourceCell.getAlertLevel();
		m_alertThreshold = sourceCell.getAlertThreshold();
		m_alertThresholds = sourceCell.getAlertThresholds();
		m_hasInvalidValue = sourceCell.hasInvalidValue();

		// Datacell Reference Attributes
		m_tuple = sourceCell.getTuple();
		m_tupleElement = sourceCell.getTupleElement();
		m_tupleIndex = sourceCell.getTupleIndex();
		m_tupleElementIndex = sourceCell.getTupleElementIndex();

		// Drag & Drop and Smart Hover
		m_dragDropObject = sourceCell.getDragDropObject();
		m_isDragSource = sourceCell.isDragSource();
		m_isDropTarget = sourceCell.isDropTarget();
		m_smartHoverAreas = sourceCell.getSmartHoverAreas();

		// Axis
		m_axis = sourceCell.getAxisName();

		// Layout
		m_rowSpan = sourceCell.getRowSpan();
		m_colSpan = sourceCell.getColSpan();
		m_isRowSpanAnchor = sourceCell.isRowSpanAnchor();
		m_isColSpanAnchor = sourceCell.isColSpanAnchor();
		// Start cells and left/right neighbours are taken as plain references and are not swapped
		// for a pivoted source. They keep pointing at the same cells the source points at.
		m_colSpanStartCell = sourceCell.getColSpanStartCell();
		m_rowSpanStartCell = sourceCell.getRowSpanStartCell();
		m_leftCell = sourceCell.getLeftCell();
		m_rightCell = sourceCell.getRightCell();

		// Micro Content & Sorting
		m_microContent = sourceCell.getMicroContent();
		m_sortingCommandSequence = sourceCell.getSortingCommandSequence();

		// Display
		m_text = sourceCell.getText();
		m_isUnitVisible = sourceCell.isUnitVisible();
		m_isEmphasized = sourceCell.isEmphasized();
		m_rsCell = sourceCell.getResultsetDataCell();

		// Passive Transfer 
		m_passiveType = sourceCell.getPassiveType();
		m_passiveIndex = sourceCell.getPassiveIndex();
		m_passiveSubIndex = sourceCell.getPassiveSubIndex();
		m_documents = sourceCell.getDocuments();
		m_isInteractionAllowed = sourceCell.isInteractionAllowed();

		m_hasMicroContent = sourceCell.isMicroContentVisible();

		m_hasDocumentSymbolContent = sourceCell.isDocumentSymbolVisible();

		m_hasDataInputContent = sourceCell.isDataInputVisible();

		m_hasTupleElementInputContent = sourceCell.isTupleElementInputVisible();

		m_isTextVisible = sourceCell.isTextVisible();

		m_hasSpaceDropAreaContent = sourceCell.isSpaceDropAreaVisible();

		m_mimeBeforeText = sourceCell.getMimeBeforeText();

		m_mimeAfterText = sourceCell.getMimeAfterText();

		m_backgroundColorScheme = sourceCell.getStyleScheme();

		m_hasHierarchyAction = sourceCell.hasHierarchyAction();

		m_tupleElementValueHelpCmd = sourceCell.getTupleElementValueHelpCmd();

		m_displayMixedUnitCurrencyValue = sourceCell.displayMixedUnitCurrencyValue();

		m_horizontalAlignment = sourceCell.getHorizontalAlignment();

		m_verticalAlignment = sourceCell.getVerticalAlignment();

		// The title state is shared by reference with the source, like the other object fields.
		m_titleState = sourceCell.getTitleState();

	}

	/**
	 * {@inheritDoc}
	 */
	public void reset()
	{
		// Basic Attributes
		m_isPivoted = false;
		m_cellType = null;
		m_currencyUnit = null;

		// Alert/Threshold
		m_alertLevel = QvException.AlertLevel.NORMAL;
		m_alertThreshold = null;
		m_alertThresholds = null;
		m_hasInvalidValue = false;

		// Datacell Reference Attributes
		m_tuple = null;
		m_tupleElement = null;
		// -1 is the unset value for both the tuple index and the tuple element index.
		m_tupleIndex = -1;
		m_tupleElementIndex = -1;

		// Drag & Drop and Smart Hover
		m_dragDropObject = null;
		m_isDragSource = false;
		m_isDropTarget = false;
		m_smartHoverAreas = 0;

		// Axis
		m_axis = null;

		// Layout
		m_rowSpan = 1;
		m_colSpan = 1;
		m_isRowSpanAnchor = true; // rowSpan anchor belongs to top-left cell of a span
		m_isColSpanAnchor = true; // colSpan anchor belongs to top-left cell of a span
		m_colSpanStartCell = null;
		m_rowSpanStartCell = null;
		m_leftCell = null;
		m_rightCell = null;

		// Micro Content & Sorting
		m_microContent = null;
		m_sortingCommandSequence = null;

		// Display
		m_text = null;
		m_isUnitVisible = false;
		m_isEmphasized = false;
		m_rsCell = null;

		// Passive Tranfer
		m_passiveType = null;
		m_passiveIndex = 0;
		m_passiveSubIndex = 0;
		m_documents = null;
		m_isInteractionAllowed = false;

		m_hasMicroContent = false;

		m_hasDocumentSymbolContent = false;

		m_hasDataInputContent = false;

		m_hasTupleElementInputContent = false;

		m_isTextVisible = false;

		m_hasSpaceDropAreaContent = false;

		m_mimeBeforeText = null;

		m_mimeAfterText = null;

		// The style defaults to STANDARD here. Because the constructor runs reset, the factory
		// methods below must set their style after construction or it is lost.
		m_backgroundColorScheme = GenericSemanticCellStyle.STANDARD;

		m_hasHierarchyAction = false;

		m_tupleElementValueHelpCmd = null;

		m_displayMixedUnitCurrencyValue = false;

		m_horizontalAlignment = GenericAlignment.BEGIN;

		m_verticalAlignment = GenericAlignment.CENTER;

		m_titleState = null;

		super.reset();
	}

	/**
	 * Factory function for Header cells. To be used in IPivotCell only.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createHeaderCell()
	{
		// Header and scaling cells share the HEADER style, so only the cell type tells them apart.
		// In the same way, title and twin cells share TITLE.
		IPivotCell headerCell = new PivotCell(PivotCellType.HEADER);
		headerCell.setStyleScheme(GenericSemanticCellStyle.HEADER);
		return headerCell;
	}

	/**
	 * Factory function for Scaling cells. To be used in IPivotCell only.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createScalingCell()
	{
		IPivotCell scalingCell = new PivotCell(PivotCellType.SCALING);
		scalingCell.setStyleScheme(GenericSemanticCellStyle.HEADER);
		return scalingCell;
	}

	/**
	 * Factory function for Title cells. To be used in PivotCell only.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createTitleCell()
	{
		IPivotCell titleCell = new PivotCell(PivotCellType.TITLE);
		titleCell.setStyleScheme(GenericSemanticCellStyle.TITLE);
		return titleCell;
	}

	/**
	 * Factory function for Twin cells. To be used in PivotCell only.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createTwinCell()
	{
		IPivotCell twinCell = new PivotCell(PivotCellType.TWIN);
		twinCell.setStyleScheme(GenericSemanticCellStyle.TITLE);
		return twinCell;
	}

	/**
	 * Factory function for Data cells. To be used in IPivotCell only.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createDataCell()
	{
		IPivotCell dataCell = new PivotCell(PivotCellType.DATA);
		dataCell.setStyleScheme(GenericSemanticCellStyle.STANDARD);
		return dataCell;
	}

	/**
	 * Factory function for special cells placed in Column section.
	 * 
	 * @param axis         The axis (ROWS or COLUMNS) to represent the hierarchy type the cell represents.
	 * @param isEnabled    Flag that indicates if the axis is enabled / active.
	 * @param isSelected   Flag that indicates if the axis is selected / focused.
	 * 
	 * @return Returns an instance of IPivotCell. 
	 */
	public static IPivotCell createSelectCell(Axis axis, boolean isEnabled, boolean isSelected)
	{
		IPivotCell cell = null;

		// Any axis other than COLUMNS, null included, yields a SELECT_ROWS cell.
		if (axis == Axis.COLUMNS)
		{
			cell = new PivotCell(PivotCellType.SELECT_COLUMNS);
		}
		else
		{
			cell = new PivotCell(PivotCellType.SELECT_ROWS);
		}

		cell.setStyleScheme(GenericSemanticCellStyle.STANDARD);
		cell.setIsSelected(isSelected);

		return cell;
	}
	
	//
	// Layout
	//

	/**
	 * Returns the left cell object.
	 * 
	 * Available if cell type is TWIN.
	 *
	 * @return Returns left cell. 
	 */
	public IPivotCell getLeftCell()
	{
		return m_leftCell;
	}

	/**
	 * Returns the right cell object.
	 * 
	 * Available if cell type is TWIN.
	 *
	 * @return Returns right cell. 
	 */
	public IPivotCell getRightCell()
	{
		return m_rightCell;
	}

	/**
	 * Sets the left cell object.
	 * 
	 * Available if cell type is TWIN.
	 *
	 * @param cell  the leftCell to set
	 */
	public void setLeftCell(IPivotCell cell)
	{
		m_leftCell = cell;
	}

	/**
	 * Sets the right cell object.
	 * 
	 * Available if cell type is TWIN.
	 *
	 * @param cell  the rightCell to set
	 */
	public void setRightCell(IPivotCell cell)
	{
		m_rightCell = cell;
	}

	/**
	 * Returns the pivot cell type.
	 * 
	 * @return Returns the cell type. 
	 */
	public PivotCellType getPivotCellType()
	{
		return m_cellType;
	}

	/**
	 * Sets the pivot cell type.
	 *
	 * @param type      the cell type to set
	 */
	public void setPivotCellType(PivotCellType type)
	{
		m_cellType = type;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getRowSpanState()
	 */
	public final MxGridSpanState getRowSpanState()
	{
		// The anchor flag and the span together give four states. An anchor is NOSPAN with span 1
		// and START otherwise. A non-anchor is END only with span 1 and MIDDLE for any other
		// value. So cells after the anchor must carry counts that reach 1 at the last cell: spans
		// 3, 2, 1 down a column give START, MIDDLE, END.
		if (isRowSpanAnchor())
		{
			if (getRowSpan() == 1)
			{
				return MxGridSpanState.NOSPAN;
			}
			else
			{
				return MxGridSpanState.START;
			}
		}
		else
		{
			if (getRowSpan() == 1)
			{
				return MxGridSpanState.END;
			}
			else
			{
				return MxGridSpanState.MIDDLE;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getColSpanState()
	 */
	public MxGridSpanState getColSpanState()
	{
		// Same mapping as getRowSpanState, applied to the pivot-aware column anchor and column
		// span.
		if (isColSpanAnchor())
		{
			if (getColSpan() == 1)
			{
				return MxGridSpanState.NOSPAN;
			}
			else
			{
				return MxGridSpanState.START;
			}
		}
		else
		{
			if (getColSpan() == 1)
			{
				return MxGridSpanState.END;
			}
			else
			{
				return MxGridSpanState.MIDDLE;
			}
		}
	}

	//
	// The specializations of axes have to be hidden behind interface
	//

	/**
	 * Returns the colSpanAnchor for internal use.
	 *
	 * @return Returns the colSpanAnchor.
	 */
	public final boolean isColSpanAnchor()
	{
		// On a pivoted cell the roles of rows and columns swap. The column anchor answer comes
		// from the stored row anchor, and the getters below swap spans the same way.
		if (m_isPivoted)
		{
			return isRowSpanAnchorOrigin();
		}
		return isColSpanAnchorOrigin();
	}

	/**
	 * Returns the rowSpanAnchor for internal use.
	 *
	 * @return the rowSpanAnchor
	 */
	public final boolean isRowSpanAnchor()
	{
		if (m_isPivoted)
		{
			return isColSpanAnchorOrigin();
		}
		return isRowSpanAnchorOrigin();
	}

	/**
	 * Returns the rowSpan for internal use.
	 *
	 * @return Returns the rowSpan.
	 */
	public final int getRowSpan()
	{
		if (m_isPivoted)
		{
			return getColSpanOrigin();
		}
		return getRowSpanOrigin();
	}

	/**
	 * Sets the rowSpan for internal use.
	 *
	 * @param rowspan      the rowspan to set
	 */
	public final void setRowSpan(int rowspan)
	{
		// This writes the field that getRowSpan reads under the current pivot state, so a set
		// followed by a get returns the value just set. If m_isPivoted changes in between, the
		// same value is reported as the column span instead.
		if (m_isPivoted)
		{
			m_colSpan = rowspan;
		}
		else
		{
			m_rowSpan = rowspan;
		}
	}

	/**
	 * Returns the colSpan for internal use.
	 *
	 * @return Returns the colSpan.
	 */
	public final int getColSpan()
	{
		if (m_isPivoted)
		{
			return getRowSpanOrigin();
		}
		return getColSpanOrigin();
	}

	/**
	 * Sets the colSpan for internal use.
	 *
	 * @param   colspan      the colspan to set
	 */
	public final void setColSpan(int colspan)
	{
		if (m_isPivoted)
		{
			m_rowSpan = colspan;
		}
		else
		{
			m_colSpan = colspan;
		}
	}

	/**
	 * Returns the flag, whether the cell has been pivoted.
	 *
	 * @return Returns the flag. 
	 */
	public final boolean isPivoted()
	{
		return m_isPivoted;
	}

	/**
	 * Sets the flag for the pivoted state.
	 *
	 * @param   isPivoted      the flag to set
	 */
	public final void setIsPivoted(boolean isPivoted)
	{
		m_isPivoted = isPivoted;
	}

	//
	// OriginAccess
	//

	/**
	 * Returns the configured rowSpan of the cell, which is columnSpan if cell is pivoted.
	 *
	 * @return the rowSpan of the cell
	 */
	public final int getRowSpanOrigin()
	{
		return m_rowSpan;
	}

	/**
	 * Sets the configured rowSpan of the cell, which is columnSpan if cell is pivoted.
	 *
	 * @param   span      the rowSpan of the cell
	 * @param   isAnchor  the flag for the anchor property
	 */
	public final void setRowSpanOrigin(int span, boolean isAnchor)
	{
		// The origin setters write the stored fields directly and ignore m_isPivoted. On a pivoted
		// cell, setRowSpanOrigin changes what getColSpan and isColSpanAnchor return.
		m_rowSpan = span;
		m_isRowSpanAnchor = isAnchor;
	}

	/**
	 * Returns the configured colSpan of the cell, which is rowSpan if cell is pivoted.
	 *
	 * @return the colSpan of the cell
	 */
	public final int getColSpanOrigin()
	{
		return m_colSpan;
	}

	/**
	 * Sets the configured colSpan of the cell, which is rowSpan if cell is pivoted.
	 *
	 * @param   span      the colSpan of the cell
	 * @param   isAnchor  the flag for the anchor property
	 */
	public final void setColSpanOrigin(int span, boolean isAnchor)
	{
		m_colSpan = span;
		m_isColSpanAnchor = isAnchor;
	}

	/**
	 * Checks if this cell is the colSpan anchor, which is rowSpanAnchor if cell is pivoted.
	 *
	 * @return true, if is colSpan anchor
	 */
	private boolean isColSpanAnchorOrigin()
	{
		return m_isColSpanAnchor;
	}

	/**
	 * Checks if this cell is the rowSpan anchor, which is colSpanAnchor if cell is pivoted.
	 *
	 * @return true, if is rowSpan anchor
	 */
	private boolean isRowSpanAnchorOrigin()
	{
		return m_isRowSpanAnchor;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIsColSpanAnchor(boolean isColSpanAnchor)
	{
		// Unlike setColSpan, this writes the stored flag with no pivot swap. On a pivoted cell it
		// changes what isRowSpanAnchor reports.
		m_isColSpanAnchor = isColSpanAnchor;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIsRowSpanAnchor(boolean isRowSpanAnchor)
	{
		m_isRowSpanAnchor = isRowSpanAnchor;
	}

	/**
	 * Returns the parent column spanning cell.
	 * The parent is only set, if isColSpanAnchor() == false   
	 * 
	 * @return Returns a parent instance of IPivotCell. 
	 */
	public IPivotCell getColSpanStartCell()
	{
		return m_colSpanStartCell;
	}

	/**
	 * Returns the parent row spanning cell.
	 * The parent is only set, if isRowSpanAnchor() == false.
	 * 
	 * @return Returns a parent instance of IPivotCell. 
	 */
	public IPivotCell getRowSpanStartCell()
	{
		return m_rowSpanStartCell;
	}

	/**
	 * Sets the parent column spanning cell.
	 * The parent is only available, if isColSpanAnchor() == false
	 * 
	 * @param cell      The parent instance of IPivotCell.
	 */	
	public void setColSpanStartCell(IPivotCell cell)
	{
		m_colSpanStartCell = cell;
	}

	/**
	 * Sets the parent row spanning cell.
	 * The parent is only available, if isRowSpanAnchor() == false 
	 * 
	 * @param cell      The parent instance of IPivotCell.
	 */
	public void setRowSpanStartCell(IPivotCell cell)
	{
		m_rowSpanStartCell = cell;
	}


	//
	// Display
	//

	/**
	 * Returns whether the unit is visible.
	 * @return True if the unit is visible.
	 */
	public boolean isUnitVisible()
	{
		return m_isUnitVisible;
	}

	/**
	 * Defines whether the unit is visible.
	 * @param flag
	 */
	public void setIsUnitVisible(boolean flag)
	{
		m_isUnitVisible = flag;
	}

	/**
	 * Returns the currency unit assigned to the cell
	 * @return the currency unit of the cell
	 */
	public IRsCurrencyUnit getCurrencyUnit()
	{
		return m_currencyUnit;
	}

	/**
	 * Sets the currency unit of the cell
	 * @param currencyUnit the currency unit of the cell
	 */
	public void setCurrencyUnit(IRsCurrencyUnit currencyUnit)
	{
		m_currencyUnit = currencyUnit;
	}

	/**
	 * Returns the flag whether the cell has mixed currency and unit values,
	 * which should be displayed in text form
	 * @return true, if mixed currency and unit values should be displayed
	 */
	public boolean displayMixedUnitCurrencyValue()
	{
		return m_displayMixedUnitCurrencyValue;
	}

	/**
	 * Flag whether the cell has mixed currency and unit values,
	 * which should be displayed in text form
	 * @param display true, if  mixed currency and unit values should be displayed
	 */
	public void setDisplayMixedUnitCurrencyValue(boolean display)
	{
		m_displayMixedUnitCurrencyValue = display;
	}

	/**
	 * Returns the resultset data cell, if the cell is a data cell.
	 * @return the resultset data cell, if the cell is a data cell
	 */
	public IRsDataCell getResultsetDataCell()
	{
		return m_rsCell;
	}

	/**
	 * Sets the resultset data cell, if the cell is a data cell
	 * @param cell the resultset data cell
	 */
	public void setResultsetDataCell(IRsDataCell cell)
	{
		m_rsCell = cell;
	}

	/**
	 * Returns the display text of this cell.
	 * @return Returns the display text.
	 */
	public String getText()
	{
		// Text depends on the cell type. TWIN cells ignore m_text and build their text from the
		// left and right cells on every call. Every other type returns m_text exactly as stored,
		// so the result may be null. m_cellType is dereferenced here, so a cell whose type was set
		// to null fails on this call.
		String text = "";
		
		if (m_cellType.isTypeOf(PivotCellType.TWIN))
		{
			if (m_leftCell != null)
			{
				if (m_leftCell.getText() != null)
				{
					text = m_leftCell.getText();
				}
			}

			if (m_rightCell != null)
			{
				if (m_rightCell.getText() != null)
				{
					// The " | " separator is only added when the left part is non-empty. Left "A"
					// and right "B" give "A | B". Left "" or null with right "B" gives "B". With
					// no usable side the result is "", never null.
					if (!text.equals(""))
					{
						text += " | " + m_rightCell.getText();
					}
					else
					{
						text += m_rightCell.getText();
					}
				}
			}

		}
		else
		{
			return m_text;
		}

		return text;
	}
	
	/**
	 * Sets the display text of this cell.
	 * @param text: Display text of a cell.
	 */
	public void setText(String text)
	{
		m_text = text;
	}

	/**
	 * Returns the is emphasized state flag.
	 * @return True, if the cell is emphasized. 
	 */
	public boolean isEmphasized()
	{
		return m_isEmphasized;
	}

	/**
	 * Sets the is emphasized state flag.
	 * @param   isEmphasized      the flag to set
	 */
	public void setIsEmphasized(boolean isEmphasized)
	{
		m_isEmphasized = isEmphasized;
	}

	/**
	 * Returns the documents of the cell.
	 * @return The document handler of this cell.
	 */
	public IDocumentsEnabled getDocuments()
	{
		return m_documents;
	}

	/**
	 * Sets the documents of the cell.
	 * @param documentsEnabled: Document handler of this cell.
	 */
	public void setDocuments(IDocumentsEnabled documentsEnabled)
	{
		m_documents = documentsEnabled;
	}

	/**
	 * Returns the alert level determined by all alert thresholds of this cell.
	 * @return the alert level of the cell
	 */
	public QvException.AlertLevel getAlertLevel()
	{
		return m_alertLevel;
	}

	/**
	 * Sets the alert level of the cell 
	 * @param alertLevel the level of alert
	 */
	public void setAlertLevel(QvException.AlertLevel alertLevel)
	{
		m_alertLevel = alertLevel;
	}

	/**
	 * Returns the alert entry with the highest possible alert level.
	 * @return the highest alert threshold entry
	 */
	public IQvThreshold getAlertThreshold()
	{
		return m_alertThreshold;
	}

	/**
	 * Sets the alert threshold entry of the cell (the entry with the highest possible alert level)
	 * @param maxThreshold threshold entry with the highest possible alert level
	 */
	public void setAlertThreshold(IQvThreshold maxThreshold)
	{
		m_alertThreshold = maxThreshold;
	}
	
	/**
	 * Returns the list of alert threshold entries which were applied to determine the alert level.
	 * @return the list of alert threshold entries
	 */
	public List<IQvThreshold> getAlertThresholds()
	{
		return m_alertThresholds;
	}

	/**
	 * Sets the list of alert threshold entries which were applied to determine the alert level.
	 * @param thresholds list of threshold entries which trigger the alert level
	 */
	public void setAlertThresholds(List<IQvThreshold> thresholds)
	{
		m_alertThresholds = thresholds;
	}

	/**
	 * Returns the micro content content instance.
	 * @return the micro content instance
	 */
	public IMicroContent getMicroContent()
	{
		return m_microContent;
	}

	/**
	 * Sets the micro content content instance.
	 * @param microContent: The micro content object.
	 */
	public void setMicroContent(IMicroContent microContent)
	{
		m_microContent = microContent;
	}

	/**
	 * Returns the invalidValue state flag.
	 * @return True, if the cell contains an invalid value. 
	 */
	public boolean hasInvalidValue()
	{
		return m_hasInvalidValue;
	}

	/**
	 * Sets  the invalidValue state flag.
	 * @param   hasInvalidValue      the flag to set
	 */
	public void setHasInvalidValue(boolean hasInvalidValue)
	{
		m_hasInvalidValue = hasInvalidValue;
	}

	//
	// Passive Transfer
	//
	
	/**
	 * {@inheritDoc}
	 */
	public boolean applyPassiveTransferParameter(IParameterList passiveValueTransferParameters)
	{
		// Parameters are written only when both the list and the passive type are present. The
		// return value tells the caller whether anything was written. Index and sub-index are 0
		// after reset, so a type set with untouched indices writes 0 for both.
		if (passiveValueTransferParameters != null && m_passiveType != null)
		{
			// Set Parameters for Passive Value Transfer
			passiveValueTransferParameters.set(SharedMetadataParameter.PASSIVE_TYPE.getName(), m_passiveType.getName());
			passiveValueTransferParameters.set(SharedMetadataParameter.PASSIVE_INDEX.getName(), m_passiveIndex);
			passiveValueTransferParameters.set(SharedMetadataParameter.PASSIVE_SUB_INDEX.getName(), m_passiveSubIndex);

			return true;
		}

		return false;
	}

	/**
	 * Sets the passive transfer parameter.
	 * @param passiveType
	 * @param passiveIndex
	 * @param passiveSubIndex
	 */
	public void setPassiveTransferParameter(CellType passiveType, int passiveIndex, int passiveSubIndex)
	{
		m_passiveType = passiveType;
		m_passiveIndex = passiveIndex;
		m_passiveSubIndex = passiveSubIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getPassiveIndex()
	{
		return m_passiveIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getPassiveSubIndex()
	{
		return m_passiveSubIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public CellType getPassiveType()
	{
		return m_passiveType;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDragDropObject(Object dropObject)
	{
		m_dragDropObject = dropObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getDragDropObject()
	{
		return m_dragDropObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDragSource()
	{
		return m_isDragSource;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDropTarget()
	{
		return m_isDropTarget;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIsDragSource(boolean isDragSource)
	{
		m_isDragSource = isDragSource;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIsDropTarget(boolean isDropTarget)
	{
		m_isDropTarget = isDropTarget;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getSmartHoverAreas()
	{
		return m_smartHoverAreas;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSmartHoverAreas(int smartHoverCode)
	{
		m_smartHoverAreas = smartHoverCode;
	}

	/**
	 * {@inheritDoc}
	 */
	public IRsAxisTupleElement getTupleElement()
	{
		return m_tupleElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTupleElement(IRsAxisTupleElement tupleElement)
	{
		m_tupleElement = tupleElement;
	}

	/**
	 * {@inheritDoc}
	 */
	public IRsAxisTuple getTuple()
	{
		return m_tuple;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTuple(IRsAxisTuple tuple)
	{
		m_tuple = tuple;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getTupleIndex()
	{
		return m_tupleIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTupleIndex(int index)
	{
		m_tupleIndex = index;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getTupleElementIndex()
	{
		return m_tupleElementIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTupleElementIndex(int index)
	{
		m_tupleElementIndex = index;
	}

	/**
	 * {@inheritDoc}
	 */
	public Axis getAxisName()
	{
		return m_axis;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAxisName(Axis axis)
	{
		m_axis = axis;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasHierarchyAction()
	{
		return m_hasHierarchyAction;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setHasHierarchyAction(boolean hasHierarchyAction)
	{
		m_hasHierarchyAction = hasHierarchyAction;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setSortingCommandSequence(ICommandSequence commandSequence)
	{
		m_sortingCommandSequence = commandSequence;
	}

	/**
	 * {@inheritDoc}
	 */
	public ICommandSequence getSortingCommandSequence()
	{
		return m_sortingCommandSequence;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isInteractionAllowed()
	{
		return m_isInteractionAllowed;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setIsInteractionAllowed(boolean isInteractionAllowed)
	{
		m_isInteractionAllowed = isInteractionAllowed;
	}

	public boolean isMicroContentVisible()
	{
		return m_hasMicroContent;
	}

	public void setIsMicroContentVisible(boolean hasMicroContent)
	{
		m_hasMicroContent = hasMicroContent;
	}

	public boolean isDocumentSymbolVisible()
	{
		return m_hasDocumentSymbolContent;
	}

	public void setIsDocumentSymbolVisible(boolean hasDocumentSymbolContent)
	{
		m_hasDocumentSymbolContent = hasDocumentSymbolContent;
	}

	public boolean isDataInputVisible()
	{
		return m_hasDataInputContent;
	}

	public void setIsDataInputVisible(boolean hasInputCellContent)
	{
		m_hasDataInputContent = hasInputCellContent;
	}

	public boolean isTupleElementInputVisible()
	{
		return m_hasTupleElementInputContent;
	}

	public void setIsTupleElementInputVisible(boolean hasTupleElementContent)
	{
		m_hasTupleElementInputContent = hasTupleElementContent;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ICommandSequence getTupleElementValueHelpCmd()
	{
		return m_tupleElementValueHelpCmd;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setTupleElementValueHelpCmd(ICommandSequence cmd)
	{
		m_tupleElementValueHelpCmd = cmd;
	}

	public boolean isTextVisible()
	{
		return m_isTextVisible;
	}

	public void setIsTextVisible(boolean hasTextContent)
	{
		m_isTextVisible = hasTextContent;
	}

	public boolean isSpaceDropAreaVisible()
	{
		return m_hasSpaceDropAreaContent;
	}

	public void setIsSpaceDropAreaVisible(boolean hasSpaceDropAreaContent)
	{
		m_hasSpaceDropAreaContent = hasSpaceDropAreaContent;
	}

	/**
	 * {@inheritDoc}
	 */
	public IMime getMimeAfterText()
	{
		return m_mimeAfterText;
	}

	/**
	 * {@inheritDoc}
	 */
	public IMime getMimeBeforeText()
	{
		return m_mimeBeforeText;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMimeAfterText(IMime mime)
	{
		m_mimeAfterText = mime;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMimeBeforeText(IMime mime)
	{
		m_mimeBeforeText = mime;
	}
	

	/**
	 * {@inheritDoc}
	 */
	public GenericSemanticCellStyle getStyleScheme()
	{
		return m_backgroundColorScheme;
	}


	/**
	 * Sets the style scheme of the cell.
	 * @param colorScheme
	 */
	public void setStyleScheme(GenericSemanticCellStyle colorScheme)
	{
		m_backgroundColorScheme = colorScheme;
	}

	/**
	 * Returns the horizontal text alignment.
	 * @return Returns the alignment.
	 */
	public GenericAlignment getHorizontalAlignment()
	{
		return m_horizontalAlignment;
	}

	/**
	 * Returns the vertical text alignment.
	 * @return Returns the alignment.
	 */
	public GenericAlignment getVerticalAlignment()
	{
		return m_verticalAlignment;
	}

	/**
	 * Sets the horizontal text alignment
	 * @param alignment : The Alignment.
	 */
	public void setHorizontalAlignment(GenericAlignment alignment)
	{
		m_horizontalAlignment = alignment;
	}

	/**
	 * Sets the vertical text alignment
	 * @param alignment : The Alignment.
	 */
	public void setVerticalAlignment(GenericAlignment alignment)
	{
		m_verticalAlignment = alignment;
	}

	
	public ITitleState getTitleState()
	{
		return m_titleState;
	}

	
	public void setTitleState(ITitleState titleState)
	{
		m_titleState = titleState;
	}

	/**
	 * Returns the stored text only. For a TWIN cell it does not include the neighbours' text,
	 * unlike getText.
	 */
	public String toPlainText()
	{
		return m_text;
	}
	
	@Override
	public String toString() 
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("Type:       ");
		// Throws NullPointerException when no cell type is set.
		buffer.append(getPivotCellType().toString());
		buffer.append("\n");
		buffer.append("Rowspan:     ");
		buffer.append(getRowSpan());
		buffer.append("\n");
		buffer.append("Colspan:     ");
		buffer.append(getColSpan());
		buffer.append("\n");
		if (getStyleScheme() != null)
		{
			buffer.append("StyleScheme: ");
			buffer.append(getStyleScheme().toString());
			buffer.append("\n");
		}
		// getText is used here, so a TWIN cell shows its joined left/right text rather than
		// m_text.
		if (getText() != null)
		{
			buffer.append("Text:        ");
			buffer.append(getText());
			buffer.append("\n");			
		}
		if (getAxisName() != null)
		{
			buffer.append("Axis:        ");
			buffer.append(getAxisName().toString());
			buffer.append("\n");
		}
		// reset gives NORMAL, but setAlertLevel and copyFrom accept null, hence the check.
		if (getAlertLevel() != null)
		{
			buffer.append("Alert:       ");
			buffer.append(getAlertLevel().toString());
			buffer.append("\n");			
		}
		buffer.append("TextVisible: ");
		buffer.append(isTextVisible());
		buffer.append("\n");
		buffer.append("--------------------\n");
		buffer.append("isDataInputVisible:         ");
		buffer.append(isDataInputVisible());
		buffer.append("\n");
		buffer.append("isTupleElementInputVisible: ");
		buffer.append(isTupleElementInputVisible());
		buffer.append("\n");
		
		return buffer.toString();
	}

}
