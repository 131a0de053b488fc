/*
 * Builds a two-axis crosstab result for a query view and serves its cells, axes and drill-down
 * details to the provider layer. execute() runs the crosstab data source and applies the query
 * view's result-set size limit. It then fetches or caches characteristic members and turns the row
 * and column tuple arrays into BAERsAxis tuples. Each raw cell value is wrapped in a BAERsDataCell
 * together with the query-view data cell matched through the tuple's structure member, and cells
 * live in a row-major array indexed by column + row * columnCount. getDetails() reuses the same
 * crosstab data source under a temporary detail context to build a separate result set for a drill
 * operation.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsRefreshSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl.CrosstabBuilder;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEResultSetMemberFetch;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BAEResultSet implements IProviderRsDrillOperationSupport, IProviderResultSet, IProviderRsRefreshSupport, IProviderResultSetDetails
{

	/**
	 * Parent query view; it supplies the axes, connection, size limit, data cell map and selection
	 * state used by every step below.
	 */
	private BAEQueryView queryView = null;
	/**
	 * DATA_AVAILABLE is reached only after both size checks pass and the builder returned cell
	 * values, and containsDataCells depends on it.
	 */
	private ResultSet.State state = null; 
	/**
	 * Index 0 holds the rows axis and index 1 the columns axis; both stay null until execute or
	 * getDetails fills them.
	 */
	private final BAERsAxis[] axis = new BAERsAxis[2];
	/**
	 * Row-major cell array: the cell for column c and row r sits at c + r * columnCount, e.g. with
	 * 3 columns, column 1 of row 2 is at 1 + 2 * 3 = 7.
	 */
	private IProviderRsDataCell[] dataCellsStore;
	/**
	 * List view over dataCellsStore, built on the first getDataCells call and dropped again by
	 * clear.
	 */
	private List<IProviderRsDataCell> dataCells = null;
	/**
	 * Created in execute and reused by getDetails, which sets a detail context on it only for the
	 * duration of that call.
	 */
	private IProviderCrosstabDataSource crosstabDataSource = null;
	/**
	 * Cell count estimate: 0 before execute, -1 while a hierarchy is in the drill down, and then
	 * raised to the product of the row and column tuple counts.
	 */
	private int size;
	/**
	 * Shared by all cells this result set creates, including the cells of detail result sets;
	 * built from the application's mixed-value display text.
	 */
	BAECurrencyUnitContainer currencyUnitContainer;


	/* Constructors */
	public BAEResultSet(final BAEQueryView parentQueryView) {

		// A result set that was never executed reports no data cells.
		state = ResultSet.State.NO_DATA_AVAILABLE; 
		queryView = parentQueryView;
		String mixedText = queryView.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
		currencyUnitContainer = 
				new BAECurrencyUnitContainer(mixedText);

		size = 0;
	}


	/**
	 * Order matters here: axes, data source size, first limit check, member fetch, tuple arrays,
	 * second limit check, tuples, and then cells. Each early return leaves the state describing
	 * why no cells were built.
	 */
	public void execute() {
 
   		// Axes are created before the data source runs, so they exist, though without tuples, even
   		// when execute returns early.
   		axis[0] = new BAERsAxis(this, queryView.getAxis(Axis.ROWS));
 
   		axis[1] = new BAERsAxis(this, queryView.getAxis(Axis.COLUMNS)); 		
   		
   		crosstabDataSource = new BAECrosstabDataSource(queryView,  queryView.getConnection());
   	  
		  // The data source's return value is the first size estimate; zero means there is nothing
		  // to show, so nothing else is built.
		  size = crosstabDataSource.execute(); 
		  if (size == 0) {
		    state = ResultSet.State.NO_DATA_AVAILABLE;
		    return;
		  }
		  
		  // With a hierarchy in the drill down the data source count is not used; -1 passes the
		  // first limit check for any limit of -1 or more, leaving the decision to the tuple-based
		  // count below.
		  if (size != 0 && queryView.hasHierarchyInDrillDown()) {
		    size = -1;
		  }
		  
		  // First size check; on excess the state records it and no tuples or cells are built.
		  if (!(size <= queryView.getResultSetSizeLimit())) {
		    state = ResultSet.State.SIZE_LIMIT_EXCEEDED;
		    BAELogger.logDebugMessage(queryView, "EMPTY_MESSAGE", 
		        "ResultSetSizeLimit exceeded: " + size + " > " + queryView.getResultSetSizeLimit());
		    return;
		  }
		  else {
			state = ResultSet.State.DATA_AVAILABLE;
		  }
		  
		  CrosstabBuilder builder = new CrosstabBuilder(crosstabDataSource, queryView);
		BAEResultSetMemberFetch fetch = new BAEResultSetMemberFetch(queryView, crosstabDataSource);
		    // Members are either fetched, or cached for both axes from the builder's data source,
		    // so that tuple building can resolve element values to members.
		    if (fetch.isMemberFetchNecessary()) {    
				fetch.fetchMembers();
		    }
		    else {
				BAELogger.logDebugMessage(queryView, "EMPTY_MESSAGE", "Member fetch not necessary");
				IProviderCrosstabDataSource dataSource = builder.getDataSource();
				fetch.cacheMembers(dataSource, Axis.ROWS);
				fetch.cacheMembers(dataSource, Axis.COLUMNS);
		    }		    
		    IProviderTupleArray tupleArrayRows = builder.getTupleArray(Axis.ROWS);
		    IProviderTupleArray tupleArrayColumns = builder.getTupleArray(Axis.COLUMNS);
		  
		    
			// An axis with no tuples still contributes one row or column, matching
			// getSpecificTupleCount; e.g. 0 row tuples and 4 column tuples give realSize 4.
			int rowsTupleCount = tupleArrayRows.getTuplesCount();
			if (rowsTupleCount == 0){
			  rowsTupleCount = 1;
			}
			int columnsTupleCount = tupleArrayColumns.getTuplesCount();
			if (columnsTupleCount == 0) {
			  columnsTupleCount = 1;
			}
			int realSize = rowsTupleCount * columnsTupleCount;
			// The tuple product only raises the estimate, so a hierarchy's -1 is replaced by the
			// real count.
			if (realSize > size) {
				size = realSize;
			}
		  
	   		// Second size check, now with the tuple-based count.
	   		if (!(size <= queryView.getResultSetSizeLimit())) {
			    state = ResultSet.State.SIZE_LIMIT_EXCEEDED;
			    BAELogger.logDebugMessage(queryView, "EMPTY_MESSAGE", 
			        "ResultSetSizeLimit exceeded: " + size + " > " + queryView.getResultSetSizeLimit());
			    return;
			  }
			  else {
				state = ResultSet.State.DATA_AVAILABLE;  
			  }
		  
		  	// Tuples must exist before the cell loop, because getQvDataCell reads them to find
		  	// each cell's structure member.
		  	axis[0].createTuples(tupleArrayRows);
		  	axis[1].createTuples(tupleArrayColumns);
			Object[] dataCells = builder.getDataCells();
			
			// Without raw cell values the result has no data, even though the axes already hold
			// tuples.
			if( dataCells == null ){
			  state = ResultSet.State.NO_DATA_AVAILABLE;
			  return;
			}
	    
			if (state == ResultSet.State.DATA_AVAILABLE) {
				int columnCount = axis[1].getSpecificTupleCount();
				int rowCount = axis[0].getSpecificTupleCount();
				// The array length follows the builder's value count, while positions are filled
				// row by row from the axes' specific tuple counts.
				dataCellsStore = new BAERsDataCell[dataCells.length];

				//Create result data cells. Additionally Handle structures
				
				for (int j = 0; j < rowCount; j++) {
					for (int i = 0; i < columnCount; i++) {
						// Same row-major formula as getDataCell.
						int position = i + (j * columnCount);
						
						BAEQvDataCell qvDataCell = getQvDataCell(i,j);
						//Create the data cell just once
						if(dataCellsStore[position] == null) {
							BAERsDataCell baeDataCell = new BAERsDataCell(dataCells[position], qvDataCell, currencyUnitContainer);
							dataCellsStore[position] = baeDataCell;
						}
					}
				}
	    }	
	  }

	/**
	 * Finds the query-view data cell for column i and row j by the structure member of the row
	 * tuple, or else of the column tuple. Failing both, it uses the selected key figure when the
	 * "[Measures]" component list holds exactly one single-member component. It returns null when
	 * no member is found or the query view has no data cell map. An index past an axis's tuples
	 * leaves that tuple null, as for the implicit single row or column of an empty axis.
	 */
	private BAEQvDataCell getQvDataCell(int i, int j) {
		BAERsAxisTuple rowTuple = null;
		BAERsAxisTuple colTuple = null;

		HashMap<IProviderQvCharacteristicMember, BAEQvDataCell> dataCellMap = queryView.getDataCellMap();

		if(j < this.getAxis(Axis.ROWS).getTuples().size())
			rowTuple = (BAERsAxisTuple)this.getAxis(Axis.ROWS).getTuples().get(j);
		if(i < this.getAxis(Axis.COLUMNS).getTuples().size())
			colTuple = (BAERsAxisTuple)this.getAxis(Axis.COLUMNS).getTuples().get(i);

		IProviderQvCharacteristicMember structureMember = null;

		// The row tuple's structure member takes precedence over the column tuple's.
		if(rowTuple != null && rowTuple.hasStructureMember()) {
			structureMember = rowTuple.getStructureMember();
		}
		else if (colTuple != null && colTuple.hasStructureMember()) {
			structureMember = colTuple.getStructureMember();
		}
		 
		// no structure member on the axes: use a single selected key figure, if any
		if(structureMember == null) { 
			IModifiableList<IProviderComponentList> componentsList = (IModifiableList<IProviderComponentList>)queryView.getSelectionState().getCartesianProduct().getComponents();
			
			IProviderComponentList keyfigureComponents = componentsList.get("[Measures]");
			List<IProviderComponent> components = keyfigureComponents.getComponents();
			if(components.size() == 1) {
				IProviderComponent providerComponent = components.get(0);
				if(providerComponent.getType() == Selection.ComponentType.SINGLE_MEMBER) {
					IProviderInfoObjectMember providerInfoObjectMember = ((IProviderSingleMember) providerComponent).get();
					structureMember = (IProviderQvCharacteristicMember) providerInfoObjectMember;
				}
			}
		}
		BAEQvDataCell qvDataCell = null;
		if(dataCellMap != null && structureMember != null) {
			qvDataCell = dataCellMap.get(structureMember);
		}
		return qvDataCell;
	}
	
	@Override
	public ResultSet.State getState() {
		return state;
	}
	

	/**
	 * Drops only the cells; state, axes and size are kept, so containsDataCells can still report
	 * true.
	 */
	public void clear() {
		/* Remove pointer to data cells */
		dataCells = null;
		dataCellsStore = null;
	}

	/**
	 * Indicate that the result set has (valid) data cells or not.
	 * 
	 * @return True if valid data cells are available, else false.
	 */
	@Override
	public boolean containsDataCells() {
		if (this.state == ResultSet.State.DATA_AVAILABLE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the {@link IProviderRsAxis} specified by axis.
	 * Valid values for parameter axis are <ul>
	 * <li>{@link Axis#ROWS}
	 * <li>{@link Axis#COLUMNS}</ul>
	 * Other values do not make sense. In such a case null is returned.
	 * 
	 * @param axis The axis to specify, either {@link Axis#ROWS} or {@link Axis#COLUMNS}
	 * @return The requested axis.
	 */
	@Override
	public IProviderRsAxis getAxis(final Axis axis) {
		// Returns null for either axis until execute or getDetails has filled it.
		if (axis.equals(Axis.ROWS)) {
			return this.axis[0];
		} else if (axis.equals(Axis.COLUMNS)) {
			return this.axis[1];
		} else {
			return null;
		}
	}

	/**
	 * Get a specific data cell determined by its position.
	 * 
	 * @param row
	 *            The row index, starting at 0.
	 * @param column
	 *            The column index, starting at 0.
	 * @return The data cell at the given position.
	 */
	@Override
	public IProviderRsDataCell getDataCell(final int column, final int row) {
		// Row width is the column axis's specific tuple count, so an empty column axis counts as
		// one column, as in execute.
		int position = column + (row * this.axis[1].getSpecificTupleCount());
		return dataCellsStore[position];
	}

	/**
	 * Returns a flat list of all data cells of this result set.
	 * 
	 * @return List of all data cells.
	 */
	@Override
	public List<IProviderRsDataCell> getDataCells() {
		if (dataCells == null) {
			// Arrays.asList gives a fixed-size view backed by the array, not a copy; it is kept
			// until clear.
			dataCells = Arrays.asList(dataCellsStore);
		}
		return dataCells;
	}
 
	/**
	 * Package-private access to the data source created by execute; null before that.
	 */
	IProviderCrosstabDataSource getProviderCrosstabDataSource() {
		return crosstabDataSource;
}

	public int getSize() {
		return this.size;
	}

	@Override
	public void refreshData() {
		// Only marks the query view out of sync; no data is read here.
		this.queryView.setResultSetOutOfSync();
	}

	/**
	 * Builds a new result set for a drill context. Each characteristic in the context with an
	 * active hierarchy first gets its hierarchy data loaded, using the temporary table named by
	 * the data source prefix plus that characteristic's suffix. The shared data source then runs
	 * under the context, and the new result set's axes, state, size and cells are filled directly
	 * instead of through execute.
	 */
	@Override
	public IProviderResultSet getDetails(IProviderRsDetailAccess rsDetailContext) {
		BAELogger.logDebugMessage(queryView, "START_GET_DELTA");
		// The cast means only BAERsDetailAccess contexts, as returned by createDetailAccess, are
		// accepted.
		BAERsDetailAccess context = (BAERsDetailAccess)rsDetailContext;

		List<BAECharacteristic> allCharacteristicsInContext = context.getAllCharacteristicsInContext();

		BAEResultSetMemberFetch memberFetcher = new BAEResultSetMemberFetch(queryView);
		for (BAECharacteristic baeChar : allCharacteristicsInContext) {
			if (baeChar.isActiveHierarchyAssigned()) {
				List<BAECharacteristic> characteristicName = new ArrayList<BAECharacteristic>();
				characteristicName.add(baeChar);
				int suffix = crosstabDataSource.getTableSuffix(characteristicName);	
				String prefix = crosstabDataSource.getPrefix();
				String tempTableName = prefix + suffix;
				BAERsDetailAccessCharacteristicContext characteristicContext = context.getCharacteristicContext(baeChar);
				BAEHierarchy hierarchy = baeChar.getHierarchy();
				// Hierarchies that are not level-based get information and members in one call;
				// level-based ones fetch members first and information second.
				if (!hierarchy.isLevelBased()) {
					memberFetcher.fetchHierarchyInformationAndMembersForResultSet((BAEQvCharacteristic)baeChar, tempTableName, characteristicContext);
				}
				// for level-based hierarchies we have to do this;
				else  {
					memberFetcher.fetchHierarchyMembersForResultSet((BAEQvCharacteristic)baeChar, characteristicContext);
					memberFetcher.fetchHiearchyInformationForResultSet((BAEQvCharacteristic)baeChar, tempTableName, characteristicContext);
				}

				// With focus members and a positive drill level, the first focus member's
				// hierarchy node gets that level as its read level; e.g. drill level 2 sets read
				// level 2.
				if (!characteristicContext.getFocusMembers().isEmpty() &&
					characteristicContext.getHierarchyDrillLevel() > 0) {

					// change the read level based on the drill down level
					BAECharacteristicMember fc = (BAECharacteristicMember) characteristicContext.getFocusMembers().get(0);
					BAEHierarchy.BAEHierarchyNodeInfo baeHierarchyNodeInfo = hierarchy.getNodeInformationMap().get(fc.getUniqueKeyInHierarchy());
					baeHierarchyNodeInfo.setReadLevel(characteristicContext.getHierarchyDrillLevel());

				}
			}
		}
		
		// The context changes what the shared data source returns, so the finally block resets it
		// even when building fails.
		crosstabDataSource.setContext(context);
		try {
			BAEResultSet detailResultSet = new BAEResultSet(queryView);
			CrosstabBuilder builder = new CrosstabBuilder(crosstabDataSource, queryView);
			IProviderTupleArray tupleArrayRows = builder.getTupleArray(Axis.ROWS);
			IProviderTupleArray tupleArrayColumns = builder.getTupleArray(Axis.COLUMNS);
			int rowsTupleCount = tupleArrayRows.getTuplesCount();
			if (rowsTupleCount == 0){
				rowsTupleCount = 1;
			}
			int columnsTupleCount = tupleArrayColumns.getTuplesCount();
			if (columnsTupleCount == 0) {
				columnsTupleCount = 1;
			}
	  
			detailResultSet.axis[0] = new BAERsAxis(detailResultSet, queryView.getAxis(Axis.ROWS));
			detailResultSet.axis[1] = new BAERsAxis(detailResultSet, queryView.getAxis(Axis.COLUMNS));
	  
			// Passing the context lets each axis skip tuples whose result members the
			// characteristic context asks to omit.
			detailResultSet.axis[0].createTuples(tupleArrayRows, context);
			detailResultSet.axis[1].createTuples(tupleArrayColumns, context);
			Object[] dataCells = builder.getDataCells();
			detailResultSet.state = ResultSet.State.DATA_AVAILABLE;
			// Without cell values the detail result set is returned empty, and this result set's
			// size is set to 0 as well.
			if( dataCells == null ){
				detailResultSet.state = ResultSet.State.NO_DATA_AVAILABLE;
				size = 0;
				detailResultSet.size = 0;
				return detailResultSet;
			}
		    
			if (detailResultSet.state == ResultSet.State.DATA_AVAILABLE) {
				int columnCount = detailResultSet.axis[1].getSpecificTupleCount();
				int rowCount = detailResultSet.axis[0].getSpecificTupleCount();
				// Empty axes count as one, e.g. 5 row tuples and 0 column tuples give a detail
				// size of 5.
				detailResultSet.size = rowCount * columnCount;
				detailResultSet.dataCellsStore = new BAERsDataCell[dataCells.length];
			
				//Create result data cells. Additionally Handle structures
			
				for (int j = 0; j < rowCount; j++) {
					for (int i = 0; i < columnCount; i++) {
						int position = i + (j * columnCount);
	 								
						BAEQvDataCell qvDataCell = detailResultSet.getQvDataCell(i,j);	
						if(detailResultSet.dataCellsStore[position] == null) {
							// Detail cells take this result set's currency unit container, not the
							// one built by the detail result set's constructor.
							BAERsDataCell baeDataCell = new BAERsDataCell(dataCells[position], qvDataCell, currencyUnitContainer);
		    				detailResultSet.dataCellsStore[position] = baeDataCell;
						}
					}
				}
			}
			BAELogger.logDebugMessage(queryView, "END_GET_DELTA");
			return detailResultSet;
		} finally {
			crosstabDataSource.resetContext();
		}
	}

	
	@Override
	public IProviderRsDetailAccess createDetailAccess() {
		return new BAERsDetailAccess();
	}

	@Override
	public IProviderRsDetailAccessCharacteristicContext createCharacteristicContext(
			IProviderQvCharacteristic characteristic) {
		return new BAERsDetailAccessCharacteristicContext(characteristic);
	}


	@Override
	public void getAuthorizationDescription(OutputStream outputStream) {
		
	}


	@Override
	public Date getDataUpToDateness() {
		// Both up-to-date values come from the query view's last data update.
		return this.queryView.getLastDataUpdate();
	}

	@Override
	public Date getMaximumDataUpToDateness() {
		return getDataUpToDateness();
	}

}
