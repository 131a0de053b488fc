/*
 * Turns the query view's conditions into filter steps on the OLAP query. Each data-cell condition
 * becomes a condition-based or ranking filter on a measure, and the filters are placed into the
 * set-expression list of the dimension or axis that the condition's drill context lies on. It
 * works on the shared state of the QueryViewProcessor it is built from, so axis layout must
 * already be done. An optional list of characteristics limits which conditions apply.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQueryView;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIFilter;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public class ConditionProcessor extends QueryViewProcessor
{

    /**
     * An empty list makes checkFilter accept every condition.
     */
    static void run( QueryViewProcessor state ) throws BIOlapQueryException
    {
        run(state, Collections.EMPTY_LIST);
    }

    static void run( QueryViewProcessor state, List<IObject> filterCharacteristics ) throws BIOlapQueryException
    {
        ConditionProcessor selProc = new ConditionProcessor(state);
        selProc.processConditions(filterCharacteristics);
    }

    /**
     * Shares the query, factory and metadata state of the given processor instead of creating its
     * own.
     */
    private ConditionProcessor( QueryViewProcessor state )
    {
        super(state);
    }

    private void processConditions( List<IObject> filterCharacteristics ) throws BIOlapQueryException
    {
        BIProviderQueryView qv = getQueryView();

        Iterator iter = qv.getConditions().iterator();

        while (iter.hasNext())
        {
            IProviderQvCondition condition =
                (IProviderQvCondition)iter.next();

            // A condition with no data-cell conditions or no drill context is rejected with
            // BIRuntimeExceptionBadArguments before any filter is built.
            if (condition.getDataCellConditions().isEmpty())
            {
                throw new BIRuntimeExceptionBadArguments();
            }

            if (condition.getDrillContextCharacteristics().isEmpty())
            {
                throw new BIRuntimeExceptionBadArguments();
            }

            if (checkFilter(condition, filterCharacteristics))
            {
                // One filter is built per data-cell condition, and all of them go into the same
                // set-expression list.
                List<IBIFilter> filterList = createFilterList(condition);
                List<IBISetExpression> memberSetExpressions = calculateSetForFilters(condition);

                for (IBIFilter filter: filterList)
                {
                    // Each filter is kept ahead of a trailing sort. Example: steps [S1, Sort]
                    // become [S1, F1, Sort] and then [S1, F1, F2, Sort], because Sort stays last
                    // after each insert.
                    addNoneSortStep(filter, memberSetExpressions);
                }
            }
        }
    }

    /**
     * A condition passes when the filter list is empty, or when every drill-context characteristic
     * is contained in it (by equals). Example: with filter [A, B], the drill context [A] passes
     * and [A, C] fails.
     */
    private boolean checkFilter(
        IProviderQvCondition condition, List<IObject> filterCharacteristics )
    {
        if (filterCharacteristics.isEmpty())
        {
            return true;
        }

        for (Iterator iterator = condition.getDrillContextCharacteristics().iterator(); iterator.hasNext();)
        {
            IProviderQvCharacteristic element = (IProviderQvCharacteristic) iterator.next();

            if (!filterCharacteristics.contains(element))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * All drill-context characteristics must sit on one axis, or BIRuntimeExceptionNotSupported is
     * thrown. A single characteristic yields its dimension's member-set expression list. Several
     * must cover every dimension of that axis and yield the axis's tuple-set expression list.
     * Example: with two of three axis dimensions in the drill context, the call is not supported.
     */
    private List<IBISetExpression> calculateSetForFilters( IProviderQvCondition condition )
        throws BIOlapQueryException
    {
        List drillContext = condition.getDrillContextCharacteristics();

        IBIAxisDimension axisDimension = null;

        for (Iterator iter = drillContext.iterator(); iter.hasNext();)
        {
            IProviderQvCharacteristic element = (IProviderQvCharacteristic) iter.next();

            // The first characteristic fixes the reference axis, and each later one is compared
            // against it.
            if (axisDimension == null)
            {
                axisDimension = getAxisDimensionByCharacteristic(element);
                continue;
            }

            if (false == axisDimension.getAxis().equals(
                getAxisDimensionByCharacteristic(element).getAxis()))
            {
                throw new BIRuntimeExceptionNotSupported();
            }
        }

        if (drillContext.size() == 1)
        {
            return axisDimension.getMemberSet().getMemberSetExpression();
        }

        if (axisDimension.getAxis().getAxisDimension().size() != drillContext.size())
        {
            throw new BIRuntimeExceptionNotSupported();
        }

        return axisDimension.getAxis().getTupleSet().getTupleSetExpression();
    }

    private List<IBIFilter> createFilterList( IProviderQvCondition condition )
        throws BIOlapQueryException
    {
        List<IBIFilter> filterList = new ArrayList<IBIFilter>();

        for (Iterator iterator = condition.getDataCellConditions().iterator(); iterator.hasNext();)
        {
            IProviderQvDataCellCondition conditionObject = (IProviderQvDataCellCondition) iterator.next();

            IProviderQvDataCellCondition cellCondition = conditionObject;

            // The measure is the structure member that the data cell addresses in the query view's
            // structure, resolved through the metadata state.
            IBIMember measure =
                 BIMetadata.getMember(cellCondition.getDataCell()
                    .getStructureMember( getQueryView().getStructure()).getName(), getState());

            RefEnum operator = OperatorTranslator.Translate( cellCondition.getOperator() );

            IBIFilter filter = createFilter(cellCondition, measure, operator);

            filterList.add(filter);
        }

        return filterList;
    }

    /**
     * The translated operator decides the filter kind: a relational operator gives a condition
     * filter, a rank type gives a ranking filter, and anything else throws
     * BIRuntimeExceptionBadArguments.
     */
    private IBIFilter createFilter(
        IProviderQvDataCellCondition cellCondition, IBIMember measure, RefEnum operator )
        throws BIOlapQueryException, BIRuntimeExceptionBadArguments
    {
        if (operator instanceof IBIRelationalOperatorType)
        {
            return createConditionalFilterObject(
                cellCondition, measure, (IBIRelationalOperatorType)operator );
        }
        else if (operator instanceof IBIRankType)
        {
            return createRankingFilterObject(cellCondition, measure, (IBIRankType)operator );
        }

        throw new BIRuntimeExceptionBadArguments();
    }

    private IBIFilter createRankingFilterObject(
        IProviderQvDataCellCondition cellCondition,
        IBIMember measure,
        IBIRankType operator ) throws BIOlapQueryException
    {
        // The condition's single value becomes a Double literal, which serves as the ranking
        // argument for the measure.
        IBILiteralReference value = getFactory().createLiteralReference(
            new Double(cellCondition.getValue()) );

        IBIInputReference numericExpression = getFactory().createMemberReference(measure);

        return getFactory().createRankingFilter(
            operator, value, numericExpression, IBIJoinTypeEnum.INITIAL);
    }

    private IBIFilter createConditionalFilterObject(
        IProviderQvDataCellCondition cellCondition,
        IBIMember measure,
        IBIRelationalOperatorType operator ) throws BIOlapQueryException
    {
        IBIInputReference leftExpression = null;
        IBIInputReference rightExpression = null;
        IBIInputReference betweenExpression = null;

        // BETWEEN puts the low literal on the left, the measure in the middle and the high literal
        // on the right; for example, 10 to 20 gives 10.0, the measure and 20.0. Other operators
        // compare the measure on the left with the single value on the right and leave the middle
        // null.
        if (operator == IBIRelationalOperatorTypeEnum.BETWEEN)
        {
            leftExpression = getFactory().createLiteralReference(new Double(cellCondition.getLowValue()));
            betweenExpression = getFactory().createMemberReference(measure);
            rightExpression = getFactory().createLiteralReference(new Double(cellCondition.getHighValue()));
        }
        else
        {
            leftExpression = getFactory().createMemberReference(measure);
            rightExpression = getFactory().createLiteralReference(new Double(cellCondition.getValue()));
        }

        return getFactory().createConditionBasedFilter(operator, leftExpression, rightExpression, betweenExpression, IBIJoinTypeEnum.INITIAL);
    }

	// inserts the step before a trailing sort step, otherwise appends it
	private static void addNoneSortStep(IBISetExpression setExpression, List<IBISetExpression> steps) throws BIOlapQueryException
	{
	    // With no existing steps there is no sort to keep last, so the step is just added.
	    if (steps.size() <= 0)
	    {
	        steps.add(setExpression);
	    }
	    else if (steps.get(steps.size() - 1) instanceof IBISort)
	    {
	        steps.add(steps.size() - 1, setExpression);
	    }
	    else
	    {
	        steps.add(setExpression);
	    }
	}

}
