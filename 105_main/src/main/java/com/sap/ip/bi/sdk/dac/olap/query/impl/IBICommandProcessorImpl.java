/*
 * Rearranges an existing query. It finds the axis dimension of a CWM dimension by scanning every
 * axis and then the slicer. It moves axis dimensions between axes by removing them from one axis
 * list and adding them to another. It records sorting as a single IBISort appended to the axis
 * dimension's member set expressions, with a new member or attribute reference built in this
 * object's repository as the sort input. Every public operation works on the query's live lists,
 * so the query's axes and slicer must exist before any is called.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReferenceImpl;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReferenceImpl;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISortImpl;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.mmr.IRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * The command processor of a query: moves the query's axis dimensions
 * between its axes and sets their attributes and sorting.
 */
public class IBICommandProcessorImpl extends BIRefObjectImpl implements IBICommandProcessor {

    static final long serialVersionUID = -1654246451L;

    private static final String[] QUALIFIED_NAME_MOF = { "query", "IBICommandProcessor" };

    private final IBIQuery query;

    public IBICommandProcessorImpl(IRepository repository, IBIQuery query) {
        super(repository, QUALIFIED_NAME_MOF);
        this.query = query;
    }

    /** The axes of the query, the slicer last. */
    private List axes() {
        // The query's axis list is copied, so adding the slicer leaves it untouched; the slicer
        // comes last and is searched after every regular axis.
        List axes = new ArrayList(query.getAxis());
        axes.add(query.getSlicer());
        return axes;
    }

    /** Every axis dimension goes to the slicer, without sorting. */
    public void setInitialState() throws BIOlapQueryException {
        for (Iterator i = axes().iterator(); i.hasNext();) {
            IBIAxis axis = (IBIAxis) i.next();
            // A copy is iterated because dimensions are removed from this axis's list inside the
            // loop.
            for (Iterator j = new ArrayList(axis.getAxisDimension()).iterator(); j.hasNext();) {
                IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
                // Sorting is removed from every axis dimension, slicer ones included. Dimensions
                // already moved are cleared again during the slicer's pass, which has no further
                // effect.
                removeSort(axisDimension);
                // This is a reference comparison, so the slicer's own dimensions stay where they
                // are.
                if (axis != query.getSlicer()) {
                    axis.getAxisDimension().remove(axisDimension);
                    query.getSlicer().getAxisDimension().add(axisDimension);
                }
            }
        }
    }

    public IBIAxisDimension getAxisDimension(Dimension dimension) throws BIOlapQueryException {
        for (Iterator i = axes().iterator(); i.hasNext();) {
            for (Iterator j = ((IBIAxis) i.next()).getAxisDimension().iterator(); j.hasNext();) {
                IBIAxisDimension axisDimension = (IBIAxisDimension) j.next();
                // The first axis dimension whose dimension equals the argument wins, searching the
                // axes in order and the slicer last; null is returned when none matches.
                if (axisDimension.getDimension().equals(dimension))
                    return axisDimension;
            }
        }
        return null;
    }

    /** The axis dimension of the dimension; a dimension the query lacks is an error. */
    private IBIAxisDimension axisDimension(Dimension dimension) throws BIOlapQueryException {
        IBIAxisDimension axisDimension = getAxisDimension(dimension);
        // The error uses the default connection locale, since the processor keeps no locale of its
        // own.
        if (axisDimension == null)
            throw new BIOlapQueryException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.olap.query_1009",
                    new Object[] { String.valueOf(dimension) });
        return axisDimension;
    }

    public void moveDimensionToColumns(Dimension dimension) throws BIOlapQueryException {
        IBIAxisDimension axisDimension = axisDimension(dimension);
        // Columns are the query's first axis, so a query with no axes throws
        // IndexOutOfBoundsException here.
        IBIAxis columns = (IBIAxis) query.getAxis().get(0);
        // Removing before adding keeps the dimension on one axis only; a dimension already on
        // columns moves to the end of the columns list.
        axisDimension.getAxis().getAxisDimension().remove(axisDimension);
        columns.getAxisDimension().add(axisDimension);
    }

    public void selectAttribute(Dimension dimension, Attribute attribute) throws BIOlapQueryException {
        IBIAxisDimension axisDimension = axisDimension(dimension);
        // The attribute is added only once, so repeated calls keep the selection free of
        // duplicates.
        if (!axisDimension.getSelectedAttribute().contains(attribute))
            axisDimension.getSelectedAttribute().add(attribute);
    }

    public void setOrderByMeasureValue(Dimension dimension, IBISortDirectionType direction, boolean breakHierarchy,
            IBIMember measure) throws BIOlapQueryException {
        // A fresh reference to the measure becomes the sort expression, so members are ordered by
        // that measure's values.
        IBIMemberReference reference = new IBIMemberReferenceImpl(___repository);
        reference.setMember(measure);
        setSort(axisDimension(dimension), direction, breakHierarchy, reference);
    }

    public void setOrderByAttribute(Dimension dimension, IBISortDirectionType direction, boolean breakHierarchy,
            Attribute attribute) throws BIOlapQueryException {
        IBIAttributeReference reference = new IBIAttributeReferenceImpl(___repository);
        reference.setAttribute(attribute);
        setSort(axisDimension(dimension), direction, breakHierarchy, reference);
    }

    /** The sort replaces the axis dimension's sort, as the last of its member set expressions. */
    private void setSort(IBIAxisDimension axisDimension, IBISortDirectionType direction, boolean breakHierarchy,
            IBIInputReference expression) {
        // Clearing first leaves at most one sort per axis dimension, and the new sort is placed
        // after the other member set expressions.
        removeSort(axisDimension);
        IBISort sort = new IBISortImpl(___repository);
        sort.setSortDirection(direction);
        sort.setBreakingHierarchy(breakHierarchy);
        sort.setExpression(expression);
        axisDimension.getMemberSet().getMemberSetExpression().add(sort);
    }

    private void removeSort(IBIAxisDimension axisDimension) {
        List expressions = axisDimension.getMemberSet().getMemberSetExpression();
        // A copy is iterated because the live list changes inside the loop; remove(Object) drops
        // the first element equal to the sort.
        for (Iterator i = new ArrayList(expressions).iterator(); i.hasNext();) {
            Object expression = i.next();
            if (expression instanceof IBISort)
                expressions.remove(expression);
        }
    }
}
