/*
 * A characteristic bound to one variable. It reuses the referenced characteristic's metadata but
 * reports the variable's name. Selection support and capabilities come from the variable, and
 * hierarchies are exposed only when the variable has a subtype.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtQuery;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;

import java.util.Collections;
import java.util.List;

/**
 * Characteristic that belongs to a variable. Its name is the name of the variable,
 * while its id is the id of the referenced characteristic.
 */
public class ProviderDtVariableCharacteristic extends ProviderDtCharacteristic
		implements IProviderDtVariableCharacteristic {
	private final ProviderDtVariable variable;

	ProviderDtVariableCharacteristic(ProviderDtVariable variable, ProviderDtQuery query, IRfcStructure metaData) {
		super(query, metaData);
		// Runs before the variable field is assigned; the override below uses only the table and
		// getId, not the variable.
		setupAttributes(query.getDefinitionAccessor().getAttributesTable());
		this.variable = variable;
	}

	@Override
	public String getName() {
		return variable.getName();
	}

	@Override
	public void configureGetMemberPresentations(IRfcFunction function) {
		IRfcStructure importing = function.getImportingParameters();
		// Presentations are requested for the referenced InfoObject's NAME from the metadata, not
		// for the variable name that getName returns.
		importing.set("I_IOBJ_NAME", metaData.getString("NAME"));
	}

	@Override
	public boolean supportsSelectionState() {
		return variable.isInputEnabled();
	}

	@Override
	protected void setupAttributes(IRfcTable attributesTable) {
		// Moves the shared table cursor to the first row whose CHAR_ID equals this
		// characteristic's id before the base reads it. If no row matches, the loop stops on the
		// last row. An empty table is passed on untouched.
		if (!attributesTable.isEmpty()) {
			attributesTable.firstRow();
			int id = getId();
			while ((attributesTable.getInt("CHAR_ID") != id) && attributesTable.hasNext()) {
				attributesTable.nextRow();
			}
		}
		super.setupAttributes(attributesTable);
	}

	@Override
	public IProviderDtSelectionCapabilities getSelectionStateCapabilities() {
		// Built on first request from the variable's own metadata row and cached in the inherited
		// field.
		if (selectionCapabilities == null) {
			selectionCapabilities = new ProviderDtVariableSelectionCapabilities(variable.getMetaData());
		}
		return selectionCapabilities;
	}

	@Override
	public List<ProviderDtHierarchy> getHierarchies() {
		// Variables with no subtype get an empty list; hierarchy-node and hierarchy variables get
		// the inherited list.
		if (variable.getSubType() == null) {
			return Collections.emptyList();
		} else {
			return super.getHierarchies();
		}
	}

}
