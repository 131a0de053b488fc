/*
 * Finds bar code configurations through the inherited get, by a key made of a prefix plus a
 * density suffix and by a configuration type. Linear bar codes of every symbology share one key
 * per density under the shared prefix. Two-dimensional ones are keyed by their symbology name.
 * Both lookups take the density from the PrinterBarcodeImpl behind the barcode.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.configuration.ConfigurationManagerImpl;
import com.sap.ip.me.api.pios.printer.PrinterBarcode;

/**
 * The bar code configurations of the emulated printer (".barcfg" with the
 * ".prmd" meta data): the element sizes of linear bar codes and the module
 * sizes of two-dimensional ones, one configuration per density.
 */
public class BarcodeConfigurationManager extends ConfigurationManagerImpl {

	public BarcodeConfigurationManager(String metaDataFile, String configFile) throws ConfigurationException {
		super(metaDataFile, configFile);
	}

	/**
	 * The configuration of the density of a linear bar code, shared by all
	 * linear symbologies.
	 */
	public Configuration getLinearConfig(PrinterBarcode barcode) throws ConfigurationException {
		// At density 2 the key is the shared prefix plus the high suffix, for any linear
		// symbology.
		return get(ConfigSetup.PrefixShared + densitySuffix(barcode), ConfigSetup.TYPE_LINEAR);
	}

	/**
	 * The module configuration of the symbology and density of a
	 * two-dimensional bar code.
	 */
	public Configuration getModuleConfig(PrinterBarcode barcode) throws ConfigurationException {
		return get(barcode.getSymbology().getName() + densitySuffix(barcode), ConfigSetup.TYPE_MODULE);
	}

	/** Density 0 is the default, 1 low, 2 high. */
	private static String densitySuffix(PrinterBarcode barcode) {
		// The cast throws ClassCastException for barcodes that are not PrinterBarcodeImpl.
		// Densities other than 1 and 2, including negative ones, get the default suffix.
		switch (((PrinterBarcodeImpl) barcode).getDensity()) {
		case 1:
			return ConfigSetup.SurfixLow;
		case 2:
			return ConfigSetup.SurfixHigh;
		default:
			return ConfigSetup.SurfixDefault;
		}
	}
}
