/*
 * Abstract base for design-time variables built from one metadata row. The static factory maps
 * VARTYP to a concrete subclass. The flag accessors read boolean fields of the row directly.
 * Subclasses supply the type, value type, subtype, default value and, where needed, priority.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtQuery;

public abstract class ProviderDtVariable extends ProviderDtObject implements IProviderDtVariable {
	/**
	 * VARTYP 1 gives an object variable when VPARSEL is "T" and a member variable with priority 0
	 * otherwise. VARTYP 2 gives a member variable with priority 3 (subtype HIERARCHY_NODE). VARTYP
	 * 3 gives text, 4 gives number, and 5 gives hierarchy with fixed priority 2. Any other value
	 * throws ApplicationProgramErrorException.
	 */
	public static ProviderDtVariable createVariable(ProviderDtQuery query, IRfcTableRow variableMetaData) {
		int varTyp = variableMetaData.getInt("VARTYP");
		switch (varTyp) {
		case 1:
			if ("T".equals(variableMetaData.getString("VPARSEL"))) {
				return new ProviderDtObjectVariable(variableMetaData);
			} else {
				return new ProviderDtCharacteristicMemberVariable(query, variableMetaData);
			}
		case 2:
			return new ProviderDtCharacteristicMemberVariable(query, variableMetaData,
					3);
		case 3:
			return new ProviderDtTextVariable(variableMetaData);
		case 4:
			return new ProviderDtNumberVariable(variableMetaData);
		case 5:
			return new ProviderDtHierarchyVariable(query, variableMetaData);
		default:
			throw new ApplicationProgramErrorException("Unknown variable type: " + varTyp);
		}
	}

	/**
	 * The order in which variables are processed depends on their type. The value 0 means
	 * regular processing priority, other values influence the order in which this variable is processed relative to
	 * others. Significant values in the code are:
	 * 0 - variables with regular processing priority
	 * 2 - hierarchy (VariableSubType.HIERARCHY)
	 * 3 - variables based on a hierarchy (VariableSubType.HIERARCHY_NODE)
	 */
	private int processingPriority = 0;

	ProviderDtVariable(IRfcTableRow metaData) {
		super(metaData);
	}

	ProviderDtVariable(IRfcTableRow metaData, int processingPriority) {
		// The row must reach the base class first; the priority is assigned afterwards.
		this(metaData);
		this.processingPriority = processingPriority;
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public VariableSubType getSubType() {
		// A null subtype makes the variable's reference characteristic return no hierarchies.
		return null;
	}

	@Override
	public boolean isMandatory() {
		return metaData.getBoolean("MANDATORY");
	}

	@Override
	public boolean isInputEnabled() {
		return metaData.getBoolean("INPUT_ENABLED");
	}

	@Override
	public boolean hasDefaultValue() {
		// Any row counts as a default here; the text and number subclasses override this to also
		// reject a null, empty or "#" LOW.
		return !metaData.getTable("DEFAULT_VALUES").isEmpty();
	}

	@Override
	public boolean isStateVariable() {
		return metaData.getBoolean("STATE_VARIABLE");
	}

	@Override
	public int getProcessingPriority() {
		return processingPriority;
	}
}
