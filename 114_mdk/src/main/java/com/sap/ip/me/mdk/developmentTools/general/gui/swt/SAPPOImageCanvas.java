/*
 * Draws a logo image anchored to the bottom of a canvas, sized to the parent's height. The image,
 * its size and a fill colour are static and shared by all instances. The first constructor loads
 * them from SAPPOLogo.jpg, each instance increments a counter, and when the last one is disposed
 * the image and colour are released, so a later instance reloads them. Changes to this shared
 * state are synchronized on the canvas Class object. The paint listener crops the image's top when
 * the parent is shorter than the image, and fills the gap above it when the parent is taller.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class SAPPOImageCanvas
    extends Canvas {
  static Image im;
  static int width = 0;
  static int maxHeight = 0;
  static Color fillColor;
  static int instanceCount = 0;
  static Class canvasClass, panelClass;

  public SAPPOImageCanvas(Composite composite) {
    super(composite, 524296);
    // Lazily caches the Class object and locks on it; the dispose listener loads the same class by
    // name, so both lock the same monitor.
    synchronized ( (canvasClass != null) ? canvasClass :
                  (canvasClass = loadClass(
                     "com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOImageCanvas")))
    {
      instanceCount++;
      if (im == null) {
        Display display = composite.getDisplay();
        // The image resource is looked up next to the SAPPOEclipseStylePanel class, in the same
        // package.
        im = new Image(display,
                       ( (panelClass != null) ? panelClass :
        (panelClass = loadClass(
          "com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel")))
                       .getResourceAsStream("SAPPOLogo.jpg"));
        // width and maxHeight, taken from the image bounds, drive both painting and computeSize.
        Rectangle bounds = im.getBounds();
        width = bounds.width;
        maxHeight = bounds.height;
        ImageData data = im.getImageData();
        // the top left pixel's colour fills the area above the logo
        fillColor = new Color(display, data.palette.getRGB(data.getPixel(0, 0)));
      }
      addDisposeListener(new DisposeListener() {
        static Class canvasClass;

        public void widgetDisposed(DisposeEvent event) {
          synchronized ( (canvasClass != null) ? canvasClass :
                        (canvasClass = loadClass(
                           "com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOImageCanvas")))
          {
            instanceCount--;
            // Only the last disposed instance frees the shared image and colour; nulling them
            // makes the next constructor load them again.
            if (instanceCount <= 0) {
              im.dispose();
              fillColor.dispose();
              fillColor = null;
              im = null;
            }
          }
        }

        static Class loadClass(String className)
        {
          try
          {
            return Class.forName(className);
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
        }
      });
      addPaintListener(new PaintListener() {
        public void paintControl(PaintEvent event) {
          // Example with a 300-pixel image: a 200-pixel parent gives srcY 100, destY 0 and
          // paintHeight 200, so the bottom 200 rows are shown; a 400-pixel parent fills rows 0 to
          // 100 and draws the whole image from y 100.
          int destHeight = getParent().getSize().y;
          GC gc = event.gc;
          int srcY;
          int destY;
          int paintHeight;
          if (destHeight <= maxHeight) {
            srcY = maxHeight - destHeight;
            destY = 0;
            paintHeight = destHeight;
          }
          else {
            srcY = 0;
            destY = destHeight - maxHeight;
            paintHeight = maxHeight;
            gc.setBackground(fillColor);
            gc.fillRectangle(0, 0, width, destY);
          }
          gc.drawImage(im, 0, srcY, width, paintHeight, 0, destY, width, paintHeight);
        }
      });
    }
  }

  /**
   * Width is always the image width; the width hint is ignored and the height defaults to 320.
   */
  public Point computeSize(int widthHint, int heightHint, boolean changed) {
    if (heightHint == SWT.DEFAULT) {
      heightHint = 320;
    }
    return new Point(width, heightHint);
  }

  /**
   * Same as the three-argument version, but the default height here is 220.
   */
  public Point computeSize(int widthHint, int heightHint) {
    if (heightHint == SWT.DEFAULT) {
      heightHint = 220;
    }
    return new Point(width, heightHint);
  }

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need no
   * checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
