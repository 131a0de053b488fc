/*
 * Declares the commands that reshape an OLAP query: resetting its axes, looking up the axis of a
 * dimension, moving a dimension, showing an attribute and sorting a dimension's members. Each
 * command names the CWM Dimension it acts on and reports failure by throwing BIOlapQueryException.
 * The sorting commands also take a direction, a flag for breaking the hierarchy, and either a
 * measure member or an attribute.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * JMI instance interface for the MOF element query::IBICommandProcessor, the command processor
 * of an OLAP query; its class proxy is IBICommandProcessorClass.
 */
public interface IBICommandProcessor extends IBICommandProcessorSuper {

	/** Clears the query's axes: no dimensions on rows or columns, no sorting. */
	void setInitialState() throws BIOlapQueryException;

	/** The axis dimension of the query that holds the dimension, or null. */
	IBIAxisDimension getAxisDimension(Dimension dimension) throws BIOlapQueryException;

	/**
	 * Takes the CWM Dimension to move. Like the other commands, it signals failure only by
	 * throwing BIOlapQueryException, since it returns nothing.
	 */
	void moveDimensionToColumns(Dimension dimension) throws BIOlapQueryException;

	/** Shows the attribute of the dimension's members in the result. */
	void selectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException;

	/** Sorts the dimension's members by the measure's values. */
	void setOrderByMeasureValue(Dimension dimension, IBISortDirectionType direction, boolean breakHierarchy,
			IBIMember measure) throws BIOlapQueryException;

	/** Sorts the dimension's members by the attribute's values. */
	void setOrderByAttribute(Dimension dimension, IBISortDirectionType direction, boolean breakHierarchy,
			Attribute attribute) throws BIOlapQueryException;
}
