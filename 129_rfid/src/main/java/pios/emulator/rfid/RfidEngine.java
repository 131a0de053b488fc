/*
 * Builds the RFID peripheral's main panel, a horizontal split of InputView and StateView, as a
 * singleton, and resets the history, the tag tree and the server together. Class initialization
 * creates the peripheral directory and forces the capabilities to register.
 */
package pios.emulator.rfid;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import pios.emulator.rfid.panels.InputView;
import pios.emulator.rfid.panels.StateView;

public class RfidEngine extends JPanel 
{
	//-----------------------------------------------
	// Static Fields
	//-----------------------------------------------
	private static RfidEngine instance = null;

	private final static String DEFAULT = "dft";
	private static final String USERNAME = System.getProperty("user.name");

	/**
	 * Initialized before the static block below, which uses it to create the directory.
	 */
	private static final String SCANNER_DIR = 
		RfidPerf.getRfidPerfPath();
		
	//-----------------------------------------------
	// Construction
	//-----------------------------------------------
	public static RfidEngine getInstance()
	{
		if (null == instance)
		{
			instance = new RfidEngine();
		}
		
		return instance;
	}

	static
	{
		File file = new File(SCANNER_DIR);
		if (!file.exists())
		{
			file.mkdirs();
		}

		// Loads RfidCapability so its capabilities are registered before any model reads the list.
		RfidCapability.load();
	}

	//-----------------------------------------------
	// Instance Variables
	//-----------------------------------------------
	private InputView outputView;
	private StateView stateView;

	private JSplitPane splitPane;

	/** Creates a new instance of RfidEngine. */
	private RfidEngine()
	{
		super(new BorderLayout());

		outputView = InputView.getInstance();
		stateView = StateView.getInstance();

		splitPane= new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, outputView, stateView);
        // A weight of 1.0 gives all extra width to the input view when the panel is resized.
        splitPane.setResizeWeight(1.0);
		
		add(splitPane, BorderLayout.CENTER);
	}

	public void reset()
	{
		reset(true);
	}

	public void reset(boolean clearAll)
	{
		OperationHistoryModel.getInstance().reset(clearAll);
		OperatedTagModel.getInstance().reset();
		// getServer is null until startup has run, so a reset before that fails here.
		RfidPerf.getInstance().getServer().doClose();
	}
}
