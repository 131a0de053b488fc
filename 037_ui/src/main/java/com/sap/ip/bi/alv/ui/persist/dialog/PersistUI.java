/*
 * Connects the Persist personalization service to the Web Dynpro component context, so users can
 * pick, save, save under a new name, delete and edit views. User actions arrive as the public on*
 * methods. Each one reads the View context element, calls Persist, binds the resulting ALVSettings
 * into the ALVSettings node, fires ApplyCMToSettings or ApplySettingsToCM, and then refreshes the
 * ViewList lead selection and the button states. The viewMode and windowViewProperties fields
 * track the one modal properties dialog, and wdView stays null until setWDView is called, so no UI
 * element is changed before that. The personalization key must be set before the view list has any
 * entries.
 */
package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.persist.Persist;
import com.sap.ip.bi.alv.service.persist.PersistScope;
import com.sap.ip.bi.alv.service.persist.PersistView;
import com.sap.ip.bi.alv.service.persist.PersistViewKey;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistUIComp;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPublicPersistUIComp;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDCssSize;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
* Logic to support UI of Personalization Framework.
* 
* A new instance of PersistUI gets created by PersistUIComp.wdDoInit(). It then 
* interfaces between the Persist class, and UI within IPrivatePersistUIComp.
*
*/
public class PersistUI 
	implements Serializable
{

	static private final long serialVersionUID = 1489191449363043686L;

	/**
	 * Component whose context nodes (View, ViewList, ALVSettings, Vis and the context element)
	 * every method reads and writes.
	 */
	private IPrivatePersistUIComp	wdComponent;
	/**
	 * Null until setWDView supplies a view; while it is null, modifyUIElements and both button
	 * methods return without changing anything.
	 */
	private IWDView					wdView;

	/**
	 * Created once in the constructor and kept for the object's lifetime; it holds the selected
	 * and current views, the scope and the default configuration view.
	 */
	private Persist persist;
	
	/**
	 * Modal window created anew on each open; closing destroys the instance but leaves the field
	 * pointing to it.
	 */
	private IWDWindow	windowViewProperties;
	/**
	 * Null while no properties dialog is open, otherwise one of the two constants below; the code
	 * compares it by reference, so it is only ever assigned from those constants or null.
	 */
	private String		viewMode;	
	private static final String	VIEW_MODE_SAVE = "Save";
	private static final String	VIEW_MODE_CHANGE = "Change";

//*** Constructor and WD Methods *************************************************************************

	public PersistUI(IPrivatePersistUIComp wdComponent) 
	{
		setWDComponent(wdComponent);
		
		// The current ALVSettingsList element must already exist here, because its model object
		// and the application are passed to the factory.
		persist = Persist.factoryRFC(
				wdComponent.wdGetContext().currentALVSettingsListElement().modelObject(),
				wdComponent.wdGetAPI().getApplication());
	}

	private void setWDComponent(IPrivatePersistUIComp wdComponent) {
		this.wdComponent = wdComponent;
	}

	public void setWDView(IWDView wdView) {
		// The view controller calls this on each render, and the UI elements are only recomputed
		// when a different view instance arrives.
		if (this.wdView != wdView) {
			this.wdView = wdView;
			modifyUIElements();
		}
	}

//******************************************************************************************

	public boolean isViewPropertiesChangeable(PersistViewKey viewKey) {
		
		// While the framework is inactive, no view's properties can be changed.
		if (!persist.isPersonalizationFrameworkActive()) {
			return false;
		}
		
		// True only when the key's scope equals the Persist scope and the key is not the default
		// configuration view's key, which is compared by identity rather than equals; for example,
		// a USER-scope key under USER scope that is not the default gives true.
		if (((Object) viewKey.getScope()).equals(persist.getScope())  &&
				viewKey != persist.getDefaultConfigurationView().getKey()) {
			return true;
		}
		
		return false;
	}

	public void onSetScopeValues(ISimpleTypeModifiable type)
	{
		setScopeValues(type);
	}

	public void onSetPersonalizationKey(SetPersonalizationKeyParameters param) {
		
		// A null param passes a null key on to Persist.
		String	personalizationKey = null;
		
		if (param != null) {
			personalizationKey = param.getPersonalizationKey();
		}

		boolean personalizationKeySet = persist.setPersonalizationKey(
				personalizationKey,
				wdComponent.wdGetContext().currentALVSettingsElement().modelObject());
		
		// Only on success is the list rebuilt, then the scope value set refreshed, then the
		// current view loaded; the list must exist before loadView so the lead selection can be
		// placed.
		if (personalizationKeySet) {
			updateViewList();
			setViewScopeValues();
			loadView(persist.getCurrentView().getKey());
		}
	}
	
	public PersistView onGetCurrentViewProperties() {
		if (!persist.isPersonalizationFrameworkActive()) {
			return null;
		}

		PersistView view = persist.getView(wdComponent.wdGetContext().currentViewElement().getViewKey());
		// In Save mode the dialog gets a new view with a null id and the Persist scope, copying
		// the default flag and, unless the source is the default configuration view, its
		// description; in any other mode the stored view is returned.
		if (viewMode == VIEW_MODE_SAVE) {
			PersistViewKey newViewKey = new PersistViewKey(null, persist.getScope());
			String description;
			if (view.getKey().equals(persist.getDefaultConfigurationView().getKey())) {
				description = null;
			} else {
				description = view.getDescription();
			} 
			PersistView newView = new PersistView(newViewKey, description, view.getIsDefault());
			return newView;
		} else {
			return view;
		}
	}

	public void onSetCurrentViewProperties(PersistView view) {
		if (!persist.isPersonalizationFrameworkActive()) {
			return;
		}

		// The View element and the current ViewList element are both written so that the dialog
		// and the list show the same key, id, scope text, description and default flag.
		wdComponent.wdGetContext().currentViewElement().setViewKey(view.getKey());
		wdComponent.wdGetContext().currentViewElement().setId(view.getKey().getId());
		wdComponent.wdGetContext().currentViewElement().setScope(view.getKey().getScope().toString());
		wdComponent.wdGetContext().currentViewElement().setDescription(view.getDescription());
		wdComponent.wdGetContext().currentViewElement().setDefault(view.getIsDefault());
		
		wdComponent.wdGetContext().currentViewListElement().setViewKey(view.getKey());
		wdComponent.wdGetContext().currentViewListElement().setId(view.getKey().getId());
		wdComponent.wdGetContext().currentViewListElement().setScope(view.getKey().getScope().toString());
		wdComponent.wdGetContext().currentViewListElement().setDescription(view.getDescription());
		wdComponent.wdGetContext().currentViewListElement().setDefault(view.getIsDefault());
	}

	public void onSelectView() {
		// The list's lead selection is copied into the View element first, because selectView
		// takes its key from that element.
		setCurrentViewFromCurrentViewListElement();
		selectView(wdComponent.wdGetContext().currentViewElement().getViewKey());
	}

	public void onDeleteView() {
		deleteView();
	}
	
	public void onSaveView() {
		saveView();
	}
	
	public PersistView onGetView() {
		return persist.getSelectedView();
	}
	
	public void onSaveViewAs() {
		// Acts as a toggle: the first call opens the dialog, and a call while in Save mode saves
		// and closes it. An ALVException keeps the dialog open, since saveViewAs has already
		// reported the error. In Change mode nothing happens.
		if (viewMode == null) { //dialog is in the closed state so open it
			openWindowSaveViewAs();
		} else if (viewMode == VIEW_MODE_SAVE) { //dialog is open so try and save the view
			try {
				saveViewAs();
				closeWindowSaveViewAs();
			} catch (ALVException e) {}
		}
	}

	public void onChangeViewProperties() {
		openWindowChangeViewProperties();
	}

	public void onUIApply() {
		if (!persist.isPersonalizationFrameworkActive()) {
			return;
		}

		// Apply copies the selected view into the current one; onUICancel below does the reverse;
		// both then redraw the UI from the selected view.
		persist.setCurrentViewFromSelectedView();

		setSelectedViewToUI();
	}
	
	public void onUICancel() {
		if (!persist.isPersonalizationFrameworkActive()) {
			return;
		}

		persist.setSelectedViewFromCurrentView();
		
		setSelectedViewToUI();
	}
	
	public void onOK() {
		// Dispatches the dialog's OK by mode; with no dialog open it does nothing.
		if (viewMode != null) {
			if (viewMode == VIEW_MODE_SAVE) {
				onSaveViewAs();
			} else if (viewMode == VIEW_MODE_CHANGE) {
				onSaveView();
			}
		}
	}

	public void onCancel() {
		if (viewMode != null) {
			if (viewMode == VIEW_MODE_SAVE) {
				// After closing, the View element is reset from the list's lead selection, which
				// discards the values typed for the unsaved new view.
				closeWindowSaveViewAs();
				setCurrentViewFromCurrentViewListElement();
			} else if (viewMode == VIEW_MODE_CHANGE) {
				closeWindowChangeViewProperties();
			}
		}
	}
	
	private void selectView(PersistViewKey viewKey) {
		// selectView and loadView differ only in which Persist call yields the view; both finish
		// through setSelectedView.
		PersistView view = persist.selectView(viewKey);
		setSelectedView(view);
	}
	
	private void loadView(PersistViewKey viewKey) {
		PersistView view = persist.loadView(viewKey);
		setSelectedView(view);
	}
	
	private void setSelectedView(PersistView view) {
		// The UI fields are refreshed first, then the view's settings are bound, and
		// ApplyCMToSettings is fired last so its handlers see the newly bound settings.
		setSelectedViewToUI();
		wdComponent.wdGetContext().nodeALVSettings().bind(view.getView());
		wdComponent.wdFireEventApplyCMToSettings();
	}
	
	private void setSelectedViewToUI() {
		setCurrentViewFromPersistSelectedView();
		setCurrentViewListElementFromCurrentView();
		modifyUIElements();
	}
	
	/**
	 * The settings object is bound before ApplySettingsToCM is fired, so the event fills that same
	 * object before it is saved. On a save failure the error is reported and this returns without
	 * refreshing the buttons or closing the dialog.
	 */
	private void saveView() {
		IPublicPersistUIComp.IViewElement viewElement = wdComponent.wdGetContext().currentViewElement();
		ALVSettings settings = persist.getView(viewElement.getViewKey()).getView();

		wdComponent.wdGetContext().nodeALVSettings().bind(settings);
		wdComponent.wdFireEventApplySettingsToCM();

		try {
			PersistView view = persist.save(
					wdComponent.wdGetContext().currentViewElement().getViewKey(),
					wdComponent.wdGetContext().currentViewElement().getDescription(), 
					wdComponent.wdGetContext().currentViewElement().getDefault(), 
					settings);
			// The node is rebound to the settings Persist returned, which need not be the object
			// that was passed in.
			wdComponent.wdGetContext().nodeALVSettings().bind(view.getView());
		} catch (ALVException e) {
			IWDMessageManager	msgMgr = wdComponent.wdGetAPI().getMessageManager();
			IWDTextAccessor		textAcc = wdComponent.wdGetAPI().getComponent().getTextAccessor();
			msgMgr.reportException(textAcc.getText("ViewSaveError", new Object[] { viewElement.getId() }));
			return;
		}

		modifyUIElements();

		if (viewMode == VIEW_MODE_CHANGE) {
			closeWindowChangeViewProperties();
		}
	}

	private void saveViewAs() throws ALVException {
		String  id = wdComponent.wdGetContext().currentViewElement().getId();
		String  description = wdComponent.wdGetContext().currentViewElement().getDescription();
		String	scope = wdComponent.wdGetContext().currentViewElement().getScope();
		boolean isDefault = wdComponent.wdGetContext().currentViewElement().getDefault();

		// A fresh settings object for the chosen scope is bound and filled by ApplySettingsToCM
		// before the duplicate check, so the event fires even when the save is then rejected.
		ALVSettings settings = persist.createSettings(PersistScope.ValueOf(wdComponent.wdGetContext().currentViewElement().getScope()));

		wdComponent.wdGetContext().nodeALVSettings().bind(settings);
		wdComponent.wdFireEventApplySettingsToCM();
		
		// A description that already exists is reported and thrown, so onSaveViewAs keeps the
		// dialog open and nothing is saved.
		if (persist.viewDescriptionExists(description)) {
			wdComponent.wdGetAPI().getMessageManager().reportException(
					wdComponent.wdGetAPI().getComponent().getTextAccessor().getText("ViewExists"));
			
			throw(new ALVException("View Exists"));
		}

		try {
			PersistView	view = persist.saveAs(id, description, PersistScope.ValueOf(scope), isDefault, settings);
		
			wdComponent.wdGetContext().nodeALVSettings().bind(view.getView());
			
			// After a successful save the new view becomes Persist's selected view, and its
			// properties are written to the View and list elements.
			persist.selectView(view.getKey());
			
			onSetCurrentViewProperties(view);

		} catch (ALVException e) {			
			// failed to save settings

			IWDMessageManager	msgMgr = wdComponent.wdGetAPI().getMessageManager();
			IWDTextAccessor		textAcc = wdComponent.wdGetAPI().getComponent().getTextAccessor();
			String msg = textAcc.getText("ViewSaveError", new Object[] { id });
			msgMgr.reportException(msg);
		}

		// Runs after both a successful and a failed save, so the list is rebuilt and its lead
		// selection put back either way.
		updateViewList();
		setCurrentViewListElementFromCurrentView();
		modifyUIElements();
	}

	private void deleteView() {
		// After deletion, whatever view Persist now reports as selected is loaded, and the list is
		// rebuilt without the deleted entry.
		persist.deleteView(wdComponent.wdGetContext().currentViewElement().getViewKey());
		loadView(persist.getSelectedView().getKey());
		updateViewList();
	}
	
	private void updateViewList() {
		// Builds a new element per view and binds the whole list, replacing the old contents; the
		// default configuration view shows the localized DefaultConfiguration text instead of its
		// own description.
		Collection viewsCollection = persist.getViews();
		Iterator	views = viewsCollection.iterator();
		ArrayList	viewListCollection = new ArrayList(viewsCollection.size());
		
		while (views.hasNext()) {
			PersistView					view = (PersistView) views.next();
			IPublicPersistUIComp.IViewListElement	viewListElement = wdComponent.wdGetContext().createViewListElement();
			
			viewListElement.setViewKey(view.getKey());
			viewListElement.setId(view.getKey().getId());
			viewListElement.setScope(view.getKey().getScope().toString());
			viewListElement.setDescription(view.getDescription());
			viewListElement.setDefault(view.getIsDefault());

			viewListCollection.add(viewListElement);
			
			if (view.getKey().equals(persist.getDefaultConfigurationView().getKey())) {
				viewListElement.setDescription(wdComponent.wdGetAPI().getComponent().getTextAccessor().getText("DefaultConfiguration"));
			}
		}
		
		wdComponent.wdGetContext().nodeViewList().bind(viewListCollection);

		setCurrentViewListElementFromCurrentView();
	}

	private IPublicPersistUIComp.IViewListElement getViewListElement(String id) {
		// An id that is not found gives index 0, so the first list element is returned.
		return wdComponent.wdGetContext().nodeViewList().getViewListElementAt(getViewListIndex(id));
	}

	private int getViewListIndex(String id) {
		Iterator viewListElements = wdComponent.wdGetContext().nodeViewList().iterateElements();
		
		while (viewListElements.hasNext()) {
			IPublicPersistUIComp.IViewListElement viewListElement = (IPublicPersistUIComp.IViewListElement) viewListElements.next();
			
			// Ids match case-insensitively; with ids "A" and "b", a search for "B" returns index
			// 1.
			if (viewListElement.getId().equalsIgnoreCase(id)) {
				return viewListElement.index();
			}
		}

		return 0;
	}
	
	private void setCurrentViewFromPersistSelectedView() {
		// Falls back to the default configuration view; if that is also null, every field is
		// cleared and the default flag is set to false.
		PersistView view = persist.getSelectedView();
		if (view == null) {
			view = persist.getDefaultConfigurationView();
		}
		
		if (view != null) {
			wdComponent.wdGetContext().currentViewElement().setViewKey(view.getKey());
			wdComponent.wdGetContext().currentViewElement().setId(view.getKey().getId());
			wdComponent.wdGetContext().currentViewElement().setScope(view.getKey().getScope().toString());
			wdComponent.wdGetContext().currentViewElement().setDescription(view.getDescription());
			wdComponent.wdGetContext().currentViewElement().setDefault(view.getIsDefault());
		} else {
			wdComponent.wdGetContext().currentViewElement().setViewKey(null);
			wdComponent.wdGetContext().currentViewElement().setId((String)null);
			wdComponent.wdGetContext().currentViewElement().setScope((String)null);
			wdComponent.wdGetContext().currentViewElement().setDescription((String)null);
			wdComponent.wdGetContext().currentViewElement().setDefault(false);
		}
	}
	
	private void setCurrentViewFromCurrentViewListElement() {
		// With no current list element there is nothing to copy, and the View element is left
		// unchanged.
		if (wdComponent.wdGetContext().currentViewListElement() == null) {
			return;
		}

		wdComponent.wdGetContext().currentViewElement().setViewKey(wdComponent.wdGetContext().currentViewListElement().getViewKey());
		wdComponent.wdGetContext().currentViewElement().setId(wdComponent.wdGetContext().currentViewListElement().getId());
		wdComponent.wdGetContext().currentViewElement().setScope(wdComponent.wdGetContext().currentViewListElement().getScope());
		wdComponent.wdGetContext().currentViewElement().setDescription(wdComponent.wdGetContext().currentViewListElement().getDescription());
		wdComponent.wdGetContext().currentViewElement().setDefault(wdComponent.wdGetContext().currentViewListElement().getDefault());
	}

	private void setCurrentViewListElementFromCurrentView() {
		if (wdComponent.wdGetContext().currentViewListElement() == null) {
			return;
		}
		// An empty key is first filled from Persist's selected view so the loop has something to
		// match; if several elements match, the last one keeps the lead selection.
		if (wdComponent.wdGetContext().currentViewElement().getViewKey() == null) {
			setCurrentViewFromPersistSelectedView();
		}
		Iterator viewListElements = wdComponent.wdGetContext().nodeViewList().iterateElements();
		
		while (viewListElements.hasNext()) {
			IPublicPersistUIComp.IViewListElement viewListElement = (IPublicPersistUIComp.IViewListElement) viewListElements.next();
			
			if (viewListElement.getViewKey().equals(wdComponent.wdGetContext().currentViewElement().getViewKey())) {
				wdComponent.wdGetContext().nodeViewList().setLeadSelection(viewListElement.index());
			}
		}
	}

	private void openWindowSaveViewAs() {
		viewMode = VIEW_MODE_SAVE;
		openWindowViewProperties(wdComponent.wdGetAPI().getComponent().getTextAccessor().getText("saveViewAs"));
	}

	private void closeWindowSaveViewAs() {
		closeWindowViewProperties();
	}

	private void openWindowChangeViewProperties() {
		viewMode = VIEW_MODE_CHANGE;
		openWindowViewProperties(wdComponent.wdGetAPI().getComponent().getTextAccessor().getText("changeViewProperties"));
	}

	private void closeWindowChangeViewProperties() {
		closeWindowViewProperties();
	}

	private void openWindowViewProperties(String title) {
		// The window is looked up by name in the component's window list, opened modal and
		// centered, with its size left to its content.
		IWDWindowInfo windowInfo = wdComponent.wdGetAPI().getComponentInfo().findInWindows("PersistViewPropertiesWindow");
		windowViewProperties = wdComponent.wdGetAPI().getComponent().getWindowManager().createModalWindow(windowInfo);
		
		windowViewProperties.setWindowPosition(WDWindowPos.CENTER);
		windowViewProperties.setWindowSize(WDCssSize.UNDEFINED, WDCssSize.UNDEFINED);
		windowViewProperties.setTitle(title);
			
		windowViewProperties.show();
	}
	
	private void closeWindowViewProperties() {
		// The mode is cleared even when no window exists, so later OK or Cancel calls are ignored.
		viewMode = null;
		
		if (windowViewProperties != null) {
			windowViewProperties.destroyInstance();
		}
	}

	private void setViewScopeValues() {
		// Gets the modifiable type of the View element's scope attribute so the dropdown values
		// can be replaced.
		ISimpleTypeModifiable type = wdComponent.wdGetAPI().getContext().getModifiableTypeOf("View.scope");
		setScopeValues(type);
	}
	
	public void setScopeValues(ISimpleTypeModifiable type)
	{
		IModifiableSimpleValueSet ScopeValues = type.getSVServices().getModifiableSimpleValueSet();

		// Clearing first leaves exactly the three scope entries, CONFIG, ALL and USER; each key is
		// the scope's string, and its display text is looked up under that same string.
		ScopeValues.clear();

		ScopeValues.put(PersistScope.SCOPE_CONFIG.toString(), wdComponent.wdGetAPI().getComponent().getTextAccessor().getText(PersistScope.SCOPE_CONFIG.toString()));
		ScopeValues.put(PersistScope.SCOPE_ALL.toString(), wdComponent.wdGetAPI().getComponent().getTextAccessor().getText(PersistScope.SCOPE_ALL.toString()));
		ScopeValues.put(PersistScope.SCOPE_USER.toString(), wdComponent.wdGetAPI().getComponent().getTextAccessor().getText(PersistScope.SCOPE_USER.toString()));
	}
	
	private void modifyUIElements() {
		if (wdView == null) {
			return;
		}
		
		wdComponent.wdGetContext().nodeALVSettings().currentALVSettingsElement().modelObject();

		// The Vis element hides the whole personalization area when the framework is inactive; the
		// buttons are only recomputed while it is active.
		if (!persist.isPersonalizationFrameworkActive()) {
			wdComponent.wdGetContext().currentVisElement().setPersistVis(WDVisibility.NONE);
		} else {
			wdComponent.wdGetContext().currentVisElement().setPersistVis(WDVisibility.VISIBLE);
			modifyUIElementDeleteButton();
			modifyUIElementSaveButton();
		}
	}
	
	private void modifyUIElementDeleteButton() {
		if (wdView == null) {
			return;
		}
		
	    IWDButton button = (IWDButton) wdView.getElement("ViewDeleteButton");
	    // Delete is enabled only when the View scope string equals the Persist scope string and
	    // the id is not the default configuration id; for example, USER under USER with an
	    // ordinary id is enabled.
	    if (wdComponent.wdGetContext().currentViewElement().getScope().equals(persist.getScope().toString())) {
	    	wdComponent.wdGetContext().currentContextElement().setViewDeleteButtonEnabled(true);
	    } else {
	    	wdComponent.wdGetContext().currentContextElement().setViewDeleteButtonEnabled(false);
	    }
	    
	    if (wdComponent.wdGetContext().currentViewElement().getId().equals(persist.getDefaultConfigurationView().getKey().getId())) {
	    	wdComponent.wdGetContext().currentContextElement().setViewDeleteButtonEnabled(false);
	    }
	}

	private void modifyUIElementSaveButton() {
		if (wdView == null) {
			return;
		}
		
	    IWDButton button = (IWDButton) wdView.getElement("ViewSaveButton");
	    // Save is disabled only for the default configuration view's id; any other view may be
	    // saved.
	    if (wdComponent.wdGetContext().currentViewElement().getId().equals(persist.getDefaultConfigurationView().getKey().getId())) {
	    	wdComponent.wdGetContext().currentContextElement().setViewSaveButtonEnabled(false);
	    } else {
	    	wdComponent.wdGetContext().currentContextElement().setViewSaveButtonEnabled(true);
	    }
	}
}
