/*
 * Extends java.awt.Point so its coordinates, taken as typographic points, convert to screen pixels
 * through Units, and adds a text form such as (3.0,4.0).
 */
package pios.emulator.printer;

import java.awt.Point;

public final class PointEx extends Point {
    public PointEx(double x, double y) {
        // Point stores ints, so each double is rounded to the nearest integer here; 2.6 becomes 3.
        setLocation(x, y);        
    }
    
    public PointEx(Point point) {
        super(point);
    }

    public double getPixelX() {
        return Units.pointToPixel(getX());
    }
    
    public double getPixelY() {
        return Units.pointToPixel(getY());
    }
    
    public String getDisplayString() {
        String result = new String();
        result = "(" + getX() + "," + getY() + ")";
        return result;
    }
}
