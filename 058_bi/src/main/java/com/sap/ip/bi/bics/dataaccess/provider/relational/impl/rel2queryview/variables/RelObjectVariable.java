/*
 * Exposes a relational object variable through the generic object-variable interface by forwarding
 * every read and write to the provider variable. Only setObject adds behaviour: it writes through
 * and raises a value-change event when the new object is a different instance from the current
 * one.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalObjectVariable;

/**
 * QueryView variable which delegates to a {@link IRelationalObjectVariable}.
 */
class RelObjectVariable extends RelVariable<IRelationalObjectVariable> implements IObjectVariable {

	RelObjectVariable(RelVariableProcessor processor, IRelationalObjectVariable variable, IVariableRequestor requestor) {
		super(processor, variable, requestor);
	}

	@Override
	public VariableType getVariableType() {
		return VariableType.OBJECT;
	}

	@Override
	public IObject getObject() {
		return providerVariable.getObject();
	}

	@Override
	public void setObject(IObject object) {
		// Compared by reference, not equals: setting the same instance again neither writes to the
		// provider nor fires VARIABLE_VALUE_CHANGE.
		if (object != getObject()) {
			providerVariable.setObject(object);
			raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
		}
	}

	@Override
	public IObject getObject(String name) {
		return providerVariable.getObject(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public IUnmodifiableList<IObject> getObjects() {
		// The provider's list is returned as is, cast to the IObject element type; the cast is
		// unchecked, so no element is inspected here.
		return (IUnmodifiableList<IObject>) providerVariable.getObjects();
	}

}
