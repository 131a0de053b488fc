/*
 * Mutable size with public fields that fills the abstract members of Dimension2D, so it works
 * wherever Java 2D takes a Dimension2D. getDimensionRMI passes the two values to a new
 * DimensionRMI.
 */
package pios.emulator.printer;

import java.awt.Rectangle;
import java.awt.geom.Dimension2D;

import pios.emulator.printer.rmi.DimensionRMI;

/**
 * A size in doubles; the unit (points or pixels) is the caller's.
 */
public class TwoD extends Dimension2D {
    public double width;
    public double height;

    public TwoD(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The size of the rectangle.
     */
    public TwoD(Rectangle rect) {
        // Only the width and height are kept; the rectangle's position is dropped.
        this(rect.getWidth(), rect.getHeight());
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public DimensionRMI getDimensionRMI() {
        return new DimensionRMI(width, height);
    }
}
