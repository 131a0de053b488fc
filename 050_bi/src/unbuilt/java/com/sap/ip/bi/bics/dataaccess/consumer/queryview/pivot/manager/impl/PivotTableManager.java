/*
 * Builds the grid matrix a pivot table renders from a query view and its settings, in two lazily
 * rerun stages guarded by dirty flags. buildVirtualMatrix first hands the settings to an optional
 * table interface. validateDataset then reads the result set state and refreshes per-axis dynamic
 * attributes. validateRendering turns those into momentum objects, four sections, a block-merge
 * virtual matrix, optional line insertion and column widths, a settings filter, a converter and a
 * clipping window. The invalidate methods only clear flags, and a dataset revalidation always
 * clears the rendering flag too.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericAxis;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridVirtualClipping;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.impl.AxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualMatrixBlockMerge;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualMatrixGlobalSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl.VirtualMatrixPivot;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.ISection_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.impl.Section_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.impl.Section_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.impl.Section_I_MomentumHier;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.impl.Section_I_MomentumStd;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.title.impl.Section_I;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.impl.PivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.util.StringUtils;

public class PivotTableManager implements IPivotTableManager
{
	// Datamodel/settings
	protected IPivotTableSettings			m_settings;

	// Matrix
	private boolean							m_validDataset			= false;
	/**
	 * Dirty flags start false so the first build runs both stages; they are set after the matching
	 * stage runs and cleared only by invalidateDataset and invalidateRendering.
	 */
	private boolean							m_validRendering		= false;
	/**
	 * Grid handed out by getVirtualMatrix; null when there is no data and no new line, or when no
	 * header or data section is visible.
	 */
	protected IMxGridMatrix					m_uniGridMatrix;

	/**
	 * Set by validateDataset and read by validateRendering, so it stays null until the dataset
	 * stage has run once.
	 */
	protected ResultSet.State				m_resultSetState;

	// Low level momentum
	protected IAxisDynamicAttributes		m_dynamicAttributesRows;
	/**
	 * The dynamic attributes are created once and reused across revalidations, but reset to null
	 * when the dataset has nothing to show; the momentum objects are rebuilt from them on every
	 * rendering run.
	 */
	protected IAxisDynamicAttributes		m_dynamicAttributesColumns;
	protected ISection_I_Momentum			m_momentumRows;
	protected ISection_I_Momentum			m_momentumColumns;

	/**
	 * Turns the indentation of 12 per hierarchy level into width units: level 2 adds 12 * 2 / 6 =
	 * 4.
	 */
	private static final float				EX_IN_PIXEL				= 6.0f;

	public PivotTableManager()
	{
		m_settings = new PivotTableSettings();
	}

	// Public interface ///////////////////////////////////////////////////////////////////////////

	@Override
	public IPivotTableSettings getSettings()
	{
		return m_settings;
	}

	@Override
	public void setSettings(IPivotTableSettings settings)
	{
		// Replacing the settings sets no flag, so an already built grid stays cached until one of
		// the invalidate methods is called.
		m_settings = settings;
	}

	private GenericClientType getClientType()
	{
		return m_settings.getClientType();
	}

	private IPivotCellFactory getCellFactory()
	{
		return m_settings.getCellFactory();
	}

	private IApplication getApplication()
	{
		return m_settings.getQueryView().getApplication();
	}

	@Override
	public IMxGridMatrix getVirtualMatrix()
	{
		// A build runs first; it does no stage work when both flags are still valid, so repeated
		// calls return the cached grid.
		buildVirtualMatrix();

		return m_uniGridMatrix;
	}

	/**
	 * @return 2 if the dataset was revalidated, 1 if only the rendering was revalidated, else 0
	 */
	@Override
	public int buildVirtualMatrix()
	{
		// The table interface receives the current settings and its init call on every build,
		// before any stage check, even when nothing is rebuilt.
		final ITableInterface tableInterface = m_settings.getTableInterface();

		if (tableInterface != null)
		{
			tableInterface.setSettings(m_settings);
			tableInterface.initMatrixBuild();
		}

		// Order matters: a dataset revalidation clears the rendering flag, so the second call
		// rebuilds in the same pass; the result is then 2 although rendering also ran.
		boolean hasDatasetChanged = validateDataset();
		boolean hasRenderingChanged = validateRendering();

		if (hasDatasetChanged)
		{
			return 2;
		}
		else if (hasRenderingChanged)
		{
			return 1;
		}

		return 0;
	}

	@Override
	public ResultSet.State getResultSetState()
	{
		return m_resultSetState;
	}

	// Dataset ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Initialize dataset. No API access to dataset is provided
	 * 
	 * @return true if dataset was revalidated, else false (e.g. was already valid!)
	 */
	private final boolean validateDataset()
	{
		// Returns false without touching any state while the dataset flag is still valid.
		if (!m_validDataset)
		{
			// Without a query view the state becomes NO_DATA_AVAILABLE and the attributes are
			// dropped, which makes validateRendering set the grid to null.
			if (m_settings.getQueryView() != null)
			{
				m_resultSetState = checkResultSetState();
				// Same test as in validateRendering, so the attributes exist whenever that method
				// dereferences them, provided the new lines count in the settings is unchanged
				// between the two stages.
				if (m_resultSetState.hasData() || m_settings.getNewLinesCount() > 0)
				{
					// Additional axis momentum interface objects
					if (m_dynamicAttributesRows == null)
					{
						m_dynamicAttributesRows = new AxisDynamicAttributes(Axis.ROWS, m_settings);
					}
					if (m_dynamicAttributesColumns == null)
					{
						m_dynamicAttributesColumns = new AxisDynamicAttributes(Axis.COLUMNS, m_settings);
					}

					// Dataset level: Refresh dynamic attributes
					m_dynamicAttributesRows.refresh(0);
					// Both axes are refreshed with 0 on every dataset revalidation, including
					// instances kept from an earlier run.
					m_dynamicAttributesColumns.refresh(0);
				}
				else
				{
					// Throw out dynamic attributes because nothing to do now
					m_dynamicAttributesRows = null;
					// Once dropped, the attributes are created anew with the current settings the
					// next time data appears.
					m_dynamicAttributesColumns = null;
				}
			}
			else
			{
				m_resultSetState = ResultSet.State.NO_DATA_AVAILABLE;

				m_dynamicAttributesRows = null;
				m_dynamicAttributesColumns = null;
			}
			// Marking the dataset valid and clearing the rendering flag forces the rendering stage
			// to rebuild from the refreshed attributes.
			m_validDataset = true;

			invalidateRendering();

			return true;
		}
		return false;
	}

	/**
	 * Only clears the flag; the result set is read again on the next build or getVirtualMatrix
	 * call.
	 */
	public void invalidateDataset()
	{
		m_validDataset = false;
	}

	private ResultSet.State checkResultSetState()
	{
		IQueryView qv = m_settings.getQueryView();
		IResultSet rs = qv.getResultSet();
		ResultSet.State rsState = rs.getState();

		// New input lines count as data when data entry is enabled
		if ((!rsState.hasData()) && qv.isDataEntryEnabled() && m_settings.getNewLinesCount() > 0)
		{
			return ResultSet.State.DATA_AVAILABLE;
		}

		// Every other case is passed on unchanged; for example, an empty result set with 3 new
		// lines but data entry disabled still reports no data here.
		return rsState;
	}

	// Rendering //////////////////////////////////////////////////////////////////////////////////

	public void invalidateRendering()
	{
		// Only clears the flag; sections and the matrix chain are rebuilt on the next build while
		// the cached dataset stage is kept.
		m_validRendering = false;
	}

	/**
	 * Computes the width for every column. Returns null if the width could not be computed
	 */
	private int[] computeColWidths(IVirtualMatrix matrix)
	{
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();
		// A row select mode other than NONE reserves one extra leading slot that stays 0; matrix
		// column x is then stored at index x + 1.
		int selectColumn = !m_settings.getAxisSettings(GenericAxis.ROWS).getSelectMode().equals(IAxisSettings.SelectMode.NONE) ? 1 : 0;
		int[] result = new int[colCount + selectColumn];
		boolean isBreak = false;

		// Each column's width is the maximum over its non-null cells; the labelled break leaves
		// both loops at the first header-area text that computeLength reports as NOT_LATIN_II.
		cellBlock: for (int x = 0; x < colCount; x++)
		{
			for (int y = 0; y < rowCount; y++)
			{
				IPivotCell cell = matrix.getPivotCell(x, y);
				if (cell != null)
				{
					float width = 0.0f;
					if (cell.getText() != null)
					{

						// Title, twin, header, hierarchy and scaling texts are measured by
						// StringUtils.computeLength, while data and select texts just count
						// characters.
						if (cell.getPivotCellType().isTypeOf(PivotCellType.HEAD_AREA))
						{
							float length = StringUtils.computeLength(cell.getText());
							if (length == StringUtils.NOT_LATIN_II)
							{
								isBreak = true;
								break cellBlock; // if unsupported characters exist, stop and return no widths
							}
							width += length;
						}
						else
						{
							width += cell.getText().length();
						}

					}
					GenericSortDirection sortDir = cell.getSortDirection();
					if (sortDir != null && !sortDir.equals(GenericSortDirection.DISABLED))
					{
						width += 2;
					}
					GenericDrillState drillState = cell.getDrillState();
					// Only hierarchy cells whose drill state is set and is not ATTRIBUTE get the
					// extra 4/3.
					if (cell.getPivotCellType().isTypeOf(PivotCellType.HIERARCHY) && drillState != null && !drillState.equals(GenericDrillState.ATTRIBUTE))
					{
						width += 4.0f / 3.0f;
					}
					if (cell.getAxisName() == Axis.ROWS && cell.getHierarchyLevel() > 0)
					{
						width += (12 * cell.getHierarchyLevel()) / EX_IN_PIXEL;
					}
					if (cell.isDocumentSymbolVisible())
					{
						width += 7.0f / 3.0f;
					}
					if (cell instanceof IDataPivotCell)
					{
						IDataPivotCell dataCell = (IDataPivotCell) cell;
						if (dataCell.isLocked())
						{
							width += 7.0f / 3.0f;
						}
					}

					// Example: a data cell with text "Sales" and nothing else gets 5 + 2 = 7, with
					// an active sort direction 9, and as a row cell at hierarchy level 2 another
					// 4.
					width += 2; // padding

					// The comparison is against the already rounded stored value; widths 7.4 then
					// 7.6 store 7 and then 8.
					if (width > result[x + selectColumn])
					{
						result[x + selectColumn] = Math.round(width);
					}
				}
			}
		}

		// The null result is passed straight to setPreferredColumnWidths by validateRendering.
		if (isBreak)
		{
			return null;
		}
		return result;
	}

	/**
	 * Initialize rendering as facade for iteration classes <br>
	 * Requires valid dataset to work correctly!<br>
	 * Target API object: <b>IMxGridMatrix</b>
	 * 
	 * @return true if rendering was rerun, else false (e.g. was already valid!)
	 */
	public final boolean validateRendering()
	{
		// Rebuilds only when the rendering flag is cleared; m_resultSetState is dereferenced here,
		// so validateDataset must have run before.
		if (!m_validRendering)
		{
			if (m_resultSetState.hasData() || m_settings.getNewLinesCount() > 0)
			{
				IAxisSettings columnSettings = m_settings.getAxisSettings(GenericAxis.COLUMNS);
				IAxisSettings rowSettings = m_settings.getAxisSettings(GenericAxis.ROWS);

				// With both headers and the data area hidden, no section is built and the grid
				// becomes null.
				if (columnSettings.isHeaderVisible() || rowSettings.isHeaderVisible() || m_settings.isDataVisible())
				{
					// Project init combined with matrix-build process

					// A) Lowlevel Momentum Interfaces straight after dynamic attributes
					//
					// Momentum implementation depends on whether a hierarchy is active on the axis
					//

					// Momentum init for row axis
					if (m_dynamicAttributesRows.getQueryViewAxis().isHierarchyActive())
					{
						// Hierarchy or standard momentum is chosen per axis independently, so rows
						// and columns can use different implementations.
						m_momentumRows = new Section_I_MomentumHier(m_dynamicAttributesRows);
					}
					else
					{
						m_momentumRows = new Section_I_MomentumStd(m_dynamicAttributesRows);
					}
					// On each axis both document flags are set before init() runs.
					m_momentumRows.setHasMasterdataDocuments(m_settings.hasDocIconsMasterData());
					m_momentumRows.setHasMetadataDocuments(m_settings.hasDocIconsMetaData());
					m_momentumRows.init();

					// Momentum init for col axis
					if (m_dynamicAttributesColumns.getQueryViewAxis().isHierarchyActive())
					{
						m_momentumColumns = new Section_I_MomentumHier(m_dynamicAttributesColumns);
					}
					else
					{
						m_momentumColumns = new Section_I_MomentumStd(m_dynamicAttributesColumns);
					}
					m_momentumColumns.setHasMasterdataDocuments(m_settings.hasDocIconsMasterData());
					m_momentumColumns.setHasMetadataDocuments(m_settings.hasDocIconsMetaData());
					m_momentumColumns.init();

					// B) Matrix build combined with Pivot Project objects

					// Section_I
					Section_I section_I = new Section_I(getClientType(), m_settings, m_momentumRows, m_momentumColumns, getCellFactory());

					// Section_II
					ISection_II_III section_II = new Section_II_III(getClientType(), m_momentumColumns, getCellFactory());

					// Section_III
					Section_II_III section_III = new Section_II_III(getClientType(), m_momentumRows, getCellFactory());

					// Section_IV
					IResultSet result = m_settings.getQueryView().getResultSet();
					// Section IV gets the row header section and the column header section
					// together with the result set; it is created even when not attached below,
					// and the insert-lines callback still receives it.
					ISection_IV section_IV = Section_IV.create(getClientType(), getApplication(), section_III, section_II, result, m_settings
						.hasDocIconsData(), getCellFactory());

					// Virtual Matrix (merge filter)
					VirtualMatrixBlockMerge virtualMatrix = new VirtualMatrixBlockMerge(getClientType(), getCellFactory());
					// currentMatrix is the head of the chain: it starts at the block-merge matrix
					// and is replaced in turn by the callback result and the settings filter.
					IVirtualMatrix currentMatrix = virtualMatrix;

					if (rowSettings.isHeaderVisible() && columnSettings.isHeaderVisible())
					{
						virtualMatrix.setSection_I(section_I);
					}

					// Hidden or exposed sections
					virtualMatrix.setDropObjectForBlankSectionII(m_settings.getQueryView().getAxis(Axis.COLUMNS));
					// A visible column header section is wrapped in VirtualMatrixPivot before
					// being attached, a hidden one is passed unwrapped, and the row section never
					// gets this wrapper.
					if (columnSettings.isHeaderVisible())
					{
						IVirtualMatrix section_II_pv = new VirtualMatrixPivot(section_II);
						virtualMatrix.setSection_II(section_II_pv);
					}
					else
					{
						virtualMatrix.setSection_II_hidden(section_II);
					}

					virtualMatrix.setDropObjectForBlankSectionIII(m_settings.getQueryView().getAxis(Axis.ROWS));
					if (rowSettings.isHeaderVisible())
					{
						virtualMatrix.setSection_III(section_III);
					}
					else
					{
						virtualMatrix.setSection_III_hidden(section_III);
					}
					// The data section is attached only when data is visible and at least one data
					// cell is available, so new lines alone do not attach it.
					if (m_settings.isDataVisible() && result.getAvailableDataCellCount() > 0)
					{
						virtualMatrix.setSection_IV(section_IV);
					}

					// Build finesse filters
					virtualMatrix.initMatrix();

					// Lowlevel strategy matrix editing (e.g. insert lines feature)
					IInteractiveMatrixCallback callback = m_settings.getInteractiveMatrixCallback();
					// The callback may return a different matrix; column widths and block sizes
					// below are taken from that matrix.
					if (callback != null)
					{
						IVirtualMatrix insertProcessedMatrix = callback.insertLines(currentMatrix, section_III, section_II, section_IV);
						currentMatrix = insertProcessedMatrix;
					}

					// Compute col widths if required
					if (m_settings.isComputeColWidthsEnabled() && m_settings.getTableInterface() == null)
					{
						// Widths are computed only when no table interface is set, on the matrix
						// after line insertion.
						int[] colWidths = computeColWidths(currentMatrix);
						currentMatrix.setPreferredColumnWidths(colWidths);
					}

					// C) Preprocessed matrix combined with uniform grid behaviour

					int rowsBlockSize = rowSettings.getBlockSize();
					int colsBlockSize = columnSettings.getBlockSize();
					int blockRowSize = m_settings.getBlockRowSize();
					int blockColumnSize = m_settings.getBlockColumnSize();

					// init block sizes
					if (blockRowSize == 0)
					{
						rowsBlockSize = -1;
					}
					else
					{
						rowsBlockSize = blockRowSize;
					}

					// init block sizes
					if (blockColumnSize == 0)
					{
						colsBlockSize = -1;
					}
					else
					{
						colsBlockSize = blockColumnSize;
					}

					// A global block size of 0 means the whole axis: with 0 and 40 matrix rows the
					// row block size is set to 40, while a nonzero global size is not written back
					// to the axis settings.
					if (rowsBlockSize == -1)
					{
						rowSettings.setBlockSize(currentMatrix.getRowCount()); // init blocksize
					}
					if (colsBlockSize == -1)
					{
						columnSettings.setBlockSize(currentMatrix.getColumnCount()); // init blocksize
					}

					// Create settings property map filter
					VirtualMatrixGlobalSettings gsp = new VirtualMatrixGlobalSettings(currentMatrix, m_settings);
					// The settings filter wraps whatever matrix the callback left; everything
					// after it is built on this wrapper.
					currentMatrix = gsp;

					// Without a converter factory the virtual matrix itself serves as the grid.
					IMxGridMatrix matrixConverter = createMatrixConverter(currentMatrix, "mc");

					// Create clipping filter uni grid
					MxGridVirtualClipping clipping = new MxGridVirtualClipping("Data Area Window", matrixConverter);

					// Scrolling of columns
					clipping.setHorizontalPosition(m_settings.getAxisSettings(GenericAxis.COLUMNS).getDataFrom()); // starting column
					// The clipping window starts at each axis's data-from position and shows at
					// most its data max count of scrollable columns and rows.
					clipping.setMaxVisibleScrollableColumns(m_settings.getAxisSettings(GenericAxis.COLUMNS).getDataMaxCount()); // Number of columns

					// Scrolling of rows
					clipping.setVerticalPosition(m_settings.getAxisSettings(GenericAxis.ROWS).getDataFrom()); //starting row
					clipping.setMaxVisibleScrollableRows(m_settings.getAxisSettings(GenericAxis.ROWS).getDataMaxCount()); // Number of rows;

					m_uniGridMatrix = clipping;

					// table interface
					ITableInterface tableInterface = m_settings.getTableInterface();
					if (tableInterface != null)
					{
						// A table interface gets the last step and may replace the clipped grid
						// with its own matrix.
						m_uniGridMatrix = tableInterface.getMatrix(getClientType(), m_uniGridMatrix);
					}
				}
				else
				{
					m_uniGridMatrix = null; // No section to show!!
				}
			}
			else
			{
				m_uniGridMatrix = null; // No data to show!!
			}
			// The flag is set even when the grid ended up null, so the empty result stays cached
			// until the next invalidation.
			m_validRendering = true;

			return true;
		}
		return false;
	}

	// Private helpers ////////////////////////////////////////////////////////////////////////////

	private IMxGridMatrix createMatrixConverter(IVirtualMatrix sourceMatrix, String namespace)
	{
		// The namespace reaches only the factory; without one the source matrix is returned as is,
		// since IVirtualMatrix is assignable to IMxGridMatrix.
		IMxGridMatrix targetMatrix;
		IConverterMatrixFactory cmf = m_settings.getConverterMatrixFactory();

		if (cmf != null)
		{
			targetMatrix = cmf.createConverterMatrix(sourceMatrix, namespace);
		}
		else
		{
			targetMatrix = sourceMatrix;
		}
		return targetMatrix;
	}
}
