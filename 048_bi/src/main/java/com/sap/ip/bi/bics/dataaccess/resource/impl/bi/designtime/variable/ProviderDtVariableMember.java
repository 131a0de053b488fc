/*
 * Represents a selection member that stands for a variable. It resolves the variable by name
 * through the info object's query once, at construction, and forwards name and text to it. It
 * offers no concrete value through any accessor.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;

import java.util.Date;

public class ProviderDtVariableMember implements IProviderDtVariableMember {
	private final ProviderDtInfoObject<?> infoObject;
	private final IProviderDtVariable variable;

	public ProviderDtVariableMember(ProviderDtInfoObject<?> infoObject, String variableName) {
		this.infoObject = infoObject;
		// Resolved once here, so later lookups of the same name through the query are not
		// reflected.
		variable = infoObject.getQuery().getVariable(variableName);
	}

	@Override
	public MemberType getType() {
		return MemberType.VARIABLE_MEMBER;
	}

	@Override
	public String getValue(Presentation presentation) {
		// Returns null for every presentation, because the member carries only a variable
		// reference.
		return null;
	}

	@Override
	public IProviderDtInfoObject<?> getInfoObject() {
		return infoObject;
	}

	@Override
	public String getName() {
		return variable.getName();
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
	public String getText() {
		return variable.getText();
	}

	@Override
	public IProviderDtVariable getVariable() {
		return variable;
	}

	@Override
	public Date getDate() {
		// This and the other typed accessors below throw UnsupportedOperationException, as there
		// is no concrete value to convert.
		throw new UnsupportedOperationException();
	}

	@Override
	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getDouble() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getInt() {
		throw new UnsupportedOperationException();
	}

}
