package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import pios.emulator.PeripheralHelpers;
import pios.emulator.printer.PrinterPerf;

/**
 * Keeps a list of capabilities and their enabled state in sync with a properties file named by the
 * subclass.
 */
public abstract class CapabilityModel
{
  /**
   * the property file name, must implement in the inherited model
   */
  protected abstract String getPropertyFilename();
  /**
   * returns the model's capability list
   */
  abstract public Vector getList();

  /**
   * create and return a default property container, it also saves the
   * property to the file.
   */
  private Properties createDefaults()
  {
	// Used only when no file exists. Every capability is enabled and the result is written out, so
	// the next load finds the file.
	Properties p = new Properties();
	for (Enumeration e = getList().elements(); e.hasMoreElements();)
	{
	  PrinterCapability capability = (PrinterCapability) e.nextElement();
	  capability.setEnabled(true);
	  p.put(capability.getPropertyName(), capability.getPropertyValue());
	}
	PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), false, getPropertyFilename(), p);

	return p;
  }

  /**
   * read the properties from the properties file (if exists) / or load in
   * the default capabilities
   */
  protected void initializeCapabilities()
  {
	Properties p = PeripheralHelpers.loadProperties(PrinterPerf.getInstance(), getPropertyFilename());
	//
	// create the default
	//
	if (null == p)
	  p = createDefaults();

	//
	// process the internal objects
	//
	for (Enumeration e = getList().elements(); e.hasMoreElements();)
	{
	  PrinterCapability capability = (PrinterCapability) e.nextElement();
	  //
	  // get active state
	  //
	  String s = p.getProperty(capability.getPropertyName());
	  // A capability missing from an existing file is enabled and logged, which lets newly
	  // registered capabilities show up without a fresh file.
	  if (null == s)
	  {
		s = "1"; // enable by default if no such code in cfg file.
		PrinterPerf.getInstance().getLog().appendWarning("?new property:" + capability.getPropertyName());
	  }
	  // Passes the stored string value straight through; the enabled state is parsed from it.
	  capability.setEnabled(s);
	}
  }

  /**
   * store the properties in the file and save the attributes
   */
  public void store()
  {
	//
	// the properties to persist
	//
	Properties p = new Properties();
	// Saves every capability's current value, then calls resetAttributes so the saved values
	// become the new baseline.
	for (Enumeration e = getList().elements(); e.hasMoreElements();)
	{
	  PrinterCapability capability = (PrinterCapability) e.nextElement();
	  p.put(capability.getPropertyName(), capability.getPropertyValue());
	}
	//
	// the model has updated with the active/inactive change.
	//
	PeripheralHelpers.storeProperties(PrinterPerf.getInstance(), true, getPropertyFilename(), p);

	//
	// save the currently activated property values
	//
	resetAttributes();
  }

  /**
   * reset the capability to default value
   */
  public void resetByRequirement()
  {
	for (Enumeration e = getList().elements(); e.hasMoreElements();)
	  ((PrinterCapability) e.nextElement()).resetByRequirement();
	// Resets first, then resynchs, so that children of a capability disabled by the reset end up
	// disabled too.
	resynch(getList().elements());
  }

  /**
   * takes care of the propagation of enable/disable action through the tree.
   */
  protected void resynch(Enumeration e)
  {
	// Single pass: a child is disabled only if its parent is already disabled when the child is
	// reached. A disabled grandparent therefore reaches a grandchild only when the parent comes
	// earlier in the enumeration.
	while (e.hasMoreElements())
	{
	  PrinterCapability capability = (PrinterCapability) e.nextElement();
	  PrinterCapability parent = (PrinterCapability) capability.getParent();
	  if (null != parent && parent.getEnabled() == false)
		capability.setEnabled(false);
	}
  }

  public void resetAttributes()
  {
	for (Enumeration e = getList().elements(); e.hasMoreElements();)
	  ((PrinterCapability) e.nextElement()).resetAttriubte();
  }

}
