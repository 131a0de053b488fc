/*
 * Builds a tall box image by stacking a header image, one row image per requested row, and a
 * footer image, then encodes the result as PNG. The constructor gets a class loader from the
 * connection and loads the three source images into static fields, but only while those fields are
 * still null. getImage then draws, encodes and caches the result. The cache is a static
 * synchronized map shared by all instances and keyed by GraphicUtilities.getBoxName(rows), so each
 * row count is composed at most once per name unless two threads compute it at the same time.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.ClassLoaderMMR;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.graphics.GraphicUtilities;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * This image producer is used to produce a box. A box is build from three parts: header, footer and line.
 * A image is used for the header, the footer and one line. The line is used for all table rows and
 * header items.
 * 
 **/

public class BoxImageProducer {

	public static final String IMAGE_HEADER = "com/sap/ip/mmr/graphics/AquaBox_Header.jpg";

	public static final String IMAGE_ROW = "com/sap/ip/mmr/graphics/AquaBox_Row.jpg";

	public static final String IMAGE_FOOTER = "com/sap/ip/mmr/graphics/AquaBox_Footer.jpg";

	/**
	 * Loaded by the first instance whose constructor finds it null, then reused by every later
	 * instance whatever connection or class loader that instance has.
	 */
	private static BufferedImage imageHeader = null;

	private static BufferedImage imageRow = null;

	private static BufferedImage imageFooter = null;

	/**
	 * Maps a box name to its finished ImageWeb; a cache hit returns the same shared object to
	 * every caller.
	 */
	private static Map images = Collections.synchronizedMap(new HashMap());

	private int rows = 0;

	private ClassLoaderMMR classLoaderMMR = null;

	public BoxImageProducer(IConnection cx, int rows) throws IOException {
		super();
		this.rows = rows;
		// Must run before the readImage calls, because readImage reads through this class loader.
		classLoaderMMR = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(cx.getRepository(), cx);
		if (imageHeader == null)
			imageHeader = readImage(IMAGE_HEADER);
		if (imageRow == null)
			imageRow = readImage(IMAGE_ROW);
		if (imageFooter == null)
			imageFooter = readImage(IMAGE_FOOTER);
	}

	/**
	 * read image from resource 
	 */
	private BufferedImage readImage(String name) throws IOException {
		// The stream is only closed after a successful read, so an exception from ImageIO.read
		// leaves it open.
		InputStream is = classLoaderMMR.getResourceAsStream(name);
		BufferedImage image = null;
		image = ImageIO.read(is);
		is.close();
		// wait until the image dimensions are available
		int w = -1;
		while (w <= 0)
			w = image.getWidth();
		int h = -1;
		while (h <= 0)
			h = image.getHeight();
		return image;
	}

	public ImageWeb getImage() throws IOException {
		String name = GraphicUtilities.getBoxName(getRows());
		// Checked before any drawing, so a repeated row count skips composing and PNG encoding
		// entirely.
		ImageWeb iw = (ImageWeb) images.get(name);
		if (iw != null)
			return iw;
		iw = new ImageWeb(name, "image/png");
		// The width comes from the header alone; a wider row or footer image is clipped to this
		// width.
		int width = imageHeader.getWidth();
		// Example: header 30 px, row 20 px, footer 10 px and 3 rows give 30 + 3*20 + 10 = 100 px;
		// with 0 rows the header sits directly on the footer.
		int height = imageHeader.getHeight() + getRows() * imageRow.getHeight() + imageFooter.getHeight();
		int y = 0;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics g = image.getGraphics();
		g.drawImage(imageHeader, 0, y, null);
		// y tracks the top edge for the next draw, so each part starts where the previous one
		// ended.
		y += imageHeader.getHeight(null);
		for (int i = 0; i < getRows(); i++) {
			g.drawImage(imageRow, 0, y, null);
			y += imageRow.getHeight(null);
		}
		g.drawImage(imageFooter, 0, y, null);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(image, "png", baos);
		baos.close();
		iw.setImageData(baos.toByteArray());
		// Stored only after encoding, so two threads asking for the same new name may both compose
		// it, and the later put replaces the earlier one.
		images.put(name, iw);
		return iw;
	}

	/**
	 * @return Returns the rows in this box image producer.
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * @param rows The rows to set.
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}
}
