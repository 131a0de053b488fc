/*
 * Custom-drawn single-line label: it paints its text at the top-left corner with an optional font
 * and colours, and reports the text's pixel extent as its preferred size. setText and setFont
 * clear the cached extent. It is recomputed either in computeSize, using a temporary GC on the
 * shell, or during the next paint. The colour setters only store values for the next paint, and no
 * setter triggers a redraw itself.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class SmallLabel
    extends Canvas {

  private String text = "";
  private Font font;
  private Color foreground;
  private Color background;
  private int fontHeight;
  private Point stringExtent;

  public SmallLabel(Composite composite, int style) {
    super(composite, style);
    Display display = getParent().getDisplay();
    font = display.getSystemFont();
    fontHeight = font.getFontData()[0].getHeight();
    addPaintListener(new PaintListener() {
      public void paintControl(PaintEvent event) {
        GC gc = event.gc;
        // Font and colours are applied before measuring, so the cached extent matches the font
        // actually drawn.
        prepareGC(gc);
        if (stringExtent == null) {
          stringExtent = gc.stringExtent(text);
        }
        gc.drawText(text, 0, 0);
      }
    });
  }

  private void prepareGC(GC gc) {
    if (font != null) {
      gc.setFont(font);
    }
    if (foreground != null) {
      gc.setForeground(foreground);
    }
    if (background != null) {
      gc.setBackground(background);
    }
  }

  /**
   * Hints are ignored, and the cached Point object itself is returned.
   */
  public Point computeSize(int widthHint, int heightHint, boolean changed) {
    if (stringExtent == null) {
      GC gc = new GC(getShell());
      prepareGC(gc);
      stringExtent = gc.stringExtent(text);
      // This GC is created here, so it is disposed here; the paint GC belongs to the event.
      gc.dispose();
    }
    return stringExtent;
  }

  public void setText(String text) {
    stringExtent = null;
    this.text = text;
  }

  public void setFont(Font font) {
    stringExtent = null;
    fontHeight = font.getFontData()[0].getHeight();
    this.font = font;
  }

  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }

  public void setBackground(Color background) {
    this.background = background;
  }

  public String getText() {
    return text;
  }

  public Font getFont() {
    return font;
  }

  public Color getForeground() {
    return foreground;
  }

  public Color getBackground() {
    return background;
  }

}
