/*
 * Lets callers assemble a query from its building blocks without naming implementation classes.
 * Attributes and members are wrapped as references. References feed the condition and ranking
 * filters, and each member set carries a join type: list, range, level, dimension, descendants,
 * composite or filter. Tuples are built from members and ranked within set expressions. The
 * interface fixes only the signatures; how objects are built and checked is left to the
 * implementation.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;

import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.Classifier;

/**
 * Creates every element of an OLAP query: members, member sets, tuples,
 * filters and the references they compare. A join type tells how a set
 * joins the sets before it.
 */
public interface IBIAllFactory {

	/** An attribute of that name and type (which may be null). */
	Attribute createAttribute(String name, Classifier type);

	/**
	 * Refers to an attribute object, so the attribute must exist first, for example from
	 * createAttribute.
	 */
	IBIAttributeReference createAttributeReference(Attribute attribute);

	/** A constant value (a number or a text). */
	IBILiteralReference createLiteralReference(Object value);

	/**
	 * Refers to a member object, so the member must exist first, for example from the member
	 * factory.
	 */
	IBIMemberReference createMemberReference(IBIMember member);

	/** The current member of the dimension while a set is iterated. */
	IBICurrentMember createCurrentMember(Dimension dimension);

	/** The members of the list. */
	IBIMemberList createMemberList(List members, IBIJoinTypeEnum joinType);

	/** The members from begin to end. */
	IBIRange createRange(IBIMember begin, IBIMember end, IBIJoinTypeEnum joinType);

	/**
	 * All members on the level, joined to the earlier sets through joinType like every other
	 * member set.
	 */
	IBILevelMembers createLevelMembers(Level level, IBIJoinTypeEnum joinType);

	/**
	 * All members of the dimension, joined through joinType.
	 */
	IBIDimensionMembers createDimensionMembers(Dimension dimension, IBIJoinTypeEnum joinType);

	/** The descendants of the member on the level, with the member itself, those before and after the level as asked. */
	IBIDescendantsLevel createDescendantsLevel(IBIMember member, Level level, IBIJoinTypeEnum joinType, boolean self,
			boolean before, boolean after);

	/** An empty set that joins the sets added to it. */
	IBICompositeMemberSetExpression createCompositeMemberSetExpression(IBIJoinTypeEnum joinType);

	/** A tuple of the members. */
	IBITuple createTuple(List members);

	/** The position of the tuple in the set. */
	IBIRank createRank(IBISetExpression set, IBITuple tuple);

	/** The members whose value compares with the operands (the third only for BETWEEN). */
	IBIConditionBasedFilter createConditionBasedFilter(IBIRelationalOperatorType operator, IBIInputReference left,
			IBIInputReference right, IBIInputReference between, IBIJoinTypeEnum joinType);

	/** The top or bottom members by the value. */
	IBIRankingFilter createRankingFilter(IBIRankType rankType, IBILiteralReference count, IBIInputReference value,
			IBIJoinTypeEnum joinType);
}
