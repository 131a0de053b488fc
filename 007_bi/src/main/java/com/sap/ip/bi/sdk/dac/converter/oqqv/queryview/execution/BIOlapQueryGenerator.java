/*
 * Builds an OLAP query from a provider query view. It resets the command processor and then
 * applies, in a fixed order, selections, axis layout, result-set attributes, sorting, conditions
 * and totals to the query returned by getQuery(). The helper processors SelectionProcessor,
 * ConditionProcessor and DetailsProcessor are handed this instance, so they work on the same
 * inherited query, command processor and metadata state. Besides the full query view, there are
 * two further entry points: a member query for one characteristic, and a detail query that builds
 * the full query first and then adds detail members. A BIOlapQueryException from any step is
 * rethrown wrapped in BIRuntimeException.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * The constructor is private, so instances come only from createOlapQueryGenerator; all per-query
 * state lives in the inherited QueryViewProcessor built from the BIOqqvInfo.
 */
public class BIOlapQueryGenerator extends QueryViewProcessor implements IBIOlapQueryGenerator
{
    /**
     * One static trace location shared by all instances; every public method pairs entering() with
     * exiting() in a finally block, so the trace stays balanced even when a step throws.
     */
    private static final BIProviderLoggingService traceLocation =
        BIProviderLoggingService.getLocation(BIOlapQueryGenerator.class);

    // these attributes are selected when querying the members of a characteristic
    private static final String[] MEMBER_ATTRIBUTES =
        new String[] { IBICursorColumn.MEMBER_NAME.toString(), IBICursorColumn.MEMBER_UNIQUE_NAME.toString(), IBICursorColumn.LEVEL_NUMBER.toString(), IBICursorColumn.PARENT_COUNT.toString(), IBICursorColumn.CHILDREN_CARDINALITY.toString() };

    /**
     * Passes the info to QueryViewProcessor, which supplies getQuery(), getCmdProc(), getState()
     * and getQueryView() to the steps below.
     */
    private BIOlapQueryGenerator( BIOqqvInfo info )
    {
        super(info);
    }

    /**
     * Creates the OLAP query generator for the specified OQQV info.
     * @param info the OQQV info
     * @return the OLAP query generator
     */
    public static IBIOlapQueryGenerator createOlapQueryGenerator( BIOqqvInfo info )
    {
        try
        {
            traceLocation.entering("createOlapQueryGenerator(BIOqqvInfo info)", new Object[] { info });

            return new BIOlapQueryGenerator( info );
        }
        finally
        {
            traceLocation.exiting();
        }
    }

    /**
     * The order of steps matters: axis layout runs before ConditionProcessor and processTotals, so
     * the dimensions are on their final axes when those steps look them up by characteristic.
     * logQuery after each step can show the query as it grows.
     */
    public IBIQuery getOlapQuery()
    {
        try
        {
            traceLocation.entering("getOlapQuery()");

            try
            {
                // Resets the command processor to its initial state so nothing from an earlier
                // call leaks into this query.
                prepareQuery();
                logQuery(getQuery());

                SelectionProcessor.run( this, getQueryView().getSelectionState() );
                logQuery(getQuery());

                processQueryGeometry();
                logQuery(getQuery());

                processAttributes();
                logQuery(getQuery());

                // Sorting here covers every characteristic of the query view; the detail variant
                // may re-run it on a narrower list.
                processSorting(getQueryView().getCharacteristics());
                logQuery(getQuery());

                ConditionProcessor.run(this);
                logQuery(getQuery());

                processTotals();
                logQuery(getQuery());

                prepareInfratructure();
                // traceQuery has a lower threshold (PATH or level 1) than logQuery (DEBUG or level
                // 2), so the finished query can be traced without every intermediate state.
                traceQuery(getQuery());

                return getQuery();
            }
            catch( BIOlapQueryException e )
            {
                // The checked exception is wrapped, so callers see only the unchecked
                // BIRuntimeException.
                throw new BIRuntimeException(e);
            }
        }
        finally
        {
            traceLocation.exiting();
        }
    }

    /**
     * Builds a query that lists members of one characteristic: every dimension goes to the slicer,
     * only the given characteristic's dimension is put on columns with the MEMBER_ATTRIBUTES
     * selected, and then the given selection is applied.
     */
    public IBIQuery getOlapQuery( IProviderQvCharacteristic characteristic, IProviderComponent selection )
    {
        try
        {
            traceLocation.entering("getOlapQuery(IProviderQvCharacteristic characteristic, IProviderComponent selection)", new Object[] {characteristic, selection });

            try
            {
                prepareQuery();

                // we need to swap all dimensions to "free dimensions"
                List<IBIAxisDimension> availableDimensions = collectDimensions();
                // collectDimensions has already emptied every axis and the slicer, so after this
                // line the slicer holds all dimensions and the other axes hold none.
                getQuery().getSlicer().getAxisDimension().addAll( availableDimensions );

                Dimension theDimension = BIMetadata.getDimension( characteristic.getName(), getState() );
                // The requested dimension is taken back out of the slicer onto the column axis by
                // the command processor.
                getCmdProc().moveDimensionToColumns( theDimension );

                for( String element : MEMBER_ATTRIBUTES )
                {
                    // getAttributeObject falls back to a newly created attribute when the
                    // dimension has no feature of that name, so each of the five names yields an
                    // attribute to select.
                    Attribute attribute = getAttributeObject( theDimension, element );
                    getCmdProc().selectAttribute( theDimension, attribute );
                }

                SelectionProcessor.run(this, selection);

                traceQuery(getQuery());
               
                return getQuery();
            }
            catch( BIOlapQueryException e )
            {
                throw new BIRuntimeException(e);
            }
        }
        finally
        {
            traceLocation.exiting();
        }
    }

    /**
     * Runs the full getOlapQuery() first (which resets the query), then adds detail members from
     * the context. Sorting is applied again only when the context asks for it on rows or columns,
     * and then only for the characteristics DetailsProcessor extracts.
     */
    public IBIQuery getOlapQuery( IProviderResultSet sourceResult, IProviderRsDetailAccess context )
    {
        try
        {
            traceLocation.entering("getOlapQuery(IProviderResultSet sourceResult, IProviderRsDetailAccess context)", new Object[] {sourceResult, context });

            try
            {
                getOlapQuery();

                DetailsProcessor.processMembers(this, context);
                logQuery(getQuery());

                if( context.applySorting(Axis.ROWS) || context.applySorting(Axis.COLUMNS) )
                {
                    processSorting(DetailsProcessor.extractCharacteristicsForSorting(this, context));
                    logQuery(getQuery());
                }
                return getQuery();
            }
            catch( BIOlapQueryException e )
            {
                throw new BIRuntimeException(e);
            }
        }
        finally
        {
            traceLocation.exiting();
        }
    }

    private void prepareQuery() throws BIOlapQueryException
    {
        getCmdProc().setInitialState();
    } // prepareQuery()

    /**
     * Every dimension is first taken off every axis into a pool; each query axis i then takes the
     * dimensions whose id matches a characteristic on query-view axis i, in the view's order, and
     * the slicer takes those on the FREE axis. Example: view axis 0 lists A, B and the pool holds
     * A, B, C, so query axis 0 gets A then B and C stays in the pool. Dimensions on no view axis
     * end up on no query axis.
     */
    private void processQueryGeometry() throws BIOlapQueryException
    {
        List<IBIAxisDimension> availableDimensions = collectDimensions();

        // Assumes getQueryView().getAxis(i) exists for every index of the query's axis list.
        for( int i = 0; i < getQuery().getAxis().size(); i++ )
        { // move characteristics to proper axes
            IBIAxis axis = (IBIAxis) getQuery().getAxis().get(i);

            moveDimesions( availableDimensions, axis, getQueryView().getAxis(i) );
        } // for

        IBIAxis slicer = getQuery().getSlicer();
        moveDimesions( availableDimensions, slicer, getQueryView().getAxis(Axis.FREE) );
    }

    /**
     * Empties each query axis in list order and then the slicer, returning their dimensions in
     * that order.
     */
    private List<IBIAxisDimension> collectDimensions() throws BIOlapQueryException
    {
        List<IBIAxisDimension> availableDimensions = new ArrayList<IBIAxisDimension>();
        Iterator iter = getQuery().getAxis().iterator();

        while( iter.hasNext() )
        {
            IBIAxis axis = (IBIAxis) iter.next();
            moveDimensions( axis, availableDimensions );
        } // while

        moveDimensions( getQuery().getSlicer(), availableDimensions );

        return availableDimensions;
    } // collectDimensions()

    private void moveDimensions( IBIAxis srcAxis, List<IBIAxisDimension> destinationDimensions )
    {
        // The dimensions are copied into a buffer before removeAll, so the axis's list is not
        // iterated while it is being modified.
        List<IBIAxisDimension> buff = new ArrayList<IBIAxisDimension>();
        buff.addAll( srcAxis.getAxisDimension() );
        srcAxis.getAxisDimension().removeAll(buff);
        destinationDimensions.addAll(buff);
    } // moveDimensions()


    /**
     * The characteristics of moveFilter drive the loop, so the destination axis receives
     * dimensions in the query view's order, not in pool order.
     */
    private void moveDimesions( List<IBIAxisDimension> srcDimensions, IBIAxis dstAxis, IProviderQvAxis moveFilter )
    {
        Iterator iterator = moveFilter.getCharacteristics().iterator();

        while( iterator.hasNext() )
        {
            IProviderQvCharacteristic qvChar = (IProviderQvCharacteristic) iterator.next();
            String qvName = qvChar.getName();

            for( IBIAxisDimension biDim : srcDimensions )
            {
                // A characteristic matches a dimension when its name equals the dimension id
                // resolved through the metadata state.
                String biDimName = BIMetadata.getDimensionId( biDim.getDimension(), getState() );

                if( qvName.equals( biDimName ) )
                {
                    // Removing from the list being iterated is followed at once by break, which
                    // ends that iteration before it can fail; only the first matching dimension is
                    // moved for each characteristic.
                    srcDimensions.remove( biDim );
                    dstAxis.getAxisDimension().add( biDim );
                    break;
                } // if
            } // for
        } // while

    } // moveDimesions()
    
    /**
     * Selects on each characteristic's dimension the attributes the query view wants in the result
     * set. Every characteristic is cast to IProviderQvAttributeContainer, so each must implement
     * it.
     */
    private void processAttributes() throws BIOlapQueryException
    {
        List<IProviderQvCharacteristic> characterisitcs = getQueryView().getCharacteristics();
        for( IProviderQvCharacteristic qvCharacteristic : characterisitcs )
        {

            IProviderQvAttributeContainer attributeContainerRef = (IProviderQvAttributeContainer)qvCharacteristic;

            List attributes = attributeContainerRef.getResultSetAttributes();
            
            // Characteristics without result-set attributes are skipped before the dimension
            // lookup, so no metadata lookup is done for them.
            if (attributes.isEmpty())
                continue;

            Dimension biDimension = BIMetadata.getDimension( qvCharacteristic.getName(), getState() );
            
            Iterator iterator = attributes.iterator();
            while( iterator.hasNext() )
            {
                IProviderQvAttribute qvAttribute = (IProviderQvAttribute) iterator.next();
                Attribute biAttribute = BIMetadata.getAttribute( qvAttribute.getName(), getState() );

                getCmdProc().selectAttribute(biDimension, biAttribute);
            } // while
        } // for
    }

    /**
     * For each characteristic, hierarchy sorting and sortings whose translated direction is null
     * are skipped. DATA_CELL_VALUE sorts the dimension by the measure of the data cell's structure
     * member, using the translated breaking flag. MEMBERS sorts by an attribute. Any other type
     * throws BIRuntimeExceptionNotSupported.
     */
    private void processSorting( List<IProviderQvCharacteristic> characterisitcs ) throws BIOlapQueryException
    {
        for( IProviderQvCharacteristic qvCharacteristic : characterisitcs )
        {

            IProviderQvSorting sorting = retrieveSortingSettings( qvCharacteristic );

            OperatorTranslator.SortingTypeAdapter direction =
                OperatorTranslator.Translate( sorting.getDirection() );

            if( sorting.getType() != Sorting.Type.HIERARCHY && direction.direction != null )
            {
                Dimension biDimension =
                    BIMetadata.getDimension( qvCharacteristic.getName(), getState() );

                IProviderInfoObject infoObject = sorting.getInfoObject();

                if( sorting.getType() == Sorting.Type.DATA_CELL_VALUE )
                {
                    IProviderQvStructureMember structureMember =
                        sorting.getDataCell().getStructureMember(
                            getQueryView().getStructure() );

                    IBIMember measure =
                        BIMetadata.getMember( structureMember.getName(), getState() );

                    getCmdProc().setOrderByMeasureValue( biDimension,
                        direction.direction, direction.isBreaking, measure );
                }
                else if( sorting.getType() == Sorting.Type.MEMBERS )
                {
                    IProviderMdAttribute attributeToSortBy = null;
                    boolean bBreakingHierarchy = false;

                    // The container check comes first, so an info object that implements both
                    // interfaces sorts by its presentation attribute with the hierarchy kept. Only
                    // a bare attribute sorts with the hierarchy broken.
                    if (infoObject instanceof IProviderMdAttributeContainer)
                    {
                        attributeToSortBy = PresentationTranslator.getAttribute(
                            (IProviderMdAttributeContainer)infoObject,
                            sorting.getPresentation()
                            );
                        bBreakingHierarchy = false;
                    }
                    else if (infoObject instanceof IProviderAttribute)
                    {
                        attributeToSortBy = (IProviderMdAttribute)infoObject;
                        bBreakingHierarchy = true;
                    }
                    else
                    {
                        throw new BIRuntimeExceptionNotSupported();
                    }

                    Attribute attribute = BIMetadata.getAttribute(
                        attributeToSortBy.getName(), getState() );
                    getCmdProc().setOrderByAttribute( biDimension, direction.direction, bBreakingHierarchy, attribute );
                }
                else
                {
                    throw new BIRuntimeExceptionNotSupported();
                } // if
            } // if
        } // for
    } // processSorting()


    /**
     * The sorting of an assigned and active hierarchy replaces the characteristic's own result-set
     * sorting. The characteristic must implement IProviderHierarchySupport, and the chosen object
     * must implement IProviderQvSorting, or a cast fails.
     */
    private IProviderQvSorting retrieveSortingSettings(
        IProviderQvCharacteristic qvCharacteristic )
    {
        Object resultSetSorting = qvCharacteristic.getResultSetSorting();

        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)qvCharacteristic;

        if (hierarchySupport.isHierarchyAssigned())
        {
            IProviderQvHierarchy hierarchy = (IProviderQvHierarchy)hierarchySupport.getHierarchy();

            if (hierarchy.isActive())
            {
                resultSetSorting = hierarchy.getResultSetSorting();
            }
        }
        return (IProviderQvSorting)resultSetSorting;
    }

    /**
     * Searches the dimension's features linearly for the first attribute with exactly this name.
     * If none matches, it creates a new attribute from the factory with that name and a null
     * second argument, so it never returns null.
     */
    private Attribute getAttributeObject( Dimension dimension, String attributeName )
            throws BIOlapQueryException
    {
        Attribute attribute = null;

        Iterator iterator = dimension.getFeature().iterator();

        while( iterator.hasNext() )
        {
            Attribute loopAttribute = (Attribute) iterator.next();

            if( loopAttribute.getName().equals( attributeName ) )
            {
                attribute = loopAttribute; break;
            } // if
        } // while

        if( attribute == null )
        {
            attribute = getFactory().createAttribute(attributeName, null);
        } // if

        return attribute;
    } // getAttributeObject()

    /**
     * First sets each query axis's result position from the alignment of the query-view axis with
     * the same index, which must implement IProviderQvAxisAggregationSupport. Then sets each
     * characteristic's result suppression on its axis dimension. It runs after
     * processQueryGeometry in getOlapQuery.
     */
    private void processTotals() throws BIOlapQueryException
    {
        for( int i = 0; i < getQuery().getAxis().size(); i++ )
        {
            IProviderQvAxis providerAxis = getQueryView().getAxis(i);

            IBIResultPositionType position =
                OperatorTranslator.Translate(((IProviderQvAxisAggregationSupport)providerAxis).getResultAlignment());

            IBIAxis axis = (IBIAxis)getQuery().getAxis().get(i);
            axis.setResultPosition(position);
        }

        for (IProviderQvCharacteristic characteristic : getQueryView().getCharacteristics())
        {
            IBIResultSuppressionType resultSuppression =
                OperatorTranslator.Translate(characteristic.getResultVisibility());

            IBIAxisDimension dim = getAxisDimensionByCharacteristic(characteristic);

            dim.setResultSuppression(resultSuppression);
        }
    } // processTotals()

    private void prepareInfratructure() throws BIOlapQueryException
    {
    }

    // level of MDX tracing independent of the trace severity
    private static int mdxTraceLevel = 0;

    /**
     *  Serialize MDX query to the string (for debug purpose)
     */
    protected void printoutQuery( final IBIQuery query )
    {
        // Local helper that collects the query's native representation followed by a newline.
        final class QueryPrinter
        {
            private final String EOL = "\n";
            private final StringBuffer buff = new StringBuffer();

            void printMDX( IBIQuery query )
            {
                buff.append(query.getNativeRepresentation().toString());
                buff.append(EOL);
            } // printMDX()

            public String toString()
            {
                return buff.toString();
            }

        }   // QueryPrinter

        if (mdxTraceLevel != 0)
        {
            QueryPrinter printer = new QueryPrinter();
            printer.printMDX( query );
        }

        // At PATH severity the MDX text is written as an entering/exiting trace pair. Exceptions
        // while rendering it are swallowed, so tracing does not stop query generation.
        if (traceLocation.isActivated(Severity.PATH))
        {
            try
            {
                QueryPrinter qp = new QueryPrinter();
                qp.printMDX( query );

                String mdx = qp.toString();

                traceLocation.entering("printQuery -> " + mdx);
                traceLocation.exiting();
            }
            catch (Exception ex)
            {
                // ignore
            }
        }
    }   // printoutQuery()

    /**
     *  Writes generated MDX query to the trace if tracing is enabled
     */
    private void logQuery( IBIQuery query )
    {
        // Called after each build step; it is enabled by level 2 or higher, or by DEBUG trace.
        if (mdxTraceLevel >= 2 || traceLocation.isActivated(Severity.DEBUG))
        {
            printoutQuery(query);
        }
    }

    private void traceQuery( IBIQuery query )
    {
        // Called once on the finished query; it is enabled by level 1 or higher, or by PATH trace.
        if (mdxTraceLevel >= 1 || traceLocation.isActivated(Severity.PATH))
        {
            printoutQuery(query);
        }
    }


}
