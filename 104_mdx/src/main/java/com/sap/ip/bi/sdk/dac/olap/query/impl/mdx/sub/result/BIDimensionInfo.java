/*
 * Decides, for a data set with one or two axes, which axis dimensions get totals and how, from
 * each query axis dimension's result suppression setting. The constructor builds one DimensionInfo
 * per query dimension and clears the flags of a measure and of every dimension before it. It
 * empties an axis that has no rows or no calculating dimension, then marks the outermost and
 * innermost calculating dimensions. The remaining methods only read these lists, which
 * BIAxisTotalsGenerator indexes by dimension position.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BIDimensionInfo
{
    /**
     * Per-dimension totals flags: calculateResult when suppression is OFF or CONDITIONAL,
     * conditional only for CONDITIONAL; beginCalculation and endCalculation are set later by the
     * outer constructor.
     */
    public static final class DimensionInfo
    {
    	public IBIAxisDimension  axisDimension;
    	public boolean		     calculateResult;
    	public boolean           conditional;
    	public boolean		     beginCalculation;
    	public boolean		     endCalculation;

        private DimensionInfo(IBIAxisDimension axisDimension)
        {
            this.axisDimension   = axisDimension;

            IBIResultSuppressionType resultSuppression = axisDimension.getResultSuppression();
        	
            calculateResult   = ((resultSuppression == IBIResultSuppressionTypeEnum.OFF) ||
            		             (resultSuppression == IBIResultSuppressionTypeEnum.CONDITIONAL));
            conditional    = (resultSuppression == IBIResultSuppressionTypeEnum.CONDITIONAL);

            beginCalculation    = false;
        	endCalculation      = false;
        }
    }

	/**
	 * Both slots start as the immutable empty list, so only an axis given an ArrayList in the
	 * constructor can receive entries.
	 */
	private List[] dimensionInfos = { Collections.EMPTY_LIST,
			                          Collections.EMPTY_LIST
			                        };

	public BIDimensionInfo(IBIDataSet dataSet, BIParserInfo parserInfo) throws Exception
	{
		int axesCount = dataSet.getAxisCursor().size();
		// Only one or two axes are handled; any other count sets axesCount to 0 and leaves both
		// lists empty.
		switch (axesCount)
		{
		    case 1:
		    	dimensionInfos[0] = new ArrayList();
		        break;
		        
		    case 2:
		    	dimensionInfos[0] = new ArrayList();
		    	dimensionInfos[1] = new ArrayList();
		        break;
		        
		    default:
		    	axesCount = 0;
		        break;
		}

		for (int i = 0; i < axesCount; i++)
		{
             ((ResultSet)dataSet.getAxisCursor(i)).last();
             // getRow is 0 for an empty axis, which then takes the else branch below.
             int rowCount = ((ResultSet)dataSet.getAxisCursor(i)).getRow();
		     
		     if (rowCount > 0)
		     {
		    	 Iterator axisDimensionIter = ((IBIAxis)parserInfo.query.getAxis().get(i)).getAxisDimension().iterator();

		         while (axisDimensionIter.hasNext())
		         {
		             IBIAxisDimension axisDimension = (IBIAxisDimension)axisDimensionIter.next();
		             dimensionInfos[i].add(new DimensionInfo(axisDimension));
                     
                     // A measure switches off totals for itself and every dimension added before
                     // it, while dimensions after it keep their flags. Example: [A, Measures, B]
                     // with all OFF leaves only B calculating.
                     if (axisDimension.getDimension().isMeasure())
                     {
                    	 Iterator iter = dimensionInfos[i].iterator();
                    	 while (iter.hasNext())
                    	 {
                    		 DimensionInfo dimensionInfo = (DimensionInfo)iter.next();
                    		 dimensionInfo.calculateResult = false;
                    		 dimensionInfo.conditional     = false;
                    	 }
                     }
		         }
                 boolean calculateResult = false;
                 Iterator iter = dimensionInfos[i].iterator(); 
		         while (iter.hasNext())
		         {
		        	 DimensionInfo dimensionInfo = (DimensionInfo)iter.next();
		        	 if (dimensionInfo.calculateResult)
		        	 {
		        		 calculateResult = true;
		        		 break;
		        	 }
		         }
                 // An axis with no calculating dimension is treated like an empty one, so
                 // parseAxis returns early for it.
                 if (!calculateResult)
                 {
                 	dimensionInfos[i] = Collections.EMPTY_LIST;
                 }
		     }
		     else
		     {
		    	 dimensionInfos[i] = Collections.EMPTY_LIST;
		     }
		}
		for (int i = 0; i < 2; i++)
		{
            if (dimensionInfos[i].size() > 0)
			{
                 DimensionInfo beginDimensionInfo = null;
                 DimensionInfo endDimensionInfo   = null;
                 
				 Iterator iter = dimensionInfos[i].iterator();
				 while (iter.hasNext())
				 {
					 DimensionInfo dimensionInfo = (DimensionInfo)iter.next();
	            	 if (dimensionInfo.calculateResult)
	            	 {
                     	 // Going outer to inner, the first calculating dimension becomes
                     	 // endDimensionInfo and the last becomes beginDimensionInfo. Example: A
                     	 // on, B off, C on gives end=A and begin=C, and a single calculating
                     	 // dimension gets both flags. A list that is still non-empty holds at
                     	 // least one calculating entry, so neither is null.
                     	 if (endDimensionInfo == null)
                     	 {
                     		 endDimensionInfo = dimensionInfo;
                     	 }
                		 beginDimensionInfo = dimensionInfo;
	            	 }
				 }
				 beginDimensionInfo.beginCalculation = true;
				 endDimensionInfo.endCalculation     = true;
			}
		}
	}

	public boolean isTotalsCalculationNecessary()
	{
		boolean result;
		
        // True as soon as either axis kept any dimension info.
        if ((dimensionInfos[0].size() > 0) ||
            (dimensionInfos[1].size() > 0))
        {
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
	}
	
    /**
     * Returns the first axis whose kept list contains a measure dimension, else -1; an axis
     * emptied by the constructor is not searched, so a measure there is not found.
     */
    public int getMeasureAxisIndex()
    {
        for (int i = 0; i < 2; i++)
        {
            if (dimensionInfos[i].size() > 0)
            {
                Iterator iter = dimensionInfos[i].iterator();
                while (iter.hasNext())
                {
                   	DimensionInfo dimensionInfo = (DimensionInfo)iter.next(); 
   					if (dimensionInfo.axisDimension.getDimension().isMeasure())
					{
                   		return i;
					}
                }
            }
        }
        return -1;
    }
	
    /**
     * Indexes other than 0 and 1 get the empty list instead of an exception.
     */
    public List getDimensionInfos(int axisIndex)
	{
		List result;
		
		switch(axisIndex)
        {
            case 0:
            case 1:
                result = dimensionInfos[axisIndex];
                break;
                
            default:
            	result = Collections.EMPTY_LIST;
                break;
        }
		return result;
	}

}
