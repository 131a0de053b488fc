package com.sap.ip.bi.alv.rendering;

/**
 * Interface for the class produces the images.
 */
public interface IImageProducer
{
	/**
	 * creates the image
	 * @return image as byte array
	 */
	byte[] createImage();
}
