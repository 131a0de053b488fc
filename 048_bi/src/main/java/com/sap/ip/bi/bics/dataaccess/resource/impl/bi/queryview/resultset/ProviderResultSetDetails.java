/*
 * Result set variant that fetches detail data through the BICS_PROV_GET_RESULTSET_DETAIL function
 * instead of the base access call. Its createResultSetAccessRfc builds that call from the
 * detail-access context given at construction. Sorting flags for rows and columns go into the
 * import parameters. A control table receives one row per characteristic, rows axis first and then
 * columns, stating its axis, position, focus member, drill level, omission and condition handling.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.List;

/**
 * A special kind of ProviderResultSet that provides fetching detail data cells
 */
class ProviderResultSetDetails extends ProviderResultSet {

	/**
	 * Read each time the function is built; it decides which characteristics, focus members and
	 * flags are sent.
	 */
	private final IProviderRsDetailAccess detailsContext;

	/**
	 * @param queryView the provider query view
	 * @param currencyUnit the currency unit container
	 * @param context the details context that specifies the properties of the result set
	 */
	ProviderResultSetDetails(ProviderQueryView queryView, ProviderRsCurrencyUnitContainer currencyUnit, IProviderRsDetailAccess context)
	{
		super(queryView, currencyUnit);

		detailsContext = context;
	}

	/**
	 * @see ProviderResultSet#createResultSetAccessRfc()
	 */
	@Override
	protected IRfcFunction createResultSetAccessRfc() {
		// Prepare BICS_PROV_GET_RESULTSET_DETAIL call with specific result set details parameters
		IRfcFunction function = queryView.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_RESULTSET_DETAIL");
		IRfcStructure importStruct = function.getImportingParameters();
		importStruct.set("I_APPLY_SORTING_ROWS", detailsContext.applySorting(Axis.ROWS));
		importStruct.set("I_APPLY_SORTING_COLUMNS", detailsContext.applySorting(Axis.COLUMNS));

		IRfcStructure tablesStruct = function.getTablesParameters();
		IRfcTable charactControlTab = tablesStruct.getTable("I_T_CHAR_DETAILS");

		// Loop over all characteristics on rows and columns
		Axis currentAxis = Axis.ROWS;
		List<IProviderRsDetailAccessCharacteristicContext> contexts = detailsContext.getAxisDetails(currentAxis);
		List<IProviderRsDetailAccessCharacteristicContext> otherAxisContexts = detailsContext.getAxisDetails(Axis.COLUMNS);
		charactControlTab.clear();
		// Rows for both axes are appended at once; for example, 2 row and 3 column characteristics
		// give 5 rows. The cursor then starts on the first row and moves on with nextRow after
		// each row is filled.
		charactControlTab.appendRows(contexts.size() + otherAxisContexts.size());
		charactControlTab.firstRow();
		// Two passes: the first walks the rows-axis contexts and writes AXIS "Y". The second pass
		// runs after contexts is switched at the end of the loop, walks the column contexts and
		// writes "X".
		for (int i = 0; i < 2; i++) {
			// INDEX restarts at 1 for each axis, so it is the 1-based position within that axis,
			// not across both.
			int index = 1;
			for (IProviderRsDetailAccessCharacteristicContext charactContext : contexts) {
				// Fill control table
				if (currentAxis == Axis.ROWS) {
					charactControlTab.set("AXIS", "Y");
				} else {
					charactControlTab.set("AXIS", "X");
				}
				// set plain characteristic index
				charactControlTab.set("INDEX", index++);
				charactControlTab.set("CHARACTERISTIC_ID", ((IBIProviderObject) charactContext.getCharacteristic()).getId());
				// No focus member writes false and id 0. One member writes its id and, for a
				// hierarchy node, its level number. Two or more abort building the function with
				// an exception.
				if (charactContext.getFocusMembers().size() == 0) {
					charactControlTab.set("HAS_FOCUS_MEMBER", false);
					charactControlTab.set("FOCUS_MEMBER_ID", 0);
				} else if (charactContext.getFocusMembers().size() == 1) {
					charactControlTab.set("HAS_FOCUS_MEMBER", true);
					IProviderCharacteristicMember fm = (IProviderCharacteristicMember) charactContext.getFocusMembers().get(0);
					charactControlTab.set("FOCUS_MEMBER_ID", ((IBIProviderObject) fm).getId());
					if (fm.getType().isNode()) {
						charactControlTab.set("FOCUS_MEMBER_LEVEL", ((IProviderNode) fm).getLevel().getLevelNumber());
					}
				} else {
					throw new BicsProgrammErrorException("Multiple focus members are not supported!");
				}

				charactControlTab.set("OMIT_FOCUS_MEMBER", charactContext.omitResultAndFocusNodes());
				// DRILL_LEVEL is written only for values above 0; otherwise the field keeps what
				// the appended row already holds.
				if (charactContext.getHierarchyDrillLevel() > 0) {
					charactControlTab.set("DRILL_LEVEL", charactContext.getHierarchyDrillLevel());
				}
				charactControlTab.set("APPLY_CONDITIONS", charactContext.applyConditions());
				charactControlTab.nextRow();
			}
			currentAxis = Axis.COLUMNS;
			contexts = otherAxisContexts;
		}
		return function;
	}

}
