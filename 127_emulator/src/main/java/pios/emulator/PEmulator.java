package pios.emulator;

import java.io.File;
import java.io.IOException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import pios.emulator.api.IPLog;
import pios.emulator.api.IPPeripheral;
import pios.emulator.req.DriverRequirementsDocument;
import pios.emulator.req.PeripheralRequirements;
import pios.emulator.rmi.EmulatorEmServer;
import pios.emulator.ui.PResourceBundle;

/**
 * PEmulator Hosting application.
 */
public class PEmulator
{
	/*
	 * Emulator variable area
	 */
	private static Vector peripherals = new Vector();	// set of peripherals
	private static IPPeripheral activePeripheral = null;    // active peripheral
	private static IPLog log = null;			// emulator Log
	private static PProjectManager projMngr = null;		// emulator Project Manager
	private static PPaths paths = null;			// emulator paths, used for location independency
	private static MainFrame mainFrame = null;		// emulaotr's UI
	private static Registry rmiRegistry = null;		// RMI Registry
	private static PResourceBundle resourceBundle = null;	// Resource bundle for language independency
	private static boolean debugMode = false;		// debug mode enabled flag


	/**
	 * PEmulator is not to be instantiated.
	 */
	private PEmulator() {}

	/**
	 * Activates a peripheral
	 * 
	 * @param peripheralName the name of the peripheral to activate.
	 */
	public static void setActivePeripheral(String peripheralName)
	{
		setActivePeripheral(getPeripheral(peripheralName));
	}
	
	/**
	 * Activates the given peripheral
	 * 
	 * @param peripheral
	 */
	public static void setActivePeripheral(IPPeripheral peripheral)
	{
		// Clears any default button so Enter no longer fires a button set while the previous
		// peripheral was active. The main frame must already exist, which is why stop() calls this
		// before disposing the frame.
		getMainFrame().getRootPane().setDefaultButton(null);
		activePeripheral = peripheral;
	}

	/**
	 * Returns the currently active peripheral instance.
	 * 
	 * @return the currently active peripheral instance.
	 */
	public static IPPeripheral getActivePeripheral() 
	{
		return activePeripheral;
	}

	/**
	 * Returns an enumeration of peripherals.
	 * 
	 * @return an enumeration of peripherals.
	 */
	public static Enumeration getPeripherals() 
	{
		return peripherals.elements();
	}
	
	/**
	 * Returns the peripheral with the given name.
	 * 
	 * @param name the name of the peripheral to return.
	 * @return the peripheral with the given name.
	 */
	public static IPPeripheral getPeripheral(String name)
	{
		Enumeration periperahlEnum = peripherals.elements();
		while (periperahlEnum.hasMoreElements())
		{
			IPPeripheral peripheral = (IPPeripheral)periperahlEnum.nextElement();
			// name must not be null. Matching ignores case, so "Printer" and "printer" find the
			// same peripheral. The first match in load order wins.
			if (name.equalsIgnoreCase(peripheral.getName()))
			{
				return peripheral;
			}
		}
		return null;
	}
	
	/**
	 * Returns the peripheral in the given index.
	 * 
	 * @param index the index of the peripheral to return.
	 * @return the peripheral in the given index.
	 */
	public static IPPeripheral getPeriperal(int index)
	{
		// Only an index past the end returns null. A negative index reaches Vector.get, which
		// throws.
		if (index>=peripherals.size()) return null;
		return (IPPeripheral)peripherals.get(index);
	}

	/**
	 * Returns the emulator's main UI frame.
	 * @return the emulator's main UI frame.
	 */
	public static MainFrame getMainFrame() 
	{
		return mainFrame;
	}
	
	/**
	 * Returns the emulator Trace.
	 * 
	 * @return the emulator Trace.
	 */
	public static IPLog getLog()
	{
		// Created on first use. If PLog cannot be built, criticalExceptionOcurred ends the VM, so
		// callers never get null back.
		if (log==null)
		{
			try {
				log = new PLog();
			} catch (Exception e) {
				criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_UNABLE_TO_CREATE_TRACE_FILE"), e);
			}
		}
		return log;
	}
	
	public static PResourceBundle getResourceBundle()
	{
		if (resourceBundle==null)
		{
			resourceBundle = new PResourceBundle("pios.emulator.language.emulator");
		}
		return resourceBundle;
	}

	/**
	 * @return ImageIcon
	 */
	public static ImageIcon getImageIcon(String icon) {
		// The icon name is relative to the images directory, e.g. "a.gif" resolves to imagesDir +
		// "/a.gif".
		return new ImageIcon(getPaths().getImagesDir()+"/"+icon);
	}

	/**
	 * Returns the emulator Project Manager.
	 * 
	 * @return the emulator Project Manager.
	 */
	public static PProjectManager getProjectManager()
	{
		if (projMngr==null)
		{
			projMngr = new PProjectManager();
		}
		return projMngr;
	}

	/**
	 * Returns the emulator's paths manager.
	 * 
	 * @return the emulator's paths manager.
	 */
	public static PPaths getPaths()
	{
		if (paths==null)
		{
			paths = new PPaths();
		}
		return paths;
	}
	
	/**
	 * Loads a Driver Requirements File.
	 * @param file the file from where the requirements will be loaded.
	 */
	public static void loadDriverRequirementsDocument(File file) throws PEmulatorException
	{
		DriverRequirementsDocument reqDoc = new DriverRequirementsDocument(file);
		Enumeration periperahlEnum = PEmulator.getPeripherals();
		while (periperahlEnum.hasMoreElements())
		{
			IPPeripheral peripheral = (IPPeripheral)periperahlEnum.nextElement();
			// Requirements are matched by peripheral name. Peripherals without a section in the
			// document keep their current attributes.
			PeripheralRequirements peripheralReq = reqDoc.getPeripheral(peripheral.getName());
			if (peripheralReq!=null)
			{
				peripheral.applyReq(peripheralReq.getAttributes());
			}
		}
	}

	/**
	 * Starts the emulator
	 */
	private static void startup(String reqFilePath)
	{
		getLog().appendMessage("PEmulator starting up...");
		getLog().appendMessage("Using vm: "+System.getProperty("java.home"));
		getLog().appendMessage("VM Info: "+System.getProperty("java.vendor")+" version: "+System.getProperty("java.version"));
		getLog().appendMessage("System default language: "+Locale.getDefault());
		/* Creating main screen */
		try
		{
			getLog().appendMessage("Setting MainFrame...");
			// The frame must exist before peripherals are added to it below.
			mainFrame = new MainFrame();
		}
		catch (Exception e)
		{
			getLog().appendError("Error creating main screen", e);
			criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_CREATING_MAIN_SCREEN"), e);
		}
		/* Creating RMI Registry */
		try
		{
			getLog().appendMessage("Initalizing RMI Registy...");
			// The registry must exist before any peripheral.startup() call, which receives it.
			rmiRegistry = LocateRegistry.createRegistry(PEmuProps.getInstance().getRemoteProxyPort());
			EmulatorEmServer emulatorServer = new EmulatorEmServer();
			// rebind replaces any object already bound under this name instead of failing.
			rmiRegistry.rebind("RemoteEmulator", emulatorServer);
		}
		catch (Exception e)
		{
			getLog().appendError("Error Initalizing RMI Registy", e);
			criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_INITALIZING_RMI_REGISTRY"), e);
		}
		/* Creating peripherals */
		getLog().appendMessage("Loading peripherals...");
		boolean activateFist = false;
		Vector perDefList = null;
		try
		{
			perDefList = PDefinition.getPeripheralDefinitionList();
		} 
		catch (IOException e)
		{
			getLog().appendError("Error loading peripheral definitions from the 'inst' folder", e);
			criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_LOADING_PERIPHERAL_DEFINITIONS"), e);
		}
		// perDefList is non-null here because a failed load ends the VM inside
		// criticalExceptionOcurred.
		if (!perDefList.isEmpty())
		{
			Enumeration perDefEnum = perDefList.elements();
			while (perDefEnum.hasMoreElements())
			{
				PDefinition perDef = (PDefinition)perDefEnum.nextElement();
				IPPeripheral peripheral = null;
				try
				{
					// The CLASS property names the implementation, which needs an accessible
					// no-argument constructor.
					peripheral = (IPPeripheral)Class.forName(perDef.getProperty("CLASS")).newInstance();
					// The peripheral is listed before UI setup, so closeOpenObjects still closes
					// it if a later step fails.
					peripherals.add(peripheral);
				}
				catch (Exception e)
				{
					getLog().appendError("Error creating peripheral.", e);
					criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_CREATING_PERIPHERAL"), e);
					continue;
				}
				/* adding peripheral to UI */
				getLog().appendMessage("Adding Peripheral to UI "+peripheral.getName());
				try
				{
					getMainFrame().addPeripheral(peripheral);
					peripheral.initAttributes(perDef);
				}
				catch (Exception e)
				{
					getLog().appendError("Error adding peripheral to UI: "+peripheral.getName(), e);
					criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_ADDING_PERIPHERAL_TO_UI", new Object[]{peripheral.getName()}), e);
				}
				getLog().appendMessage("Starting Peripheral "+peripheral.getName());
				try
				{
					peripheral.startup(rmiRegistry, getLog());
				}
				catch (Exception e)
				{
					getLog().appendError("Error starting peripheral: "+peripheral.getName(), e);
					criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_STARTING_PERIPHERAL", new Object[]{peripheral.getName()}), e);
				}
				catch (NoSuchMethodError e)
				{
					getLog().appendError("Error starting peripheral: "+peripheral.getName(), e);
					criticalExceptionOcurred(getResourceBundle().getString("DIALOG_MSG_ERROR_STARTING_PERIPHERAL", new Object[]{peripheral.getName()}), e);
				}
				// The first peripheral that gets this far becomes active. Later ones do not
				// replace it.
				if (!activateFist)
				{
					setActivePeripheral(peripheral);
					activateFist = true;
				}
			}
		}
		else
		{
			// With no peripherals defined, the frame adjusts its components for the empty case.
			getMainFrame().enableDisableComponents();
		}
		mainFrame.setIconImage(getImageIcon(resourceBundle.getString("IMAGE.EMULATOR_ICON")).getImage());
		/* Opening MainFrame */
		mainFrame.show();
		/* Loading projects */
		getLog().appendMessage("Loading projects...");
		try
		{
			// openLastProject returns false when no last project is recorded. A fresh project is
			// created in that case.
			if (!getProjectManager().openLastProject()) getProjectManager().newProject();
		}
		catch (PEmulatorException e)
		{
			String lastProjName = "";
			// The project name stays "" if the properties cannot be read. The dialog then shows an
			// empty name.
			try {lastProjName = PEmuProps.getInstance().getLastOpenProject();} catch (Exception ee) {}
			PDialog.errorDialog(getResourceBundle().getString("DIALOG_MSG_ERROR_OPENING_PROJECT", new Object[]{lastProjName}));
			getLog().appendWarning("Error loading last project: "+e.getMessage());
			getProjectManager().newProject();
		}
		// Without peripherals, the requirements menu is disabled and no requirements file is
		// imported.
		if (!getPeripherals().hasMoreElements())
		{
			mainFrame.enableMenuReq(false);
			return;
		}
		/* Importing the peripehral requirements file*/
		if ((reqFilePath!=null)&&(!reqFilePath.equals("")))
		{
			try
			{
				loadDriverRequirementsDocument(new File(reqFilePath));
				getMainFrame().setStatusMessage(getResourceBundle().getString("STATUS_MSG_REQUIREMENTS_IMPORTED"), false);
			}
			catch (Exception e)
			{
				PDialog.errorDialog(getResourceBundle().getString("DIALOG_MSG_ERROR_IMPORTING_REQUIREMENTS"));
				getLog().appendError("Error reading Peripheral Requirements Document", e);
			}
		}
		mainFrame.getProjectTree().setFocus();
	}

	/**
	 * Stops the emulator
	 */
	public static void stop(int exitValue)
	{
		getLog().appendMessage("Stopping PEmulator...");
		//Saving current open project
		saveCurrentOpenProject();
		setActivePeripheral((IPPeripheral)null);
		getMainFrame().dispose();
		// This is logged before closeOpenObjects closes the log.
		getLog().appendMessage("Exiting.");
		closeOpenObjects();
		System.exit(exitValue);
	}

	/**
	 * Returns a boolean indicating whether or not the application is running in debug mode.
	 */
	public static boolean isDebugMode()
	{
		return debugMode;
	}
	
	/**
	 * Saves the current opened project.
	 */
	private static void saveCurrentOpenProject()
	{
		getLog().appendMessage("Saving current open project...");
		PProject openedProject = PEmulator.getProjectManager().getActiveProject();
		PEmuProps props = null;
		try
		{
			props = PEmuProps.getInstance();
		}
		catch (PEmulatorException e)
		{
			getLog().appendError("Error getting the properties file to update it", e);
			return;
		}
		getLog().appendMessage("Saving the currently open project...");
			// A project that was never saved stores "". On the next startup, openLastProject then
			// returns false and a new project is created.
			if (!openedProject.isNew())
			{
				props.setLastOpenProject(openedProject.getProjectLocation());
			}
			else
			{
				props.setLastOpenProject("");
			}
		try
		{
			props.save();
		}
		catch (PEmulatorException e)
		{
			getLog().appendError(e.getMessage(), e);
		}
	}
	
	/**
	 * Handles any critical exceptions by closing the Log (if possible) and terminating the application.
	 * 
	 * @param message message to display to the user.
	 * @param t the throwable that arises the exception.
	 */
	private static void criticalExceptionOcurred(String message, Throwable t)
	{
		// Peripherals and the log are closed first, so they are released even if the dialog fails.
		// This can run while log is still null, which is why closeOpenObjects checks it.
		closeOpenObjects();
		PDialog.errorDialog(message+" \n"+PEmulator.getResourceBundle().getString("DIALOG_MSG_ERROR_CHECK_LOG"));
		// Every critical error ends the process with exit code 0.
		System.exit(0);
	}

	/**
	 * Closes all opened objects (peripherals)
	 */
	private static void closeOpenObjects()
	{
		if (log!=null) log.appendMessage("Closing peripherals...");
		if (peripherals.size()>0)
		{
			Enumeration containerEnum = peripherals.elements();
			while (containerEnum.hasMoreElements())
			{
				IPPeripheral periph = (IPPeripheral)containerEnum.nextElement();
				periph.close();
			}
		}
		// The cast holds because getLog only ever assigns a PLog.
		if (log!=null) ((PLog)log).close();
	}

	/** 
	 * Initializing method
	 */
	public static void main(String[] args)
	{
		try
		{
			// If this look and feel is unavailable, the failure is ignored and the default stays.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {}

		String reqFilePath = null;
		if (args!=null)
		{
			if (args.length>0) reqFilePath = args[0];
		}
		// Only the exact value "true" turns debug mode on, e.g. -DDEBUG=true.
		if ((System.getProperty("DEBUG")!=null)&&(System.getProperty("DEBUG").equals("true")))
		{
			debugMode = true;
		}
		startup(reqFilePath);
		try
		{
			while (true)
			{
				//listening for "close"
				if (System.in.available()>0)
				{
					// Stdin is polled every 500 ms. Everything available must equal "close"
					// exactly, so "close\n" does not stop the emulator.
					byte input[] = new byte[System.in.available()];
					System.in.read(input);
					String in = new String(input);
					if (in.equals("close")) stop(0);
				}
				Thread.sleep(500);
			}
		}
		catch (Exception e) {}
	}
}
