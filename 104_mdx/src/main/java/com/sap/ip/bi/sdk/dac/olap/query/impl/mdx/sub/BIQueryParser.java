/*
 * Turns a query of the OLAP query model into the statement model of one SELECT, stored in the
 * parser info. parse walks the axes, builds one set per axis dimension and crossjoins them, while
 * the slicer becomes a tuple or crossjoin for WHERE. expressionsSet threads a running set through
 * the active expressions: selection maps member selections to sets, value and condition map
 * references and filters to MDX expressions, and join merges each new set with the running one.
 * The info is held in a field for the length of one parse, so an instance serves one call at a
 * time.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxFactory;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSelection;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * The parser of a query of the OLAP query model: builds its SELECT statement.
 * Each axis of the query gives an axis of the statement: the crossjoin of the
 * sets of its axis dimensions, where a set is built from the axis dimension's
 * member set expressions in their order (selections joined by their join
 * type, filters and sorts applied to the set so far; no expression: all
 * members of the dimension). The slicer's axis dimensions that have member
 * set expressions give the WHERE clause.
 */
public class BIQueryParser {

	/**
	 * Set at the start of parse and read by every helper; a second parse on the same parser
	 * overwrites it.
	 */
	private BIParserInfo info;

	protected BIQueryParser() {
	}

	/** Builds the SELECT statement of the query into the parser info. */
	public void parse(BIParserInfo info) throws BIOlapQueryException {
		this.info = info;
		IBIMdxFactory f = info.mdxFactory;
		// The cube's unique name goes into a new statement, replacing any statement the info held
		// before.
		info.selectStatement = f.createSelectStatement(BIUniqueName.getUniqueName(info.query.getCube(), info));
		// Counts only rendered axes, so names stay contiguous: if the first axis is empty and the
		// second is not, the second gets the name for index 0.
		int n = 0;
		for (Iterator i = info.query.getAxis().iterator(); i.hasNext();) {
			IBIAxis axis = (IBIAxis) i.next();
			// Skipping empty axes also keeps crossjoin from being called on an empty list, since
			// it reads element 0.
			if (axis.getAxisDimension().isEmpty())
				continue;
			List properties = new ArrayList();
			List sets = new ArrayList();
			for (Iterator j = axis.getAxisDimension().iterator(); j.hasNext();) {
				IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
				sets.add(dimensionSet(axisDimension));
				// Selected attributes of all axis dimensions on this axis go into one
				// dimension-property list, in axis-dimension order.
				for (Iterator k = axisDimension.getSelectedAttribute().iterator(); k.hasNext();)
					properties.add(BIUniqueName.getUniqueName((Attribute) k.next(), info));
			}
			// The axis name comes from the running index via BIMdxModelUtilities; the empty-tuple
			// flag carries over unchanged.
			info.selectStatement.getAxisSpecification().add(f.createAxisSpecification(axis.isSupressingEmptyTuples(),
					crossjoin(sets), properties, BIMdxModelUtilities.getAxisName(n++, f)));
		}
		// A null slicer leaves the statement without a WHERE clause.
		info.selectStatement.setSlicer(slicer());
	}

	/**
	 * Nests pairwise from the left: sets A, B, C give CROSSJOIN(CROSSJOIN(A, B), C), and a single
	 * set is returned as is.
	 */
	private IBIMdxSet crossjoin(List sets) {
		IBIMdxSet set = (IBIMdxSet) sets.get(0);
		for (int i = 1; i < sets.size(); i++)
			set = info.mdxFactory.createFunction("CROSSJOIN", Arrays.asList(new Object[] { set, sets.get(i) }));
		return set;
	}

	/**
	 * The WHERE clause: the slicer's restricted axis dimensions (a sort
	 * restricts nothing), a tuple where each gives one member, else the
	 * crossjoin of their sets; null when none is restricted.
	 */
	private IBIMdxElement slicer() throws BIOlapQueryException {
		List sets = new ArrayList();
		List members = new ArrayList();
		for (Iterator i = info.query.getSlicer().getAxisDimension().iterator(); i.hasNext();) {
			IBIAxisDimension axisDimension = (IBIAxisDimension) i.next();
			List expressions = active(axisDimension.getMemberSet().getMemberSetExpression());
			// Sorts are removed from the copy that active returned, so the query model itself
			// keeps them.
			for (Iterator j = expressions.iterator(); j.hasNext();)
				if (j.next() instanceof IBISort)
					j.remove();
			// A dimension with only sorts, or with no active expression, is left out of WHERE.
			if (expressions.isEmpty())
				continue;
			sets.add(expressionsSet(null, expressions, axisDimension.getDimension()));
			// Only a lone member list of exactly one member counts as a single member; any other
			// shape leaves this dimension without an entry in members.
			if (expressions.size() == 1 && expressions.get(0) instanceof IBIMemberList
					&& ((IBIMemberList) expressions.get(0)).getMember().size() == 1)
				members.add(member((IBIMember) ((IBIMemberList) expressions.get(0)).getMember().get(0)));
		}
		if (sets.isEmpty())
			return null;
		// Equal counts mean every restricted dimension gave one member, so two such dimensions
		// give the tuple (a, b); if either held two members, the sets are crossjoined instead.
		if (members.size() == sets.size())
			return info.mdxFactory.createTupleByMemc(members);
		return crossjoin(sets);
	}

	/**
	 * Returns a new list of the active expressions in their original order; the input list is left
	 * unchanged.
	 */
	private static List active(List expressions) {
		List active = new ArrayList();
		for (Iterator i = expressions.iterator(); i.hasNext();) {
			IBISetExpression expression = (IBISetExpression) i.next();
			if (expression.isActive())
				active.add(expression);
		}
		return active;
	}

	private IBIMdxSet dimensionSet(IBIAxisDimension axisDimension) throws BIOlapQueryException {
		Dimension dimension = axisDimension.getDimension();
		IBIMdxSet set = expressionsSet(null, active(axisDimension.getMemberSet().getMemberSetExpression()), dimension);
		// With no active expression, or expressions that produce no set, the result is null and
		// the dimension contributes all its members.
		return set == null ? allMembers(dimension) : set;
	}

	private IBIMdxSet allMembers(Dimension dimension) throws BIOlapQueryException {
		// Renders the dimension's unique name followed by MEMBERS.
		return info.mdxFactory.createProperty(info.mdxFactory.createKeyword(BIUniqueName.getUniqueName(dimension, info)), "MEMBERS");
	}

	/** The set so far with the expressions applied in their order. */
	private IBIMdxSet expressionsSet(IBIMdxSet set, List expressions, Dimension dimension) throws BIOlapQueryException {
		IBIMdxFactory f = info.mdxFactory;
		for (Iterator i = expressions.iterator(); i.hasNext();) {
			Object expression = i.next();
			// Filters, sorts and ranking filters apply to the set so far, or to all members of the
			// dimension when they come first; for example, a FILTER heading the list filters the
			// whole dimension.
			IBIMdxSet base = set == null ? allMembers(dimension) : set;
			if (expression instanceof IBISort) {
				IBISort sort = (IBISort) expression;
				// Descending gives DESC and anything else ASC; breaking the hierarchy prefixes B,
				// so a descending, hierarchy-breaking sort yields BDESC.
				String direction = IBISortDirectionTypeEnum.DESCENDING.equals(sort.getSortDirection()) ? "DESC" : "ASC";
				set = f.createFunction("ORDER", Arrays.asList(new Object[] { base, value(sort.getExpression(), dimension),
						f.createKeyword(sort.isBreakingHierarchy() ? "B" + direction : direction) }));
			} else if (expression instanceof IBIConditionBasedFilter) {
				set = f.createFunction("FILTER", Arrays.asList(new Object[] { base, condition((IBIConditionBasedFilter) expression, dimension) }));
			} else if (expression instanceof IBIRankingFilter) {
				IBIRankingFilter filter = (IBIRankingFilter) expression;
				// The rank type's text is the function name; the second argument is the count and
				// the third the numeric expression.
				set = f.createFunction(filter.getRankType().toString(), Arrays.asList(new Object[] { base,
						value(filter.getValue(), dimension), value(filter.getNumericExpression(), dimension) }));
			} else if (expression instanceof IBICompositeMemberSetExpression) {
				IBICompositeMemberSetExpression composite = (IBICompositeMemberSetExpression) expression;
				// The composite's active children build their own set from scratch, which is then
				// joined to the set so far by the composite's join type.
				set = join(set, expressionsSet(null, active(composite.getMemberSetExpression()), dimension), composite.getJoinType());
			} else {
				// Any other expression is treated as a member selection, mapped by selection and
				// joined by its own join type.
				set = join(set, selection((IBIMemberSelection) expression), ((IBIMemberSelection) expression).getJoinType());
			}
		}
		return set;
	}

	/** The set joined to the set so far: UNION, APPEND (duplicates kept), EXCEPT, INTERSECT, GENERATE; INITIAL starts anew. */
	private IBIMdxSet join(IBIMdxSet set, IBIMdxSet next, IBIJoinType joinType) {
		// The first set, a missing set, a missing join type or INITIAL makes the new set the
		// result, falling back to the running set when the new one is null. So selections A then B
		// with UNION give UNION(A, B), while A then B with INITIAL leave just B.
		if (set == null || next == null || joinType == null || IBIJoinTypeEnum.INITIAL.equals(joinType))
			return next == null ? set : next;
		IBIMdxFactory f = info.mdxFactory;
		// APPEND is written as UNION with the ALL keyword so duplicates survive; other join types
		// use their own text as the function name.
		if (IBIJoinTypeEnum.APPEND.equals(joinType))
			return f.createFunction("UNION", Arrays.asList(new Object[] { set, next, f.createKeyword("ALL") }));
		return f.createFunction(joinType.toString(), Arrays.asList(new Object[] { set, next }));
	}

	private IBIMdxSet selection(IBIMemberSelection selection) throws BIOlapQueryException {
		IBIMdxFactory f = info.mdxFactory;
		if (selection instanceof IBIMemberList) {
			// Each member becomes one element of an explicit set, in list order.
			List members = new ArrayList();
			for (Iterator i = ((IBIMemberList) selection).getMember().iterator(); i.hasNext();)
				members.add(member((IBIMember) i.next()));
			return f.createSetByTupc(members);
		}
		if (selection instanceof IBIRange) {
			IBIRange range = (IBIRange) selection;
			// The range becomes a one-element set holding begin:end.
			return f.createSetByTupc(new ArrayList(Arrays.asList(new Object[] {
					f.createOperation(member(range.getBegin()), ":", member(range.getEnd())) })));
		}
		if (selection instanceof IBILevelMembers)
			return f.createProperty(f.createKeyword(BIUniqueName.getUniqueName(((IBILevelMembers) selection).getLevel(), info)), "MEMBERS");
		if (selection instanceof IBIDimensionMembers)
			return allMembers(((IBIDimensionMembers) selection).getDimension());
		if (selection instanceof IBIDescendantsLevel) {
			IBIDescendantsLevel descendants = (IBIDescendantsLevel) selection;
			List flags = new ArrayList();
			if (descendants.isSelf())
				flags.add("SELF");
			if (descendants.isBefore())
				flags.add("BEFORE");
			if (descendants.isAfter())
				flags.add("AFTER");
			// All three flags give SELF_BEFORE_AFTER and none gives SELF; other mixes join the
			// names with _AND_, so before alone gives BEFORE and self with after gives
			// SELF_AND_AFTER.
			String flag = flags.size() == 3 ? "SELF_BEFORE_AFTER" : flags.isEmpty() ? "SELF" : String.join("_AND_", flags);
			return f.createFunction("DESCENDANTS", Arrays.asList(new Object[] { member(descendants.getMember()),
					f.createKeyword(BIUniqueName.getUniqueName(descendants.getLevel(), info)), f.createKeyword(flag) }));
		}
		// A selection of no handled kind raises query_1009 with its text.
		throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_1009", new Object[] { String.valueOf(selection) });
	}

	private IBIMdxElement member(IBIMember member) throws BIOlapQueryException {
		// A current member is rendered from its dimension as CurrentMember, not from a member
		// unique name.
		if (member instanceof IBICurrentMember)
			return info.mdxFactory.createProperty(info.mdxFactory.createKeyword(BIUniqueName.getUniqueName(member.getDimension(), info)), "CurrentMember");
		return info.mdxFactory.createMemberById(BIUniqueName.getUniqueName(member, info));
	}

	/** The value of an input reference in the context of the dimension's current member. */
	private IBIMdxElement value(IBIInputReference reference, Dimension dimension) throws BIOlapQueryException {
		IBIMdxFactory f = info.mdxFactory;
		if (reference instanceof IBIMemberReference)
			return member(((IBIMemberReference) reference).getMember());
		if (reference instanceof IBILiteralReference)
			return f.createLiteral(((IBILiteralReference) reference).getConstant());
		if (reference instanceof IBIAttributeReference) {
			IBIMdxElement current = f.createProperty(f.createKeyword(BIUniqueName.getUniqueName(dimension, info)), "CurrentMember");
			// The function name is the CurrentMember element's text plus .Properties, giving the
			// dimension's CurrentMember.Properties call with the attribute name as a literal.
			return f.createFunction(current + ".Properties", Arrays.asList(new Object[] {
					f.createLiteral(((IBIAttributeReference) reference).getAttribute().getName()) }));
		}
		if (reference instanceof IBIRank) {
			IBIRank rank = (IBIRank) reference;
			List members = new ArrayList();
			for (Iterator i = rank.getTuple().getMember().iterator(); i.hasNext();)
				members.add(member((IBIMember) i.next()));
			// RANK takes the tuple of the rank's members and the set built from its single set
			// expression, which starts from scratch.
			return f.createFunction("RANK", Arrays.asList(new Object[] { f.createTupleByMemc(members),
					expressionsSet(null, Arrays.asList(new Object[] { rank.getSet() }), dimension) }));
		}
		// Any other reference, null included, raises query_1009, since null matches no instanceof
		// test.
		throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_1009", new Object[] { String.valueOf(reference) });
	}

	private IBIMdxElement condition(IBIConditionBasedFilter filter, Dimension dimension) throws BIOlapQueryException {
		IBIMdxFactory f = info.mdxFactory;
		// Both sides are rendered before the operator is checked, so an unhandled reference fails
		// whatever the operator.
		IBIMdxElement left = value(filter.getLeftExpression(), dimension);
		IBIMdxElement right = value(filter.getRightExpression(), dimension);
		Object operator = filter.getRelationalOperator();
		// BETWEEN expands to left >= right AND left <= between, for example value >= 10 AND value
		// <= 20; the between expression is rendered only here.
		if (IBIRelationalOperatorTypeEnum.BETWEEN.equals(operator))
			return f.createOperation(f.createOperation(left, ">=", right), "AND",
					f.createOperation(left, "<=", value(filter.getBetweenExpression(), dimension)));
		// Any operator not matched earlier falls through to <=.
		String symbol = IBIRelationalOperatorTypeEnum.EQUAL.equals(operator) ? "="
				: IBIRelationalOperatorTypeEnum.NOTEQUAL.equals(operator) ? "<>"
				: IBIRelationalOperatorTypeEnum.GREATERTHAN.equals(operator) ? ">"
				: IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL.equals(operator) ? ">="
				: IBIRelationalOperatorTypeEnum.LESSTHAN.equals(operator) ? "<" : "<=";
		return f.createOperation(left, symbol, right);
	}
}
