/*
 * Fills an ImageWeb for a requested type and name, either with raw image bytes or with data from a
 * repository graphic. Image names are loaded from the connection's class loader, box names are
 * composed by BoxImageProducer, and diagram types are handed to the repository together with
 * instances resolved from the mofid property. The two public entry points differ only in the
 * render flag: rendered image bytes versus the graphic's text form stored with setData. A missing
 * resource or an empty box falls back to a copy of Point.gif, whose bytes are read once and kept
 * in a static field.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.ClassLoaderMMR;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.graphics.Graphic;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.mmrreports.DataSelection;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.jmi.reflect.RefBaseObject;

/**
 * This image producer can either load an image from the classloader
 * or create an image by the passed graphic bridge type
 */
public class ImageProducer implements IGraphics {

	public static final String IMAGE_POINT = "com/sap/ip/mmr/graphics/Point.gif";

	/**
	 * Shared by all instances; callers always get a fresh copy, never this array.
	 */
	private static byte[] imageDataPoint = null;

	/**
	 * Overwritten by every diagram request, so an instance keeps the format of its most recent
	 * request.
	 */
	private String imageFormat = "image/png";

	/**
	 * Diagram types are rendered into image bytes; a null type returns null before any repository
	 * access.
	 */
	public ImageWeb createAndRenderImage(IConnection cx, String type, String name, Properties properties) throws ResourceException, IOException {
		if (type == null)
			return null;
		ImageWeb iw = new ImageWeb(name, type, properties);
		createImage(cx, iw, true);
		return iw;
	}

	/**
	 * Diagram types store the graphic's toString(false) text as data instead of a rendered image.
	 */
	public ImageWeb createImage(IConnection cx, String type, String name, Properties properties) throws ResourceException, IOException {
		if (type == null)
			return null;
		ImageWeb iw = new ImageWeb(name, type, properties);
		createImage(cx, iw, false);
		return iw;
	}

	/**
	 * Types that match no branch leave the ImageWeb exactly as its constructor made it.
	 */
	private void createImage(IConnection cx, ImageWeb iw, boolean render) throws ResourceException, IOException {
		// Looked up again on each call, so the loader follows the repository of the connection
		// passed in.
		ClassLoaderMMR classLoaderMMR = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(cx.getRepository(), cx);

		if (iw.getType().compareTo(PARAMETER_TYPE_IMAGE) == 0) {
			if (iw.getName()!= null) {
				InputStream is = classLoaderMMR.getResourceAsStream(iw.getName());
				if (is != null) {
					byte[] data = Utilities.getUtilities().getBytesOfInputStream(is);
					iw.setImageData(data);
					// indexOf > 0, so a name that starts with ".gif" does not switch the mime
					// type.
					if (iw.getName().indexOf(".gif") > 0)
						iw.setMimeType("image/gif");
				} else {
					if (imageDataPoint == null) {
						is = classLoaderMMR.getResourceAsStream(IMAGE_POINT);
						imageDataPoint = Utilities.getUtilities().getBytesOfInputStream(is);
					}
					// copy data, other it is modified in the imageweb
					byte[] pointData = new byte[imageDataPoint.length];
					for (int i = 0; i < imageDataPoint.length; i++)
						pointData[i] = imageDataPoint[i];
					iw.setImageData(pointData);
				}
			}
		} else if (iw.getType().compareTo(PARAMETER_TYPE_BOX) == 0) {
			if (iw.getName() != null) {
				String name = iw.getName();
				// Example: "box_12.png" gives "12" and 12 rows; "box.png" has no underscore and
				// gives 0; "a_b.png" gives "b", and parseInt throws NumberFormatException.
				int underscoreIndex = name.lastIndexOf('_');
				int dotIndex = name.lastIndexOf('.');
				if (underscoreIndex >= 0 && dotIndex >= 0 && dotIndex > underscoreIndex) {
					name = name.substring(underscoreIndex + 1, dotIndex);
				} else {
					name = "0";
				}
				int rows = Integer.parseInt(name);
				BoxImageProducer bip = new BoxImageProducer(cx, rows);
				ImageWeb boxImage = bip.getImage();
				// A null or zero-length result from the box producer falls back to the point image
				// instead of copying empty data.
				if (boxImage != null && boxImage.getImageData() != null && boxImage.getImageData().length > 0 ) {
					iw.copy(boxImage);
				} else {
					if (imageDataPoint == null) {
						InputStream is = classLoaderMMR.getResourceAsStream(IMAGE_POINT);
						imageDataPoint = Utilities.getUtilities().getBytesOfInputStream(is);
					}
					// copy data, other it is modified in the imageweb
					byte[] pointData = new byte[imageDataPoint.length];
					for (int i = 0; i < imageDataPoint.length; i++)
						pointData[i] = imageDataPoint[i];
					iw.setImageData(pointData);
				}
			}
		} else if (iw.getType().compareTo(PARAMETER_TYPE_PACKAGE_TREE) == 0) {
			// Queries all Model/Package instances, so the mofid property plays no part for this
			// type.
			Collection col = cx.query(new String[] { "Model", "Package" }, null, false, false);
			// Example: mime type "image/jpeg" gives "jpg", which the repository receives as the
			// render format.
			imageFormat = getImageFormatByMimeType(iw.getMimeType());
			if (render) {
				ImageWeb iwNew = cx.getRepository().createGraphic(iw.getType(), col, iw.getProperties(), imageFormat);
				iw.copy(iwNew);
			} else {
				IGraphic g = cx.getRepository().createGraphicBridge(iw.getType()).createGraphic(cx, col, iw.getProperties());
				iw.setData(g.toString(false).getBytes());
			}
		} else if (iw.getType().compareTo(PARAMETER_TYPE_HIERARCHY) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_MAPPING) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_INHERITANCE) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_CLASS) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_WHERE_USED) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_INFOOBJECT) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_CUBE) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_DATA_FLOW) == 0 ||
				iw.getType().compareTo(PARAMETER_TYPE_DQE) == 0) {
			// A missing mofid gives an empty collection rather than null, so the bridge is always
			// given a collection.
			String mofId = (String) iw.getProperties().get(PARAMETER_MOFID);
			Collection col;
			if (mofId != null)
				col = this.getInstances(cx, mofId);
			else
				col = new ArrayList();
			imageFormat = getImageFormatByMimeType(iw.getMimeType());
			if (render) {
				ImageWeb iwNew = cx.getRepository().createGraphic(iw.getType(), col, iw.getProperties(), imageFormat);
				iw.copy(iwNew);
			} else {
				IGraphic g = cx.getRepository().createGraphicBridge(iw.getType()).createGraphic(cx, col, iw.getProperties());
				iw.setData(g.toString(false).getBytes());
			}
		} else if (iw.getType().compareTo(PARAMETER_TYPE_TEST) == 0) {
			// Builds graphic 1 from the test set and stores its text form as the image data.
			IGraphic g = cx.getRepository().createGraphic(Graphic.class.getClassLoader());
			g.initTestImage(1);
			iw.setImageData(g.toString(false).getBytes());
		} else if (iw.getType().compareTo(PARAMETER_TYPE_JNET) == 0) {
			iw.setImageData((byte[])null);
		}
	}

	/**
	 * Reads the subtype after the first slash: "image/jpeg" gives "jpg", "image/GIF" gives "gif",
	 * and any other subtype gives "png". A null value, or one with no slash or a leading slash,
	 * keeps the uppercase default "PNG".
	 */
	public static String getImageFormatByMimeType(String mimeType) {
		String imageFormat = "PNG";
		if (mimeType != null) {
			int idx = mimeType.indexOf('/');
			if (idx > 0) {
				String s = mimeType.substring(idx + 1);
				if (s.compareToIgnoreCase("jpeg") == 0)
					imageFormat = "jpg";
				else if (s.compareToIgnoreCase("gif") == 0)
					imageFormat = "gif";
				else
					imageFormat = "png";
			}
		}
		return imageFormat;
	}

	/**
	 * Maps the other way, ignoring case: "JPG" gives "image/jpeg", "gif" gives "image/gif", and
	 * null or any other value gives "image/png".
	 */
	public static String getMimeTypeByImageFormat(String imageFormat) {
		String mimeType = "image/png";
		if (imageFormat != null) {
			if (imageFormat.compareToIgnoreCase("jpg") == 0)
				mimeType = "image/jpeg";
			else if (imageFormat.compareToIgnoreCase("gif") == 0)
				mimeType = "image/gif";
			else
				mimeType = "image/png";
		}
		return mimeType;
	}


	/**
	 * Flattens DataSelection objects by recursing into their mofIds. For example, a selection
	 * holding an instance and a nested selection of two instances gives all three. Ids that select
	 * nothing are dropped.
	 */
	private Collection getInstances(IConnection cx, String mofId) {
		if (mofId == null)
			return null;
		List instances = new ArrayList();
		RefBaseObject rbo = cx.getRepository().select(mofId);
		if (rbo instanceof DataSelection) {
			DataSelection ds = (DataSelection) rbo;
			Iterator i = ds.getMofIds().iterator();
			while (i.hasNext()) {
				String subMofId = (String) i.next();
				Collection c = getInstances(cx, subMofId);
				if (c != null)
					instances.addAll(c);
			}
		} else if (rbo != null) {
			instances.add(rbo);
		}
		return instances;
	}
}
