/*
 * Implements the MDX factory as a tree of small objects, each producing its MDX text from
 * toString. Text holds a fixed string, Composite wraps its parts in a prefix, separator and
 * suffix, and the statement, formula, axis, member and set classes add their own keywords. Some
 * methods print their inputs at once into a Text (createProperty, createOperation, createFactor,
 * createNvfAggregate), so later changes to those inputs do not show. Composite, SetByTupc and the
 * specifications keep references and print them only when asked, so printing a SelectStatement
 * walks the whole tree.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.impl;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxFactory;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The elements of an MDX statement, each printing its MDX text.
 */
public class BIMdxFactory implements IBIMdxFactory {

	/** The elements joined by the separator. */
	static String join(List elements, String separator) {
		// Each element is appended through append(Object), so a null element prints as null. An
		// empty list gives an empty string, and [a, b, c] with ", " gives a, b, c.
		StringBuffer buffer = new StringBuffer();
		for (Iterator i = elements.iterator(); i.hasNext();) {
			buffer.append(i.next());
			if (i.hasNext())
				buffer.append(separator);
		}
		return buffer.toString();
	}

	/** An element of fixed text. */
	private static class Text implements IBIMdxMember, IBIMdxMemberName, IBIMdxSet, IBIMdxFactor, IBIMdxNvfAggregate {

		/**
		 * Fixed at construction. One class serves as member, member name, set, factor and
		 * aggregate, because each of these is just its text.
		 */
		private final String text;

		Text(String text) {
			this.text = text;
		}

		public String toString() {
			return text;
		}
	}

	/** An element made of others: prefix, the parts joined by the separator, suffix. */
	private static class Composite implements IBIMdxSet {

		private final String prefix;
		private final List parts;
		private final String separator;
		private final String suffix;

		Composite(String prefix, List parts, String separator, String suffix) {
			this.prefix = prefix;
			this.parts = parts;
			this.separator = separator;
			this.suffix = suffix;
		}

		public String toString() {
			// For example, prefix Aggregate(, parts [s, e], separator ", " and suffix ) print
			// Aggregate(s, e). The caller's list is kept, so later changes to it show in the text.
			return prefix + join(parts, separator) + suffix;
		}
	}

	private static class SetByTupc implements IBIMdxSetByTupc {

		private List tuples;

		SetByTupc(List tuples) {
			this.tuples = tuples;
		}

		public List getTuple() {
			return tuples;
		}

		public void setTuple(List tuples) {
			this.tuples = tuples;
		}

		/**
		 * Adds to the list passed in by the caller, so that list must be modifiable. A list from
		 * Arrays.asList would throw UnsupportedOperationException here.
		 */
		public void addTuple(IBIMdxElement tuple) {
			tuples.add(tuple);
		}

		public String toString() {
			// An empty list prints as {}.
			return "{" + join(tuples, ", ") + "}";
		}
	}

	private static class MemberSpecification implements IBIMdxMemberSpecification {

		private final IBIMdxMemberName name;
		private final IBIMdxElement value;
		private final IBIMdxElement solveOrder;
		private final IBIMdxElement formatString;

		MemberSpecification(IBIMdxMemberName name, IBIMdxElement value, IBIMdxElement solveOrder,
				IBIMdxElement formatString) {
			this.name = name;
			this.value = value;
			this.solveOrder = solveOrder;
			this.formatString = formatString;
		}

		public String toString() {
			// For example, name [M].[X], value a + b and solve order 1 print MEMBER [M].[X] AS 'a
			// + b', SOLVE_ORDER = 1. Null options are left out.
			return "MEMBER " + name + " AS '" + value + "'" + (solveOrder == null ? "" : ", SOLVE_ORDER = " + solveOrder)
					+ (formatString == null ? "" : ", FORMAT_STRING = " + formatString);
		}
	}

	private static class FormulaSpecification implements IBIMdxFormulaSpecification {

		private List specifications = new ArrayList();

		public List getSingleFormulaSpecification() {
			return specifications;
		}

		public void setSingleFormulaSpecification(List specifications) {
			this.specifications = specifications;
		}

		public void addSingleFormulaSpecification(IBIMdxMemberSpecification specification) {
			specifications.add(specification);
		}

		public String toString() {
			// Prints nothing while empty, so the statement then begins with SELECT. Otherwise it
			// prints WITH, the members separated by spaces, and a trailing space before SELECT.
			return specifications.isEmpty() ? "" : "WITH " + join(specifications, " ") + " ";
		}
	}

	private static class AxisSpecification implements IBIMdxAxisSpecification {

		private final boolean nonEmpty;
		private final IBIMdxSet set;
		private final List dimensionProperties;
		private final String axisName;

		AxisSpecification(boolean nonEmpty, IBIMdxSet set, List dimensionProperties, String axisName) {
			this.nonEmpty = nonEmpty;
			this.set = set;
			this.dimensionProperties = dimensionProperties;
			this.axisName = axisName;
		}

		public IBIMdxSet getSet() {
			return set;
		}

		public String toString() {
			// For example, nonEmpty true, set {a, b}, no properties and axis COLUMNS print NON
			// EMPTY {a, b} ON COLUMNS. A null or empty property list drops the DIMENSION
			// PROPERTIES clause.
			return (nonEmpty ? "NON EMPTY " : "") + set
					+ (dimensionProperties == null || dimensionProperties.isEmpty() ? "" : " DIMENSION PROPERTIES " + join(dimensionProperties, ", "))
					+ " ON " + axisName;
		}
	}

	private static class SelectStatement implements IBIMdxSelectStatement {

		private final String cubeName;
		private IBIMdxFormulaSpecification formulaSpecification;
		private List axisSpecifications = new ArrayList();
		private IBIMdxElement slicer;

		SelectStatement(String cubeName) {
			this.cubeName = cubeName;
		}

		public IBIMdxFormulaSpecification getFormulaSpecification() {
			return formulaSpecification;
		}

		public void setFormulaSpecification(IBIMdxFormulaSpecification formulaSpecification) {
			this.formulaSpecification = formulaSpecification;
		}

		public List getAxisSpecification() {
			return axisSpecifications;
		}

		public void setAxisSpecification(List axisSpecifications) {
			this.axisSpecifications = axisSpecifications;
		}

		public void setSlicer(IBIMdxElement slicer) {
			this.slicer = slicer;
		}

		/**
		 * Rebuilds the text from the current parts on every call.
		 */
		public Object getExpression() {
			return toString();
		}

		public String toString() {
			// The formula section supplies its own trailing space. With no formula, axes A and B,
			// cube Sales and slicer (x), this prints SELECT A, B FROM Sales WHERE (x).
			return (formulaSpecification == null ? "" : formulaSpecification.toString()) + "SELECT "
					+ join(axisSpecifications, ", ") + " FROM " + cubeName + (slicer == null ? "" : " WHERE " + slicer);
		}
	}

	public IBIMdxSelectStatement createSelectStatement(String cubeName) {
		return new SelectStatement(cubeName);
	}

	public IBIMdxFormulaSpecification createFormulaSpecification() {
		return new FormulaSpecification();
	}

	public IBIMdxAxisSpecification createAxisSpecification(boolean nonEmpty, IBIMdxSet set, List dimensionProperties,
			String axisName) {
		return new AxisSpecification(nonEmpty, set, dimensionProperties, axisName);
	}

	public IBIMdxSetByTupc createSetByTupc(List tuples) {
		return new SetByTupc(tuples);
	}

	public IBIMdxMember createMemberById(String uniqueName) {
		return new Text(uniqueName);
	}

	public IBIMdxElement createTupleByMemc(List members) {
		return new Composite("(", members, ", ", ")");
	}

	public IBIMdxMemberName createMemberName(String name) {
		return new Text(name);
	}

	public IBIMdxNvfAggregate createNvfAggregate(IBIMdxSet set, IBIMdxElement numericExpression) {
		// Builds Aggregate(set) or Aggregate(set, expr) through createFunction and freezes the
		// text into a Text at this point.
		return new Text(createFunction("Aggregate", numericExpression == null ? Arrays.asList(new Object[] { set })
				: Arrays.asList(new Object[] { set, numericExpression })).toString());
	}

	public IBIMdxFactor createFactor(boolean negative, IBIMdxElement primary) {
		return new Text((negative ? "-" : "") + primary);
	}

	public IBIMdxMemberSpecification createMemberSpecification(IBIMdxMemberName name, IBIMdxElement value,
			IBIMdxElement solveOrder, IBIMdxElement formatString) {
		return new MemberSpecification(name, value, solveOrder, formatString);
	}

	public IBIMdxSet createFunction(String name, List arguments) {
		return new Composite(name + "(", arguments, ", ", ")");
	}

	public IBIMdxSet createProperty(IBIMdxElement object, String name) {
		// For example, [Time] and MEMBERS give [Time].MEMBERS. The object is printed now, not
		// later.
		return new Text(object + "." + name);
	}

	public IBIMdxElement createOperation(IBIMdxElement left, String operator, IBIMdxElement right) {
		// No parentheses are added, so any grouping a caller needs must already be part of the
		// operands.
		return new Text(left + " " + operator + " " + right);
	}

	public IBIMdxElement createLiteral(Object value) {
		if (value instanceof Number)
			return new Text(value.toString());
		// A Number prints through its own toString, for example 3.5. Anything else becomes a
		// double-quoted string with each inner quote doubled, so a"b becomes "a""b". A null value
		// becomes the quoted text null.
		return new Text("\"" + String.valueOf(value).replaceAll("\"", "\"\"") + "\"");
	}

	public IBIMdxElement createKeyword(String keyword) {
		return new Text(keyword);
	}
}
