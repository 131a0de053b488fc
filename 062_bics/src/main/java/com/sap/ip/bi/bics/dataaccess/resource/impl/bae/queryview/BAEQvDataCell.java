/*
 * Describes a data cell of a query view by the structure member it belongs to. Aggregation mode,
 * default decimal places and base value type come from a details object that starts null and must
 * be handed in with setStructureMemberDetails before those getters are used. Key figure and
 * selection are never reported, and currency or unit awareness is derived from the structure
 * member's currency-unit information or its common unit string.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructureMember;

public class BAEQvDataCell implements IProviderQvDataCell,
		IProviderQvDataCellDetails, IProviderQvDataCellBaseValueDetails {

  private IProviderQvStructureMember structureMember = null;
  private final static int DEFAULT_SCALING_FACTOR = 0;
  private IBAEStructureMemberDetails structureMemberDetails;

	public BAEQvDataCell(IProviderQvStructureMember structureMember) {
		this.structureMember = structureMember;
	}

	@Override
	public IProviderQvStructureMember getStructureMember(
			IProviderQvStructure structure) {
		// Returns the member only when its info object equals the given structure, otherwise null.
		if (structureMember.getInfoObject().equals(structure)) {
			return this.structureMember;
		}
		return null;
	}

	public IProviderQvStructureMember getStructureMember() {
		return structureMember;
	}

	@Override
	public DataCell.AggregationMode getAggregationMode() {
		// Throws NullPointerException if setStructureMemberDetails has not been called yet; the
		// same holds for getDefaultDecimalPlaces and getBaseValueType.
		return this.structureMemberDetails.getAggregationMode();
	}

	@Override
	public int getDefaultDecimalPlaces() {
		// The numeric scale of the details object serves as the default decimal count.
		return this.structureMemberDetails.getNumericScale();
	}

	@Override
	public int getDefaultScalingFactor() {
		return DEFAULT_SCALING_FACTOR;
	}

	@Override
	public IProviderMetaObject getKeyfigure() {
		return null;
	}

	@Override
	public IProviderSelection getSelection() {
		return null;
	}

	@Override
	public boolean hasKeyfigure() {
		return false;
	}

	@Override
	public boolean hasSelection() {
		return false;
	}

	@Override
	public ValueType getBaseValueType() {
		return this.structureMemberDetails.getValueType();
	}

	@Override
	public boolean isBaseValueCurrencyAware() {

		// Currency awareness and unit awareness share one answer.
		return supportsBaseValueCurrencyUnitAwareness();
	}

	@Override
	public boolean isBaseValueUnitAware() {
		return supportsBaseValueCurrencyUnitAwareness();
	}

	@Override
	public boolean supportsBaseValueCurrencyUnitAwareness() {
		// Requires the structure member to be a BAEStructureMember. The cell is aware when
		// currency-unit information exists; without it, only a common unit string that is non-null
		// and not empty makes it aware, anything else gives false.
		BAEStructureMember baeStructrueMember = (BAEStructureMember) this.structureMember;
		if (baeStructrueMember.getCurrencyUnitInformation() == null)
		{
			if (baeStructrueMember.getCommonUnitString()!=null && !baeStructrueMember.getCommonUnitString().equals(""))
			{
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean supportsBaseValueType() {
		return true;
	}
	public void setStructureMemberDetails(
			IBAEStructureMemberDetails structureMemberDetails) {
		this.structureMemberDetails = structureMemberDetails;
		
	}

	public IBAEStructureMemberDetails getStructureMemberDetails() {
		return this.structureMemberDetails;
	}
	
	public IProviderCurrencyUnitInfo getCurrencyUnitInformation()
	{
		// Requires the structure member to implement IBAECurrencyUnitDetails, otherwise the cast
		// throws ClassCastException.
		return ((IBAECurrencyUnitDetails)this.structureMember).getCurrencyUnitInformation();
	}

}
