/*
 * Paints a ruler strip SIZE pixels thick beside the paper. It draws a major tick and label at each
 * unit step and a shorter tick halfway between. The step comes from the current unit and the
 * output zoom in PreferenceModel. Only the marks inside the clip are drawn, so a partial repaint
 * costs little.
 */
package pios.emulator.printer.output;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

import pios.emulator.printer.Units;
import pios.emulator.printer.models.PreferenceModel;

/**
 * A ruler beside the paper, horizontal (0) or vertical (1), marked in points, centimetres or inches;
 * rotateUnit switches to the next unit.
 */
public class Rule extends JComponent {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Thickness of the strip in pixels; the tick lengths and the label offsets are fractions of
     * it.
     */
    private static final int SIZE = 20;

    private int orientation;
    /**
     * Starts as Units.ENGLISH; rotateUnit cycles the value through 0, 1, 2 modulo 3.
     */
    private int unit = Units.ENGLISH;

    public Rule(int orientation) {
        this.orientation = orientation;
    }

    public void setPreferredWidth(int width) {
        setPreferredSize(new Dimension(width, SIZE));
    }

    public void setPreferredHeight(int height) {
        setPreferredSize(new Dimension(SIZE, height));
    }

    /**
     * Points, then centimetres, then inches, then points again.
     */
    public void rotateUnit() {
        unit = (unit + 1) % 3;
        repaint();
    }

    /**
     * Pixels between two labelled marks, and the number of labelled units they stand for.
     */
    private double getStepPixel() {
        double zoom = PreferenceModel.getInstance().getOutputZoom();
        switch (unit) {
            case Units.METRIC:
                return Units.mmToPixel(10) * zoom;
            case Units.ENGLISH:
                return Units.inchToPixel(1) * zoom;
            default:
                return Units.pointToPixel(72) * zoom;
        }
    }

    protected void paintComponent(Graphics g) {
        Rectangle clip = g.getClipBounds();
        g.setColor(PreferenceModel.getInstance().getColorProperty(PreferenceModel.COLOR_RULER));
        g.fillRect(clip.x, clip.y, clip.width, clip.height);
        g.setColor(getForeground());
        double step = getStepPixel();
        // In the unit where a step covers 72, labels count 72, 144, and so on; otherwise they
        // count 1, 2, 3.
        int labelStep = (Units.NEUTROL == unit) ? 72 : 1;
        // Ticks are limited to the clip. For example, with clip.x 100, width 50 and step 72, start
        // is floor(1.39) = 1 and end is ceil(2.08) = 3.
        int start = (int)Math.floor(((HORIZONTAL == orientation) ? clip.x : clip.y) / step);
        int end = (int)Math.ceil(((HORIZONTAL == orientation) ? clip.x + clip.width : clip.y + clip.height) / step);
        for (int i = start; i <= end; i++) {
            int major = (int)Math.round(i * step);
            int minor = (int)Math.round((i + 0.5) * step);
            // The origin mark shows the unit's name instead of 0.
            String label = (0 == i) ? Units.getUnitString(unit) : Integer.toString(i * labelStep);
            if (HORIZONTAL == orientation) {
                // A major tick spans y 19 down to 6, and a minor tick spans 19 down to 13.
                g.drawLine(major, SIZE - 1, major, SIZE / 3);
                g.drawLine(minor, SIZE - 1, minor, 2 * SIZE / 3);
                g.drawString(label, major + 2, SIZE / 2);
            } else {
                g.drawLine(SIZE - 1, major, SIZE / 3, major);
                g.drawLine(SIZE - 1, minor, 2 * SIZE / 3, minor);
                g.drawString(label, 2, major + 12);
            }
        }
    }
}
