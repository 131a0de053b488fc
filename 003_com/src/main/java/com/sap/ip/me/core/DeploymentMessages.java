package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.util.MissingResourceException;
import java.util.Vector;

/**
 * This class holds the deployment messages for all packages.
 * It is responsible for keeping the following states:
 * <ul>
 * <li>When there is at least one event for new or removed packages, the device must be reset (isRestartRequired).</li>
 * <li>When there is at least one event, the messages need to be displayed (isToBeDisplayed).</li>
 * </ul>
 * The messages are kept as a list of translated texts like <code>Installiere x</code> or
 * <code>De-Installiere y</code>.
 */
public class DeploymentMessages
{
	/*
	 * ResourceBundle constants 
	 */
	/**
	 * <code>DOWNLOADING</code> resource bundle entry for downloading an application.
	 */
	public static final String APP_DOWNLOAD = "DOWNLOADING";

	/**
	 * <code>INSTALLING</code> resource bundle entry for installing an application.
	 */
	public static final String APP_INSTALL = "INSTALLING";

	/**
	 * <code>UNINSTALLING</code> resource bundle entry for uninstalling an application.
	 */
	public static final String APP_DEINSTALL = "UNINSTALLING";

	/**
	 * <code>FAILEDTOINST</code> resource bundle entry for failed installation of application.
	 */
	public static final String APP_INSTALL_FAILURE = "FAILEDTOINST";

	/**
	 * <code>xmsg_FAILEDTODOWNLOAD</code> resource bundle entry for failed download of application.
	 */
	public static final String APP_DOWNLOAD_FAILURE = "xmsg_FAILEDTODOWNLOAD";

	/**
	 * <code>UNINSTALLATIONFAILURE</code> resource bundle entry for failed de-installation of application.
	 */
	public static final String APP_DEINSTALL_FAILURE = "UNINSTALLATIONFAILURE";

	/**
	 * {@link DeploymentMessages#addMessage(Object, String, String)} as parameter indicating app installation.
	 */
	public static final Object TYPE_INSTALLATION = new Object();

	/**
	 * {@link DeploymentMessages#addMessage(Object, String, String)} as parameter indicating app de-installation.
	 */
	public static final Object TYPE_DEINSTALLATION = new Object();
	
	/**
	 * {@link DeploymentMessages#addMessage(Object, String, String)} as parameter indicating app assignment.
	 */
	public static final Object TYPE_ASSIGNMENT = new Object();
	
	/**
	 * {@link DeploymentMessages#addMessage(Object, String, String)} as parameter indicating app unassignment.
	 */
	public static final Object TYPE_UNASSIGNMENT = new Object();
	
	/**
	 * <code>xmsg_APP_ASSIGN</code> resource bundle entry for assignment of an application
	 */
	public static final String APP_ASSIGN = "xmsg_APP_ASSIGN";
	
	/**
	 * <code>xmsg_APP_UNASSIGN</code> resource bundle entry for un-assignment of an application
	 */
	public static final String APP_UNASSIGN = "xmsg_APP_UNASSIGN";
	
	/**
	 * <code>xmsg_APP_ASSIGN_FAIL</code> resource bundle entry for failed assignment of an application
	 */
	public static final String APP_ASSIGN_FAIL = "xmsg_APP_ASSIGN_FAIL";
	
	/**
	 * <code>xmsg_APP_UNASSIGN_FAIL</code> resource bundle entry for failed un-assignment of an application
	 */
	public static final String APP_UNASSIGN_FAIL = "xmsg_APP_UNASSIGN_FAIL";
	
	/**
	 * <code>xmsg_MWBNOTAVAILABLE</code> resource bundle entry for missing MWB deployment messages in server side packages 
	 */
	protected static final String APP_MWB_NOT_AVAILABLE = "xmsg_MWBNOTAVAILABLE";
	/**
	 * <code>xmsg_LANGUAGENOTSUPPORTED</code> resource bundle entry for unsupported language messages
	 */
	protected static final String APP_LANGUAGE_NOT_SUPPORTED = "xmsg_LANGUAGENOTSUPPORTED";

	/*
	 * Internal ResourceBundle constants
	 */
	/**
	 * <code>NEWAPPS</code> resource bundle entry for display a success message for installation.
	 */
	private static final String GENERAL_INSTALL = "NEWAPPS";

	/**
	 * <code>REMOVEAPPS</code> resource bundle entry for display a success message for uninstallation.
	 */
	private static final String GENERAL_DEINSTALL = "REMOVEAPPS";

	/**
	 * <code>AFTERINSTALLATION</code> resource bundle entry for display the restart message.
	 */
	private static final String GENERAL_RESTART = "AFTERINSTALLATION";

	// Singleton pattern
	private static DeploymentMessages instance = null;

	//flag, indicating whether system restart is necessary
	private boolean isRestartRequired = false;

	//flag, indicating whether the messages should be displayed
	private boolean isToBeDisplayed = false;

	// Flag, indicating whether a general install message has been added already
	private boolean isInstalledMessageSet = false;

	// Flag, indicating whether a general de-install message has been added already
	private boolean isDeinstalledMessageSet = false;

	/** holds all messages in order of occurrence. */
	private Vector messages;

	// The resource bundle from where to get the deployment messages texts
	private static MEResourceBundle resourceBundle;

	/*
	 * private singleton pattern constructor
	 */
	private DeploymentMessages()
	{
		// The bundle is static but reassigned each time a new instance is built.
		resourceBundle = MEResourceBundleHelper.getResourceBundle();
		messages = new Vector();
	}

	/**
	 * Returns a singleton DeploymentMessages objects.
	 */
	public static DeploymentMessages getInstance()
	{
		if (instance == null)
		{
			instance = new DeploymentMessages();
		}

		return instance;
	}

	/**
	 * Returns the messages saved in this instance in the order of occurrence. If a restart
	 * is required, the <code>AFTERINSTALLATION</code> message is added at the end.
	 * @return the messages, or null if there are none.
	 */
	public String[] getMessages()
	{
		String[] messageString;

		// If there are no messages, nothing is returned
		if (messages.size() == 0)
		{
			// Returns null, not an empty array, when nothing was added; callers must check.
			return null;
		}

		// Add a general warning after all other messages, if restart is required
		if (isRestartRequired)
		{
			// The restart text is appended to the stored list itself, after every other message.
			messages.addElement(resourceBundle.getString(GENERAL_RESTART));
		}

		// Convert the vector to an string array
		messageString = new String[messages.size()];
		messages.copyInto(messageString);

		return messageString;
	}

	/**
	 * Makes way for a complete reset of the current instance and hence of the collected
	 * messages.
	 */
	public void refreshMessages()
	{
		// Only drops the singleton reference. The next getInstance() builds a fresh, empty
		// instance, while references already held keep their old state.
		instance = null;
	}

	/**
	 * Informs whether the messages have to be displayed in the UI or not.
	 * @return the flag indicating the view state.
	 */
	public boolean hasToBeDisplayed()
	{
		return isToBeDisplayed;
	}

	/**
	 * Add a new (untranslated) language key to the list. For an installation or
	 * de-installation the <code>isRestartRequired</code> flag will be set to true.
	 * A custom message string can be given to be added behind the translated language key.
	 * @param deploymentType The predefined type object, indicating the kind of deployment.
	 * @param languageKey The language key, from which the corresponding message text has to be
	 * extracted for display purposes.
	 * 			<p>If this parameter is null, no message is added.</p>
	 * @param message Custom message to be added to the language message, separated by a blank.
	 * 			<p>If this parameter is null, only the language message will be added.</p>
	 */
	public void addMessage(Object deploymentType, String languageKey, String message)
	{
		// Set the display flag if one is not already set
		if (!isToBeDisplayed)
		{
			// Every call marks the messages for display, even when languageKey is null and nothing
			// is added.
			isToBeDisplayed = true;
		}

		// Set the restart flag if not already set
		if (deploymentType.equals(TYPE_INSTALLATION) || deploymentType.equals(TYPE_DEINSTALLATION))
		{
			if (!isRestartRequired)
			{
				isRestartRequired = true;
			}
		}

		//add language message and parameter
		if (languageKey != null)
		{
			if (deploymentType.equals(TYPE_INSTALLATION))
			{
				if (!isInstalledMessageSet)
				{
					// The general header is added once per instance, before the first installation
					// message. For example installing x then y gives the header, then the text for
					// x, then the text for y.
					addLanguageMessage(GENERAL_INSTALL);
					isInstalledMessageSet = true;
				}
			}
			else
			{
				// Assignment and unassignment get no header, only their own message.
				if (deploymentType.equals(TYPE_DEINSTALLATION) && !isDeinstalledMessageSet)
				{
					addLanguageMessage(GENERAL_DEINSTALL);
					isDeinstalledMessageSet = true;
				}
			}

			//add the language message with the custom message string part, if not null
			addMessage(languageKey, message);
		}
	}

	/**
	 * This method adds an already translated message.
	 *
	 * @param message - The message displayed.
	 */
	public void addMessage(String message)
	{
		// Set the view flag if none is already set
		if (!isToBeDisplayed)
		{
			isToBeDisplayed = true;
		}

		//add custom message string, if not null
		if (message != null)
		{
			messages.addElement(message);
		}
	}

	/*
	 * Internally adds the translated text of a language key as a message.
	 */
	private void addLanguageMessage(String languageKey)
	{
		// Check parameters
		if (languageKey != null)
		{
			try
			{
				// A key missing from the bundle is logged and skipped, so no message is added.
				messages.addElement(resourceBundle.getString(languageKey));
			}
			catch (MissingResourceException exc)
			{
				// Should not happen, log anyway
				Trace.getInstance("MI/Deployment").log(
						60,
						"Exception while adding language key '"
						        + languageKey
						        + "' to DeploymentMessages (parameter not found in ResourceBundle)");
			}
		}
		else
		{
			// Should not happen, log anyway
			Trace.getInstance("MI/Deployment").log(60,
					"Exception while adding language key to DeploymentMessages (cannot add null key)");
		}
	}

	/*
	 * Internally adds the translated text of a language key followed by a parameter (if not <code>null</code>) as a message
	 */
	private void addMessage(String languageKey, String message)
	{
		// Check parameters
		if (languageKey != null)
		{
			try
			{
				if (message != null)
				{
					// Translated text, a blank, then the custom text. For example INSTALLING with
					// "x" gives "Installiere x".
					messages.addElement(new StringBuffer().append(resourceBundle.getString(languageKey))
					        .append(" ").append(message).toString());
				}
				else
				{
					// With no custom text, only the translated key is added.
					addLanguageMessage(languageKey);
				}
			}
			catch (MissingResourceException exc)
			{
				// Should not happen, log anyway
				Trace.getInstance("MI/Deployment").log(
						60,
						"Exception while adding language key '"
						        + languageKey
						        + "' to DeploymentMessages (parameter not found in ResourceBundle)");
			}
		}
		else
		{
			// Should not happen, log anyway
			Trace.getInstance("MI/Deployment").log(60,
					"Exception while adding language key to DeploymentMessages (cannot add null key)");
		}
	}
	

	/**
	 * Indicates if a reset of the device is required due to the recent deployment actions
	 * or not.
	 * @return Flag whether or not a reset of the device is required
	 */
	public boolean isResetRequired()
	{
		return isRestartRequired;
	}

}
