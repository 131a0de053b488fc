/*
 * Shape element whose children are fill colors, icons and a single size. Fill colors and icons
 * accumulate, while setting a size first removes any existing one.
 */
package com.sap.ip.mmr.graphics;

import java.util.Iterator;

public class Shape
    extends GraphicElement
    implements IShape {

    public IFillColor createFillColor() {
        IFillColor fillColor = new FillColor();
        children.add(fillColor);
        return fillColor;
    }

    public void addFillColor(IFillColor fillColor) {
    	children.add(fillColor);
    }

    /**
     * For example, createSize(80, 40) replaces any earlier size with one whose text is 80,40.
     */
    public ISize createSize(int width, int height) {
        ISize size = new Size(width, height);
        setSize(size);
        return size;
    }

    /**
     * The new size is appended at the end, after any fill colors or icons already present.
     */
    public void setSize(ISize size) {
    	// make sure that there is only 1 size (remove all sizes)
        Iterator i = children.iterator();
        while (i.hasNext()) {
            IGraphicElement ge = (IGraphicElement) i.next();
            if (ge instanceof ISize) {
                i.remove();
            }
        }
        children.add(size);
    }

	public void addIcon(IIcon icon) {
		children.add(icon);
	}

	public IIcon createIcon(String name) {
		IIcon icon = new Icon(name);
		children.add(icon);
		return icon;
	}
}
