/*
 * Declares the factory through which callers build an MDX SELECT statement piece by piece. The
 * pieces are a statement over a cube, an optional WITH section of calculated members, and axis
 * specifications over sets, along with the sets, tuples, members, functions, operators and
 * literals inside them. Every product is an IBIMdxElement whose toString is its MDX text. Elements
 * therefore nest by being passed as arguments, and the statement's text is produced when the
 * statement is printed.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;

import java.util.List;

/**
 * Creates the elements of an MDX statement.
 */
public interface IBIMdxFactory {

	/**
	 * Starts a statement over the named cube. The formula section, axes and slicer are attached to
	 * the returned object afterwards.
	 */
	IBIMdxSelectStatement createSelectStatement(String cubeName);

	IBIMdxFormulaSpecification createFormulaSpecification();

	/** An axis: its set, NON EMPTY or not, the dimension properties (names, or null) and the axis name. */
	IBIMdxAxisSpecification createAxisSpecification(boolean nonEmpty, IBIMdxSet set, List dimensionProperties,
			String axisName);

	/**
	 * A set written {t1, t2, ...}. Tuples may also be added through the returned object.
	 */
	IBIMdxSetByTupc createSetByTupc(List tuples);

	/**
	 * A member written exactly as its unique name is given.
	 */
	IBIMdxMember createMemberById(String uniqueName);

	/** A tuple of the members: (m1, m2, ...). */
	IBIMdxElement createTupleByMemc(List members);

	IBIMdxMemberName createMemberName(String name);

	/** Aggregate(set [, numeric expression]). */
	IBIMdxNvfAggregate createNvfAggregate(IBIMdxSet set, IBIMdxElement numericExpression);

	/**
	 * The primary, prefixed by a minus sign when negative is true.
	 */
	IBIMdxFactor createFactor(boolean negative, IBIMdxElement primary);

	/** A calculated member: its name, value and optional solve order and format string. */
	IBIMdxMemberSpecification createMemberSpecification(IBIMdxMemberName name, IBIMdxElement value,
			IBIMdxElement solveOrder, IBIMdxElement formatString);

	/** A function call: NAME(argument, ...). */
	IBIMdxSet createFunction(String name, List arguments);

	/** A property of an object: object.NAME (MEMBERS, CurrentMember ...). */
	IBIMdxSet createProperty(IBIMdxElement object, String name);

	/** An operation of two operands: left operator right. */
	IBIMdxElement createOperation(IBIMdxElement left, String operator, IBIMdxElement right);

	/** A number, or a text in quotes. */
	IBIMdxElement createLiteral(Object value);

	/** A keyword or a name as it stands (an axis name, a flag such as SELF, ASC). */
	IBIMdxElement createKeyword(String keyword);
}
