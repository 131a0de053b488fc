package pios.emulator.printer.output;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Corner part of the rulers horizontals and vertical
 */
public class Corner extends JComponent {
    /**
     * Identifies the corner with an orange rectangle
     * @param graphics using grapthics for painting
     */
    protected void paintComponent(Graphics graphics) {
        // Fills the whole bounds on every paint, so nothing beneath shows through.
        graphics.setColor(new Color(230, 163, 4));
        graphics.fillRect(0, 0, getWidth(), getHeight());
    }
}
