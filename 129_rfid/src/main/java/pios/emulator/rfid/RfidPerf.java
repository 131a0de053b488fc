package pios.emulator.rfid;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pios.emulator.PDefinition;
import pios.emulator.PEmulator;
import pios.emulator.PPeripheralException;
import pios.emulator.PPeripheralLog;
import pios.emulator.PeripheralHelpers;
import pios.emulator.api.IPData;
import pios.emulator.api.IPDataHandler;
import pios.emulator.api.IPDataSet;
import pios.emulator.api.IPLog;
import pios.emulator.api.IPPeripheral;
import pios.emulator.rfid.panels.InputView;
import pios.emulator.rfid.rmi.RfidEmServer;
import pios.emulator.ui.PResourceBundle;

/**
 *  This is the main class of the RFID peripheral. 
 */
public class RfidPerf implements IPPeripheral, IPDataHandler
{
	/** The name of the peripheral (RFID) identified by the project file. */
	public static final String NAME = "RFID";

	// Instance variables
	private static PPeripheralLog log;
	/**
	 * Set by the constructor; getInstance returns null until an RfidPerf has been built.
	 */
	private static RfidPerf instance = null;
	private static PResourceBundle resourceBundle = null;
	private RfidEmServer rfidSrv = null;
	private PRfidData currentData = null;
	private Registry registry = null;
	private PDefinition pDefinition = null;
	private PRfidDataSet dataSet = null;

	/**
	 * Creating a RfidPerf object but initializing of the RFID peripheral is done in 
	 * startup method. 
	 */
	public RfidPerf()
	{
		// Many classes read this bundle in their static initializers, so the constructor must run
		// before they load.
		resourceBundle=
			new PResourceBundle("pios.emulator.rfid.language.rfid");
		instance = this;
	}

	/**
	 * Returns the instance of this class.
	 * @return an object of this class.
	 */
	public static RfidPerf getInstance()
	{
	    return instance;
	}

	/**
	 * Starts up the peripheral. It initializes the <code>registry</code> 
	 * instance variable and binds a new <code>RfidEmServer</code> 
	 * instance in it.
	 * @param registryObject the registry for RMI.
	 * @param emulatorLog the emulator log for logging.
	 * @throws PPeripheralException in case of errors.
	 */
	public void startup(Object registryObject, IPLog emulatorLog) 
	throws PPeripheralException
	{
		log = new PPeripheralLog(emulatorLog, NAME);
		try 
		{
			registry = (Registry) registryObject;
	
			rfidSrv = new RfidEmServer();
			// The bound name must match the one unbound in close.
			registry.rebind("RemoteEmRFID", rfidSrv);
			log.appendMessage("Connecting RemoteEmRFID");
			
		} 
		catch (RemoteException re) 
		{
			throw new RfidPerfException("Failed to initialize RFID peripheral.", re);
		}
	}

	/**
	 * Close RfidPerf.
	 */
    public void close()
	{
	    if(InputView.getInstance()!= null)
	        InputView.getInstance().close();
	    
	    if (registry != null) 
		{
			try 
			{
				// Unbind failures are ignored so closing always finishes.
				registry.unbind("RemoteEmRFID");
			} 
			catch (Exception e) {}
		}
	}

	/**
	 * Returns path of RfidPerf.
	 * @return path of RfidPerf.
	 */
	public static String getRfidPerfPath()
	{
	    // Same path as getInstPath, ending in a separator.
	    return PEmulator.getPaths().getPerfDir() + File.separator + NAME + File.separator;
	}

	/**
	 * This method is implemented because this class is an IPDataHandler.
	 * @return the IPDataHandler for this class.
	 */
	public IPDataHandler getDataHandler()
	{
		return this;
	}

	public void applyReq(Properties reqs)
	{
		// Only logs; the requirements are not applied here.
		log.appendMessage("Applying requirements documents to the rfid");
	}

	/**
	 * Returns the name of the peripheral (RFID).
	 * @implSpec This method is implementing the method defined in IPPeripheral.
	 * @return the name of the peripheral (RFID).
	 */
	public String getName()
	{
		return NAME; 
	}

	/**
	 * Returns the localized name of the peripheral (RFID).
	 * @implSpec This method is implementing the method defined in IPPeripheral.
	 * @return the localized name of the peripheral (RFID).
	 */
	public String getLocalizedName()
	{
		return resourceBundle.getString("PERIPHERAL_NAME");
	}

	/**
	 * Returns the name of the image associated with RFID peripheral.
	 * @implSpec This method is implementing the method defined in IPPeripheral.
	 * @return name of peripheral image.
	 */
	public String getImageName()
	{
		return "rfid.gif";
	}

	/**
	 * Returns the version number of this peripheral.
	 * @implSpec This method is implementing the method defined in IPPeripheral.
	 * @return the version number as a string.
	 */
	public String getVersion()
	{
		// Needs initAttributes to have run first; pDefinition is null until then.
		return pDefinition.getVersion();
	}

	/**
	 * Creates and returns the UI components of the RFID peripheral. The 
	 * RFID peripheral UI gets created by creating the <code>RfidEngine</code>
	 * instance.
	 * @return RFID peripheral UI
	 * @throws PPeripheralException in case of errors
	 */
	public JPanel createUIContent() throws PPeripheralException
	{
		return RfidEngine.getInstance();
	}

	/**
	 * Populates the tool bar of the data display area.
	 * @param toolbar the toolbar to be populated by this method. 
	 */
	public void populateToolbar(JToolBar toolbar)
	{
	    InputView.getInstance().populateToobar(toolbar);
	}

	/**
	 * Populates the menu that can be added to the menu bar of the main window.
	 * @param menu the menu to be populate by this method. 
	 */
	public void populateMenu(JMenu menu)
	{
	    InputView.getInstance().populateMenu(menu);
	}

	/**
	 * Checks if there are uncommmitted changes in the RFID peripheral or not.
	 * This method returns false for now. 
	 * @implSpec This method is implementing the method defined in IPPeripheral.
	 * @return true if there are uncomitted changes to the peripheral. Returns false for now.
	 */
	public boolean hasPendingChanges()
	{
		return false;
	}

	/**
	 * Returns the attributes of the RFID peripheral, merged with the
	 * peripheral definition, and stores them.
	 * @implSpec This method is implementing the method defined in IPPeripheral
	 * @return the attributes of the RFID peripheral. 
	 */
	public Properties getAttributes()
	{
		Properties attribute= RfidAttributesModel.getInstance().
			getAttributes();

		// Definition values overwrite attributes with the same key before the result is stored.
		attribute.putAll(pDefinition);
		PeripheralHelpers.storeProperties(this, true, "rfidAttriubtes", attribute);
		
		return attribute;
	}

	/**
	 * Returns the resource bundle object of RFID peripheral.
	 * @return RFID peripheral resource bundle object. 
	 */	
	public static PResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}

	/**
	 * Sets the current <code>PRfidData</code> that corresponds to the 
	 * selected data node (with RFID peripheral) in the project tree. 
	 * @param data the current active project data.
	 */
	public void setActiveData(IPData data)
	{
		// Must be a PRfidData, or the cast fails.
		currentData = (PRfidData)data;
		InputView.getInstance().setData(currentData);
	}

	/**
	 * Returns the current <code>PRfidData</code> that corresponds to the 
	 * selected data node (with RFID peripheral) in the project tree. 
	 * @return the current active project data.
	 */
	public IPData getActiveData()
	{
		return currentData;
	}

	/**
	 * Keeps the given peripheral definition and resets the attributes
	 * of the RFID peripheral.
	 * @param oemDefault OEM default values. 
	 */
	public void initAttributes(PDefinition oemDefault)
	{
		getLog().appendMessage("Initializing rfid's attributes");
		// Kept for getVersion and getAttributes; then the capability flags are republished.
		pDefinition = oemDefault;
		RfidAttributesModel.getInstance().resetAttributes();
	}
	
	/**
	 * Loads the RFID data from the project file to the emulator.
	 * @param xmlDoc XML document of the project. 
	 * @throws PPeripheralException in case of errors. 
	 */	
	public void loadDataSet(Document xmlDoc) throws PPeripheralException 
	{
		log.appendMessage("Loading RFID Data from Project ");

		IPDataSet pds = getDataSet();
		// Existing entries are dropped even if the document has no RFID element.
		pds.clear();

		NodeList rfidNodes = xmlDoc.getElementsByTagName(NAME);
		if (rfidNodes.getLength() > 0) 
		{
			// Only the first RFID element is read. Each of its child elements becomes one PRfidData
			// and needs a name attribute.
			NodeList dataNodes = rfidNodes.item(0).getChildNodes();
			for (int i = 0; i < dataNodes.getLength(); i++) 
			{
				if (dataNodes.item(i).getNodeType() == Node.ELEMENT_NODE)
					pds.add(new PRfidData(dataNodes.item(i)));
			}
		}
	}

	public IPDataSet getDataSet()
	{
		// Created lazily, so callers always get the same set.
		if(dataSet == null)
		{
			dataSet = new PRfidDataSet(NAME);
		}
		return dataSet;
	}
	public String toString()
	{
	    return getLocalizedName();
	}

	public void setFocus() 
	{
		InputView.getInstance().requestFocus();
	}

	public boolean supportsData() 
	{
		return true;
	}

	public String getInstPath()
	{
		return PEmulator.getPaths().getPerfDir()
			+ File.separator + NAME + File.separator;		
	}

	public PPeripheralLog getLog()
	{
		// Falls back to the emulator log if startup has not run; startup later replaces it.
		if (log == null)
		{
			log = new PPeripheralLog(PEmulator.getLog(), NAME);
		}

		return log;
	}

	public RfidEmServer getServer()
	{
		return rfidSrv;
	}
}
