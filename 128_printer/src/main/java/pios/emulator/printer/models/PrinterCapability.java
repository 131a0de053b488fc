/*
 * Defines the printer's feature switches as shared static capabilities, each built with a
 * localized display name, the requirement key that turns it on and an optional parent capability
 * such as lineMode, xyMode or image. createGeneralCapability registers each instance with
 * GeneralCapabilityModel while the static fields initialize, so registration follows field order
 * and each parent field is set before the children that name it. When requirements are applied,
 * resetByRequirement reads the selected flag from PrinterRequirementModel, sets enablement and
 * mirrors it into PrinterAttributesModel through resetAttriubte. verifyCapability then rejects a
 * disabled capability with a remote error.
 */
package pios.emulator.printer.models;

import pios.emulator.DeviceCapability;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * This class implements a single special printer capability.
 */
public class PrinterCapability extends DeviceCapability {

    /**
     * These resource strings must stay declared above the capability fields: static initializers
     * run in textual order, so a display name read before its string is loaded would be null.
     */
    private static final String CLEARERROR = PrinterPerf.getResourceString ("DeviceCapability_ClearError");
    private static final String SENDRAWBYTES = PrinterPerf.getResourceString ("DeviceCapability_SendRawBytes");
    private static final String FORWARD = PrinterPerf.getResourceString ("DeviceCapability_Forward");
    private static final String BACKWARD = PrinterPerf.getResourceString ("DeviceCapability_Backward");
    private static final String PAGEMETRICS = PrinterPerf.getResourceString ("DeviceCapability_PageMetrics");

    private static final String LINEMODE = PrinterPerf.getResourceString ("DeviceCapability_LineMode");
    private static final String LINESPACING = PrinterPerf.getResourceString ("DeviceCapability_LineSpacing");
    private static final String LINEALIGNMENT = PrinterPerf.getResourceString ("DeviceCapability_LineAlignment");

    private static final String XYMODE = PrinterPerf.getResourceString ("DeviceCapability_XYMode");
    private static final String TEXTROTATION = PrinterPerf.getResourceString ("DeviceCapability_TextRotation");
    private static final String BARCODEROTATION = PrinterPerf.getResourceString ("DeviceCapability_BarcodeRotation");
    private static final String IMAGEROTATION = PrinterPerf.getResourceString ("DeviceCapability_ImageRotation");
    private static final String LINETHICKNESS = PrinterPerf.getResourceString ("DeviceCapability_LineThickness");
    private static final String GRAPHICS = PrinterPerf.getResourceString ("DeviceCapability_Graphics");

    private static final String IMAGE = PrinterPerf.getResourceString ("DeviceCapability_Image");
    private static final String PRELOAD = PrinterPerf.getResourceString ("DeviceCapability_Preload");
    private static final String DELETE = PrinterPerf.getResourceString ("DeviceCapability_Delete");
    private static final String MONOBMP = PrinterPerf.getResourceString ("DeviceCapability_MonoBMO");
    private static final String MONOPCX = PrinterPerf.getResourceString ("DeviceCapability_MonoPCX");
    private static final String NOTSUPPORTED = PrinterPerf.getResourceString ("DeviceCapability_NotSupported");
    private static final String LINETIMAGE = PrinterPerf.getResourceString ("DeviceCapability_LineTransientImage");
    private static final String XYTIMAGE = PrinterPerf.getResourceString ("DeviceCapability_DrawTransientImage");
    private static final String DIAGONALLINE = PrinterPerf.getResourceString ("DeviceCapability_DrawDiagonalLine");

    /**
     * Capabilities created with a null parent are top-level; the ones below that pass lineMode,
     * xyMode or image are grouped under that already-built instance.
     */
    public static PrinterCapability clearError =
    createGeneralCapability ("ClearError", CLEARERROR, PrinterRequirement.CLEAR_PRINTER_ERROR, null);
    
    public static PrinterCapability sendRawBytes =
    createGeneralCapability ("SendRawBytes", SENDRAWBYTES, PrinterRequirement.SEND_RAW_BYTES, null);
    
    public static PrinterCapability forward =
    createGeneralCapability ("Forward", FORWARD, PrinterRequirement.ADVANCE_FORWARD, null);
    
    public static PrinterCapability backward =
    createGeneralCapability ("Backward", BACKWARD, PrinterRequirement.ADVANCE_BACK, null);
    
    public static PrinterCapability pageMetrics =
    createGeneralCapability ("PageMetrics", PAGEMETRICS, PrinterRequirement.PAGE_METRICS, null);
    
    /**
     * lineMode is the parent passed to the alignment, spacing and line transient image
     * capabilities that follow.
     */
    public static PrinterCapability lineMode =
    createGeneralCapability ("LineMode", LINEMODE, PrinterRequirement.LINE_MODE, null);

    public static PrinterCapability lineAlignment =
    createGeneralCapability ("LineAlignment", LINEALIGNMENT, PrinterRequirement.LINE_ALIGNMENT, lineMode);

    public static PrinterCapability lineSpacing =
    createGeneralCapability ("LineSpacing", LINESPACING, PrinterRequirement.LINE_SPACING, lineMode);
    
    public static PrinterCapability lineTransientImage =
    createGeneralCapability ("LineTransientImage", LINETIMAGE, PrinterRequirement.LINE_PRINT_TRANSIENT_IMAGES, lineMode);
    
    /**
     * xyMode is the parent passed to every rotation, thickness, graphics, diagonal line and
     * transient image capability below it.
     */
    public static PrinterCapability xyMode =
    createGeneralCapability ("XYMode", XYMODE, PrinterRequirement.GRAPHIC_MODE, null);

    public static PrinterCapability textRotation =
    createGeneralCapability ("TextRotation", TEXTROTATION, PrinterRequirement.TEXT_ROTATION, xyMode);

    public static PrinterCapability barcodeRotation =
    createGeneralCapability ("BarcodeRotation", BARCODEROTATION, PrinterRequirement.BARCODE_ROTATION, xyMode);

    public static PrinterCapability imageRotation =
    createGeneralCapability ("ImageRotation", IMAGEROTATION, PrinterRequirement.IMAGE_ROTATION, xyMode);

    /**
     * With a null requirement name, resetByRequirement does nothing for this capability, so
     * requirements never change its enablement.
     */
    public static PrinterCapability lineThickness =
    createGeneralCapability ("LineThickness", LINETHICKNESS, null, xyMode);

    public static PrinterCapability graphics =
    createGeneralCapability ("Graphics", GRAPHICS, PrinterRequirement.GRAPHICS, xyMode);

    public static PrinterCapability diagonalLine =
    createGeneralCapability ("DiagonalLine", DIAGONALLINE, PrinterRequirement.DRAW_DIAGONAL_LINES, xyMode);
    
    public static PrinterCapability drawTransientImage =
    createGeneralCapability ("XYTransientImage", XYTIMAGE, PrinterRequirement.GRAPHIC_PRINT_TRANSIENT_IMAGES, xyMode);
    
    /**
     * image is the parent of the preload, delete and both format capabilities.
     */
    public static PrinterCapability image =
    createGeneralCapability ("Image", IMAGE, PrinterRequirement.IMAGE_PRINT, null);

    public static PrinterCapability preloadImage =
    createGeneralCapability ("Preload", PRELOAD, PrinterRequirement.IMAGE_LOAD, image);

    public static PrinterCapability deleteImage =
    createGeneralCapability ("Delete", DELETE, PrinterRequirement.IMAGE_DELETE, image);

    /**
     * The enablement of formatBMP and formatPCX is read back by
     * PrinterRequirementModel.validateRequirements when image printing is selected with neither
     * format.
     */
    public static PrinterCapability formatBMP =
    createGeneralCapability ("MonoBMP", MONOBMP, PrinterRequirement.IMAGE_BMP, image);

    public static PrinterCapability formatPCX=
    createGeneralCapability ("MonoPCX", MONOPCX, PrinterRequirement.IMAGE_PCX, image);

    /**
     * Each call builds one capability and registers it, so the public field and the registry refer
     * to the same instance.
     */
    private static PrinterCapability createGeneralCapability (String name, String displayName, String requirementName,
    PrinterCapability parent) {
        PrinterCapability capability= new PrinterCapability (name, displayName, requirementName, parent);

	    // register this capability
        GeneralCapabilityModel.registerCapability (capability);

        return capability;
    }

    /**
     * This constructor does not register the capability; only createGeneralCapability does.
     */
    public PrinterCapability (String propertyName, String displayName) {
        super (propertyName, displayName);
    }

    /**
     * The parent is passed straight to the superclass.
     */
    public PrinterCapability (String name, String displayName, String requirementName, PrinterCapability parent) {
        super (name, displayName, requirementName, parent);
    }

/**
 * Resets capability enablement from the selected printer requirements.
 */
    public void resetByRequirement () {
        // A capability without a requirement name keeps its current enablement and attribute.
        if (null != requirementName) {
            // Enabled exactly when the requirement value is 1, yes, enabled or true, ignoring
            // case; for example "Yes" enables and "no" or a missing key disables.
            setEnabled (PrinterRequirementModel.getInstance().isRequirementSelected (requirementName));
    	    // Runs after setEnabled so the attribute copies the new enablement.
    	    resetAttriubte();
        }
    }

/**
 * Verify given capability is supported by the model.
 */
    public void verifyCapability () throws PrinterRemoteException {
        // Callers run this before performing the feature; a disabled capability fails with error
        // code 2 and a message of the display name, a colon and the not-supported text.
        if (false == getEnabled()) {
            throw new PrinterRemoteException (
            2,
            getDisplayName() + ":" + NOTSUPPORTED);
        }
    }

/**
 * Reset the printer attribute based on this capability's enablement.
 */
    public void resetAttriubte() {
        // Without an attribute name the capability's property name is used as the attribute key;
        // either way the value is the current enablement.
        if (null == attributeName) {
    	    PrinterAttributesModel.getInstance().setAttribute (getPropertyName(), enabled);
        }
    	else {
    	    PrinterAttributesModel.getInstance().setAttribute (attributeName, enabled);
    	}
    }
}
