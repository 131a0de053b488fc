/*
 * Wraps one PersistBase for view personalization and adds two keys on top of it, current and
 * selected, each filled lazily: current from the view the backend last loaded, and selected from
 * the current view. Instances are built only through factoryRFC around a PersistRFC.
 * setCurrentViewFromSelectedView and setSelectedViewFromCurrentView copy one key into the other,
 * and setPersonalizationKey resets both so the getters derive them again. deleteView,
 * getCurrentView, getSelectedView and getView turn a backend ALVException into a null return or
 * nothing, while save and saveAs let it propagate.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;

import java.io.Serializable;
import java.util.Collection;

public class Persist implements Serializable {

	private static final long serialVersionUID = 3795175445175227990L;
	private PersistViewKey currentViewKey = null;
	/**
	 * Backend that holds the views; every operation delegates to it, and the constructor sets it
	 * once.
	 */
	private PersistBase persist = null;
	private PersistViewKey selectedViewKey = null;

	/**
	 * The only way to get an instance, since the constructor is private.
	 */
	public static Persist factoryRFC(ALVSettingsList cmList, IWDApplication wdApplication) {
		return new Persist(new PersistRFC(cmList, wdApplication));
	}

	private Persist(PersistBase persist) {
		this.persist = persist;
	}

    /**
     * Builds a settings tree under the fixed temporary id in the given scope, deep-copied from the
     * default configuration view's settings. createCM reuses and wipes any named-settings entry
     * with the same id, so each call overwrites the previous temporary tree.
     */
    public ALVSettings createSettings(PersistScope scope) {
	    PersistViewKey key = new PersistViewKey("SALV_WD_JAVA-TEMPORARY_VIEW", scope);
	    ALVSettings listSettings = persist.createCMFromBaseCM(key, getDefaultConfigurationView().getView());
	    return listSettings;
    }

	public void deleteView(PersistViewKey key) {
		try {
			persist.delete(key);
			// Reached only if delete succeeds, moving the selection to the default configuration
			// view; if delete throws, the exception is dropped and the selection stays as it was.
			selectedViewKey = persist.getDefaultConfigurationViewKey();
		} catch (ALVException e) {}
	}
	
	public PersistView getCurrentView() {
		// Takes the key of the view the backend last loaded; once set, it stays until
		// setPersonalizationKey or setCurrentViewFromSelectedView changes it.
		if(currentViewKey == null)
			currentViewKey = persist.getLoadedView().getKey();
		try {
			return persist.get(currentViewKey);
		} catch (ALVException e) {
			return null;
		}
	}
	
	public PersistView getDefaultConfigurationView() {
		return persist.getDefaultConfigurationView();
	}
	
	public PersistScope getScope() {
		return persist.getScope();	
	}

	public PersistView getSelectedView() {
		// Falls back to the current view, so with no explicit selection the selected and current
		// views are the same.
		if(selectedViewKey == null) {
			PersistView currentView = getCurrentView();
			if(currentView == null)
				return null;
			selectedViewKey = currentView.getKey();
		}
		try {
			return persist.get(selectedViewKey);
		} catch (ALVException e) {
			return null;
		}
	}
	
	public PersistView getView(PersistViewKey key) {
		try {
			// Goes through load rather than get, so selectView also moves the backend's loaded
			// view. load returns null when personalization is inactive and throws for unknown
			// keys, and both cases end as null here.
			return persist.load(key);
		} catch (ALVException e) {
			return null;
		}
	}

	public Collection getViews() {
		return persist.getViewList();
	}

	public boolean isPersonalizationFrameworkActive() {
		return persist.isPersonalizationFrameworkActive();
	}

	public PersistView loadView(PersistViewKey key) {
		PersistView view = getView(key);
		// A null view leaves the current key unchanged.
		if(view != null)
			currentViewKey = view.getKey();
        return view;
	}

	public PersistView save(PersistViewKey key, String name, boolean isDefault, ALVSettings listSettings) throws ALVException {
	    PersistView view = persist.save(key, name, isDefault, listSettings);
        return view;
	}

	public PersistView saveAs(String id, String name, PersistScope scope, boolean isDefault, ALVSettings listSettings) throws ALVException {
		PersistView view = persist.saveAs(id, name, scope, isDefault, listSettings);
		// The new view becomes the selection but not the current view.
		selectedViewKey = view.getKey();
    	return view;
	}

	public PersistView selectView(PersistViewKey key) {
		PersistView view = getView(key);
		if(view != null)
			selectedViewKey = view.getKey();
    	return view;
	}
	
	public void setCurrentViewFromSelectedView() {
		currentViewKey = selectedViewKey;
	}

	public void setDefaultConfigurationView(ALVSettings defaultConfiguration) {
		persist.setDefaultConfigurationView(defaultConfiguration);
	}
	
	public boolean setPersonalizationKey(String key, ALVSettings defaultConfiguration) {
		boolean changed = persist.setPersonalizationKey(key, true, defaultConfiguration);

		// Both keys are cleared on every call, even when the key did not change, so the next
		// getter derives them from the backend again. The true argument asks the backend to load
		// its initial view.
		currentViewKey = null;
		selectedViewKey = null;

		return changed;
	}
	public void setSelectedViewFromCurrentView() {
		selectedViewKey = currentViewKey;
	}
	
	public boolean viewDescriptionExists(String name) {
		return persist.viewDescriptionExists(name);
	}
}
