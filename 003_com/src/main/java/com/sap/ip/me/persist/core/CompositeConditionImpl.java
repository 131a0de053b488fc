/*
 * Combines component conditions under one logical operator. prepareExecution passes the class
 * descriptor to each component in order, matches evaluates the components with short-circuit AND
 * or OR, and getPriority sums their priorities. Components can be appended later with
 * addCondition, which replaces the array.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.ICompositeCondition;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

public class CompositeConditionImpl implements PrioritizableCompositeCondition, ICompositeCondition {

	Condition[] conditions;

	final LogicalOperatorType logicalOperator;

	public CompositeConditionImpl(final Condition[] conditions, final LogicalOperatorType logicalOperator) {
		this.conditions = conditions;
		this.logicalOperator = logicalOperator;
	}

	public MeIterator getComponents() {
		return new MeIteratorArrayImpl(conditions);
	}

	public LogicalOperatorType getLogicalOperator() {
		return logicalOperator;
	}

	public boolean isComposite() {
		return true;
	}

	public void prepareExecution(final ClassDescriptor classDescriptor) throws PersistenceException {
		for (int x = 0; x < conditions.length; x++) {
			conditions[x].prepareExecution(classDescriptor);
		}
	}

	public boolean matches(final PersistedObject obj) throws PersistenceException {

		// AND stops at the first component that does not match, and an empty array matches. Every
		// other operator is treated as OR: it stops at the first match, and an empty array does
		// not match.
		if (logicalOperator == LogicalOperatorType.AND) {
			for (int x = 0; x < conditions.length; x++) {
				if (!conditions[x].matches(obj)) {
					return false;
				}
			}
			return true;
		} else {
			for (int x = 0; x < conditions.length; x++) {
				if (conditions[x].matches(obj)) {
					return true;
				}

			}
			return false;
		}

	}

	public int getPriority() {
		int totalPriority = 0;

		final MeIterator itr = getComponents();
		itr.reset();

		while (itr.hasNext()) {
			// Each component must implement Prioritizable, or the cast throws ClassCastException.
			// For example, priorities 2 and 5 give 7.
			final Prioritizable prioritizable = (Prioritizable) itr.next();
			totalPriority += prioritizable.getPriority();
		}

		return totalPriority;
	}

	public boolean isEmpty() {
		if (conditions.length == 0) {
			return true;
		} else
			return false;
	}

	public Condition[] getConditions() {
			// Returns the current array. After addCondition the field points to a new array, so
			// arrays returned earlier don't show the addition.
			return conditions;
		}

	public void addCondition(ICondition con){
		if (con == null)
			return;
		// Null is ignored. The new array is typed ICondition, so existing components must be
		// ICondition instances or the copy throws ArrayStoreException.
		int m = conditions.length;
		ICondition[] newConditions = new ICondition[m+1];
		System.arraycopy(conditions, 0, newConditions, 0, m);
		newConditions[m]= con;
		conditions = newConditions;
	}


}
