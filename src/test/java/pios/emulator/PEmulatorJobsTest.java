/*
 * Starts one emulator inside the test VM by calling its private startup method, then drives it as
 * a client would. It reaches the emulator, RFID reader, scanner and printer over RMI through
 * RemoteProxy, and uses the emulator's singletons to feed scans, inspect print buffers and save or
 * open projects. All tests share that emulator's state, so the order annotations matter: tags are
 * brought into range before identify, printouts accumulate across tests, and later project tests
 * replace the project earlier ones used. Swing dialogs are found by polling the open windows and
 * answered on the event thread.
 */
package pios.emulator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import pios.emulator.printer.Inch;
import pios.emulator.printer.models.EmulatedMedia;
import pios.emulator.printer.models.PrintBuffer;
import pios.emulator.printer.models.PrinterBufferModel;
import pios.emulator.printer.output.barcodeprintout.Code93Printout;
import pios.emulator.printer.output.barcodeprintout.DataMatrixPrintout;
import pios.emulator.printer.rmi.BarcodeParametersRMI;
import pios.emulator.printer.rmi.FontParameters;
import pios.emulator.printer.rmi.PrinterEm;
import pios.emulator.printer.output.Margin;
import pios.emulator.printer.output.PrintCanvas;
import pios.emulator.printer.rmi.PrinterRemoteException;
import pios.emulator.printer.setups.SetupMediaTab;
import pios.emulator.rfid.PRfidData;
import pios.emulator.rfid.PRfidDataSet;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagInfo;
import pios.emulator.rfid.rmi.RfidEm;
import pios.emulator.rfid.rmi.RfidRemoteException;
import pios.emulator.rfid.rmi.TagRMI;
import pios.emulator.rmi.EmulatorEm;
import pios.emulator.rmi.RemoteProxy;
import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.rmi.BarcodeDataRMI;
import pios.emulator.scanner.rmi.ScanEventListener;
import pios.emulator.scanner.rmi.ScannerEm;
import pios.emulator.scanner.rmi.ScannerRemoteException;
import pios.emulator.scanner.panels.BarcodeInfo;
import pios.emulator.symbology.Code39;
import pios.emulator.symbology.SymbologiesFactory;

/**
 * The jobs over RMI of the peripheral emulator and its plug-ins, run against one emulator started in this VM (as its
 * main method starts it) with a copy of the shipped home whose last project holds two RFID tags.
 * Clients reach it over RMI through RemoteProxy.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PEmulatorJobsTest
{
	/**
	 * The started emulator's home folder. PiosDriversTest reopens the project.xml kept here.
	 */
	static Path home;

	/**
	 * Set before any other work, so a later call from this class or from PiosDriversTest returns
	 * at once. The method is synchronized so two concurrent callers cannot both start an emulator.
	 */
	private static boolean started;

	/** Starts the one emulator of this VM; other tests that talk to it call this too. */
	@BeforeAll
	static synchronized void startEmulator() throws Exception
	{
		if (started) return;
		started = true;
		// A plain temporary directory rather than @TempDir, because the folder must outlive this
		// test class for PiosDriversTest.
		home = Files.createTempDirectory("emulator");
		EmulatorStartTest.copyHome(home);
		Path project = home.resolve("project.xml");
		// The project that holds the two RFID tags used by the RFID tests.
		Files.copy(Paths.get("src/test/resources/emu/rfid-project.xml"), project);
		Path props = home.resolve("emulator.properties");
		Properties p = new Properties();
		try (var in = Files.newInputStream(props)) { p.load(in); }
		// Makes the emulator open the copied project on startup. Storing through Properties
		// rewrites the whole file.
		p.setProperty("LAST_OPEN_PROJECT", project.toString());
		try (var out = Files.newOutputStream(props)) { p.store(out, null); }
		// Set before startup so the emulator uses this folder as its home.
		System.setProperty(PPaths.HOME_PROPERTY, home.toString());
		// startup is private, so it is reached by reflection. A null argument means no
		// requirements document is passed, unlike in EmulatorStartTest.
		Method startup = PEmulator.class.getDeclaredMethod("startup", String.class);
		startup.setAccessible(true);
		startup.invoke(null, (String)null);
	}

	@Test
	@Order(1)
	void attributesOfAPeripheralOverRmi() throws Exception
	{
		// RemoteProxy looks the object up by the name it is bound under.
		EmulatorEm emulator = (EmulatorEm)RemoteProxy.getProxy("RemoteEmulator");
		Properties attributes = emulator.getAttributes("Scanner");
		assertEquals("pios.emulator.scanner.ScannerPerf", attributes.getProperty("CLASS"));
		assertEquals("1.0", attributes.getProperty("VERSION"));
		assertEquals("1", attributes.getProperty("SCAN_AWARE_MODE"));
	}

	@Test
	@Order(2)
	void rfidIdentifyWriteReadAndWrongPassword() throws Exception
	{
		// The project's tags are brought into the reader's field, as "Move tag near" does.
		PRfidDataSet dataSet = (PRfidDataSet)RfidPerf.getInstance().getDataSet();
		// keepUniqueInRange puts each tag of the project into the reader's field, so identify
		// below finds exactly the two of them.
		for (Object data : dataSet.getDataList())
			for (Object tag : ((PRfidData)data).getTags())
				dataSet.keepUniqueInRange((TagInfo)tag);

		RfidEm rfid = (RfidEm)RemoteProxy.getProxy(RfidEm.REMOTE_NAME);
		rfid.open();
		TagRMI[] tags = rfid.identify();
		assertEquals(2, tags.length);
		byte[] memoryTag = {1, 2, 3, 4, 5, 6, 7, 8};
		byte[] lockableTag = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};
		// Writes three bytes at offset 20 of the 8-byte-ID tag and reads the same range back.
		rfid.write(memoryTag, 20, new byte[] {0x41, 0x42, 0x43});
		assertArrayEquals(new byte[] {0x41, 0x42, 0x43}, rfid.read(memoryTag, 20, 3));

		// Locks with one password, then resets the lockable tag with a different one, which must
		// be refused.
		rfid.lockTid(new byte[] {0x11});
		// RMI wraps a RemoteException thrown in the server in a ServerException; its detail field
		// holds the emulator's RfidRemoteException.
		ServerException e = assertThrows(ServerException.class, () -> rfid.resetTid(lockableTag, new byte[] {0x22}));
		assertEquals(1048586, ((RfidRemoteException)e.detail).getPIOSErrorCode());
		rfid.close();
	}

	/** The client's listener: keeps what the scanner sends. */
	static class Listener extends UnicastRemoteObject implements ScanEventListener
	{
		/**
		 * A blocking queue, because scans arrive on an RMI thread while the test thread waits with
		 * poll.
		 */
		BlockingQueue<BarcodeDataRMI> scans = new LinkedBlockingQueue<>();

		/**
		 * The UnicastRemoteObject constructor exports the listener, so the emulator can call it
		 * back over RMI.
		 */
		Listener() throws RemoteException {}

		/**
		 * Only successful scans are kept; scan errors are dropped below.
		 */
		public void barcodeScanned(BarcodeDataRMI barcodeData) { scans.add(barcodeData); }

		public void scanErrorHappened(ScannerRemoteException error) {}
	}

	@Test
	@Order(3)
	void scanReachesTheClientsListenerAndWedgeModeRefusesOne() throws Exception
	{
		ScannerEm scanner = (ScannerEm)RemoteProxy.getProxy(ScannerEm.REMOTE_NAME);
		scanner.open(false);
		Listener listener = new Listener();
		// The exported listener is sent to the emulator as a remote stub.
		scanner.setEventListener(listener);
		scanner.addSymbology(Code39.TYPE, Code39.STANDARD);
		scanner.startRead();

		BarcodeData data = new BarcodeData();
		for (char c : "CODE 39".toCharArray()) data.addChar(c);
		BarcodeInfo barcode = new BarcodeInfo("code", SymbologiesFactory.getInstance().getSymbology(Code39.TYPE), data);
		// what the scanner tab's scan command calls
		assertTrue(ScannerPerf.getInstance().getServer().barcodeScanned(barcode, false));
		// Waits up to 20 seconds, since the callback comes on another thread.
		BarcodeDataRMI scanned = listener.scans.poll(20, TimeUnit.SECONDS);
		assertNotNull(scanned);
		assertEquals(Code39.TYPE, scanned.getSymbologyType());
		assertArrayEquals("CODE 39".getBytes("US-ASCII"), scanned.getData());
		scanner.endRead();
		scanner.close();

		// Reopens with true. In that mode registering a listener is refused with a
		// ScannerRemoteException.
		scanner.open(true);
		ServerException e = assertThrows(ServerException.class, () -> scanner.setEventListener(listener));
		assertTrue(e.detail instanceof ScannerRemoteException);
		scanner.close();
		// Unexports the listener so the RMI runtime no longer holds it; true forces this even if
		// calls are in progress.
		UnicastRemoteObject.unexportObject(listener, true);
	}

	private static JMenuItem menuItem(String key)
	{
		// Matches the item by its localized text in the first menu of the main frame. getItem
		// returns null for separators, hence the null check.
		String text = PEmulator.getResourceBundle().getString(key);
		JMenu file = PEmulator.getMainFrame().getJMenuBar().getMenu(0);
		for (int i = 0; i < file.getItemCount(); i++)
			if (file.getItem(i) != null && text.equals(file.getItem(i).getText())) return file.getItem(i);
		throw new AssertionError(key);
	}

	private static JOptionPane findOptionPane(Component c)
	{
		// A depth-first search through the component tree that returns the first JOptionPane
		// found, or null.
		if (c instanceof JOptionPane) return (JOptionPane)c;
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
			{
				JOptionPane pane = findOptionPane(child);
				if (pane != null) return pane;
			}
		return null;
	}

	/** The number of printouts in the print buffers. */
	static int printoutCount()
	{
		// Counts every node the enumeration visits, the root and buffer nodes included. The result
		// grows with the printouts but is larger than their number.
		return printoutNodes().split(";").length;
	}

	/** The print buffers' tree nodes: "index:type" of each printout. */
	static String printoutNodes()
	{
		StringBuilder nodes = new StringBuilder();
		// Each node is appended through its toString, which gives the "index:type" text matched by
		// the tests.
		Enumeration<?> all = ((DefaultMutableTreeNode)PrinterBufferModel.getInstance().getRoot()).breadthFirstEnumeration();
		while (all.hasMoreElements()) nodes.append(all.nextElement()).append(';');
		return nodes.toString();
	}

	/** Draws the printed buffers into an image and counts the pixels that are not white. */
	private static int inkedPixels() throws Exception
	{
		// A fixed 900 by 1200 canvas; anything rendered outside it is not counted.
		BufferedImage image = new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB);
		// Renders on the event thread. invokeAndWait returns only when the image is complete, so
		// counting starts after drawing.
		SwingUtilities.invokeAndWait(() -> {
			Graphics2D g = image.createGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			Enumeration<?> buffers = PrinterBufferModel.getInstance().getPrintBuffers();
			while (buffers.hasMoreElements()) ((PrintBuffer)buffers.nextElement()).render(g);
			g.dispose();
		});
		int inked = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) inked++;
		return inked;
	}

	@Test
	@Order(4)
	void linePrinterPrintsTextIntoTheOutput() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openLinePrinter();
		assertEquals(4, printer.getStatus());
		// A baseline is taken because the buffers keep the printouts of earlier tests.
		int before = inkedPixels();
		printer.printText(0, new FontParameters("Courier New", 1L, 10, 1, 1), "HELLO");
		printer.doPrint(1);
		// At least one node of the tree must be a Text printout.
		assertTrue(printoutNodes().matches(".*\\d+:Text;.*"), printoutNodes());
		assertTrue(inkedPixels() > before);
		assertEquals(4, printer.getStatus());
		printer.close();
	}

	private static BarcodeParametersRMI barcode(String symbology, String data)
	{
		// Every test barcode uses the same linear parameters, so the widths measured below depend
		// only on symbology and data.
		BarcodeParametersRMI barcode = new BarcodeParametersRMI(symbology, 0, data.getBytes(), 1L);
		barcode.setLinearParameters(36, 1, 2.5, 1, 0);
		return barcode;
	}

	@Test
	@Order(5)
	void graphicPrinterDrawsTextLinesAndBarcodes() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openGraphicPrinter();
		int before = inkedPixels();
		printer.drawText(10, 10, 0, new FontParameters("SansSerif", 1L, 12), "GRAPHIC");
		printer.drawLine(10, 40, 200, 40, 1);
		printer.drawBarcode(10, 60, 0, barcode("EAN13", "400638133393"));
		printer.drawBarcode(10, 140, 0, barcode("CODE128", "Code 128"));
		printer.doPrint(1);
		String nodes = printoutNodes();
		// Both barcodes appear as Barcode nodes after the single doPrint.
		assertTrue(nodes.matches(".*:Barcode;.*:Barcode;.*"), nodes);
		assertTrue(inkedPixels() > before);

		// "ABC" is not valid EAN13 data, so drawing it is refused, and the refusal reaches the
		// client wrapped in a ServerException.
		ServerException e = assertThrows(ServerException.class, () -> printer.drawBarcode(10, 10, 0, barcode("EAN13", "ABC")));
		PrinterRemoteException invalid = (PrinterRemoteException)e.detail;
		assertEquals(3, invalid.getType());
		assertEquals(PrinterRemoteException.UNKNOWN_PRINTER_ERROR, invalid.getPIOSErrorCode());
		printer.close();
	}

	@Test
	@Order(6)
	void code128EncodesDigitPairsInCodeSetC() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openGraphicPrinter();
		// 11 modules a symbol, 13 for the stop, 1 point a module: start B, 8 characters, check
		double text = printer.getBarcodeImplDimension(barcode("CODE128", "Code 128")).getWidth();
		// "Code 128" is 8 characters, so 10 symbols of 11 modules plus a 13-module stop give 123.
		// The tolerance of 1 allows for rounding.
		assertEquals(11 * 10 + 13, text, 1.0);
		// start C, 4 digit pairs, check
		double digits = printer.getBarcodeImplDimension(barcode("CODE128", "12345678")).getWidth();
		// Eight digits form 4 pairs, so 6 symbols of 11 modules plus 13 give 79, far below the 9
		// symbols set B would need.
		assertEquals(11 * 6 + 13, digits, 1.0);
		printer.close();
	}

	@Test
	@Order(6)
	void code93EncodesTInNineModules() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openGraphicPrinter();
		// 9 modules a symbol, 10 for the stop: start, T, check C (also T), check K
		double width = printer.getBarcodeImplDimension(barcode("CODE93", "T")).getWidth();
		printer.close();
		// Four 9-module symbols plus a 10-module stop give 46. The printer is closed before the
		// assertion, so a failure does not leave it open.
		assertEquals(9 * 4 + 10, width, 1.0);
	}

	@Test
	@Order(6)
	void code93KCheckWeightsRestartAfterFifteen() throws Exception
	{
		// The private check calculation, called directly. The two calls differ only in their last
		// two arguments: 0 and 0 for C, 19 and 1 for K.
		Method check = Code93Printout.class.getDeclaredMethod("calCheckValue", int[].class, int.class, int.class);
		check.setAccessible(true);
		// "ABCDEFGHIJKLMNOP" has values 10 to 25: C is 19 ('J'), K is 3 ('3')
		int[] values = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
		Code93Printout code93 = new Code93Printout();
		// From the right, weights 1 to 16 on values 25 down to 10 sum to 2040, and 2040 mod 47 is
		// 19.
		assertEquals(19, check.invoke(code93, values, 0, 0));
		// Over the data plus C, from the right, 19 gets weight 1 and values 25 to 12 get weights 2
		// to 15. Then 11 and 10 restart at weights 1 and 2. The sum is 19 + 1974 + 11 + 20 = 2024,
		// and 2024 mod 47 is 3.
		assertEquals(3, check.invoke(code93, values, 19, 1));
	}

	@Test
	@Order(6)
	void dataMatrixEcc200SizedByCodewords() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openGraphicPrinter();
		// 8 letters above 0x7F take 10 codewords (Base256 latch, length, 8 bytes): 16x16, as 14x14 holds 8
		BarcodeParametersRMI barcode = new BarcodeParametersRMI("DATAMATRIX", DataMatrixPrintout.ERROR_CORRECTION_LEVEL_200,
				"\u00c4\u00d6\u00dc\u00e4\u00f6\u00fc\u00df\u00e9".getBytes("ISO-8859-1"), 0L);
		barcode.setModuleSize(1, 1);
		// Module size 1 makes the width equal to the symbol size in modules. 10 codewords exceed
		// the 8 of 14x14, so 16x16, which holds 12, is chosen.
		double width = printer.getBarcodeImplDimension(barcode).getWidth();
		printer.close();
		// one quiet zone module on each side
		assertEquals(16 + 2, width, 1.0);
	}

	@Test
	@Order(7)
	void projectSavedAndReopenedAndUnsavedChangesAsked() throws Exception
	{
		PProjectManager manager = PEmulator.getProjectManager();
		// Starts from an empty project, so the saved file holds only the tag added here.
		manager.newProject();
		RfidPerf rfid = RfidPerf.getInstance();
		PRfidData data = (PRfidData)rfid.getDataSet().createNewData("one tag");
		TagInfo tag = new TagInfo();
		tag.setType("EPCClass1", 12);
		tag.setTagId(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
		data.addTag(tag);
		File file = home.resolve("saved.xml").toFile();
		manager.saveProject(file);

		manager.newProject();
		// After newProject the data list is empty, so the count after openProject comes from the
		// file alone.
		assertEquals(0, rfid.getDataSet().getDataList().size());
		manager.openProject(file);
		assertEquals(1, rfid.getDataSet().getDataList().size());
		PRfidData reopened = (PRfidData)rfid.getDataSet().getDataList().get(0);
		assertEquals("one tag", reopened.getName());
		// The 12-byte tag ID as upper-case hex with two digits per byte.
		assertEquals("0102030405060708090A0B0C", ((TagInfo)reopened.getTags().get(0)).getTagIdString());

		// New project with unsaved changes: the user is asked, and "No" keeps the project.
		PProject open = manager.getActiveProject();
		// Marks the project changed, so the New menu item asks before discarding it.
		manager.setProjectUpdated();
		// invokeLater, because the question is a modal dialog that would block invokeAndWait. The
		// test thread polls the open windows for up to about 10 seconds.
		SwingUtilities.invokeLater(() -> menuItem("MENU_NEW_PROJECT").doClick());
		JOptionPane question = null;
		for (int i = 0; i < 100 && question == null; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) question = findOptionPane(w);
		}
		assertNotNull(question, "no question about the unsaved changes");
		JOptionPane answer = question;
		// Setting the value closes the option pane's dialog and returns that answer to the code
		// waiting on it.
		SwingUtilities.invokeAndWait(() -> answer.setValue(JOptionPane.NO_OPTION));
		// An empty task; waiting for it ensures the menu action has finished before the active
		// project is checked.
		SwingUtilities.invokeAndWait(() -> {});
		assertSame(open, manager.getActiveProject());
	}

	@Test
	@Order(8)
	void smallFeedsAddUpOnThePaper() throws Exception
	{
		PrinterEm printer = (PrinterEm)RemoteProxy.getProxy(PrinterEm.REMOTE_NAME);
		printer.openLinePrinter();
		// The head position is in pixels.
		int before = PrintCanvas.getInstance().getPrinterHeadPosition().y;
		for (int i = 0; i < 4; i++) printer.advance(0.25f);
		// Four feeds of 0.25 must move the head by exactly one pixel, so the fractions are kept
		// between calls.
		assertEquals(before + 1, PrintCanvas.getInstance().getPrinterHeadPosition().y);
		printer.close();
	}

	@Test
	@Order(9)
	void labelGridStartsAtTheTopMargin() throws Exception
	{
		Inch none = new Inch(0);
		// A 2 by 2 inch medium with a half-inch top margin and 1 by 1 inch labels, every other
		// size zero.
		EmulatedMedia media = new EmulatedMedia(new Inch(2), new Inch(2), new Margin(new Inch(0.5), none, none, none), new Inch(1), new Inch(1), none, 1);
		// The top margin in whole pixels, rounded up. The image is five margins square, so a full
		// label fits below it.
		int top = (int)Math.ceil(new Inch(0.5).getPixel());
		BufferedImage image = new BufferedImage(top * 5, top * 5, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			Graphics2D g = image.createGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			g.setClip(0, 0, image.getWidth(), image.getHeight());
			g.setColor(Color.black);
			media.render(g);
			g.dispose();
		});
		int above = 0, label = 0;
		// Scans the first three margin heights. Ink above the top margin less one pixel counts as
		// misplaced; the one pixel allows for rounding.
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < top * 3; y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) { if (y < top - 1) above++; else label++; }
		assertEquals(0, above);
		assertTrue(label > 0);
	}

	@Test
	@Order(10)
	void fractionalPaperCountIsRefusedBeforeTheSave() throws Exception
	{
		// A one-element array, so the event-thread lambda can hand the tab back to the test
		// thread.
		SetupMediaTab[] tab = new SetupMediaTab[1];
		SwingUtilities.invokeAndWait(() -> tab[0] = new SetupMediaTab());
		Field paperCount = SetupMediaTab.class.getDeclaredField("paperCount");
		paperCount.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			// The private text field is filled on the event thread with a fractional count.
			try { ((JTextField)paperCount.get(tab[0])).setText("2.5"); } catch (IllegalAccessException e) { throw new AssertionError(e); }
		});
		boolean[] valid = {true};
		// invokeLater, because validateChecked shows a modal message and returns only after it is
		// dismissed.
		SwingUtilities.invokeLater(() -> valid[0] = tab[0].validateChecked());
		JOptionPane error = null;
		for (int i = 0; i < 100 && error == null; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) error = findOptionPane(w);
		}
		assertNotNull(error, "no message about the paper count");
		JOptionPane shown = error;
		SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
		// Waiting for an empty task ensures validateChecked has returned and stored its result
		// before it is read.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(valid[0]);
	}

	@Test
	@Order(11)
	void rfidDataNamedWithAQuoteIsSavedAndReopened() throws Exception
	{
		PProjectManager manager = PEmulator.getProjectManager();
		manager.newProject();
		RfidPerf rfid = RfidPerf.getInstance();
		// Apostrophes and an ampersand must survive writing and reading the project's XML.
		rfid.getDataSet().createNewData("Joe's & Ann's tags");
		File file = home.resolve("quoted.xml").toFile();
		manager.saveProject(file);

		manager.newProject();
		manager.openProject(file);
		assertEquals("Joe's & Ann's tags", ((PRfidData)rfid.getDataSet().getDataList().get(0)).getName());
	}

	@Test
	@Order(12)
	void indentedRfidProjectIsOpened() throws Exception
	{
		Path file = home.resolve("indented.xml");
		// Single-quoted attributes and indentation between the elements; the one data element must
		// still be read.
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Project>\n<RFID>\n"
				+ "  <data name='one'><tags></tags></data>\n</RFID>\n</Project>\n");
		PEmulator.getProjectManager().openProject(file.toFile());
		assertEquals(1, RfidPerf.getInstance().getDataSet().getDataList().size());
	}
}
