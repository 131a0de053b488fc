package com.sap.ip.bi.alv.graphics;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsCalculator;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AbstractGroupedColumn;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.ChartCategory;
import com.sap.ip.bi.alv.common.model.ChartSeries;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The class represents the mapping between the ALV and the according series and 
 * legend labels for the chart elements.  
 */
public class ALVGraphicsModel implements IGraphicsModel, Serializable {

	/**
	 * Error keys held in mError. ALVGraphicsSupplier maps NOCHARACTERISTICS, NOKEYFIGURES and
	 * NODATA to their own messages, and every other non-OK key, NOGRAPHICS included, to the
	 * generic graphics message.
	 */
	private static final long serialVersionUID = 2641976863671735592L;
	public static final String OK = "OK";
	public static final String NOGRAPHICS = "NoGraphics";
	public static final String NOKEYFIGURES = "NoKeyfigures";
	public static final String NOCHARACTERISTICS = "NoCharacteristics";
	public static final String NODATA = "NoData";
	
	/**
	 *  The ALV component. 
	 */
	protected IPublicALV mALVComp = null;
	/**
	 *  Names of the categories.
	 */
	protected String[] mCategoryFieldNames = null;
	/**
	 *  The node to look for fields. 
	 */
	protected IWDNode mDataNode = null;
	/**
	 *  Boolean that tells whether subtotals are displayed.
	 */
	protected boolean mDisplaySubTotals = false;
	/**
	 * Starts as OK. Only init() resets it to OK; the getters and setError() overwrite it, so an
	 * error key stays until the next init().
	 */
	protected String mError = OK;
	/**
	 *  The list of labels for the series.
	 *  The map has the form <seriesFieldName, title>
	 */
	protected HashMap<String,String> mLabelList = null;
	/**
	 *  Names of the series.
	 */
	protected String[] mSeriesFieldNames = null;
	
	/**
	 * Constructor for the graphics model. Initializes the member variables. 
	 * @param iALVComp The ALV component.
	 * @param iDataNode The data node from which the fields are determined. 
	 */
	public ALVGraphicsModel(IPublicALV iALVComp, IWDNode iDataNode) {
		mALVComp = iALVComp;
		mDataNode = iDataNode;
		mLabelList = new HashMap<String,String>();
	}

	/** 
	 * Adds a series to the internal list of series names.
	 * The label is then used in the charts to give a name to the corresponding series of elements.
	 * @param seriesName The name of the field that corresponds to the chart series
	 * @param labelName The name of the chart series as it should be displayed
	 */
	public void addSeries(String seriesName, String labelName) {
		// A second call with the same series name replaces its label.
		mLabelList.put(seriesName, labelName);
	}

	/** 
	 * Removes all series from the internal data structure.
	 */
	public void clearAllSeries() {
		mLabelList.clear();
	}

	public String[] getCategoryFieldNames() {
		// Computed lazily and cached. A null result, meaning no chart category, no sort rule and
		// no visible description column, marks the model NOCHARACTERISTICS.
		if (mCategoryFieldNames == null) {
			 mCategoryFieldNames = determineCategoryFieldNames();
		}
		if (mCategoryFieldNames == null) {
			mError = NOCHARACTERISTICS;
		}
		return mCategoryFieldNames;
	}

	public String getError() {
		return mError;
	}

	public IGraphicsCalculator getGraphicsCalculator(){
		// If we have not to display the subtotals (due to not having an Aggregation Rule at all)
		// we use the simple GraphicsList Calculator.
		if (mDisplaySubTotals) { // there is an Aggregation Rule to be considered!
			ISubTotalTree tree = null;

			if (mALVComp !=null) {
	            // get the ALV model and its subtotal tree
				IAlvApiInternal2 internalApi = (IAlvApiInternal2)mALVComp.getController();
				IALVModel model = internalApi.getModel();
				tree = model.getSubTotalTree();
			}

			if (tree != null) {
				return new ALVGraphicsTreeCalculator(mALVComp, this, mDataNode);
	        } else {
	        	// no subtotal tree available, so the list calculator is used
				return new ALVGraphicsListCalculator(mALVComp, this, mDataNode);
	        }
		} else {
			return new ALVGraphicsListCalculator(mALVComp, this, mDataNode);
		}
	}

	public String getLabelForSeries(String series) {
		return mLabelList.get(series);
	}

	public String[] getSeriesFieldNames() {
		// Computed lazily and cached. A null result marks the model NOKEYFIGURES. Calling this
		// also fixes mDisplaySubTotals as a side effect of determineSeriesFieldNames().
		if (mSeriesFieldNames == null) {
			mSeriesFieldNames = determineSeriesFieldNames();
		}
		if (mSeriesFieldNames == null) {
			mError = NOKEYFIGURES;
		}
		return mSeriesFieldNames;
	}

	/**
	 *  Initializes the internal data structures of the graphics model.
	 */
	public void init() {
		// Both arrays are recomputed here, but error keys for a null result are only set by the
		// getters. Callers must call the getters after init() for mError to reflect this run.
		mError = OK;
		mSeriesFieldNames = determineSeriesFieldNames();
		mCategoryFieldNames = determineCategoryFieldNames();
	}

	/**
	 *  Returns an iterator over all registered series.
	 *  @return An iterator over the list of all series to display.
	 */
	public Iterator<String> iterateSeries() {
		// The keys are copied and sorted, so series come out in alphabetical order independent of
		// HashMap order. Later changes to the labels do not affect an iterator that is already
		// running.
		Collection<String> keySet = mLabelList.keySet();
		ArrayList<String>  seriesList = new ArrayList<String>();
		seriesList.addAll(keySet);
		Collections.sort(seriesList);
		return seriesList.iterator();
	}

	public void setError(String message) {
		mError = message;
		// Requests recalculation of the GraphData node so the changed error state is picked up.
		IWDNode graphNode = mALVComp.wdGetContext().getChildNode("GraphData", 0);
		graphNode.notifyAllMappedNodes(null); // recalculate
	}

	/** 
	 * Determines whether or not the tree of conditions satisfies the following 
	 * criteria:<br>
	 * <ul><li>Each node that is not a leaf node has the same children
	 *         independent of parent 
	 *     <li>Each node has as children all categories of the category fields list
	 *     <li>Each child has as children all series of the series fields list
	 *     <li>The order of children corresponds to the order of the fields inside 
	 *         the category list / series list
	 * </ul> 
	 * @param iTree The tree to check for consistency. 
	 * @return true, if the tree is consistent, otherwise false
	 */
	protected boolean checkConsistentTree(ISubTotalTree iTree) {
		// check categories
		int level = iTree.getNoLevels();
		int offset = 0;

        if (iTree.getNoLevels() > 0) {
        	String fieldName = iTree.getLevelFieldName(0);
        	if (fieldName.startsWith("_CAT")) {
        		offset = 1;
        	}
        }

		// When the first tree level is a "_CAT" level, every later level is shifted by one. For
		// example, with categories {A, B}, the tree levels "_CAT…", A, B give 3 == 2 + 1, and
		// levels 1 and 2 are compared with A and B. Names and order must match exactly.
		if (level == mCategoryFieldNames.length + offset) {
			for (int i = 0; i < mCategoryFieldNames.length; i++) {
				if (!iTree.getLevelFieldName(i + offset).equals(mCategoryFieldNames[i])) {
					// Any mismatch switches subtotals off, so getGraphicsCalculator() then returns
					// the list calculator. A true result leaves the flag as it was.
					mDisplaySubTotals = false;
					return false;
				}
			}
		} else {
			mDisplaySubTotals = false;
			return false;
		}


		// also check series fields:
        int aggr = iTree.getNoAggregations();
		// Aggregations use the same offset as the levels, so with a "_CAT" level the series fields
		// are expected from aggregation index 1 onward.
		if (aggr == mSeriesFieldNames.length + offset) {
			for (int i = 0; i < mSeriesFieldNames.length; i++) {
				if (!iTree.getAggregationField(i + offset).equals(mSeriesFieldNames[i])) {
					mDisplaySubTotals = false;
					return false;
				}
			}
			return true;
		} else {
			mDisplaySubTotals = false;
			return false;
		}
	}

	/** 
	 * 
	 * Determines the names of those fields that should be used as category 
	 * fields (X-Axis): the chart categories, otherwise the sort rule fields, 
	 * otherwise the first visible description column.
	 * @return The list of category field names.
	 */
	protected String[] determineCategoryFieldNames() {

        Collection<SortRule> sortRules = null;
        Field field = null;
		Iterator categoryIter = null;
        Iterator<Column> columnIter = null;
        ALVSettings alvSettings = mALVComp.getALVSettings();
        int cnt = 0;
        String[] categoryNames = null;
		
        // Priority order: explicit chart categories, then sort-rule fields in rule order, then the
        // first visible description column. Only the last source can yield null.
        if (alvSettings.getChart().countOfCategory() > 0) {
        	categoryIter = alvSettings.getChart().getCategory().iterator();
        	categoryNames = new String[alvSettings.getChart().countOfCategory()];
        	cnt = 0;
        	while (categoryIter.hasNext()) {
                ChartCategory categoryField = (ChartCategory) categoryIter.next();
                categoryNames[cnt++] = categoryField.getCategoryName();
        	}
        } else {
            // collect the sort rules:
            sortRules = FieldUtils.getSortRules(alvSettings);
            if (sortRules.size() > 0) {
            	categoryNames = new String[sortRules.size()];
                for (SortRule sortRule: sortRules) {
                    field = sortRule.getField();
                    categoryNames[cnt++] = field.getFieldName();
                }
            } else {
                // take first field
                categoryNames = getFirstDescriptionColumn(alvSettings, null);
            } 
        }
        
		return categoryNames;
	}

	/** 
	 * 
	 * Determines the names of those fields that should be used as series 
	 * fields (Y-Axis): the chart series, otherwise the aggregation rule fields, 
	 * otherwise the first visible keyfigure column.
	 * @return The list of series field names.
	 */
	protected String[] determineSeriesFieldNames() {
        Collection<AggregationRule> aggrRules = null;
        Field field = null;
		Iterator seriesIter = null;
        Iterator<Column> columnIter = null;
        ALVSettings alvSettings = mALVComp.getALVSettings();
        int cnt = 0;
        String[] seriesNames = null;
		
		if (alvSettings.getChart().countOfSeries() > 0) {
            // collect the chart series:
        	seriesIter = alvSettings.getChart().getSeries().iterator();
        	// the selected series fields have to be in the Aggregation Rule
            aggrRules = FieldUtils.collectAggregationRules(alvSettings);
            // Chart series are kept only if their field carries an aggregation rule, in chart
            // order. For example, chart series A, B, C with only B aggregated give {B} with
            // subtotals on.
            if (aggrRules.size() > 0) {
                ArrayList<String> seriesList = new ArrayList<String>();
    			cnt = 0;
            	while (seriesIter.hasNext()) {
                    ChartSeries series = (ChartSeries) seriesIter.next();
                    Field f = FieldUtils.getField(alvSettings, series.getSeriesName()); 
                    if (f.getAggregationRule() != null) {
                        seriesList.add(series.getSeriesName());
                    }
            	}
            	if (seriesList.size() > 0) {
                	seriesNames = new String[seriesList.size()];
                	for (int i=0; i < seriesNames.length; i++) {
                		seriesNames[i] = seriesList.get(i);
                	}
               		mDisplaySubTotals = true;
            	}
            }
            // Reached when no aggregation rules exist or none of the chart series is aggregated.
            // In that case all chart series are used and subtotals stay as they were.
            if (seriesNames == null) {
            	// no correct fields for Aggregation rule found:
    			cnt = 0;
    			seriesNames = new String[alvSettings.getChart().countOfSeries()];
    			seriesIter = alvSettings.getChart().getSeries().iterator();
            	while (seriesIter.hasNext()) {
                    ChartSeries series = (ChartSeries) seriesIter.next();
                    seriesNames[cnt++] = series.getSeriesName();
            	}
            }

        } else {
            // collect the aggregation rules:
            aggrRules = FieldUtils.collectAggregationRules(alvSettings);
            if (aggrRules.size() > 0) {
            	seriesNames = new String[aggrRules.size()];
            	int i = 0;
                for (AggregationRule aggrRule: aggrRules) {
                    field = aggrRule.getField();
                    seriesNames[i++] = field.getFieldName();
                }
           		// Series taken from aggregation rules always enable subtotals.
           		mDisplaySubTotals = true;
            } else {
            	seriesNames = getFirstKeyfigureColumn(alvSettings, null);
            } 
        }

        return seriesNames;

	}

	/**
	 * Returns the first description column (that is visible) from a settings object that 
	 * is assignable to an attribute of a text type (string or description types). 
	 * @param iALVSettings The ALVSettings object from which columns are derived
	 * @param iGroupedColumn The grouped column to start the search from
	 * @return The name of the first description column
	 */
	protected String[] getFirstDescriptionColumn(ALVSettings iALVSettings, GroupedColumn iGroupedColumn) {
		// we check the columns in order of position for a description datatype.
		Iterator<AbstractGroupedColumn> columnIter;
		if (iGroupedColumn == null) {
			columnIter = ColumnUtils.getGroupedColumnsSortedByPosition(iALVSettings).iterator();
		} else {
			columnIter = ColumnUtils.getGroupedColumnsSortedByPosition(iGroupedColumn).iterator();
		}
		String[] categoryNames = null;
        boolean found = false;
        // Depth-first search in position order. The first visible text-typed column wins, even
        // inside a nested group. An invisible group is skipped along with all of its children. The
        // result is null when nothing matches.
        while (columnIter.hasNext() && !found) {
            AbstractGroupedColumn column = columnIter.next();
            
            if (column.getVisible() != WDVisibility.VISIBLE) {
            	continue;
            }
            if (column instanceof Column) {
                String fieldName = ColumnUtils.getFieldName(iALVSettings, column.getColumnName());
                IWDAttributeInfo attrInfo = getInternalAttribute(fieldName, mDataNode.getNodeInfo());
                if (attrInfo != null && isDescription(attrInfo)) {
               		found = true;
               		categoryNames = new String[1];           	
               		categoryNames[0] = fieldName;
				}
            } else if (column instanceof GroupedColumn) {
                categoryNames = getFirstDescriptionColumn(iALVSettings, (GroupedColumn) column);
                if (categoryNames != null) {
               		found = true;
                }
            }
            
        }
		return categoryNames;
	}

	/**
	 * Returns the first column (that is visible) from a settings object that 
	 * is assignable to an attribute of a numeric type. 
	 * @param iALVSettings The ALVSettings object from which columns are derived
	 * @param iGroupedColumn The grouped column to start the search from
	 * @return The name of the first keyfigure column
	 */
	protected String[] getFirstKeyfigureColumn(ALVSettings iALVSettings, GroupedColumn iGroupedColumn) {
		// we check the columns in order of position for a numeric datatype.
		Iterator<AbstractGroupedColumn> columnIter;
		if (iGroupedColumn == null) {
			columnIter = ColumnUtils.getGroupedColumnsSortedByPosition(iALVSettings).iterator();
		} else {
			columnIter = ColumnUtils.getGroupedColumnsSortedByPosition(iGroupedColumn).iterator();
		}
		String[] seriesNames = null;
        boolean found = false;
        // Same search as for descriptions, but it accepts numeric types. It returns a one-element
        // array or null.
        while (columnIter.hasNext() && !found) {
            AbstractGroupedColumn column = columnIter.next();
            
            if (column.getVisible() != WDVisibility.VISIBLE) {
            	continue;
            }
            if (column instanceof Column) {
                String fieldName = ColumnUtils.getFieldName(iALVSettings, column.getColumnName());
                IWDAttributeInfo attrInfo = getInternalAttribute(fieldName, mDataNode.getNodeInfo());
                if (attrInfo != null && isKeyfigure(attrInfo)) {
               		found = true;
               		seriesNames = new String[1];           	
               		seriesNames[0] = fieldName;
				}
            } else if (column instanceof GroupedColumn) {
                seriesNames = getFirstKeyfigureColumn(iALVSettings, (GroupedColumn) column);
                if (seriesNames != null) {
               		found = true;
                }
            }
            
        }
		return seriesNames;
	}

	/**
	 * Returns the attribute with given name from the result records structure node. 
	 * @param iAttrName the name of the column to search
	 * @param iNodeInfo the Result Records Data Node to look for
	 * @return the attributeinfo object with given name
	 */
	private IWDAttributeInfo getInternalAttribute(String iAttrName, IWDNodeInfo iNodeInfo) {
		IAlvMapping mapping = null;
		String token = null;
		IWDNodeInfo nodeInfo = iNodeInfo;
		
		if (mALVComp != null) {
			IAlvApiInternal internalAPi = (IAlvApiInternal)mALVComp.getController();
			mapping = internalAPi.getALVMapping();
		}

		String path = iAttrName; 
		// Field names are translated through the ALV mapping when one is available. Otherwise the
		// name itself is used as the attribute path.
		if (mapping != null) {
			path = mapping.getPath(iAttrName);
		}

		return CommonUtils.getInternalAttribute(nodeInfo, path);
	}


	/**
	 * Determines whether the iAttr is assignable to an attribute of type string.
	 * @param iAttrInfo The attribute to test.
	 * @return true if assignable.
	 */	
	private boolean isDescription(IWDAttributeInfo iAttrInfo) {
		boolean result;

		IDataType dataType = iAttrInfo.getDataType();
		// Exact class identity is used, so subclasses or other string-like types do not count as
		// descriptions.
		if (		dataType.getAssociatedClass() == String.class			 
				|| dataType.getAssociatedClass() == CctName.class			 
				|| dataType.getAssociatedClass() == CctDescription.class	 
				|| dataType.getAssociatedClass() == CctText.class			 
				|| dataType.getAssociatedClass() == CctNote.class			 
				|| dataType.getAssociatedClass() == CctCode.class			 
				|| dataType.getAssociatedClass() == CctIdentifier.class) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}


	/**
	 * Determines whether the iAttr is an attribute of a numeric type.
	 * @param iAttrInfo The attribute to test.
	 * @return true if assignable.
	 */	
	private boolean isKeyfigure(IWDAttributeInfo iAttrInfo) {
		boolean result;

		IDataType dataType = iAttrInfo.getDataType();
		// Only these exact classes count. float, byte and boxed types such as Integer are not
		// treated as keyfigures.
		if (	   dataType.getAssociatedClass() == int.class 			 
				|| dataType.getAssociatedClass() == double.class		 
				|| dataType.getAssociatedClass() == long.class 		
				|| dataType.getAssociatedClass() == short.class		 
				|| dataType.getAssociatedClass() == BigDecimal.class
				|| dataType.getAssociatedClass() == CctAmount.class	 
				|| dataType.getAssociatedClass() == CctMeasure.class
				|| dataType.getAssociatedClass() == CctQuantity.class 
				|| dataType.getAssociatedClass() == CctNumeric.class	 
				|| dataType.getAssociatedClass() == CctPercent.class	 
				|| dataType.getAssociatedClass() == CctValue.class ) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
