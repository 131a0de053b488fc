/*
 * Builds total and subtotal cell variants for ALV table columns. renderSummaryColumns first clears
 * each table column's variants and binds variant selection to the "_S_I_"+column attribute under
 * TableGrouping/TableData. It also notes which grouping fields belong to columns whose visibility
 * is NONE, and collects currency-reference and aggregated fields. Then, for level 0 (grand total)
 * and one level per sort rule, it picks one of three private builders for each column: a hierarchy
 * cell with expander, a plain summary cell, or a summary cell plus an empty cell. Each builder
 * first writes prefix and hierarchy flags into the shared renderInfo, then lets the aggregation
 * editor renderer read them. View elements are reused by the ID prefix + level + column ID, so a
 * second run does not create them again.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;
import com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRendererFactory;
import com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api.IWDTableSummaryCell;
import com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api.IWDTableSummaryHierarchyCell;
import com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api.WDTableSummaryCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractTableCellVariant;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDExpansionDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This class contains logic to render a number of columns for summary records.
 *
 */
public class ALVSummaryColumnRenderer extends ALVRenderer {

	/**
	 * Initialse a new object of <code>ALVSummaryColumnRenderer</code> class.
	 */
	public ALVSummaryColumnRenderer() {
	}

	/**
	 * 
	 * @param columns
	 * @param view
	 * @param renderInfo
	 */
	@SuppressWarnings("unchecked")
	public void renderSummaryColumns(final Collection<Column> columns,
			final IWDView view, final IALVRenderInfo renderInfo) {

		IWDAbstractTableCellVariant cellVariant = null;
		IWDAbstractTableCellVariant cellVariantEmpty = null;
		IWDViewElement viewEl = null;
		IWDAttributeInfo levelAttr = null;
		boolean first = false;
		// Will hold the sort field names whose columns are hidden with visibility NONE; the
		// hidden-subtotal case later checks it.
		final HashSet<String> columnVis = new HashSet<String>(columns.size());
		WDVisibility visible = WDVisibility.VISIBLE;

		final List<SortRule> sortRules = FieldUtils.collectSortRules(renderInfo
				.getALVSettings());
		// One subtotal level per sort rule, with level 0 as the grand total. For example, two sort
		// rules give levels 0, 1 and 2, so three passes below.
		final int maxLevel = sortRules.size();

		final IWDNode context = renderInfo.getContext();
		IWDNodeInfo nodeInfo = context.getNodeInfo();
		// Every summary attribute (_S_I_, _S_L_, _S_E_) lives under TableGrouping/TableData of the
		// render context.
		nodeInfo = nodeInfo.getChild("TableGrouping");
		nodeInfo = nodeInfo.getChild("TableData");

		// Bind variants to all columns

		for (final Column column : columns) {
			final String id = renderInfo.getMapping().getColumnId(
					column.getColumnName());

			viewEl = view.getElement(id);
			if (viewEl instanceof IWDTableColumn) {

				final IWDTableColumn tableColumn = (IWDTableColumn) viewEl;

				// Dropping the old variants first keeps a re-render from adding a second
				// SUM/SUMEMPTY variant with the same key.
				tableColumn.removeAllCellVariants();
				// Each row's value of "_S_I_"+column name picks which variant key (for example
				// "SUM1") that row shows in this column.
				tableColumn.bindSelectedCellVariant(nodeInfo
						.getAttribute("_S_I_"
								+ column.getColumnName()));
			}
			final String columnName = column.getColumnName();
			final Field sortField = ColumnUtils.getSortField(
					renderInfo.getALVSettings(), columnName);

			// Compares the column's sort field with the field of each sort rule. On a match, a
			// column visibility of NONE puts that field name into columnVis.
			for (int level = 1; level <= maxLevel; level++) {
				if (sortField != null) {
					final String levelFieldName = sortRules
							.get((level - 1))
							.getField().getFieldName();
					if (levelFieldName != null) {
						if (sortField.getFieldName().equals(levelFieldName)) {
							visible = column.getVisible();
							if (WDVisibility.VISIBLE == visible) {
								visible = column.getColumnCellEditor()
										.getVisible();
							} else if (WDVisibility.NONE == visible) {
								columnVis.add(levelFieldName);
							}

						}
					}
				}
			}
		}

		Field field = null;

		final Collection<Field> fields = renderInfo.getALVSettings()
				.getFields();
		final HashSet<String> currencyList = new HashSet<String>(fields.size());
		final HashSet<String> aggrList = new HashSet<String>(fields.size());
		String fieldName = null;
		String refField = null;

		for (final Iterator<Field> it = fields.iterator(); it.hasNext();) {
			field = it.next();
			fieldName = field.getFieldName();

			// create list with all currency fields

			refField = field.getCurrencyReference();
			// Null or empty currency references are skipped; any other reference name marks its
			// field as a currency field.
			if ((refField != null) && !refField.equals("")) {
				currencyList.add(refField);
			}

			// create list with all aggregated fields

			if (field.getAggregationRule() != null) {
				// Any field with an aggregation rule counts as aggregated; the hidden-subtotal
				// case then avoids it.
				aggrList.add(fieldName);
			}
		}

		// Each pass creates one variant set per table column, keyed by the level number.
		for (int level = 0; level <= maxLevel; level++) {

			// first eliminator
			first = true;

			// first was reset just above. It lets at most one column per level take either the
			// grand-total expander (level 0 only) or the hidden-subtotal cell (levels above 0
			// only).
			for (final Iterator<Column> itc = columns.iterator(); itc.hasNext();) {
				final Column col = itc.next();
				final String columnName = col.getColumnName();
				final String id = renderInfo.getMapping().getColumnId(
						columnName);

				viewEl = view.getElement(id);
				// Elements that are missing or are not table columns get no variants.
				if (viewEl instanceof IWDTableColumn) {

					final IWDTableColumn tableColumn = (IWDTableColumn) viewEl;
					final ColumnCellEditor columnEditor = col
							.getColumnCellEditor();

					field = ColumnUtils.getField(renderInfo.getALVSettings(),
							columnName);

					if (field != null) {
						fieldName = field.getFieldName();
					} else {
						fieldName = null;
					}

					// Find the level of this column in the range 1..n (0 is
					// always valid)
					// ------------------------------------------------------------------------------

					boolean ok = false;
					final Field sortField = ColumnUtils.getSortField(
							renderInfo.getALVSettings(), columnName);
					String levelFieldName = null;
					// Level 0 has no sort rule, so levelFieldName stays null and ok stays false
					// there.
					if (level > 0) {
						levelFieldName = sortRules
								.get((level - 1))
								.getField().getFieldName();
					}

					// ok marks the column grouped at this level. Example: with sort rules on A
					// then B, at level 2 only the column whose sort field is B gets ok.
					if (levelFieldName != null) {
						if ((sortField != null)
								&& (sortField.getFieldName()
										.equals(levelFieldName))) {
							ok = true;
						}
					}

					SortRule sortRule = null;
					// A column with no sort field has no sort rule, so it can never take the
					// group-aggregation branch below.
					if (sortField != null) {
						sortRule = sortField.getSortRule();
					}

					// For a column is only in the first level one expander
					// --------------------------------------------------------------

					final boolean expanderForGrandTotal = (field != null)
							&& !field.getAggregationTotalAllowed()
							&& !currencyList.contains(fieldName) && (level == 0)
							&& first;

					// The first column at level 0 with a field that allows no aggregation total
					// and is not a currency reference takes the grand-total expander. Clearing
					// first keeps later columns from taking it.
					if (expanderForGrandTotal) {
						first = false;
					}

					boolean hiddenSubTotal = false;

					// At a level whose grouping column is hidden, the first remaining column that
					// is neither a currency reference nor aggregated gets a hierarchy cell flagged
					// as hidden subtotal.
					if (first && (levelFieldName != null)
							&& columnVis.contains(levelFieldName)) {

						if (!currencyList.contains(fieldName)
								&& !aggrList.contains(fieldName)) {

							first = false;
							hiddenSubTotal = true;
						}
					}

					// The builders read editor, column name and level from renderInfo, so these
					// must be set before the call. This overload also clears the master column.
					renderInfo.setColumnInfo(columnEditor, col, columnName);
					renderInfo.setLevel(level);

					// and create the summary cell itself

					cellVariantEmpty = null;

					// A hierarchy cell is used for three cases: a group-aggregated sort column at
					// its own level, the grand-total expander when sort rules exist, or a hidden
					// subtotal.
					if (((sortRule != null) && sortRule.getGroupAggregation() && ok)
							|| (expanderForGrandTotal && (maxLevel > 0))
							|| hiddenSubTotal) {

						// renderSummaryHierarchyCell does not reset this flag, so the value set
						// here is what the editor renderer sees.
						renderInfo.setHiddenSubTotal(hiddenSubTotal);

						cellVariant = renderSummaryHierarchyCell(view,
								renderInfo);
					} else {

						// With no sort rules there is nothing to expand, so the grand-total column
						// gets a plain summary cell rendered with hier set to true.
						if (expanderForGrandTotal && (maxLevel == 0)) {

							cellVariant = renderSummaryCell(view, renderInfo,
									true);

						} else {
							cellVariant = renderSummaryCell(view, renderInfo,
									false);
							// Every other column gets both a normal summary cell and an empty one,
							// to be keyed SUM<level> and SUMEMPTY<level>.
							cellVariantEmpty = renderEmptyCell(view, renderInfo);
						}
					}

					// add the created cell as variant to the table column

					tableColumn.addCellVariant(cellVariant);

					// name the variant
					cellVariant.setVariantKey("SUM" + level);

					// Only the plain-cell path creates an empty variant, so hierarchy and
					// grand-total columns carry just the SUM key.
					if (cellVariantEmpty != null) {
						tableColumn.addCellVariant(cellVariantEmpty);
						cellVariantEmpty.setVariantKey("SUMEMPTY" + level);
					}

				}
			}
		}
	}

	/**
	 * @param view
	 * @param renderInfo
	 * @param hier
	 */
	@SuppressWarnings("unchecked")
	private IWDAbstractTableCellVariant renderSummaryCell(final IWDView view,
			final IALVRenderInfo renderInfo, final boolean hier) {

		IWDTableCellEditor editor = null;
		IWDAttributeInfo levelAttr = null;

		final ColumnCellEditor columnEditor = renderInfo.getEditor();
		final String columnName = renderInfo.getColumnName();
		final int level = renderInfo.getLevel();

		final IWDNode context = renderInfo.getContext();
		IWDNodeInfo nodeInfo = context.getNodeInfo();
		nodeInfo = nodeInfo.getChild("TableGrouping");
		nodeInfo = nodeInfo.getChild("TableData");
		final String id = renderInfo.getMapping().getColumnId(columnName);

		// The ID is "S" + level + column ID, so each column has one summary cell per level. For
		// example, level 1 and ID "C3" give "S1C3".
		IWDTableSummaryCell summaryCell = (IWDTableSummaryCell) view
				.getElement("S" + level + id);

		if (summaryCell == null) {
			summaryCell = (IWDTableSummaryCell) view
					.createElement(IWDTableSummaryCell.class, "S" + level + id);
		}

		// These three values must be in renderInfo before render runs, because the editor renderer
		// reads them. The prefix matches the cell ID prefix.
		renderInfo.setPrefix("S");
		renderInfo.setHier(hier);
		renderInfo.setHiddenSubTotal(false);

		final IColumnEditorRenderer renderer = ColumnEditorRendererFactory
				.getInstance().createAggregationRenderer(columnEditor);

		// If the factory returns no renderer, the cell gets a null editor.
		if (renderer != null) {

			editor = renderer.render(view, renderInfo);
		} else {
			editor = null;
		}

		summaryCell.setEditor(editor);

		// Level 0 is styled as the grand total; every higher level is styled as a subtotal.
		if (level == 0) {
			summaryCell.setCellDesign(WDTableSummaryCellDesign.TOTAL);
		} else {
			summaryCell.setCellDesign(WDTableSummaryCellDesign.SUBTOTAL);
		}


		Field field = ColumnUtils.getField(renderInfo.getALVSettings(), columnName);
		// Aggregated fields bind the level to "_S_L_" and fire EXPAND with the row's nodeElement.
		// Other fields get level 0 with no binding and no action.
		if (   field != null
			&& field.getAggregationRule() != null) {
			final IWDAction expandAction = renderInfo
			.getAction(AlvAction.EXPAND);

			levelAttr = nodeInfo
			.getAttribute("_S_L_");

			summaryCell.bindLevel(levelAttr);
			summaryCell.setOnLevelAction(expandAction);
			summaryCell.mappingOfOnLevelAction().addSourceMapping(
					"nodeElement", "nodeElement");
		}
		else {
			levelAttr = null;
			summaryCell.bindLevel(levelAttr);
			summaryCell.setLevel(0);
			summaryCell.setOnLevelAction(null);
		}
		return summaryCell;
	}

	/**
	 * Renders a summary cell without level binding and level action.
	 * @param view
	 * @param renderInfo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private IWDAbstractTableCellVariant renderEmptyCell(IWDView view,
			final IALVRenderInfo renderInfo) {
		IWDTableCellEditor editor = null;
		IWDAttributeInfo levelAttr = null;
		
		final ColumnCellEditor columnEditor = renderInfo.getEditor();
		final String columnName = renderInfo.getColumnName();
		final int level = renderInfo.getLevel();
		
		final IWDNode context = renderInfo.getContext();
		IWDNodeInfo nodeInfo = context.getNodeInfo();
		nodeInfo = nodeInfo.getChild("TableGrouping");
		nodeInfo = nodeInfo.getChild("TableData");
		final String id = renderInfo.getMapping().getColumnId(columnName);
		
		// The "SE" prefix keeps this cell's ID apart from the "S" summary cell of the same level
		// and column.
		IWDTableSummaryCell summaryCell = (IWDTableSummaryCell) view.getElement("SE" + level + id);
		
		if (summaryCell == null) {
			summaryCell = (IWDTableSummaryCell) view
					.createElement(IWDTableSummaryCell.class, "SE" + level + id);
		}
		
		renderInfo.setPrefix("SE");
		renderInfo.setHier(false);
		renderInfo.setHiddenSubTotal(false);
		
		final IColumnEditorRenderer renderer = ColumnEditorRendererFactory
				.getInstance().createAggregationRenderer(columnEditor);

		if (renderer != null) {
			editor = renderer.render(view, renderInfo);
		} else {
			editor = null;
		}
		
		summaryCell.setEditor(editor);
		
		if (level == 0) {
			summaryCell.setCellDesign(WDTableSummaryCellDesign.TOTAL);
		} else {
			summaryCell.setCellDesign(WDTableSummaryCellDesign.SUBTOTAL);
		}
		
		// Unlike renderSummaryCell, the level binding and level action are always removed here,
		// whatever the field's aggregation rule.
		levelAttr = null;
		summaryCell.bindLevel(levelAttr);
		summaryCell.setLevel(0);
		summaryCell.setOnLevelAction(null);
		
		return summaryCell;
	}
	
	/**
	 * @param view
	 * @param renderInfo
	 */
	@SuppressWarnings("unchecked")
	private IWDAbstractTableCellVariant renderSummaryHierarchyCell(
			final IWDView view, final IALVRenderInfo renderInfo) {

		IWDTableCellEditor editor = null;

		final ColumnCellEditor columnEditor = renderInfo.getEditor();
		final String columnName = renderInfo.getColumnName();
		final int level = renderInfo.getLevel();

		final IWDNode context = renderInfo.getContext();
		IWDNodeInfo nodeInfo = context.getNodeInfo();
		nodeInfo = nodeInfo.getChild("TableGrouping");
		nodeInfo = nodeInfo.getChild("TableData");

		final String id = renderInfo.getMapping().getColumnId(columnName);

		// Uses the "SH" prefix, so a hierarchy cell can coexist with "S" and "SE" cells of the
		// same level and column.
		IWDTableSummaryHierarchyCell hierCell = (IWDTableSummaryHierarchyCell) view
				.getElement("SH" + level + id);

		if (hierCell == null) {
			hierCell = (IWDTableSummaryHierarchyCell) view.createElement(
					IWDTableSummaryHierarchyCell.class, "SH" + level + id);
		}

		// Only prefix and hier are set here; hiddenSubTotal keeps the value the caller put into
		// renderInfo.
		renderInfo.setPrefix("SH");
		renderInfo.setHier(true);

		final IColumnEditorRenderer renderer = ColumnEditorRendererFactory
				.getInstance().createAggregationRenderer(columnEditor);

		if (renderer != null) {
			editor = renderer.render(view, renderInfo);
		} else {
			editor = null;
		}

		hierCell.setEditor(editor);

		if (level == 0) {
			hierCell.setCellDesign(WDTableSummaryCellDesign.TOTAL);
		} else {
			hierCell.setCellDesign(WDTableSummaryCellDesign.SUBTOTAL);
		}

		// The expanded or collapsed state comes from each row's "_S_E_" attribute.
		hierCell.bindExpanded(nodeInfo
				.getAttribute("_S_E_"));

		// The expander points down when aggregations are shown before their items, and up
		// otherwise.
		if (renderInfo.getALVSettings().getAggregationBeforeItems()) {
			hierCell.setExpansionDirection(WDExpansionDirection.DOWN);
		} else {
			hierCell.setExpansionDirection(WDExpansionDirection.UP);
		}

		// create the action parameter mapping on the fly

		final IWDAction expandAction = renderInfo.getAction(AlvAction.EXPAND);

		// Toggling the expander fires the EXPAND action, passing the row's nodeElement under the
		// same parameter name.
		hierCell.setOnStatusAction(expandAction);
		hierCell.mappingOfOnStatusAction().addSourceMapping(
				"nodeElement", "nodeElement");

		return hierCell;
	}
}
