package pios.emulator.printer.output;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.models.EmulatedImage;
import pios.emulator.ui.PResourceBundle;

/**
 * Printout of an EmulatedImage, represent a emulated image printout
 */
public final class ImagePrintout extends Printout {

    ////////////////////////////////////////////////////////////////////
    // Keys
    ////////////////////////////////////////////////////////////////////

    private final static String DIMENSION;
        
    private final static String IMAGENAME;

    private final static String IMAGE;

    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        DIMENSION = resourceBundle.getString("ImagePrintout_Dimension");
        IMAGENAME = resourceBundle.getString("ImagePrintout_ImageName");
        IMAGE = resourceBundle.getString("ImagePrintout_Image");
    }

    ////////////////////////////////////////////////////////////////////
    // Data attributes
    ////////////////////////////////////////////////////////////////////

    /**
     * View display of the image
     */
    private Image imageRef;

    /**
     * Reference to the image
     */
    private final EmulatedImage image;

    /**
     * Panel display of the image
     */
    private ImageObserver displayPanel;

    ////////////////////////////////////////////////////////////////////
    // Methods of public access
    ////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     * @param image the EmulatedImage reference
     */
    public ImagePrintout(EmulatedImage image) {
        // The image must be non-null, because its dimension and name are read immediately.
        this.image = image;

        // Without an observer, drawImage notifies no one about images that are still loading.
        displayPanel = null;

        setProperty(DIMENSION, this.image.getDimension());
        setProperty(IMAGENAME, this.image.getName());
    }

    /**
     * Get a str typename of the printout
     */
    public String getPrintoutTypeName() {
        return IMAGE;
    }

    /**
     * Set the observer notified while the image is drawn
     */
    public void setObserver(ImageObserver panel) {
        displayPanel = panel;
    }

    /**
     * Get the media coordinate of this printout
     */
    public TwoD getSizePixel() {
        // Size comes from EmulatedImage rather than imageRef, so it is valid before createLayout.
        return new TwoD(image.getDimension().getPixelWidth(), image.getDimension().getPixelHeight());
    }

    ////////////////////////////////////////////////////////////////////
    // Methods of Printout implementation
    ////////////////////////////////////////////////////////////////////

    /**
     * Set the image reference, create the Image object here
     */
    public void createLayout() {
        // Must run before render, which draws imageRef.
        imageRef = image.getImage();
    }

    /**
     * Paint the image
     * @param g2D the Grapgics2D object
     */
    public void render(Graphics2D g2D, AffineTransform rootTransform) {
        // Keep the transformation currently applied
        AffineTransform oldAT = g2D.getTransform();

        // Create transform based on root transformation
        AffineTransform mixtedAT = new AffineTransform(rootTransform);

        // Apply member specific transformation
        mixtedAT.concatenate(getTransform());

        // Apply the transformation and draw the given image at (0, 0)
        g2D.transform(mixtedAT);
        // The member transform was concatenated after the root transform, so image coordinates go
        // through the member transform first and the root transform second.
        g2D.drawImage(imageRef, 0, 0, displayPanel);

        // Restore graphics
        g2D.setTransform(oldAT);
    }
}
