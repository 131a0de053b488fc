/*
 * Builds the settings popup window and connects its buttons to the settings component. On the
 * first wdDoModifyView() it creates the OK, Cancel and Apply buttons, plus a Reset button when the
 * settings API reports it visible. Each button is bound to an action whose handler forwards to the
 * method of the same name on the settings component's internal API. The window size is applied on
 * every call, and closing the window fires the Cancel action.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal;
import com.sap.ip.bi.alv.wdp.IMessageALV;
import com.sap.ip.bi.alv.wdp.IPrivateALVSettingsPopup;
import com.sap.ip.bi.alv.wdp.IPublicALVSettingsPopup;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDWindowViewElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDWindowType;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * ALV settings popup  
 */
public class ALVSettingsPopup implements Serializable
{	
	private static final long serialVersionUID = -4154149017716090269L;
	
	private static final Location logger = Location.getLocation(ALV.class);
	
	/**
	 * Generated controller handle; the context, controller API and component fields are all taken
	 * from it in the constructor.
	 */
	private final IPrivateALVSettingsPopup wdThis; // e.g. cast to MyComponent, if own methods are used

	/**
	 * Desired dimensions of the popup
	 */
	private static final String DEFAULT_HEIGHT = "40ex"; //$NON-NLS-1$
	/**
	 * Set together with DEFAULT_HEIGHT on every wdDoModifyView() call, not only the first.
	 */
	private static final String DEFAULT_WIDTH  = "80ex"; //$NON-NLS-1$
	
	/**
	 * Writes the id string to the named location once, when the class is initialised.
	 */
	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public ALVSettingsPopup(IPrivateALVSettingsPopup wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	private final IPublicALVSettingsPopup.IContextNode wdContext; // typed context
	private final IWDWindowController wdControllerAPI; // controller interface
	private final IWDComponent wdComponentAPI;

	public void wdDoInit()
	{
	}

	public void wdDoExit()
	{
	}

	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
    	// The view's root element is assumed to be a window element; any other root fails this
    	// cast.
    	IWDWindowViewElement window = (IWDWindowViewElement) view.getRootElement();
        window.setWidth(DEFAULT_WIDTH); 
        window.setHeight(DEFAULT_HEIGHT);
        
		// Actions and buttons are created only on the first call; later calls only set the size
		// again.
		if(firstTime)
		{
			IWDWindowController controllerApi = wdThis.wdGetAPI();
			// The third argument makes OK and Apply validating actions, while Cancel and Reset are
			// non-validating, matching the handler comments below.
			IWDAction okAction = controllerApi.createAction("OK Action", IPrivateALVSettingsPopup.WD_EVENTHANDLER_OK, true);			
			IWDAction cancelAction = controllerApi.createAction("Cancel Action", IPrivateALVSettingsPopup.WD_EVENTHANDLER_CANCEL, false);			
			IWDAction applyAction = controllerApi.createAction("Apply Action", IPrivateALVSettingsPopup.WD_EVENTHANDLER_APPLY, true);
			IWDComponent component = controllerApi.getComponent();
	   		IWDTextAccessor textAcc = component.getTextAccessor();

			// create buttons
	   		IWDButton okButton = (IWDButton) view.createElement(IWDButton.class, "OkButton");
	 		okButton.setOnAction(okAction);
	   		okButton.setText(textAcc.getText(IMessageALV.OK));
	   		okButton.setTooltip(textAcc.getText(IMessageALV.OK_TOOLTIP));
	   		okButton.setDesign(WDButtonDesign.EMPHASIZED);
	   		okButton.setActivateAccessKey(true);
	   		window.addButton(okButton);
	   		// Focus starts on the OK action, which is also the emphasized button.
	   		view.requestFocus(okAction);
		      
	   		IWDButton cancelButton = (IWDButton) view.createElement(IWDButton.class, "CancelButton");
	   		cancelButton.setOnAction(cancelAction);
	   		cancelButton.setText(textAcc.getText(IMessageALV.CANCEL));
	   		cancelButton.setTooltip(textAcc.getText(IMessageALV.CANCEL_TOOLTIP));
	   		cancelButton.setActivateAccessKey(true);
	   		window.addButton(cancelButton);
		    	  
	   		IWDButton applyButton = (IWDButton) view.createElement(IWDButton.class, "ApplyButton");
	   		applyButton.setOnAction(applyAction);
	   		applyButton.setText(textAcc.getText(IMessageALV.APPLY));
	   		applyButton.setTooltip(textAcc.getText(IMessageALV.APPLY_TOOLTIP));
	   		applyButton.setActivateAccessKey(true);
	   		window.addButton(applyButton);

	   		ISettingsComponentApiInternal settingsApi = wdThis.wdGetSettingsPopupInterface().getApiInternal();

	   		// The Reset button exists only when the API reports it visible, and its enabled state
	   		// is read once, when the button is created.
	   		if (settingsApi.isResetButtonVisible())
	   		{
		   		IWDButton resetButton = (IWDButton) view.createElement(IWDButton.class, "ResetButton");
		   		IWDAction resetAction = controllerApi.createAction("Reset Action", IPrivateALVSettingsPopup.WD_EVENTHANDLER_RESET, false);
		   		resetButton.setOnAction(resetAction);
		   		resetButton.setText(textAcc.getText(IMessageALV.RESET));
		   		resetButton.setTooltip(textAcc.getText(IMessageALV.RESET_TOOLTIP));
	            resetButton.setActivateAccessKey(true);
	            resetButton.setEnabled(settingsApi.isResetButtonEnabled());
		   		window.addButton(resetButton);	   		
	   		}

		    // Closing the window fires the same action as the Cancel button.
		    window.setOnClose(cancelAction);
		    // resizable
		    window.setResizable(true);
		    
		    // minimum dialog	   		
		    window.setHasMinimumSize(false);			// Minimum window size
		    window.setHasContentPadding(true);			// content padding set to true for spacing    
		    window.setWindowType(WDWindowType.NONE);    // standard (own) window
		}
	}

	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
	}

	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
	}

	/** Declared validating event handler. */
	public void ok(IWDCustomEvent wdEvent)
	{
		// Each handler fetches the settings API again and forwards the call without further
		// checks.
		ISettingsComponentApiInternal settingsApi = wdThis.wdGetSettingsPopupInterface().getApiInternal();
		settingsApi.ok();
	}

	/** Declared non-validating event handler. */
	public void cancel(IWDCustomEvent wdEvent)
	{
		ISettingsComponentApiInternal settingsApi = wdThis.wdGetSettingsPopupInterface().getApiInternal();
		settingsApi.cancel();
	}

	/** Declared validating event handler. */
	public void apply(IWDCustomEvent wdEvent)
	{
		ISettingsComponentApiInternal settingsApi = wdThis.wdGetSettingsPopupInterface().getApiInternal();
		settingsApi.apply();
	}

	/** Declared non-validating event handler. */
	public void reset(IWDCustomEvent wdEvent)
	{
		ISettingsComponentApiInternal settingsApi = wdThis.wdGetSettingsPopupInterface().getApiInternal();
		settingsApi.reset();
	}
}
