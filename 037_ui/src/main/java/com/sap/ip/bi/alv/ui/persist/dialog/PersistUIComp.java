package com.sap.ip.bi.alv.ui.persist.dialog;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistUIComp;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPublicPersistUIComp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
* Component controller of the personalization UI; it passes its calls on to PersistUI.
*/

public class PersistUIComp 
	implements Serializable
{
	static final private long serialVersionUID = 7356481323485030502L;
	
	private static final Location logger = Location.getLocation(PersistUIComp.class);
	
	private final IPrivatePersistUIComp wdThis;
	final private IPublicPersistUIComp.IContextNode wdContext;
	final private IWDComponent wdControllerAPI;
	final private IWDComponent wdComponentAPI;

	private PersistUI		persistUI;

//*** WD Methods *************************************************************************
	
	static
	{
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	public PersistUIComp (IPrivatePersistUIComp wdThis)
	{
		this.wdThis = wdThis;
	    this.wdContext = wdThis.wdGetContext();
	    this.wdControllerAPI = wdThis.wdGetAPI();
	    this.wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}


	/**
	 * getPersistUI returns null until this has run. PersistUI reads the current ALVSettingsList
	 * element here, so that element must exist by now.
	 */
	public void wdDoInit()
	{
		persistUI = new PersistUI(wdThis);
	}

	public void wdDoExit()
	{

	}

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{

	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		
	}
	
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, 
		IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}
	
//*** ALV Personalization Methods *************************************************************************
	
	public PersistUI getPersistUI() {
		return persistUI;
	}

	/**
	 * Makes the selected view the current view and shows it in the UI.
	 */
	public void apply() {
		persistUI.onUIApply();
	}

	/**
	 * Resets the selected view to the current view and shows it in the UI.
	 */
	public void cancel() {
		persistUI.onUICancel();
	}
	
	/**
	 * This method is called to set the personalization key by a callee calling this method
	 *  
	 */
	public void setPersonalizationKey(SetPersonalizationKeyParameters param) {
		persistUI.onSetPersonalizationKey(param);
	}		

	/**
	 * Selects the view chosen in the view list and applies it.
	 */
	public void externalViewSelection() {
		wdThis.getPersistUI().onSelectView();
		apply();
	}

}
