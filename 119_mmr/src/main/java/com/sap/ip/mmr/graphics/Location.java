/*
 * Position element: the coordinates go into the text as x,y, and coords and alignment go into
 * attributes.
 */
package com.sap.ip.mmr.graphics;

public class Location
    extends GraphicElement
    implements ILocation {
    public static final String ATTRIBUTE_COORDS = "coords";
    public static final String ATTRIBUTE_ALIGNMENT = "alignment";

    /**
     * The defaults ABSOLUTE and TOPLEFT are set first, so the setters can override them
     * afterwards. For example, new Location(100, 100) is written with the text 100,100.
     */
    public Location(int x, int y) {
        // preset default attributes
        setCoords("ABSOLUTE");
        setAlignment("TOPLEFT");

        setXY(x, y);
    }

    public String getCoords() {
        return attributes.getProperty(ATTRIBUTE_COORDS);
    }

    public void setCoords(String coords) {
        attributes.setProperty(ATTRIBUTE_COORDS, coords);
        return;
    }

    public void setXY(int x, int y) {
        data = x + "," + y;
    }

    public String getAlignment() {
        return attributes.getProperty(ATTRIBUTE_ALIGNMENT);
    }

    public void setAlignment(String alignment) {
        attributes.setProperty(ATTRIBUTE_ALIGNMENT, alignment);
    }
}
