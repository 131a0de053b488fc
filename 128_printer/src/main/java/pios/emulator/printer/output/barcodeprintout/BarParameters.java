/*
 * Holds one barcode's dimensions in points (bar height, narrow element width X, wide-to-narrow
 * ratio, and the inter-character and inter-bar gaps) and converts them to pixels for layout code.
 * The three factories fill in the fields each family needs and zero the rest. validate optionally
 * checks the stored values against fixed limits.
 */
package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.Units;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.rmi.PrinterRemoteException;

public class BarParameters {
   /**
    * Limits used by validate: height of at least 0.2 inch, ratio N within 1.8 to 3.4, X of at
    * least 0.0075 inch, and an inter-character gap between 1X and 5.3X.
    */
   private final double minHeight = Units.inchToPoint(0.2);
   private final double minN = 1.8;
   private final double maxN = 3.4;
   private final double minX = Units.inchToPoint(0.0075);
   private final double minI = 1;
   private final double maxI = 5.3;
   private final double minQFactor = 10;
   /**
    * Quiet zone width as a multiple of the narrow element width; see getQuietZonePixel.
    */
   private static final int Q_FACTOR = 10;
   private double narrowElementWidth;
   private double wideToNarrowRatio;
   private double interCharGap;
   private double interBarGap;
   private double height;
   private static final String INVALID = "Invalid Bar Parameter:";

   private BarParameters(double height, 
                         double narrowElementWidth,
                         double wideToNarrowRatio,
                         double interCharGap,
                         double interBarGap) {
      this.height = height;
      this.narrowElementWidth = narrowElementWidth;
      this.wideToNarrowRatio = wideToNarrowRatio;
      this.interCharGap = interCharGap;
      this.interBarGap = interBarGap;
   }

   /**
    * Bar and space family with an inter-character gap; the inter-bar gap is zero.
    */
   public static BarParameters createDualwidth(double height, 
                                        double narrowElementWidth,
                                        double wideToNarrowRatio,
                                        double interCharGap) {
      return new BarParameters(height,
                               narrowElementWidth,
                               wideToNarrowRatio,
                               interCharGap,
                               0);
   }

   /**
    * A ratio of 1 makes wide and narrow elements the same width, and both gaps are zero, so
    * createGap adds nothing for these parameters.
    */
   public static BarParameters createUniwidth(double height, 
                                              double narrowElementWidth) {
      return new BarParameters(height,
                               narrowElementWidth,
                               1,
                               0,
                               0);
   }

   /**
    * The gap goes between bars instead of between characters; interCharGap is zero.
    */
   public static BarParameters create2of5(double height, 
                                        double narrowElementWidth,
                                        double wideToNarrowRatio,
                                        double interBarGap) {
      return new BarParameters(height,
                               narrowElementWidth,
                               wideToNarrowRatio,
                               0,
                               interBarGap);
   }

   public double getWideToNarrowRatio() {
      return wideToNarrowRatio;
    }

   public double getInterCharGapPixel() {
      return Units.pointToPixel(interCharGap);
    }

   public double getInterBarPixel() {
      return Units.pointToPixel(interBarGap);
    }

   public double getHeightPixel() {
      return Units.pointToPixel(height);
    }

   public double getHeight() {
      return height;
    }

   /**
    * Parity 0 gives X, 1 gives X times the ratio, and any other n gives n times X. With X=2 pt and
    * ratio 2.5 that is 2, 5 and, for n=3, 6 points before pixel conversion.
    */
   public double getBarWidthPixel(int parity) {
      switch (parity) {
         case 0:
            return Units.pointToPixel(narrowElementWidth);
         case 1:
            return Units.pointToPixel(narrowElementWidth * wideToNarrowRatio);
         default:
            return Units.pointToPixel(narrowElementWidth * parity);      
      }

   }

   public double getNarrowElementWidth() {
      return narrowElementWidth;
    }


   /**
    * Ten narrow widths; a 1.5 pixel X gives a 15 pixel zone.
    */
   public double getQuietZonePixel() {
      return Q_FACTOR * getBarWidthPixel(0);
    }

   /**
    * Does nothing unless the validation.bar.parameter preference is true. Otherwise it checks
    * height, ratio, X and inter-character gap in that order, throwing code 3 on the first limit
    * broken. The gap limits scale with X, so X=2 pt allows a gap of 2 to 10.6 points.
    */
   public final void validate() throws PrinterRemoteException {
      if (!PreferenceModel.getInstance().getBooleanProperty("validation.bar.parameter")) {
         return;
      }
 
      if (height < minHeight) {
         throw new PrinterRemoteException(3,
                                INVALID +  "minimal height is " + minHeight + " points."
                                + " height is " + height);
      }     

      if ((wideToNarrowRatio < minN) || wideToNarrowRatio > maxN) {
         throw new PrinterRemoteException(3,
                                INVALID +  "Wide to Narrow Ratio must be between " + minN + " and " + maxN 
                                + " N is " + wideToNarrowRatio);
      }     

      if ((narrowElementWidth)  < minX) {
         throw new PrinterRemoteException(3,
                                INVALID +  "minimal X is " + minX + " point," 
                                + " X is " + narrowElementWidth);
      }     

      if ((interCharGap < minI * narrowElementWidth) || (interCharGap > maxI * narrowElementWidth)) {
         throw new PrinterRemoteException(3,
                                INVALID +  "InterCharGap must be between " + minI 
                                + "X and " + maxI + "X."
                                + " It is " + interCharGap / narrowElementWidth);
      }     
    }
}
