/*
 * Holds a length in inches and converts it to screen pixels through Units, or to millimetres at
 * 25.4 per inch.
 */
package pios.emulator.printer;

import java.text.DecimalFormat;

public class Inch {
    /**
     * Shared pattern with thousands grouping and exactly two decimals, so 1234.5 prints as
     * 1,234.50.
     */
    private static DecimalFormat format = new DecimalFormat("#,##0.00");

    private double value;
    
    public Inch(double inch) {
        value = inch;
    }
    
    public double getPixel() {
        return Units.inchToPixel(value);
    }
    
    public double get() {
        return value;
    }
    
    public double getMM() {
        return Units.inchTomm(value);
    }
    
    public String toString() {
        return format.format(value);
    }
    public String toMMString(){
    	return format.format(getMM());
    }
}
