package com.sap.ip.me.ccms;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.ccms.AlertManager;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.sync.SyncEventRegistryImpl;

import java.io.Serializable;
import java.util.Vector;

/**
 * The purpose of the AlertManager is to collect alerts which should be send to the backend.
 *
 */


public class AlertManagerImpl extends AlertManager implements SyncEventListener, Serializable
{
	// The tagname for the inbound processor
	private static final String INBOUND_CONTAINER  = "INBOUND_CONTAINER";

    // The method name of the outbound container and the inbound processor
    private static final String METHOD_NAME = "CLIENT_ALERT";

    // only one instance of the class is allowed to exist.
    private static AlertManager instance = null;

    // registered alerts
	private transient Vector alertsVec = null;

    // CcmsFormatter
    private transient CcmsFormatter formatter = null;

    /**
     *  Makes sure that there is only one Instance of the Class.
     */
    public static AlertManager getInstance()
    {
        // Lazily creates the single instance. Its constructor registers it for sync events and
        // registers the default alerts.
        if (instance == null)
            instance = new AlertManagerImpl();
        return instance;
    }


	// Default constructor, registers the listener, the inbound processor and the default alerts
	public AlertManagerImpl ()
	{
	    // register at SyncEvent Registry
   	    ((SyncEventRegistryImpl)SyncEventRegistry.getInstance()).addSyncEventListener(this,ConversationIdHandler.getSharedFrameworkConversationId(),false);
	    
        //add inbound processor for client alerts
        AlertInboundProcessor alertInboundProcessor = new AlertInboundProcessor(METHOD_NAME);
        // The inbound processor is registered under the same method name that the outbound
        // containers use.
        InboundProcessorRegistry.getInstance().register(alertInboundProcessor);

	    // register default alerts
	    this.register(new TraceAlert());
	    // Alerts are sent in registration order: trace file size first, then last successful sync.
	    this.register(new LastSuccessfulSyncAlert());
	}

	/**
	 * Register an alert with a specific name in the AlertManager.
	 */
    public void register(Alert anAlert, String alertName)
    {
        // The list is created on first registration. The same alert or name may be added more than
        // once.
        if (alertsVec == null)
        {
            alertsVec = new Vector();
        }
		// The given name overwrites the alert's own name.
		anAlert.setAlertName(alertName);
        alertsVec.addElement(anAlert);
    }

	/**
	 * Register an alert in the AlertManager.
	 */

    public void register(Alert anAlert)
    {
        // A null alert is ignored.
        if (anAlert != null) {
            register (anAlert, anAlert.getAlertName());
        }
    }

	/**
	 * Puts the current alerts into an outbound container to
	 * send them to the backend system.
	 *
	 */
    public void actionPerformed(SyncEvent syncEvent)
    {
        /**
         * If the parameter "MobileEngine.Sync.AllowUserSyncFinishedEvent" is set to true, 
         * only sync events of type 10 trigger the CCMS alerts; if it is set to false, 
         * sync events of type 0 trigger them.
         */
        boolean sendAlertIfUserSyncFinished = Configuration.getInstance().getBoolean("MobileEngine.Sync.AllowUserSyncFinishedEvent", true);
        // With the default of true, only type 10 events send alerts; with false, only type 0
        // events do. All other types are ignored.
        if ((sendAlertIfUserSyncFinished && syncEvent.getType() == 10) || !sendAlertIfUserSyncFinished && syncEvent.getType() == 0)
        {
           	CcmsFormatter ccmsFormatter = getCcmsFormatter();

            String deviceID = ccmsFormatter.getDeviceID();
            String userID = ccmsFormatter.getUserID();

            // A blank device ID suppresses sending for this event.
            if (deviceID.trim().length() > 0)
            {
                try
                {
                    // If no alert container is in the outbound queue yet, a new one is created
                    // with all alerts; otherwise only the last successful sync alert is sent.
                    OutboundContainer cont;
					if (!com.sap.ip.me.api.sync.InboundProcessorRegistry.getInstance().isAlreadyInOutboundQueue(METHOD_NAME, VisibilityType.SEPARATED))
                    {
                        cont =    OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.SEPARATED, AlertManagerImpl.METHOD_NAME, "R");

                        for (int i = 0; i < alertsVec.size(); i++)
                        {
							Alert tmp = (Alert)alertsVec.elementAt(i);
							/**
                             * Exclude client alerts for which the default value is set to -1 from
                             * communicating back to the server.
                             */
                            if(tmp.getAlertValue()!=-1)
                            {
            					// Each item is one fixed-layout record: device ID, user ID and UTC
            					// time, then name, value and "CLIENT", each padded to its
            					// CcmsFormatter field length. getAlertValue is called again here,
            					// so the value is recomputed after the -1 check.
            					cont.addItem(INBOUND_CONTAINER,
            					        deviceID + userID + ccmsFormatter.getUTCTime()
                                        + ccmsFormatter.format(tmp.getAlertName(), CcmsFormatter.ATTRIBUT_NAME_LENGTH)
                                        + ccmsFormatter.format(tmp.getAlertValue(), CcmsFormatter.ATTRIBUT_VALUE_LENGTH)
                                        + ccmsFormatter.format("CLIENT", CcmsFormatter.SOURCE_SYSTEM_LENGTH)
                            	);
                            }
                        }
                        // The container is closed even when every alert was skipped and it holds
                        // no items.
                        cont.close();
                    }

                    else
                    {
                        cont =    OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.SEPARATED, AlertManagerImpl.METHOD_NAME, "R") ;
                        for (int i = 0; i < alertsVec.size(); i++)
                        {
							Alert tmp = (Alert)alertsVec.elementAt(i);
							if (tmp instanceof LastSuccessfulSyncAlert)
                            {
                                /**
                                 * Exclude client alerts for which the default value is set to -1 from
                                 * communicating back to the server.
                                 * Only the LastSuccessfulSyncAlert goes to the backend here.
                                 * 
                                 */
	                            if(tmp.getAlertValue()!=-1)
	                            {
	                                cont.addItem(INBOUND_CONTAINER,
	                            	        deviceID + userID
											+ ccmsFormatter.getUTCTime()
											+ ccmsFormatter.format(tmp.getAlertName(), CcmsFormatter.ATTRIBUT_NAME_LENGTH)
											+ ccmsFormatter.format(tmp.getAlertValue(), CcmsFormatter.ATTRIBUT_VALUE_LENGTH)
											+ ccmsFormatter.format("CLIENT", CcmsFormatter.SOURCE_SYSTEM_LENGTH)
	                                	);
	                            }
                            }
						}
                        cont.close();
                    }
                }
		        catch (SyncException s) {
		            // SyncException and other exceptions are logged at 50, number format errors at
		            // 60. None of them propagate to the sync event source.
		            AppLog.getInstance("MI/CCMS").logException(50, s);
                }
                catch (NumberFormatException nFex) {
                    AppLog.getInstance("MI/CCMS").logException(60, nFex);
                }
                catch (Exception ex) {
                    AppLog.getInstance("MI/CCMS").logException(50, ex, true);
                }
            }
        }
    }

    /*
	 * Checks if there is already an alert with the given alertName
     * registered
	 *
	 * @param anAlert
	 * @return boolean result
	 */
    public boolean isRegistered(String anAlert)
    {
        boolean result = false;
        // Matches by name, not by identity; a null name matches only a null name.
        for (int i = 0 ; i < alertsVec.size() ; i++)
        {
			Alert element = (Alert)alertsVec.elementAt(i);
			if (sameName(element.getAlertName(), anAlert))
            {
				result = true;
			}
        }
        return result;
    }

	/*
	 * Unregisters the specified alert.
	 *
	 * @param anAlert
	 * @return boolean result
	 */

    public boolean removeAlert(Alert anAlert)
    {
        boolean result = false;
        // Removes every entry with the same name, then the given object itself. Returns true only
        // if no alert with that name remains afterwards, and false if none was registered.
        if (isRegistered(anAlert.getAlertName()))
        {
            for (int i = alertsVec.size() - 1 ; i >= 0 ; i--)
            {
    			Alert element = (Alert)alertsVec.elementAt(i);
    			if (sameName(element.getAlertName(), anAlert.getAlertName()))
                {
    				alertsVec.removeElementAt(i);
    			}
            }
            alertsVec.removeElement(anAlert);
            if(!this.isRegistered(anAlert.getAlertName()))
            {
                result = true;
            }
            return result;
        }
        else
        {
            return result;
        }
    }

    // compares alert names by content, allowing null
    private static boolean sameName(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Return CcmsFormatter.
     * 
     * @return com.sap.ip.me.ccms.CcmsFormatter
     */
    private CcmsFormatter getCcmsFormatter() {
        // Created once per instance on first use. The field is transient, so a deserialized
        // manager builds a new one.
        if (formatter == null) {
            formatter = new CcmsFormatter();
        }
        return formatter;
    }
}
