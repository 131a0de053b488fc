/*
 * Exposes the emulated printer as an RMI remote object that turns each client call into checks and
 * updates on shared singleton models. Nearly every public method runs capability checks and
 * connection-state checks first, then builds or changes a printout, image, status or canvas
 * setting. Open methods require a closed, online printer; most drawing and printing calls require
 * it to be opened and online. Printouts queue in PrinterBufferModel until doPrint renders them.
 * Any exception is funnelled through one helper, so clients only ever see PrinterRemoteException.
 */
package pios.emulator.printer.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Properties;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.PointEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.EmulatedImage;
import pios.emulator.printer.models.EmulatedMedia;
import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.models.ImageBufferModel;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PrinterBufferModel;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.models.PrinterModeModel;
import pios.emulator.printer.models.ResolutionModel;
import pios.emulator.printer.models.StatusModel;
import pios.emulator.printer.output.ImagePrintout;
import pios.emulator.printer.output.LinePrintout;
import pios.emulator.printer.output.PrintCanvas;
import pios.emulator.printer.output.Printout;
import pios.emulator.printer.output.RectPrintout;
import pios.emulator.printer.output.TextPrintout;
import pios.emulator.printer.output.barcodeprintout.BarcodePrintout;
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
 * Remote facade holding no printer state of its own apart from the busyAfterPrint flag; all other
 * state lives in static or singleton models shared by every client of this object.
 */
public class PrinterEmServer extends UnicastRemoteObject
	implements PrinterEm, LineAlignment {

	/**
	 * Localized message texts are resolved once, when the class loads, through PrinterPerf's
	 * resource lookup.
	 */
	private static final String PRINTERNOTONLINE = PrinterPerf.getResourceString("PrinterEmServer_PrinterNotOnline");
	/**
	 * When true, each successful doPrint leaves the printer marked busy, so later busy-checked
	 * calls fail until the mode is toggled off.
	 */
	private boolean busyAfterPrint = false;
	/**
	 * Flips the mode; switching it off also clears the busy state, and the status is refreshed
	 * either way so observers see the change.
	 */
	public void toggleBusyAftgerPrint(){
		busyAfterPrint = !busyAfterPrint;
		if( !busyAfterPrint )
			StatusModel.busy( false );
		StatusModel.updateState();
	}
	public boolean getBusyAfterPrint(){
		return busyAfterPrint;
	}

	private static final String PRINTERNOTREADY = PrinterPerf.getResourceString("PrinterEmServer_PrinterNotReady");
	private static final String PRINTERNOTOPEN  = PrinterPerf.getResourceString("PrinterEmServer_PrinterNotOpen");
	private static final String UNEXPECTEDFONT  = PrinterPerf.getResourceString("PrinterEmServer_UnexpectedFont");
	private static final String FAILEDTOCREATE  = PrinterPerf.getResourceString("PrinterEmServer_FailedToCreate");
	private static final String UNRECOGNIZEDNAME = PrinterPerf.getResourceString("PrinterEmServer_UnrecognizedName");
	
	/**
	 * Maps each symbology name to the BarcodePrintout class that renders it. It is filled once by
	 * the static block below and only read afterwards.
	 */
	private static Hashtable barcodePrintoutClassList = new Hashtable();
	static {
		registerAllBarcodePrintouts();
	}
	/**
	 * Always throws, so the fallback returns after each catch block are never reached at runtime
	 * and exist only to satisfy the compiler. A RemoteException is rethrown as
	 * PrinterRemoteException; any other exception becomes a new PrinterRemoteException with code 0
	 * and the original message.
	 */
	private void PrinterRemoteExceptionOnly( Exception e ) throws PrinterRemoteException {
		if( java.rmi.RemoteException.class.isInstance( e ) )
			throw (PrinterRemoteException )e;	//cast to child class
		else
			throw new PrinterRemoteException( 0, e.getMessage() );
	}
	
	public PrinterEmServer() throws RemoteException {
		super();
	}
	
	/**
	 * Order matters: the capability check runs before the state checks, so an unsupported mode is
	 * reported even when the printer is already open. Line spacing is reset to 0.0 on every open.
	 */
	public void openLinePrinter() throws PrinterRemoteException {
		try{
			PrinterCapability.lineMode.verifyCapability();
			checkOnOpen();
			PrinterModeModel.setLineMode();
			StatusModel.open();
			PrintCanvas.getInstance().setLineSpace( 0.0 );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Same sequence as openLinePrinter, but for XY (graphic) mode, gated by the xyMode capability.
	 */
	public void openGraphicPrinter() throws PrinterRemoteException {
		try{
			PrinterCapability.xyMode.verifyCapability();
			checkOnOpen();
			PrinterModeModel.setXYMode();
			StatusModel.open();
			PrintCanvas.getInstance().setLineSpace( 0.0 );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * The first busy check rejects a print while the printer is still busy. In busyAfterPrint mode
	 * the buffer is printed, busy is set, and the second checkBusy then throws, so the caller
	 * receives the busy error after the copies were printed.
	 */
	public void doPrint(int copycount) throws PrinterRemoteException {
		try{
			checkOnRemoteCall();
			checkBusy();//make sure it's not busy already
			PrinterBufferModel.getInstance().doPrint(copycount);
			if( busyAfterPrint ){	//BusyAfterPrint mode->set to Busy
				StatusModel.busy( true );
				checkBusy();//here it should be busy
			}
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Closing an already closed connection returns quietly. Otherwise the printer must be opened;
	 * the active buffer is discarded before the status switches to closed.
	 */
	public void close() throws PrinterRemoteException {
		try{
			if( StatusModel.isConnectionClosed() )
				return;
			checkOpened();
			doDispose();
			StatusModel.close();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/*
	 * returns complete set of service attributes.
	 * This method is always callable no matter the Printer's status.
	 */
	public Properties getAttributes() {
		return PrinterPerf.getAttributesDefinition();
	}

	/**
	 * Only needs an open connection, not an online printer, so errors can be cleared while
	 * offline.
	 */
	public void clearError() throws RemoteException {
		try{
			checkOpened();
			PrinterCapability.clearError.verifyCapability();
			StatusModel.clearError();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Runs the open, online, not-busy and raw-bytes capability checks; any failure reaches the
	 * client as PrinterRemoteException.
	 */
	public void sendRawBytes(byte[] escapeCmdStream) throws RemoteException {
		try{
			checkOnRemoteCall();
			checkBusy();//make sure it's not busy already
			PrinterCapability.sendRawBytes.verifyCapability();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * The direction picks the capability: for example 5.0 needs forward, -5.0 needs backward. Zero
	 * returns before any state check, so advance(0) succeeds even on a closed printer.
	 */
	public void advance(float pos) throws RemoteException {
		try{
			if( pos > 0 )
				PrinterCapability.forward.verifyCapability();
			else if( pos < 0 )
				PrinterCapability.backward.verifyCapability();
			else
				return;
						
			checkOnRemoteCall();
			PrintCanvas.getInstance().advance( pos );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Shared by close and dispose; it clears only the active buffer, so stored images in
	 * ImageBufferModel are kept.
	 */
	private void doDispose(){
		PrinterBufferModel.getInstance().clearActiveBuffer();
	}
	
	public void dispose( ) throws RemoteException {
		try{
			checkOnRemoteCall();
			doDispose();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	public void deleteImage(String imageName) throws RemoteException {
		try{
			PrinterCapability.deleteImage.verifyCapability();
			checkOnRemoteCall();
			ImageBufferModel.getInstance().deleteImage( imageName );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/**
	 * Valid only while opened. The -1 after the catch cannot be returned, because the helper
	 * always throws.
	 */
	public int getStatus() throws RemoteException {
		try{
			checkOpened();
			return StatusModel.getStatus();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
		return -1;
	}

	/**
	 * Rejects uploads while busy, then stores the image under imgName in the shared image buffer,
	 * replacing or adding it as ImageBufferModel decides.
	 */
	public void uploadImage(String imgName, double width, double height) throws RemoteException {
		try{
			PrinterCapability.preloadImage.verifyCapability();
			checkOnRemoteCall();
			checkBusy();//make sure it's not busy already
			EmulatedImage image = new EmulatedImage( imgName, width, height );
			ImageBufferModel.getInstance().addImage( imgName, image );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * The value is handed to the canvas unchanged; a later open resets it to 0.0.
	 */
	public void setLineSpacing(float lsp) throws RemoteException {
		try{
			PrinterCapability.lineSpacing.verifyCapability();
			checkOnRemoteCall();
			PrintCanvas.getInstance().setLineSpace( lsp );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Alignment 0 needs no capability; any other value needs lineAlignment. The font is resolved
	 * before the text is queued with that alignment.
	 */
	public void printText(int alignment, FontParameters fontParams, String text) throws RemoteException {
		try{
			checkLineAlignment( alignment );
			checkOnRemoteCall();
			TextPrintout print = createTextprintout( fontParams, text );
			PrinterBufferModel.getInstance().addPrintout( print, alignment );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Looks up a previously uploaded image by name; what happens for an unknown name depends on
	 * ImageBufferModel.getImage.
	 */
	public void printImage(int alignment, String imgName) throws RemoteException {
		try{
			PrinterCapability.image.verifyCapability();
			checkLineAlignment( alignment );
			checkOnRemoteCall();
			ImagePrintout print = new ImagePrintout( ImageBufferModel.getInstance().getImage( imgName ) );
			PrinterBufferModel.getInstance().addPrintout( print, alignment );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Builds a one-off image named "T" from the given size, passing width and height through
	 * Units.dotToPoint; nothing is stored in the image buffer.
	 */
	public void printImage(int alignment, double width, double height) throws RemoteException {
		try{
			PrinterCapability.lineTransientImage.verifyCapability();
			checkLineAlignment( alignment );
			checkOnRemoteCall();
			ImagePrintout print = new ImagePrintout(
				new EmulatedImage( "T", Units.dotToPoint(width), Units.dotToPoint(height) ) );
			PrinterBufferModel.getInstance().addPrintout( print, alignment );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/**
	 * Unlike printText, the alignment is set on the barcode printout itself, and the
	 * single-argument addPrintout is used.
	 */
	public void printBarcode(int alignment, BarcodeParametersRMI param) throws RemoteException {
		try{
			checkLineAlignment( alignment );
			checkOnRemoteCall();
			BarcodePrintout print = createBarcodePrintout( param );
			print.setLineAlignment(alignment);
			PrinterBufferModel.getInstance().addPrintout( print );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/**
	 * Rotation 0 skips the rotation capability; for example 90 requires textRotation. Position and
	 * rotation are applied by the private addPrintout helper.
	 */
	public void drawText(double x, double y, int rotation, FontParameters fontParams, String text) throws RemoteException {
		try{
			checkRotation( rotation, PrinterCapability.textRotation );
			checkOnRemoteCall();
			addPrintout( createTextprintout( fontParams, text ), x, y, rotation );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	public void drawImage(double x, double y, int rotation, String imgName) throws RemoteException {
		try{
			PrinterCapability.image.verifyCapability();
			checkRotation( rotation, PrinterCapability.imageRotation );
			checkOnRemoteCall();
			addPrintout( new ImagePrintout( ImageBufferModel.getInstance().getImage( imgName ) ), x, y, rotation );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/**
	 * The transient image is named "Transient" and sized through Units.dotToPoint, like the
	 * line-mode variant.
	 */
	public void drawImage(double x, double y, int rotation, double width, double height) throws RemoteException {
		try{
			PrinterCapability.drawTransientImage.verifyCapability();
			checkRotation( rotation, PrinterCapability.imageRotation );
			checkOnRemoteCall();
			addPrintout( new ImagePrintout( new EmulatedImage("Transient", Units.dotToPoint(width), Units.dotToPoint(height)) ), x, y, rotation );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	public void drawBarcode(double x, double y, int rotation, BarcodeParametersRMI param) throws RemoteException {
		try{
			checkRotation( rotation, PrinterCapability.barcodeRotation );
			checkOnRemoteCall();
			addPrintout( createBarcodePrintout( param ), x, y, rotation );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}
	
	/**
	 * Diagonal support is required only when both coordinates differ: (0,0)-(10,0) is horizontal
	 * and skips it, (0,0)-(10,5) needs diagonalLine. Thickness is normalised before the printout
	 * is built.
	 */
	public void drawLine(double x1, double y1, double x2, double y2, double thickness) throws RemoteException {
		try{
			PrinterCapability.graphics.verifyCapability();
			if( y1 != y2 && x1 != x2 )
				PrinterCapability.diagonalLine.verifyCapability();
			thickness = checkThickness( thickness );
			checkOnRemoteCall();
			PointEx begin = new PointEx(x1, y1);
			PointEx end = new PointEx(x2, y2);
			LinePrintout print = new LinePrintout(begin, end); 
			print.setLineWidth(thickness);
			PrinterBufferModel.getInstance().addPrintout(print);
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}

	/**
	 * Shares the graphics capability and the thickness rule with drawLine; base point plus
	 * dimension define the rectangle.
	 */
	public void drawRectangle(double x, double y, double width, double height, double thickness) throws RemoteException {
		try{
			PrinterCapability.graphics.verifyCapability();
			thickness = checkThickness( thickness );
			checkOnRemoteCall();
			PointEx base = new PointEx(x, y);
			DimensionEx dim = new DimensionEx(width, height);
			RectPrintout rect = new RectPrintout( base, dim );
			rect.setLineWidth(thickness);
			PrinterBufferModel.getInstance().addPrintout(rect);
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
	}


	/**
	 * Builds a TextPrintout only to measure it. The printout is never queued, so the buffer is
	 * unchanged.
	 */
	public DimensionRMI getTextImplDimension(FontParameters fontParams, String text) throws RemoteException {
		try{
			checkOnRemoteCall();
			TextPrintout print = createTextprintout( fontParams, text );
			return print.getSizePoint().getDimensionRMI();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
		return null;
	}
	
	/**
	 * createLayout must run before getSizePoint so the size reflects the laid-out symbol; the
	 * printout is discarded afterwards.
	 */
	public DimensionRMI getBarcodeImplDimension(BarcodeParametersRMI param) throws RemoteException {
		try{
			checkOnRemoteCall();
			BarcodePrintout print = createBarcodePrintout( param );
			print.createLayout();
			return print.getSizePoint().getDimensionRMI();
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
		return null;
	}

	/**
	 * checkOpened runs outside the try, but it already throws PrinterRemoteException, so the
	 * outcome is the same either way.
	 */
	public int getCurrentResolution() throws RemoteException {
		checkOpened();
		try {
			return ResolutionModel.getCurrentResolutionValue();
		} catch (Exception e) {PrinterRemoteExceptionOnly(e);}
		return 0;
	}

	/**
	 * Continuous media has no fixed page, so it is rejected with code 1. For a fixed sheet, width
	 * and height go through Units.inchToPoint.
	 */
	public DimensionRMI getCurrentMediaDimension() throws RemoteException {
		try {
			checkOpened();
			PrinterCapability.pageMetrics.verifyCapability();
			EmulatedMedia em = MediaModel.getCurrentMedia();
			if( em.isContinuous() )
				throw new PrinterRemoteException( 1,"Unsupported for Continuse Media");

			double mediaWidth = Units.inchToPoint( em.getWidth().get() );
			double mediaHeight = Units.inchToPoint( em.getHeight().get() );
			return new TwoD(mediaWidth, mediaHeight).getDimensionRMI();
		} catch (Exception e) {PrinterRemoteExceptionOnly(e);}
		return null;
	}
	
	/**
	 * Width comes from the current print head, not the media, converted with Units.inchToPoint.
	 */
	public float getMaxPrintWidth() throws RemoteException {
		try{
			checkOpened();
			return (float )Units.inchToPoint( MediaModel.getCurrentPrintHeadWidth() );
		}catch(Exception e){PrinterRemoteExceptionOnly(e);}
		return 0.0f;
	}
	
	/**
	 * Shared gate for doPrint, sendRawBytes and uploadImage. Code 1 distinguishes it from the
	 * state errors, which use code 3.
	 */
	private void checkBusy() throws PrinterRemoteException {
		if( StatusModel.isBusy() )
				throw new PrinterRemoteException(
					1,
					"Printer is Busy",
					65557 );
	}
	
	/**
	 * Opened is checked before online, so a closed, offline printer reports "not open".
	 */
	private void checkOnRemoteCall() throws PrinterRemoteException {
		checkOpened();
		checkOnline();
	}
	
	private void checkOnline() throws PrinterRemoteException {
		if( ! StatusModel.isOnLine() )
			throw new PrinterRemoteException( 3, PRINTERNOTONLINE );
	}
	
	private void checkOpened() throws PrinterRemoteException {
		if( ! StatusModel.isConnectionOpened() )
			throw new PrinterRemoteException( 3, PRINTERNOTOPEN );
	}
	
	/**
	 * Opening is allowed only from the closed state. Once that passes, the printer must also be
	 * online, because checkOnline runs after the if.
	 */
	private void checkOnOpen() throws PrinterRemoteException {
		if( ! StatusModel.isConnectionClosed() )
			throw new PrinterRemoteException( 3, PRINTERNOTREADY );
			checkOnline();
	}
	private void checkRotation( int rotation, PrinterCapability cap ) throws PrinterRemoteException {
		if( 0 != rotation )
			cap.verifyCapability();
	}
	private void checkLineAlignment( int alignment ) throws PrinterRemoteException {
		if( 0 != alignment )
			PrinterCapability.lineAlignment.verifyCapability();
	}
	/**
	 * Positive thickness is kept only if the lineThickness capability is enabled, otherwise forced
	 * to 0. Zero passes through, and any negative value is rejected. For example, 2.5 with the
	 * capability off becomes 0, and -1 throws "Invalid line thickness:-1.0".
	 */
	private double checkThickness( double thickness ) throws PrinterRemoteException {
		if( thickness >0 ){
			if( !PrinterCapability.lineThickness.getEnabled() )
				thickness = 0;
		}else if( 0 != thickness )
			throw new PrinterRemoteException( 3 ,"Invalid line thickness:" + thickness );
		return thickness;
	}
	
	/**
	 * Base point and rotation must be set before queueing, since the buffer receives the finished
	 * printout.
	 */
	private void addPrintout( Printout print, double x, double y, int rotation ){
		print.setBasePoint( new PointEx(x, y) );
		print.setRotation( rotation );
		PrinterBufferModel.getInstance().addPrintout( print );
	}
	
	/**
	 * implementFont is expected to fill in fontParams' font; a null font afterwards means the
	 * family could not be resolved, and the family name is reported with code 3.
	 */
	private TextPrintout createTextprintout( FontParameters fontParams, String text )
	throws PrinterRemoteException {
		FontModel.implementFont( fontParams );
		if( null == fontParams.getFont() )
			throw new PrinterRemoteException( 3 ,
					UNEXPECTEDFONT + ":" + fontParams.getFamilyName() );
		return new TextPrintout( text, fontParams );
	}
	
	/**
	 * Unknown symbology names fall through to the code 3 error at the end. Data is validated
	 * before instantiation; that error is a PrinterRemoteException, so it escapes the catch blocks
	 * unchanged. newInstance needs an accessible no-argument constructor, and reflection failures
	 * become code 1. The printout's scalability is copied into the parameters before create uses
	 * them.
	 */
	private BarcodePrintout createBarcodePrintout( BarcodeParametersRMI param )
	throws PrinterRemoteException {
		BarcodeParameters barcodeParam = new BarcodeParameters(param);
		if( barcodePrintoutClassList.containsKey(barcodeParam.getSymbologyName()) ){
			BarcodePrintout print = null;
			Class className = (Class )barcodePrintoutClassList.get(barcodeParam.getSymbologyName());
			try {				
				if( !barcodeParam.isDataValid() ){
					throw new PrinterRemoteException( 3 ,
							"Invalid barcode data:" + barcodeParam.getSymbologyName() );
				}
				print = (BarcodePrintout )className.newInstance();
				barcodeParam.setScalable( print.isScalable() );
				print.create( barcodeParam );
				return print;
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new PrinterRemoteException( 1 ,
						FAILEDTOCREATE + ":" + barcodeParam.getSymbologyName() + "-" + UNRECOGNIZEDNAME );
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new PrinterRemoteException( 1 ,
						FAILEDTOCREATE + ":" + barcodeParam.getSymbologyName() + "-" + UNRECOGNIZEDNAME );
			}
		}
		throw new PrinterRemoteException( 3 ,
				FAILEDTOCREATE + ":" + barcodeParam.getSymbologyName() + "-" + UNRECOGNIZEDNAME );
	}
	
	/**
	 * Keys come from each class's static getName(). Hashtable.put replaces on equal keys, so two
	 * classes reporting the same name would leave only the later one registered.
	 */
	private static void registerAllBarcodePrintouts(){
		barcodePrintoutClassList.put( Code39Printout.getName(), Code39Printout.class );
		barcodePrintoutClassList.put( Code93Printout.getName(), Code93Printout.class );
		barcodePrintoutClassList.put( CodabarPrintout.getName(), CodabarPrintout.class );
		barcodePrintoutClassList.put( Interleaved2of5Printout.getName(), Interleaved2of5Printout.class );
		barcodePrintoutClassList.put( Industrial2of5Printout.getName(), Industrial2of5Printout.class );
		barcodePrintoutClassList.put( Standard2of5Printout.getName(), Standard2of5Printout.class );
		barcodePrintoutClassList.put( Matrix2of5Printout.getName(), Matrix2of5Printout.class );
		barcodePrintoutClassList.put( EAN13Printout.getName(), EAN13Printout.class );
		barcodePrintoutClassList.put( EAN8Printout.getName(), EAN8Printout.class );
		barcodePrintoutClassList.put( UPCAPrintout.getName(), UPCAPrintout.class );
		barcodePrintoutClassList.put( UPCEPrintout.getName(), UPCEPrintout.class );
		barcodePrintoutClassList.put( Code128Printout.getName(), Code128Printout.class );
		barcodePrintoutClassList.put( UCCEAN128Printout.getName(), UCCEAN128Printout.class );
		barcodePrintoutClassList.put( MaxiCodePrintout.getName(), MaxiCodePrintout.class );
		barcodePrintoutClassList.put( MicroPDF417Printout.getName(), MicroPDF417Printout.class );
		barcodePrintoutClassList.put( PDF417Printout.getName(), PDF417Printout.class );
		barcodePrintoutClassList.put( DataMatrixPrintout.getName(), DataMatrixPrintout.class );
	}
}
