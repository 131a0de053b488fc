package com.sap.ip.me.api.pios.scanner;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.connection.Connection;
import com.sap.ip.me.api.pios.symbology.Symbology;
import com.sap.ip.me.api.pios.symbology.SymbologyAttributes;

import java.util.Enumeration;

/**
 * Represents connection to a scanner device.
 * 
 * Provides access to scanner device via methods for
 * reading scanner data, configuring scanner settings based on
 * scanner data symbology, creating/removing scanner connections,
 * setting Scan Aware Mode or Wedge Mode of operation for the connections.
 * 
 * 
 */
public abstract class ScannerConnection extends Connection {

//Scanner options

	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Enables the beep on a successful read. */
	public static final long BEEP_ON_READ = 1;
	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Enables the beep on a failed read. */
	public static final long BEEP_ON_FAIL = 2;
	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Disables beeps. */
	public static final long BEEP_OFF = 4;
	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Enables decoding of UPC/EAN two-digit add-ons. */
	public static final long UPC_EAN_TWO_DIGIT_ADDON = 8;
	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Enables decoding of UPC/EAN five-digit add-ons. */
	public static final long UPC_EAN_FIVE_DIGIT_ADDON = 16;
	/** Deprecated, use {@link com.sap.ip.me.api.pios.configuration.Configuration} instead. Requires the add-on digits to be decoded. */
	public static final long UPC_EAN_ADDON_DIGITS_REQUIRED = 32;
		
	/**
	 * Defines the set of attributes exposed by the <code>ScannerConnection</code> functionality.
	 * These attributes are for informational use only. Calling the corresponding getter/setter method
	 * or its generic counterpart with one of these attributes may result in a UnsupportedException
	 * to be thrown if the attribute is not supported by the ScannerConnection driver.
	 * 
	 * Note that the list of attributes provided by this interface is not exhaustive,
	 * and driver providers and vendors could enhance the list with their specific needs.
	 */
	public interface Attributes extends SymbologyAttributes {
		/** Iformation property to check whether the software trigger mode
		 * is enabled for the scanner connection */
		String SOFT_TRIGGER = "SOFT_TRIGGER";
		/** Information property for {@link ScannerConnection} to check whether the beep is turned off
		 * after a successful or failed read */
		String BEEP_OFF = "BEEP_OFF";
		/** Information property for {@link ScannerConnection} to check whether a beep is sounded
		 * after a failed read */
		String BEEP_ON_FAIL = "BEEP_ON_FAIL";
		/** Information property for {@link ScannerConnection} to check whether a beep is sounded
		 * after a successful read */
		String BEEP_ON_READ = "BEEP_ON_READ";
		/** Information property for {@link ScannerConnection} to check whether driver support exists for Scan Aware Mode */
		String SCAN_AWARE_MODE = "SCAN_AWARE_MODE";
		/** Information property for {@link ScannerConnection} to check whether driver support exists for Wedge Mode */
		String WEDGE_MODE = "WEDGE_MODE";
		/** Permission property for {@link ScannerConnection} to check whether CODABAR_CLSI check plus 2 digit number is optional.
		 * @see {@link #setOptions} */
		String CODABAR_CLSI_OPTIONAL = "CODABAR_CLSI_OPTIONAL";
		/** Permission property for {@link ScannerConnection} to check whether CODABAR_CLSI check plus next 2 digit number is required.
		 * @see {@link #setOptions} */
		String CODABAR_CLSI_REQUIRED = "CODABAR_CLSI_REQUIRED";
		/** Permission property for {@link ScannerConnection} to check whether CODABAR_NT0 check with two start/stop character plus
		 * 2 digit number is required.
		 * @see {@link #setOptions} */
		String CODABAR_NOTIS = "CODABAR_NOTIS";
		/** Permission property for {@link ScannerConnection} to check whether CODABAR check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String CODABAR_CHECK_DIGIT_TRANSMIT = "CODABAR_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to check whether CODE39 check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String CODE39_CHECK_DIGIT_TRANSMIT = "CODE39_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to check whether EAN13 check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String EAN13_CHECK_DIGIT_TRANSMIT = "EAN13_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to check whether EAN8 check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String EAN8_CHECK_DIGIT_TRANSMIT = "EAN8_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to check whether INTERLEAVED2OF5 check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String INTERLEAVED2OF5_CHECK_DIGIT_TRANSMIT = "INTERLEAVED2OF5_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to check whether UPCA check digit is transmitted in message.
		 * CHECK_DIGIT_TRANSMIT permissions determine whether check digits are transmitted with decoded data or used only to
		 * verify the message.
		 * @see {@link #setOptions} */
		String UPC_A_CHECK_DIGIT_TRANSMIT = "UPC_A_CHECK_DIGIT_TRANSMIT";
		/** Permission property for {@link ScannerConnection} to enable decoding upc ean two digit addon. */
		String UPC_EAN_TWO_DIGIT_ADDON = "UPC_EAN_TWO_DIGIT_ADDON";
		/** Permission property for {@link ScannerConnection} to enable decoding upc ean five digit addon. */
		String UPC_EAN_FIVE_DIGIT_ADDON = "UPC_EAN_FIVE_DIGIT_ADDON";
		/** Permission property for {@link ScannerConnection} to check whether add on digits are required.
		 * Add On digits required determine whether add on digits are required to be decoded.
		 * @see {@link #setOptions} */
		String UPC_EAN_ADDON_DIGITS_REQUIRED = "UPC_EAN_ADDON_DIGITS_REQUIRED";
	}

	/**
	 * Constructor, cannot be invoked directly, please use
	 * {@link com.sap.ip.me.api.pios.connection.ConnectionFactory} to create a scanner connection.
	 * @throws PIOSException in case of error.
	 */
	protected ScannerConnection() throws PIOSException {
		// The constructor is protected, so connections come only from driver subclasses handed out
		// by ConnectionFactory; a PIOSException from super() propagates. The long option constants
		// above are single bits 1, 2, 4, 8, 16 and 32. They are combined with bitwise OR for
		// setOptions and tested with AND on getOptions. For example, BEEP_ON_READ |
		// UPC_EAN_TWO_DIGIT_ADDON gives 9 (0x09), and 9 & UPC_EAN_FIVE_DIGIT_ADDON gives 0. A new
		// option has to take the next free bit, 64, or it would overlap an existing flag. The
		// Attributes strings reuse several of these names, but they are String keys for attribute
		// queries, not option bits, and cannot be passed to setOptions. Only one listener is held
		// at a time: setting another replaces it, and null stops events. startRead may block while
		// the device is disconnected, until polling starts or a ScannerException is thrown.
		// setSoftTrigger(false) resumes only from the suspended state and otherwise does nothing.
		super();
	}
	

	/**
	 * Registers a given listener to receive all scanner data read, errors occurred while reading scanner data,
	 * and status change related events.
	 * At any given time only one ScannerListener can be registered for a ScannerConnection instance.
	 * A null value can be used to stop receiving events.
	 * All errors that occur during a startRead or a sequence of startRead-endRead operation which are obtained
	 * by any function other than setEventListener or startRead or endRead will be sent to the listener
	 * registered by the most recent startRead call.
	 * @throws ScannerException
	 */
	public abstract void setEventListener(ScannerListener listener) throws ScannerException;

	/**
	 * The software trigger may not be available or enabled on all OS types where PIOS is supported.
	 * If soft trigger is not enabled then this call throws an UnsupportedException.
	 * WARNING: if disabled, the behaviour of soft trigger is undefined and depends on the driver.
	 * on setSoftrigger(boolean enable) the implementation maintains a current internal state.
	 * If enable is passed the implementation calls adaptation layer Api suspend read, such Api
	 * is responsible to allow driver to power down the motors and save battery power.
	 * When disable is passed and state is suspended the implementation calls adaptation layer Api resume read.
	 * For states other than suspended, setSoftrigger(boolean enable) does nothing.
	 * @param enable select whether the software trigger will be enabled or disabled
	 * @throws UnsupportedException when soft trigger is not enabled for the particular OS.
	 * @throws Scannerexception
	 */
	public abstract void setSoftTrigger(boolean enable) throws UnsupportedException, ScannerException;

	/**
	 * The default state is off. When turned on, this function tells the ScannerListener specified by Scanner Aware Mode
	 * to start polling for scanner data.
	 * If scanner driver is currently disconnected from the scanner device, this function will wait for the polling to
	 * start when the scanner device becomes available, or until the ScannerException is thrown.
	 * @throws ScannerException
	 */
	public abstract void startRead() throws ScannerException;
	
	/**
	 * This call stops the polling started with the call to startRead. All errors that occur
	 * during a startRead or a sequence of startRead-endRead operation which are obtained
	 * by any function other than endRead will be sent to the listener registered by the most recent startRead call
	 * @throws ScannerException
	 */
	public abstract void endRead() throws ScannerException;
	
	/**
	 * Adds another symbology to the array of symbologies which have to be used when parsing ScannerData.
	 * This function is applicable only in Scan-aware mode and should throw an UnsupportedException
	 * appropriately. The connection will still be active.
	 * A successive call to startRead operation might fail if during an ongoing
	 * notification the application modifies it's symbology preferences using addSymbology or removeSymbology.
	 * If more symbologies than allowed in the config are added, symbologies which were added first will be prioritized.
	 * Note:
	 * On windows: 1 - this method will throw UOE in wedge mode
	 * and 2 - If more symbologies than allowed in the config are added, symbologies which were added last will be prioritized
	 * @param symbology to be added
	 * @throws ScannerException
	 * @throws UnsupportedException
	 */
	public abstract void addSymbology(Symbology symbology) throws ScannerException, UnsupportedException;
	
	/**
	 * Removes the symbology specified by the given value from the array of symbologies being used
	 * by the given ScannerConnection.
	 * This function is applicable only in scan-aware mode and should throw an exception if implemented illegally
	 * if implemented in wedgemode. In both cases ScannerConnection will be read to be used further.
	 * @param symbologyValue
	 * @throws ScannerException
	 */
	public abstract void removeSymbology(int symbologyValue) throws ScannerException;

	/**
	 * Gets the array of symbologies being used by the specific ScannerConnection instance.
	 * @return enumeration
	 * @throws ScannerException
	 */
	public abstract Enumeration getSymbologies() throws ScannerException;

	/**
	 * Gets the PreAmble used with ScannerConnection instance. If no prefix is set default
	 * implentation dependent value is presented at the time of configuration or when
	 * auto commit property is set to true.
	 * 
	 * @return bytes of preamble
	 */
	public abstract byte[] getPreamble() throws ScannerException;

	/**
	 * Gets the PostAmble used with ScannerConnection instance. If no suffix is set default
	 * implentation dependent value is presented at the time of configuration or when
	 * property is set to true.
	 * 
	 * @return bytes of postamble
	 */
	public abstract byte[] getPostamble() throws ScannerException;

	/**
	 * Sets an array of prefixes to the scanner data read from the device.
	 * Once the connection is configured the first call can fail if during an
	 * ongoing notification the application modifies it's preferences of prefixes
	 * preferences of preamble with setPreamble/setPostamble.
	 * Note:
	 * On windows: this method will throw UOE in wedge mode
	 */
	public abstract void setPreamble(byte[] preamble) throws ScannerException;

	/**
	 * Sets an array of suffixes to the scanner data read from the device.
	 * Once the connection is configured the first call can fail if during an
	 * ongoing notification the application modifies it's preferences of prefixes
	 * preferences of postamble.
	 */
	public abstract void setPostamble(byte[] postamble) throws ScannerException;

	/**
	 * Returns the value of additional options being used by the <code>ScannerConnection</code>.
	 * @return the value of the additional options
	 * @throws ScannerException
	 */
	public abstract long getOptions() throws ScannerException;

	/**
	 * Sets the value of the additional options according to the list below:
	 * <P>
	 * [*] deprecated, please use {@link com.sap.ip.me.api.pios.configuration.Configuration} object for configuration intead.<br>
	 * BEEP_ON_READ(0x0001) *<br>
	 * Enables GOOD_READ beep<br>
	 * <br>
	 * BEEP_ON_FAIL(0x0002) *<br>
	 * Enables BAD_READ beep<br>
	 * <br>
	 * BEEP_OFF(0x0004) *<br>
	 * Disables beeps<br>
	 * <br>
	 * UPC_EAN_TWO_DIGIT_ADDON(0x0008)*<br>
	 * Enables decoding of UPC/EAN two-digit add-ons<br>
	 * <br>
	 * UPC_EAN_FIVE_DIGIT_ADDON(0x0010)*<br>
	 * Enables decoding of UPC/EAN five-digit add-ons<br>
	 * <br>
	 * UPC_EAN_ADDON_DIGITS_REQUIRED(0x0020)*<br>
	 * Requires the reader to decode Add-On digits when reading any UPC-A/EAN-13 barcode<br>	
	 * </P>
	 * With the exception of BEEP_ON_READ, BEEP_ON_FAIL and BEEP_OFF, most of the above options depend upon
	 * symbology being enabled for appropriately setting the options specified above.
	 * <br>Choosing non-conforming options which do not depend upon symbology being enabled will result in error
	 *     of type {@link ScannerException#SCANNER_UNABLE_TO_CONFIGURE}.
	 * <br>WARNING: Beep config options specified by legacy configuration file is deprecated for this call and
	 *     will only work for {@link ScannerParameters#SCAN_AWARE} mode and in {@link ScannerParameters#WEDGE}
	 *     mode will result in error of type {@link ScannerException#SCANNER_OPERATION_NOT_AVAILABLE_IN_WEDGE_MODE}.
	 * @param options a combination of option values
	 * @throws ScannerException
	 * @throws UnsupportedException
	 */
	public abstract void setOptions(long options) throws ScannerException, UnsupportedException;
	
	

	
	
}
