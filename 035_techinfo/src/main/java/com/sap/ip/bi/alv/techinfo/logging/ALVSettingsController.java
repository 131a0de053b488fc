/*
 * Keeps, per client session, a set of function codes and a time-limited master switch, and while
 * the switch is on forces the matching ALV settings on. getInstance fetches or creates the
 * instance in the client session. Callers add codes with turnFunctionOn and start the switch with
 * turnControlOn. applySettingsControl then reads both to set flags and show standard export
 * functions.
 */
package com.sap.ip.bi.alv.techinfo.logging;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.ccm.ALVHelper;

import java.util.HashSet;
import java.util.Set;

public final class ALVSettingsController {
	
	/**
	 * Synchronized on the class so that two threads cannot each find no entry and store separate
	 * instances. The class name is the session key.
	 */
	public static synchronized ALVSettingsController getInstance() {
		
		ALVSettingsController settingsController = (ALVSettingsController)ALVHelper.getFromClientSession( KEY);
		if(settingsController == null) {
			
			settingsController = new ALVSettingsController();
			ALVHelper.putToClientSession( KEY, settingsController);
		}
		return settingsController;
	}
	
	private static final String KEY = ALVSettingsController.class.getName();
	
	private static final String broadcastingAllowed = "broadcastingAllowed" ;
	private static final String esfSorting = "ESFSorting" ;
	private static final String exportAllowed = "exportAllowed" ;
	private static final String filterAllowed = "filterAllowed" ;
	private static final String settingsAllowed = "settingsAllowed" ;
	private static final String viewListAllowed = "viewListAllowed" ;
	private static final String personalizationAllowed = "personalizationAllowed" ;
	private static final String printAllowed = "printAllowed" ;
	private static final String bexExport = "bexExport" ;
	private static final String xmlExport = "xmlExport" ;
	private static final String soExport = "soExport" ;
	private static final String office2003Export = "office2003Export" ;
	private static final String excelExport = "excelExport" ;
	private static final String odsExport = "odsExport" ;
	public static final String analyticsChart = "analyticsChart" ;
	private static final String inplaceAllowed = "inplaceAllowed";
	private static final String inplaceAsOutplace = "inplaceAsOutplace";
	public static final String pdfXML = "pdfXML" ;
	
	/**
	 * All 18 function codes declared above, in declaration order.
	 */
	public static final String allControlList[] = new String[]{
		broadcastingAllowed,
		esfSorting,
		exportAllowed,
		filterAllowed,  
		settingsAllowed,
		viewListAllowed,
		personalizationAllowed,
		printAllowed,
		bexExport,
		xmlExport,
		soExport,
		office2003Export,
		excelExport,
		odsExport,
		analyticsChart, 
		inplaceAllowed	, 
		inplaceAsOutplace,
		pdfXML 
	};
	
	
	private boolean controlOn = false;
	/**
	 * Absolute expiry time in milliseconds, on the same scale as System.currentTimeMillis.
	 */
	private long timerEnd = 0;
	
	/**
	 * Enabled function codes. Adding one twice keeps a single entry, and removing an absent one
	 * does nothing. The codes are kept when the timed switch expires.
	 */
	private final Set<String> settings = new HashSet<String>();
	
	public boolean isControlOn() {
		// Expiry is checked lazily on each read. After turnControlOn(true, 60000) at time 1000,
		// timerEnd is 61000, so the switch reads on through 61000 and off from 61001. It stays off
		// until turned on again.
		if (controlOn && System.currentTimeMillis() > timerEnd){
			controlOn = false;
		}
		return controlOn;
	}
	
	public void turnControlOn(boolean iControlOn, long lifetime) {
		controlOn = iControlOn;
		// A lifetime large enough to overflow this sum wraps timerEnd negative, so the switch
		// reads as expired on its first check.
		timerEnd  = System.currentTimeMillis() + lifetime;
	}
	
	public boolean isTurnedOn(String fcode) {
		return isControlOn() && settings.contains(fcode);
	}
	
	public void turnFunctionOn(String fcode) {
		settings.add(fcode);
	}
	
	public void turnFunctionOff(String fcode) {
		settings.remove(fcode);
	}
	
	
	public void applySettingsControl(ALVSettings iALVSettings) {
		
		// Does nothing once the switch is off or expired. Each branch only raises a setting to
		// true or makes a function visible and never turns anything off. Codes without a branch
		// here, such as esfSorting, leave the settings unchanged.
		if (!isControlOn()){
			return;
		}
		if (settings.contains(broadcastingAllowed)){
			iALVSettings.setBroadcastingAllowed(true);
		}
		if (settings.contains(inplaceAsOutplace)){
			iALVSettings.setOutplace(true);
		}
    	if (settings.contains(inplaceAllowed)) {
        		iALVSettings.setInplaceAllowed(true);
    	}
    	
		
		if (settings.contains(printAllowed)){
			iALVSettings.setPrintAllowed(true);
		}
		if (settings.contains(personalizationAllowed)){
			iALVSettings.setPersonalizationAllowed(true);
		}
		if (settings.contains(viewListAllowed)){
			iALVSettings.setViewListAllowed(true);
		}
		if (settings.contains(settingsAllowed)){
			iALVSettings.setSettingsAllowed(true);
		}
		if (settings.contains(filterAllowed)){
			iALVSettings.setFilterAllowed(true);
		}
		if (settings.contains(exportAllowed)){
			iALVSettings.setExportAllowed(true);
		}
		
		if (settings.contains(bexExport)){
			iALVSettings.setBexAnalyzerAllowed(true);
			// bexExport both sets the permission flag and shows the _BEXANALYZER standard
			// function. The other export codes below only change visibility.
			iALVSettings.findInStandardFunctions("_BEXANALYZER").setVisible(WDVisibility.VISIBLE);
		}
		if (settings.contains(xmlExport)){
			iALVSettings.findInStandardFunctions("_XML").setVisible(WDVisibility.VISIBLE);
		}
		if (settings.contains(soExport)){
			iALVSettings.findInStandardFunctions("_SO").setVisible(WDVisibility.VISIBLE);
		}
		if (settings.contains(excelExport)){
			iALVSettings.findInStandardFunctions("_EXCEL").setVisible(WDVisibility.VISIBLE);
		}
		if (settings.contains(office2003Export)){
			iALVSettings.findInStandardFunctions("_2003").setVisible(WDVisibility.VISIBLE);
		}
		if (settings.contains(odsExport)){
			iALVSettings.findInStandardFunctions("_ODS").setVisible(WDVisibility.VISIBLE);
		}		        
	}
}
