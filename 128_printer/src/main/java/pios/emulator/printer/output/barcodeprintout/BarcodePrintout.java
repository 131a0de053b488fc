/*
 * Base for barcode printouts. create(data, options, mask) stores the data and records the
 * symbology and data properties. It then rejects disabled symbologies or options before letting
 * the subclass validate the data. Subclasses fill layoutShapes with bars, gaps and quiet zones
 * through createBarSpace, createGap and createBarQuietZone, and set the size in points.
 * createLayout builds the human-readable text layout that getTransform, getSizePixel and render
 * then measure and draw. render paints every shape in insertion order, then the text, shifting the
 * bars down when the text sits above them.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.TwoD;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrinterAttribute;
import pios.emulator.printer.models.PrinterRequirement;
import pios.emulator.printer.output.Printout;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public abstract class BarcodePrintout extends Printout {
   /**
    * Property names and message prefixes are loaded from resource strings when the class loads;
    * SYMBOLOGY, DATA and BARSIZE key the properties set in this class.
    */
   private static final String SYMBOLOGY = PrinterPerf.getResourceString("BarcodePrintout_Symbology");
   private static final String DATA = PrinterPerf.getResourceString("BarcodePrintout_Data");
   private static final String BARSIZE = PrinterPerf.getResourceString("BarcodePrintout_BarSize");
   private static final String BARCODE = PrinterPerf.getResourceString("BarcodePrintout_Barcode");
   protected static final String INVALIDDATA = PrinterPerf.getResourceString("BarcodePrintout_InvalidData");
   protected static final String MODULESIZE = PrinterPerf.getResourceString("BarcodePrintout_ModuleSize");
   protected static final String MODULEARRAY = PrinterPerf.getResourceString("BarcodePrintout_ModuleArray");
   protected static final String NOTSUPPORTED = PrinterPerf.getResourceString("BarcodePrintout_NotSupported");
   protected static final String TEXTABOVE = PrinterPerf.getResourceString("BarcodePrintout_TextAbove");
   protected static final String TEXTBELOW = PrinterPerf.getResourceString("BarcodePrintout_TextBelow");
   protected static final String SHOWCHECKDIGIT = PrinterPerf.getResourceString("BarcodePrintout_ShowCheckDigit");
   protected static final String SHOWSTARTSTOP = PrinterPerf.getResourceString("BarcodePrintout_ShowStartStop");
   protected static final String SCALABLE = PrinterPerf.getResourceString("BarcodePrintout_Scalable");

   /**
    * Shapes in drawing order, so later entries paint over earlier ones. Subclasses and
    * createQuietZone append LayoutShape objects, and render casts each element back to
    * LayoutShape.
    */
   protected Vector layoutShapes = new Vector();
   /**
    * Read once from preferences at class load, so changing the preference later does not recolor
    * quiet zones.
    */
   public static final Color QUIET_ZONE_COLOR = PreferenceModel.getInstance().getColorProperty("color.quietzone");
   protected Font barcodeFont = FontModel.getDefaultFont().getFont();
   /**
    * Bit mask of symbology options given to create; tested by checkSymbologyOption.
    */
   private long symbologyOptions;
   private String userData;
   /**
    * Barcode size in points, excluding any human-readable text; the pixel getters convert on each
    * call.
    */
   private double height;
   private double width;
   private HumanreadableOptions humanreadableOptions;
   /**
    * Built by createLayout from the human-readable options; null until then.
    */
   private TextLayout fixedHumanreadable;

   public abstract void create(BarcodeParameters param) throws PrinterRemoteException;

   protected abstract void validateUserData(String str) throws PrinterRemoteException;

   protected abstract boolean isEnabled();

   public abstract boolean isScalable();

   protected abstract OptionCapability[] getOptionCapabilities();
    
   /**
    * Returning null, as here, skips the human-readable option checks in verifyCapability.
    */
   protected OptionCapability[] getBarcodeOptionCapabilities() {
      return null;
   }
    
   /**
    * Data and options are stored before the capability and data checks, because those checks and
    * the subclass read them back through getUserData and checkBarcodeOption.
    */
   protected void create(String data, HumanreadableOptions hro, long symbologyOption) 
           throws PrinterRemoteException {
      userData = data;

      // Empty data throws code 3 before the options or properties are touched; null data would
      // throw NullPointerException here.
      if (0 == this.userData.length()) {
         throw new PrinterRemoteException(3,
                                INVALIDDATA + ":zero length");
      }

      hro.setUserData(this.userData);
      humanreadableOptions = hro;
      symbologyOptions = symbologyOption;

      // Properties are recorded before the checks, so they stay set even when a check below
      // throws.
      setProperty(SYMBOLOGY, getSymbology());
      setProperty(DATA, data);
      verifyCapability();

      // userData must be set before validate
      validateUserData(data);

   }

   protected String getUserData() {
      return this.userData;
   }

   public String getPrintoutTypeName() {
      return BarcodePrintout.BARCODE;
   }

   /**
    * Throws code 2 when the symbology is disabled, or when a requested option listed in a
    * capability entry is not enabled. Human-readable options are matched through
    * checkBarcodeOption and symbology options through checkSymbologyOption; a null capability
    * array skips its loop.
    */
   private void verifyCapability() throws PrinterRemoteException {
      if (!isEnabled()) {
         throw new PrinterRemoteException(2,
                         "Symbology:" + getSymbology());
      }

      OptionCapability[] oc = getBarcodeOptionCapabilities();

      if (null != oc) {
         for (int i = 0; i < oc.length; i ++) {
            if (checkBarcodeOption(oc[i].getOption())) {
               if (!oc[i].getEnabled()) {
                  throw new PrinterRemoteException(2,
                            "Option:" + getSymbology() + "." + oc[i].getDisplayName());
               }
            }
         }
      }

      oc = getOptionCapabilities();
    
      if (null == oc) {
         return;
      }
 
      for (int i = 0; i < oc.length; i ++) {
         if (checkSymbologyOption(oc[i].getOption())) {
            if (!oc[i].getEnabled()) {
               throw new PrinterRemoteException(2,
                            "Option:" + getSymbology() + "." + oc[i].getDisplayName());
            }
         }
      }
   }

   protected HumanreadableOptions getHumanreadableOptions() {
      return humanreadableOptions;
   }

   /**
    * Each size setter refreshes the BARSIZE property so it tracks the current width and height.
    */
   protected void setHeight(double h) {
      height = h;
      updateDimension();
    }

   protected double getHeight() {
      return height;
    }

   protected double getHeightPixel() {
      return Units.pointToPixel(height);
    }

   protected void setWidth(double w) {
      width = w;
      updateDimension();
    }

   /**
    * Converts pixels to points so the width is kept in points.
    */
   protected void setWidthPixel(double w) {
      setWidth(Units.pixelToPoint(w));
      }

   protected double getWidthPixel() {
      return Units.pointToPixel(width);    
      }     

   protected void updateDimension() {
      PointEx p = new PointEx(width, height);
      setProperty(BARSIZE, p.getDisplayString());
    }

   /**
    * Key 0 matches only when the mask is also 0; any other key matches when it shares a bit with
    * the mask. With mask 6, key 2 matches, while key 8 and key 0 do not.
    */
   protected boolean checkSymbologyOption(long key) {
      if ((key == symbologyOptions)
               && (key == 0)) {
         return true;
      } else {
         return ((symbologyOptions & key) > 0);
      }
    }

   /**
    * Delegates to the human-readable options, so create must have run first.
    */
   protected boolean checkBarcodeOption(long key) {
      return humanreadableOptions.checkOption(key);
    }

   public abstract String getSymbology();

   public boolean isUserDataValid() {
      return true;
    }

   /**
    * renderFixedHumanreadable calls getDescent on this layout when text is shown, so this must run
    * after create and before render.
    */
   public void createLayout() {
      fixedHumanreadable = humanreadableOptions.createLayout();
      }

   /**
    * When text is shown above the bars, appends a downward shift by the text height so the bars
    * start below the text; otherwise the inherited transform is returned unchanged.
    */
   public AffineTransform getTransform() {
      AffineTransform transform = super.getTransform();

      if ((humanreadableOptions.isShow()) && humanreadableOptions.isAbove()) {
         double textLayoutHeight = getTextLayoutHeight(fixedHumanreadable);
         AffineTransform transform2 = new AffineTransform();
         transform2.translate(0, textLayoutHeight);
         transform.concatenate(transform2);
      }

      return transform;
    }

   /**
    * Saves the caller's paint, stroke and transform, applies the base transform followed by this
    * printout's own, draws the shapes and then any text, and restores all three so the caller's
    * Graphics2D is left as it was.
    */
   public void render(Graphics2D g, AffineTransform baseTransform) {
      Paint paint = g.getPaint();
      Stroke stroke = g.getStroke();

      AffineTransform transform = g.getTransform();
      AffineTransform render = new AffineTransform(baseTransform);
      render.concatenate(getTransform());
      g.transform(render);

      /** Draw layout shapes */
      for (int i = 0; i < layoutShapes.size(); i ++) {
         ((LayoutShape)layoutShapes.get(i)).render(g);
      }

      renderFixedHumanreadable(g);
      g.setTransform(transform);
      g.setPaint(paint);
      g.setStroke(stroke);
    }

   /**
    * Height adds the text height only when text is shown and getForUPC is false; a 72 pixel bar
    * with 12 pixel text reports 84.
    */
   public TwoD getSizePixel() {
      double h = 0;
      if (humanreadableOptions.isShow() && !humanreadableOptions.getForUPC()) {
         h = getTextLayoutHeight(fixedHumanreadable);
    }
      return new TwoD(getWidthPixel(), getHeightPixel() + h);
    }

   public TwoD getFixedHumanreadableDimension() {
      return new TwoD(getTextLayoutWidth(fixedHumanreadable), getTextLayoutHeight(fixedHumanreadable));
    }

   /**
    * Each character's digit value picks a width through getBarWidthPixel; even positions are black
    * bars and odd positions white spaces. With X=1 pt and ratio 3, "2130" gives black 2, white 3,
    * black 3, white 1 points. Returns the x just past the last element.
    */
   protected double createBarSpace(Vector v, String str, double x, BarParameters param) {
      for (int i = 0; i < str.length(); i ++) {
         int w = str.charAt(i) - '0';
         Color c = (i % 2 == 1) ? Color.white : Color.black;
         LayoutShape moduleShape = new LayoutShape(x, 
                                               0,
                                               param.getBarWidthPixel(w), 
                                               param.getHeightPixel(),
                                               c);
         v.addElement(moduleShape); 
         x += param.getBarWidthPixel(w);
    }
      return x;
    }

   /**
    * Adds a white gap only when the inter-character gap is positive; parameters from
    * createUniwidth or create2of5 leave x unchanged.
    */
   protected double createGap(Vector v, double x, BarParameters param) {
      if (param.getInterCharGapPixel() > 0) {
         LayoutShape moduleShape = new LayoutShape(x, 
                                               0,
                                               param.getInterCharGapPixel(), 
                                               param.getHeightPixel(),
                                               Color.white);
         v.addElement(moduleShape);
         x += param.getInterCharGapPixel();
    }
      return x;
    }

   /**
    * Centers the text, so a 200 pixel barcode with 80 pixel text starts it at x=60. Above the
    * bars, the baseline sits at minus the descent, so the text ends at the bars' top edge; below
    * them, it sits at bar height plus text height minus descent.
    */
   protected void renderFixedHumanreadable(Graphics2D g) {
      if (humanreadableOptions.isShow() && !humanreadableOptions.getForUPC()) {
         float x = 0;
         x = (float)((getWidthPixel() / 2.0) - (getTextLayoutWidth(fixedHumanreadable) / 2.0));
         float y = 0;
         if (false == humanreadableOptions.isAbove()) {
            y += getHeightPixel() + getTextLayoutHeight(fixedHumanreadable);
    }
         y -= fixedHumanreadable.getDescent();
         fixedHumanreadable.draw(g, x, y); 
       }
    }

   /**
    * When the quiet.zone.visible preference is off, the zone is neither drawn nor reserved and x
    * comes back unchanged; otherwise x advances by ten narrow widths.
    */
   protected double createBarQuietZone(double x,
                                       BarParameters param) {
      if (!PreferenceModel.getInstance().getBooleanProperty("quiet.zone.visible")) {
         return x;
    }

      createQuietZone(x,
                      0,
                      param.getQuietZonePixel(),
                      param.getHeightPixel());
      return x + param.getQuietZonePixel();
    }

   /**
    * Zero or negative sizes add nothing; the zone goes straight into layoutShapes, not into a
    * vector passed in.
    */
   protected void createQuietZone(double x, 
                                    double y,
                                    double w,
                                    double h) {
      if ((w <= 0) || (h <= 0)) {
         return;
    }

      Rectangle2D.Double quietZoneArea = new Rectangle2D.Double(x,
                                               y,
                                               w,
                                               h);
      layoutShapes.addElement(new LayoutShape(quietZoneArea, 
                              QUIET_ZONE_COLOR));
 }

   /**
    * A shape of one color that is filled and outlined while both flags are true, as they start;
    * render restores the previous paint afterwards. The outline uses the current stroke, which can
    * reach past the shape's edge.
    */
   class LayoutShape {
      private Shape moduleShape;
      private Color moduleColor;
      boolean toFill = true;
      boolean toDraw = true;
   
      public LayoutShape(double x, double y, double w, double h, Color c) {
         moduleShape = new Rectangle2D.Double(x, y, w, h);
         moduleColor = c;
      }
   
      public LayoutShape(Shape shape, Color c) {
         moduleShape = shape;
         moduleColor = c;
      }
   
      public void render(Graphics2D g) {
         Paint paint = g.getPaint();
         g.setPaint(moduleColor);
   
         if (toDraw) {
            g.draw(moduleShape);
   }
         if (toFill) {
            g.fill(moduleShape); 
         }
         g.setPaint(paint);
      }
   
      public void setToDraw(boolean set) {
         toDraw = set;
         }
   
      public void setToFill(boolean set) {
         toFill = set;
         }
   }

   /**
    * Attribute keys whose values equal their names.
    */
   interface Attributes extends PrinterAttribute {
      String UPC_E = "UPC_E";
      String CODE93 = "CODE93";
      String CODE93_HUMAN_READABLE_BELOW = "CODE93_HUMAN_READABLE_BELOW";
      String CODE93_HUMAN_READABLE_ABOVE = "CODE93_HUMAN_READABLE_ABOVE";

      String DATAMATRIX = "DATAMATRIX";

      String STANDARD2OF5 = "STANDARD2OF5";

      String STANDARD2OF5_HUMAN_READABLE_BELOW = "STANDARD2OF5_HUMAN_READABLE_BELOW";

      String STANDARD2OF5_HUMAN_READABLE_ABOVE = "STANDARD2OF5_HUMAN_READABLE_ABOVE";

      String STANDARD2OF5_CHECK_DIGIT_MOD10 = "STANDARD2OF5_CHECK_DIGIT_MOD10";

      String INDUSTRIAL2OF5 = "INDUSTRIAL2OF5";

      String INDUSTRIAL2OF5_HUMAN_READABLE_BELOW = "INDUSTRIAL2OF5_HUMAN_READABLE_BELOW";

      String INDUSTRIAL2OF5_HUMAN_READABLE_ABOVE = "INDUSTRIAL2OF5_HUMAN_READABLE_ABOVE";

      String INDUSTRIAL2OF5_CHECK_DIGIT_MOD10 = "INDUSTRIAL2OF5_CHECK_DIGIT_MOD10";

      String MATRIX2OF5 = "MATRIX2OF5";

      String MATRIX2OF5_CHECK_DIGIT_MOD10 = "MATRIX2OF5_CHECK_DIGIT_MOD10";

      String MATRIX2OF5_HUMAN_READABLE_BELOW = "MATRIX2OF5_HUMAN_READABLE_BELOW";

      String MATRIX2OF5_HUMAN_READABLE_ABOVE = "MATRIX2OF5_HUMAN_READABLE_ABOVE";

      String MAXICODE = "MAXICODE";

      String MICROPDF417 = "MICROPDF417";
   }

   /**
    * Requirement keys; every value equals its name except UPC_E_SCALABLE, which is "Scalable".
    */
   interface Requirements extends PrinterRequirement {
      String CODE93 = "CODE93";
      String CODE93_SCALABLE = "CODE93_SCALABLE";
      String CODE93_HUMAN_READABLE_BELOW = "CODE93_HUMAN_READABLE_BELOW";
      String CODE93_HUMAN_READABLE_ABOVE = "CODE93_HUMAN_READABLE_ABOVE";
      String CODE93_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODE93_HUMAN_READABLE_SHOW_CHECK_DIGIT";
      String CODE93_HUMAN_READABLE_SHOW_START_STOP = "CODE93_HUMAN_READABLE_SHOW_START_STOP";

      String DATAMATRIX = "DATAMATRIX";
      String DATAMATRIX_SCALABLE = "DATAMATRIX_SCALABLE";

      String STANDARD2OF5 = "STANDARD2OF5";
      String STANDARD2OF5_SCALABLE = "STANDARD2OF5_SCALABLE";

      String STANDARD2OF5_HUMAN_READABLE_BELOW = "STANDARD2OF5_HUMAN_READABLE_BELOW";
      String STANDARD2OF5_HUMAN_READABLE_ABOVE = "STANDARD2OF5_HUMAN_READABLE_ABOVE";
      String STANDARD2OF5_CHECK_DIGIT_MOD10 = "STANDARD2OF5_CHECK_DIGIT_MOD10";
      String STANDARD2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "STANDARD2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";

      String INDUSTRIAL2OF5 = "INDUSTRIAL2OF5";
      String INDUSTRIAL2OF5_SCALABLE = "INDUSTRIAL2OF5_SCALABLE";

      String INDUSTRIAL2OF5_HUMAN_READABLE_BELOW = "INDUSTRIAL2OF5_HUMAN_READABLE_BELOW";
      String INDUSTRIAL2OF5_HUMAN_READABLE_ABOVE = "INDUSTRIAL2OF5_HUMAN_READABLE_ABOVE";
      String INDUSTRIAL2OF5_CHECK_DIGIT_MOD10 = "INDUSTRIAL2OF5_CHECK_DIGIT_MOD10";
      String INDUSTRIAL2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "INDUSTRIAL2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";

      String MATRIX2OF5 = "MATRIX2OF5";
      String MATRIX2OF5_SCALABLE = "MATRIX2OF5_SCALABLE";

      String MATRIX2OF5_CHECK_DIGIT_MOD10 = "MATRIX2OF5_CHECK_DIGIT_MOD10";
      String MATRIX2OF5_HUMAN_READABLE_BELOW = "MATRIX2OF5_HUMAN_READABLE_BELOW";
      String MATRIX2OF5_HUMAN_READABLE_ABOVE = "MATRIX2OF5_HUMAN_READABLE_ABOVE";
      String MATRIX2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "MATRIX2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";

      String MAXICODE = "MAXICODE";

      String MICROPDF417 = "MICROPDF417";
      String MICROPDF417_SCALABLE = "MICROPDF417_SCALABLE";

      String UPC_E = "UPC_E";
      String UPC_E_SCALABLE = "Scalable";
      String UPC_E_TWO_DIGIT_ADDON = "UPC_E_TWO_DIGIT_ADDON";
      String UPC_E_FIVE_DIGIT_ADDON = "UPC_E_FIVE_DIGIT_ADDON";
      String UPC_E_SHOW_HUMAN_READABLE = "UPC_E_SHOW_HUMAN_READABLE";
   }
}
