package com.sap.ip.mmr.graphics;

/**
 * Utilities for the sizes and background images of a graphic <code>Box</code>.
 */
public class GraphicUtilities {

	/** Width of standard graphic <code>Box</code>. */
	final public static int BOX_WIDTH					= 134;
	/** Width of large graphic <code>Box</code>. */
	final public static int BOX_LARGE_WIDTH				= 200;

	/** Height of header portion of graphic <code>Box</code>. */
	final public static int BOX_HEADER_HEIGHT			= 10;
	/** Height of large header portion of graphic <code>Box</code>. */
	final public static int BOX_LARGE_HEADER_HEIGHT		= 15;

	/** Height of standard row portion of graphic <code>Box</code>. */
	final public static int BOX_ROW_HEIGHT				= 16;
	/** Height of standard large row portion of graphic <code>Box</code>. */
	final public static int BOX_LARGE_ROW_HEIGHT		= 16;
	/** Height of double large row portion of graphic <code>Box</code>. */
	final public static int BOX_LARGE_ROW_HEIGHT2		= 32;
	
	/** Height of footer portion of graphic <code>Box</code>. */
	final public static int BOX_FOOTER_HEIGHT			= 10;
	/** Height of large footer portion of graphic <code>Box</code>. */
	final public static int BOX_LARGE_FOOTER_HEIGHT		= 15;

	/** Image name for all background images. */
	final public static String IMAGE_NAME 				= "com/sap/ip/mmr/graphics/AquaBox_Rows";

	/**
	 * Constructs the name of the image used for a given graphic <code>Box</code>.
	 * 
	 * @param rows Number of rows to be shown in <code>Box</code>.
	 * @return Image name.
	 */
	final public static String getBoxName(int rows) {
		// The row count and ".jpg" are appended with no range check. For example, 3 gives
		// com/sap/ip/mmr/graphics/AquaBox_Rows3.jpg. A count of 0 or -1 still yields a name,
		// AquaBox_Rows0.jpg or AquaBox_Rows-1.jpg, so this method never rejects a count.
		return IMAGE_NAME+rows+".jpg";
	}

}
