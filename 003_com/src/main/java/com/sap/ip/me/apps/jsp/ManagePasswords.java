package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.jsp.ParameterConverter;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.core.ChangePasswordException;
import com.sap.ip.me.core.SyncPasswordHandlingOption;
import com.sap.ip.me.core.UserManagerImpl;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This is an abstraction for the business logic that is connected to all the screens involving passwords: 
 * ChangePassword, ChangeLocalPassword, ChangeSynchronizationPassword, ManagePasswords.
 */

public class ManagePasswords {

    /**
     * These values serve both as the action names that open a screen and as the STATE values that
     * route a later request back to the matching handler.
     */
    public final static String CHANGE_PASSWORD_FROM_LOGIN = "managePasswordsChangePasswordFromLogin";
    public final static String CHANGE_PASSWORD_FROM_HOME  = "managePasswordsChangePasswordFromHome";
    public final static String CHANGE_LOCAL_PASSWORD      = "managePasswordsChangeLocalPassword";
    public final static String CHANGE_SYNC_PASSWORD       = "managePasswordsChangeSyncPassword";
    public final static String CHANGE_SYNC_PASSWORD_FROM_HOME = "managePasswordsChangeSyncPasswordFromHome";
    public final static String MANAGE_PASSWORDS           = "managePasswordsManagePasswords";
    private final static String SAVE                       = "managePasswordsSave";

    private MEResourceBundle resource;
    private HttpServletRequest request;
    private ParameterConverter converter;
    private HttpSession session;

    /**
	 * Constructs a new ManagePasswords instance.
	 *
	 * @param resource an MEResourceBundle instance to handle I18N
	 * @param converter a ParameterConverter instance to handle the traced parameters
	 */
    public ManagePasswords(MEResourceBundle resource, ParameterConverter converter) {
        this.resource = resource;
        this.converter = converter;
        // The request is always taken from the converter, so the converter must be bound to the
        // current request.
        this.request = converter.getRequest();
        // getSession() creates a session when the request has none, so this field is never null
        // after construction.
        session = request.getSession();
    }

    /**
	 * Does the actual password management logic, by dispatching the input
	 * to the respective methods.
	 *
	 * @param action The action that has been triggered.
	 * @return The URL of the transfered page, or <code>null</code> if the 
	 * state is unknown.
	 */
    public String performAction(String action) {
        // A missing STATE marks the first entry from a link, so the action picks the screen to
        // show. A STATE matching none of the constants below falls through and returns null, so
        // callers must cope with a null URL.
        String state = request.getParameter("STATE");

		// signals transfer from landing page
		if (state == null) {
			return displayInitialScreen(action);		
		}

		// User wants to change his password.
		if (CHANGE_PASSWORD_FROM_LOGIN.equals(state)) {
			return changePassword(action, false);
		}

		if (CHANGE_PASSWORD_FROM_HOME.equals(state)) {
			return changePassword(action, true);
		}	

		// Adminitsrator or user wants to change local password			
		if (CHANGE_LOCAL_PASSWORD.equals(state)) {
			return changeLocalPassword(action);
		}

		// User has clicked the Manage Passwords link on the category
		// by this we show him both screens in one
		if (MANAGE_PASSWORDS.equals(state)) {
			return managePasswords(action);
		}

		// Administrator or user wants to change the synchronization password.
		if (CHANGE_SYNC_PASSWORD.equals(state)) {
			return changeSyncPassword(action, false);
		}

		// representing the separate (browser) flow
		if (CHANGE_SYNC_PASSWORD_FROM_HOME.equals(state)) {
			return changeSyncPassword(action, true);
		}
		
		// unknown state
		return null;
	} 


	/**
	 * Clicking on a link transfered from somwhere within the application
	 * enters this method, representing the actual transfer.
	 *
	 * @param action the action to be performed.
	 * @return The URL of the transfered page.
	 */
	private String displayInitialScreen(String action) {
  		if (CHANGE_PASSWORD_FROM_LOGIN.equals(action)) {
		    request.setAttribute("STATE", CHANGE_PASSWORD_FROM_LOGIN);
  		    request.setAttribute("TITLE", resource.getString("xtit_CHANGE_PASSWORD"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.FALSE);
			// display the backend password field as well (when called from logon page)
			request.setAttribute("IS_ALSO_WEB_AS_PASSWORD_CHANGE", "X");
	    } else if (CHANGE_PASSWORD_FROM_HOME.equals(action)) {
		    request.setAttribute("STATE", CHANGE_PASSWORD_FROM_HOME);
  		    request.setAttribute("TITLE", resource.getString("xtit_CHANGE_PASSWORD"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
			// display the backend password field as well (when called from home)
			request.setAttribute("IS_ALSO_WEB_AS_PASSWORD_CHANGE", "X");				
        } else if (CHANGE_LOCAL_PASSWORD.equals(action)) {
	        request.setAttribute("STATE", CHANGE_LOCAL_PASSWORD);
        	request.setAttribute("TITLE", resource.getString("xtit_CHANGE_LOC_PASSWORD"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.FALSE);
        } else if (MANAGE_PASSWORDS.equals(action)) {
	        request.setAttribute("STATE", MANAGE_PASSWORDS);
	        request.setAttribute("TITLE", resource.getString("xtit_MANAGE_PASSWORDS"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
        } else if (CHANGE_SYNC_PASSWORD.equals(action)) {
	        request.setAttribute("STATE", CHANGE_SYNC_PASSWORD);
	        request.setAttribute("TITLE", resource.getString("xtit_CHANGE_SYNC_PASSWORD"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
			// marks the flow that continues with a synchronization
			request.setAttribute("IS_DO_SYNC", "X");
		} else if (CHANGE_SYNC_PASSWORD_FROM_HOME.equals(action)) {
	        request.setAttribute("STATE", CHANGE_SYNC_PASSWORD_FROM_HOME);
	        request.setAttribute("TITLE", resource.getString("xtit_CHANGE_SYNC_PASSWORD"));
			request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
		} else { 
			// Unlike an unknown STATE, which yields null, an unknown action on first entry is a
			// hard error and propagates out of performAction.
			throw new IllegalStateException(
				"Illegal UI flow detected. This is an MI internal error.");
  		}
			
		return "/jsp/home/managepasswords.jsp";
	}

	
	/**
	 * Triggers the actual changing of passwords.
	 *
	 * @param action the action to be performed.
	 * @return The URL of the transfered page.
	 * @param isFromHome true, if the flow was started from the home screen;
	 * false, if it was started from the logon page.
	 */
	private String changePassword(String action, boolean isFromHome) {
		// Any action other than SAVE, including null, is handled as cancel and returns to the home
		// page.
		if (SAVE.equals(action)) {
			String oldPassword = converter.getParameter("OLD_PASSWORD");
			String newPassword = converter.getParameter("NEW_PASSWORD");
			String newPasswordConfirmation = converter.getParameter("NEW_PASSWORD_CONFIRMATION");
			String passwordChangeOnServer = converter.getParameter("IS_ALSO_WEB_AS_PASSWORD_CHANGE");

			boolean isChangeOnServerRequest = true;
			// Only the exact value "X" requests the server change; a missing parameter or any
			// other value means a local-only change.
			if (!"X".equals(passwordChangeOnServer)) {
				isChangeOnServerRequest = false;
			}
			
			try {
				UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
				if (isChangeOnServerRequest) {
					// A server change calls only changeSyncPassword, never changeLocalPassword, so
					// the two choices are exclusive.
					userManager.changeSyncPassword(oldPassword, newPassword, newPasswordConfirmation);
				} else {
					userManager.changeLocalPassword(oldPassword, newPassword, newPasswordConfirmation);
				}

				//if we're here means success (no exception thrown)
				//we display the home page
				Home homeAction = new Home(resource, converter);
				return homeAction.doHome();
				
			} catch (ChangePasswordException e) {
                request.setAttribute("ERROR_MESSAGE_1", e.getLocalizedMessage());
        		request.setAttribute("TITLE", resource.getString("xtit_CHANGE_PASSWORD"));
				Trace.getInstance("MI/Security").logException(50, 
					"Exception occured while changing synchronization password", e, false);
				// keep the backend password choice the user posted
				if (isChangeOnServerRequest) {
					request.setAttribute("IS_ALSO_WEB_AS_PASSWORD_CHANGE", "X");
				}
				// STATE is restored to the flow the user came from so the redisplayed form posts
				// back to this same branch; the back link stays hidden on the logon flow.
				if (isFromHome) {
					request.setAttribute("STATE", CHANGE_PASSWORD_FROM_HOME);
					request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
				} else {
					request.setAttribute("STATE", CHANGE_PASSWORD_FROM_LOGIN);
					request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.FALSE);
			}

				return "/jsp/home/managepasswords.jsp";
	        }						
		}
		// in case of cancel
		Home homeAction = new Home(resource, converter);
		return homeAction.doHome();
	}
			
    
	/**
	 * Triggers the actual changing of the local password.
	 *
	 * @param action the action to be performed.
	 * @return The URL of the transfered page.
	 */
	private String changeLocalPassword(String action) {
		if (SAVE.equals(action)) {
			
			String oldPassword = converter.getParameter("OLD_LOCAL_PASSWORD");
			String newPassword = converter.getParameter("NEW_LOCAL_PASSWORD");
			String newPasswordConfirmation = converter.getParameter("NEW_LOCAL_PASSWORD_CONFIRMATION");
			            
			try {
				UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
				userManager.changeLocalPassword(oldPassword, newPassword, newPasswordConfirmation);
			
                //if we're here success, no exception thrown   
				request.setAttribute("LOCAL_PASSWORD_CHANGED", Boolean.TRUE);      
				// LOCAL_PASSWORD_CHANGED is set before Home is built, so it is already on the
				// request that Home receives through the same converter.
				Home homeAction = new Home(resource, converter);
				return homeAction.doHome();				
			}
            catch (ChangePasswordException e) {
                //local password exception is thrown => display it in the error message area    
                request.setAttribute("ERROR_MESSAGE_1", e.getLocalizedMessage());
        		// STATE is reset to this flow so that the next submit of the form is routed back
        		// to changeLocalPassword.
        		request.setAttribute("STATE", CHANGE_LOCAL_PASSWORD);
            	request.setAttribute("TITLE", resource.getString("xtit_CHANGE_LOC_PASSWORD"));            
				request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.FALSE);
				return "/jsp/home/managepasswords.jsp";
            }
		}
		else {
			//in case of cancel 
        	Home homeAction = new Home(resource, converter);
			return homeAction.doHome();
		}
    }    
	
	
	/**
	 * Triggers the actual changing of both kind of passwords
	 *
	 * @param action the action to be performed.
	 * @return The URL of the transfered page.
	 */
	private String managePasswords(String action) {
		if (SAVE.equals(action)) {
			
			// A box counts as ticked only when its value is exactly "X"; an absent parameter
			// leaves that change out.
			String localPasswordChange = converter.getParameter("IS_LOCAL_PASSWORD_CHANGE");
			String syncPasswordChange = converter.getParameter("IS_SYNC_PASSWORD_CHANGE");
			
			boolean isLocalPasswordChange = false;
			if ("X".equals(localPasswordChange)) {
				isLocalPasswordChange = true;
			}
			
			boolean isSyncPasswordChange = false;
			if ("X".equals(syncPasswordChange)) {
				isSyncPasswordChange = true;
			}
            
            // Fetched once and shared by both changes below.
            UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
            
            // The local and sync changes are attempted independently: a failure in one does not
            // skip the other. The local change uses the "_1" message slots and the sync change the
            // "_2" slots, so both results can be shown together.
            if (isLocalPasswordChange) {
	            try {            
					String oldPassword = converter.getParameter("OLD_LOCAL_PASSWORD");
					String newPassword = converter.getParameter("NEW_LOCAL_PASSWORD");
					String newPasswordConfirmation = converter.getParameter("NEW_LOCAL_PASSWORD_CONFIRMATION");
					
					userManager.changeLocalPassword(oldPassword, newPassword, newPasswordConfirmation);                
					request.setAttribute("INFO_MESSAGE_1", resource.getString("xmsg_SUCC_LOC_PASS_CHANGE"));
					request.removeAttribute("IS_LOCAL_PASSWORD_CHANGE");
				} 
				catch (ChangePasswordException e) {
					//exception is thrown
					request.setAttribute("ERROR_MESSAGE_1", e.getLocalizedMessage());
		        }
            }
            
            if (isSyncPasswordChange) {            
	            try {            
					String oldPassword = converter.getParameter("OLD_SYNC_PASSWORD");
					String newPassword = converter.getParameter("NEW_SYNC_PASSWORD");
					String newPasswordConfirmation = converter.getParameter("NEW_SYNC_PASSWORD_CONFIRMATION");
					userManager.changeSyncPassword(oldPassword, newPassword, newPasswordConfirmation);                
					request.setAttribute("INFO_MESSAGE_2", resource.getString("xmsg_SUCC_SYNC_PASS_CHANGE"));
					request.removeAttribute("IS_SYNC_PASSWORD_CHANGE");
				} 
				catch (ChangePasswordException e) {
					//exception is thrown
					request.setAttribute("ERROR_MESSAGE_2", e.getLocalizedMessage());
		        }
            }
        	
        	//display the Manage Passwords screen again
        		request.setAttribute("STATE", MANAGE_PASSWORDS);
            	request.setAttribute("TITLE", resource.getString("xtit_MANAGE_PASSWORDS"));            
				request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
				return "/jsp/home/managepasswords.jsp";
		}
		else {
			//in case of cancel 
        	Home homeAction = new Home(resource, converter);
			return homeAction.doHome();
		}
	}


	/**
	 * Triggers the actual changing of the synchronization password.
	 *
	 * @param action the action to be performed.
	 * @return The URL of the transfered page.
	 * @param isFromHome true, if the flow was started from the home screen;
	 * false, if it continues with a synchronization.
	 */
	private String changeSyncPassword(String action, boolean isFromHome) {
		if (SAVE.equals(action)) {
			
			String oldPassword = converter.getParameter("OLD_SYNC_PASSWORD");
			String newPassword = converter.getParameter("NEW_SYNC_PASSWORD");
			String newPasswordConfirmation = converter.getParameter("NEW_SYNC_PASSWORD_CONFIRMATION");
			            
			try {
				UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();
				userManager.changeSyncPassword(oldPassword, newPassword, newPasswordConfirmation);

				// If the password handling policy was set to AT_SYNC, then we should not
				// only set the serverPassword of the user with the underlying method
				// changeSyncPassword(). We should also set the syncPassword.
				com.sap.ip.me.core.SecurityManager securityManager = com.sap.ip.me.core.SecurityManager.getInstance();

				
				// The extra step below applies only to the AT_SYNC option; under any other option
				// only the server password is changed.
				if (securityManager.getSelectedSyncPasswordHandlingOption() == 
							SyncPasswordHandlingOption.AT_SYNC) {

					// It is safe to call this method without isAdministrator check, because
					// the method changeSyncPassword() above has actually determined the correctness
					// of old password passed to it.
					try {
						// Runs only after changeSyncPassword above has returned without throwing,
						// so the old password has already been checked and the server password
						// already changed.
						userManager.setSyncPasswordOfCurrentUser(newPassword);
					} catch (SyncPasswordException spe) {
						// This is unchecked and not caught by the ChangePasswordException handler
						// below, so it leaves performAction with the server password already
						// changed.
						throw new IllegalStateException("MI internal error occurred during the " +
							"setting of the synchronization password.");
					}
				}
                
                //if we are here success, no exception thrown
				if (isFromHome) {
					request.setAttribute("INFO_MESSAGE_1", resource.getString("xmsg_SUCC_SYNC_PASS_CHANGE"));
					
					//display the Change Password screen again
					request.setAttribute("STATE", CHANGE_SYNC_PASSWORD_FROM_HOME);
					request.setAttribute("TITLE", resource.getString("xtit_CHANGE_SYNC_PASSWORD"));
                	request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
                	return "/jsp/home/managepasswords.jsp";
				} else {
					//display the Synchronize screen
					Home homeAction = new Home(resource, converter);
					// The "homesync" action continues the flow on into synchronization once the
					// new password is stored.
					return homeAction.doAction("homesync", request);
				}                
			} catch (ChangePasswordException e) {
                request.setAttribute("ERROR_MESSAGE_1", e.getLocalizedMessage());
        		request.setAttribute("TITLE", resource.getString("xtit_CHANGE_SYNC_PASSWORD"));
				// Both sync flows show the back link on error, in line with displayInitialScreen.
				request.setAttribute("IS_BACK_LINK_VISIBLE", Boolean.TRUE);
				Trace.getInstance("MI/Security").logException(50, 
					"Exception occured while changing synchronization password", e, false);
				if (isFromHome) {
					request.setAttribute("STATE", CHANGE_SYNC_PASSWORD_FROM_HOME);
				} else {
					request.setAttribute("STATE", CHANGE_SYNC_PASSWORD);
					// IS_DO_SYNC is set again so the redisplayed form keeps the marking for the
					// flow that continues with a synchronization, as displayInitialScreen set it.
					request.setAttribute("IS_DO_SYNC", "X");
				}
				return "/jsp/home/managepasswords.jsp";
            }
		} else {
			// Cancel has benn pressed, show the proper screen depending on the flow
			if (isFromHome) {
				// return to home screen
				Home home = new Home(resource, converter);
				return home.doHome();
			} else {
				// return to sync screen
				return "/jsp/home/syncpassword.jsp";
			}
		}
    }
}
