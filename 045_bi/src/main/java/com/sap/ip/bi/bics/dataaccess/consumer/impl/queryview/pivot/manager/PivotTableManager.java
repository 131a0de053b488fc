package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.manager;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericAxis;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridVirtualClipping;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.axis.AxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixDeepCopy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixGlobalSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixPivot;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data.Section_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header.Section_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum.Section_I_MomentumHier;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum.Section_I_MomentumStd;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.title.Section_I;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrixBlockMerge;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.ISection_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.util.StringUtils;

import java.util.Iterator;

/**
 * Container and root class for all aspects of processing query view data.
 */
public final class PivotTableManager implements IPivotTableManager, ISessionBoundObject {

	// The reference to UniGridMatrix is sent on demand to interface

	protected IMxGridMatrix uniGridMatrix;

	/**
	 * Both flags start false, so the first build creates the dataset and the rendering.
	 */
	private boolean validDataset = false;
	private boolean validRendering = false;

	// Stores the datastate (initial, data, no data) of the result set to recognize changes

	protected ResultSet.State resultSetState;

	protected IPivotTableSettings settings;

	protected IAxisDynamicAttributes dynamicAttributesRows;
	protected IAxisDynamicAttributes dynamicAttributesColumns;

	protected ISection_I_Momentum momentumRows;
	protected ISection_I_Momentum momentumColumns;

	/**
	 * Pixel values are divided by this to get ex units.
	 */
	private static final float EX_IN_PIXEL = 6.0f; // 6 pixel = em (width of the char 'X')

	public void setup(ISessionAnchor sessionAnchor) {

		// All other methods assume settings is non-null, so setup or setSettings must come first.
		this.settings = IPivotTableSettings.FACTORY.instantiateObject(sessionAnchor);
		this.settings.setup(sessionAnchor);
	}

	public IPivotTableSettings getSettings() {
		return settings;
	}

	/*
	 * set the complete settings object.
	 */
	public void setSettings(IPivotTableSettings settings) {
		this.settings = settings;
	}

	private GenericClientType getClientType() {
		return settings.getClientType();
	}

	private IPivotCellFactory getCellFactory() {
		return settings.getCellFactory();
	}

	private IApplication getApplication() {
		return settings.getQueryView().getApplication();
	}

	/**
	 * Builds the virtual matrix if necessary and returns it.
	 * 
	 * @return the current virtual matrix, or null if there is nothing to display
	 */
	public IMxGridMatrix getVirtualMatrix() {
		// Rebuilds only what was invalidated. The result is null when there is no data and no new
		// lines, or when nothing is visible.
		buildVirtualMatrix();
		return uniGridMatrix;
	}

	/**
	 * Validates the dataset and the rendering and rebuilds the virtual matrix where necessary.
	 * 
	 * @return 0 == not changed, 1 == rendering changed, 2 == dataset changed
	 */
	public int buildVirtualMatrix() {
		// prepare tableInterface
		ITableInterface tableInterface = this.settings.getTableInterface();

		// The table interface is prepared on every call, even when nothing gets rebuilt.
		if (tableInterface != null) {
			tableInterface.setSettings(settings);
			tableInterface.initMatrixBuild();
		}

		// The dataset check runs first because a rebuilt dataset invalidates the rendering, so
		// both are refreshed in the same call. A dataset change reports 2 even when the rendering
		// was rebuilt as well.
		boolean hasDatasetChanged = validateDataset();
		boolean hasRenderingChanged = validateRendering();
		if (hasDatasetChanged) {
			return 2;
		}
		else if (hasRenderingChanged) {
			return 1;
		}
		else
			return 0;
	}

	/**
	 * Method to get the state of the underlying result set.
	 * 
	 * @return resultSetState
	 */
	public ResultSet.State getResultSetState() {
		return this.resultSetState;
	}

	/**
	 * Validates and updates the dataset, therefore the result set itself, and the dynamic attributes of the both axes.
	 * 
	 * @return <code>true</code> if the dataset was updated, <code>false</code> if no re-build was necessary
	 */
	private final boolean validateDataset() {
		if (!validDataset) {
			if (settings.getQueryView() != null) {

				resultSetState = checkResultSetState();
				// Pending new lines keep the axis attributes alive even without result data.
				if (resultSetState.hasData() || settings.getNewLinesCount() > 0) {
					// Generate the dynamic attributes for both axis
					if (dynamicAttributesRows == null) {
						dynamicAttributesRows = new AxisDynamicAttributes(Axis.ROWS, settings);
					}
					if (dynamicAttributesColumns == null) {
						dynamicAttributesColumns = new AxisDynamicAttributes(Axis.COLUMNS, settings);
					}

					// Refresh them
					dynamicAttributesRows.refresh(0);
					dynamicAttributesColumns.refresh(0);
				}
				else {
					// Delete the dynamic attributes
					dynamicAttributesRows = null;
					dynamicAttributesColumns = null;
				}
			}
			else {
				// Delete everything
				resultSetState = ResultSet.State.NO_DATA_AVAILABLE;
				dynamicAttributesRows = null;
				dynamicAttributesColumns = null;
			}
			// everything has changed...
			validDataset = true;
			// A new dataset always forces a new rendering.
			invalidateRendering();
			return true;
		}
		else {
			return false;
		}
	}

	public void invalidateDataset() {
		validDataset = false;
	}

	private ResultSet.State checkResultSetState() {
		IQueryView qv = settings.getQueryView();
		IResultSet rs = qv.getResultSet();
		ResultSet.State rsState = rs.getState();
		// data entry with new lines counts as having data
		if (!rsState.hasData() && qv.isDataEntryEnabled() && settings.getNewLinesCount() > 0) {
			rsState = ResultSet.State.DATA_AVAILABLE;
		}
		return rsState;
	}

	/**
	 * Affects rendering and therefore also affects the layered matrix
	 */
	public void invalidateRendering() {
		validRendering = false;
	}

	private int[] computeColWidths(IVirtualMatrix matrix) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();

		boolean hasSelectColumn;
		hasSelectColumn = !settings.getAxisSettings(GenericAxis.ROWS).getSelectMode().equals(IAxisSettings.SelectMode.NONE) ? true : false;
		// With a row select mode, slot 0 is reserved for the select column and stays 0. Every
		// matrix column x is written to slot x + 1.
		final int[] result = new int[colCount + (hasSelectColumn ? 1 : 0)];

		boolean isBreak = false;
		float width;
		// Any header cell whose text length cannot be computed aborts the whole scan through the
		// label. The method then returns null, so no preferred widths are set at all.
		l1: for (int x = 0; x < colCount; x++) {
			for (int y = 0; y < rowCount; y++) {
				IPivotCell cell = matrix.getPivotCell(x, y);
				if (cell != null) {
					width = 0f;

					if (cell.getText() != null) {
						if (cell.getPivotCellType().isTypeOf(PivotCellType.HEAD_AREA)) {
							float length = StringUtils.computeLength(cell.getText());
							if (length == StringUtils.NOT_LATIN_II) {
								isBreak = true;
								break l1;
							}
							else {
								width += length;
							}
						}
						else {
							width += cell.getText().length();
						}
					}

					// cell sort direction
					GenericSortDirection sortDir = cell.getSortDirection();
					if (sortDir != null && !sortDir.equals(GenericSortDirection.DISABLED)) {
						width += 2; // X^M
					}

					// cell root drill
					GenericDrillState drillState = cell.getDrillState();
					if (cell.getPivotCellType().isTypeOf(PivotCellType.HIERARCHY) && drillState != null
							&& !drillState.equals(GenericDrillState.ATTRIBUTE)) {
						width += (4f / 3f); // MX
					}

					if (cell.getAxisName() == Axis.ROWS && cell.getHierarchyLevel() > 0) {
						// Indentation for row hierarchy levels is measured in pixels and converted
						// to ex units. For example, level 3 gives 12 * 3 / 6 = 6 ex.
						width += 12 * cell.getHierarchyLevel() / EX_IN_PIXEL; // 12 = safe size in pixel per level
					}

					// doc icon symbol is visible - just assume that
					if (cell.isDocumentSymbolVisible()) {
						width += (2 + 1f / 3f); // space + X/M
					}

					// data locking symbol is visible - just assume that
					if (cell instanceof IDataPivotCell) {
						IDataPivotCell dataCell = (IDataPivotCell) cell;
						if (dataCell.isLocked()) {
							width += (2 + 1f / 3f); // space + X/M
						}
					}

					// Widths are in ex units. For example, a data cell with text "Sales" and an
					// enabled sort direction gives 5 + 2 + 2 = 9.
					width += 2; // default safety factor 2 EM + internal padding of cell

					// Keeps the widest cell of the column. The stored value is rounded, but the
					// comparison uses the unrounded width.
					if (width > result[x + (hasSelectColumn ? 1 : 0)]) {
						result[x + (hasSelectColumn ? 1 : 0)] = Math.round(width);
					}
				}
			}
			if (isBreak) break;
		}

		if (isBreak) {
			return null;
		}
		else
			return result;
	}

	/**
	 * Validates and updates the some rendering aspects of the logical matrix and therefore creates the pivot matrix with
	 * its sections. In addition, the table interface and the exit vectors will be invoked
	 * 
	 * @return <code>true</code> if the rendering was updated, <code>false</code> if no re-build was necessary
	 */
	public final boolean validateRendering() {
		// The rendering is marked valid even when the matrix is cleared to null. A null matrix
		// therefore stays until invalidateRendering or invalidateDataset is called.
		if (!validRendering) {
			// Relies on resultSetState having been set by validateDataset. buildVirtualMatrix
			// always runs that first.
			if (resultSetState.hasData() || settings.getNewLinesCount() > 0) {

				IAxisSettings columnSettings = settings.getAxisSettings(GenericAxis.COLUMNS);
				IAxisSettings rowSettings = settings.getAxisSettings(GenericAxis.ROWS);

				// If neither header nor data is visible, the matrix is cleared to null.
				if (columnSettings.isHeaderVisible() || rowSettings.isHeaderVisible() || settings.isDataVisible()) {

					// Initialize dynamic attributes

					// rows
					if (dynamicAttributesRows.getQueryViewAxis().isHierarchyActive()) {
						momentumRows = new Section_I_MomentumHier(dynamicAttributesRows);
					}
					else {
						momentumRows = new Section_I_MomentumStd(dynamicAttributesRows);
					}
					momentumRows.setHasMasterdataDocuments(settings.hasDocIconsMasterData());
					momentumRows.setHasMetadataDocuments(settings.hasDocIconsMetaData());
					momentumRows.init();

					// columns
					if (dynamicAttributesColumns.getQueryViewAxis().isHierarchyActive()) {
						momentumColumns = new Section_I_MomentumHier(dynamicAttributesColumns);
					}
					else {
						momentumColumns = new Section_I_MomentumStd(dynamicAttributesColumns);
					}
					momentumColumns.setHasMasterdataDocuments(settings.hasDocIconsMasterData());
					momentumColumns.setHasMetadataDocuments(settings.hasDocIconsMetaData());
					momentumColumns.init();

					IPivotCellFactory cellFactory = getCellFactory();

					// Instantiate the quadrants I, II, III, IV

					Section_I section_I = new Section_I(getClientType(), settings, momentumRows, momentumColumns,
							cellFactory);
					// Section II is built from the column axis and section III from the row axis.
					ISection_II_III section_II = new Section_II_III(getClientType(), momentumColumns, cellFactory);
					Section_II_III section_III = new Section_II_III(getClientType(), momentumRows, cellFactory);

					IResultSet result = settings.getQueryView().getResultSet();

					ISection_IV section_IV = Section_IV.create(getClientType(), getApplication(), section_III,
							section_II, result, settings.hasDocIconsData(), cellFactory);

					IVirtualMatrix currentMatrix;
					IVirtualMatrixBlockMerge virtualMatrix = IVirtualMatrixBlockMerge.FACTORY
							.instantiateObject(getSessionAnchor());
					virtualMatrix.setup(getClientType(), cellFactory);

					currentMatrix = virtualMatrix;
					// Now fill the top level structure with sections.
					// Whatever section is not given will be virtual
					if (rowSettings.isHeaderVisible() && columnSettings.isHeaderVisible()) {
						// The title section appears only when both headers are visible.
						virtualMatrix.setSection_I(section_I);
					}

					virtualMatrix.setDropObjectForBlankSectionII(settings.getQueryView().getAxis(Axis.COLUMNS));

					if (columnSettings.isHeaderVisible()) {
						// A visible column header is wrapped in a pivot layer. When hidden, the
						// unwrapped section is still handed over.
						IVirtualMatrix section_II_pv = new VirtualMatrixPivot((IVirtualMatrix) section_II);
						virtualMatrix.setSection_II(section_II_pv);
					}
					else {
						virtualMatrix.setSection_II_hidden((IVirtualMatrix) section_II);
					}

					virtualMatrix.setDropObjectForBlankSectionIII(settings.getQueryView().getAxis(Axis.ROWS));
					if (rowSettings.isHeaderVisible()) {
						virtualMatrix.setSection_III(section_III);
					}
					else {
						virtualMatrix.setSection_III_hidden(section_III);
					}

					// data visible and, there is at least 1 cell in the result set?
					if (settings.isDataVisible() && result.getAvailableDataCellCount() > 0) {
						virtualMatrix.setSection_IV((IVirtualMatrix) section_IV);
					}

					// all sections are set, initialize the merged matrix
					virtualMatrix.initMatrix();

					// let the interactive callback insert new lines
					IInteractiveMatrixCallback callback = settings.getInteractiveMatrixCallback();
					if (callback != null) {
						// The callback may replace the matrix. Column widths, block sizes and
						// every later layer use its result.
						currentMatrix = callback.insertLines(currentMatrix, section_III, section_II, section_IV);
					}

					// Widths are computed only when no table interface is set, and only on the
					// matrix after the callback has inserted lines.
					if (settings.isComputeColWidthsEnabled() && settings.getTableInterface() == null) {
						final int[] colWidths = computeColWidths(currentMatrix);
						currentMatrix.setPreferredColumnWidths(colWidths);
					}

					int rowsBlockSize = rowSettings.getBlockSize();
					int colsBlockSize = columnSettings.getBlockSize();
					int blockRowSize = settings.getBlockRowSize();
					int blockColumnSize = settings.getBlockColumnSize();
					int blockCellSize = settings.getBlockCellSize();

					// derive the missing block size from the number of cells per block
					if (blockCellSize > 100) {

						// auto-determine row block size
						if (blockRowSize == 0 && blockColumnSize > 0) {
							// lower columnCount, if it is beyond the column block size
							int columnCount = result.getAxis(Axis.COLUMNS).size();
							if (columnCount > blockColumnSize) columnCount = blockColumnSize;
							// An axis without members leaves the block size at 0, which is treated
							// as unlimited below.
							if (columnCount > 0) { // do not divide by zero
								blockRowSize = (int) Math.ceil((double) blockCellSize / columnCount);
								rowSettings.setBlockSize(blockRowSize);
							}
						}
						// auto-determine column block size
						else if (blockRowSize > 0 && blockColumnSize == 0) {
							// lower rowCount, if it is beyond the row block size
							int rowCount = result.getAxis(Axis.ROWS).size();
							if (rowCount > blockRowSize) rowCount = blockRowSize;
							if (rowCount > 0) { // do not divide by zero
								blockColumnSize = (int) Math.ceil((double) blockCellSize / rowCount);
								columnSettings.setBlockSize(blockColumnSize);
							}
						}
					}

					// A block size of 0 means no blocking. The axis block then spans the whole
					// matrix, as set below.
					if (blockRowSize == 0) {
						rowsBlockSize = -1;
					}
					else {
						rowsBlockSize = blockRowSize;
					}

					if (blockColumnSize == 0) {
						colsBlockSize = -1;
					}
					else {
						colsBlockSize = blockColumnSize;
					}

					if (rowsBlockSize == -1) {
						rowSettings.setBlockSize(currentMatrix.getRowCount());
					}

					if (colsBlockSize == -1) {
						columnSettings.setBlockSize(currentMatrix.getColumnCount());
					}

					// Layer order from inside out: merged sections, global settings, converter,
					// clipping window, table interface layers, and deep copy last.
					VirtualMatrixGlobalSettings gsp = new VirtualMatrixGlobalSettings(currentMatrix, settings);
					currentMatrix = gsp;

					IMxGridMatrix matrixConverter = createMatrixConverter(currentMatrix, "mc");

					// The clipping window starts at each axis' dataFrom and shows at most
					// dataMaxCount scrollable rows and columns.
					MxGridVirtualClipping clipping = new MxGridVirtualClipping("Data Area Window", matrixConverter); // $NON-NLS-1$
					clipping.setHorizontalPosition(settings.getAxisSettings(GenericAxis.COLUMNS).getDataFrom());
					clipping.setMaxVisibleScrollableColumns(settings.getAxisSettings(GenericAxis.COLUMNS).getDataMaxCount());
					clipping.setVerticalPosition(settings.getAxisSettings(GenericAxis.ROWS).getDataFrom());
					clipping.setMaxVisibleScrollableRows(settings.getAxisSettings(GenericAxis.ROWS).getDataMaxCount());
					uniGridMatrix = clipping;

					ITableInterface tableInterface = getSettings().getTableInterface();
					if (tableInterface != null) {
						// The table interface from the settings always gets layer index 0. The
						// property below does not affect it.
						uniGridMatrix = tableInterface.getMatrix(getClientType(), uniGridMatrix, 0);
					}

					// Defaults to false. Only the exit-vector layers are skipped when it is set,
					// and the state is logged on every rebuild.
					final boolean disableTableInterface = getApplication().getProperties().getBooleanValue(
							"DISABLE_TABLEINTERFACE", false);
					ILocalization localizationService = getApplication().getLocalizationService();
					ILocalizableText locMessage = localizationService.getLocalizableText(PivotTableManager.class,
							"TABLE_INTERFACE", new Object[] { disableTableInterface ? "disabled" : "enabled" });
					getApplication().getLoggingLocation().log(Severity.INFO, locMessage);
					if (!disableTableInterface) {
						// each exit vector may contribute a further table interface layer
						IExitVectorManager exitVectorManager = settings.getQueryView().getExitVectorManager();
						exitVectorManager.addCustomizingBySystem();

						int exitVectorIndex = 1;

						Iterator<IExitVector> exitVectorIterator = exitVectorManager.getExitVectorList()
								.getExitVectorIterator(0);
						while (exitVectorIterator.hasNext()) {
							IExitVector next = exitVectorIterator.next();
							tableInterface = (ITableInterface) next.triggerExitEvent(0, this);

							if (tableInterface != null) {
								// The index advances only for exit vectors that return a table
								// interface, so layer indexes run 1, 2, 3 without gaps.
								uniGridMatrix = tableInterface.getMatrix(getClientType(), uniGridMatrix, exitVectorIndex++);
							}
						}

					}

					// as the end of each matrix stack, add the deep copy
					if (settings.hasDeepCopyLayer()) {
						VirtualMatrixDeepCopy deepCopy = new VirtualMatrixDeepCopy();
						deepCopy.setup("DeepCopy", getClientType(), uniGridMatrix); // $NON-NLS-1$
						uniGridMatrix = deepCopy;
					}
				}
				else {
					// Delete the virtual matrix
					uniGridMatrix = null;
				}
			}
			else {
				// Delete the virtual matrix
				uniGridMatrix = null;
			}
			// mark rendering as finished
			validRendering = true;
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Without a converter factory the source matrix is returned unchanged.
	 */
	private IMxGridMatrix createMatrixConverter(IVirtualMatrix sourceMatrix, String namespace) {
		IConverterMatrixFactory cmf = settings.getConverterMatrixFactory();
		IMxGridMatrix targetMatrix;
		if (cmf != null) {
			targetMatrix = cmf.createConverterMatrix(sourceMatrix, namespace);
		}
		else {
			targetMatrix = sourceMatrix;
		}
		return targetMatrix;
	}

	public ISessionAnchor getSessionAnchor() {
		// Requires a query view in the settings.
		return settings.getQueryView().getSessionAnchor();
	}

}
