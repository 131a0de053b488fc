/*
 * Sorts processor variables ascending by their variable order; both arguments must be
 * BAEVariableBase, otherwise the cast throws ClassCastException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;

import java.util.Comparator;

public class BAEVariableOrderComparator implements Comparator<IProcessorVariable>
{
	public int compare (IProcessorVariable o1, IProcessorVariable o2)
	{
		BAEVariableBase v1 = (BAEVariableBase) o1;
		BAEVariableBase v2 = (BAEVariableBase) o2;
		return v1.getVariableOrder() - v2.getVariableOrder();
	}
}
