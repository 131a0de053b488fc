/*
 * Contract every peripheral plug-in fulfils towards the emulator: life cycle, identity, data,
 * attributes and UI contributions.
 */
package pios.emulator.api;

import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import pios.emulator.PDefinition;
import pios.emulator.PPeripheralException;

/**
 * A peripheral plug-in of the emulator. The class named by the CLASS key of a peripheral
 * definition implements it; the emulator creates it, adds its UI content to the main frame and
 * starts it with the RMI registry.
 */
public interface IPPeripheral
{
	public void startup(Object registry, IPLog log) throws PPeripheralException;

	public void close();

	public void initAttributes(PDefinition definition);

	public void applyReq(Properties requirements);

	public String getName();

	public String getLocalizedName();

	public String getImageName();

	public String getVersion();

	/**
	 * EmulatorEmServer returns this object to remote callers as is, so everything in it must be
	 * serialisable.
	 */
	public Properties getAttributes();

	public String getInstPath();

	public IPLog getLog();

	/**
	 * PProject calls this on every peripheral and uses the result without a null check, so it must
	 * not return null.
	 */
	public IPDataHandler getDataHandler();

	public boolean supportsData();

	public JPanel createUIContent() throws PPeripheralException;

	public void populateToolbar(JToolBar toolbar);

	public void populateMenu(JMenu menu);

	public boolean hasPendingChanges();

	public void setFocus();
}
