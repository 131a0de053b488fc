package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VariableList extends ArrayList<IProcessorVariable> {
	private static final long serialVersionUID = -7425394550858424847L;

	VariableList() {
	}

	List<IProcessorVariable> unmodifiable = null;

	/**
	 * Get a the variable with a certain name
	 * 
	 * @param name
	 * @return The variable with the name if available, null if not
	 */
	IProcessorVariable get(String name) {
		IProcessorVariable var = null;
		int size = this.size();
		for (int i = 0; i < size; i++) {
			var = this.get(i);
			// Matches on getName(), i.e. the "VAR_" names, not the technical names. The first
			// match wins, and null is returned when none matches.
			if (var.getName().equals(name)) {
				return var;
			}

		}
		return null;
	}

	/**
	 * We cache the read-only view once constructed. That will keep the impl
	 * overhead down, since everywhere is always read-only access and 99% are
	 * outside from the Prozessor itself (will usually leave it read-only)
	 * 
	 * @return A read-only view of this list via {@link Collections#unmodifiableList(List)}
	 */
	List<IProcessorVariable> getUnmodifiableList() {
		// The view is built once and then reused. It is live, so later changes to this list show
		// through it.
		if (unmodifiable == null) {
			unmodifiable = Collections.unmodifiableList(this);
		}
		return unmodifiable;
	}

	/**
	 * Clone super that is public for our users
	 * 
	 * @return A new list of the same type with the same elements (!not cloned!)
	 */
	@Override
	public Object clone() {
		// Shallow copy: the new list shares its elements with this one.
		VariableList copy = (VariableList) super.clone();
		copy.unmodifiable = null;
		return copy;
	}
}
