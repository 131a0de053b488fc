package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.printer.Accessor;
import com.sap.ip.me.api.pios.printer.Metrics;
import com.sap.ip.me.api.pios.printer.PrinterBarcode;
import com.sap.ip.me.api.pios.printer.PrinterException;
import com.sap.ip.me.api.pios.symbology.Code128;
import com.sap.ip.me.api.pios.symbology.InvalidSymbologyException;
import com.sap.ip.me.api.pios.symbology.Symbology;

import pios.emulator.printer.rmi.DimensionRMI;

/**
 * 
 * This class <code>PrinterBarcodeImpl</code> represents the implementation of the PrinterBarcode Interface.
 * 
 */
public final class PrinterBarcodeImpl implements PrinterBarcode {
	/**
	 * Defaults are scale factor 1, which is a 1.0 multiplier, and density 0. The height is set to
	 * DEFAULT_HEIGHT by the constructor.
	 */
	private PrinterConnectionImpl printerConnection;
	private Symbology symbology;
	private long options;
	/**
	 * Mask of the only option bits allowed, 0x01 and 0x02.
	 */
	private final long validOptions = 3L;
	private int scaleFactor = 1;
	private int density = 0;
	private float height;

	private static final float DEFAULT_HEIGHT = 5.0f;
	private static final float MAX_HEIGHT = 360.0f;
	private static final float MIN_HEIGHT = 1.0f;

	protected PrinterBarcodeImpl(PrinterConnectionImpl printerConnection, Symbology symbology, long options) throws InvalidSymbologyException, PrinterException {
		this.printerConnection = printerConnection;
		this.symbology = symbology;
		// This checks the options carried by the Symbology itself, not the options argument. It
		// runs before setOptions, so a Code128 without a codeset fails first with
		// InvalidSymbologyException.
		if (symbology instanceof Code128 && 0L == symbology.getOptions()) {
			throw new InvalidSymbologyException("Code128 must have an (codeset)option");
		}
		this.setOptions(options);
		height = DEFAULT_HEIGHT;
	}

	/**
	 * Gets the barcode Symbology.
	 * 
	 * @return the symbology
	 */
	public Symbology getSymbology() {
		return symbology;
	}

	/**
	 * Gets the barcode metrics (width and height) for the given data.
	 * <p>
	 * Different settings of <code>PrinterBarcode</code> such as <code>options</code> may lead to different metrics of a same
	 * <code>Symbology</code>
	 * 
	 * @param data
	 *            this must lay in the set of characters that the <code>Symbology</code>can support
	 * @throws PrinterException
	 *             one of following cases <br>
	 *             - <code>data</code> is illegal
	 *             - failed in communicating with printer<br>
	 * @return Metrics the barcode's metrics
	 */
	public Metrics getMetrics(byte[] data) throws PrinterException {
		try {
			// Metrics come from the connection for this barcode's current settings. The double
			// dimensions are narrowed to float.
			DimensionRMI dimension = printerConnection.getBarcodeImplDimension(this, data);
			return Accessor.createMetrics((float) dimension.getWidth(), (float) dimension.getHeight());
		} catch (ConfigurationException e) {
			throw new PrinterException(e);
		}
	}

	/**
	 * Set the barcode height
	 * 
	 * @param height
	 *            the barcode height. Any height outside the supported range is silently replaced by the default value.
	 */
	public void setHeight(float height) {
		// Both limits are inclusive. For example, 0.5 becomes 5.0, 360.0 is kept, and 360.5
		// becomes 5.0.
		if (height > MAX_HEIGHT || height < MIN_HEIGHT) {
			this.height = DEFAULT_HEIGHT;
		} else {
			this.height = height;
		}
	}

	/**
	 * Get the height of the barcode
	 * 
	 * @return height
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#getHeight()
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * This method sets the <code>options</code>.
	 * <p>
	 * Valid option bits are 0x01 and 0x02. Setting both at once, or any other bit, throws a <code>PrinterException</code>.
	 * 
	 * @param options
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#setOptions(long)
	 */
	public void setOptions(long options) throws PrinterException {
		// Any bit outside the mask fails here. For example, 4 gives 4 & 3 = 0, which is not 4.
		if ((options & validOptions) != options)
			throw new PrinterException(65538, "Invalid options value:" + options);

		// A value of 3 passes the mask test but sets both bits, so it is rejected here. Only 0, 1
		// and 2 are stored.
		if ((2L & options) == 2L && (1L & options) == 1L) {
			throw new PrinterException(65538, "Invalid options value:" + options);
		}
		this.options = options;
	}

	/**
	 * This method gets the <code>options</code>.
	 * 
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#getOptions()
	 */
	public long getOptions() {
		return options;
	}

	/**
	 * Sets the barcode density.
	 * <p>
	 * Valid density values are 0, 1 and 2.
	 * 
	 * @param density
	 *            to set
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#setDensity(int)
	 */
	public void setDensity(int density) throws PrinterException {
		if (0 == density || 1 == density || 2 == density) {
			this.density = density;
		} else {
			throw new PrinterException(65538, "Invalid density:" + density);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#getDensity()
	 */
	public int getDensity() {
		return density;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#setScaleFactor(int)
	 */
	public void setScaleFactor(int scaleFactor) throws PrinterException {
		// Only codes 0..3 are stored. getScale turns them into multipliers.
		if (3 == scaleFactor || 2 == scaleFactor || 0 == scaleFactor || 1 == scaleFactor) {
			this.scaleFactor = scaleFactor;
		} else {
			throw new PrinterException(65538, "Invalid scale factor:" + scaleFactor);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#getScale()
	 */
	public double getScale() {
		// Code 0 halves the barcode, and codes 1..3 map to 1x, 2x and 3x.
		switch (scaleFactor) {
		case 0:
			return 0.5D;
		case 1:
			return 1.0D;
		case 2:
			return 2.0D;
		case 3:
			return 3.0D;
		default:
			return 1.0D;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sap.ip.me.api.pios.printer.PrinterBarcode#getScaleFactor()
	 */
	public int getScaleFactor() {
		return scaleFactor;
	}

}
