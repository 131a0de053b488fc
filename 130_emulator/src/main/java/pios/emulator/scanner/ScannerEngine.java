/*
 * Builds the scanner panel as a singleton that places the input view and the state view side by
 * side. Its reset methods clear the scan history, the active symbology and the configuration
 * state, then close the remote server.
 */
package pios.emulator.scanner;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import pios.emulator.scanner.panels.InputView;
import pios.emulator.scanner.panels.StateView;

public final class ScannerEngine extends JPanel {

	private static ScannerEngine instance = null;

	//////////////////// Properties ////////////////////
	private static final String DEFAULT = "dft";

	private static final String USERNAME = System.getProperty("user.name");

	private static final String SCANNER_DIR = ScannerPerf.getScannerPerfPath();

	static {
		// Initialize the directory where Scanner's profiles will be saved.
		File scannerDir = new File(SCANNER_DIR);
		if (!scannerDir.exists()) {
			scannerDir.mkdirs();
		}

		// Touching ScannerCapability here runs its static initialization, which registers the
		// general capabilities before the panel is built.
		ScannerCapability.load();
	}

	private JSplitPane sp;

	private InputView inView = InputView.getInstance();
	private StateView outView = StateView.getInstance();

	public static ScannerEngine getInstance() {
		if (null == instance) {
			instance = new ScannerEngine();
		}
		return instance;
	}

	private ScannerEngine() {
		super(new BorderLayout());

		sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, inView, outView);
		// A weight of 1.0 gives all extra width to the left-hand input view when the split pane is
		// resized.
		sp.setResizeWeight(1.0d);

		add(sp, BorderLayout.CENTER);
	}

	public void reset() {
		reset(true);
	}

	public void reset(boolean flag) {
		ScanHistoryModel.getInstance().reset(flag);
		ActiveSymbologyModel.getInstance().reset();
		ConfigurationModel.getInstance().reset();
		ScannerPerf.getInstance().getServer().doClose();
	}
}
