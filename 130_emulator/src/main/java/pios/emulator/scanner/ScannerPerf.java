package pios.emulator.scanner;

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
import pios.emulator.scanner.panels.InputView;
import pios.emulator.scanner.rmi.ScannerEmServer;
import pios.emulator.ui.PResourceBundle;

/**
 * The scanner peripheral's entry point. It publishes the remote scanner over RMI and loads scanner
 * data from the project document.
 */
public class ScannerPerf implements IPPeripheral, IPDataHandler {
	public static final String NAME = "Scanner";
	private static final String LANGUAGE_RESOURCE_NAME = "pios.emulator.scanner.language.scanner";
	private static final String ATTRIBUTES_LANGUAGE_RESOUCE_NAME = "pios.emulator.scanner.language.scanner_attributes";
	private static ScannerPerf instance = null;

	/** Bundle used for getting language resources */
	private static PResourceBundle resourceBundle = null;

	/** Bundle used for getting language resources used in attributes */
	private static PResourceBundle attributesResourceBundle = null;

	/** Log able to write messages for this peripheral */
	private PPeripheralLog log = null;

	/** Definition object to get information from */
	private PDefinition pDefinition = null;

	/** Registry value for creating remote objects */
	private Registry registry = null;

	/** currentData - Current active data to use. */
	private PScannerData currentData = null;

	/** dataSet - Data set containing a list of PSCannerDatas to use. */
	private PScannerDataSet dataSet = null;

	private String localizedName = null;

	private ScannerEmServer scannerServer = null;

	/**
	 * Constructor
	 */
	public ScannerPerf() throws ScannerPerfException {
		// The bundles are static, so constructing a second instance replaces them, and getInstance
		// then returns the newer object.
		resourceBundle = new PResourceBundle(LANGUAGE_RESOURCE_NAME);
		attributesResourceBundle = new PResourceBundle(ATTRIBUTES_LANGUAGE_RESOUCE_NAME);

		localizedName = resourceBundle.getString("PERIPHERAL_NAME");

		instance = this;
	}

	/**
	 * Returns null until the constructor has run. ScannerCapability, ScannerEngine and the
	 * capability models all depend on it.
	 */
	public static ScannerPerf getInstance() {
		return instance;
	}

	/** IDentifier: NAME */
	public String getName() {
		return NAME;
	}

	/** Icon resource representing this peripheral */
	public String getImageName() {
		return resourceBundle.getString("IMAGE.SCANNER_ICON");
	}

	/** Display name for this peripheral */
	public String getLocalizedName() {
		return localizedName;
	}

	/** Version: information on the Peripheral */
	public String getVersion() {
		// Valid only after initAttributes has supplied the definition.
		return pDefinition.getVersion();
	}

	public static PResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public static PResourceBundle getAttributesResourceBundle() {
		return attributesResourceBundle;
	}

	/**
	 * Returns the text representation of this object
	 */
	public String toString() {
		return localizedName;
	}

	/** Create the visible GUI contents */
	public JPanel createUIContent() throws PPeripheralException {
		return ScannerEngine.getInstance();
	}

	/** Non-Ui status */
	public boolean supportsData() {
		return true;
	}

	public void setFocus() {
		InputView.getInstance().requestFocus();
	}

	/** populateToolbar - Add peripheral specific features to the toolbar */
	public void populateToolbar(JToolBar toolbar) {
		InputView.getInstance().populateToobar(toolbar);
	}

	/**
	 * populateMenu - Add peripheral specific features to the menu bar
	 */
	public void populateMenu(JMenu menu) {
		InputView.getInstance().populateMenu(menu);
	}

	/** hasPendingChanges - Always false */
	public boolean hasPendingChanges() {
		return false;
	}

	//////////////////////// Property Settings Methods
	//////////////////////// ////////////////////////
	/**
	 * Returns the scanner attributes merged with the definition.
	 */
	public Properties getAttributes() {
		// Requires initAttributes first, because the definition is merged in.
		return getAttributesDefinition();
	}

	/**
	 * Call to set the peripheral which active data will come from.
	 */
	public void setActiveData(IPData data) {
		currentData = (PScannerData) data;
		InputView.getInstance().setData(currentData);
	}

	/**
	 * Call to get the peripheral which active data will come from.
	 */
	public IPData getActiveData() {
		return currentData;
	}

	///////////////////////////// IPPeripheral Methods
	///////////////////////////// ///////////////////////////////
	/** Called to allow custom initialization of the Peripheral */
	public void startup(Object handle, IPLog log) throws PPeripheralException {
		// Create a log with the new name
		this.log = new PPeripheralLog(log, NAME);

		try {
			// The handle must be an RMI Registry. Any other type fails the cast with a
			// ClassCastException, which is not wrapped.
			registry = (Registry) handle;

			// Create the remote object to represent the scanner
			scannerServer = new ScannerEmServer();

			// Now bind it to the Registry
			registry.rebind("RemoteEmScanner", scannerServer);

			this.log.appendMessage("Connecting " + "RemoteEmScanner");

		} catch (RemoteException re) {
			throw new ScannerPerfException("Error initializing Scanner Peripheral.", re);
		}

	}

	/** Called to have the Peripheral prepare to shutdown */
	public void close() {
		// The registry is set only by startup, which also sets the log, so log is non-null inside
		// this branch. Unbind failures are ignored during shutdown.
		if (registry != null) {
			// Clean up the Remote Scanner
			try {
				log.appendMessage("Closing " + "RemoteEmScanner");
				registry.unbind("RemoteEmScanner");
			} catch (Exception e) {
			}
		}
	}

	public IPDataHandler getDataHandler() {
		return this;
	}

	/**
	 * Only logs. Requirement properties are not applied to the scanner here.
	 */
	public void applyReq(Properties reqDocument) {
		log.appendMessage("Applying requirements document to the scanner");
	}

	// Initialize scanner emulator attributes.
	public void initAttributes(PDefinition definition) {
		getLog().appendMessage("Initializing the Scanner's Attributes");
		this.pDefinition = definition;
		// This may create the capability models, which load their saved settings and write their
		// attribute values.
		ScannerAttributesModel.getInstance().resetAttributes();
	}

	private Properties getAttributesDefinition() {
		Properties retVal = ScannerAttributesModel.getInstance().getAttributes();
		// Definition entries overwrite attributes with the same key in the returned Properties,
		// and the merged set is then stored.
		retVal.putAll(pDefinition);
		PeripheralHelpers.storeProperties(this, true, "scannerAttriubtes", retVal);
		return retVal;
	}

	///////////////////////////
	// IPDataHandler Methods //
	///////////////////////////
	/** loadDataSet(document) - Load data from the file */
	public void loadDataSet(Document document) throws PPeripheralException {
		log.appendMessage("Loading Scanner Data from Project ");

		IPDataSet data = getDataSet();

		// Clear the data set, so we can load new items
		data.clear();

		// Get the list of data definitions
		NodeList dataList = document.getElementsByTagName(NAME);

		if (dataList.getLength() > 0) {
			// Only the first Scanner element is read; later ones are ignored.
			Node rootNode = dataList.item(0);

			// Get all the Nodes in the file.
			NodeList children = rootNode.getChildNodes();

			// Create a list of each node in the file.
			for (int i = 0; i < children.getLength(); i++) {
				// Every child node is passed on, including whitespace text nodes between elements.
				PScannerData e = new PScannerData(children.item(i));

				data.add(e);
			}
		}
	}

	/**
	 * Ends with a separator so callers can append a file name directly.
	 */
	public static String getScannerPerfPath() {
		return PEmulator.getPaths().getPerfDir() + File.separator + NAME + File.separator;
	}

	public IPDataSet getDataSet() {
		if (dataSet == null) {
			dataSet = new PScannerDataSet("Scanner");
		}
		return dataSet;
	}

	/** Get the path to this peripherals section of the barcode perfileDir */
	public String getInstPath() {
		return PEmulator.getPaths().getPerfDir() + File.separator + NAME + File.separator;
	}

	/** Get the log used for this peripheral */
	public PPeripheralLog getLog() {
		// Used before startup, this falls back to a log attached to the emulator's log. Startup
		// then replaces it.
		if (log == null) {
			log = new PPeripheralLog(PEmulator.getLog(), NAME);
		}
		return log;
	}

	public ScannerEmServer getServer() {
		return scannerServer;
	}
}
