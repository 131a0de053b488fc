/*
 * Web Dynpro component controller that lets a user turn the ALVLog from ALVLog.getInstance() on or
 * off, pick a log level and lifetime, and browse stored logs. wdDoInit fills the dropdown value
 * sets and defaults, and wdDoBeforeNavigation rebuilds the GUID choices from alvLog.getLogs().
 * logging() pushes the context settings into alvLog. display() loads the selected log into the
 * Msgs node and then calls onLogSelection(), which fills the LogTable node from the current Msgs
 * element.
 */
package com.sap.ip.bi.alv.techinfo.logger;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.common.logging.ALVLogMsg;
import com.sap.ip.bi.alv.common.logging.ALVLogMsgs;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.techinfo.logger.wdp.IPrivateALVLoggerControl;
import com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControl;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDUMException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ALVLoggerControl implements Serializable {
	
	private static final long serialVersionUID = -9047142509449818559L;
	
	private static final Location logger = Location.getLocation(ALVLoggerControl.class);
	
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateALVLoggerControl wdThis;

	private final IPublicALVLoggerControl.IContextNode wdContext;

	private final IWDComponent wdControllerAPI;

	private final IWDComponent wdComponentAPI;
	
	/**
	 * Assigned in wdDoInit and set to null in wdDoExit; every other method dereferences it, so
	 * they work only between those two calls.
	 */
	private ALVLog alvLog;
	

	public ALVLoggerControl(IPrivateALVLoggerControl wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();	
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
	
    //@@begin wdDoInit()
		alvLog = ALVLog.getInstance();
    
		// With RemoveLog true, display() deletes a log from alvLog once it has been read. The log
		// area stays hidden until display() shows it, and IsLogging starts from alvLog's current
		// state.
		wdContext.currentContextElement().setRemoveLog(true);
		wdContext.currentContextElement().setLogVis(WDVisibility.NONE);
		wdContext.currentContextElement().setIsLogging(alvLog.isLogging());
    
		IWDTextAccessor textAccessor = wdThis.wdGetAPI().getComponent().getTextAccessor();

		// The keys of the logLevel value set are what setLogLevel stores and addUser later
		// receives, so choosing FULL passes 3000 and SORT passes 100.
		ISimpleTypeModifiable myType = wdThis.wdGetAPI().getContext().getModifiableTypeOf("logLevel");
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.put(Integer.valueOf(1000), textAccessor.getText("BASIC") );
		values.put(Integer.valueOf(2000), textAccessor.getText("MEDIUM"));
		values.put(Integer.valueOf(3000), textAccessor.getText("FULL")	);
		values.put(Integer.valueOf(100),  textAccessor.getText("SORT")	);
		values.put(Integer.valueOf(50),   textAccessor.getText("NODECHANGE")	);
		
		myType = wdThis.wdGetAPI().getContext().getModifiableTypeOf("lifetime");
		values = myType.getSVServices().getModifiableSimpleValueSet();
		// Lifetime keys are milliseconds, e.g. 5 * 60 * 1000 = 300000. The largest, 12 * 60 * 60 *
		// 1000 = 43200000, still fits in an int before boxing to Long.
		values.put(Long.valueOf(5 * 60 * 1000),       textAccessor.getText("5_minutes")	);
		values.put(Long.valueOf(15 * 60 * 1000),      textAccessor.getText("15_minutes"));
		values.put(Long.valueOf(60 * 60 * 1000),      textAccessor.getText("1_hour")	);
		values.put(Long.valueOf(3 * 60 * 60 * 1000),  textAccessor.getText("3_hours")	);
		values.put(Long.valueOf(12 * 60 * 60 * 1000), textAccessor.getText("12_hours")	);

	  // The default 15 * 60 * 1000 = 900000 equals one of the lifetime keys, so the dropdown opens
	  // on 15_minutes. The default level 1000 is the BASIC entry.
	  wdContext.currentContextElement().setLifetime(15 * 60 * 1000);
		wdContext.currentContextElement().setLogLevel(1000);
		
		String userName = "";
		// If the client user cannot be resolved, User stays empty, and logging() then registers no
		// user.
		try {
		  IUser user = WDClientUser.getCurrentUser().getSAPUser();
		  userName = user.getUniqueName();
		} catch (WDUMException e) {
			userName = "";
		}
		wdContext.currentContextElement().setUser(userName);
    //@@end
	}

	public void wdDoExit() {
    
    //@@begin wdDoExit()
		alvLog = null;
    //@@end
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
    
    //@@begin wdDoPostProcessing()
    
    //@@end
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    
    //@@begin wdDoBeforeNavigation()
		IWDAttributeInfo attrInfo = wdContext.getNodeInfo().getAttribute("GUID");
		// The GUID value set is cleared before it is refilled, so IDs no longer returned by
		// getLogs() disappear. Each log ID is used as both key and display text.
		ISimpleType myType = attrInfo.getModifiableSimpleType();  
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		
		values.clear();

		Collection<String> c = alvLog.getLogs();		
		for (String t: c) {
			values.put(t, t);
		}
    //@@end
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    
    //@@begin wdDoApplicationStateChange()
    
    //@@end
	}
	
	
	/**
	 * Applies IsLogging and Lifetime to alvLog on every call. When ClearUsers is set, all users
	 * are cleared first, and the current user is then added with the chosen level only if logging
	 * is on and the name is non-empty.
	 */
	public void logging( ) {
    
    //@@begin logging()
    boolean isLogging = wdContext.currentContextElement().getIsLogging();
    long lifeTime = wdContext.currentContextElement().getLifetime();    
    alvLog.setLogging(isLogging, lifeTime);  
    
    if (wdContext.currentContextElement().getClearUsers()) {
    	alvLog.clearUsers();   
    } 
    if (wdContext.currentContextElement().getClearApplications()) {
    	
    } 
    
    String userName = wdContext.currentContextElement().getUser();
    if (isLogging && !userName.equals("") ) {
    	alvLog.addUser(wdContext.currentContextElement().getUser(), wdContext.currentContextElement().getLogLevel());    
    }  
    //@@end
	}

	
	/**
	 * The log area is made visible before the lookup, so an unknown GUID shows it with whatever
	 * Msgs and LogTable content was bound earlier.
	 */
	public void display() {
    
    //@@begin display()
     		
		wdContext.currentContextElement().setLogVis(WDVisibility.VISIBLE);
		String id = wdContext.currentContextElement().getGUID();
		Map<Date, ALVLogMsgs> msgs = alvLog.getLog(id);
		
		if (msgs == null) return;
		
		// Removal happens after the map has been fetched, so the local copy is still shown even
		// though alvLog no longer holds that log.
		if(wdContext.currentContextElement().getRemoveLog() ) {
			alvLog.removeLog(id);
		}
		    
		Iterator<Date> keys = msgs.keySet().iterator();
		
		ArrayList <IPublicALVLoggerControl.IMsgsElement > nodeEls = new ArrayList<IPublicALVLoggerControl.IMsgsElement >();
		
		// Creates one Msgs element per Date key, and the Time column is built from the same
		// millisecond value as the date.
		while ( keys.hasNext() ) {
			Date date = keys.next();
			
			IPublicALVLoggerControl.IMsgsElement el = wdContext.createMsgsElement();
			
			el.setDate(date);
			el.setTime(new Time(date.getTime()) );
			ALVLogMsgs mess = msgs.get(date);
			el.setMessages(mess);
			
			nodeEls.add(el);			
		}

		// Binding replaces the whole Msgs node. The follow-up call refreshes the LogTable for
		// whichever Msgs element is now current.
		wdContext.nodeMsgs().bind(nodeEls);
		onLogSelection();
    //@@end
		
		
		
	}

	
	/**
	 * Also reached directly from the SelectLog action, so the rows always follow the current Msgs
	 * element. If that element has no messages, the LogTable keeps its previous rows.
	 */
	public void onLogSelection() {
		
		//@@begin onLogSelection()
		ALVLogMsgs msgs = wdContext.currentMsgsElement().getMessages();  
		
		if (msgs == null) return;
		
		Iterator iter = msgs.getMessages().iterator();
		
		ArrayList <IPublicALVLoggerControl.ILogTableElement > nodeEls = new ArrayList<IPublicALVLoggerControl.ILogTableElement >();		   		
	    		
		while ( iter.hasNext() ) {
			
			ALVLogMsg msg = (ALVLogMsg)iter.next();
			
			IPublicALVLoggerControl.ILogTableElement el = wdContext.createLogTableElement();
			
			// Type codes 0 to 3 map to Info, Warning, Error and Data. Any other code leaves the
			// Type attribute unset but still adds the row.
			switch ( msg.getType() ) {
				case 0:
					el.setType("Info");
					break;
				case 1:
					el.setType("Warning");
					break;
				case 2:
					el.setType("Error");
					break;
				case 3:
					el.setType("Data");		
					break;
			}
			
			el.setMsg(msg.getMsg());
			el.setTimeStamp(msg.getTimeStamp());
			
			nodeEls.add(el);			
		}
		
		wdContext.nodeLogTable().bind(nodeEls);
		//@@end		
	}
	
	/**
	 * Fires the component's Close event so the embedding component can react.
	 */
	public void close() {
    //@@begin close()
		wdThis.wdFireEventClose();
    //@@end
	}
  
  /**
   * Returns the ALVTechInfoData
   * 
   * @param alvApi
   * @return ALVTechInfoData
   */
  public ALVTechInfoData getALVTechInfoData(final IAlvApiInternal alvApi){
    // Calling wdDoInit here resets the context defaults, rebuilds the value sets and fetches
    // alvLog again as a side effect, while the returned data only carries the fixed title.
    final ALVTechInfoData techInfoData = new ALVTechInfoData("Logger Control", null);
    wdDoInit();
    //@@begin getALVTechInfoData()

   
    //@@end
    return techInfoData;
  }
  
}
