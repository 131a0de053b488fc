/*
 * Loads the guided-navigation facettes of the query view through the BAE SQL executor. One
 * guided-navigation statement fills temporary tables that share a prefix made for each call. The
 * overview table, named by the prefix plus 0, lists each attribute with its table number in
 * descending discrimination order. Each attribute's table is then read into a BAEFacette of member
 * rows. The overview and per-attribute result sets are closed once read, while the
 * guided-navigation result set stays open until the end.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.facettes;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.impl.GuidedNavigationBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.IGuidedNavigationStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BAEGuidedNavigationSupport extends GuidedNavigationBase {

	/**
	 * Column names of the overview table.
	 */
	private static final String TABLE_NO = "table no";
	private static final String ATTRIBUTE = "attribute";
	private static final String DISCRIMINATION = "discrimination";
	private final SQLBuilder builder;
	private final IBAESqlExecutor sqlExecutor;
	private final IMessageManagerBase messageManager;
	private final BAEQueryView baeQv;

	public BAEGuidedNavigationSupport(IFacettesManagerMx manager, IBAESqlExecutor sqlExecutor, BAEQueryView baeQv) {
		super(manager);
		this.sqlExecutor = sqlExecutor;
		this.baeQv = baeQv;
		this.builder = SQLBuilder.getBuilder();
		this.messageManager = this.manager.getParentQueryView().getMessageManagerBase();
	}

	@Override
	public IProviderFacette[] getProviderFacettes() {
		@SuppressWarnings("unused")
		String statementString = "";
		List<IProviderFacette> facettes = new ArrayList<IProviderFacette>();

		BAELogger.logDebugMessage(manager.getParentQueryView(), "EMPTY_MESSAGE", "Start fetching facettes");

		// Prefix taken from the current time in milliseconds and given to the guided-navigation
		// statement. Table number n is later read as the prefix followed by n, for example prefix
		// + "3".
		String prefix = "#BICS_" + System.currentTimeMillis();
		IGuidedNavigationStatement gnStatement = builder.newGuidedNavigationStatement(manager, baeQv, prefix);
		IApplication appl = manager.getParentQueryView().getApplication();
		IBAESqlResultSet baeGuidedNavResultSet = sqlExecutor.executeSQLStatement(gnStatement, SQLStatementPurpose.GET_FACETTES, appl);

		// get an overview of the contents
		ISqlSelectStatement overviewSelect = builder.newSelectStatement();
		overviewSelect.setFrom(prefix + "0");
		overviewSelect.addColumn(ATTRIBUTE);
		overviewSelect.addColumn(TABLE_NO);
		overviewSelect.addColumn(DISCRIMINATION);
		// Highest discrimination comes first, and this order becomes the order of the returned
		// facettes and so the sequence the updater sets.
		ISqlOrderBy discriminationOrder = builder.createOrderBy(DISCRIMINATION, OrderType.DESC);
		overviewSelect.addOrderBy(discriminationOrder);
		IBAESqlResultSet overviewBAEResult = sqlExecutor.executeSQLStatement(overviewSelect, appl);
		// Hashtable rejects null keys, so an overview row with a null attribute name throws. A
		// repeated name keeps its last table number but appears twice in ordering.
		Map<String, Integer> tableNumbers = new Hashtable<String, Integer>();
		List<String> ordering = new ArrayList<String>();
		while (overviewBAEResult.next()) {
			String name = overviewBAEResult.getString(ATTRIBUTE);
			ordering.add(name);
			tableNumbers.put(name, overviewBAEResult.getInt(TABLE_NO));
		}
		overviewBAEResult.closeResultSetAndStatement();

		List<ISqlColumn> columns = gnStatement.getColumns();
		for (String attribute : ordering) {
			// No columns are added to this select; it is built from the table name alone.
			ISqlSelectStatement select = builder.newSelectStatement();
			select.setFrom(prefix + tableNumbers.get(attribute));
			IBAESqlResultSet tmpTableResult = sqlExecutor.executeSQLStatement(select, appl);
			// If the guided-navigation statement gave this attribute an alias, the alias becomes
			// both the facette name and the column read for member keys.
			ISqlColumn matchingColumn = getColumnWithName(columns, attribute);
			if (matchingColumn != null && matchingColumn.getColumnAliasName() != null) {
				attribute = matchingColumn.getColumnAliasName();
			}
			BAEFacette baeFacette = new BAEFacette(attribute, manager.getKeyfigureName());
			while (tmpTableResult.next()) {
				String memberKey = tmpTableResult.getString(attribute);
				// Each row's value comes from the column named after the manager's key figure.
				double value = tmpTableResult.getDouble(manager.getKeyfigureName());
				String filterColumn = "TEXT_FILTER(" + attribute + ")";
				String hitMember = null;
				// The hit member is read only when the table has a TEXT_FILTER(attribute) column,
				// and otherwise stays null.
				if (tmpTableResult.containsColumn(filterColumn)) {
					hitMember = tmpTableResult.getString(filterColumn);
				}
				BAEFacetteRow row = new BAEFacetteRow(memberKey, value, hitMember);
				baeFacette.appendRow(row);
			}
			facettes.add(baeFacette);
			tmpTableResult.closeResultSetAndStatement();
		}
		// Closed only after every temporary table has been read.
		baeGuidedNavResultSet.closeResultSetAndStatement();

		BAELogger.logDebugMessage(manager.getParentQueryView(), "EMPTY_MESSAGE", "End fetching facettes");

		return facettes.toArray(new IProviderFacette[facettes.size()]);
	}

	/**
	 * Returns the first column whose name equals the given one, or null if none does. The name
	 * must be non-null, because it is the receiver of equals.
	 */
	private ISqlColumn getColumnWithName(List<ISqlColumn> columns, String name) {
		for (ISqlColumn column : columns) {
			if (name.equals(column.getName())) {
				return column;
			}
		}
		return null;
	}

}
