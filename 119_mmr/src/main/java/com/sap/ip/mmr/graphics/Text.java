/*
 * Text element holding its string as CDATA content; setText replaces it.
 */
package com.sap.ip.mmr.graphics;

public class Text
    extends GraphicElement
    implements IText {
    public Text(String text) {
        setText(text);
    }

    public void setText(String text) {
        cdata = text;
    }
}
