/*
 * Backs the settings page: each public method fills request and session attributes for
 * /jsp/settings/settings.jsp and returns that path. doGetSettings reads the current values from
 * Configuration, Localization, the user manager and the security manager. doUpdateSettings takes
 * the submitted form parameters, writes them into Configuration and Localization, then sends them
 * back to the page as escaped attributes. doChangeSyncPassword removes the stored sync password,
 * marks the request and then runs the update path. The request and session are captured once from
 * the ParameterConverter, so an instance serves only the request that converter wraps.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.runtime.jsp.ParameterConverter;
import com.sap.ip.me.api.runtime.jsp.StringUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.core.UserManagerImpl;

import java.text.MessageFormat;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Settings{

    public static final String EVENT_SETTINGS = "settingssettings";
	public static final String EVENT_SETTINGS_UPDATE = "_event_settingsupdate";
	public static final String EVENT_SETTINGS_CHECK_CHANGES = "settingscheckchanges";
    public static final String EVENT_SETTINGS_CHANGE_SYNC_PASSWORD = "settingschangesyncpassword";
    public static final String EVENT_SETTINGS_EXTENDED = "settingsextended";
    public static final String EVENT_SETTINGS_RESET_CLIENT = "_event_settingsresetclient";
	
    /**
     * The same key is used to read a submitted form parameter and to expose that value to the JSP
     * as an attribute, as with SYNC_CLIENT in doUpdateSettings.
     */
    public static final String SYNC_PROXY = "SYNC_PROXY";
    public static final String SYNC_USER = "SYNC_USER";
    public static final String SYNC_PASSWORD = "SYNC_PASSWORD";
    public static final String SYNC_CLIENT = "SYNC_CLIENT";
	public static final String SYNC_LANGUAGE = "SYNC_LANGUAGE";
    public static final String SYNC_PROTOCOL = "SYNC_PROTOCOL";
    public static final String SYNC_HOST = "SYNC_HOST";
    public static final String SYNC_SYSTEM = "SYNC_SYSTEM";
    public static final String SYNC_PORT = "SYNC_PORT";
    public static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";
    public static final String LANGUAGE_LIST = "LANGUAGE_LIST";
    public static final String PROXYHOST = "PROXYHOST";
    public static final String PROXYPORT = "PROXYPORT";
	public static final String DEPL_ID = "DEPL_ID";
	public static final String DEVICENAME = "DEVICENAME";
    public static final String COUNTRY = "COUNTRY";
    public static final String CURRENT_COUNTRY_LONG = "COUNTRY_LONG";
	public static final String CURRENT_COUNTRY = "CURRENT_COUNTRY";
	public static final String COUNTRY_LIST = "COUNTRY_LIST";		
	public static final String TIMEZONE = "TIMEZONE";
	public static final String CURRENT_TIMEZONE = "CURRENT_TIMEZONE";
	public static final String TIMEZONE_LIST = "TIMEZONE_LIST";
	public static final String DAYLIGHT_SAVING = "DAYLIGHT_SAVING";
    public static final String CONNECTIONQUALITY = "CONNECTIONQUALITY";

	public static final String TRUE = "1";
	public static final String FALSE = "0";
	public static final String SPACE = " ";

	public static final String URL_PATTERN = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?action=";
	
	private MEResourceBundle resource = null;
    private HttpServletRequest request;
    private ParameterConverter converter;
    private HttpSession session;

    /**
     * Request and session are taken here and never refreshed, so every method works on the request
     * the converter held at construction time.
     */
    public Settings(MEResourceBundle resource, ParameterConverter converter) {
	this.resource = resource;
	this.converter = converter;
	request = converter.getRequest();
	session = request.getSession();
    }
       
    
    public String doUpdateSettings()
    {
		// The folder value is concatenated directly with the file name, so it must already end
		// with a path separator for this to name the config file.
		java.io.File f = new java.io.File(com.sap.ip.me.api.conf.Configuration.getSettingsFolder()+"MobileEngine.config");
		
		// File.canWrite is also false when the file does not exist. In that case nothing is
		// changed: the read-only message is set and the stored settings are shown again through
		// doGetSettings.
		boolean filewriteable=f.canWrite();
		if( !filewriteable )
		{
		    request.setAttribute("MESSAGE", resource.getString("xmsg.settings.readonly"));
		    return doGetSettings();
		}
			Configuration conf = Configuration.getInstance();
		
			boolean showRestartMessage = false;

			// Exposes the user's unique ID here, whereas doGetSettings exposes the unique name
			// under the same key.
			request.setAttribute(SYNC_USER, UserManager.getInstance().getCurrentUser().getUniqueID());
			
		    // A missing parameter gives null, which is passed as-is to setDefaultProperty;
		    // escapeToAttributeValue lets null through unchanged.
		    String sClient = request.getParameter(SYNC_CLIENT);
			conf.setDefaultProperty("MobileEngine.Sync.Client", sClient);
		    request.setAttribute(SYNC_CLIENT, escapeToAttributeValue(sClient));
			
		    SyncPasswordHandlingOption currentPasswordHandlingOption = com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption();
		    // The password entry field and change button are shown only when the security
		    // manager's selected option is ONCE.
		    boolean isSyncPasswordOptionOnce = SyncPasswordHandlingOption.ONCE == currentPasswordHandlingOption;
	        if (isSyncPasswordOptionOnce)
	        {
	            request.setAttribute("SyncPasswordEntryField","X");
	        
	            // No change-button parameter means the form submitted a password. An empty one is
	            // skipped and leaves the stored credential alone; on success the change button
	            // replaces the entry.
	            if (request.getParameter("SyncPasswordChangeButton") == null)
	            {
	                String password = converter.getParameter(SYNC_PASSWORD);
	                UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
	                
	                if (password.length() > 0)
	                    try
	                    {
	                        um.setSyncPasswordOfCurrentUser(password);
	                        request.setAttribute("SyncPasswordChangeButton","X");
	                    }
	                    catch (SyncPasswordException spe) 
	                    {
	                        String errMsg = null;
	                        
	                        // Maps the exception's message id to page text. Ids 0 and 2 use the
	                        // exception's own message and 1 uses the localized empty-password
	                        // text. Id 3 fills the length pattern with the exception's parameters,
	                        // so with parameters {4, 8} a pattern holding {0} and {1} shows 4 and
	                        // 8. Any other id gives the generic unknown-error text.
	                        switch (spe.getMessageId()) 
	                        {
	                        case 0:
	                            errMsg = spe.getMessage();
	                            break;
	                            
	                        case 1:
	                            errMsg = resource.getString("xmsg_EMPTY_SYNC_PASSWORD");    
	                            break;
	                            
	                        case 2:
	                            errMsg = spe.getMessage();
	                            break;
	                            
	                        case 3:
	                            errMsg = MessageFormat.format(resource.getString("xmsg_INVALID_SYNC_PASS_LEN"), spe.getMessageParameters());     
	                            break;
	                        
	                        default:
	                            errMsg = resource.getString("xmsg_UNKNOWN_ERROR");
	                        }
	                        request.setAttribute("MESSAGE",errMsg);
	                    }
	            }
	            else
	            {
	                // The change button was pressed. It stays visible unless doChangeSyncPassword
	                // set its marker, in which case the password was just removed and only the
	                // entry field is shown.
	                if (request.getAttribute("ChangeSyncPasswordButtonPressed") == null)
	                {
	                    request.setAttribute("SyncPasswordChangeButton","X");
	                }
	            }
	        }
			
			String sLang = converter.getParameter(SYNC_LANGUAGE);
			String sCountry = converter.getParameter(COUNTRY);
			
			// Only a change of language refreshes the country list in the session; a change of
			// country alone leaves the list as it is.
			if (!sLang.equals(Localization.getLanguage())) {
			    Localization.setLanguage(sLang);
			    request.getSession().setAttribute(COUNTRY_LIST, getAllCountries());
			}
			if (!sCountry.equals(Localization.getCountry())) {
			    Localization.setCountry(sCountry);
			}
			
			request.setAttribute(CURRENT_LANGUAGE, sLang);
			request.setAttribute(CURRENT_COUNTRY,sCountry);
			
			String sTzone = converter.getParameter(TIMEZONE);
			// TimeZone.getTimeZone returns GMT for an unknown ID, so an invalid submitted zone is
			// stored as GMT without any error.
			Localization.setTimeZone(TimeZone.getTimeZone(sTzone));
			com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications").log(90,
				"Formatted date: {0}, formatted time: {1}",
				Localization.getFormatedDate(),
				Localization.getFormatedTime());
			request.setAttribute(CURRENT_TIMEZONE, TimeZone.getTimeZone(sTzone));
			// The daylight-saving flag is kept in the session as "X" or the empty string. It
			// follows the zone just set in Localization.
			if (Localization.getTimeZone().useDaylightTime()) {
			    session.setAttribute(DAYLIGHT_SAVING, "X");
			}
			else {
			    session.setAttribute(DAYLIGHT_SAVING, "");
			}
			
			// The next four blocks follow one pattern: the raw parameter goes into Configuration
			// and its escaped form goes back to the page.
			String sProtocol = request.getParameter(SYNC_PROTOCOL);
			conf.setDefaultProperty("MobileEngine.Sync.Gateway.Protocol", sProtocol);
		        request.setAttribute(SYNC_PROTOCOL, escapeToAttributeValue(sProtocol));
			
		    String sHost = request.getParameter(SYNC_HOST);
			conf.setDefaultProperty("MobileEngine.Sync.Gateway.Host", sHost);
		    request.setAttribute(SYNC_HOST, escapeToAttributeValue(sHost));
			
		    String sPort = request.getParameter(SYNC_PORT);
			conf.setDefaultProperty("MobileEngine.Sync.Gateway.Port", sPort);
		    request.setAttribute(SYNC_PORT, escapeToAttributeValue(sPort));
			
		    String sSystem = request.getParameter(SYNC_SYSTEM);
			conf.setDefaultProperty("MobileEngine.Sync.Gateway.System", sSystem);
		    request.setAttribute(SYNC_SYSTEM, escapeToAttributeValue(sSystem));
			
			// This value comes from SyncSettings rather than from the request, and it is written
			// after the four gateway parts above.
			conf.setDefaultProperty("MobileEngine.Sync.Gateway", SyncSettings.getSyncGateway());

			String proxy = request.getParameter(SYNC_PROXY);
			boolean useProxy = false;
			// Only the exact value "X" turns the proxy on; an absent parameter (an unchecked box)
			// means false. If this differs from the stored flag, a restart notice is raised.
			if ("X".equals(proxy))
				useProxy = true;
		    if (Boolean.valueOf(useProxy).booleanValue() != conf.getBoolean("MobileEngine.Sync.Proxyused",false))
			       showRestartMessage = true;
			conf.setDefaultProperty("MobileEngine.Sync.Proxyused", ""+useProxy);
			request.setAttribute(SYNC_PROXY, proxy);
			
		    String sProxyHost = request.getParameter(PROXYHOST);
		    // A restart is flagged only when a host was submitted, a host is already stored, and
		    // the two differ. For example, stored "p1" and submitted "p2" flags it, while nothing
		    // stored and "p2" submitted does not.
		    if ((sProxyHost != null) && (!sProxyHost.equals(conf.getProperty("MobileEngine.Sync.Proxyhost"))) && (conf.getProperty("MobileEngine.Sync.Proxyhost") != null) )
			       showRestartMessage = true;
			conf.setDefaultProperty("MobileEngine.Sync.Proxyhost", sProxyHost);
		    request.setAttribute(PROXYHOST, escapeToAttributeValue(sProxyHost));
			
		    String sProxyPort = request.getParameter(PROXYPORT);
		    // Same rule as the proxy host: a first-time value or an absent parameter does not
		    // require a restart.
		    if ((sProxyPort != null) && (!sProxyPort.equals(conf.getProperty("MobileEngine.Sync.Proxyport"))) && (conf.getProperty("MobileEngine.Sync.Proxyport") != null))
			    showRestartMessage = true;
			conf.setDefaultProperty("MobileEngine.Sync.Proxyport", sProxyPort);
		    request.setAttribute(PROXYPORT, escapeToAttributeValue(sProxyPort));
			
		    // Set once if any of the three proxy checks above was tripped.
		    if(showRestartMessage){
		       request.setAttribute("RESTARTREQUIRED", "RESTARTREQUIRED");
		    }   
	        

		    // The update path does not go through doGetSettings, so the device ID and name must be
		    // set here again for the page.
		    request.setAttribute(DEPL_ID, escapeToAttributeValue(ConversationIdHandler.getDeviceId()));
		    request.setAttribute(DEVICENAME, escapeToAttributeValue(ConversationIdHandler.getDeviceName()));
		    
		    return "/jsp/settings/settings.jsp";
    
    }
    
    
    /**
     * Read-only path: nothing is written. Choice lists go into the session and current selections
     * into the request.
     */
    public String doGetSettings() 
    {
		Configuration conf = Configuration.getInstance();
		request.setAttribute(SYNC_USER, UserManager.getInstance().getCurrentUser().getUniqueName());
		
        SyncPasswordHandlingOption currentPasswordHandlingOption = com.sap.ip.me.core.SecurityManager.getInstance().getSelectedSyncPasswordHandlingOption();
	    boolean isSyncPasswordOptionOnce = SyncPasswordHandlingOption.ONCE == currentPasswordHandlingOption;
        if (isSyncPasswordOptionOnce)
        {
            request.setAttribute("SyncPasswordEntryField","X");

            // The change button appears only when a sync credential is already stored; otherwise
            // only the entry field is shown.
            if (UserManagerImpl.getUserManagerImplInstance().isSyncCredentialAvailable())
                request.setAttribute("SyncPasswordChangeButton","X");
        }
		
		request.setAttribute(SYNC_CLIENT, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Client")));
		
		session.setAttribute(LANGUAGE_LIST, Localization.getAllLanguages());
		request.setAttribute(CURRENT_LANGUAGE, Localization.getLanguage());
		
		session.setAttribute(COUNTRY_LIST, getAllCountries());
		request.setAttribute(CURRENT_COUNTRY, Localization.getCountry());
		
		session.setAttribute(TIMEZONE_LIST, Localization.getAllTimezones());
		request.setAttribute(CURRENT_TIMEZONE, Localization.getTimeZone());
		if (Localization.getTimeZone().useDaylightTime()) {
		    session.setAttribute(DAYLIGHT_SAVING, "X");
		}
		else {
		    session.setAttribute(DAYLIGHT_SAVING, "");
		}
		
		request.setAttribute(SYNC_PROTOCOL, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Gateway.Protocol")));
		request.setAttribute(SYNC_HOST, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Gateway.Host")));
		request.setAttribute(SYNC_PORT, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Gateway.Port")));
		request.setAttribute(SYNC_SYSTEM, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Gateway.System")));

        // The proxy attribute is set only when proxy use is on and is left unset otherwise. Proxy
        // host and port default to "" so the page gets an empty string rather than null.
        if (conf.getBoolean("MobileEngine.Sync.Proxyused",false)) request.setAttribute(SYNC_PROXY, "X");
        request.setAttribute(PROXYHOST, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Proxyhost","")));
        request.setAttribute(PROXYPORT, escapeToAttributeValue(conf.getProperty("MobileEngine.Sync.Proxyport","")));
		request.setAttribute(DEPL_ID, escapeToAttributeValue(ConversationIdHandler.getDeviceId()));
	    request.setAttribute(DEVICENAME, escapeToAttributeValue(ConversationIdHandler.getDeviceName()));

		return "/jsp/settings/settings.jsp";
    }
    
    
    /**
     * The marker must be set before doUpdateSettings runs, so its change-button branch leaves the
     * button hidden. The password is removed before the update, so it stays removed even if the
     * config file is read-only and the update falls back to doGetSettings.
     */
    public String doChangeSyncPassword() 
    {
         request.setAttribute("ChangeSyncPasswordButtonPressed","X");
         
         UserManagerImpl.getUserManagerImplInstance().removeSyncPasswordOfCurrentUser();
         
         return doUpdateSettings();
    }
        	
	private Vector getAllCountries() 
	{
	    return Localization.getAllCountriesSorted();	
	}
	

    
	/**
	 * Null is returned unchanged, so callers can pass missing parameters or properties directly.
	 */
	private String escapeToAttributeValue(String value) 
	{
	    if (value != null) {
    		return StringUtils.escapeToAttributeValue(value);
	    }
	    return value;
	}

}
