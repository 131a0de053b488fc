package pios.emulator.scanner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import pios.emulator.PEmulator;

/**
 * 장비 환경 설정 정보를 담고 있는 클래스
 * 
 */
public class ScannerConfigurationSettings {

	/** Whether or not the user should be advanced to next barcode after successful read */
	private static final String MOVE_TO_NEXT_BARCODE = "moveToNextBarcode";
	
	/** Filename used to store preference information */
	private static final String FILE_NAME = "scanner.config";
	
	/** Properties object which manages saving and loading to the actual file. */
	private Properties properties = null;
	
	/**
	 * Default constructor which attempts to load properties from file.  If it fails all default values
	 * will be used.
	 */
	public ScannerConfigurationSettings() {	
		properties = new Properties();
		String configFile = PEmulator.getPaths().getPerfDir() + File.separator + FILE_NAME;
		// A missing file gets the defaults. A file that exists but fails to load leaves the
		// Properties empty or partial, and no default is added.
		if( new File(configFile).exists() ){
			FileInputStream fin = null;
			BufferedInputStream bin = null;
			try {
				fin = new FileInputStream(configFile);
				bin = new BufferedInputStream(fin);
				properties.load(bin);
			} catch( IOException e ) {
				ScannerPerf.getInstance().getLog().appendError("Error loading scanner panel configuration.", e);
			} finally {
				// Close failures are swallowed, including a stream that was never opened because
				// the open itself failed.
				try { bin.close(); } catch( Exception ignoreme ) {}
				try { fin.close(); } catch( Exception ignoreme ) {}
			}
		} else {
			/*-- Specify default values for settings. --*/
			properties.put(MOVE_TO_NEXT_BARCODE, String.valueOf(true) );
		}
	}
	
	/**
	 * Constructor which uses specified values to start.
	 * @param moveToNextBarcode
	 */
	public ScannerConfigurationSettings(boolean moveToNextBarcode) {
		properties = new Properties();
		properties.put(MOVE_TO_NEXT_BARCODE, String.valueOf(moveToNextBarcode) );
	}
	
	/**
	 * Obtain whether the emulator should advance to next barcode after successfully scanning
	 */
	public boolean getMoveToNextBarcode() {
		// A missing or non-"true" value reads as false. For example, a file lacking the key gives
		// false, not the default true.
		return new Boolean(properties.getProperty(MOVE_TO_NEXT_BARCODE)).booleanValue();
	}
	
	/**
	 * Save the preferences to file.  Saved file will be in the peripheral directory.
	 */
	public void save() {		
		FileOutputStream fout = null;
		BufferedOutputStream bout = null;
		try {
			// Overwrites any earlier file. If the perf directory cannot be written, the error is
			// only logged.
			fout = new FileOutputStream(PEmulator.getPaths().getPerfDir() + File.separator + FILE_NAME);			
			bout = new BufferedOutputStream(fout);
			properties.store(bout,"Scanner Panel Properties");
		} catch( IOException e ) {
			ScannerPerf.getInstance().getLog().appendError("Error writing scanner panel configuration.", e);
		} finally {
			try { bout.close(); } catch( Exception ignoreme ) {}
			try { fout.close(); } catch( Exception ignoreme ) {}
		}
	}
}
