/*
 * Works out how large an image prints from the pixel size in its BMP or PCX header and the
 * printer's dots per inch. The constructor does all header reading. It throws PrinterException
 * before any metrics exist when the data is too short or the size or resolution is not positive.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.printer.Accessor;
import com.sap.ip.me.api.pios.printer.Metrics;
import com.sap.ip.me.api.pios.printer.PrinterException;
import com.sap.ip.me.api.pios.printer.PrinterImage;

/**
 * An image for the emulated printer. Its size on the page follows from the
 * pixel size in the image header and the printer's resolution.
 */
public class PrinterImageImpl implements PrinterImage {

	private static final float MM_PER_INCH = 25.4f;

	private final String name;
	private final int format;
	private final byte[] data;
	private final Metrics metrics;

	/**
	 * @param format 1 for BMP, 2 for PCX
	 * @param dpi the printer's dots per inch
	 * @throws PrinterException if the image header can't be read
	 */
	public PrinterImageImpl(String name, int format, byte[] data, int dpi) throws PrinterException {
		this.name = name;
		this.format = format;
		this.data = data;
		int width;
		int height;
		// Every format value other than 1 is read as PCX.
		if (format == 1) {
			// BITMAPINFOHEADER: width and height at offsets 18 and 22, little endian
			checkLength(26);
			width = readInt(18);
			// A negative BMP height marks a bitmap stored top-down, so only its magnitude counts.
			height = Math.abs(readInt(22));
		} else {
			// PCX header: xmin, ymin, xmax, ymax at offsets 4, 6, 8, 10, little endian
			checkLength(12);
			// PCX bounds are inclusive: xmin 0 and xmax 99 give 100 pixels.
			width = readShort(8) - readShort(4) + 1;
			height = readShort(10) - readShort(6) + 1;
		}
		if (width <= 0 || height <= 0 || dpi <= 0) {
			throw new PrinterException(PrinterException.INVALID_PARAMETER, "Invalid image data:" + name);
		}
		// For example, 200 pixels at 203 dpi give 200 × 25.4 / 203 ≈ 25.02 mm.
		this.metrics = Accessor.createMetrics(width * MM_PER_INCH / dpi, height * MM_PER_INCH / dpi);
	}

	private void checkLength(int length) throws PrinterException {
		if (data.length < length) {
			throw new PrinterException(PrinterException.INVALID_PARAMETER, "Invalid image data:" + name);
		}
	}

	private int readShort(int offset) {
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
	}

	private int readInt(int offset) {
		// Joining two shorts can set the sign bit. A stored width of 0x80000000 or more therefore
		// comes out negative and is rejected by the size check.
		return readShort(offset) | readShort(offset + 2) << 16;
	}

	public String getName() {
		return name;
	}

	public int getFormat() {
		return format;
	}

	public Metrics getMetrics() {
		return metrics;
	}
}
