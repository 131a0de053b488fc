/*
 * Carries a width and height in points that is serialized and returned to the client.
 */
package pios.emulator.printer.rmi;

import java.io.Serializable;

/**
 * A size in points, sent to the client.
 */
public class DimensionRMI implements Serializable {
	private double width;
	private double height;

	public DimensionRMI(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
