package com.sap.ip.bi.alv.ui.sorting;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.AttributeMapperUtils;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.impl.ColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.personalization.PersonalizationScope;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPrivateSortingComp;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp.IGroupingElement;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp.ISortColumnRepositoryElement;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp.ISortColumnRepositoryNode;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp.ISortColumnSelectionElement;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp.ISortColumnSelectionNode;
import com.sap.ip.bi.alv.ui.util.BrowseCollectUtils;
import com.sap.ip.bi.alv.ui.util.NodeElementComparator;
import com.sap.ip.bi.alv.ui.util.WDContextUtils;
import com.sap.ip.bi.alv.ui.validation.ChangeValidation;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Web Dynpro component controller that lets the user define the sorting and grouping
 * of table columns.<br/>
 * Columns are moved between a list of available columns and a list of sorted columns.
 */
public class SortingComp implements Serializable {

	private static final long serialVersionUID = 6430941032192605338L;
	private static final Location logger = Location.getLocation(SortingComp.class);

	/**
	 * Logs the version id of this class.
	 */
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	//@@begin private
	private final IPrivateSortingComp wdThis; // Own component controller
	private final IPublicSortingComp.IContextNode wdContext; // Own context
	// Controller and component public APIs for accessing the context, actions etc.
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * Sorts the available-columns list ascending by its "text" attribute; sortList and remove
	 * create their own comparator for the direction chosen on the UI.
	 */
	private static final NodeElementComparator BROWSE_NODE_COMPARATOR = new NodeElementComparator("text", true); //$NON-NLS-1$
	//@@end

	/**
	 * Creates the internal variables for this component.
	 *
	 * @param wdThis Web Dynpro's interface for the component.
	 */
	public SortingComp(final IPrivateSortingComp wdThis) {
		//@@begin wdNew(ICustomizable)
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
		//@@end
	}

	/**
	 * Called when this component is initialized.
	 */
	public void wdDoInit() {
		//@@begin wdDoInit()
		// Create an empty node element to display an empty grouping column
		wdContext.nodeGrouping().addElement(wdContext.createGroupingElement());
		// Translate the sort and grouping tables' combo boxes
		IWDContext context = this.wdThis.wdGetAPI().getContext();
		IWDTextAccessor textAccessor = this.wdThis.wdGetAPI().getComponent().getTextAccessor();
		// The ascending and descending texts are registered once, keyed by the ServiceUtils sort
		// constants, on the value set of the direction attribute's type.
		ISimpleTypeModifiable myType = context.getModifiableTypeOf("sortColumnSelection.direction"); //$NON-NLS-1$
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.put(new Integer(ServiceUtils.SortAscending), textAccessor.getText("ascending")); //$NON-NLS-1$
		values.put(new Integer(ServiceUtils.SortDescending), textAccessor.getText("descending")); //$NON-NLS-1$

		myType = context.getModifiableTypeOf("grouping.direction"); //$NON-NLS-1$
		values = myType.getSVServices().getModifiableSimpleValueSet();
		values.put(new Integer(ServiceUtils.SortAscending), textAccessor.getText("ascending")); //$NON-NLS-1$
		values.put(new Integer(ServiceUtils.SortDescending), textAccessor.getText("descending")); //$NON-NLS-1$
		//@@end
	}

	/**
	 * Called when this component is closed.
	 */
	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	/**
	 * Called when processing is completed.
	 * Operations that need to modify the component's context can be done here.
	 * 
	 * @param isCurrentRoot Indicates whether the component is the current root component. 
	 */
	public void wdDoPostProcessing(final boolean isCurrentRoot) {
		//@@begin wdDoPostProcessing(boolean)
		//@@end
	}

	/**
	 * Called when Web Dynpro navigates between components that use the same root display container.
	 * Operations that need to modify the component's context before navigation can be done here.
	 * 
	 * @param isCurrentRoot Indicates whether the component is the current root component. 
	 */
	public void wdDoBeforeNavigation(final boolean isCurrentRoot) {
		//@@begin wdDoBeforeNavigation(boolean)
		//@@end
	}

	/**
	 * Called when the application state changes; nothing to do here.
	 */
	public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo, final IWDApplicationStateChangeReturn appStateChgReturn) {
		//@@begin wdDoApplicationStateChange(*)
		//@@end
	}

	/** 
	 * This method populates the browse nodes with column data from the current ALV settings.
	 */
	public void getSettings() {
		wdContext.nodeALVSettings().validate();
		// Only display the sorting component once the data is ready.
		wdContext.currentVisElement().setVis(false);

		// With no settings element, the component stays hidden because Vis was already set to
		// false.
		if (wdContext.nodeALVSettings().currentALVSettingsElement() == null) return;

		// Need to do this first
		AttributeMapperUtils.copyDataNode(wdContext.nodeTableElements().getNodeInfo().getDataNode().getDataNode(), wdContext.nodeTableElements().getNodeInfo().getDataNode());

		// Populate the node info from its data node
		AttributeMapperUtils.copyDataNode(wdContext.nodeTableElements().getNodeInfo().getDataNode(), wdContext.nodeTableElements().getNodeInfo());

		ALVSettings settings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();

		PersonalizationColumnRepository repository = wdContext.currentPersonalizationElement().getPersonalizationRepository();
		IPersonalizationMergeRuleRepository mergeRuleRep = wdContext.currentPersonalizationElement().getPersonalizationMergeRuleRep();

		IMetaDataProvider metaData = wdContext.currentALVConfigurationElement().getMetaData();
		IColumnHeaderMetaDataProvider headerProvider = metaData.getColumnHeaderMetaData();
		IServiceAccessPolicy policy = metaData.getServiceAccessPolicy();
		boolean isHierarchy = wdContext.currentHierarchyElement().getIsHierarchy();

		// If it's a Hierarchy table, no grouping is allowed.
		boolean groupingAllowed;
		// Hierarchy tables never allow grouping, whatever the settings say.
		if (isHierarchy) {
			groupingAllowed = false;
		} else {
			groupingAllowed = settings.getGroupingTableAllowed();
		}

		// Populate the grouping combo box
		IWDContext context = this.wdThis.wdGetAPI().getContext();
		IWDTextAccessor textAccessor = this.wdThis.wdGetAPI().getComponent().getTextAccessor();
		ISimpleTypeModifiable myType = context.getModifiableTypeOf("grouping.columnName"); //$NON-NLS-1$
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		// The combo box is rebuilt on every call so that no columns from an earlier call remain.
		// The "notDefined" entry is added only when grouping is allowed.
		values.clear();

		IGroupingElement groupingEl = this.wdContext.currentGroupingElement();
		if (!groupingAllowed) {
			groupingEl.setVisibility(WDVisibility.NONE);
			wdContext.currentVisElement().setGroupingVis(false);
		} else {
			groupingEl.setVisibility(WDVisibility.VISIBLE);
			wdContext.currentVisElement().setGroupingVis(true);

			String notDefined = "notDefined";//$NON-NLS-1$
			String columnName = settings.getGroupingTableColumnName();
			if (StringUtils.isEmpty(columnName)) {
				// With no grouping column, the direction is not set, so the element keeps its
				// previous direction.
				groupingEl.setColumnName(notDefined);
			} else {
				groupingEl.setColumnName(settings.getGroupingTableColumnName());
				groupingEl.setDirection(settings.getGroupingTableSortOrder());
			}

			values.put(notDefined, textAccessor.getText(notDefined));
		}

		ISortColumnRepositoryNode nodeRepository = wdContext.nodeSortColumnRepository();
		ISortColumnSelectionNode nodeSelection = wdContext.nodeSortColumnSelection();

		// Both lists are invalidated before they are rebuilt, so reset does not duplicate entries.
		nodeSelection.invalidate();
		nodeRepository.invalidate();

		// Subtotals start hidden. They become visible only if an offered column's field disallows
		// aggregation totals, and the check at the end of this method can hide them again.
		wdContext.currentVisElement().setSubtotVis(WDVisibility.NONE);

		// The counter only advances for columns offered in either list, so pos is the order among
		// offered columns. For sorted A, unsorted B and sorted C the positions are 0, 1 and 2.
		int index = 0;

		Iterator it = ColumnUtils.getColumnList(settings).iterator();
		while (it.hasNext()) {
			Column col = (Column) it.next();
			String columnName = col.getColumnName();
			String headerText = headerProvider.getHeaderText(col);
			String headerTooltip = headerProvider.getHeaderTooltip(col);
			Field field = ColumnUtils.getSortField(settings, col.getColumnName());

			if (isSortable(settings, repository, mergeRuleRep, col) && policy.isSortable(columnName)) {
				// Only groupable columns are offered in the grouping combo box.
				if (groupingAllowed && isSortable(settings, repository, mergeRuleRep, col) && policy.isGroupable(columnName)) {
					// The value is the unique column name in the grouping combo box. The text is the column's header text.
					values.put(columnName, headerText);
				}
				// A non-null sort rule places the column in the sorted list; otherwise it goes to
				// the available list.
				SortRule rule = field.getSortRule();
				if (!field.getAggregationTotalAllowed()) {
					wdContext.currentVisElement().setSubtotVis(WDVisibility.VISIBLE);
				}
				if (rule != null) {
					// The column has sort attributes
					ISortColumnSelectionElement selEl = this.wdContext.createSortColumnSelectionElement();
					selEl.setName(field.getFieldName());
					selEl.setText(headerText);
					selEl.setTooltip(headerTooltip != null ? headerTooltip : headerText);
					selEl.setImageFirst(headerProvider.getHeaderImageFirst(col));
					selEl.setImageSource(headerProvider.getHeaderImageSource(col));
					selEl.setColRef(col);
					// pos keeps the table order, while position carries the sort rule's priority;
					// the selection list is later ordered by position.
					selEl.setPos(index++); // Original position of the column in the table.
					selEl.setFieldRef(field);
					selEl.setPosition(rule.getSortPosition());
					selEl.setDirection(rule.getSortOrder());

					// For summable columns the element's visibility is set to NONE.
					if (policy.isSummable(columnName)) {
						selEl.setVisibility(WDVisibility.NONE);
					} else {
						selEl.setVisibility(WDVisibility.VISIBLE);
					}

					selEl.setSubtotal(rule.getGroupAggregation());
					nodeSelection.addElement(selEl);
				} else {
					// The column does not have any sort attributes
					ISortColumnRepositoryElement repEl = this.wdContext.createSortColumnRepositoryElement();
					repEl.setName(field.getFieldName());
					repEl.setText(headerText);
					repEl.setTooltip(headerTooltip != null ? headerTooltip : headerText);
					repEl.setImageFirst(headerProvider.getHeaderImageFirst(col));
					repEl.setImageSource(headerProvider.getHeaderImageSource(col));
					repEl.setPos(index++); // Original position of the column in the table.
					repEl.setColRef(col);
					repEl.setFieldRef(field);

					if (policy.isSummable(columnName)) {
						repEl.setVisibility(WDVisibility.NONE);
						// Summable columns offered for sorting start without a subtotal; all
						// others start with one.
						repEl.setSubtotal(false);
					} else {
						repEl.setVisibility(WDVisibility.VISIBLE);
						repEl.setSubtotal(true);
					}

					nodeRepository.addElement(repEl);
				}
			}
		}

		// If repository and selection are empty, then the sorting table is not visible
		if (nodeRepository.size() == 0 && nodeSelection.size() == 0) {
			wdContext.currentVisElement().setVis(false);
			return;
		}
		wdContext.currentVisElement().setVis(true);

		// Sort the sorted columns by their sort position
		NodeElementComparator comp = new NodeElementComparator("position", true);//$NON-NLS-1$
		nodeSelection.sortElements(comp);

		// Sort the browse collection
		nodeRepository.sortElements(BROWSE_NODE_COMPARATOR);

		// Set button enablements
		wdContext.currentContextElement().setAddButtonEnabled(wdContext.nodeSortColumnRepository().size() > 0);
		wdContext.currentContextElement().setRemoveButtonEnabled(wdContext.nodeSortColumnSelection().size() > 0);

		// If the SortingComp is actually displayed, then change the visibility of controls on UI
		if (wdContext.currentVisElement().getVis()) {
			// Vis now follows the settings' sortAllowed flag, replacing the true that was set
			// above.
			boolean sortAllowed = settings.getSortAllowed();
			wdContext.currentVisElement().setVis(sortAllowed);
			wdContext.currentContextElement().setSortVis(WDVisibility.VISIBLE);
		} else {
			wdContext.currentContextElement().setSortVis(WDVisibility.NONE);
		}

		// Grouping forces the component visible even when settings disallow sorting, because the
		// grouping combo box lives in the same view.
		if (groupingAllowed) {
			wdContext.currentVisElement().setVis(true);
		}

		// Subtotals stay visible only when the component is visible, the settings allow subtotals
		// and aggregation is visible.
		if (!wdContext.currentVisElement().getVis() || !settings.getSubtotalsAllowed() || !wdContext.currentVisElement().getAggrVis()) {
			wdContext.currentVisElement().setSubtotVis(WDVisibility.NONE);
		}
	}

	/**
	 * This method sorts the browser list in order. <br/>
	 * Sorting direction depends on the sorting state of the table on the UI.
	 */
	public void sortList() {
		// This records that the user sorted the list, so remove later sorts again in the same
		// direction.
		wdContext.currentContextElement().setSort(true);
		// Only the UP state sorts ascending; any other sort state, including none, sorts
		// descending.
		boolean ascending = WDTableColumnSortDirection.UP.equals(wdContext.currentContextElement().getSortState());
		NodeElementComparator comparator = new NodeElementComparator("text", ascending); //$NON-NLS-1$
		wdContext.nodeSortColumnRepository().sortElements(comparator);
	}

	/**
	 * Writes the grouping column and the sort rules of the sorted columns list
	 * back into the current ALV settings.
	 */
	public void updateSettings() {
		if (wdContext.nodeALVSettings().currentALVSettingsElement() == null) return;
		ALVSettings settings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();

		IGroupingElement groupingEl = this.wdContext.currentGroupingElement();
		// The grouping column is written back only when getSettings made the grouping element
		// visible, so it is never touched for hierarchy tables or when grouping is disallowed.
		if (groupingEl.getVisibility() == WDVisibility.VISIBLE) {
			String notDefined = "notDefined";//$NON-NLS-1$
			String columnName = groupingEl.getColumnName();
			// The "notDefined" marker must match the key put into the grouping combo box in
			// getSettings. Choosing it clears the grouping column but leaves the stored grouping
			// sort order unchanged.
			if (columnName.equalsIgnoreCase(notDefined)) {
				settings.setGroupingTableColumnName(null);
			} else {
				settings.setGroupingTableColumnName(groupingEl.getColumnName());
				settings.setGroupingTableSortOrder(groupingEl.getDirection());
			}
		}

		// Set up the Sort Rules
		ServiceUtils.removeAllSortRules(settings);

		// Now set the sort rules
		ISortColumnSelectionNode nodeSelection = this.wdContext.nodeSortColumnSelection();
		// Sort positions follow the current order of the sorted list starting at 0, so the order
		// set with move and drop becomes the sort priority. Three entries get positions 0, 1 and
		// 2.
		int size = nodeSelection.size();
		int index = 1;
		for (int i = 0; i < size; i++) {
			ISortColumnSelectionElement sortEl = nodeSelection.getSortColumnSelectionElementAt(i);
			SortRule rule = ServiceUtils.createSortRule(settings, sortEl.getFieldRef().getFieldName());
			rule.setSortPosition(i);
			rule.setSortOrder(sortEl.getDirection());
			rule.setGroupAggregation(sortEl.getSubtotal());
		}
	}

	/**
	 * This goes through the component interface so that updateSettings runs as a component method.
	 */
	public void apply() {
		wdThis.updateSettings();
	}

	/**
	 * This reloads the lists from the settings and discards any changes to the lists that were not
	 * applied.
	 */
	public void reset() {
		wdThis.getSettings();
	}

	/**
	 * Writes the current sorting back into the settings.
	 *
	 * @param columns Not used.
	 */
	public void setColumns(final Collection columns) {
		//@@begin setColumns(List)
		wdThis.updateSettings();
		//@@end
	}

	/**
	 * Copies the grouping column's sort direction to the matching column in the sorted columns list.
	 */
	public void groupingSortDirection() {
		//@@begin groupingSortDirection()
		IGroupingElement groupingEl = this.wdContext.currentGroupingElement();
		// There is nothing to synchronize without a visible grouping element that has a column
		// name.
		if (groupingEl == null) return;
		if (groupingEl.getVisibility() == WDVisibility.NONE) return;
		String columnName = groupingEl.getColumnName();
		if (columnName == null) return;

		// Update the direction of the sorted columns table
		ISortColumnSelectionNode nodeSelection = this.wdContext.nodeSortColumnSelection();
		int size = nodeSelection.size();
		int index = 1;
		for (int i = 0; i < size; i++) {
			ISortColumnSelectionElement sortEl = nodeSelection.getSortColumnSelectionElementAt(i);
			// The name is compared case-insensitively with the column name, which is also the key
			// of the grouping combo box. Every matching entry takes the grouping direction.
			if (columnName.equalsIgnoreCase(sortEl.getColRef().getColumnName())) {
				sortEl.setDirection(this.wdContext.currentGroupingElement().getDirection());
			}
		}
		// The component is marked as changed even when no sorted column matched the grouping
		// column.
		changeValidation.setChanged(true);
		//@@end
	}

	/**
	 * Copies the sort direction back to the grouping combo box whenever the grouping column sort
	 * direction changes.
	 */
	public void columnSortDirection() {
		//@@begin columnSortDirection()
		IGroupingElement groupingEl = this.wdContext.currentGroupingElement();
		if (groupingEl == null) return;
		if (groupingEl.getVisibility() == WDVisibility.NONE) return;
		String columnName = groupingEl.getColumnName();
		if (columnName == null) return;

		// Update the grouping table direction
		int size = wdContext.nodeSortColumnSelection().size();
		for (int i = 0; i < size; i++) {
			ISortColumnSelectionElement sortEl = wdContext.nodeSortColumnSelection().getSortColumnSelectionElementAt(i);
			// Only entries whose direction the client changed in this round trip are considered.
			// If several match the grouping column, the last one in the list wins.
			if (sortEl.isChangedByClient("direction")) { //$NON-NLS-1$
				if (columnName.equalsIgnoreCase(sortEl.getColRef().getColumnName())) {
					groupingEl.setDirection(sortEl.getDirection());
				}
			}
		}
		changeValidation.setChanged(true);
		//@@end
	}

	/**
	 * Returns the change validation helper.
	 *
	 * @return The change validation helper.
	 */
	public IChangeValidation getChangeValidation() {
		//@@begin getChangeValidation()
		return changeValidation;
		//@@end
	}

	/**
	 * Handles a drop of columns onto the sorted columns list.
	 */
	public void drop(final String data, final int offset, final java.lang.String tags, final com.sap.tc.webdynpro.progmodel.api.IWDNodeElement element) {
		//@@begin drop(*)
		int index = element != null ? element.index() : 0;

		IWDNode browseNode = this.wdContext.nodeSortColumnRepository();
		IWDNode collectNode = this.wdContext.nodeSortColumnSelection();

		// A drop with no target element inserts at index 0.
		BrowseCollectUtils.performCollectDrop(browseNode, collectNode, tags, offset, index);

		updateButtonEnabledStatus();
		changeValidation.setChanged(true);
		//@@end
	}

	/**
	 * Moves items from the sorted columns list back to the list of available columns.
	 *
	 * @param all If true, all the items in the sorted columns browse list are removed.<br/>
	 *            If false, the selected items in the sorted columns browse list are removed
	 *            from the list.
	 */
	public void remove(final boolean all) {
		//@@begin remove(boolean)
		ISortColumnRepositoryNode browseNode = this.wdContext.nodeSortColumnRepository();
		ISortColumnSelectionNode collectNode = this.wdContext.nodeSortColumnSelection();

		BrowseCollectUtils.move(collectNode, browseNode, all);

		// getSort is true only after sortList has run. Before that, the list is sorted
		// ascending.
		NodeElementComparator comparator = BROWSE_NODE_COMPARATOR;
		if (this.wdContext.currentContextElement().getSort()) {
			boolean ascending = WDTableColumnSortDirection.UP.equals(wdContext.currentContextElement().getSortState());
			comparator = new NodeElementComparator("text", ascending); //$NON-NLS-1$
		}
		// The available-columns list is sorted again so that columns coming back fall into text
		// order instead of being appended.
		browseNode.sortElements(comparator);

		updateButtonEnabledStatus();
		changeValidation.setChanged(true);
		//@@end

	}

	/**
	 * Moves columns within the sorted columns browse list.
	 *
	 * @param down  If set to true, moves the columns down in the sorted columns browse list.<br/>
	 *              If set to false, moves the columns up in the sorted columns browse list.
	 * @param bound If set to true, moves all selected columns to the bottom of the list if <code>down</code>
	 *              has been set to true. Moves the columns to the top of the list if <code>down</code>
	 *              has been set to false.<br/>
	 *              If set to false, moves the selected items up or down depending on the value of the <code>down</code>.
	 */
	public void move(final boolean down, final boolean bound) {
		//@@begin move(boolean, boolean)
		IWDNode collectNode = this.wdContext.nodeSortColumnSelection();

		if (bound) {
			if (down) {
				BrowseCollectUtils.moveToBottom(collectNode);
			} else {
				BrowseCollectUtils.moveToTop(collectNode);
			}
		} else {
			if (down) {
				BrowseCollectUtils.moveDown(collectNode);
			} else {
				BrowseCollectUtils.moveUp(collectNode);
			}
		}
		changeValidation.setChanged(true);
		//@@end
	}

	/**
	 * Transfers columns from the list of available columns to the sorted columns browse list.
	 *
	 * @param all   If set to true, all columns are transferred from the list of available columns
	 *              to the sorted columns browse list.<br/>
	 *              If set to false, the selected items in the list of available columns are transferred to the
	 *              sorted columns browse list.
	 * @param range Not used.
	 */
	public void add(final boolean all, final int range) {
		//@@begin add(boolean, int)
		ISortColumnRepositoryNode browseNode = this.wdContext.nodeSortColumnRepository();
		ISortColumnSelectionNode collectNode = this.wdContext.nodeSortColumnSelection();

		// With no available columns, nothing is moved and the component is not marked as changed.
		if (browseNode.size() == 0) return;

		boolean subtotalsDisplay = wdContext.currentSubtotalsElement().getDisplay();

		if (subtotalsDisplay) {
			// A lead selection is turned into a multi-selection so that a plain single selection
			// is also handled by the loop below and by the move.
			int repPos = browseNode.getLeadSelection();
			if (repPos >= 0) { // If single selection
				browseNode.setSelected(repPos, true);
			}

			// Set the subtotal visibility of each selected column from its field's aggregation flag
			int size = browseNode.size();
			for (int i = size - 1; i >= 0; i--) {
				if (browseNode.isMultiSelected(i)) {
					ISortColumnRepositoryElement repEl = browseNode.getSortColumnRepositoryElementAt(i);
					// Here the field's aggregation flag decides the subtotal: when totals are
					// allowed, the subtotal is hidden and cleared. getSettings uses
					// policy.isSummable instead.
					if (repEl.getFieldRef().getAggregationTotalAllowed()) {
						repEl.setVisibility(WDVisibility.NONE);
						repEl.setSubtotal(false);
					} else {
						repEl.setVisibility(WDVisibility.VISIBLE);
						repEl.setSubtotal(true);
					}
				}
			}
		}

		BrowseCollectUtils.move(browseNode, collectNode, all);
		updateButtonEnabledStatus();

		// Apply the grouping column's direction to the added columns
		wdThis.groupingSortDirection();
		changeValidation.setChanged(true);
		//@@end
	}

	/**
	 * Returns whether or not the '>' (add to selection list) button should be enabled.
	 * 
	 * @return True, when either there is a single selection or a multi selection. 
	 * Otherwise false.
	 */
	public boolean isAddButtonEnabled() {
		IWDNode sortRepNode = wdContext.nodeSortColumnRepository();
		// A lead selection alone enables the button, even when the multi-selection is empty.
		if (sortRepNode.getLeadSelection() >= 0) {
			return true;
		}
		return !WDContextUtils.isMultiSelectionEmpty(sortRepNode);
	}

	/**
	 * Returns whether or not the '<' (remove from selection list) button should be enabled.
	 * 
	 * @return True, when either there is a single selection or a multi selection.
	 * Otherwise false.
	 */
	public boolean isRemoveButtonEnabled() {
		IWDNode sortSelNode = wdContext.nodeSortColumnSelection();
		if (sortSelNode.getLeadSelection() >= 0) {
			return true;
		}
		return !WDContextUtils.isMultiSelectionEmpty(sortSelNode);
	}

	//@@begin private ctd

	private ChangeValidation changeValidation = new ChangeValidation();

	private IColumnHeaderMetaDataProvider colHeaderMetaDataProvider;

	/**
	 * The provider is created on first use and then reused for the lifetime of the component.
	 */
	private IColumnHeaderMetaDataProvider getColumnMetaDataProvider() {
		if (this.colHeaderMetaDataProvider == null) {
			IWDNode tableElementsNode = wdContext.nodeTableElements();
			IColumnMetaData colMetaData = wdContext.currentALVConfigurationElement().getColumnMetaData();
			this.colHeaderMetaDataProvider = new ColumnHeaderMetaDataProvider(tableElementsNode, colMetaData);
		}
		return this.colHeaderMetaDataProvider;
	}

	/**
	 * Takes a column and returns the headerText defined meta data.
	 * If it is empty/null then it falls back to the column's own header text.
	 */
	private String getColumnHeaderText(Column column) {
		String headerTextElementName = column.getHeaderTextElementName();
		if (!StringUtils.isEmpty(headerTextElementName)) {
			IWDNodeElement curElem = wdContext.nodeTableElements().getCurrentElement();
			Object value = CommonUtils.getInternalAttributeValue(curElem, headerTextElementName);
			// The attribute value is cast to String, so a value of any other type throws
			// ClassCastException.
			if (value != null) return (String) value;
		}
		return column.getHeaderText();
	}

	/**
	 * Takes a column and returns the header tooltip defined meta data.
	 * If it is empty/null then it falls back to the column's own header tooltip.
	 */
	private String getColumnHeaderTooltip(Column column) {
		String headerTooltipElementName = column.getHeaderTooltipElementName();
		if (!StringUtils.isEmpty(headerTooltipElementName)) {
			IWDNodeElement curElem = wdContext.nodeTableElements().getCurrentElement();
			Object value = CommonUtils.getInternalAttributeValue(curElem, headerTooltipElementName);
			if (value != null) return (String) value;
		}
		return column.getHeaderTooltip();
	}

	/**
	 * Determines whether a column may appear in the list of sortable columns.
	 * With personalization, non-personalizable columns and hidden columns with a final
	 * personalization entry are excluded for non-admin users; without it, extensible
	 * columns are excluded.
	 * 
	 * @return true if the column is sortable
	 **/
	private final boolean isSortable(ALVSettings settings, PersonalizationColumnRepository repository, IPersonalizationMergeRuleRepository mergeRuleRep, Column column) {
		boolean sortable = true;// default value is true
		if (repository != null && mergeRuleRep != null) {

			IPersonalizationColumnMergeRule colMergeRule = mergeRuleRep.getColumnMergeRule();
			// The scope stays null when CCM personalization is off; getVisibility does not use it
			// in that case.
			PersonalizationScope scope = null;
			if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
				scope = (repository.isAdmin() ? PersonalizationScope.ADMIN : PersonalizationScope.END_USER);
			}
			// find if the column is present in the Personalized Columns.
			PersonalizationColumn p13nColumn = repository.get(column.getColumnName());

			// Admins skip this check. Non-admins never see columns that the merge rule marks as
			// not personalizable.
			if (!repository.isAdmin() && !colMergeRule.isPersonalizable(column)) {
				// not personalizable field do not appear on the left hand side list
				sortable = false;
			} else if (p13nColumn != null) {
				WDVisibility columnVisibility = getVisibility(settings, colMergeRule, scope, column);

				// A non-admin loses a column that is not VISIBLE and whose personalization entry
				// is final.
				if (!repository.isAdmin() && !(WDVisibility.VISIBLE == columnVisibility) && p13nColumn.isFinal()) {
					// column is NOT visible and the personalization entry associated is final ie. not overrideable 
					// thus making this a non-sortable column, such columns do not appear on the left hand side list
					sortable = false;
				}
			}
		} else {
			// check if it is an extensible column
			IColumnMetaData colMetaData = wdContext.currentALVConfigurationElement().getColumnMetaData();
			// Without a personalization repository and merge rule repository, extensible columns
			// are never offered for sorting.
			if (colMetaData.isExtensible(column.getColumnName())) {
				// not available for Sorting
				sortable = false;
			}
		}
		return sortable;
	}

	/**
	 * Returns the visibility of a column, evaluated by the merge rule when CCM personalization
	 * is enabled (NONE if evaluation fails), otherwise taken from the column.
	 */
	private WDVisibility getVisibility(ALVSettings settings, IPersonalizationColumnMergeRule columnMergeRule, PersonalizationScope scope, Column column) {
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			try {
				return columnMergeRule.evaluateVisibility(column.getColumnName(), scope);
			} catch (PersonalizationMergeRuleException pmre) {
				// A failed evaluation counts as hidden, which excludes final personalized columns
				// for non-admins.
				return WDVisibility.NONE;
			}
		} else {
			return getVisibility(column);
		}
	}

	/**
	 * Updates the enabled status of the add and remove buttons on the UI.
	 */
	private void updateButtonEnabledStatus() {
		wdContext.currentContextElement().setAddButtonEnabled(isAddButtonEnabled());
		wdContext.currentContextElement().setRemoveButtonEnabled(isRemoveButtonEnabled());

	}

	/**
	 * Takes a column and returns the visibility attribute defined in meta data.
	 * If it is empty/null then it falls back to the column's own visibility.
	 */
	protected WDVisibility getVisibility(Column column) {
		String visibleElemName = column.getVisibleElementName();
		if (!StringUtils.isEmpty(visibleElemName)) {
			IWDNode tableElementsNode = wdContext.nodeTableElements();
			IWDNodeElement curElem = tableElementsNode.getCurrentElement();
			Object visible = CommonUtils.getInternalAttributeValue(curElem, visibleElemName);
			// The attribute value is cast to WDVisibility, so a value of any other type throws
			// ClassCastException.
			if (visible != null) return (WDVisibility) visible;
		}
		return column.getVisible();
	}

	//@@end

}
