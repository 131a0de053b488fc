/*
 * Implements an emulated line printer that places text, images and barcodes by alignment rather
 * than by coordinates. Each print call checks its arguments locally and forwards over RMI to a
 * PrinterEm taken from a PrinterConnectionImpl. open passes the parameters to the connection and
 * caches its proxy, and close resets that proxy and the opened flag from the connection, so print
 * calls depend on open running first. The connection converts fonts and barcodes to RMI parameter
 * objects, and RemoteException is passed to its mayNotSupport. Status, fonts, images, printing and
 * metrics go straight to the connection.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.printer.FontConfigurationManager;
import com.sap.ip.me.api.pios.printer.LinePrinter;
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
 * The LinePrinterImpl class represents the implementation of the LinePrinter interface in the PIOS Printer emulator.
 * 
 */
public final class LinePrinterImpl extends LinePrinter {
	/**
	 * Connection created once in the constructor; it does all non-printing work and supplies the
	 * emulator proxy.
	 */
	private PrinterConnectionImpl generalPrinterConnection = null;
	/**
	 * Remote emulator proxy, null until open copies it from the connection.
	 */
	private PrinterEm printerEmulator = null;

	public LinePrinterImpl() throws PIOSException {
		generalPrinterConnection = new PrinterConnectionImpl();
	}

	public void setLineSpacing(float spacing) throws UnsupportedException, PrinterException {
		try {
			// Spacing is forwarded with no local range check; only remote failures are handled
			// here.
			printerEmulator.setLineSpacing(spacing);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void printText(PrinterFont font, String text, int alignment) throws UnsupportedException, PrinterException {
		// Alignment is checked first, so an invalid code fails before the font is converted or the
		// emulator is contacted.
		validateAlignment(alignment);
		try {
			FontParameters fontPara = generalPrinterConnection.setFontParameters(font);
			printerEmulator.printText(alignment, fontPara, text);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void printImage(String name, int alignment) throws UnsupportedException, PrinterException {
		// The name is checked before the alignment, so a bad name is reported first when both are
		// wrong.
		PrinterConnectionImpl.validateImageName(name);
		validateAlignment(alignment);
		try {
			printerEmulator.printImage(alignment, name);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void printBarcode(PrinterBarcode barcode, byte[] data, int alignment) throws PrinterException, UnsupportedException {
		validateAlignment(alignment);
		try {
			BarcodeParametersRMI paraBarcodeRMI = generalPrinterConnection.setBarcodeParameters(barcode, data);
			printerEmulator.printBarcode(alignment, paraBarcodeRMI);
		} catch (ConfigurationException e) {
			e.printStackTrace();
			throw new PrinterException(e);
		} catch (RemoteException e2) {
			generalPrinterConnection.mayNotSupport(e2);
		}
	}

	public void printTransientImage(Image image, int alignment) throws UnsupportedException, PrinterException {
		validateAlignment(alignment);
		try {
			// Only the AWT image's width and height are sent, read with no image observer, not its
			// pixels.
			printerEmulator.printImage(alignment, image.getWidth(null), image.getHeight(null));
		} catch (RemoteException e) {
			generalPrinterConnection.mayNotSupport(e);
		}
	}

	public void open(ConnectionParameters params, String securityToken) throws PIOSException {
		// The superclass opens first, and the proxy is read only after the connection is open.
		super.open(params, securityToken);
		generalPrinterConnection.open(params, securityToken);
		printerEmulator = generalPrinterConnection.getPrinter();
	}

	public void close() throws PIOSException {
		super.close();
		generalPrinterConnection.close();
		// The inherited opened flag and the proxy are both re-read from the connection after it
		// closes.
		opened = generalPrinterConnection.isOpen();
		printerEmulator = generalPrinterConnection.getPrinter();
	}

	/**
	 * This method and those after it forward their arguments unchanged to the shared connection.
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

	public PrinterBarcode createBarcode(Symbology symbology, long options) throws UnsupportedException, InvalidSymbologyException, PrinterException {
		return generalPrinterConnection.createBarcode(symbology, options);

	}

	public PrinterImage createImage(String imageName, int format, byte[] imageData) throws PrinterException, UnsupportedException {
		return generalPrinterConnection.createImage(imageName, format, imageData);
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

	// Accepts only the alignment codes 0..3
	private void validateAlignment(int alignment) throws PrinterException {
		// Any other value, for example 4 or -1, raises a PrinterException with code 65541 and the
		// rejected value in its message.
		if (alignment != 2 && alignment != 1 && alignment != 3 && alignment != 0)
			throw new PrinterException(65541, "alignment:" + alignment);
	}
}
