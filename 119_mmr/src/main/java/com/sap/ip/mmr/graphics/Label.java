/*
 * Label element with a type attribute and its name as CDATA text. Text and icon children are
 * appended through the add and create pairs, and setIndex stores an index attribute.
 */
package com.sap.ip.mmr.graphics;

public class Label
    extends GraphicElement
    implements ILabel {
    public static final String ATTRIBUTE_INDEX = "index";

    public Label(String type, String name) {
        setType(type);
        cdata = name;
    }

    public void addText(IText text) {
        children.add(text);
    }

    public IText createText(String text) {
        IText text2 = new Text(text);
        addText(text2);
        return text2;
    }

    public String getIndex() {
        return attributes.getProperty(ATTRIBUTE_INDEX);
    }

    /**
     * A null index makes Properties.setProperty throw a NullPointerException.
     */
    public void setIndex(String index) {
        attributes.setProperty(ATTRIBUTE_INDEX, index);
    }

	public void addIcon(IIcon icon) {
		children.add(icon);
	}

	public IIcon createIcon(String iconName) {
		IIcon icon = new Icon(iconName);
		addIcon(icon);
		return icon;
	}
}
