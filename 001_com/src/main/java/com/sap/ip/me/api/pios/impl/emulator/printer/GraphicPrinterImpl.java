/*
 * Implements an emulated graphic printer. It checks positions, rotation codes and line thickness
 * locally, then forwards each draw call over RMI to a PrinterEm. The constructor creates a
 * PrinterConnectionImpl. open passes the connection parameters to it and caches the PrinterEm it
 * supplies, and close refreshes that cache and the inherited opened flag from it, so the draw
 * methods depend on open having run first. Before each call the connection converts fonts and
 * barcodes into their RMI parameter forms, and any RemoteException is passed to the connection's
 * mayNotSupport. Status, fonts, images, printing and metrics go straight to the same connection.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.printer.FontConfigurationManager;
import com.sap.ip.me.api.pios.printer.GraphicPrinter;
import com.sap.ip.me.api.pios.printer.Metrics;
import com.sap.ip.me.api.pios.printer.PrinterBarcode;
import com.sap.ip.me.api.pios.printer.PrinterException;
import com.sap.ip.me.api.pios.printer.PrinterFont;
import com.sap.ip.me.api.pios.printer.PrinterImage;
import com.sap.ip.me.api.pios.symbology.InvalidSymbologyException;
import com.sap.ip.me.api.pios.symbology.Symbology;

import java.awt.Image;
import java.rmi.RemoteException;

import pios.emulator.printer.rmi.BarcodeParametersRMI;
import pios.emulator.printer.rmi.FontParameters;
import pios.emulator.printer.rmi.PrinterEm;

/**
 * The GraphicPrinterImpl class represents the implementation of the GraphicPrinter interface in the PIOS Printer emulator.
 * 
 */
public final class GraphicPrinterImpl extends GraphicPrinter {
	/**
	 * Single connection created in the constructor and kept across open and close; it does all
	 * non-drawing work and supplies the emulator proxy.
	 */
	private PrinterConnectionImpl generalPrinterConnection = null;
	/**
	 * Remote emulator proxy, null until open copies it from the connection; every draw method
	 * calls through it.
	 */
	private PrinterEm printerEmulator = null;
	/**
	 * Inclusive bounds for line and rectangle thickness, so a thickness of exactly 0 or exactly
	 * 100 passes.
	 */
	private static final float MIN_LINETHICKNESS = 0.0f;
	private static final float MAX_LINETHICKNESS = 100.0f;

	public GraphicPrinterImpl() throws PIOSException {
		generalPrinterConnection = new PrinterConnectionImpl();
	}

	// Maps the rotation code (0..3) to degrees
	private static int getRotationDegree(int rotate) throws PrinterException {

		// Example: rotate 2 maps to 180. Any code outside 0..3, such as 4 or -1, throws before the
		// remote call is made.
		switch (rotate) {
		case 0:
			return 0;
		case 1:
			return 90;
		case 2:
			return 180;
		case 3:
			return 270;
		default:
			throw new PrinterException("Invalid Rotate:" + rotate);
		}
	}

	private static void validateCoordinate(float x, float y) throws PrinterException {
		// Only negative values are rejected, so (0, 0) is a valid origin, and no upper bound is
		// checked here.
		if (x < 0.0f || y < 0.0f)
			throw new PrinterException("Invalid Coordinate:(" + x + "," + y + ")");
	}

	private static void validateLineThickness(float thickness) throws PrinterException {
		// Example: 100.0 passes, while 100.5 and -0.1 throw.
		if (thickness < MIN_LINETHICKNESS || thickness > MAX_LINETHICKNESS) throw new PrinterException("Invalid Line Thickness:" + thickness);
	}

	public void drawText(PrinterFont font, float x, float y, String text, int rotate) throws UnsupportedException, PrinterException {

		// Coordinates are checked before the font is converted, so an invalid position fails
		// without reaching the connection.
		validateCoordinate(x, y);
		try {
			// The connection turns the PrinterFont into the FontParameters the RMI call carries.
			// The rotation is converted inside the argument list, so an invalid rotate code throws
			// a PrinterException that this method does not catch.
			FontParameters fontPara = generalPrinterConnection.setFontParameters(font);
			printerEmulator.drawText(x, y, getRotationDegree(rotate), fontPara, text);
		} catch (RemoteException e2) {
			// Remote failures are passed to the connection's mayNotSupport instead of being
			// rethrown here.
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void drawImage(String imageName, float x, float y, int rotate) throws UnsupportedException, PrinterException {

		// The name check runs before the coordinate check, so a bad name is reported first when
		// both are wrong.
		PrinterConnectionImpl.validateImageName(imageName);
		validateCoordinate(x, y);
		try {
			// Only the image name is sent to the emulator, not any image data.
			printerEmulator.drawImage(x, y, getRotationDegree(rotate), imageName);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void drawBarcode(PrinterBarcode barcode, float x, float y, byte[] data, int rotate) throws PrinterException, UnsupportedException {
		validateCoordinate(x, y);
		try {
			BarcodeParametersRMI paraBarcodeRMI = generalPrinterConnection.setBarcodeParameters(barcode, data);
			printerEmulator.drawBarcode(x, y, getRotationDegree(rotate), paraBarcodeRMI);
		} catch (ConfigurationException e) {
			e.printStackTrace();
			throw new PrinterException(e);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void drawLine(float startX, float startY, float endX, float endY, float thickness) throws UnsupportedException, PrinterException {
		// Both end points must be non-negative, but their order is not constrained, so the start
		// may lie after the end.
		validateCoordinate(startX, startY);
		validateCoordinate(endX, endY);
		validateLineThickness(thickness);
		try {
			printerEmulator.drawLine(startX, startY, endX, endY, thickness);
		} catch (RemoteException e) {
			generalPrinterConnection.mayNotSupport(e);
		}
	}

	public void drawRectangle(float x, float y, float width, float height, float thickness) throws UnsupportedException, PrinterException {
		validateCoordinate(x, y);
		PrinterConnectionImpl.validateDimension(width, height);
		validateLineThickness(thickness);
		try {
			printerEmulator.drawRectangle(x, y, width, height, thickness);
		} catch (RemoteException e) {
			generalPrinterConnection.mayNotSupport(e);
		}

	}

	public void drawTransientImage(Image image, float x, float y, int rotate) throws UnsupportedException, PrinterException {
		validateCoordinate(x, y);
		try {
			// Only the AWT image's width and height reach the emulator, not its pixels. Both are
			// read with no image observer.
			printerEmulator.drawImage(x, y, getRotationDegree(rotate), image.getWidth(null), image.getHeight(null));
		} catch (RemoteException e) {
			generalPrinterConnection.mayNotSupport(e);
		}

	}

	public void open(ConnectionParameters params, String securityToken) throws PIOSException {
		// The superclass is opened before the connection, and the proxy is read only after the
		// connection has opened.
		super.open(params, securityToken);
		generalPrinterConnection.open(params, securityToken);
		printerEmulator = generalPrinterConnection.getPrinter();
	}

	public void close() throws PIOSException {
		super.close();
		generalPrinterConnection.close();
		// opened is the inherited flag. It is taken from the connection after closing, and
		// printerEmulator is re-read so that it matches what the closed connection now returns.
		opened = generalPrinterConnection.isOpen();
		printerEmulator = generalPrinterConnection.getPrinter();
	}

	/**
	 * This method and those after it forward their arguments unchanged to the shared connection
	 * and add no checks of their own.
	 */
	public int getStatus() throws PrinterException {
		return generalPrinterConnection.getStatus();
	}

	public void clearError() throws PrinterException, UnsupportedException {
		generalPrinterConnection.clearError();
	}

	public void sendRawBytes(byte[] data) throws PrinterException, UnsupportedException {
		generalPrinterConnection.sendRawBytes(data);
	}

	public PrinterFont[] listFonts(float fontHeight, int width, long styles) throws PrinterException {
		return generalPrinterConnection.listFonts(fontHeight, width, styles);
	}

	public PrinterFont getFont(String name) throws PrinterException {
		return generalPrinterConnection.getFont(name);
	}

	public FontConfigurationManager getFontConfigurationManager() throws ConfigurationException {
		return generalPrinterConnection.getFontConfigurationManager();
	}

	public PrinterBarcode createBarcode(Symbology symbology, long options) throws UnsupportedException,
			InvalidSymbologyException, PrinterException {
		return generalPrinterConnection.createBarcode(symbology, options);
	}

	public PrinterImage createImage(String name, int type, byte[] imageData) throws PrinterException, UnsupportedException {
		return generalPrinterConnection.createImage(name, type, imageData);
	}

	public void doPrint(int quantity) throws PrinterException {
		generalPrinterConnection.doPrint(quantity);
	}

	public void advance(float dots) throws PrinterException, UnsupportedException {
		generalPrinterConnection.advance(dots);
	}

	public void dispose() throws PrinterException {
		generalPrinterConnection.dispose();
	}

	public void loadImage(PrinterImage image) throws UnsupportedException, PrinterException {
		generalPrinterConnection.loadImage(image);
	}

	public void deleteImage(String imageName) throws UnsupportedException, PrinterException {
		generalPrinterConnection.deleteImage(imageName);
	}

	public int getPrinterDPI() throws PrinterException {
		return generalPrinterConnection.getPrinterDPI();
	}

	public Metrics getPageMetrics() throws PrinterException, UnsupportedException {
		return generalPrinterConnection.getPageMetrics();
	}

	public float getPrintHeadWidth() throws PrinterException {
		return generalPrinterConnection.getPrintHeadWidth();
	}
}
