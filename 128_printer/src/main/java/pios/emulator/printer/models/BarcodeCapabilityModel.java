package pios.emulator.printer.models;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.output.barcodeprintout.CodabarPrintout;
import pios.emulator.printer.output.barcodeprintout.Code128Printout;
import pios.emulator.printer.output.barcodeprintout.Code39Printout;
import pios.emulator.printer.output.barcodeprintout.Code93Printout;
import pios.emulator.printer.output.barcodeprintout.DataMatrixPrintout;
import pios.emulator.printer.output.barcodeprintout.EAN13Printout;
import pios.emulator.printer.output.barcodeprintout.EAN8Printout;
import pios.emulator.printer.output.barcodeprintout.Industrial2of5Printout;
import pios.emulator.printer.output.barcodeprintout.Interleaved2of5Printout;
import pios.emulator.printer.output.barcodeprintout.Matrix2of5Printout;
import pios.emulator.printer.output.barcodeprintout.MaxiCodePrintout;
import pios.emulator.printer.output.barcodeprintout.MicroPDF417Printout;
import pios.emulator.printer.output.barcodeprintout.PDF417Printout;
import pios.emulator.printer.output.barcodeprintout.Standard2of5Printout;
import pios.emulator.printer.output.barcodeprintout.UCCEAN128Printout;
import pios.emulator.printer.output.barcodeprintout.UPCAPrintout;
import pios.emulator.printer.output.barcodeprintout.UPCEPrintout;

/**
 * Singleton model of the barcode symbologies. Each printout class adds its own capabilities to
 * barcodeList, and their enabled state is kept in the BarcodeCapability properties file.
 */
public final class BarcodeCapabilityModel extends CapabilityModel
{
  /**
   * local instance
   */
  private static BarcodeCapabilityModel instance = null;
  /**
   * text of the Barcode capability tree node
   */
  private static final String BARCODE = PrinterPerf.getResourceBundle().getString("BarcodeCapabilityModel_Barcode");
  /**
   * the current model's version
   */
  private int version = 2;
  /**
   * the properties file name 
   */
  private static final String PROPERTY_FILENAME = "BarcodeCapability";
  /**
   * a list of PrintCapability containing all barcode symbologies
   */
  private Vector barcodeList = new Vector();


  /**
   * Built lazily on the first getInstance call, and building it reads or creates the properties
   * file. Registration order sets the order of getList, which is the order used when capabilities
   * are loaded, stored and resynched.
   */
  private BarcodeCapabilityModel()
  {
	CodabarPrintout.registerCapability(barcodeList);
	Code128Printout.registerCapability(barcodeList);
	Code39Printout.registerCapability(barcodeList);
	EAN13Printout.registerCapability(barcodeList);
	EAN8Printout.registerCapability(barcodeList);
	Interleaved2of5Printout.registerCapability(barcodeList);
	PDF417Printout.registerCapability(barcodeList);
	UCCEAN128Printout.registerCapability(barcodeList);
	UPCAPrintout.registerCapability(barcodeList);

	//
	// symbologies of versions above 2
	//
	if (this.version > 2) {
	  // These symbologies are registered only when version is above 2. With version set to 2 in
	  // this class, only the nine above are listed.
	  Code93Printout.registerCapability(barcodeList);
	  Industrial2of5Printout.registerCapability(barcodeList);
	  Standard2of5Printout.registerCapability(barcodeList);
	  Matrix2of5Printout.registerCapability(barcodeList);
	  UPCEPrintout.registerCapability(barcodeList);
	  MaxiCodePrintout.registerCapability(barcodeList);
	  MicroPDF417Printout.registerCapability(barcodeList);
	  DataMatrixPrintout.registerCapability(barcodeList);
	}
   
	// Must come after all registration, because it reads the enabled state for every capability
	// currently in getList.
	initializeCapabilities();
  }

  /**
   * @return the barcode model reference
   */
  public static BarcodeCapabilityModel getInstance()
  {
	//
	// create it if it has not been
	//
	if (null == instance)
	  instance = new BarcodeCapabilityModel();

	return instance;
  }

  /**
   * @return the barcode title
   */
  public String getTitle()
  {
	return BARCODE;
  }

  /**
   * return the barcode properties file variable
   */
  protected String getPropertyFilename()
  {
	return PROPERTY_FILENAME;
  }

  /**
   * return a list of barcodes returns the list of printer capabilities (barcodes)
   * to the GUI.
   */
  public Vector getList()
  {
	// Returns the internal vector itself, not a copy, so any change a caller makes alters the
	// model.
	return barcodeList;
  }

  /**
   * @return the model's version
   */
  public int getVersion()
  {
	return version;
  }

}
