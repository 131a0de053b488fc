/*
 * Lays out a bar pattern in which each digit of the pattern string becomes a black bar followed by
 * a fixed narrow white space, so only the bar widths vary.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.util.Vector;

public abstract class AllBar2of5Printout extends Base2of5Printout {
   /**
    * Digit 0 gives a narrow bar and 1 a wide one (narrow times ratio); with X=1 pt and ratio 3,
    * "10" yields 3 black, 1 white, 1 black, 1 white points before pixel conversion. Because x is
    * an int, each += drops the fractional pixel width.
    */
   protected int createBarSpace(Vector v, String str, int x, BarParameters param) {
      for (int i = 0; i < str.length(); i ++) {
         int w = Character.getNumericValue(str.charAt(i));
         BarcodePrintout.LayoutShape moduleShape = new BarcodePrintout.LayoutShape(x,
                                                                                   0,
                                                                                   param.getBarWidthPixel(w), 
                                                                                   param.getHeightPixel(),
                                                                                   Color.black);
         v.addElement(moduleShape);
         x += param.getBarWidthPixel(w);

         moduleShape = new BarcodePrintout.LayoutShape(x,
                                      0,
                                      param.getBarWidthPixel(0), 
                                      param.getHeightPixel(),
                                      Color.white);
         v.addElement(moduleShape);
         x += param.getBarWidthPixel(0);
 
      }
      return x;
      }
}
