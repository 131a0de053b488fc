package com.sap.ip.bi.alv.ui.aggregcolssel;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.AttributeMapperUtils;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.personalization.PersonalizationScope;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.ColumnEditorDescriptor;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.ColumnEditorRepository;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.CustomerExtensionSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IAggregationsNode;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryNode;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionNode;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnBackupElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnNode;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISortColumnSelectionNode;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionNode;
import com.sap.ip.bi.alv.ui.util.BrowseCollectUtils;
import com.sap.ip.bi.alv.ui.util.NodeElementComparator;
import com.sap.ip.bi.alv.ui.util.WDContextUtils;
import com.sap.ip.bi.alv.ui.validation.ChangeValidation;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDCssSize;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;
import com.sap.tc.webdynpro.services.session.api.WDWindowUnitOfLength;
import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implementation class for generated controller
 * IPublicAggregColumnsSelComp.AggregColumnsSelCompInterface.
 */
public class AggregColumnsSelComp implements Serializable {
	private static final long serialVersionUID = 6815227682363615610L;
	private static final Location logger = Location.getLocation(AggregColumnsSelComp.class);

	private final IPrivateAggregColumnsSelComp wdThis;

	private final com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IContextNode wdContext;

	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	private static final String NOT_AVAILABLE = "n/a";
	private static final String DEFAULT_COLUMN_WIDTH = "10ex";

	private static final String EDITOR_ATTRIBUTE_ID = "Editor";
	private static final String HIDDEN_FINAL_COLUMN = "FinalHiddenColumn";
	private static final String HIDDEN_NAME_COLUMN = "HiddenNameColumn";
	private static final String[] ZERO_WIDTHS;
	private final NodeElementComparator ATTRIBUTE_TEXT_COMPARATOR = new NodeElementComparator("text");
	private final NodeElementComparator ATTRIBUTE_FINAL_COMPARATOR = new NodeElementComparator("final");
	static {

		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);

		// kept in sorted order for the binary search in normalizeColumnWidth
		ZERO_WIDTHS = new String[] { "0", "0%", "0cm", "0em", "0ex", "0in",
				"0mm", "0pc", "0pt", "0px" };
	}

	/**
	 * Default constructor.
	 * 
	 * @param wdThis
	 *            the reference to the private interface.
	 */
	public AggregColumnsSelComp(final IPrivateAggregColumnsSelComp wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();

		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// wdDoInit adds the single subtotals element that later currentSubtotalsElement calls
		// read.
		wdContext.nodeSubtotals().addElement(wdContext.createSubtotalsElement());
		
		// set to false as default
		wdContext.currentContextElement().setSortActive(false);
		
		// fill value set for aggr column
		IWDComponent comp = wdThis.wdGetAPI();
		IWDTextAccessor textAcc = comp.getTextAccessor();
		IWDContext context = comp.getContext();
		
		ISimpleTypeModifiable modType = context.getModifiableTypeOf("aggregations.aggr");

		ISimpleValueServices svs = modType.getSVServices();

		IModifiableSimpleValueSet<Integer> values = svs.getModifiableSimpleValueSet();
		// Key -1 means "no aggregation". aggrDefined treats values above -1 as chosen, and
		// updateSettings treats values of 0 and up as an AggregationType id, so those ids must
		// stay non-negative.
		values.put(-1,							textAcc.getText("aggrNone"));
		values.put(AggregationType.SUM.getId(), textAcc.getText("aggrTotals"));
		values.put(AggregationType.MAX.getId(), textAcc.getText("aggrMax"));
		values.put(AggregationType.MIN.getId(), textAcc.getText("aggrMin"));
		values.put(AggregationType.AVG.getId(), textAcc.getText("aggrAvg"));
	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {
	}

	/**
	 * Hook method called prior to the controller's view building / rendering.
	 * Invoked after controller event handling and thus can be used to
	 * manipulate the context data used for building / rendering the response.
	 * 
	 * @param isCurrentRoot
	 *            indicates whether the controller is the current application
	 *            root (deprecated).
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
	}

	/**
	 * Hook method called prior to controller lifecycle methods.
	 * 
	 * @param isCurrentRoot
	 *            indicates whether the controller is the current application
	 *            root (deprecated).
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}

	/**
	 * This hook method is called upon a state change, giving the user an
	 * opportunity to notify the business logic layer about the new state. Find
	 * the available state information in the event parameter.
	 * 
	 * @param stateChangeInfo
	 *            The applicaton state event to react to.
	 * @param stateChangeReturn
	 *            This parameter can be used to veto the state change and to
	 *            store state-dependent transient data in the next save point
	 *            object.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
	}

	/**
	 * This method checks if an aggregation column has been selected.
	 * 
	 * @return true is at least one aggregate column selected
	 */
	public boolean aggrDefined() {

		IAggregationsNode nodeAggregations = wdContext.nodeAggregations();

		int size = nodeAggregations.size();
		for (int i = 0; i < size; ++i) {
			if (nodeAggregations.getAggregationsElementAt(i).getAggr() > -1) {
				return true;
			}
		}

		// With no aggregated column, the counter flag alone makes aggregation count as defined.
		return wdContext.currentContextElement().getCounter();
	}

	/**
	 * This method is invoced when the user presses OK or Apply. It is supposed
	 * to apply changes to the underlying model. It will call the
	 * subcomponent's settings update method.
	 * 
	 */
	public void apply() {
		updateSettings();
	}

	/**
	 * This method is invoced when the user presses Reset. Currently, it resets
	 * the page to the initial state.
	 */
	public void reset() {

		// fill selection
		getSettings();
	}

	/**
	 * Refills the selection lists from the settings. The given columns are not
	 * used.
	 * 
	 * @param columns
	 */
	public void setColumns(Collection columns) {
		// fill selection
		getSettings();
	}

	/**
	 * Rebuilds the whole dialog state from the current ALV settings: flags, subtotals, the
	 * selection and repository lists, extension entries and the aggregations table. It returns
	 * early, after the visibility switches are reset, when there is no settings element.
	 */
	public void getSettings() {

		// map dataNode back to list browse node, using attribute mapper (from
		// model object to lists)
		AttributeMapperUtils.copyDataNode(this.wdContext
				.nodeTableElements().getNodeInfo().getDataNode()
				.getDataNode(), this.wdContext.nodeTableElements()
				.getNodeInfo().getDataNode());

		AttributeMapperUtils.copyDataNode(this.wdContext
				.nodeTableElements().getNodeInfo().getDataNode(),
				this.wdContext.nodeTableElements().getNodeInfo());
		// validate settings
		wdContext.nodeALVSettings().validate();

		// reset visibility switches
		wdContext.currentVisElement().setAggrVis(false);
		wdContext.currentVisElement().setColVis(false);

		// retrieve current settings element
		if (wdContext.nodeALVSettings().currentALVSettingsElement() == null) {
			return;
		}

		// retrieve settings
		ALVSettings settings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();

		wdContext.currentContextElement().setAggrBeforeItems(settings.getAggregationBeforeItems());
		wdContext.currentContextElement().setCounter(settings.getEnableCounter());
		wdContext.currentContextElement().setSubtotalsExceptionEnabled(settings.getSubtotalsDisplay());
		
		// subtotals
		wdContext.currentSubtotalsElement().setDisplay(settings.getSubtotalsDisplay());
		wdContext.currentSubtotalsElement().setCollapsed(settings.getSubtotalsCollapsed());

		// aggregation type
		ArrayList<Column> columns = ColumnUtils.getColumnList(settings);

		// invalidate the column nodes; the extension column backup node keeps
		// its values
		wdContext.nodeColumnSelection().invalidate();
		wdContext.nodeColumnRepository().invalidate();
		wdContext.nodeExtensionColumn().invalidate();

		PersonalizationColumnRepository repository = wdContext
				.currentPersonalizationElement().getPersonalizationRepository();

		IPersonalizationMergeRuleRepository mergeRuleRep = wdContext.currentPersonalizationElement().getPersonalizationMergeRuleRep();

		IPersonalizationColumnMergeRule columnMergeRule = null;
		PersonalizationScope scope = null;

		// The merge rule and scope stay null without CCM personalization. getVisibility only reads
		// them when CCM is enabled, so the nulls never reach evaluateVisibility.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			// use the column merge rule of the merge rule repository to
			// evaluate visibility.
			columnMergeRule = mergeRuleRep.getColumnMergeRule();
			// determine the current scope
			scope = repository.isAdmin() ? PersonalizationScope.ADMIN
					: PersonalizationScope.END_USER;
		}

		// create column selection list (both visible and non visible)
		IMetaDataProvider metaData = wdContext.currentALVConfigurationElement()
				.getMetaData();
		IColumnMetaData colMetaData = metaData.getColumnMetaData();
		IColumnHeaderMetaDataProvider headerProvider = metaData.getColumnHeaderMetaData();
		IServiceAccessPolicy policy = metaData.getServiceAccessPolicy();
		// One counter runs across both lists, so pos is unique over selection and repository
		// elements. A column that updateContext leaves out still uses up an index.
		int index = 0;
		for (Column column : columns) {
			String columnName = column.getColumnName();
			// retrieve field
			Field field = ColumnUtils.getField(settings, column.getColumnName());

			// retrieve language dependent column names
			String headerText = headerProvider.getHeaderText(column);
			String headerTooltip = headerProvider.getHeaderTooltip(column);

			WDVisibility visible = getVisibility(settings, columnMergeRule,	scope, column);
			if (visible.equals(WDVisibility.VISIBLE)) {
				IColumnSelectionElement selEl = wdContext.createColumnSelectionElement();
				selEl.setName(columnName);
				selEl.setText(headerText);
				selEl.setTooltip(headerTooltip != null ? headerTooltip
						: headerText);
				selEl.setImageFirst(headerProvider.getHeaderImageFirst(column));
				selEl.setImageSource(headerProvider
						.getHeaderImageSource(column));
				selEl.setColRef(column);
				selEl.setPos(index++);
				selEl.setFieldRef(field);

				// position comes from the settings and is what the selection list is sorted by
				// below. pos is only the read order.
				selEl.setPosition(column.getPosition());

				if (!policy.isSummable(columnName)) { // non aggregatable column
					selEl.setAggrAllowed(false);
					selEl.setAggrVis(WDVisibility.NONE);
				} else { // column is aggregatable
					selEl.setAggrAllowed(true);
					selEl.setAggrVis(WDVisibility.VISIBLE);
					wdContext.currentVisElement().setAggrVis(true);
				}

				// without personalization, extensible columns cannot be
				// aggregated
				if ((repository == null || mergeRuleRep == null)
						&& colMetaData.isExtensible(column.getColumnName()) == true) {
					selEl.setAggrAllowed(false);
					selEl.setAggrVis(WDVisibility.NONE);
				}

				// update aggregation rule
				if (field != null && field.getAggregationRule() != null) {
					selEl.setAggr(field.getAggregationRule().getAggregationType().getId());
				} else {
					selEl.setAggr(-1);
				}

				// updateContext may set "final" and "enabled" on the element and return false. A
				// false result keeps the column out of both lists, which leaves it out of the
				// dialog entirely.
				if (updateContext(settings, repository, mergeRuleRep, colMetaData, column, visible, selEl) == true) {
					// insert element into list
					wdContext.nodeColumnSelection().addElement(selEl);

					if (colMetaData.isExtensible(column.getColumnName()) == true) { // column is extensible
						selEl.setCustomerExtension(true);
						selEl.setCustomerExtensionVisible(WDVisibility.VISIBLE);
					} else { // column is not extensible
						selEl.setCustomerExtension(false);
						selEl.setCustomerExtensionVisible(WDVisibility.NONE);
					}
				}
			} else {
				// create repository element
				IColumnRepositoryElement repEl = wdContext.createColumnRepositoryElement();
				repEl.setName(columnName);
				repEl.setText(headerText);
				repEl.setTooltip(headerTooltip != null ? headerTooltip : headerText);
				repEl.setImageFirst(headerProvider.getHeaderImageFirst(column));
				repEl.setImageSource(headerProvider.getHeaderImageSource(column));
				repEl.setColRef(column);
				repEl.setPos(index++);
				repEl.setFieldRef(field);

				repEl.setAggr(-1);
				if (!policy.isSummable(columnName)) { // non aggregatable column
					repEl.setAggrAllowed(false);
					repEl.setAggrVis(WDVisibility.NONE);
				} else { // column is aggregatable
					repEl.setAggrAllowed(true);
					repEl.setAggrVis(WDVisibility.VISIBLE);
					wdContext.currentVisElement().setAggrVis(true);
				}

				// without personalization, extensible columns cannot be
				// aggregated
				if ((repository == null || mergeRuleRep == null)
						&& colMetaData.isExtensible(column.getColumnName()) == true) {
					repEl.setAggrAllowed(false);
					repEl.setAggrVis(WDVisibility.NONE);
				}

				if (updateContext(settings, repository, mergeRuleRep, colMetaData, column, visible, repEl) == true) {
					wdContext.nodeColumnRepository().addElement(repEl);

					if (colMetaData.isExtensible(column.getColumnName()) == true) { // column is extensible
						repEl.setCustomerExtension(true);
						repEl.setCustomerExtensionVisible(WDVisibility.VISIBLE);
					} else { // column is not extensible
						repEl.setCustomerExtension(false);
						repEl.setCustomerExtensionVisible(WDVisibility.NONE);
					}
				}
			} // end if

			// An extension entry is created for every extensible column, including ones that were
			// hidden or left out of both lists above.
			if (colMetaData.isExtensible(column.getColumnName()) == true) { // column is extensible

				IExtensionColumnElement extElem = wdContext.nodeExtensionColumn()
						.createAndAddExtensionColumnElement();

				createExtensibilityInfos(repository, colMetaData, column, extElem);

				extElem.setColumnRef(column);
				extElem.setText(headerProvider.getHeaderText(column));
			}
		} // end for

		// sort browse column table
		Comparator<IWDNodeElement> comparator = getBrowseTableSortComparator();
		wdContext.nodeColumnRepository().sortElements(comparator);

		// sort collect column table
		NodeElementComparator comp = new NodeElementComparator("position",
				true);
		wdContext.nodeColumnSelection().sortElements(comp);

		// enable add and remove button
		wdContext.currentContextElement().setAddButtonEnabled(wdContext.nodeColumnRepository().size() > 0);
		wdContext.currentContextElement().setRemoveButtonEnabled(wdContext.nodeColumnSelection().size() > 0);
		wdContext.currentContextElement().setMoveButtonEnabled(wdContext.nodeColumnSelection().size() > 0);

		wdContext.currentVisElement().setColVis(settings.getColumnSelectionAllowed());
		if (!settings.getAggregationsAllowed()) {
			// This applies after the loop. Settings that disallow aggregation hide the section
			// even when aggregatable columns exist.
			wdContext.currentVisElement().setAggrVis(false);
		}
		
		// fill aggregations table
		createAggregations();
	}

	/**
	 * This method is invoced when the aggregation selection for a row was
	 * changed. It upfates the aggregated node from the value contained in
	 * AggregationsNode.
	 *  
	 */
	public void onAggrSelect() {

		IAggregationsNode nodeAggregations = wdContext.nodeAggregations();

		// retrieve aggregation element
		IAggregationsElement aggrEl = nodeAggregations.getAggregationsElementAt(nodeAggregations.getLeadSelection());
		IColumnSelectionElement selEl = (IColumnSelectionElement) aggrEl.getColRef();
		selEl.setAggr(aggrEl.getAggr());
	}

	/**
	 * Sorts the column repository list by the given column.
	 */
	public void sort(String column, WDTableColumnSortDirection direction) {

		IContextElement contextElem = wdContext.currentContextElement();
		
		// remember sorted state and sort column
		contextElem.setSortColumnId(column);
		NodeElementComparator comparator = getBrowseTableSortComparator();

		if (comparator != null) {
			
			contextElem.setSortActive(true);
			
			// Any direction other than UP sorts descending.
			boolean ascending = (WDTableColumnSortDirection.UP == direction);
			// The comparator is one of this controller's instances, so this direction stays on it
			// for every later sort, including the re-sorts in getSettings and remove.
			comparator.setAscending(ascending);
			IWDNode colRepNode = wdContext.nodeColumnRepository();
			colRepNode.sortElements(comparator);
		}
	}	

	/**
	 * Write data back into settings
	 *  
	 */
	public void updateSettings() {

		// retrieve current settings element
		if (wdContext.nodeALVSettings().currentALVSettingsElement() == null) {
			return;
		}

		// aggregations node
		IAggregationsNode nodeAggregations = wdContext.nodeAggregations();
		IColumnSelectionNode nodeSelection = wdContext.nodeColumnSelection();
		IColumnRepositoryNode nodeRepository = wdContext.nodeColumnRepository();

		// first update selected columns with updated values
		for (int i = 0, m = nodeAggregations.size(); i < m; ++i) {
			IAggregationsElement aggrEl = nodeAggregations.getAggregationsElementAt(i);
			for (int j = 0, n = nodeSelection.size(); j < n; ++j) {
				IColumnSelectionElement visEl = nodeSelection.getColumnSelectionElementAt(j);
				if (visEl.getColRef().getName().equals(aggrEl.getName()))
					visEl.setAggr(aggrEl.getAggr());
			}
		}

		// retrieve settings and personalization repository
		ALVSettings settings = wdContext.nodeALVSettings()
				.currentALVSettingsElement().modelObject();
		PersonalizationColumnRepository repository = wdContext
				.currentPersonalizationElement()
				.getPersonalizationRepository();
		wdContext.currentALVConfigurationElement().getColumnMetaData();

		// update settings
		settings.setAggregationBeforeItems(wdContext.currentContextElement().getAggrBeforeItems());
		settings.setEnableCounter(wdContext.currentContextElement().getCounter());
		
		// subtotals
		settings.setSubtotalsDisplay(wdContext.currentSubtotalsElement().getDisplay());
		settings.setSubtotalsCollapsed(wdContext.currentSubtotalsElement().getCollapsed());

		// rewrite column sequence and aggregation information
		int n = nodeSelection.size();
		// Positions are rewritten as list indices, so the visible columns end up at 0 to n-1 in
		// the order shown. Example: a selection of C, A, B gives C=0, A=1, B=2.
		for (int i = 0; i < n; ++i) {
			IColumnSelectionElement visEl = nodeSelection
					.getColumnSelectionElementAt(i);
			Column col = ColumnUtils.getColumn(settings, visEl.getColRef()
					.getName());
			Field field = ColumnUtils.getField(settings, col.getName());
			col.setPosition(i);
			// Rules change only for fields that allow totals. A value of 0 or more creates or
			// updates the rule, and -1 deletes it. Fields that don't allow totals keep whatever
			// rule they had.
			if (field != null && field.getAggregationTotalAllowed()) {
				if (visEl.getAggr() >= 0) {
					AggregationRule rule = ServiceUtils.createAggregationRule(settings, 
							field.getFieldName());
					rule.setAggregationType(AggregationType.getType(visEl.getAggr()));
				} else {
					field.deleteAggregationRule();
				}
			}
			// for the update, we need a mapping of Column objects to
			// PersonalizationColumn objects.
			if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
				updateRepository(repository, WDVisibility.VISIBLE, col, visEl);
			} else { // no personalization is supported.
				col.setVisible(WDVisibility.VISIBLE);
			}
		}

		// clear aggregations in repository fields
		n = nodeRepository.size();
		for (int i = 0; i < n; ++i) {
			IColumnRepositoryElement repEl = nodeRepository
					.getColumnRepositoryElementAt(i);
			Column col = ColumnUtils.getColumn(settings, repEl.getColRef()
					.getName());
			Field field = ColumnUtils.getField(settings, col.getName());
			if (field != null) {
				field.deleteAggregationRule();
			}
			// for the update, we need a mapping of Column objects to
			// PersonalizationColumn objects.
			if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
				updateRepository(repository, WDVisibility.NONE, col, repEl);
			} else { // no personalization is supported.
				col.setVisible(WDVisibility.NONE);
			}
		}

		// Editor and read-only settings are written to the personalization repository only with
		// CCM personalization. Without it, extension edits are not written to the settings.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings) == true) {

			IExtensionColumnNode extNode = wdContext.nodeExtensionColumn();
			updateExtensibleColumns(extNode, repository);
		}
	}

	/**
	 * Open the subtotals editor window.
	 *  
	 */
	public void openSubtotalsWindow() {

		IWDComponentInfo compInfo = wdComponentAPI.getComponentInfo();
		IWDWindowInfo windowInfo = compInfo
				.findInWindows("SubtotalsWindow");
		IWDWindowManager windowMgr = wdComponentAPI.getWindowManager();
		// Each call creates a new modal window. The field keeps only the latest one, and that is
		// the one closeSubtotalsWindow destroys.
		subtotalsWindow = windowMgr.createModalWindow(windowInfo);

		
		IWDComponent comp = wdThis.wdGetAPI().getComponent();
		IWDTextAccessor textAcc = comp.getTextAccessor();
		String title = textAcc.getText("subtotalsWindowTitle");

		subtotalsWindow.setWindowPosition(WDWindowPos.CENTER);
		subtotalsWindow.setWindowSize(WDCssSize.UNDEFINED, WDCssSize.UNDEFINED);
		subtotalsWindow.setTitle(title);
		
		subtotalsWindow.show();

	}
	
	/**
	 * Closes the subtotals window.
	 *  
	 */
	public void closeSubtotalsWindow() {
		if (subtotalsWindow != null) {
			subtotalsWindow.destroyInstance();	
		}	
	}
	

	/**
	 * Read subtotals from context.
	 *  
	 */
	public void readSubtotalsContext() { 

		int i, size;
		final int DEFAULT_POS = 1;

		ISortColumnSelectionNode selectionNode = wdContext.nodeSortColumnSelection();
		ISubtotalsColumnSelectionNode subtotalsSelectionNode = wdContext.nodeSubtotalsColumnSelection();

		
		// copy subtotal flags back to the sort node
		size = subtotalsSelectionNode.size();
		selectionNode.size();
		i = 0;
		
		for (i = 0; i < size; i++) {
			ISubtotalsColumnSelectionElement subtotalsEl = subtotalsSelectionNode.getSubtotalsColumnSelectionElementAt(i);
			ISortColumnSelectionElement sortEl = selectionNode.getSortColumnSelectionElementAt(i);
			sortEl.setSubtotal(subtotalsEl.getSubtotal());
		}
	}
	
	/**
	 * Copy data from sort node to subtotals node.
	 *  
	 */
	public void updateSubtotalsContext() { 

		int i, size;
		final int DEFAULT_POS = 1;

		ISortColumnSelectionNode selectionNode = wdContext.nodeSortColumnSelection();
		ISubtotalsColumnSelectionNode subtotalsSelectionNode = wdContext.nodeSubtotalsColumnSelection();

		size = selectionNode.size();
		i = 0;
		// rebuild the subtotals list
		subtotalsSelectionNode.invalidate();

		IMetaDataProvider metaData = wdContext.currentALVConfigurationElement() .getMetaData();

		IColumnHeaderMetaDataProvider headerProvider = metaData.getColumnHeaderMetaData();
		
		for (i = 0; i < size; i++) {
			// get dataNode from selection list
			ISortColumnSelectionElement sortEl = selectionNode.getSortColumnSelectionElementAt(i);
			
			Column col = sortEl.getColRef();
			
			// retrieve language dependent column name
            String headerText = headerProvider.getHeaderText(col);
                        
			// create column element
			ISubtotalsColumnSelectionElement subtotalsEl = wdContext.createSubtotalsColumnSelectionElement();
			// populate subtotals node
			subtotalsEl.setColRef(col);
			subtotalsEl.setName(sortEl.getName());
			subtotalsEl.setText(headerText);
			subtotalsEl.setTooltip(headerProvider.getHeaderTooltip(col));
			subtotalsEl.setImageFirst(headerProvider.getHeaderImageFirst(col));
			subtotalsEl.setImageSource(headerProvider.getHeaderImageSource(col));
			
			subtotalsEl.setVisibility(sortEl.getVisibility());
			subtotalsEl.setSubtotal(sortEl.getSubtotal());
			// add element
			subtotalsSelectionNode.addElement(subtotalsEl);	
		}
	}
	
	/**
	 * Reset subtotals settings.
	 *  
	 */
	public void resetSubtotalsContext() {

		int i, size;
		final int DEFAULT_POS = 1;
		
		ISortColumnSelectionNode selectionNode = wdContext.nodeSortColumnSelection();
		boolean subtotalsDisplay = wdContext.nodeSubtotals().currentSubtotalsElement().getDisplay();
		
		size = selectionNode.size();
		i = 0;
		
		for (i = 0; i < size; i++) {
			ISortColumnSelectionElement sortEl = selectionNode.getSortColumnSelectionElementAt(i);	
			// While subtotals are displayed, columns whose field allows totals get no subtotal
			// flag and all others get one. With display off, every flag is cleared. Each sort
			// element needs a field reference.
			if (subtotalsDisplay == true) {
				if (sortEl.getFieldRef().getAggregationTotalAllowed()) {
					sortEl.setSubtotal(false);
				} else {
					sortEl.setSubtotal(true);
				}
			} else {
				sortEl.setSubtotal(false);
			}
		}
	}
	
	/**
	 * Write extensibility editors back into settings. This action is called
	 * when an extensibility editor is changed.
	 *  
	 */
	public void extensibilityEditorChanged() {

		// On a read-only list, editor changes are ignored and the change flag is not set.
		if (isListReadOnly() == true) {
			return;
		}

		int leadSel = wdContext.nodeExtensionColumn().getLeadSelection();
		// check if a selection exists
		if (leadSel != -1) {
			IExtensionColumnNode extNode = wdContext.nodeExtensionColumn();
			IExtensionColumnElement extElem = extNode.getExtensionColumnElementAt(leadSel);

			Column col = extElem.getColumnRef();
			IWDNodeInfo extNodeInfo = extNode.getNodeInfo();
			IWDAttributeInfo attrInfo = extNodeInfo
					.getAttribute(EDITOR_ATTRIBUTE_ID);

			// determine readonly checkbox state
			String editor = extElem.getEditor();
			
			ISimpleTypeModifiable typeMod = attrInfo.getModifiableSimpleType();
			ISimpleValueSet valueSet = typeMod.getSVServices().getValues();

			// The value set is keyed by ColumnEditorDescriptor. An editor with no matching key
			// leaves the checkbox state untouched.
			ColumnEditorDescriptor editorDescr = (ColumnEditorDescriptor) valueSet.getKey(editor);
			if (editorDescr != null) {
				// The read-only checkbox can only be toggled for editors that are not inherently
				// read-only. Choosing such an editor forces the column to read-only.
				extElem.setReadOnlyEnabled(!editorDescr.isReadOnly());
				if (extElem.getReadOnly() == false && editorDescr.isReadOnly()) {
					extElem.setReadOnly(true);
				}
			}
		}

		// set change validation object as changed
		changeValidation.setChanged(true);
	}

	public IChangeValidation getChangeValidation() {
		return changeValidation;
	}

	/**
	 * This method is called when the read-only checkbox of the extensibility
	 * settings is changed.
	 *  
	 */
	public void extensibilityEditorReadOnlyChanged() {
		// set change validation object as changed
		changeValidation.setChanged(true);
	}
	
	/**
	 * Marks the settings as changed.
	 *  
	 */
	public void uiChanged() {
		changeValidation.setChanged(true);
	}

	/**
	 * Marks the settings as changed.
	 *  
	 */
	public void showIntermediateResultsChanged() {
		changeValidation.setChanged(true);
	}

	/**
	 * Marks the settings as changed.
	 *  
	 */
	public void finalChanged() {
		changeValidation.setChanged(true);
	}

	/**
	 * This method removes a column from the selection.
	 * 
	 * @param all
	 *            When true, all elements are removed
	 */
	public void remove(final boolean all) {

		IColumnRepositoryNode browseNode = wdContext.nodeColumnRepository();
		IColumnSelectionNode collectNode = wdContext.nodeColumnSelection();

		ALVSettings settings = wdContext.nodeALVSettings()
				.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			PersonalizationColumnRepository repository = wdContext
					.currentPersonalizationElement()
					.getPersonalizationRepository();
			// Only non-admins are restricted. Admins can move any selected entry back to the
			// repository.
			if (repository.isAdmin() == false) {
				// remove only enabled entries in CCM scope
				int n = collectNode.size();
				for (int i = 0; i < n; ++i) {
					IColumnSelectionElement colSelElem = collectNode
							.getColumnSelectionElementAt(i);
					if (collectNode.isMultiSelected(i)
							&& colSelElem.getEnabled() == false) {
						collectNode.setSelected(i, false);
					}
				}
			}
		}

		BrowseCollectUtils.move(collectNode, browseNode, all);

		// sort browse column table
		if (this.wdContext.currentContextElement().getSortActive()) {
			Comparator<IWDNodeElement> comparator = getBrowseTableSortComparator();
			browseNode.sortElements(comparator);
		}

		updateButtonEnabledStatus();

		// createAggregations after move
		this.createAggregations();

		// set value in change validation object as changed
		changeValidation.setChanged(true);
	}

	/**
	 * Drop handler for the column selection.
	 * 
	 * @param data
	 *            the dropped data
	 * @param offset
	 *            the drop offset
	 * @param tags
	 *            the drop tags
	 * @param nodeElement
	 *            Drop position
	 */
	public void drop(final String data, final int offset, final String tags,
			final IWDNodeElement nodeElement) {

		// A drop with no target element inserts at index 0.
		int index = (nodeElement != null) ? nodeElement.index() : 0;

		IWDNode browseNode = wdContext.nodeColumnRepository();
		IWDNode collectNode = wdContext.nodeColumnSelection();

		// use specialized collect drop method. The browse part is sorted and
		// items are inserted
		// in the correct position.
		BrowseCollectUtils.performCollectDrop(browseNode, collectNode, tags,
				offset, index);

		// update enabling of buttons
		updateButtonEnabledStatus();

		// createAggregations after move
		this.createAggregations();	
		
		// set value in change validation object as changed
		changeValidation.setChanged(true);
	}

	/**
	 * This method moves a column to the selection.
	 * 
	 * @param all
	 *            When true, all elements are moved
	 */
	public void add(final boolean all, final int index) {

		IWDNode browseNode = wdContext.nodeColumnRepository();
		IWDNode collectNode = wdContext.nodeColumnSelection();
		BrowseCollectUtils.move(browseNode, collectNode, all);

		// update enabling of buttons
		updateButtonEnabledStatus();
		
		// createAggregations after move
		this.createAggregations();
		
		// set value in change validation object as changed
		changeValidation.setChanged(true);
	}

	/**
	 * Move method for column selection.
	 * 
	 * @param down
	 *            when true, the selected elements are moved down
	 * @param toEnd
	 *            when true, the selected elements are moved to the top or
	 *            bottom
	 */
	public void move(final boolean down, final boolean toEnd) {

		IWDNode collectNode = wdContext.nodeColumnSelection();
		
		if (toEnd) {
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

		// set value in change validation object as changed
		changeValidation.setChanged(true);
	}	
	
	/**
	 * Open the extension details window.
	 */
	public void openExtensionDetailsWindow() {

		// show the extension details window, but only in case of CCM
		// personalization
		ALVSettings settings = wdContext.currentALVSettingsElement()
				.modelObject();
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

			// The details window is created once and reused. closeExtensionDetailsWindow only
			// hides it.
			if (extensionDetailsWindow == null) {
				extensionDetailsWindow = createExtensionDetailsWindow();
			}

			// retrieve column metadata
			IColumnMetaData colMetaData = wdContext.currentALVConfigurationElement().getColumnMetaData();

			// get current extensibility editor configuration
			IExtensionColumnNode extNode = wdContext.nodeExtensionColumn();
			int leadSel = extNode.getLeadSelection();
			IExtensionColumnElement extElem = extNode.getExtensionColumnElementAt(leadSel);
			fillExtensionEditorValues(colMetaData, extElem);

			// backup current editor and readonly flag
			IExtensionColumnBackupElement extBackupElem = wdContext.nodeExtensionColumnBackup()
					.currentExtensionColumnBackupElement();
			extBackupElem.setEditor(extElem.getEditor());
			extBackupElem.setReadOnly(extElem.getReadOnly());

			// show the window
			extensionDetailsWindow.show();
		}

	}

	/**
	 * Close the extension details window.
	 */
	public void closeExtensionDetailsWindow() {
		if (extensionDetailsWindow != null)
			extensionDetailsWindow.hide();
	}

	/**
	 * Reset the editor fields in the extension details window.
	 */
	public void resetExtensionDetails() {

		PersonalizationColumnRepository repository = wdContext
				.currentPersonalizationElement().getPersonalizationRepository();

		// get current extensibility editor configuration
		IExtensionColumnNode extNode = wdContext.nodeExtensionColumn();
		int leadSel = extNode.getLeadSelection();
		if (leadSel != -1) {
			IExtensionColumnElement extElem = extNode
					.getExtensionColumnElementAt(leadSel);

			IExtensionColumnBackupElement extBackupElem = wdContext
					.nodeExtensionColumnBackup()
					.currentExtensionColumnBackupElement();

			// Restores the values saved when the details window was opened.
			extElem.setEditor(extBackupElem.getEditor());
			extElem.setReadOnly(extBackupElem.getReadOnly());
		}
	}

	/**
	 * Check if the "add" button is enabled. Checks if an element is selected or not.
	 * 
	 * @return Result of the check
	 */
	public boolean isAddButtonEnabled() {

		IWDNode columnRepNode = wdContext.nodeColumnRepository();
		boolean isMultiSelectionEmpty = WDContextUtils.isMultiSelectionEmpty(columnRepNode);
		return !isMultiSelectionEmpty;
	}

	/**
	 * Check if the "remove" button is enabled. Checks if an element is selected or not.
	 * Fields denoted as final can only be removed by an administrator.
	 * 
	 * @return Result of the check
	 */
	public boolean isRemoveButtonEnabled() {
		
		IColumnSelectionNode colSelNode = wdContext.nodeColumnSelection();
		boolean isMultiSelectionEmpty = WDContextUtils.isMultiSelectionEmpty(colSelNode);

		if (isMultiSelectionEmpty) {
			return false;
		}

		// Without CCM personalization nobody counts as admin, so any selected final column blocks
		// removal.
		boolean isAdmin = false;
		ALVSettings settings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			PersonalizationColumnRepository repository = wdContext.currentPersonalizationElement().getPersonalizationRepository();
			isAdmin = repository.isAdmin();
		}
		
		int n = colSelNode.size();
		for (int i = 0; i < n; ++i) {
			IColumnSelectionElement colSelElem = colSelNode.getColumnSelectionElementAt(i);
			// One selected final column is enough to disable remove for a non-admin.
			if (colSelNode.isMultiSelected(i)
					&& isAdmin == false
					&& colSelElem.getFinal() == true) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check if the "move" buttons are enabled. Checks if an element is selected or not.
	 * 
	 * @return Result of the check
	 */
	public boolean isMoveButtonEnabled() {
		IWDNode columnSelNode = wdContext.nodeColumnSelection();
		boolean isMultiSelectionEmpty = WDContextUtils.isMultiSelectionEmpty(columnSelNode);
		return !isMultiSelectionEmpty;
	}

	private IWDWindow subtotalsWindow;

	private ColumnEditorRepository colEditorRep = new ColumnEditorRepository();

	private IWDWindow extensionDetailsWindow;

	private AggregationChangeValidation changeValidation = new AggregationChangeValidation();

	/**
	 * This change validation checks if the aggregation settings changed.
	 * 
	 */
	private class AggregationChangeValidation extends ChangeValidation {

        /**
         * The names must match the context attribute names. A change made by the client to any of
         * them counts as a settings change.
         */
        private final String[] contextAttributes = {
                "counter", "aggrBeforeItems"
        };
        
        private final String[] subtotalAttributes = {
                "display", "collapsed"
        };
	        
		/**
		 * @see com.sap.ip.bi.alv.ui.validation.IChangeValidation#hasChanged()
		 */
		public boolean hasChanged() {
			
			// The explicit changed flag takes precedence. Otherwise only client-side changes to
			// the listed attributes count.
			if (changed) {
				return changed;
			}
			
			for(String attr :  contextAttributes) {
			    if(wdContext.currentContextElement().isChangedByClient(attr)){
			        return true;
			    }
			}
			
            for(String attr :  subtotalAttributes) {
                if(wdContext.currentSubtotalsElement().isChangedByClient(attr)){
                    return true;
                }           
            }
			
			return false;
		}

		/**
		 * @see com.sap.ip.bi.alv.ui.validation.IChangeValidation#reset()
		 */
		public void reset() {
			// Clears the client change markers too. Otherwise hasChanged would report the same
			// edit again after a reset.
			super.reset();
			
			for(String attr :  contextAttributes) {
                wdContext.currentContextElement().resetChangedByClient(attr);
			}

            for(String attr :  subtotalAttributes) {
                wdContext.currentSubtotalsElement().resetChangedByClient(attr);
            }		    
		}            
	}
	
	// ============================================================================
	// private methods	
	// ============================================================================
	
    /**
     * This method creates the aggregation table from the selection. It
     * uses the selected columns node to determine the selected elements
     * from the list and then copies the necessary data (specifically
     * the aggregation rule) to aggregation nodes.
     * 
     *
     */
    private void createAggregations() {
       
        IAggregationsNode aggregationNode = wdContext.nodeAggregations();
        IColumnSelectionNode selectionNode = wdContext.nodeColumnSelection();

        // Old aggregation rows are dropped and the list is rebound. Only selected columns whose
        // aggregation column is visible get a row.
        aggregationNode.invalidate();

        List<IAggregationsElement> aggregationElements = new ArrayList<IAggregationsElement>(selectionNode.size());
        
        int n = selectionNode.size();
        for (int i = 0; i < n; ++i) {
            IColumnSelectionElement colSelectionElem = selectionNode
                    .getColumnSelectionElementAt(i);

            if ((WDVisibility.VISIBLE == colSelectionElem.getAggrVis())) {

                IAggregationsElement aggregationElem = wdContext.createAggregationsElement();
                // colRef holds the selection element itself, not the Column. onAggrSelect depends
                // on this when it casts it back to IColumnSelectionElement.
                aggregationElem.setColRef(colSelectionElem);
                aggregationElem.setAggr(colSelectionElem.getAggr());
                aggregationElem.setName(colSelectionElem.getName());
                aggregationElem.setText(colSelectionElem.getText());
                aggregationElem.setTooltip(colSelectionElem.getTooltip());
                aggregationElem.setImageFirst(colSelectionElem.getImageFirst());
                aggregationElem.setImageSource(colSelectionElem.getImageSource());

                aggregationElements.add(aggregationElem);
            }
        }
        aggregationNode.bind(aggregationElements);
        
        // The aggregations list is ordered by text, not by selection order, so its indices don't
        // match the selection list. This is why updateSettings pairs the two by name.
        NodeElementComparator comparator = new NodeElementComparator("text");
        aggregationNode.sortElements(comparator);
    }

	/**
	 * Returns the comparator for the current sort column of the browse table.
	 *  
	 */
	private final NodeElementComparator getBrowseTableSortComparator() {

		String sortColumnId = wdContext.currentContextElement().getSortColumnId();
		

		// Sorting by the name column and any unknown sort id both fall back to text order. The
		// instances returned here belong to this controller.
		if (HIDDEN_NAME_COLUMN.equals(sortColumnId)) {
			return ATTRIBUTE_TEXT_COMPARATOR;
		}

		if (HIDDEN_FINAL_COLUMN.equals(sortColumnId)) {
			return ATTRIBUTE_FINAL_COMPARATOR;
		}

		// otherwise sort by name
		return ATTRIBUTE_TEXT_COMPARATOR;
	}
	


	/**
	 * Determines the visibility of the specified column. The visibility may be
	 * defined explicitly or there is a visibility flag which indicating the
	 * visibility.
	 * 
	 * @param column
	 *            the column
	 * @return the visibility of the specified column
	 */
	private WDVisibility getVisibility(Column column) {

		String visibleElemName = column.getVisibleElementName();
		if (!StringUtils.isEmpty(visibleElemName)) {
			IWDNode tableElementsNode = wdContext.nodeTableElements();
			IWDNodeElement curElem = tableElementsNode.getCurrentElement();
			// The visibility is read from the current table element's attribute named by the
			// column. The attribute is expected to hold a WDVisibility, and a null value falls
			// back to the column's own visibility.
			Object visible = CommonUtils.getInternalAttributeValue(curElem, visibleElemName);
			if (visible != null) {
				return (WDVisibility) visible;
			}
		}
		return column.getVisible();
	}
	
	/**
	 * Determines the visibility of the specified column. With CCM
	 * personalization the column merge rule decides, otherwise the column
	 * itself.
	 * 
	 * @param column
	 *            the column
	 * @return the visibility of the specified column
	 */
	private WDVisibility getVisibility(ALVSettings settings,
			IPersonalizationColumnMergeRule columnMergeRule,
			PersonalizationScope scope, Column column) {

		// check if personalization is enabled
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			try {
				return columnMergeRule.evaluateVisibility(column.getColumnName(), scope);

			} catch (PersonalizationMergeRuleException pmre) {
				return WDVisibility.NONE;
			}
		} else {
			return getVisibility(column);
		}
	}

	/**
	 * Stores the data of the given column element in the p14n repository. If no
	 * repository info for this column exists, a new repository element will be
	 * created and added.
	 * 
	 * @param repository
	 *            the personalization repository
	 * @param personalizedVisibility
	 *            the visibility of the column
	 * @param column
	 *            the column
	 * @param columnElem
	 *            the dataNode element (column selection or repostiory)
	 */
	private static final void updateRepository(
			PersonalizationColumnRepository repository,
			WDVisibility personalizedVisibility, Column column, IWDNodeElement columnElem) {

		if (repository != null) {

			PersonalizationColumn p13nColumnInfo = repository.get(column.getColumnName());

			// The element must carry Boolean "final" and "enabled" attributes. On an existing
			// entry only final is updated; enabled is set only when the entry is created.
			Boolean isFinal = (Boolean) columnElem.getAttributeValue("final");
			Boolean isEnabled = (Boolean) columnElem.getAttributeValue("enabled");

			if (p13nColumnInfo != null) {
				// update the final flag
				p13nColumnInfo.setFinal(isFinal);
			} else {
				// create a new repository element
				p13nColumnInfo = new PersonalizationColumn(column, isFinal, isEnabled);
				repository.add(p13nColumnInfo);
			}
			// Visibility is written for both existing and new entries.
			p13nColumnInfo.setVisibility(personalizedVisibility);
		}
	}

	/**
	 * Writes the editor and read-only choice of every extension element to the personalization
	 * repository.
	 */
	private static final void updateExtensibleColumns(IExtensionColumnNode extNode, PersonalizationColumnRepository repository) {

		int n = extNode.size();
		for (int i = 0; i < n; ++i) {
			IExtensionColumnElement extElem = extNode
					.getExtensionColumnElementAt(i);
			updateExtensibleColumn(extElem, repository);
		}
	}

	/**
	 * Entries without a repository record are skipped. During getSettings,
	 * initializeExtensibleColumn creates records for extensible columns so they are not lost here.
	 */
	private static final void updateExtensibleColumn(
			IExtensionColumnElement extElem,
			PersonalizationColumnRepository repository) {

		if (repository != null && extElem != null) {

			Column column = extElem.getColumnRef();
			PersonalizationColumn p13nColumnInfo = repository.get(column
					.getColumnName());
			if (p13nColumnInfo != null) {

				String editor = extElem.getEditor();
				boolean readOnly = extElem.getReadOnly();

				CustomerExtensionSettings custExtSettings = new CustomerExtensionSettings(
						editor, readOnly);
				p13nColumnInfo.setCustomerExtensionSettings(custExtSettings);
			}
		}
	}

	/**
	 * Updates the column element in the dataNode.
	 * <ul>
	 * <li>extensible columns and personalization enabled => configurable</li>
	 * <li>extensible columns and personalization not enabled => not
	 * configurable</li>
	 * </ul>
	 * 
	 * @param settings
	 *            the alv settings
	 * @param repository
	 *            the personalization repository
	 * @param mergeRuleRep
	 *            the personalization merge rule repository
	 * @param colMetaData
	 *            the column meta data
	 * @param column
	 *            the column
	 * @param columnVisibility
	 *            the visibility of the column
	 * @param columnElem
	 *            the dataNode element
	 * @return <code>true</code> if the column should be added to the
	 *         dataNode, <code>false</code> if not
	 */
	private static final boolean updateContext(ALVSettings settings,
			PersonalizationColumnRepository repository,
			IPersonalizationMergeRuleRepository mergeRuleRep,
			IColumnMetaData colMetaData, Column column,
			WDVisibility columnVisibility, IWDNodeElement columnElem) {

		// when personalization is not enabled, extensible columns are
		// disabled and not added
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings) == false 
				&& colMetaData.isExtensible(column.getColumnName()) == true) {
			columnElem.setAttributeValue("enabled", false);
			return false;
		}
		
		boolean elementVisible = true;

		if (repository != null && mergeRuleRep != null) {

			IPersonalizationColumnMergeRule colMergeRule = mergeRuleRep.getColumnMergeRule();

			// ensure that extensible column will be created in the repository
			initializeExtensibleColumn(repository, colMetaData, column);
		
			PersonalizationColumn p13nColumn = repository
					.get(column.getColumnName());
			// For non-admins, columns the merge rule doesn't allow to personalize are left out
			// entirely. So are hidden final columns, which keeps a non-admin from adding them
			// back.
			if (repository.isAdmin() == false
					&& colMergeRule.isPersonalizable(column) == false) {
				elementVisible = false;
			} else if (p13nColumn != null) {
				columnElem.setAttributeValue("final", p13nColumn.isFinal());
				columnElem.setAttributeValue("enabled", p13nColumn.isEnabled());

				if (repository.isAdmin() == false
						&& WDVisibility.VISIBLE != columnVisibility
						&& p13nColumn.isFinal()) {
					elementVisible = false;
				}
			} else {
				// A column with no repository entry is enabled by default.
				columnElem.setAttributeValue("enabled", true);
			}
		} else {
			columnElem.setAttributeValue("enabled", true);
		}
		return elementVisible;
	}

	/**
	 * Fills the backend field name and the stored editor settings of an extension element. Nothing
	 * is set without a personalization repository.
	 */
	private void createExtensibilityInfos(
			PersonalizationColumnRepository repository,
			IColumnMetaData colMetaData, Column col,
			IExtensionColumnElement extElem) {

		if (repository != null) {

			updateBackendFieldName(colMetaData, col, extElem);

			PersonalizationColumn p13nColumn = repository.get(col
					.getColumnName());
			boolean defaults = true;
			if (p13nColumn != null) {
				CustomerExtensionSettings custExtSettings = p13nColumn
						.getCustomerExtensionSettings();
				if (custExtSettings != null) {
					extElem.setEditor(custExtSettings.getEditor());
					extElem.setReadOnly(custExtSettings.isReadOnly());
					defaults = false;
				}
			}
			// With no stored extension settings, the editor defaults to "Auto" and is not
			// read-only.
			if (defaults) {
				extElem.setEditor("Auto");
				extElem.setReadOnly(false);
			}
		}
	}

	/**
	 * Fills the value set for the given column editor.
	 */
	private void fillExtensionEditorValues(IColumnMetaData colMetaData,
			IExtensionColumnElement extElem) {

		if (extElem != null) {
			Column col = extElem.getColumnRef();
			IDataType type = colMetaData.getDataType(col.getColumnName());
			IWDNode nodeExt = wdContext.nodeExtensionColumn();
			IWDNodeInfo extNodeInfo = nodeExt.getNodeInfo();
			IWDAttributeInfo attrInfo = extNodeInfo
					.getAttribute(EDITOR_ATTRIBUTE_ID);

			// ensure that column is added to the attribute info of the
			// modifiable simple type
			if (type != null) {
				// Fills the editor value set for this column's data type before the descriptor
				// lookup below relies on it.
				colEditorRep.fillValueSet(attrInfo, type);
			}

			// determine readonly checkbox state
			String editor = extElem.getEditor();
			ISimpleTypeModifiable typeMod = attrInfo.getModifiableSimpleType();
			ISimpleValueSet valueSet = typeMod.getSVServices().getValues();

			ColumnEditorDescriptor editorDescr = (ColumnEditorDescriptor) valueSet.getKey(editor);
			// A read-only list forces the column to read-only and locks the checkbox. An editor
			// with no descriptor also locks the checkbox.
			if (this.isListReadOnly()) {
				extElem.setReadOnly(true);
				extElem.setReadOnlyEnabled(false);
			}	else if (editorDescr != null) {
				extElem.setReadOnlyEnabled(!editorDescr.isReadOnly());
			} else {
				extElem.setReadOnlyEnabled(false);				
			}
		}
	}

	/**
	 * Shows "n/a" when the metadata has no backend field name for the column.
	 */
	private void updateBackendFieldName(IColumnMetaData colMetaData, Column col,
			IExtensionColumnElement extElem) {

		if (colMetaData != null) {
			String backendFieldName = colMetaData.getBackendFieldName(col
					.getColumnName());
			if (StringUtils.isEmpty(backendFieldName)) {
				backendFieldName = NOT_AVAILABLE;
			}
			extElem.setBackendFieldName(backendFieldName);
		}
	}

	/**
	 * Requires a current settings element, because there is no null check.
	 */
	private boolean isListReadOnly() {
		ALVSettings settings = wdContext
				.nodeALVSettings().currentALVSettingsElement().modelObject();
		return settings.getReadonly();
	}

	/**
	 * The details window is 50ex wide, 10ex high and centred, and the title comes from the
	 * component texts.
	 */
	private IWDWindow createExtensionDetailsWindow() {

		IWDComponentInfo compInfo = wdComponentAPI.getComponentInfo();
		IWDWindowInfo windowInfo = compInfo
				.findInWindows("ExtensionDetailsWindow");
		IWDWindowManager windowMgr = wdComponentAPI.getWindowManager();
		IWDWindow window = windowMgr.createModalWindow(windowInfo);

		
		IWDComponent comp = wdThis.wdGetAPI().getComponent();
		IWDTextAccessor textAcc = comp.getTextAccessor();
		String title = textAcc.getText("ExtensionDetailsWindowTitle");

		// adjust window title, position and size
		window.setTitle(title);
		window.setWindowPosition(WDWindowPos.CENTER);
		window.setWindowSize(new WDCssSize(50, WDWindowUnitOfLength.EX),
				new WDCssSize(10, WDWindowUnitOfLength.EX));

		return window;
	}

	/**
	 * Only add and remove are refreshed here. The move button state is set in getSettings.
	 */
	private void updateButtonEnabledStatus() {

		// enable add and remove button
		wdContext.currentContextElement().setAddButtonEnabled(isAddButtonEnabled());
		wdContext.currentContextElement().setRemoveButtonEnabled(isRemoveButtonEnabled());
	}

	/**
	 * Creates an extensible column in the personalization repository when an
	 * extensible column is initially accessed.
	 * 
	 * @param repository
	 *            the personalization repository
	 * @param colMetaData
	 *            the column meta data
	 * @param column
	 *            the column or field
	 */
	private static final void initializeExtensibleColumn(
			PersonalizationColumnRepository repository,
			IColumnMetaData colMetaData, Column column) {

		// initialize extensible column when a repository exists
		if (repository != null
				&& colMetaData.isExtensible(column.getColumnName())) {

			PersonalizationColumn p13nColumn = repository
					.get(column.getColumnName());
			if (p13nColumn == null) {
				// New extensible entries are final, and enabled only when an admin triggers their
				// creation.
				p13nColumn = new PersonalizationColumn(column, true, repository.isAdmin());
				repository.add(p13nColumn);
			}
		}
	}
    
    /**
     * Normalizes the column width. Sets the column width to 10 ex if the width
     * is empty or equals to zero.
     * 
     * @param col the column including its width
     */
    @Deprecated
    private static final void normalizeColumnWidth(Column col) {
        String width = col.getWidth();
        if (StringUtils.isEmpty(width)) {
            col.setWidth(DEFAULT_COLUMN_WIDTH);
        } else if (Arrays.binarySearch(ZERO_WIDTHS, width.toLowerCase(Locale.ENGLISH)) >= 0) {
            col.setWidth(DEFAULT_COLUMN_WIDTH);
        }
    }
}
