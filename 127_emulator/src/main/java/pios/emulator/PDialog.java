/*
 * Static wrappers over JOptionPane that parent every dialog on PEmulator's main frame; each dialog
 * is modal and blocks until it closes.
 */
package pios.emulator;

import javax.swing.JOptionPane;

/**
 * The emulator's message dialogs, shown over the main frame.
 */
public class PDialog
{
	private PDialog() {}

	public static void errorDialog(String message)
	{
		JOptionPane.showMessageDialog(PEmulator.getMainFrame(), message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void warningDialog(String message)
	{
		JOptionPane.showMessageDialog(PEmulator.getMainFrame(), message, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Returns the JOptionPane code: 0 for yes, 1 for no and -1 when the dialog is closed.
	 */
	public static int yesNoDialog(String message, String title)
	{
		return JOptionPane.showConfirmDialog(PEmulator.getMainFrame(), message, title, JOptionPane.YES_NO_OPTION);
	}
}
