/*
 * Shows a text as a leaf component with a default size of 134 by 16.
 */
package com.sap.ip.mmr.graphics.generic;

public class GLabel extends GComponent {

	public static final double WIDTH_DEFAULT = 134.0;

	public static final double HEIGHT_DEFAULT = 16.0;

	private String text;

	public GLabel(String text) {
		this.text = text;
		// GDimensionHeader and GDimensionFooter overwrite this size after calling super.
		getSize().setLocation(WIDTH_DEFAULT, HEIGHT_DEFAULT);
	}

	public String getDescription() {
		return text;
	}

	public void setDescription(String text) {
		this.text = text;
	}

}
