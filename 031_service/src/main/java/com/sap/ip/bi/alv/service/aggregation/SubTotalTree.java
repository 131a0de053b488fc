package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.SortRuleComparator;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.sort.util.SortComparatorUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Represents the data classification.
 *
 */
public class SubTotalTree implements ISubTotalTree {

	/**
	 * Default prefix for categorizer fields.
	 */
	private static final String DEFAULT_CATEGORIZER_PREFIX = "_CAT_";
	/**
	 * The aggregation fields (the aggregation fields for categorized
	 * fields are the same, the field is represented only once)
	 */
	protected String[] mAggrFields = null;

	/**
	 * <code>true</code> for the levels over which the subtotal is calculated.
	 */
	protected boolean[] mAggrLevel = null;

	/**
	 * The categorizer (if available)
	 */
	protected IGroupingTableCategorizer mCategorizer = null;

	/**
	 * The field names of the levels (categorized fields carry the
	 * categorizer prefix).
	 */
	protected String[] mLevelFields = null;

	/**
	 * The current internal values of the levels.
	 */
	protected Object[] mLevelValues = null;

	/**
	 * The root node (not shown)
	 */
	protected ISubTotalTreeNode mRoot = null;

	/**
	 * The total node for a level.
	 */
	protected ISubTotalTreeNode[] mTotalNodes = null;

	/**
	 * A grouping table is defined
	 */
	protected boolean mGroupingTable = false;

	/**
	 * The formatted value of the level fields.
	 */
	private String[] formattedLevelValues = null;
	
		
	/**
	 * The configuration is read whenever a non-categorized level value is formatted.
	 */
	private ALVSettings appConfig;

    /**
	 * Constructor method.
	 * 
	 * @param settings The configuration object.
	 */
	public SubTotalTree(ALVSettings settings) {

		appConfig = settings;

		// cnt becomes the number of levels and cntAggr the number of aggregation fields. Every
		// level written into the arrays below must have been counted here first.
		int cnt = 0;
		int cntAggr = 0;
		boolean charHierarchy = CommonUtils.isCharHierarchy(settings);
		boolean addSortRule = false;

		// First we collect all aggregation and sort rules
		Collection<Field> fields = settings.getFields();
		ArrayList<SortRule> sortRules = new ArrayList<SortRule>(fields.size());
		ArrayList<AggregationRule> aggrRules = new ArrayList<AggregationRule>(fields.size());
		for (Field field : fields) {

			if (field.hasSortRule()) {
				SortRule sortRule = field.getSortRule();
				addSortRule = true;

				// With a characteristic hierarchy, only sort rules on hierarchy columns form
				// levels. The second loop applies the same filter, so the number of counted levels
				// matches the number of filled slots.
				if (charHierarchy) {
					String columnName = CommonUtils.getColumnNameForFieldName(settings, field.getFieldName());
					Column column = ColumnUtils.getColumn(settings, columnName);
					if (!CommonUtils.isHierarchyColumn(settings, column)) {
						addSortRule = false;
					}
				}

				// Rules without a field are dropped here, so getField() is non-null in the loops
				// below.
				if (addSortRule && sortRule.getField() != null) {
					sortRules.add(sortRule);
					cnt++;
				}
			}

			if (field.hasAggregationRule()) {
				AggregationRule aggrRule = field.getAggregationRule();
				if (aggrRule.getField() != null) {
					aggrRules.add(aggrRule);
					cntAggr++;
				}
			}
		}

		// we sort the sort rules
		Collections.sort(sortRules, new SortRuleComparator());

		// Now we can get the grouping table information
		String groupingColumnName = null;
		// The grouping table stays on only when a non-empty column name is set and it resolves to
		// a field.
		mGroupingTable = CommonUtils.isGroupingTableOn(settings);

		if (mGroupingTable) {
			groupingColumnName = settings.getGroupingTableColumnName();
			if (StringUtils.isEmpty(groupingColumnName)) {
				mGroupingTable = false;
			} else {
				Field field = ColumnUtils.getField(settings, groupingColumnName);

				if (field != null) {
					// Get the categorizer for the groupby field
					mCategorizer = field.getCategorizer();
				} else {
					mGroupingTable = false;
				}
			}
		}

		if (mGroupingTable) {
			// We create levels for the categorized column
			// (a second, non categorized level only if there are no sort rules)
			cnt++;
			// Example: a categorizer with no sort rules gives two levels, "_CAT_<field>" then
			// "<field>". With any sort rule, only the categorized level comes before the sort
			// levels.
			if (mCategorizer != null && (sortRules.size() == 0)) {
				cnt++;
			}
		}

		// All level arrays are indexed in parallel: level i has one field, current value,
		// formatted value, subtotal flag and open node.
		mTotalNodes = new SubTotalTreeNode[cnt];
		mLevelFields = new String[cnt];
		mLevelValues = new Object[cnt];
		formattedLevelValues = new String[cnt];
		mAggrLevel = new boolean[cnt];

		mAggrFields = new String[cntAggr];
		int i = 0;

		if (mGroupingTable) {
			Field field = ColumnUtils.getField(settings, groupingColumnName);

			// Create internal column for categorizer
			if (mCategorizer != null && field != null) {
				// The prefix marks a level whose value is the category of the field's internal
				// value. Readers strip the prefix again before reading the attribute.
				mLevelFields[i] = DEFAULT_CATEGORIZER_PREFIX + field.getFieldName();
				// Grouping levels never carry subtotals.
				mAggrLevel[i++] = false;

				if (sortRules.size() == 0) {
					mLevelFields[i] = field.getFieldName();
					mAggrLevel[i++] = false;
				}
			}
			// ...otherwise only the groupby field itself
			else if (field != null) {
				mLevelFields[i] = field.getFieldName();
				mAggrLevel[i++] = false;
			}
		}

		// Create the levels for the sort rules.
		for (SortRule sortRule : sortRules) {

			String fieldName = sortRule.getField().getFieldName();

			addSortRule = true;			

			// Remove sort rules on columns that are not hierarchy columns
			if (charHierarchy) {
				String columnName = CommonUtils.getColumnNameForFieldName(settings, fieldName);
				Column column = ColumnUtils.getColumn(settings, columnName);
				if (!CommonUtils.isHierarchyColumn(settings, column)) {
					addSortRule = false;
				}
			}

			if (addSortRule) {
				// Save fieldname and aggregation flag
				mAggrLevel[i] = sortRule.getGroupAggregation();
				mLevelFields[i++] = fieldName;
			}
		}

		// Save aggregation fields
		i = 0;
		// Aggregation fields keep the order of the settings' fields.
		for (AggregationRule aggrRule : aggrRules) {
			String fieldName = aggrRule.getField().getFieldName();
			mAggrFields[i++] = fieldName;
		}
	}

	/**
	 * Creates a subtotal tree for a simple grouping table with a single
	 * groupby column.
	 * 
	 * @param sortFieldName
	 *            The name of the groupby column.
	 */
	public SubTotalTree(String sortFieldName) {
		// One level with subtotals and no categorizer, so the level is compared by its formatted
		// value.
		mTotalNodes = new SubTotalTreeNode[1];
		mLevelFields = new String[1];
		mLevelValues = new Object[1];
		formattedLevelValues = new String[1];
		mAggrLevel = new boolean[1];
		mAggrFields = new String[0];

		// the single level is aggregated
		mAggrLevel[0] = true;
		mLevelFields[0] = sortFieldName;
	}

	/**
	 * Checks the groupby levels specified in the sort rules for changes.
	 * 
	 * @param element
	 *            The current node.
	 * @return <code>-1</code> if there is no change or the level where a
	 *         change occurred.
	 */
	public int checkForLevel(IWDNodeElement element) {

		// Levels are checked outermost first, so the first differing level is returned. A change
		// on an outer level therefore hides any changes below it.
		for (int i = 0; i < mLevelFields.length; i++) {
			Object value = null;

			// Categorized levels compare categories, so rows with different values in one category
			// stay in the same group.
			if (mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX)) {
				String fieldName = mLevelFields[i].substring(DEFAULT_CATEGORIZER_PREFIX.length());
				Object intValue = CommonUtils.getInternalAttributeValue(element, fieldName);

				value = mCategorizer.getCategory(intValue);
				if (!SortComparatorUtils.equals(mLevelValues[i], value)) {
					return i;
				}
			} else {
				// Other levels compare formatted values, not internal ones.
				value = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
				if (!SortComparatorUtils.equals(formattedLevelValues[i], value)) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Ends with the current node.
	 * 
	 * @param position
	 *            The position of the current node.
	 */
	public void end(int position) {
		// Requires a prior start(), which fills mTotalNodes and mRoot. Every open node and the
		// root end at position.
		for (int i = 0; i < mLevelFields.length; i++) {
			mTotalNodes[i].setEndPosition(position);
		}
		mRoot.setEndPosition(position);
	}

	/**
	 * Returns the field of an aggregation rule.
	 * 
	 * @param index
	 *            The index of the aggregation rule.
	 * @return The aggregation field.
	 */
	public String getAggregationField(int index) {
		// An index at or beyond the number of aggregation fields yields null.
		if (index < mAggrFields.length) {
			return mAggrFields[index];
		}
		return null;
	}

	/**
	 * Returns the level field name.
	 * 
	 * @param level
	 *            The index of the level fields array.
	 * @return The level field name.
	 */
	public String getLevelFieldName(int level) {
		if (level < mLevelFields.length) {
			return mLevelFields[level];
		}
		return null;
	}

	/**
	 * Returns the number of aggregations.
	 * 
	 * @return The number of aggregations.
	 */
	public int getNoAggregations() {
		return mAggrFields.length;
	}

	/**
	 * Returns the number of aggregation levels.
	 * 
	 * @return The number of aggregation levels.
	 */
	public int getNoAggrLevels() {
		int cnt = 0;
		for (int i = 0; i < mAggrLevel.length; i++) {
			if (mAggrLevel[i]) {
				cnt++;
			}
		}
		return cnt;
	}

	/**
	 * Returns the number of levels.
	 * 
	 * @return The number of levels.
	 */
	public int getNoLevels() {
		return mAggrLevel.length;
	}

	/**
	 * Returns the root node.
	 * 
	 * @return The root node.
	 */
	public ISubTotalTreeNode getRoot() {
		return mRoot;
	}

	/**
	 * Returns the node of the specified level.
	 * 
	 * @param level
	 *            The level.
	 * @return The total node of the level, or the root for a negative level.
	 */
	public ISubTotalTreeNode getTotalNode(int level) {
		// A negative level means the root. There is no upper bound check, so level must stay below
		// getNoLevels().
		if (level < 0) {
			return mRoot;
		}
		return mTotalNodes[level];
	}

	/**
	 * If there is a change on a level all the lower levels are changed.
	 * 
	 * @param element
	 *            The node.
	 * @param level
	 *            The level where the modification occurred.
	 * @param position
	 *            The current position within the node list.
	 */
	public void handleLevelChange(IWDNodeElement element, int level, int position) {
		// The replacement node is attached to the old node's parent, making it a sibling of the
		// node it closes. Each deeper level is then reopened beneath the previous new node.
		ISubTotalTreeNode parent = mTotalNodes[level].getParent();

		for (int i = level; i < mLevelFields.length; i++) {
			Object value = null;
			if (mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX)) {
				value = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]
					.substring(DEFAULT_CATEGORIZER_PREFIX.length()));
				mLevelValues[i] = mCategorizer.getCategory(value);
			} else {
				mLevelValues[i] = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]);
				formattedLevelValues[i] = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
			}

			// The old node ends at position, and its successor starts at the same position.
			mTotalNodes[i].setEndPosition(position);

			mTotalNodes[i] = parent.createChild(mLevelFields[i], mLevelValues[i], mAggrLevel[i]);
			mTotalNodes[i].setStartPosition(position);

			parent = mTotalNodes[i];
		}
	}

	/**
	 * Sets the expansion state of a node for a certain level (recursive)
	 * 
	 * @param expanded
	 *            The expansion state.
	 * @param levelField
	 *            The level field.
	 */
	public void setExpandedOnLevel(boolean expanded, String levelField) {
		mRoot.setExpandedOnLevel(expanded, levelField);
	}

	/**
	 * Sets the root of the SubTotal tree.
	 * 
	 * @param root
	 *            The root node.
	 */
	public void setRoot(ISubTotalTreeNode root) {
		mRoot = root;
	}

	/**
	 * Starts a new set of levels.
	 * 
	 * @param element
	 *            The node.
	 * @param root
	 *            The root node.
	 * @param position
	 *            The position of the node within the node list.
	 */
	public void start(IWDNodeElement element, ISubTotalTreeNode root, int position) {

		// Opens one new node per level from the root down, each starting at position. This must
		// run before checkForLevel, handleLevelChange or end, which read the stored values and
		// nodes.
		mRoot = root;
		ISubTotalTreeNode parent = root;
		for (int i = 0; i < mLevelFields.length; i++) {
			Object value = null;
			if (mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX)) {
				value = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]
					.substring(DEFAULT_CATEGORIZER_PREFIX.length()));
				mLevelValues[i] = mCategorizer.getCategory(value);
			} else {
				// Both the internal and the formatted value are kept: the internal one labels the
				// node, and the formatted one is what checkForLevel compares.
				mLevelValues[i] = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]);
				formattedLevelValues[i] = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
			}

			mTotalNodes[i] = parent.createChild(mLevelFields[i], mLevelValues[i], mAggrLevel[i]);
			mTotalNodes[i].setStartPosition(position);

			parent = mTotalNodes[i];
		}
	}
}
