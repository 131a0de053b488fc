/*
 * Server side of the emulated scanner over RMI. Remote calls open and configure the scanner and
 * arm it with startRead, and the emulator feeds each scan into barcodeScanned. State is four
 * flags; each public method checks them through the check helpers in a fixed order, and after a
 * change updateStates mirrors them into StateModel and the wedge status. A scan goes out as wedge
 * text or, in scan-aware mode, is queued on OutputQueue, whose thread makes the remote call. A
 * scan is accepted only after open, then setEventListener in scan-aware mode, then startRead.
 */
package pios.emulator.scanner.rmi;

import java.awt.Toolkit;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import pios.emulator.PEmulator;
import pios.emulator.scanner.ActiveSymbologyModel;
import pios.emulator.scanner.ConfigurationModel;
import pios.emulator.scanner.ScanHistoryModel;
import pios.emulator.scanner.ScannerCapability;
import pios.emulator.scanner.ScannerEngine;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;
import pios.emulator.scanner.panels.InputView;
import pios.emulator.scanner.panels.StateModel;
import pios.emulator.scanner.panels.WedgeManager;
import pios.emulator.symbology.InvalidBarcodeDataException;
import pios.emulator.ui.PResourceBundle;

/**
 * This class is the server side of the scanner RMI program. It keeps the
 * emulated scanner state and delivers scanned data either to the wedge or
 * to the registered remote listener.
 * 
 */
public class ScannerEmServer extends UnicastRemoteObject implements
		ScannerEm {
	public static final String REMOTE_NAME = ScannerEm.REMOTE_NAME;

	private static PResourceBundle rb = ScannerPerf.getResourceBundle();

	/**
	 * Keys and values for the state display, read from the resource bundle once when the class
	 * loads; updateStates uses them as StateModel entries.
	 */
	private static final String STATE_CONNECTION = rb
			.getString("STATE_CONNECTION");
	private static final String STATE_ARMED = rb.getString("STATE_ARMED");
	private static final String STATE_LISTENER = rb.getString("STATE_LISTENER");
	private static final String STATE_TRIGGER = rb.getString("STATE_TRIGGER");
	private static final String STATE_MODE = rb.getString("STATE_MODE");
	private static final String STATE_WEDGE_WINDOW = rb
			.getString("STATE_WEDGE_WINDOW");

	private static final String STATE_MODE_WEDGE = rb
			.getString("STATE_MODE_WEDGE");
	private static final String STATE_MODE_SCAN = rb
			.getString("STATE_MODE_SCAN");
	private static final String STATE_CONNECTION_OPEN = rb
			.getString("STATE_CONNECTION_OPEN");
	private static final String STATE_CONNECTION_CLOSED = rb
			.getString("STATE_CONNECTION_CLOSED");
	private static final String STATE_READY = rb.getString("STATE_READY");
	private static final String STATE_NOT_READY = rb
			.getString("STATE_NOT_READY");
	private static final String STATE_INTERNAL = rb
			.getString("STATE_INTERNAL");
	private static final String STATE_ON = rb.getString("STATE_ON");
	private static final String STATE_OFF = rb.getString("STATE_OFF");

	/**
	 * open_ is set only by open and cleared by doClose; armedToRead_ by startRead, endRead and
	 * doClose; trigger_ is cleared by each successful scan and by doClose; wedgeMode_ starts true
	 * and after doClose follows whether the wedge capability is enabled.
	 */
	private boolean open_ = false;
	private boolean armedToRead_ = false;
	private boolean trigger_ = false;
	private boolean wedgeMode_ = true;

	/**
	 * One queue and one delivery thread for the whole life of the server; closing clears it but
	 * does not replace it.
	 */
	private OutputQueue outputQueue_ = null;


	public ScannerEmServer() throws RemoteException {
		super();
		// Must exist before updateStates, which reads the queue's listener.
		outputQueue_ = new OutputQueue();
		this.updateStates();
		ConfigurationModel.getInstance().updateStates();
		outputQueue_.start();	
	}


	public void open(boolean wedgeMode) throws ScannerRemoteException {
		// Rejects a second open before the mode check, so an open scanner reports ALREADY_OPENED
		// whatever mode is asked for.
		if (true == open_)
			throw new ScannerRemoteException(3,
					"Scanner already opened.", PIOSErrorCode.ALREADY_OPENED);
		
		if (true == wedgeMode) {
			if (!ScannerCapability.wedgeMode.getEnabled())
				throw new ScannerRemoteException(2,
						"Not support wedge mode",
						PIOSErrorCode.SCANNER_OPEN_FAILED);
		} else {
			if (!ScannerCapability.ScanAwareMode.getEnabled())
				throw new ScannerRemoteException(2,
						"Not support scan aware mode",
						PIOSErrorCode.SCANNER_OPEN_FAILED);
		}

		// wedgeMode_ changes only after both capability checks pass, so a failed open leaves the
		// previous mode in place.
		open_ = true;
		moveToScannerPanel();

		wedgeMode_ = wedgeMode;
		this.updateStates();
	}


	/**
	 * Checks only that the scanner is open and asks the engine to reset; close itself changes none
	 * of this object's fields, and doClose holds the teardown.
	 */
	public void close() throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.SCANNER_CLOSE_FAILED);
		ScannerEngine.getInstance().reset(false);
	}


	/**
	 * Returns everything to the closed state. Because setToStop drops the listener, a later
	 * scan-aware open needs setEventListener again before startRead passes checkListener.
	 */
	public void doClose() {
		if (wedgeMode_)
			WedgeManager.onClose();

		this.outputQueue_.setToStop();
		trigger_ = false;
		armedToRead_ = false;
		wedgeMode_ = ScannerCapability.wedgeMode.getEnabled();
		open_ = false;

		InputView.getInstance().enableDisableComponents();
		this.updateStates();
	}
	
	
	/**
	 * Order of checks decides the error a caller sees: closed gives NOT_OPENED even when the
	 * trigger is unsupported, and supported but unarmed gives SCANNER_NOT_IN_READ_MODE.
	 */
	public void setSoftTrigger(boolean bTrigger) throws ScannerRemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkCapability(ScannerCapability.SoftTrigger, PIOSErrorCode.UNSUPPORTED);
		this.checkArmed(PIOSErrorCode.SCANNER_NOT_IN_READ_MODE);

		trigger_ = bTrigger;
		this.updateStates();
	}


	public boolean getSoftTrigger() throws ScannerRemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkCapability(ScannerCapability.SoftTrigger, PIOSErrorCode.UNSUPPORTED);
		this.checkArmed(PIOSErrorCode.SCANNER_NOT_IN_READ_MODE);

		return trigger_;
	}


	/**
	 * A closed scanner gives NOT_OPENED before the busy check; in scan-aware mode a missing
	 * listener blocks arming.
	 */
	public void startRead() throws ScannerRemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		// Fails if already in read mode.
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		this.checkListener(PIOSErrorCode.SCANNER_EVENT_LISTENER_NOT_SPECIFIED);

		armedToRead_ = true;
		this.updateStates();
	}


	/**
	 * Has no checks, so it succeeds even when the scanner is closed or not armed.
	 */
	public void endRead() throws ScannerRemoteException {
		armedToRead_ = false;
		this.updateStates();
	}


	/**
	 * Needs no open connection.
	 */
	public Properties getAttributes() throws ScannerRemoteException {
		return ScannerPerf.getInstance().getAttributes();
	}

	/**
	 * Scanning operation.
	 * @param barcodeInfo barcode data and symbology information
	 * @param emulateError whether to emulate a scanning error
	 * @return if barcode scanned successfully
	 */
	public boolean barcodeScanned(BarcodeInfo barcodeInfo, boolean emulateError) {

		// Shadows the static bundle with the same instance source.
		PResourceBundle rb = ScannerPerf.getResourceBundle();

		//not in read
		if (!armedToRead_) {
			this.failedBeep();
			ScanHistoryModel.getInstance().addRecord(barcodeInfo,
					rb.getString("SCAN_NOT_READY"));
			return false;
		}

		// Only active symbologies can be scanned
		if (!ActiveSymbologyModel.getInstance().isSymbologyActive(
				barcodeInfo.getSymbology().getType())) {
			this.failedBeep();
			ScanHistoryModel.getInstance().addRecord(barcodeInfo,
					rb.getString("SCAN_INACTIVE_SYMBOLOGY"));
			return false;
		}

		// An emulated error reaches the remote listener only in scan-aware mode; in wedge mode it
		// shows only in the history.
		if (emulateError) {
			this.failedBeep();
			ScanHistoryModel.getInstance().addRecord(barcodeInfo,
					rb.getString("SCAN_EMULATED_ERROR"));
			if (!wedgeMode_) {
				ScannerRemoteException error = new ScannerRemoteException(1,
						"Emulated Scanning Error",
						PIOSErrorCode.SCANNER_UNKNOWN_ERROR);
				outputQueue_.put(error);
			}
			return false;
		}

		byte[] scannedData = null;
		try {
			// History keeps the formatted data, while the recipient gets it wrapped in preamble
			// and postamble.
			byte[] rawData = barcodeInfo.getFormatedData();
			scannedData = this.getAmbledData(rawData);

			if (wedgeMode_) {
				// A wedge failure returns false without a failure beep and leaves the trigger set.
				if (!WedgeManager.getInstance().sendBarcodeText(scannedData)) {
					ScanHistoryModel.getInstance().addRecord(barcodeInfo,
							rb.getString("SCAN_FAILED_WEDGE"));
					return false;
				}
			} else {
				// Options are read from ActiveSymbologyModel at scan time, so a later addSymbology
				// does not change results already queued.
				BarcodeDataRMI barcodeData = new BarcodeDataRMI(barcodeInfo
						.getSymbology().getType(),
						ActiveSymbologyModel.getInstance().getSymbologyOptions(
								barcodeInfo.getSymbology().getType()),
						scannedData);
				outputQueue_.put(barcodeData);

			}

			ScanHistoryModel.getInstance().addRecord(barcodeInfo, rawData);
			// A successful scan releases the soft trigger; the caller must set it again for the
			// next read.
			trigger_ = false;
			this.succesBeep();
			return true;
		} catch (InvalidBarcodeDataException e) {
			this.failedBeep();
			ScanHistoryModel.getInstance().addRecord(barcodeInfo,
					e.getMessage());
		}

		return false;
	}

	// Wraps the data with the configured preamble and postamble.
	private byte[] getAmbledData(byte[] rawData) {
		byte[] preamble = ConfigurationModel.getInstance().getPreamble();
		byte[] postamble = ConfigurationModel.getInstance().getPostamble();
		byte[] data = new byte[preamble.length + rawData.length
				+ postamble.length];
		int dataIndex = 0;
		for (int i = 0; i < preamble.length; i++)
			data[dataIndex++] = preamble[i];

		for (int i = 0; i < rawData.length; i++)
			data[dataIndex++] = rawData[i];

		for (int i = 0; i < postamble.length; i++)
			data[dataIndex++] = postamble[i];

		return data;
	}


	private void succesBeep() {
		if (ConfigurationModel.getInstance().isBeepOnRead())
			Toolkit.getDefaultToolkit().beep();
	}


	/**
	 * Two beeps 300 ms apart, so the calling thread is held for that time; an interrupted sleep is
	 * ignored and the second beep still sounds.
	 */
	private void failedBeep() {
		if (ConfigurationModel.getInstance().isBeepOnFail()) {
			Toolkit.getDefaultToolkit().beep();

			try {
				Thread.sleep(300);
			} catch (Exception e) {
			}

			Toolkit.getDefaultToolkit().beep();
		}
	}


	/**
	 * Brings the scanner panel forward before testing, so even a rejected call switches the
	 * emulator's view.
	 */
	private void checkConnectionOpen(int errorCode)
			throws ScannerRemoteException {
		this.moveToScannerPanel();
		if (this.open_ == false)
			throw new ScannerRemoteException(3,
					"Connection is not open.", errorCode);
	}


	private void checkNotBusy(int errorCode) throws ScannerRemoteException {
		if (this.armedToRead_)
			throw new ScannerRemoteException(3,
					"Scanner is busy in reading.", errorCode);
	}


	private void checkNotWedgeMode(int errorCode)
			throws ScannerRemoteException {
		if (this.wedgeMode_)
			throw new ScannerRemoteException(3,
					"Scanner is in wedge mode", errorCode);
	}


	private void checkArmed(int errorCode) throws ScannerRemoteException {
		if (!this.armedToRead_)
			throw new ScannerRemoteException(3,
					"Scanner is not armed", errorCode);
	}


	/**
	 * Only scan-aware mode needs a listener; in wedge mode output goes to the wedge.
	 */
	private void checkListener(int errorCode) throws ScannerRemoteException {
		if (!this.wedgeMode_ && null == this.outputQueue_.getListener())
			throw new ScannerRemoteException(3,
					"Scanner has no listener", errorCode);
	}


	/**
	 * True when every bit of selectedOption is set in option: optionSelected(4, 0x05) gives 4 & 5
	 * = 4, true, while optionSelected(2, 0x05) gives 0, false.
	 */
	private boolean optionSelected(long selectedOption, long option) {
		long result = selectedOption & option;
		return selectedOption == result;
	}


	/**
	 * Rejects with INVALID_PARAMETER any bit outside 0x3F, zero, bit 4 with bit 2 or bit 1, and
	 * bit 32 without bit 16 or bit 8. For example 0x05 fails and 0x29 (32+8+1) passes; then each
	 * chosen bit must have its capability enabled, or errorCode is thrown.
	 */
	private void checkOptions(long options, int errorCode)
			throws ScannerRemoteException {
		if (options != (0x003F & options)
				|| 0 == options
				|| (optionSelected(4, options) && optionSelected(2, options))
				|| (optionSelected(4, options) && optionSelected(1, options))
				|| (optionSelected(32, options) && !optionSelected(16, options) 
						&& !optionSelected(8, options)))
			throw new ScannerRemoteException(3,
					"Invalid Options", PIOSErrorCode.INVALID_PARAMETER);

		this.checkOptionCapability(options, 4, ScannerCapability.beepOff, errorCode);
		this.checkOptionCapability(options, 2, ScannerCapability.beepOnFail, errorCode);
		this.checkOptionCapability(options, 1, ScannerCapability.beepOnSuccess, errorCode);

		this.checkOptionCapability(options, 32,
				ScannerCapability.UPCEANAddonRequired, errorCode);
		this.checkOptionCapability(options, 8,
				ScannerCapability.UPCEANAddon2, errorCode);
		this.checkOptionCapability(options, 16,
				ScannerCapability.UPCEANAddon5, errorCode);
	}


	private void checkCapability(ScannerCapability capability, int errorCode)
			throws ScannerRemoteException {
		if (!capability.getEnabled())
			throw new ScannerRemoteException(2,
					capability.getDisplayName(), errorCode);
	}


	/**
	 * Throws only when all bits of option are set in options and the capability is off; unselected
	 * options are never checked.
	 */
	private void checkOptionCapability(long options, long option,
			ScannerCapability capability, int error)
			throws ScannerRemoteException {
		if (option == (option & options) && !capability.getEnabled())
			throw new ScannerRemoteException(2,
					capability.getDisplayName(), error);
	}


	/**
	 * Switches the view only when no peripheral is active or another one is.
	 */
	private void moveToScannerPanel() {
		if (PEmulator.getActivePeripheral() == null
				|| PEmulator.getActivePeripheral().getName() != "Scanner") {
			PEmulator.setActivePeripheral("Scanner");
			PEmulator.getMainFrame().moveToCurrentActivePeripheral();
		}
	}


	/**
	 * Called after every state change so the state display and the wedge status match the flags.
	 */
	private void updateStates() {
		StateModel.getInstance().set(STATE_CONNECTION, open_ ? STATE_CONNECTION_OPEN
				: STATE_CONNECTION_CLOSED);
		
		StateModel.getInstance().set(STATE_MODE, wedgeMode_ ? STATE_MODE_WEDGE : STATE_MODE_SCAN);
		
		StateModel.getInstance().set(STATE_ARMED, String.valueOf(armedToRead_));
		StateModel.getInstance().set(STATE_LISTENER,
				outputQueue_.getListener() != null ? STATE_READY : STATE_NOT_READY);
		
		StateModel.getInstance().set(STATE_TRIGGER, trigger_ ? STATE_ON : STATE_OFF);
	
		WedgeManager.getInstance().updateStatus();
	}


	/**
	 * Rejected in wedge mode and while reading; setListener also discards any results still queued
	 * for the previous listener.
	 */
	public void setEventListener(ScanEventListener eventListener)
			throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotWedgeMode(PIOSErrorCode.SCANNER_OPERATION_NOT_AVAILABLE_IN_WEDGE_MODE);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		this.outputQueue_.setListener(eventListener);
		this.updateStates();
	}

	public void addSymbology(int symbologyType, long symbologyOptions)	throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		ActiveSymbologyModel.getInstance().addSymbology(symbologyType, symbologyOptions);
	}


	public void removeSymbology(int symbologyType) throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		// Unlike addSymbology, removal of a type that is not active is an error.
		if (!ActiveSymbologyModel.getInstance().isSymbologyActive(symbologyType)){
			throw new ScannerRemoteException(3,
					"Symbology Type:" + symbologyType + " doesnot exist.",
					PIOSErrorCode.SCANNER_UNABLE_TO_REMOVE_SYMBOLOGY);
		}
		ActiveSymbologyModel.getInstance().removeSymbology(symbologyType);
	}


	public int[] getSymbologyTypes() throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		return ActiveSymbologyModel.getInstance().getSymbologyTypes();
	}


	public long getSymbologyOptions(int symbologyType) throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		return ActiveSymbologyModel.getInstance().getSymbologyOptions(
				symbologyType);
	}


	public void setOptions(long options) throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		// Option checks run before the busy check, so invalid options are reported even while
		// reading.
		this.checkOptions(options, PIOSErrorCode.UNSUPPORTED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		ConfigurationModel.getInstance().setOptions(options);
		this.updateStates();
	}


	/**
	 * Blocked while reading, like the other configuration getters.
	 */
	public long getOpitons() throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		return ConfigurationModel.getInstance().getOptions();
	}


	public void setPreamble(byte[] preamble) throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		// null is replaced so the stored preamble is never null, which getAmbledData relies on
		// when it reads its length.
		ConfigurationModel.getInstance().setPreamble(
				(null == preamble) ? "".getBytes() : preamble);
		this.updateStates();
	}


	public byte[] getPreamble() throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		byte preamble[] = ConfigurationModel.getInstance().getPreamble();
		// An empty preamble comes back as null, so a null passed to setPreamble round-trips as
		// null.
		return (preamble.length == 0) ? null : preamble;
	}


	public void setPostamble(byte[] postamble) throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		ConfigurationModel.getInstance().setPostamble(
				(null == postamble) ? "".getBytes() : postamble);
		this.updateStates();
	}


	public byte[] getPostamble() throws RemoteException {
		this.checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		this.checkNotBusy(PIOSErrorCode.SCANNER_IN_READ_MODE);
		byte postamble[] = ConfigurationModel.getInstance().getPostamble();
		return (postamble.length == 0) ? null : postamble;
	}
}
