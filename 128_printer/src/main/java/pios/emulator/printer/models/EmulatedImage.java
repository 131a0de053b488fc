package pios.emulator.printer.models;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import pios.emulator.printer.DimensionEx;

/**
 * A one-bit image of the given size, showing its name, that stands in for an image on the emulated
 * output.
 */
public final class EmulatedImage
{
  /**
   * dimension of the image object.
   */
  DimensionEx size;
  /**
   * the buffered image object
   */
  Image     image;
  /**
   * the name of the image, will be displayed in the image.
   */
  private final String  name;

  public EmulatedImage(String s, double d, double d1)
  {
	name = s;
	size = new DimensionEx(d, d1);
	this.createImage();
  }

  private void createImage()
  {
	// Pixel sizes are rounded up, so 10.2 by 3.1 pixels gives an 11 by 4 image. TYPE_BYTE_BINARY
	// stores one bit per pixel.
	image = new BufferedImage((int) Math.ceil(size.getPixelWidth()), (int) Math.ceil(size.getPixelHeight()),
			BufferedImage.TYPE_BYTE_BINARY);

	Graphics g = image.getGraphics();
	g.setXORMode(Color.black);
	// The baseline sits on the bottom edge, so descenders fall outside the image.
	g.drawString(name, 0, (int) Math.ceil(size.getPixelHeight()));
  }

  public Image getImage()
  {
	return image;
  }

  public DimensionEx getDimension()
  {
	return size;
  }

  public String getName()
  {
	return name;
  }

}
