/*
 * Moves the server settings between the MDKInstallation singleton and a configuration page.
 * initializeConfigurationPage fills the page with the stored server name, webapp name and port.
 * finishConfigurationPage reads these values back, stores them, tests whether the server can be
 * reached and saves. Its result tells whether the user stopped while the server could not be
 * reached. Both methods show exceptions as error dialogs through the GUI system instead of
 * throwing them.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard;

import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;

import javax.swing.JOptionPane;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Template for MI Configuration Wizard
 * 
 *  
 */
public class ConfigurationWizardTemplate implements IConfigurationWizardStringLiterals {
	public ConfigurationWizardTemplate() {

	}

	/**
	 * Initializes the configuration page
	 * 
	 * 
	 * @param _textPage
	 *              page to initialize
	 */
	public static void initializeConfigurationPage(
		IConfigurationWizardPage _textPage) {
		try {

			_textPage.setIrjServerName(
				MDKInstallation.getInstance()
					.getIrjServerName());

			_textPage.setIrjWebappName(
				MDKInstallation.getInstance()
					.getIrjWebappName());

			// The port is held as an int and shown as text, so 50000 becomes "50000".
			_textPage.setIrjPortAsString(
				String.valueOf(
					MDKInstallation.getInstance().getIrjPort()));

		}
		catch (Exception e) {
			OpentoolsFactory.getGuiSystem().showErrorMessage(
				errorDuringGUIInitTitle,
				errorDuringGUIInitDetail,
				e);
		}
	}

	public static boolean finishConfigurationPage(
		IConfigurationWizardPage _textPage,
		Object guiThingForModalDialog) {

		// Starts as OK_OPTION, so a reachable server gives a true result, and so does an exception
		// thrown before the loop, such as a port text that does not parse.
		int optionPaneAnswer = JOptionPane.OK_OPTION;

		try {
			MDKInstallation mdkinstall =
				MDKInstallation.getInstance();

			IGUI gui =
				OpentoolsFactory.getGuiSystem();

			// store settings
			int port =
				Integer.parseInt(
					_textPage.getIrjServerPortAsString());

			String servername =
				_textPage.getIrjServerName();

			String webappName =
				_textPage.getIrjWebappName();

			// The new values go into the installation before the reachability test, and they are
			// saved after the loop whatever the user answered.
			mdkinstall.setIrjPort(port);
			mdkinstall.setIrjServerName(servername);
			mdkinstall.setIrjWebappName(webappName);

			// test if connection to updated webservice is possible             
			optionPaneAnswer = JOptionPane.OK_OPTION;

			String failureMessage =
				uploadConnectFailure1
					+ servername
					+ uploadConnectFailure2
					+ port
					+ uploadConnectFailure3
					+ webappName
					+ uploadConnectFailure4;

			// Asks again while the server is unreachable and the dialog keeps answering OK_OPTION;
			// any other answer ends the loop and makes the method return false.
			while (!mdkinstall.isServerReachable()
				&& optionPaneAnswer == JOptionPane.OK_OPTION) {

				optionPaneAnswer =
					gui.showOptionDialog(
						guiThingForModalDialog,
						failureMessage,
						uploadConnectFailureTitle,
						JOptionPane.OK_CANCEL_OPTION,
						uploadConnectFailureOptions,
						uploadConnectFailureDefaultOption);
			}
			mdkinstall.updateIrjWebappFileHome();
			mdkinstall.doSave();
			// Failures here are only logged, so they never reach the error dialog or change the
			// result.
			try {
				mdkinstall.getInstalledServices();
			}
			catch (Throwable _t) {
				JavaPlugin.log(_t);
			}

		}
		catch (Exception e) {
			OpentoolsFactory.getGuiSystem().showErrorMessage(
				"Error",
				"Configuration finished with an error",
				e);
		}
		return optionPaneAnswer == JOptionPane.OK_OPTION;
	}
}
