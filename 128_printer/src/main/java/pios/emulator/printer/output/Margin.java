/*
 * Holds a page's four margins as Inch values, gives each in pixels through Inch.getPixel, adds
 * them into horizontal and vertical totals, and turns them into a comma-separated text for storage
 * or a unit-labelled text for display. The display text switches between millimetres and inches
 * according to MediaModel.isDispalyMetric.
 */
package pios.emulator.printer.output;

import pios.emulator.printer.Inch;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.MediaModel;

/**
 * Margin components definition
 */
public class Margin {
    private static final String TIP = PrinterPerf.getResourceBundle().getString("Margin_Tip");
    /**
     * The constructor takes these in top, left, bottom, right order, the same order both text
     * forms use.
     */
    private Inch top, left, bottom, right;

    public Margin() {
        top = new Inch(0.0);
        left = new Inch(0.0);
        right = new Inch(0.0);
        bottom = new Inch(0.0);
    }

    public Margin(Inch t, Inch l, Inch b, Inch r) {
        top = t;
        left = l;
        bottom = b;
        right = r;
    }

    ////////////////////////////////////////////////////////////////////
    // Getter & Setter
    ////////////////////////////////////////////////////////////////////

    public double getTop() {
        return top.getPixel();
    }

    public double getLeft() {
        return left.getPixel();
    }

    public double getBottom() {
        return bottom.getPixel();
    }

    public double getRight() {
        return right.getPixel();
    }

    /**
     * Only left and right count here; top and bottom go into getTotalV.
     */
    public double getTotalH() {
        return left.getPixel() + right.getPixel();
    }
    
    public double getTotalV(){
        return top.getPixel() + bottom.getPixel();
    }

    ////////////////////////////////////////////////////////////////////
    // Methods of public access
    ////////////////////////////////////////////////////////////////////

    public String toString() {
        String value = "";
        // Gives an empty string when all four margins are zero; if only left is 0.5, the result is
        // "0.0,0.5,0.0,0.0", assuming get returns the inch value.
        if (0 != top.get() || 0 != left.get() || 0 != right.get() || 0 != bottom.get()) {
            value = top.get() + "," + left.get() + "," + bottom.get() + "," + right.get();
        }
        return value;
    }

    public String getDisplayString() {
        // Uses toString's empty result so that all-zero margins display as nothing rather than
        // four zeros.
        if (toString().length() == 0)
            return "";
        StringBuffer buffer = new StringBuffer();
        if (MediaModel.isDispalyMetric()) {
            buffer.append(top.toMMString());
            buffer.append(",");
            buffer.append(left.toMMString());
            buffer.append(",");
            buffer.append(bottom.toMMString());
            buffer.append(",");
            buffer.append(right.toMMString());
            buffer.append(" (mm)");
        }
        else {
            buffer.append(top.toString());
            buffer.append(",");
            buffer.append(left.toString());
            buffer.append(",");
            buffer.append(bottom.toString());
            buffer.append(",");
            buffer.append(right.toString());
            buffer.append(" (\")");
        }
        return buffer.toString();
    }

    public static String getTip() {
        return TIP;
    }
}
