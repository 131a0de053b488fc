/*
 * Drives the mobile client's printer, scanner and RFID drivers against an emulator started once in
 * this JVM, together with the printer and tag configuration files the drivers read and write.
 * Setup starts the emulator and names the emulator connector implementation before any test asks
 * Connector for drivers. The printing tests compare the emulator's printout count before and after
 * doPrint. The scanner test injects a scan on the emulator side and waits for it at a client
 * listener, and the RFID test loads a project with two tags. The configuration tests work in
 * temporary folders of their own.
 */
package pios.emulator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.pios.connection.DriverInfo;
import com.sap.ip.me.api.pios.impl.emulator.printer.BarcodeConfigurationManager;
import com.sap.ip.me.api.pios.impl.emulator.printer.ConfigSetup;
import com.sap.ip.me.api.pios.printer.FontConfigurationManager;
import com.sap.ip.me.api.pios.printer.GraphicPrinter;
import com.sap.ip.me.api.pios.printer.LinePrinter;
import com.sap.ip.me.api.pios.printer.PrinterBarcode;
import com.sap.ip.me.api.pios.printer.PrinterException;
import com.sap.ip.me.api.pios.printer.PrinterParameters;
import com.sap.ip.me.api.pios.rfid.Accessor;
import com.sap.ip.me.api.pios.rfid.RfidConnection;
import com.sap.ip.me.api.pios.rfid.RfidException;
import com.sap.ip.me.api.pios.rfid.RfidParameters;
import com.sap.ip.me.api.pios.rfid.RfidTag;
import com.sap.ip.me.api.pios.rfid.TagConfigurationManager;
import com.sap.ip.me.api.pios.scanner.ScannerConnection;
import com.sap.ip.me.api.pios.scanner.ScannerData;
import com.sap.ip.me.api.pios.scanner.ScannerException;
import com.sap.ip.me.api.pios.scanner.ScannerListener;
import com.sap.ip.me.api.pios.scanner.ScannerParameters;
import com.sap.ip.me.api.pios.symbology.EAN13;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pios.emulator.rfid.PRfidData;
import pios.emulator.rfid.PRfidDataSet;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagInfo;
import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;
import pios.emulator.symbology.SymbologiesFactory;

/**
 * The mobile client's peripheral drivers (001_com) against the emulator of this VM: the
 * emulator connector is chosen with the pios.connector setting, as a client would choose it.
 */
class PiosDriversTest
{
	/**
	 * Runs once before all tests; the connector setting must be in place before any test calls
	 * Connector.getInstance, which chooses the connector by it.
	 */
	@BeforeAll
	static void startEmulatorAndChooseItsConnector() throws Exception
	{
		PEmulatorJobsTest.startEmulator();
		System.setProperty(Connector.CONNECTOR_IMPL_KEY, "com.sap.ip.me.api.pios.impl.emulator.ConnectorImpl");
	}

	/**
	 * The first driver listed for the type; with no drivers listed this throws
	 * ArrayIndexOutOfBoundsException rather than returning null.
	 */
	private static DriverInfo driver(ConnectionType type) throws Exception
	{
		return Connector.getInstance().listDrivers(type)[0];
	}

	@Test
	void linePrinterPrintsTextAndRejectsABadBarcode() throws Exception
	{
		LinePrinter printer = (LinePrinter)Connector.getInstance().open(
				new PrinterParameters(driver(ConnectionType.PRINTER), PrinterParameters.LINE_MODE));
		// Counting before printing lets the check pass on any growth, whatever earlier tests have
		// already printed.
		int printouts = PEmulatorJobsTest.printoutCount();
		printer.printText(printer.getFont("Bitmapped"), "HELLO", 0);
		printer.doPrint(1);
		assertTrue(PEmulatorJobsTest.printoutCount() > printouts);

		// EAN13 takes digits only, so the letters ABC make printBarcode fail with the generic
		// unknown printer error code.
		PrinterBarcode barcode = printer.createBarcode(new EAN13(), 0);
		PrinterException e = assertThrows(PrinterException.class, () -> printer.printBarcode(barcode, "ABC".getBytes(), 0));
		assertEquals(PrinterException.UNKNOWN_PRINTER_ERROR, e.getErrorCode());
		printer.close();

		// the driver's configuration files were installed under the emulator's home
		String config = new PPaths().getHomeDir() + File.separator + "pios" + File.separator + "config" + File.separator
				+ driver(ConnectionType.PRINTER).getName();
		// The configuration file for each of the four suffixes must exist as a regular file named
		// after the driver under pios/config in the emulator home.
		for (String suffix : new String[] {".cfg", ".md", ".fntcfg", ".barcfg"})
			assertTrue(new File(config + suffix).isFile(), config + suffix);
	}

	@Test
	void everyBarcodeConfigurationOfThePrinterDefaultsHasItsTypeAndValues(@TempDir Path dir) throws Exception
	{
		// installDefault writes the default printer files next to this base path; .prmd lists the
		// parameter names for each barcode type and .barcfg holds the configurations.
		String path = dir.resolve("printer").toString();
		ConfigSetup.installDefault(path);
		Properties meta = new Properties();
		Properties barcodes = new Properties();
		try (var in = Files.newInputStream(Path.of(path + ".prmd"))) { meta.load(in); }
		try (var in = Files.newInputStream(Path.of(path + ".barcfg"))) { barcodes.load(in); }
		BarcodeConfigurationManager manager = new BarcodeConfigurationManager(path + ".prmd", path + ".barcfg");
		// Configs is a comma-separated list of names, and each needs a _Type entry. For example, a
		// config X of type T with Parameters.T=A,B must resolve non-null values for both A and B
		// through the manager.
		for (String name : barcodes.getProperty("Configs").split(","))
		{
			String type = barcodes.getProperty(name + "._Type");
			assertNotNull(type, name);
			for (String parameter : meta.getProperty("Parameters." + type).split(","))
				assertNotNull(new Configuration(name, type, manager).getParameterValue(parameter), name + "." + parameter);
		}
	}

	@Test
	void graphicPrinterOfTheDefaultDriverDrawsIntoTheEmulator() throws Exception
	{
		Connector connector = Connector.getInstance();
		// Clearing first makes the null check hold even if an earlier test set a default.
		connector.clearDefaultDriver(ConnectionType.PRINTER);
		assertNull(connector.getDefaultDriver(ConnectionType.PRINTER));
		connector.setDefaultDriver(driver(ConnectionType.PRINTER));
		DriverInfo printerDriver = connector.getDefaultDriver(ConnectionType.PRINTER);
		// assertSame passes only if listDrivers hands out the same DriverInfo object each time,
		// not an equal copy.
		assertSame(driver(ConnectionType.PRINTER), printerDriver);

		GraphicPrinter printer = (GraphicPrinter)connector.open(new PrinterParameters(printerDriver, PrinterParameters.GRAPHIC_MODE));
		// The test expects at least three new printout entries and the nodes Text, Line and
		// Barcode in the order they were drawn.
		int printouts = PEmulatorJobsTest.printoutCount();
		printer.drawText(printer.getFont("Scalable"), 10, 10, "GRAPHIC", GraphicPrinter.NO_ROTATION);
		printer.drawLine(10, 40, 200, 40, 1);
		PrinterBarcode barcode = printer.createBarcode(new EAN13(), 0);
		// Twelve digits, drawn rotated by 90 degrees.
		printer.drawBarcode(barcode, 10, 60, "400638133393".getBytes(), GraphicPrinter.ROTATE_90_DEGREES);
		printer.doPrint(1);
		String nodes = PEmulatorJobsTest.printoutNodes();
		assertTrue(PEmulatorJobsTest.printoutCount() >= printouts + 3, nodes);
		assertTrue(nodes.matches(".*:Text;.*:Line;.*:Barcode;.*"), nodes);

		// The printer still validates after printing: letters in an EAN13 barcode give the unknown
		// error code, and 101 as the last drawLine argument is refused where 1 was accepted.
		PrinterException e = assertThrows(PrinterException.class, () -> printer.drawBarcode(barcode, 10, 60, "ABC".getBytes(), 0));
		assertEquals(PrinterException.UNKNOWN_PRINTER_ERROR, e.getErrorCode());
		assertThrows(PrinterException.class, () -> printer.drawLine(10, 40, 200, 40, 101));
		printer.close();
	}

	@Test
	void fontConfigurationOfThePrinterIsReadAndChangesItsFonts() throws Exception
	{
		LinePrinter printer = (LinePrinter)Connector.getInstance().open(
				new PrinterParameters(driver(ConnectionType.PRINTER), PrinterParameters.LINE_MODE));
		// In the defaults BitmappedBold has Options 2 and FontType 1, and setting its Size to 14
		// is reflected at once in the printer font's configured size.
		FontConfigurationManager fonts = printer.getFontConfigurationManager();
		assertTrue(Arrays.asList(fonts.listFontNames()).containsAll(List.of("Bitmapped", "BitmappedBold", "Scalable")));
		Configuration bold = fonts.getFontConfiguration("BitmappedBold");
		assertEquals("2", bold.getParameterValue("Options"));
		assertEquals("1", bold.getParameterValue("FontType"));
		bold.setParameterValue("Size", "14");
		assertEquals(14f, printer.getFont("BitmappedBold").getConfiguredSize());
		// Unknown parameter names and unknown font names raise ConfigurationException instead of
		// returning null.
		assertThrows(ConfigurationException.class, () -> bold.setParameterValue("Colour", "red"));
		assertThrows(ConfigurationException.class, () -> fonts.getFontConfiguration("NoSuchFont"));
		printer.close();
	}

	@Test
	void scanInTheEmulatorReachesTheClient() throws Exception
	{
		ScannerConnection scanner = (ScannerConnection)Connector.getInstance().open(
				new ScannerParameters(driver(ConnectionType.SCANNER)));
		// The listener may run on another thread, so the blocking queue hands the data to the
		// test, which waits at most 20 seconds for it.
		final BlockingQueue<ScannerData> received = new LinkedBlockingQueue<ScannerData>();
		scanner.setEventListener(new ScannerListener() {
			public void onDataReceived(ScannerData data) { received.add(data); }
			public void onError(ScannerException error) {}
		});
		// The client's EAN13 is added before reading starts, so it matches the emulator symbology
		// used for the scan below.
		scanner.addSymbology(new EAN13());
		scanner.startRead();

		// The scan is built char by char on the emulator side and pushed through its scanner
		// server; true means the server accepted it, after which the client listener receives it.
		BarcodeData data = new BarcodeData();
		for (char c : "400638133393".toCharArray()) data.addChar(c);
		BarcodeInfo barcode = new BarcodeInfo("ean", SymbologiesFactory.getInstance().getSymbology(pios.emulator.symbology.EAN13.TYPE), data);
		assertTrue(ScannerPerf.getInstance().getServer().barcodeScanned(barcode, false));
		ScannerData scanned = received.poll(20, TimeUnit.SECONDS);
		assertNotNull(scanned);
		// the twelve digits, as the emulator sends them (its check digit option is off)
		assertArrayEquals("400638133393".getBytes("US-ASCII"), scanned.toByteArray());
		// The emulator's symbology arrives on the client as the client's own EAN13 class.
		assertTrue(scanned.getSymbology() instanceof EAN13);
		scanner.endRead();
		scanner.close();
	}

	@Test
	void rfidIdentifiesWritesReadsAndRefusesAWrongPassword() throws Exception
	{
		// the project with two tags, brought into the reader's field
		PEmulator.getProjectManager().openProject(PEmulatorJobsTest.home.resolve("project.xml").toFile());
		// Each tag of each data entry in the loaded project goes through keepUniqueInRange, after
		// which identify must report exactly two tags.
		PRfidDataSet dataSet = (PRfidDataSet)RfidPerf.getInstance().getDataSet();
		for (Object data : dataSet.getDataList())
			for (Object tag : ((PRfidData)data).getTags())
				dataSet.keepUniqueInRange((TagInfo)tag);

		RfidConnection rfid = (RfidConnection)Connector.getInstance().open(new RfidParameters(driver(ConnectionType.RFID)));
		RfidTag[] tags = rfid.identify();
		assertEquals(2, tags.length);
		// The order of identified tags is not fixed, so they are told apart by ID length: the tag
		// with an 8-byte ID is used for writing and reading, the other for the reset.
		RfidTag memoryTag = tags[0].getTagID().length == 8 ? tags[0] : tags[1];
		RfidTag lockableTag = memoryTag == tags[0] ? tags[1] : tags[0];
		// Three bytes written at position 20 must read back unchanged.
		rfid.write(memoryTag, 20, new byte[] {0x41, 0x42, 0x43});
		assertArrayEquals(new byte[] {0x41, 0x42, 0x43}, rfid.read(memoryTag, 20, 3).getTagData());

		// After lockTagID with one byte, resetTagID on the other tag with a different byte must be
		// refused with exactly the error code asserted below.
		rfid.lockTagID(new byte[] {0x11});
		RfidException e = assertThrows(RfidException.class, () -> rfid.resetTagID(lockableTag, new byte[] {0x22}));
		assertEquals(1048586, e.getErrorCode());
		rfid.close();
	}

	/**
	 * Searches the AWT component tree depth first, testing each child before its own children, and
	 * returns the first match in that order, or null when nothing matches. Swing components are
	 * Containers, so nested panels are searched too.
	 */
	private static java.awt.Component find(java.awt.Container c, java.util.function.Predicate<java.awt.Component> test)
	{
		for (java.awt.Component child : c.getComponents())
		{
			if (test.test(child)) return child;
			if (child instanceof java.awt.Container)
			{
				java.awt.Component found = find((java.awt.Container)child, test);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void rfidTestWindowOpensTheReaderAndListsItsTagTypes() throws Exception
	{
		// The window is built on the event dispatch thread; the loop picks the showing JDialog
		// that holds an identify button, the last one if several match.
		javax.swing.SwingUtilities.invokeAndWait(() -> new com.sap.ip.me.api.pios.impl.emulator.rfid.Test());
		javax.swing.JDialog window = null;
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof javax.swing.JDialog && w.isShowing()
					&& find((java.awt.Container)w, c -> c instanceof javax.swing.JButton && "identify".equals(((javax.swing.JButton)c).getText())) != null)
				window = (javax.swing.JDialog)w;
		assertNotNull(window);
		javax.swing.JDialog dialog = window;
		// Clicks go through invokeAndWait, so the list is read only after the open action has
		// finished; opening must fill it with at least one tag type.
		javax.swing.JList<?> list = (javax.swing.JList<?>)find(dialog, c -> c instanceof javax.swing.JList);
		javax.swing.SwingUtilities.invokeAndWait(() -> ((javax.swing.JButton)find(dialog,
				c -> c instanceof javax.swing.JButton && "open".equals(((javax.swing.JButton)c).getText()))).doClick());
		assertTrue(list.getModel().getSize() > 0);
		javax.swing.SwingUtilities.invokeAndWait(() -> ((javax.swing.JButton)find(dialog,
				c -> c instanceof javax.swing.JButton && "close".equals(((javax.swing.JButton)c).getText()))).doClick());
		// Closing the reader and disposing the dialog keep the window out of later tests.
		javax.swing.SwingUtilities.invokeAndWait(dialog::dispose);
	}

	@Test
	void tagConfigurationIsSavedAndReadBack(@TempDir Path dir) throws Exception
	{
		Path md = dir.resolve("rfid.md");
		Path cfg = dir.resolve("rfid.cfg");
		// A minimal metadata file declaring one type, Tag, with two parameters, and a
		// configuration file with an empty Configs list.
		Files.writeString(md, "Types=Tag\nParameters.Tag=MemorySize,BytesPerBlock\n");
		Files.writeString(cfg, "Configs=\n");
		TagConfigurationManager manager = Accessor.createTagConfigurationManager(md.toString(), cfg.toString());
		// A new configuration accepts only the parameters the metadata declares, and Colour is not
		// one of them.
		Configuration tag = manager.addTagConfiguration("MyTag");
		tag.setParameterValue("MemorySize", "256");
		tag.setParameterValue("BytesPerBlock", "4");
		assertThrows(ConfigurationException.class, () -> tag.setParameterValue("Colour", "red"));
		// save writes the configuration file, so a second manager over the same two files lists
		// MyTag and reads both values back as strings.
		manager.save();

		TagConfigurationManager reopened = Accessor.createTagConfigurationManager(md.toString(), cfg.toString());
		assertArrayEquals(new String[] {"MyTag"}, reopened.listTagTypeNames());
		assertEquals("256", reopened.getTagConfiguration("MyTag").getParameterValue("MemorySize"));
		assertEquals("4", reopened.getTagConfiguration("MyTag").getParameterValue("BytesPerBlock"));
	}
}
