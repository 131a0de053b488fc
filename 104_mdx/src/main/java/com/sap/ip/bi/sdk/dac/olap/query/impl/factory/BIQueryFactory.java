/*
 * Builds every object of the OLAP query model, from whole queries down to members, references,
 * selections and filters. Each object is created inside one in-memory repository, opened when the
 * factory is constructed. The factory is its own member factory and all factory, so callers reach
 * every creation method through one object. Most create methods instantiate an Impl bound to the
 * repository and copy the arguments into it; createQuery and createMember do more setup.
 * BIQueryParser later reads the built objects to produce MDX, and the OLAP connection is handed to
 * each query and supplies the CWM core package.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.factory;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.AttributeObject;
import com.sap.ip.bi.sdk.dac.connector.olap.schema.OlapSchemaObject;
import com.sap.ip.bi.sdk.dac.olap.query.IBIAllFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReferenceImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReferenceImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReferenceImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIRankImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimensionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSetImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQueryImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMemberImpl;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilterImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevelImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDimensionMembersImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembersImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberListImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRangeImpl;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilterImpl;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleImpl;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.CorePackage;

/**
 * The query factory of an OLAP connection: creates the queries of the OLAP
 * query model on the connection's cubes, their members (from the rows of
 * MDSCHEMA_MEMBERS) and every element of a query. The objects live in an
 * in-memory repository of the metamodel repository, which keeps their links.
 */
public class BIQueryFactory implements IBIQueryFactory, IBIMemberFactory, IBIAllFactory {

    /**
     * The connection handed to every query built here and asked for the CWM core package.
     */
    private final IBIOlap olap;
    /**
     * Shared by every object this factory creates; each Impl constructor receives it.
     */
    private final IRepository repository;

    public BIQueryFactory(IBIOlap olap) {
        this.olap = olap;
        // Any failure opening the repository, checked or not, becomes a runtime exception in the
        // default connection locale, so construction never yields a factory without a repository.
        try {
            this.repository = ConnectionFactory.getConnectionFactory().getConnection(new ConnectionSpec()).getRepository();
        } catch (Exception e) {
            throw new BIOlapQueryRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), e);
        }
    }

    /**
     * Returns this object, as the class implements the member factory itself.
     */
    public IBIMemberFactory getMemberFactory() {
        return this;
    }

    /**
     * Returns this object, as the class implements the all factory itself.
     */
    public IBIAllFactory getAllFactory() {
        return this;
    }

    /** The CWM core package of the connection's metadata, which serves the tagged values. */
    public CorePackage getCorePackage() {
        // The checked resource exception is rethrown as a runtime exception, keeping the method's
        // signature free of checked exceptions.
        try {
            return (CorePackage) olap.getRefPackage(CorePackage.class);
        } catch (BIResourceException e) {
            throw new BIOlapQueryRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), e);
        }
    }

    /**
     * A query on the cube with two axes (columns and rows) and the slicer,
     * which holds an axis dimension of each of the cube's dimensions.
     */
    public IBIQuery createQuery(Cube cube) throws BIOlapQueryException {
        // Builds a fixed shape: two axes, added in order, then a slicer. Both axes start with no
        // axis dimensions, so BIQueryParser skips them. The slicer's member sets start empty, so
        // no WHERE clause is produced. The query yields no axis until the caller adds axis
        // dimensions.
        IBIQueryImpl query = new IBIQueryImpl(repository, olap);
        query.setCube(cube);
        query.getAxis().add(new IBIAxisImpl(repository));
        query.getAxis().add(new IBIAxisImpl(repository));
        IBIAxis slicer = new IBIAxisImpl(repository);
        query.setSlicer(slicer);
        // Dimensions come in the cube's association order, which becomes the slicer's
        // axis-dimension order and so the order of the WHERE tuple or crossjoin.
        for (Iterator i = cube.getCubeDimensionAssociation().iterator(); i.hasNext();) {
            Dimension dimension = ((CubeDimensionAssociation) i.next()).getDimension();
            IBIAxisDimension axisDimension = new IBIAxisDimensionImpl(repository, dimension);
            // Every axis dimension gets its own empty member set, so the parser can read its
            // expressions without meeting a missing set.
            axisDimension.setMemberSet(new IBIMemberSetImpl(repository));
            slicer.getAxisDimension().add(axisDimension);
        }
        return query;
    }

    /** The member's unique name is the given one, else the row's MEMBER_UNIQUE_NAME; its name the row's MEMBER_NAME where none is given. */
    public IBIMember createMember(Dimension dimension, String memberName, String memberUniqueName, Map properties)
            throws BIOlapQueryException {
        IBIMemberImpl member = new IBIMemberImpl(repository);
        member.setDimension(dimension);
        // Each property with a non-null value becomes a tagged value, key and value turned to text
        // by String.valueOf; null values are dropped, and order follows the map's iteration. For
        // example, {MEMBER_NAME=Q1, LEVEL_NUMBER=2} gives tagged values MEMBER_NAME=Q1 and
        // LEVEL_NUMBER=2.
        if (properties != null) {
            for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                if (e.getValue() != null)
                    member.getTaggedValue().add(new OlapSchemaObject.SchemaAttribute(String.valueOf(e.getKey()), String.valueOf(e.getValue())));
            }
        }
        // A given unique name is appended after the properties' tagged values as its own
        // MEMBER_UNIQUE_NAME entry.
        if (memberUniqueName != null)
            member.getTaggedValue().add(new OlapSchemaObject.SchemaAttribute("MEMBER_UNIQUE_NAME", memberUniqueName));
        // A given name wins; otherwise MEMBER_NAME from the properties is used, so a null
        // memberName with the map above yields Q1. With neither, name and id stay null.
        if (memberName == null && properties != null && properties.get("MEMBER_NAME") != null)
            memberName = String.valueOf(properties.get("MEMBER_NAME"));
        member.setName(memberName);
        // The id is the display name, not the unique name.
        member.setId(memberName);
        return member;
    }

    public Attribute createAttribute(String name, Classifier type) {
        // Only the name reaches the attribute; every other constructor argument is null.
        return new AttributeObject(null, null, null, null, null, null, null, name, null);
    }

    public IBIAttributeReference createAttributeReference(Attribute attribute) {
        // The parser renders an attribute reference as the dimension's CurrentMember.Properties
        // call with the attribute's name.
        IBIAttributeReference reference = new IBIAttributeReferenceImpl(repository);
        reference.setAttribute(attribute);
        return reference;
    }

    public IBILiteralReference createLiteralReference(Object value) {
        // The parser renders the constant as an MDX literal.
        IBILiteralReference reference = new IBILiteralReferenceImpl(repository);
        reference.setConstant(value);
        return reference;
    }

    public IBIMemberReference createMemberReference(IBIMember member) {
        // The parser renders this as the member's own expression, by unique name or CurrentMember.
        IBIMemberReference reference = new IBIMemberReferenceImpl(repository);
        reference.setMember(member);
        return reference;
    }

    /**
     * A current-member placeholder for the dimension, which the parser renders from the dimension
     * rather than from a member unique name.
     */
    public IBICurrentMember createCurrentMember(Dimension dimension) {
        IBICurrentMemberImpl member = new IBICurrentMemberImpl(repository);
        member.setDimension(dimension);
        return member;
    }

    /**
     * The members are copied into the list's own member collection, so later changes to the
     * argument list do not reach it.
     */
    public IBIMemberList createMemberList(List members, IBIJoinTypeEnum joinType) {
        IBIMemberList list = new IBIMemberListImpl(repository);
        list.setJoinType(joinType);
        list.getMember().addAll(members);
        return list;
    }

    /**
     * The parser writes the range as a one-element set holding begin:end.
     */
    public IBIRange createRange(IBIMember begin, IBIMember end, IBIJoinTypeEnum joinType) {
        IBIRange range = new IBIRangeImpl(repository);
        range.setJoinType(joinType);
        range.setBegin(begin);
        range.setEnd(end);
        return range;
    }

    /**
     * Rendered by the parser as the level's MEMBERS set.
     */
    public IBILevelMembers createLevelMembers(Level level, IBIJoinTypeEnum joinType) {
        IBILevelMembers members = new IBILevelMembersImpl(repository);
        members.setJoinType(joinType);
        members.setLevel(level);
        return members;
    }

    /**
     * Rendered as the dimension's MEMBERS set, the same set an axis dimension gets when it has no
     * active expressions.
     */
    public IBIDimensionMembers createDimensionMembers(Dimension dimension, IBIJoinTypeEnum joinType) {
        IBIDimensionMembers members = new IBIDimensionMembersImpl(repository);
        members.setJoinType(joinType);
        members.setDimension(dimension);
        return members;
    }

    /**
     * The parser turns self, before and after into the single DESCENDANTS flag for the member at
     * the given level.
     */
    public IBIDescendantsLevel createDescendantsLevel(IBIMember member, Level level, IBIJoinTypeEnum joinType, boolean self,
            boolean before, boolean after) {
        IBIDescendantsLevel descendants = new IBIDescendantsLevelImpl(repository);
        descendants.setJoinType(joinType);
        descendants.setMember(member);
        descendants.setLevel(level);
        descendants.setSelf(self);
        descendants.setBefore(before);
        descendants.setAfter(after);
        return descendants;
    }

    /**
     * Starts with no sub-expressions; the parser builds their set on its own and joins it to the
     * set so far by this join type.
     */
    public IBICompositeMemberSetExpression createCompositeMemberSetExpression(IBIJoinTypeEnum joinType) {
        IBICompositeMemberSetExpression composite = new IBICompositeMemberSetExpressionImpl(repository);
        composite.setJoinType(joinType);
        return composite;
    }

    /**
     * Members are copied in order, and that order is the member order of the tuple the parser
     * writes for RANK.
     */
    public IBITuple createTuple(List members) {
        IBITuple tuple = new IBITupleImpl(repository);
        tuple.getMember().addAll(members);
        return tuple;
    }

    /**
     * The parser renders RANK(tuple, set); a filter or sort given as the set here starts from all
     * members of the dimension being filtered.
     */
    public IBIRank createRank(IBISetExpression set, IBITuple tuple) {
        IBIRankImpl rank = new IBIRankImpl(repository);
        rank.setSet(set);
        rank.setTuple(tuple);
        return rank;
    }

    /**
     * The parser reads between only when the operator is BETWEEN; for other operators it is
     * ignored.
     */
    public IBIConditionBasedFilter createConditionBasedFilter(IBIRelationalOperatorType operator, IBIInputReference left,
            IBIInputReference right, IBIInputReference between, IBIJoinTypeEnum joinType) {
        IBIConditionBasedFilter filter = new IBIConditionBasedFilterImpl(repository);
        filter.setJoinType(joinType);
        filter.setRelationalOperator(operator);
        filter.setLeftExpression(left);
        filter.setRightExpression(right);
        filter.setBetweenExpression(between);
        return filter;
    }

    /**
     * The count goes into the filter's value and the ranked expression into its numeric
     * expression. The parser reads them back as the second and third arguments of the rank-type
     * function, so swapping them changes the MDX.
     */
    public IBIRankingFilter createRankingFilter(IBIRankType rankType, IBILiteralReference count, IBIInputReference value,
            IBIJoinTypeEnum joinType) {
        IBIRankingFilter filter = new IBIRankingFilterImpl(repository);
        filter.setJoinType(joinType);
        filter.setRankType(rankType);
        filter.setValue(count);
        filter.setNumericExpression(value);
        return filter;
    }
}
