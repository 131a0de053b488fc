/*
 * Wraps an OLAP result data set with computed totals rows when the query's axes call for them.
 * parse asks BITotalsIndexesGenerator for per-axis totals lists. Only if axis 0 or axis 1 has more
 * than one entry does it derive new tuple indexes, the totals data sets and a position calculator
 * from them. It then bundles these with per-axis top flags into a BIDataSetWithTotals. In every
 * other case the input data set comes back unchanged.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsDataSet;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsIndexesGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result.BITotalsInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals.BIDataSetWithTotals;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.impl.BIOlapQueryExceptionAssure;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BITrace;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.List;

public class BITotalsParser
{
	static Class queryParserClass;
	static Class totalsParserClass;

    private static final Category category = BILoggingSetup.QUERY.getCategory();
    /**
     * Trace output from this class is written under the query parser's location, not its own; that
     * class object is loaded once by name and cached in queryParserClass.
     */
    private static final Location location = Location.getLocation(queryParserClass == null ? (queryParserClass = loadClass("com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIQueryParser")) : queryParserClass);

	private static final BITrace trace = new BITrace(location); 
	/**
	 * Assertion failures, by contrast, are attributed to this class and logged to the query
	 * category.
	 */
	private static final BIOlapQueryExceptionAssure assure = new BIOlapQueryExceptionAssure((totalsParserClass == null) ? (totalsParserClass = loadClass("com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BITotalsParser")) : totalsParserClass,BILoggingSetup.QUERY.getCategory());

	/**
	 * Protected, so instances come only from this package or from subclasses.
	 */
	protected BITotalsParser() {
		super();
	}

    public IBIDataSet parse(IBIDataSet dataSet, BIParserInfo parserInfo) throws BIOlapQueryException
    {
        String method = "parse(BIParserInfo)";
        trace.enter(method, new Object[]{parserInfo});
        
        try
        {
        	// The locale checked here is the one every wrapped exception below carries.
        	assure.notNull(method, parserInfo.locale, parserInfo);
        	IBIDataSet result = dataSet;
        	        
	        try
	        {        
		        // One list per axis; only indexes 0 and 1 are inspected below.
		        List[]                                      totals             = BITotalsIndexesGenerator.getTotalsList(dataSet,parserInfo);
		        // && binds tighter than ||, so this reads: axis 0 has more than one entry, or axis
		        // 1 has. A size of one or less on both axes skips all totals work and returns the
		        // input.
		        if ((totals.length >= 1) && (totals[0].size() > 1) ||
		            (totals.length >= 2) && (totals[1].size() > 1))
		        {
                    int[][]                                     newAxesTuples      = BITotalsIndexesGenerator.getAxesTuplesIndexes(totals,dataSet);
                    IBIDataSet[]                                totalsDataSet      = BITotalsDataSet.getTotalsDataSet(dataSet,totals,newAxesTuples,parserInfo);
		            BITotalsDataSet.TotalsPositionCalculator    totalsIndexCalculator;
		            IBITotalsInfo                               totalsInfo;
		            boolean[]                                   trueTopFalseBottom;
                    
		            printOriginalDataSet(dataSet);
		            printTotalsDataSet(totalsDataSet);
		            
		            // A null array from getTotalsDataSet means no totals rows, and result stays
		            // the original data set.
		            if (totalsDataSet != null)
		            {
    		            totalsIndexCalculator = BITotalsDataSet.getTotalsPositionCalculator(dataSet,totals,newAxesTuples);
    
    		            // Both slots default to false; with a single query axis only slot 0 is
    		            // set, and axes beyond the second are ignored.
    		            trueTopFalseBottom = new boolean[2];
    		            for (int i = 0; (i < 2) && (i < parserInfo.query.getAxis().size()); i++)
    		            {
                            // True when the axis asks for its result rows on top.
                            trueTopFalseBottom[i] = (((IBIAxis)parserInfo.query.getAxis().get(i)).getResultPosition() == IBIResultPositionTypeEnum.TOP);
    		            }
    		            totalsInfo        = new BITotalsInfo(totals,newAxesTuples,totalsIndexCalculator,dataSet,totalsDataSet,trueTopFalseBottom);
    		            // The wrapper is built around the original data set; the cast requires the
    		            // passed set to implement the impl-level IBIDataSet interface.
    		            result            = new BIDataSetWithTotals(BIConnectionInfo.DEFAULT,(com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet)dataSet,totalsInfo,true);
    		            printIndexCalculationTrace(totals,newAxesTuples,totalsIndexCalculator);
		            }
		        }
	        }
	        catch (Exception e)
	        {
	            // Any failure in the totals path is rewrapped with the parser locale, including a
	            // BIOlapQueryException raised inside it.
	            throw new BIOlapQueryException(parserInfo.locale,e);
	        }
        
	        return result;
        }
        finally
        {
        	// Runs on every exit, including the exception path, pairing the enter call above.
        	trace.exit();
        }
    }

    private void printIndexCalculationTrace(List[] totals, int[][] newAxesTuples, BITotalsDataSet.TotalsPositionCalculator totalsIndexCalculator)
    {
    }

    private void printTotalsDataSet(IBIDataSet[] totalsDataSet) throws Exception
    {
    }

    private void printOriginalDataSet(IBIDataSet dataSet) throws Exception
    {
    }

    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
     * static field initialization fails with an error rather than a checked exception.
     */
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
