/*
 * Runs a table settings dialog: it loads the current ALVSettings into the columns, globals, sort
 * and print sub-dialogs through getSettings, and writes their state back through applyDialogs,
 * which also calls the persist UI. When PersonalizationUtils reports CCM personalization enabled,
 * node ALVLoadedSettings holds a separate copy of the settings, and the IPersonalizationFacade
 * saves, resets and releases; otherwise ALVLoadedSettings is bound to the same object as
 * ALVSettings. The ok, apply and cancel methods each end by firing the matching component event.
 * Change tracking combines the IChangeValidation objects of the four sub-dialogs, which are
 * cleared after each save or reset.
 */
package com.sap.ip.bi.alv.ui.settings;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.AttributeMapperUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVNamedSettings;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.service.persist.PersistBase;
import com.sap.ip.bi.alv.service.persist.PersistView;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.PersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal;
import com.sap.ip.bi.alv.ui.api.internal.impl.SettingsComponentApiInternalImpl;
import com.sap.ip.bi.alv.ui.settings.wdp.IPrivateSettingsComp;
import com.sap.ip.bi.alv.ui.settings.wdp.IPublicSettingsComp;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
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

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds almost all of its state in the context reached through wdContext; the only state kept in
 * its own fields is the confirmation window and the internal API object.
 */
public class SettingsComp implements Serializable {

	private static final long serialVersionUID = -7074962600073294919L;

	static {
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT("$Id$");
	}

	private static final Location logger = Location.getLocation(SettingsComp.class);

	private final IPrivateSettingsComp wdThis;
	private final IPublicSettingsComp.IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
	/**
	 * Component reached from the controller API; createConfirmationWindow uses its component info
	 * and window manager.
	 */
	private final IWDComponent wdComponentAPI;

	private static final String SETTINGS_IDENTIFIER = "ALVLoadedSettings";

	/**
	 * Created on the first openResetConfirmationWindow call and reused after that; wdDoExit
	 * destroys it and sets it back to null.
	 */
	private IWDWindow resetConfirmationWindow;
	/**
	 * Built lazily by getApiInternal; wdDoExit clears it, so a later call builds a fresh instance.
	 */
	private ISettingsComponentApiInternal settingsApi;

	public SettingsComp(final IPrivateSettingsComp wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	public void wdDoInit() {
		// Each of these nodes gets one element before anything reads currentVisElement,
		// currentHierarchyElement or the layout element, so those current elements exist.
		wdContext.nodeVis().addElement(wdContext.createVisElement());
		wdContext.nodeHierarchy().addElement(wdContext.createHierarchyElement());
		wdContext.nodeLayoutSettings().addElement(wdContext.createLayoutSettingsElement());

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		// In CCM mode the dialogs work on a copy, so edits do not reach the live settings until
		// they are applied; otherwise both nodes share one object.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			initializeALVLoadedSettings();
		} else {
			wdContext.nodeALVLoadedSettings().bind(
					wdContext.currentALVSettingsElement().modelObject());
		}

		// This default is set before getSettings, because updateColumnSelectionTabEnabledStatus
		// may replace it with "Sort1" when column selection is disabled.
		wdContext.currentPersonalizationElement().setSelectedTab("Columns1");

		wdThis.getSettings();

		// The dialog's own buttons are hidden when either the popup dialog flag is set or CCM mode
		// is on; otherwise they are visible.
		if (settings.getPopupDialogSettings() || PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			wdContext.currentVisElement().setButtonsVisible(WDVisibility.NONE);
		} else {
			wdContext.currentVisElement().setButtonsVisible(WDVisibility.VISIBLE);
		}
	}

	public void wdDoExit() {
		// Dropping the API object and destroying the window lets a later start of the component
		// build both again.
		settingsApi = null;
		if (resetConfirmationWindow != null) {
			resetConfirmationWindow.destroyInstance();
			resetConfirmationWindow = null;
		}
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {

	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {

	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {

	}

	public void applySettings() {
		// Goes through wdThis, so the call reaches applyAll through the component interface.
		wdThis.applyAll();
	}

	/**
	 * Redoes the binding step of wdDoInit without adding node elements, reloads the dialogs, and
	 * then records the persist UI's current view id.
	 */
	public void initialize() {

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			initializeALVLoadedSettings();
		} else {
			wdContext.nodeALVLoadedSettings().bind(
					wdContext.currentALVSettingsElement().modelObject());
		}

		wdThis.getSettings();

		// If getting the view or its key throws, the exception is caught and currentView keeps its
		// earlier value.
		try {
			final PersistView pView = wdThis.wdGetPersistUIInterface().getPersistUI().onGetView();
			wdContext.currentContextElement().setCurrentView(pView.getKey().getId());
		} catch (final Exception e) {

		}

	}

	/**
	 * In CCM mode the facade UI's ok runs first; saving happens only when the facade does not
	 * disable personalization and a sub-dialog reports a change. The facade is released and the
	 * change flags are cleared in both cases, and the Ok event is fired in both modes.
	 */
	public void ok() {

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

			final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
			p13nFacade.getUI().ok();

			if (!p13nFacade.isPersonalizationDisabled()) {
				if (hasChanged()) {
					final PersonalizationColumnRepository repository = wdContext
							.currentPersonalizationElement().getPersonalizationRepository();
					p13nFacade.save(repository);
				}
			}

			p13nFacade.release();
			resetChangeValidation();
		}

		wdThis.wdFireEventOk();
	}

	/**
	 * Unlike ok, this does not release the facade, so the dialog stays usable. The facade UI's
	 * apply runs only when something changed, and customer extension settings are adopted only
	 * after a save.
	 */
	public void apply() {

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

			if (hasChanged()) {
				final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();

				final PersonalizationColumnRepository repository = wdContext
						.currentPersonalizationElement().getPersonalizationRepository();

				p13nFacade.getUI().apply();

				if (!p13nFacade.isPersonalizationDisabled()) {
					p13nFacade.save(repository);
					p13nFacade.adoptCustomerExtensionSettings();
				}
			}
			resetChangeValidation();
		}

		wdThis.wdFireEventApply();
	}

	/**
	 * Nothing is saved and the change flags are not reset; in CCM mode only the facade UI is
	 * cancelled and the facade released.
	 */
	public void cancel() {

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
			p13nFacade.getUI().cancel();
			p13nFacade.release();
		}

		// The persist UI is cancelled in every mode, before the Cancel event fires.
		wdThis.wdGetPersistUIInterface().cancel();
		wdThis.wdFireEventCancel();
	}

	/**
	 * In CCM mode the dialogs are applied twice. First they are applied into the bound copy, and
	 * that copy is remembered. Then ALVLoadedSettings is pointed at the live ALVSettings so the
	 * second applyDialogs writes into it, and finally the copy is bound back. Without CCM the
	 * rebind points at the object already bound, and the dialogs are applied once.
	 */
	public void applyAll() {

		ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			// Apply column selection and sorting dialogs before saving copy of
			// ALVSettings

			applyDialogs();

			// Remember the copy of ALVSettings to rebind it afterwards
			settings = wdContext.nodeALVLoadedSettings().currentALVLoadedSettingsElement().modelObject();

		}

		wdContext.nodeALVLoadedSettings().bind(wdContext.currentALVSettingsElement().modelObject());

		applyDialogs();
		try {
			// If reading the view fails, currentView stays as it was, in the same way as in
			// initialize.
			final PersistView pView = wdThis.wdGetPersistUIInterface().getPersistUI().onGetView();
			wdContext.currentContextElement().setCurrentView(pView.getKey().getId());

		} catch (final Exception e) {

		}

		// At this point settings may be the remembered copy, so the check runs on the copy and not
		// on the live object.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			wdContext.nodeALVLoadedSettings().bind(settings);
		}

	}

	public void getSettings() {

		// The node is validated first so that the model object read on the next line is current.
		wdContext.nodeALVSettings().validate();

		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		// Initialize ALV Personalization Repository and Merge Rule Repository

		final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
		// The repositories are created only when CCM mode is on and a facade exists, and the merge
		// rule repository is built over the TableElements node.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings) && p13nFacade != null) {
			final PersonalizationColumnRepository repository = p13nFacade.createColumnRepository();
			wdContext.currentPersonalizationElement().setPersonalizationRepository(repository);

			final IPersonalizationMergeRuleRepository mergeRuleRep = PersonalizationMergeRuleRepository
					.createInstance(settings, p13nFacade, wdContext.nodeTableElements());
			wdContext.currentPersonalizationElement().setPersonalizationMergeRuleRep(mergeRuleRep);
		}

		// The four sub-dialogs reload from the settings before the table elements are synchronised
		// and the visibility flags are worked out.
		reset();

		// Synchronize table elements node with node info data node
		AttributeMapperUtils.copyDataNode(wdContext.nodeTableElements().getNodeInfo().getDataNode(), wdContext
				.nodeTableElements().getNodeInfo());

		final boolean isHierarchy = wdContext.currentHierarchyElement().getIsHierarchy();

		// Hierarchical data turns off aggregation, graphics, Excel in-place and grouping. Because
		// this runs before groupingVis is read, hierarchical data never picks a grouping sort
		// text.
		if (isHierarchy) {
			wdContext.currentVisElement().setAggrVis(false);
			wdContext.currentVisElement().setGraphicsVis(false);
			wdContext.currentVisElement().setExcelInPlaceVis(false);
			wdContext.currentVisElement().setGroupingVis(false);
		}

		final IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();

		final boolean groupingVis = wdContext.currentVisElement().getGroupingVis();
		final boolean sortVis = wdContext.currentVisElement().getSortVis();

		// Example: sortVis true and groupingVis false give the "sort" text; if both are false,
		// sortText keeps its previous value.
		if (sortVis & groupingVis) {
			wdContext.currentContextElement().setSortText(textAccessor.getText("groupAndSort"));
		} else if (sortVis) {
			wdContext.currentContextElement().setSortText(textAccessor.getText("sort"));
		} else if (groupingVis) {
			wdContext.currentContextElement().setSortText(textAccessor.getText("group"));
		}

		// Visible grouping also hides aggregation and graphics, the same as hierarchical data
		// does.
		if (groupingVis) {
			wdContext.currentVisElement().setAggrVis(false);
			wdContext.currentVisElement().setGraphicsVis(false);
		}

		// These updates run last because they read the facade and the settings after the
		// repositories have been set up.
		updateFinalColumnVisibility();
		updateExtensibilityColumnVisibility();
		updateResetButtonVisibility();
		updateResetButtonEnabledStatus();
		updateColumnSelectionTabEnabledStatus(settings);
	}

	public void reset() {
		// Only the four content dialogs are reset here; the persist UI is not reset, although
		// applyDialogs does apply it.
		wdThis.wdGetColumnsInterface().reset();
		wdThis.wdGetGlobalsInterface().reset();
		wdThis.wdGetSortInterface().reset();
		wdThis.wdGetPrintInterface().reset();
	}

	public void setSettings(final ALVSettingsList settings) {
		// createALVSettings reads this list, so it has to be bound before a CCM copy is made.
		wdContext.nodeALVSettingsList().bind(settings);
	}

	/**
	 * Does anything only in CCM mode. The facade is reset first, getSettings reloads the dialogs
	 * from that reset state, the facade UI applies it, and the change flags are then cleared.
	 */
	public void resetLayout() {
		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();

			p13nFacade.reset();
			getSettings();
			p13nFacade.getUI().apply();
			resetChangeValidation();
		}
	}

	public void setPersonalizationKey(final SetPersonalizationKeyParameters param) {

		wdThis.wdGetPersistUIInterface().setPersonalizationKey(param);

		// Uses the same temporary rebinding as applyAll: during getSettings ALVLoadedSettings
		// points at the live settings, and afterwards the copy is bound back before applyAll runs.
		ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {

			settings = wdContext.nodeALVLoadedSettings().currentALVLoadedSettingsElement().modelObject();
			wdContext.nodeALVLoadedSettings().bind(wdContext.currentALVSettingsElement().modelObject());
		}

		getSettings();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			wdContext.nodeALVLoadedSettings().bind(settings);
		}

		applyAll();

	}

	/**
	 * Matches by description, not by id. If several elements match, the last one gets the lead
	 * selection; if none match, the lead selection stays unchanged before the persist UI and apply
	 * are called.
	 */
	public void viewSelection(final String view) {

		final Iterator iter = wdContext.nodeViewList().iterateElements();

		while (iter.hasNext()) {
			final IPublicSettingsComp.IViewListElement el = (IPublicSettingsComp.IViewListElement) iter.next();

			if (el.getDescription().equals(view)) {
				final int pos = el.index();
				wdContext.nodeViewList().setLeadSelection(pos);
			}
		}

		wdThis.wdGetPersistUIInterface().externalViewSelection();
		wdThis.apply();
	}

	/**
	 * The globals dialog is told about the new type first; then the type is written to the copy in
	 * CCM mode, or to the live settings otherwise.
	 */
	public void displayTypeSelection(final String type) {

		wdThis.wdGetGlobalsInterface().externalDisplayTypeSelection(type);
		ALVSettings settings;

		settings = wdContext.currentALVSettingsElement().modelObject();

		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			settings = wdContext.nodeALVLoadedSettings().currentALVLoadedSettingsElement().modelObject();
		}

		settings.setDisplayType(type);
	}

	/**
	 * Each entry is a two-element String array of id and description, in node order; for example,
	 * three views give three arrays.
	 */
	public Collection getViewList() {

		wdContext.nodeViewList().validate();

		final int size = wdContext.nodeViewList().size();

		final Collection list = new Vector(size);

		for (int i = 0; i < size; i++) {
			final IPublicSettingsComp.IViewListElement el = wdContext.nodeViewList().getViewListElementAt(i);
			final String[] entry = { el.getId(), el.getDescription() };

			list.add(entry);
		}

		return list;
	}

	public String getCurrentView() {
		return wdContext.currentContextElement().getCurrentView();
	}

	public void setDataIsHierarchical(final boolean value) {
		wdContext.currentHierarchyElement().setIsHierarchy(value);
	}

	public void closeResetConfirmationWindow() {
		// The window is only hidden, not destroyed, so openResetConfirmationWindow can show the
		// same instance again.
		if (this.resetConfirmationWindow != null) {
			this.resetConfirmationWindow.hide();
		}
	}

	/**
	 * Does nothing unless CCM mode is on; the window is created on the first call only.
	 */
	public void openResetConfirmationWindow() {
		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
			if (resetConfirmationWindow == null) {
				resetConfirmationWindow = createConfirmationWindow();
			}
			resetConfirmationWindow.show();
		}
	}

	public void setChanged() {
		// Marks all four sub-dialogs as changed, so a following ok or apply in CCM mode will save.
		final IChangeValidation[] changeValidations = getChangeValidations();
		for (final IChangeValidation changeVal : changeValidations) {
			changeVal.setChanged(true);
		}
	}

	public ISettingsComponentApiInternal getApiInternal() {
		if (settingsApi == null) {
			settingsApi = new SettingsComponentApiInternalImpl(this);
		}
		return settingsApi;
	}

	/**
	 * Pushes the dialog state into the settings.
	 */
	public void onApplySettingsToCM(final IWDCustomEvent wdEvent) {
		applyDialogs();
	}

	/**
	 * Reloads the dialogs from the settings; onALVSettingsChanged below does the same.
	 */
	public void onApplyCMToSettings(final IWDCustomEvent wdEvent) {
		getSettings();
	}

	public void onALVSettingsChanged(final IWDCustomEvent wdEvent) {
		getSettings();
	}

	/**
	 * Flushes every dialog into the settings so that the layout being saved holds the current
	 * edits.
	 */
	public void onBeforeLayoutSave(final IWDCustomEvent wdEvent, final String id) {
		applyDialogs();
	}

	private String getDescrForId(final String id) {
		final ISimpleTypeModifiable myType = (ISimpleTypeModifiable) wdThis.wdGetAPI().getContext().getModifiableTypeOf(
				"layoutSettings.layoutName");
		final IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		return values.getText(id);
	}

	/**
	 * The persist UI is applied last, after the four content dialogs have written their state.
	 */
	private void applyDialogs() {

		wdThis.wdGetColumnsInterface().apply();
		wdThis.wdGetGlobalsInterface().apply();
		wdThis.wdGetSortInterface().apply();
		wdThis.wdGetPrintInterface().apply();
		wdThis.wdGetPersistUIInterface().apply();
	}

	/**
	 * An ALVSettings object is created, and the ALVSettings object associated
	 * with the reuse component is copied into it. The result is bound to node
	 * ALVLoadedSettings.
	 */
	private void initializeALVLoadedSettings() {
		final ALVSettings settings = copyALVSettingsToNewALVSettings(wdContext.nodeALVSettings()
				.currentALVSettingsElement().modelObject());
		wdContext.nodeALVLoadedSettings().bind(settings);
	}

	/*
	 * Looks for an ALVSettings instance with the identifier SETTINGS_IDENTIFIER
	 * in the settings list. If none is found, one is created.
	 */
	private ALVSettings createALVSettings() {
		final ALVSettingsList settingsList = wdContext.nodeALVSettingsList()
				.currentALVSettingsListElement().modelObject();
		// The named entry is reused on later calls, so a repeated initialisation writes into the
		// same object; initializeSettings runs only when the entry is first created.
		ALVNamedSettings namedSettings = settingsList.findInNamedSettings(SETTINGS_IDENTIFIER);
		ALVSettings settings;
		if (namedSettings == null) {
			namedSettings = settingsList.createInNamedSettings(SETTINGS_IDENTIFIER);
			settings = namedSettings.createSettings();
			CommonUtils.initializeSettings(settings);
		} else {
			settings = namedSettings.getSettings();
		}
		return settings;
	}

	/*
	 * Creates a new ALVSettings instance, and copies the content of the ALV
	 * settings associated with the reuse component into it.
	 */
	private ALVSettings copyALVSettingsToNewALVSettings(final ALVSettings oldSettings) {
		final ALVSettings newSettings = createALVSettings();
		// Copies from oldSettings into the object taken from the named entry, which is then
		// returned.
		PersistBase.copyModelClass(oldSettings, newSettings);
		return newSettings;

	}

	/**
	 * If a personalization facade is available, determines whether the final
	 * column in the ALV is hidden or not, and sets the value in the context
	 * node. Otherwise, sets the value in the context node to "none".
	 */
	private void updateFinalColumnVisibility() {
		final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
		if (p13nFacade != null) {
			final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
			final WDVisibility finalColumnVisible = PersonalizationUtils.getFinalColumnVisibility(settings, p13nFacade);
			wdContext.currentPersonalizationElement().setFinalColumnVisible(finalColumnVisible);
		} else {
			wdContext.currentPersonalizationElement().setFinalColumnVisible(WDVisibility.NONE);
		}
	}

	/**
	 * If a personalization facade is available, determines whether the column
	 * representing the extensibility type is hidden or not, and sets the
	 * visibility in the context node. Otherwise, sets the value in the node to
	 * "none".
	 */
	private void updateExtensibilityColumnVisibility() {
		final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
		if (p13nFacade != null) {
			final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
			final IColumnMetaData colMetaData = wdContext.currentALVConfigurationElement()
					.getColumnMetaData();
			final WDVisibility extensibilityColumnVisible = PersonalizationUtils.getCustomerExtensionColumnVisibility(
					settings, p13nFacade, colMetaData);
			wdContext.currentPersonalizationElement().setExtensibilityColumnVisible(extensibilityColumnVisible);
		} else {
			wdContext.currentPersonalizationElement().setExtensibilityColumnVisible(WDVisibility.NONE);
		}
	}

	/**
	 * If personalization is enabled, sets the node value to "visible",
	 * otherwise sets it to "none".
	 */
	private void updateResetButtonVisibility() {
		final WDVisibility resetVisible = isResetButtonVisible() ? WDVisibility.VISIBLE : WDVisibility.NONE;
		wdContext.currentPersonalizationElement().setResetButtonVisible(resetVisible);
	}

	/**
	 * If personalization was enabled and personalization was not disabled,
	 * enable the reset button.
	 */
	private void updateResetButtonEnabledStatus() {
		wdContext.currentPersonalizationElement().setResetButtonEnabled(isResetButtonEnabled());
	}

	/**
	 * @return true if the reset button is enabled.
	 */
	public boolean isResetButtonEnabled() {
		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
		final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();

		// Short-circuit order matters: when the facade is null, the result is false and
		// isPersonalizationDisabled is never called.
		return PersonalizationUtils.isCCMPersonalizationEnabled(settings) && p13nFacade != null
				&& !p13nFacade.isPersonalizationDisabled();
	}

	/**
	 * @return true if the reset button should be visible.
	 */
	public boolean isResetButtonVisible() {
		final ALVSettings settings = wdContext.currentALVSettingsElement().modelObject();
		return PersonalizationUtils.isCCMPersonalizationEnabled(settings);

	}

	/**
	 * If personalization is enabled but disabled through the facade, disables
	 * the "Select Columns" tab of the personalization dialog and selects the
	 * sort tab instead. Otherwise, the column selection tab is enabled.
	 */
	private void updateColumnSelectionTabEnabledStatus(final ALVSettings settings) {
		final IPersonalizationFacade p13nFacade = wdContext.currentPersonalizationFacadeElement().getP13nFacade();
		// Column selection is turned off only when all three conditions hold; the selected tab
		// then switches to "Sort1", replacing the "Columns1" default.
		if (PersonalizationUtils.isCCMPersonalizationEnabled(settings) && p13nFacade != null
				&& p13nFacade.isPersonalizationDisabled()) {
			wdContext.currentPersonalizationElement().setColumnSelectionEnabled(false);
			wdContext.currentPersonalizationElement().setSelectedTab("Sort1");
		} else {
			wdContext.currentPersonalizationElement().setColumnSelectionEnabled(true);
		}
	}

	/**
	 * @return true if one of the dialogs' change validation tells that
	 *         something has been changed.
	 */
	private boolean hasChanged() {
		final IChangeValidation[] changeValidations = getChangeValidations();
		for (final IChangeValidation changeVal : changeValidations) {
			// Returns on the first change found, checking in the order columns, sort, globals,
			// print.
			if (changeVal.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Calls reset on all change validations.
	 */
	private void resetChangeValidation() {
		final IChangeValidation[] changeValidations = getChangeValidations();
		for (final IChangeValidation changeVal : changeValidations) {
			changeVal.reset();
		}
	}

	private IChangeValidation[] getChangeValidations() {
		// The array is rebuilt on each call from the sub-dialog interfaces, so it always reflects
		// the objects they currently return.
		final IChangeValidation[] changeValidations = new IChangeValidation[] {
				wdThis.wdGetColumnsInterface().getChangeValidation(),
				wdThis.wdGetSortInterface().getChangeValidation(), wdThis.wdGetGlobalsInterface().getChangeValidation(),
				wdThis.wdGetPrintInterface().getChangeValidation() };
		return changeValidations;
	}

	private IWDWindow createConfirmationWindow() {
		final IWDComponentInfo compInfo = wdComponentAPI.getComponentInfo();
		// The window is looked up by the name "ResetConfirmationWindow" and opened as a modal
		// window.
		final IWDWindowInfo windowInfo = (IWDWindowInfo) compInfo.findInWindows("ResetConfirmationWindow");
		final IWDWindowManager windowMgr = wdComponentAPI.getWindowManager();
		final IWDWindow window = windowMgr.createModalWindow(windowInfo);

		final IWDComponent comp = wdThis.wdGetAPI().getComponent();
		final IWDTextAccessor textAcc = comp.getTextAccessor();

		final String title = textAcc.getText("ResetConfirmationWindowTitle");
		window.setTitle(title);
		window.setWindowPosition(WDWindowPos.CENTER);
		// Sets the size to 50 ex wide and 6 ex high, with the window centred.
		window.setWindowSize(new WDCssSize(50, WDWindowUnitOfLength.EX), new WDCssSize(6, WDWindowUnitOfLength.EX));

		return window;
	}
}
