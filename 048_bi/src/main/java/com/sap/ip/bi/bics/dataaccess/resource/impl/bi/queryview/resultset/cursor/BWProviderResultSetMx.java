/*
 * Fetches a result set through a single remote function call and serves its tables to the axis and
 * data-cell providers of the same package. refreshData clears the previous state and sets the
 * call's optional importing parameters. It then executes the call, maps the returned state code,
 * and records the tuple counts and table handles. Finally it builds the currency unit container.
 * Accessors over the tables are created lazily and reset by clear, which runs at the start of
 * every refresh and on destroy. createDataCellSettings collapses equal per-cell settings into
 * small integer ids.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsCurrencyUnitContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCellSettings;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BWProviderResultSetMx extends ProviderResultSetMx {

	private ProviderQueryView providerQueryView;

	/**
	 * Holds the state mapped from E_STATE, which checkResultSetSize may raise to
	 * SIZE_LIMIT_EXCEEDED.
	 */
	private ResultSet.State state;
	private IRfcTable membersTable;
	private IRfcTable memberPresentationTable;
	private IRfcTable rowsTable;
	private IRfcTable columnsTable;
	private IRfcTable dataCellsTable;
	private IRfcTable cudimTable;
	private IRfcTable currencyTable;

	/**
	 * Tuple counts start equal to the reported data counts but drop to 0 when the matching axis
	 * table is empty; data counts keep the reported value.
	 */
	private int tupleCountColumns;
	private int tupleCountRows;

	private int dataCountColumns;
	private int dataCountRows;

	private MemberAccessor memberAccessor;
	private MemberPresentationAccessor memberPresentationAccessor;
	private DataCellAccessor dataCellAccessor;
	private ProviderRsCurrencyUnitContainer providerRsCurrencyUnitContainer;

	/**
	 * Scratch settings reused as a lookup key until it turns out to be new and is stored.
	 */
	private ProviderRsDataCellSettings temporaryCellSettings;

	/**
	 * Any non-null value under this key in the service description's extended properties turns on
	 * cache warm-up.
	 */
	public static final String OLAP_CACHE_WARM_UP_ONLY = "OLAP_CACHE_WARM_UP_ONLY";
	
	/**
	 * The map finds an equal stored settings object, and the list turns an id back into settings;
	 * each id is its list index.
	 */
	private final HashMap<ProviderRsDataCellSettings, ProviderRsDataCellSettings> cellSettings = new HashMap<ProviderRsDataCellSettings, ProviderRsDataCellSettings>();
	private final List<ProviderRsDataCellSettings> cellSettingsList = new ArrayList<ProviderRsDataCellSettings>();

	public BWProviderResultSetMx(ProviderQueryView providerQueryView) {
		this.providerQueryView = providerQueryView;
	}
	
	@Override
	public ProviderRsAxisMx createAxisProvider() {
		return new BWProviderRsAxisMx(this);
	}
	
	public void destroy() {
		clear();
		providerQueryView = null;
	}
	
	private void clear() {
		// -1 marks the tuple counts as unknown until a refresh sets them.
		tupleCountColumns = -1;
		tupleCountRows = -1;
		rowsTable = null;
		columnsTable = null;
		membersTable = null;
		memberPresentationTable = null;
		memberAccessor = null;
		memberPresentationAccessor = null;
		dataCellsTable = null;
		dataCellAccessor = null;
		cudimTable = null;
		currencyTable = null;
		cellSettings.clear();
		cellSettingsList.clear();
		temporaryCellSettings = null;
		if (providerRsCurrencyUnitContainer != null) {
			providerRsCurrencyUnitContainer.clear();
			providerRsCurrencyUnitContainer = null;
		}
	}

	public void refreshData() {
		// Clearing first drops the lazily built accessors, so they are rebuilt against the tables
		// of this call.
		clear();

		IRfcFunction resultSetFunction = createResultSetAccessRfc();
		
		//set I_OLAP_CACHE_WARM_UP if OLAP_CACHE_WARM_UP_ONLY is set and the function module supports it
		if (((IProviderQueryViewServiceDescription)providerQueryView.getServiceDescription()).getPropertiesExt()
				.get(OLAP_CACHE_WARM_UP_ONLY) != null && resultSetFunction.getImportingParameters().hasField("I_OLAP_CACHE_WARM_UP")) {
			resultSetFunction.getImportingParameters().set("I_OLAP_CACHE_WARM_UP", true);
		}
		
		IRfcStructure importing = resultSetFunction.getImportingParameters();
		
		// The resolved size limit is passed on only if the function accepts it.
		if (importing.hasField("I_MAX_DATA_CELLS")) {
			IRsResultSetManager manager = getResultSet().getManager();
			int limit = manager.getResultSetSizeLimitResolved();
			importing.set("I_MAX_DATA_CELLS", limit);
		}	
		
		resultSetFunction.execute();

		IRfcStructure exporting = resultSetFunction.getExportingParameters();
		IRfcStructure tables = resultSetFunction.getTablesParameters();

		// Only codes 1, 3 and 4 have their own state; any other code, such as 0 or 2, maps to
		// NO_DATA_AVAILABLE.
		int state = exporting.getInt("E_STATE");
		switch (state) {
		case 1:
			this.state = ResultSet.State.DATA_AVAILABLE;
			break;
		case 3:
			this.state = ResultSet.State.USER_NOT_AUTHORIZED;
			break;
		case 4:
			this.state = ResultSet.State.SIZE_LIMIT_EXCEEDED;
			break;
		default:
			this.state = ResultSet.State.NO_DATA_AVAILABLE;
			break;
		}
		getResultSet().setState(this.state);
		
		if (exporting.hasField("E_S_STATE")) {
			IRfcStructure dataState = exporting.getStructure("E_S_STATE");
			RsbolConverter.getDate(
					dataState.getCalendarDay("DATA_ROLLUP_DATE"),
					dataState.getTimeSpan("DATA_ROLLUP_TIME"));
			RsbolConverter.getDate(
					dataState.getCalendarDay("DATA_ROLLUP_DATE_MAX"),
					dataState.getTimeSpan("DATA_ROLLUP_TIME_MAX"));
		}

		tupleCountColumns = dataCountColumns = exporting.getInt("E_N_COLUMNS");
		tupleCountRows = dataCountRows = exporting.getInt("E_N_ROWS");

		rowsTable = tables.getTable("E_T_ROWS");
		columnsTable = tables.getTable("E_T_COLUMNS");

		checkResultSetSize(); //must run before the tuple counts are zeroed for empty tables

		if (rowsTable.size() == 0) {
			tupleCountRows = 0;
		}

		if (columnsTable.size() == 0) {
			tupleCountColumns = 0;
		}

		membersTable = tables.getTable("E_T_MEMBER");
		// Unlike the other tables, the presentation table comes from the export table parameters.
		memberPresentationTable = resultSetFunction.getExportTableParameter("E_T_MEMBER_PRESENTATION");
		dataCellsTable = tables.getTable("E_T_DATA_CELLS");
		cudimTable = tables.getTable("E_T_CUDIM_INFO");

		currencyTable = exporting.getTable("E_TH_CURRENCY_UNIT");

		tables.getTable("E_T_ACTIVE_CONDITIONS");

		// The mixed-value display text is handed to the container, which then indexes currency
		// units from the currency and cudim tables.
		String currenyUnitValue = providerQueryView.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
		providerRsCurrencyUnitContainer = new ProviderRsCurrencyUnitContainer(currenyUnitValue);
		providerRsCurrencyUnitContainer.add(currencyTable, cudimTable);
		
		new BWProviderRsDataCellMx(this);
	}

	private void checkResultSetSize() {
		// Multiplying as long avoids int overflow; 100000 columns by 30000 rows gives
		// 3,000,000,000, which is then compared with the limit.
		long rsSize = (long)tupleCountColumns * (long)tupleCountRows;
		IRsResultSetManager manager = getResultSet().getManager();
		int limit = manager.getResultSetSizeLimitResolved();
		// Reaching the limit exactly already counts as exceeded; this only raises the state and
		// never lowers it.
		if (rsSize >= limit) {
			state = ResultSet.State.SIZE_LIMIT_EXCEEDED;	
			getResultSet().setState(state);
		}					
	}

	/**
	 * Protected, so a subclass can supply a different function; the rest of refreshData depends on
	 * the parameter and table names used there.
	 */
	protected IRfcFunction createResultSetAccessRfc() {
		IRfcFunction resultSetFunction = providerQueryView.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_RESULT_SET");
		return resultSetFunction;
	}

	@Override
	public ProviderRsDataCellMx createDataCellProvider() {
		return new BWProviderRsDataCellMx(this);
	}

	public ProviderQueryView getProviderQueryView() {
		return providerQueryView;
	}

	/**
	 * Any axis other than COLUMNS gets the row count.
	 */
	int getTupleCount(Axis axis) {
		if (axis == Axis.COLUMNS) {
			return tupleCountColumns;
		}
		return tupleCountRows;
	}

	int getDataCount(Axis axis) {
		if (axis == Axis.COLUMNS) {
			return dataCountColumns;
		}
		return dataCountRows;
	}
	
	IRfcTable getDataCellsTable() {
		return dataCellsTable;
	}

	IRfcTable getRowsTable() {
		return rowsTable;
	}

	IRfcTable getColumnsTable() {
		return columnsTable;
	}

	IRfcTable getMembersTable() {
		return membersTable;
	}

	MemberAccessor getMemberAccessor() {
		// Built on first use over the current members table, and rebuilt after clear.
		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(getMembersTable());
		}
		return memberAccessor;
	}

	DataCellAccessor getDataCellAccessor() {
		if (dataCellAccessor == null) {
			dataCellAccessor = new DataCellAccessor(getDataCellsTable());
		}
		return dataCellAccessor;
	}

	public MemberPresentationAccessor getMemberPresentationAccessor() {
		if (memberPresentationAccessor == null) {
			memberPresentationAccessor =  new MemberPresentationAccessor(memberPresentationTable);
		}
		return memberPresentationAccessor;
	}

	/**
	 * Loads the scratch settings from the current data-cell row and the currency unit for cudimid,
	 * then looks for equal stored settings. An equal one returns its id, and the scratch object is
	 * kept for the next call. A new one gets the next list index, so the first distinct settings
	 * get 0, the second 1, and a repeat of the first gets 0 again.
	 */
	int createDataCellSettings(int cudimid) {
		IProviderRsCurrencyUnit currencyUnit = providerRsCurrencyUnitContainer.get(cudimid);
		if (temporaryCellSettings == null) {
			temporaryCellSettings = new ProviderRsDataCellSettings();
		}
		ProviderRsDataCellSettings tmp = temporaryCellSettings;
		tmp.setup(getDataCellAccessor(), getDataCellsTable(), currencyUnit);
		ProviderRsDataCellSettings settings = cellSettings.get(tmp);
		if (settings != null) {
			return settings.getId();
		}
		int id = cellSettingsList.size();
		tmp.setId(id);
		cellSettings.put(tmp, tmp);
		cellSettingsList.add(tmp);
		// The stored object is now a map key, so it must not be reused as scratch; the next call
		// allocates a fresh one instead of changing the key.
		temporaryCellSettings = null;
		return id;
	}
	
	/**
	 * The id must come from createDataCellSettings since the last clear, otherwise the list lookup
	 * throws.
	 */
	ProviderRsDataCellSettings getDataCellSetting(int id) {
		return cellSettingsList.get(id);
	}
}
