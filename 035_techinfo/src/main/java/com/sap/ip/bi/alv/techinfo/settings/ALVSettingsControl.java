package com.sap.ip.bi.alv.techinfo.settings;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.ip.bi.alv.techinfo.settings.wdp.IPrivateALVSettingsControl;
import com.sap.ip.bi.alv.techinfo.settings.wdp.IPublicALVSettingsControl;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDUMException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;

public class ALVSettingsControl implements Serializable {

  private final static Location logger = Location.getLocation(ALVSettingsControl.class);;
  static {
       final String id = "$Id$";
       Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

    /**
     * Serialization support
     *
     */
    private static final long serialVersionUID = 6752029078034853306L;

    /**
     * The custom controller's reference to the propriatary private controller interface of the component controller
     */
    private final IPrivateALVSettingsControl wdThis;
        
    /**
     * The custom controller's reference to the private context of the component controller
     */
    private final IPublicALVSettingsControl.IContextNode wdContext;            

    /**
     * The custom controller's reference to the private api for generated view controllers
     */
    private final IWDComponent wdControllerAPI;    
    /**
     * The custom controller's reference to the public api for all kinds of controllers
     *
     */
    private final IWDComponent wdComponentAPI;    
    
    public ALVSettingsControl(IPrivateALVSettingsControl wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();   
    }


    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoInit() {
        // Stays empty if the user lookup fails. controlFunction then ignores every toggle, because
        // it requires a non-empty user.
        String userName = "";
        
        try {
            IUser user = WDClientUser.getCurrentUser().getSAPUser();
            userName = user.getUniqueName(); 
            } catch ( WDUMException e) {
                     userName="";           
                                  }
        
        wdContext.currentContextElement().setUser(userName);
        
        // Fixed to a non-empty value, so the app check in controlFunction always passes.
        wdContext.currentContextElement().setApp("DEFAULT");

        ALVSettingsController settingsController = ALVSettingsController.getInstance();

        // Adds one boolean attribute per control name at runtime. The view binds a checkbox to
        // each name, so the names must match.
        for(String s: ALVSettingsController.allControlList){
            // create for every possible controlfunction one attribute
            wdContext.nodeFunctions().getNodeInfo().addAttribute(s, "ddic:com.sap.dictionary.boolean");
            // create for every attribute a value depending on the current saved settings
            if(settingsController.isTurnedOn(s)){
                wdContext.nodeFunctions().currentFunctionsElement().setAttributeValue(s, Boolean.TRUE);
            } else {
                wdContext.nodeFunctions().currentFunctionsElement().setAttributeValue(s, Boolean.FALSE);
            }
        }
        
        //bind the combobox for timer lifetime
        IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();
        // Keys are milliseconds, for example 300000 = 5 × 60 × 1000 and 3600000 = 60 × 60 × 1000.
        ISimpleTypeModifiable myType = ((ISimpleTypeModifiable)wdThis.wdGetAPI().getContext().getModifiableTypeOf("timerLifetime"));
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        values.put( 300000L, textAccessor.getText("5_minutes"));
        values.put( 900000L, textAccessor.getText("15_minutes"));
        values.put( 3600000L, textAccessor.getText("1_hour"));
        values.put( 10800000L, textAccessor.getText("3_hours"));
        values.put( 43200000L, textAccessor.getText("12_hours"));
        // Default of 15 minutes, which is one of the keys above, so the combobox shows a listed
        // entry.
        wdContext.currentContextElement().setTimerLifetime(900000L);
        
    }

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoExit() {}

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoPostProcessing(boolean isCurrentRoot) {}

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoBeforeNavigation(boolean isCurrentRoot) {}

    /**
     * Framework-internal method, must not be called by clients.
     */
    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {}

    /**
     * AFT implementation for the Checkbox onToggle event.
     * It's called if one of the checkboxes is toggled on/off
     * @param fCode The via mapping passed AD name of the checkbox toggled
    */
    public void controlFunction(String fCode){
        
        // Handles a checkbox toggle. fCode is the attribute name passed through the onToggle
        // parameter mapping.
        String user = wdContext.currentContextElement().getUser();
        String app = wdContext.currentContextElement().getApp();
        
        // An empty or null function code changes nothing.
        if (((fCode == null ) || (fCode.length() == 0))){
        	return;
        }
        
        // Without both user and app, no settings are stored.
        if ((( user == null) || (user.length() == 0 )
             || ( app == null ) || (app.length() == 0 ))) {
            return;
         }
        
        ALVSettingsController settingsController = ALVSettingsController.getInstance();
        
        // get the current state of the changed attribute
        Boolean turnOn = (Boolean)wdContext.nodeFunctions().currentFunctionsElement().getAttributeValue(fCode);
        long lifetime = wdContext.currentContextElement().getTimerLifetime();
        // Every toggle, including one that switches a function off, first turns control on with
        // the currently selected lifetime.
        settingsController.turnControlOn(true, lifetime);
        // A null attribute value is treated as off.
        if(turnOn == Boolean.TRUE){
            // update the current settings storage
            settingsController.turnFunctionOn(fCode);
        }else{
            // update the current settings storage
           settingsController.turnFunctionOff(fCode);
        }
        
    }
}
