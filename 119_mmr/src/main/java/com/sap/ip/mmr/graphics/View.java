/*
 * View element with a coordinates attribute whose grid and scale children are appended in call
 * order. The create methods build, attach and return them.
 */
package com.sap.ip.mmr.graphics;

public class View
    extends GraphicElement
    implements IView {
	
    public static final String ATTRIBUTE_COORDINATES = "coordinates";

    public View(String coordinates) {
        setCoordinates(coordinates);
	}

	/**
	 * Several grids or scales may be added; none replaces an earlier one.
	 */
	public IGrid createGrid(int x, int y) {
        IGrid g = new Grid(x, y);
        addGrid(g);
        return g;
    }

    public IScale createScale(String scale) {
        IScale s = new Scale(scale);
        addScale(s);
        return s;
    }

	public String getCoordinates() {
		return attributes.getProperty(ATTRIBUTE_COORDINATES);
	}

	public void setCoordinates(String coords) {
		attributes.setProperty(ATTRIBUTE_COORDINATES, coords);
	}

	public void addGrid(IGrid grid) {
		children.add(grid);
	}

	public void addScale(IScale scale) {
		children.add(scale);
	}
}
