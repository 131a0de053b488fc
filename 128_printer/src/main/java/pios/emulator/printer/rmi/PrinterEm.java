/*
 * Declares the remote operations of the emulated printer. Every method can fail with
 * RemoteException, as any RMI call can. Two open methods choose between modes. In line mode,
 * printText, printImage and printBarcode each take an alignment and place output one after
 * another, with advance and setLineSpacing taking float distances. In graphic mode, the draw
 * methods place output at x and y with a rotation. Images are given either by a name, the same
 * kind of name uploadImage and deleteImage take, or by a width and height. The dimension,
 * resolution, media and print-width queries let a client measure text or a barcode before placing
 * it.
 */
package pios.emulator.printer.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * The emulated printer over RMI, bound as "RemoteEmPrinter". Positions and sizes are in points,
 * transient image sizes in dots.
 */
public interface PrinterEm extends Remote {
	public static final String REMOTE_NAME = "RemoteEmPrinter";

	public void openLinePrinter() throws RemoteException;

	public void openGraphicPrinter() throws RemoteException;

	public void close() throws RemoteException;

	public Properties getAttributes() throws RemoteException;

	public int getStatus() throws RemoteException;

	public void clearError() throws RemoteException;

	public void sendRawBytes(byte[] escapeCmdStream) throws RemoteException;

	public void advance(float pos) throws RemoteException;

	public void dispose() throws RemoteException;

	public void doPrint(int copycount) throws RemoteException;

	public void setLineSpacing(float lsp) throws RemoteException;

	public void uploadImage(String imgName, double width, double height) throws RemoteException;

	public void deleteImage(String imageName) throws RemoteException;

	public void printText(int alignment, FontParameters fontParams, String text) throws RemoteException;

	public void printImage(int alignment, String imgName) throws RemoteException;

	public void printImage(int alignment, double width, double height) throws RemoteException;

	public void printBarcode(int alignment, BarcodeParametersRMI param) throws RemoteException;

	public void drawText(double x, double y, int rotation, FontParameters fontParams, String text) throws RemoteException;

	public void drawImage(double x, double y, int rotation, String imgName) throws RemoteException;

	public void drawImage(double x, double y, int rotation, double width, double height) throws RemoteException;

	public void drawBarcode(double x, double y, int rotation, BarcodeParametersRMI param) throws RemoteException;

	public void drawLine(double x1, double y1, double x2, double y2, double thickness) throws RemoteException;

	public void drawRectangle(double x, double y, double width, double height, double thickness) throws RemoteException;

	public DimensionRMI getTextImplDimension(FontParameters fontParams, String text) throws RemoteException;

	public DimensionRMI getBarcodeImplDimension(BarcodeParametersRMI param) throws RemoteException;

	public int getCurrentResolution() throws RemoteException;

	public DimensionRMI getCurrentMediaDimension() throws RemoteException;

	public float getMaxPrintWidth() throws RemoteException;
}
