/*
 * Connects the printer API to a remote printer emulator reached through an RMI proxy, and builds
 * fonts, barcodes and images from configuration files named after the inherited cfgFile base name.
 * open picks line or graphic mode on the emulator and then fills a cache of configured font names,
 * which listFonts filters. Every remote call catches RemoteException and passes it to
 * mayNotSupport, which can raise UnsupportedException, or to mustSupport, which turns every
 * failure into PrinterException. The font and barcode configuration managers are built on first
 * use from cfgFile and kept afterwards.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.printer.Accessor;
import com.sap.ip.me.api.pios.printer.FontConfigurationManager;
import com.sap.ip.me.api.pios.printer.Metrics;
import com.sap.ip.me.api.pios.printer.PrinterBarcode;
import com.sap.ip.me.api.pios.printer.PrinterConnection;
import com.sap.ip.me.api.pios.printer.PrinterException;
import com.sap.ip.me.api.pios.printer.PrinterFont;
import com.sap.ip.me.api.pios.printer.PrinterImage;
import com.sap.ip.me.api.pios.printer.PrinterParameters;
import com.sap.ip.me.api.pios.symbology.InvalidSymbologyException;
import com.sap.ip.me.api.pios.symbology.PDF417;
import com.sap.ip.me.api.pios.symbology.Symbology;
import com.sap.ip.me.api.pios.symbology.SymbologyLinear;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import pios.emulator.printer.rmi.BarcodeParametersRMI;
import pios.emulator.printer.rmi.DimensionRMI;
import pios.emulator.printer.rmi.FontParameters;
import pios.emulator.printer.rmi.PrinterEm;
import pios.emulator.printer.rmi.PrinterRemoteException;
import pios.emulator.rmi.RMIException;
import pios.emulator.rmi.RemoteProxy;

/**
 * PrinterConnection implementation class.<br>
 */
public class PrinterConnectionImpl extends PrinterConnection {

    /**
     * invoke emulator core
     */
    private PrinterEm printerEmulator = null;

    /* Cached printer fonts */
    private Hashtable logicFontCache = null;

    /**
     * the font manager
     */
    private FontConfigurationManager fontManager = null;

    /**
     * the barcode manager
     */
    private BarcodeConfigurationManager barcodeManager = null;

    /**
     * constructor.<br>
     * 
     * @throws PIOSException
     *             throws exception if the constructor fails.
     */
    public PrinterConnectionImpl() throws PIOSException {
        super();

        this.logicFontCache = new Hashtable();

        try {
            // The proxy is looked up by the fixed name "RemoteEmPrinter"; an RMIException is
            // rethrown as PIOSException carrying only its message text.
            this.printerEmulator = (PrinterEm) RemoteProxy.getProxy("RemoteEmPrinter");
        } catch (RMIException e) {
            throw new PIOSException("Cannot get Remote Printer Proxy " + e.getMessage());
        }
    }

    /**
     * The instance of the Printer.
     * 
     * @return the object of the emulator printer.
     */
    PrinterEm getPrinter() {
        return this.printerEmulator;
    }

    /** Helper function handling the RemoteException */
    void mayNotSupport(RemoteException ex) throws UnsupportedException, PrinterException,
            RuntimeException {
        // Every path ends in a throw, so callers never resume after this call. The cause in
        // ex.detail is unwrapped: a NullPointerException inside a PrinterRemoteException is
        // rethrown unchanged; emulator types 1 and 3 become PrinterException with the PIOS error
        // code (only 1 prints a trace); type 2 becomes UnsupportedException; other types and
        // foreign causes are printed and wrapped.
        if (PrinterRemoteException.class.isInstance(ex.detail)) {
            PrinterRemoteException pre = (PrinterRemoteException) ex.detail;
            if (NullPointerException.class.isInstance(pre.detail)) {
                throw (RuntimeException) pre.detail;
            } else {
                switch (pre.getType()) {
                case 1:
                    pre.printStackTrace();
                    throw new PrinterException(pre.getPIOSErrorCode(), pre);
                case 2:
                    throw new UnsupportedException(pre.getMessage());
                case 3:
                    throw new PrinterException(pre.getPIOSErrorCode(), pre);
                default:
                    pre.printStackTrace();
                    throw new PrinterException(pre);
                }
            }
        } else {
            ex.detail.printStackTrace();
            throw new PrinterException(ex.detail);
        }
    }

    /** Helper function handling the RemoteException */
    void mustSupport(RemoteException ex) throws PrinterException, RuntimeException {

        // Same mapping as mayNotSupport, except type 2 is printed and turned into a plain
        // PrinterException with its message, so methods declaring only PrinterException never leak
        // UnsupportedException. This also always throws.
        if (PrinterRemoteException.class.isInstance(ex.detail)) {
            PrinterRemoteException pre = (PrinterRemoteException) ex.detail;
            if (NullPointerException.class.isInstance(pre.detail)) {
                throw (RuntimeException) pre.detail;
            } else {
                switch (pre.getType()) {
                case 1:
                    pre.printStackTrace();
                    throw new PrinterException(pre.getPIOSErrorCode(), pre);
                case 2:
                    pre.printStackTrace();
                    throw new PrinterException(pre.getMessage());
                case 3:
                    throw new PrinterException(pre.getPIOSErrorCode(), pre);
                default:
                    pre.printStackTrace();
                    throw new PrinterException(pre);
                }
            }
        } else {
            ex.detail.printStackTrace();
            throw new PrinterException(ex.detail);
        }
    }

    static void validateName(String name) throws PrinterException {
        // Only the empty string is rejected here; a null name fails earlier with
        // NullPointerException from length().
        if (name.length() == 0)
            throw new PrinterException("Invalid Name:(Empty)");
    }

    static void validateImageName(String name) throws PrinterException {
        validateName(name);

        // Image names must be 1 to 16 characters, each passing Character.isLetterOrDigit, so
        // "logo1" passes while "my-logo" fails on '-'.
        if (name.length() > 16) {
            throw new PrinterException("Invalid Image Name(too long):" + name);
        }

        for (int i = 0; i < name.length(); i++) {
            if (!Character.isLetterOrDigit(name.charAt(i)))
                throw new PrinterException("Invalid Image Name(not alphanumeric):" + name);
        }
    }

    static void validateDimension(float width, float height) throws PrinterException {
        // Both sides must be strictly positive; a zero width or height is rejected.
        if (width <= 0 || height <= 0)
            throw new PrinterException("Invalid Dimesion:(" + width + "," + height + ")");
    }

    private static void validateBytes(byte[] bytes) throws PrinterException {
        // An empty array is reported with code 65538; a null array fails with NullPointerException
        // on length.
        if (bytes.length <= 0) {
            throw new PrinterException(65538, "No data");
        }
    }

    /** helper function */
    private boolean isSupported(String attr) throws PrinterException {
        // Support checks need an open connection (code 7 otherwise); the attribute name is then
        // asked of the driver held in the current parameters, and a driver PIOSException is
        // wrapped with code 65536.
        if (!isOpen()) {
            throw new PrinterException(7,
                    "Printer connection is closed");
        }
        validateName(attr);
        boolean b = false;
        try {
            b = getParameters().getDriver().isAttributeSupported(attr);
        } catch (PIOSException ex) {
            throw new PrinterException(65536, ex);
        }
        return b;
    }
    
    public void open(ConnectionParameters parameters, String config) throws PIOSException {
        // The base class open runs first and the default configuration is installed before fonts
        // are read, because reloadFonts depends on that configuration through cfgFile.
        super.open(parameters, config);

        /*
         * check if the configuration file was installed. If not install the default.
         */
        ConfigSetup.installDefault(config);
        
        try {
            // Any parameters that are not PrinterParameters fail here with ClassCastException.
            PrinterParameters pp = (PrinterParameters) parameters;
            // mode 1: line printer, mode 2: graphic printer
            if (pp.getPrinterMode() == 1) {
                printerEmulator.openLinePrinter();
            } else if (pp.getPrinterMode() == 2) {
                printerEmulator.openGraphicPrinter();
            } else {
                // An unknown mode is rejected before fonts load, so opened stays false.
                throw new UnsupportedException("unknown mode");
            }

            //load font information
            reloadFonts();

            // The open flag is set only after the emulator mode and the font cache both succeeded;
            // a ConfigurationException from reloadFonts leaves it unset.
            this.opened = true;
        } catch (RemoteException ex) {
            // Only the emulator open calls are remote here; their failures go through
            // mayNotSupport, which always throws.
            this.mayNotSupport(ex);
        }
       
    }

    public void close() throws PIOSException {
        try {
            // Closing a connection that is not open, or has no proxy, does nothing, so repeated
            // close calls are harmless. The remote close runs first; if it fails, super.close and
            // the flag reset are skipped and the connection still counts as open.
            if(null != printerEmulator && this.isOpen()) {
                printerEmulator.close();
                super.close();
                this.opened = false;
            }
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }

    }

    public void advance(float divisor) throws PrinterException, UnsupportedException {
        try {
            // The divisor goes to the emulator unchanged; there is no open check on this path.
            printerEmulator.advance(divisor);
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }

    }

    public int getStatus() throws PrinterException {
        int status = 0;
        try {
            status = printerEmulator.getStatus();

            // map the emulator status onto the connection status codes
            switch (status) {
            case 0:
            case 4:
                status = 0;
                break;
            case 1:
            case 2:
            case 7:
                break;
            default:
                status = 6;
            }

        } catch (RemoteException ex) {
            // mustSupport always throws, so on a remote failure the return below is never reached.
            this.mustSupport(ex);
        }

        return status;
    }

    public void clearError() throws PrinterException, UnsupportedException {
        try {
            printerEmulator.clearError();
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }

    }

    private void reloadFonts() throws ConfigurationException, PrinterException {
        String[] fontId_list = this.getFontConfigurationManager().listFontNames();

        // The cache is emptied first so names dropped from the configuration disappear; if
        // createFont fails for one name the loop stops and leaves the cache partly filled.
        this.logicFontCache.clear();

        for (int i = 0; i < fontId_list.length; i++) {
            String name = fontId_list[i];
            this.logicFontCache.put(name, createFont(name));
        }
    }

    public PrinterFont[] listFonts(float size, int symbol_css, long options)
            throws PrinterException {

        // The query parameters are validated with the lenient flag set to true, unlike createFont,
        // which passes false.
        if (PrinterFontImpl.validateFontSize(size, true) == false
                || PrinterFontImpl.validateFontOptions(options) == false
                || PrinterFontImpl.validateFontType(symbol_css, true) == false) {
            throw new PrinterException("Invalid Font Query Parameters:" + size + ","
                    + symbol_css + "," + options);
        }

        /*
         * the fonts should be sorted by font name
         */
        String[] cached = (String[]) this.logicFontCache.keySet().toArray(new String[0]);
        // Names sort by String natural order, so uppercase names come before lowercase ones.
        Arrays.sort(cached);

        Vector v = new Vector();
        for (int i = 0; i < cached.length; i++) {
            // The cache supplies only names; each font is built again from configuration through
            // getFont, so callers get new instances.
            PrinterFont pf = this.getFont(cached[i]);

            // A size of 0 means any size, otherwise the configured size must be equal.
            if (0f != size && size != pf.getConfiguredSize()) {
                continue;
            }
            // A type of 0 means any type, otherwise the font type must match.
            if (0 != symbol_css && symbol_css != pf.getType()) {
                continue;
            }

            // With bit 0 set the options are not compared at all; for example options 0x1 keeps
            // every font, while options 0x4 keeps only fonts whose options equal 4 exactly.
            if (0x1 != (0x1 & options)) // without bit 0 the options must match exactly
            {
                if (options != pf.getOptions()) {
                    continue;
                }
            }

            v.add(pf);
        }

        PrinterFont[] fonts = new PrinterFont[v.size()];
        for (int i = 0; i < v.size(); i++) {
            fonts[i] = (PrinterFont) v.get(i);
        }

        return fonts;
    }

    public PrinterFont getFont(String name) throws PrinterException {
        /* may throw exception */
        validateName(name);

        /* Create new instance from the font configuration */
        try
        {
            // The cache is not consulted; each call reads the configuration again.
            return createFont(name);
        } catch (Exception ex)
        {
            // Any failure, including a number that does not parse, is reported as code 65537 "Not
            // found", so a broken entry looks the same as a missing one.
            throw new PrinterException(65537, "Not found:" + name);
        }
    }

    private void getBarcodeConfigurationManager() throws ConfigurationException
    {
        // Builds the barcode manager from the ".prmd" printer file and the ".barcfg" barcode file
        // and stores it in barcodeManager; nothing is returned.
        String cfgBarcodeFile = this.cfgFile + ".barcfg";
        String cfgPrinterFile = this.cfgFile + ".prmd";
        barcodeManager = new BarcodeConfigurationManager(cfgPrinterFile, cfgBarcodeFile);
    }

    void setLinearBarcodeParameters(BarcodeParametersRMI barcodePara, PrinterBarcode printerBarcode)
            throws ConfigurationException
    {
        // The manager is created lazily on first barcode use and reused afterwards.
        if (null == barcodeManager)
        {
            getBarcodeConfigurationManager();
        }
        
        Configuration dbc = this.barcodeManager.getLinearConfig(printerBarcode);
        // Each of the four values must be present and numeric; otherwise Double.parseDouble throws
        // an unchecked exception that is not turned into ConfigurationException.
        double narrowEleWidth = Double.parseDouble(dbc
                .getParameterValue("NarrowElementWidth"));
        double wide2NarrowRatio = Double.parseDouble(dbc
                .getParameterValue("WideToNarrowRatio"));
        double interCharGap = Double.parseDouble(dbc
                .getParameterValue("InterCharGap"));
        double interBarGap = Double.parseDouble(dbc
                .getParameterValue("InterBarGap"));
        // The bar height comes from the barcode object, the element widths and gaps from the
        // configuration.
        barcodePara.setLinearParameters(printerBarcode.getHeight(), narrowEleWidth,
                wide2NarrowRatio, interCharGap, interBarGap);

    }

    void set2DBarcodeParameters(BarcodeParametersRMI barcodePara, PrinterBarcode printerBarcode)
            throws ConfigurationException
    {
        if (null == barcodeManager)
        {
            getBarcodeConfigurationManager();
        }

        //only pdf417 supported
        if (PDF417.class.isInstance(printerBarcode.getSymbology()))
        {
            Configuration dbc = this.barcodeManager.getModuleConfig(printerBarcode);
            double xdimension = Double.parseDouble(dbc
                    .getParameterValue("X"));
            double rowHeight = Double.parseDouble(dbc
                    .getParameterValue("RowHeight"));
            barcodePara.setModuleSize(xdimension, rowHeight);

            PDF417 pdf417 = (PDF417) printerBarcode.getSymbology();
            barcodePara.setModuleArray(pdf417.getColums(), pdf417.getRows());
        }
    }

    BarcodeParametersRMI setBarcodeParameters(PrinterBarcode printerBarcode, byte[] bytes)
            throws ConfigurationException, PrinterException
    {
        // Empty data is rejected before any parameter object is built.
        validateBytes(bytes);

        BarcodeParametersRMI barcodePara = new BarcodeParametersRMI(printerBarcode.getSymbology()
                .getName(), printerBarcode.getSymbology().getOptions(), bytes, printerBarcode
                .getOptions());
        barcodePara.setSymbologyTypeId(printerBarcode.getSymbology().getType());
        // The cast requires a PrinterBarcodeImpl, as produced by createBarcode.
        barcodePara.setScale(((PrinterBarcodeImpl) printerBarcode).getScale());

        // Linear symbologies take the bar-width settings; everything else is handled as
        // two-dimensional.
        if (SymbologyLinear.class.isInstance(printerBarcode.getSymbology()))
        {
            setLinearBarcodeParameters(barcodePara, printerBarcode);
        } else
        {
            set2DBarcodeParameters(barcodePara, printerBarcode);
        }
        return barcodePara;
    }

    FontParameters setFontParameters(PrinterFont printerFont)
    {
        FontParameters fontPara = null;
        // type 2: scalable font, otherwise bitmapped
        if (printerFont.getType() == 2)
        {
            ScalableFontImpl font = (ScalableFontImpl) printerFont;

            fontPara = new FontParameters(font.getImplementedFontName(), font.getOptions(), font
                    .getFontSize());
        } else
        {
            BitmappedFontImpl font = (BitmappedFontImpl) printerFont;
            // Bitmapped fonts also carry their width and height factors, while scalable fonts send
            // only a font size.
            fontPara = new FontParameters(font.getImplementedFontName(), font.getOptions(), font
                    .getConfiguredSize(), font.getWidthFactor(), font.getHeightFactor());
        }
        return fontPara;
    }

    private PrinterFont createFont(String name) throws ConfigurationException
    {
        // Name, FontType, Options and Size are required keys, while Description defaults to the
        // empty string.
        Configuration dfc = this.getFontConfigurationManager().getFontConfiguration(name);

        String logicName = dfc.getParameterValue("Name");
        String description = dfc.getParameterValue("Description");
        String str_symbol_css = dfc.getParameterValue("FontType");
        String str_owners = dfc.getParameterValue("Options");
        String str_configuredSize = dfc
                .getParameterValue("Size");

        if (null == description)
        {
            description = "";
        }

        if (null == logicName || null == str_symbol_css || null == str_owners
                || null == str_configuredSize)
        {
            throw new ConfigurationException("invalid font config:" + name);
        }

        // Non-numeric values throw NumberFormatException, which getFont reports as not found.
        int symbol_css = Integer.parseInt(str_symbol_css);
        long options = Long.parseLong(str_owners);
        float configuredSize = Float.parseFloat(str_configuredSize);

        /* Create new instance of the correct type */
        if (PrinterFontImpl.validateFontType(symbol_css, false) == false
                || PrinterFontImpl.validateFontOptions(options) == false
                || PrinterFontImpl.validateFontSize(configuredSize, false) == false)
        {
            throw new ConfigurationException("Invalid font config:" + name);
        }

        PrinterFontImpl pfi = null;
        // FontType "1" yields a bitmapped font and "2" a scalable one; for example Options "0" and
        // Size "12" with FontType "2" yield a ScalableFontImpl with configured size 12.0 once
        // validation accepts them. Any other type is rejected even if it passed validation.
        if (1 == symbol_css)
        {
            pfi = new BitmappedFontImpl(this, name, description, options, configuredSize, logicName);
        } else if (2 == symbol_css)
        {
            pfi = new ScalableFontImpl(this, name, description, options, configuredSize, logicName);
        } else
        {
            throw new ConfigurationException("invalid font type:" + str_symbol_css);
        }
        return pfi;
    }

    public DimensionRMI getTextImplDimension(PrinterFont printerFont, String str)
            throws PrinterException {
        FontParameters fontPara = setFontParameters(printerFont);
        try {
            // The font is turned into transport parameters first, so ClassCastException from
            // setFontParameters is not caught here.
            return printerEmulator.getTextImplDimension(fontPara, str);
        } catch (RemoteException ex) {
            this.mustSupport(ex);
            // mustSupport always throws, so this statement only satisfies the compiler's return
            // check.
            throw new PrinterException(ex);
        }
    }

    DimensionRMI getBarcodeImplDimension(PrinterBarcode printerBarcode, byte[] bytes)
            throws PrinterException, ConfigurationException {
        try {
            // Configuration errors from building the parameters propagate as
            // ConfigurationException rather than being wrapped.
            BarcodeParametersRMI barcodePara = setBarcodeParameters(printerBarcode, bytes);
            return printerEmulator.getBarcodeImplDimension(barcodePara);
        } catch (RemoteException ex) {
            this.mustSupport(ex);
            throw new PrinterException(ex);
        }
    }

    public void dispose() throws PrinterException {
        try {
            // Passed straight to the emulator; there is no open check.
            printerEmulator.dispose();
        } catch (RemoteException ex) {
            this.mustSupport(ex);
        }
    }

    public void doPrint(int number) throws PrinterException {

        // At least one copy is required; zero or a negative count is rejected before the emulator
        // is called.
        if (number <= 0) {
            throw new PrinterException("Invalid Copy Number:" + number);
        }

        try {
            printerEmulator.doPrint(number);
        } catch (RemoteException ex) {
            this.mustSupport(ex);
        }

    }

    public void sendRawBytes(byte[] rawBytes) throws PrinterException, UnsupportedException {

        // The bytes must be non-empty and are sent unchanged.
        validateBytes(rawBytes);

        try {
            printerEmulator.sendRawBytes(rawBytes);
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }

    }

    public PrinterImage createImage(String name, int format, byte[] imageData)
            throws PrinterException, UnsupportedException {

        // Checks run in this order: name, data, format, driver support, then resolution; only the
        // support check needs an open connection.
        validateImageName(name);

        validateBytes(imageData);

        /* Create actual implementation of the image(format checked) */
        String syntax;
        // Format 1 maps to the driver attribute "IMAGE_BMP" and format 2 to "IMAGE_PCX"; any other
        // format is rejected before the driver is asked.
        switch (format) {
        case 1:
            syntax = "IMAGE_BMP";
            break;
        case 2:
            syntax = "IMAGE_PCX";
            break;
        default:
            throw new PrinterException("Invalid image type:" + format);
        }

        if (this.isSupported(syntax) == false) {
            throw new UnsupportedException(name + ":" + syntax);
        }

        /* may throw PrinterException */
        int dpi = this.getPrinterDPI();
        PrinterImageImpl pii = new PrinterImageImpl(name, format, imageData, dpi);

        return pii;
    }

    public void loadImage(PrinterImage dbgImage) throws UnsupportedException, PrinterException {
        double w = dbgImage.getMetrics().getWidth();
        double h = dbgImage.getMetrics().getHeight();

        try {
            // Only the name and the metric width and height reach the emulator, not the image
            // bytes.
            printerEmulator.uploadImage(dbgImage.getName(), w, h);
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }
    }

    public void deleteImage(String name) throws PrinterException, UnsupportedException {
        // Deletion applies the same name rules as createImage.
        validateImageName(name);

        try {
            printerEmulator.deleteImage(name);
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }
    }

    public FontConfigurationManager getFontConfigurationManager() throws ConfigurationException {
        // cfgFile is read only on the first call, combined with the ".fntcfg" font file and the
        // ".prmd" printer file; later changes to cfgFile are not picked up.
        if (null == this.fontManager) {
            String cfgFontFile = this.cfgFile + ".fntcfg";
            String cfgPrinterFile = this.cfgFile + ".prmd";

            this.fontManager = Accessor.createFontConfigurationManager(cfgPrinterFile,
                    cfgFontFile);
        }

        return this.fontManager;
    }

    public PrinterBarcode createBarcode(Symbology symbology, long options)
            throws UnsupportedException, InvalidSymbologyException, PrinterException {
        // The symbology name doubles as the driver attribute to check, so this also requires an
        // open connection.
        if (this.isSupported(symbology.getName()) == false) {
            throw new UnsupportedException("Unsupported Symbology:" + symbology.getName());
        }

        PrinterBarcodeImpl pbcImp = new PrinterBarcodeImpl(this, symbology, options);

        return pbcImp;
    }

    public int getPrinterDPI() throws PrinterException {
        try {
            return printerEmulator.getCurrentResolution();
        } catch (RemoteException ex) {
            this.mustSupport(ex);
        }

        // Reached only by the compiler's view, because mustSupport always throws.
        return 0;
    }

    public Metrics getPageMetrics() throws PrinterException, UnsupportedException {
        try {
            DimensionRMI dr = printerEmulator.getCurrentMediaDimension();
            // The emulator dimensions are narrowed to float for the metrics object; the null
            // return below cannot be reached because mayNotSupport always throws.
            return Accessor.createMetrics((float) dr.getWidth(), (float) dr.getHeight());
        } catch (RemoteException ex) {
            this.mayNotSupport(ex);
        }

        return null;
    }

    public float getPrintHeadWidth() throws PrinterException {
        try {
            // The emulator's maximum print width is returned as is; the trailing 0 follows a
            // mustSupport call that always throws.
            return printerEmulator.getMaxPrintWidth();
        } catch (RemoteException ex) {
            this.mustSupport(ex);
        }
        return 0;
    }
}
