package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;

/**
 * One child label per token, so the layout can break lines between tokens.
 */
public class WordWrapLabel extends Composite {

	// Keep copies of all variables that we have to store manually, because they can not be
	// retrieved from the controls created in the constructor.
	private Font font;
	/**
	 * These stay null until the matching setter runs; the getters return these fields, not colors
	 * queried from the widget.
	 */
	private Color foreground;
	private Color background;
    private int fontHeight;
    private Point stringExtent;
    private WordWrapLayout myLayout;

    
    /**
	 * Inner class whose objects are created privately by objects of the enclosing class.
	 * 
	 * Implements the abstract layout methods for arranging the child controls.
	 */
	private static class WordWrapLayout extends Layout {
		
	    // A computed size (with autolayout, all children have the same height)
        private Point oneLineExtent;

    	// The needed pixels between the items
    	final int xSpacing; 
    	final int ySpacing;
    	
    	// The wordwrap label for which we implement the layout
    	private final WordWrapLabel label;
    	
        private WordWrapLayout(WordWrapLabel label) {
        	this.label = label;
            xSpacing = 3;
            ySpacing = 3;
        }

        /**
    	 * @see org.eclipse.swt.widgets.Layout#computeSize(org.eclipse.swt.widgets.Composite, int, int, boolean)
    	 */
    	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
    		
    		Control[] children = label.getChildren();
            int rowHeight = 0;  // max of the children heights
            int rowWidth = 0;	// sum of the children widths
            int rowCount = 1;
            int xNow = 0;

            // every child is put in a single row
    		if (wHint == SWT.DEFAULT) { 
    			
                // With no width hint, all children go in one row. The width is the child widths
                // plus one gap between each pair, e.g. widths 20, 30 and 10 give 66.
                for (int j = 0; j < children.length; j++) {
                    Control child = children[j];
                    Point now = child.computeSize(wHint, hHint, flushCache);
                    if ( now.y > rowHeight ) rowHeight = now.y;
                    rowWidth += now.x + xSpacing;
                }
                rowWidth -= xSpacing; // the very last item has no space following
                return new Point(rowWidth, rowHeight);
            }
            else 
            	// the children are flown into rows
    		{
                for (int j = 0; j < children.length; j++) {
                    Control child = children[j];
                    Point now = child.computeSize(wHint, hHint, flushCache);
                    if ( now.y > rowHeight ) rowHeight = now.y;
                    
                    // compute the x position where the next word (=control)
                    // would end
                    int estimatedNextWordEndX = 0;
                    if ( xNow != 0 ) estimatedNextWordEndX += xSpacing;
                    estimatedNextWordEndX += now.x + xNow;
                    
                    // A word that starts a row stays there even if it is wider than wHint, so no
                    // row is ever empty.
                    if(estimatedNextWordEndX > wHint && xNow != 0) {
                        rowCount++;
                        // The new row starts at the word's own width, without a leading gap.
                        xNow = now.x; // current control starts in the new row
                    } else {
                        xNow = estimatedNextWordEndX;
                    }
                }

                // The width is always wHint; e.g. rows 15 high, three rows: 45 + 6 for the gaps +
                // 1 = 52.
                return new Point(wHint, rowHeight * rowCount + (rowCount - 1) * ySpacing + 1); // the 1 is good for the rounding
            }
    	}

    	/**
    	 * calls the setBounds() method on all its children
    	 * @see org.eclipse.swt.widgets.Layout#layout(org.eclipse.swt.widgets.Composite, boolean)
    	 */
    	protected void layout(Composite composite, boolean flushCache) {
        	Point mySize = label.getSize();
        	// This is measured once, on the first layout, and not reset afterwards; every row
        	// pitch uses its height, that of the tallest child.
        	if (oneLineExtent == null) 
        		oneLineExtent = computeSize(composite, SWT.DEFAULT, mySize.y, true);  //height is not evaluated
        	int xNow=0;
        	int yNow=0;
    		Control[] children = label.getChildren();
    		for(int i=0; i<children.length; i++) {
    			Control child = children[i];
    			Point childSize = child.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    			// Wrap only when the row already holds a word; a too-wide first word is placed
    			// anyway.
    			if(xNow != 0 && xNow + childSize.x > mySize.x) {
    				// There must be room for a further row below the new one; e.g. height 40, rows
    				// 15: from y 0 the row at 18 is placed (33 < 40), from y 18 it is not (51).
    				if(yNow + 2*oneLineExtent.y + ySpacing >= mySize.y) {
    					// no room for another line: set all remaining children to 0 size
    					for(; i < children.length; i++) {
    						Control childVanish = children[i];
    						childVanish.setBounds(0,0,0,0);
    					}
    					continue;
    				}
    				// put the current child into the next line
    				yNow += ySpacing + oneLineExtent.y;
    				xNow = 0;
    				child.setBounds(xNow, yNow, childSize.x, childSize.y);
    				xNow += childSize.x + xSpacing;
    			} else {
    				// put the current child into the current line
    				child.setBounds(xNow, yNow, childSize.x, childSize.y);
    				xNow += childSize.x + xSpacing;
    			}
    		}
    	}
    }
     

	public WordWrapLabel(Composite parent, String text, String delim) {

		super(parent, SWT.LEFT);
		
		// The display comes from the grandparent, so the parent must itself have a parent.
		Display display = parent.getParent().getDisplay();
		font = display.getSystemFont();
        fontHeight = font.getFontData()[0].getHeight();
		
		myLayout = new WordWrapLayout(this);
		setLayout(myLayout);
		
		// If string needs to be split into shorter lines, 
		// create one child for each word.
		StringTokenizer st = new StringTokenizer(text, delim, false);
		// Delimiters are dropped; text must not be null, and text without tokens leaves the label
		// with no children.
		while(st.hasMoreTokens()) {
			SmallLabel now = new SmallLabel(this, SWT.LEFT);
			now.setText(st.nextToken());
		}
	}
	
	/**
	 * @see org.eclipse.swt.widgets.Composite#setFont(org.eclipse.swt.graphics.Font)
	 */
	public void setFont(Font font) {
		stringExtent = null;
		Control[] children = getChildren();
		for(int i=0; i<children.length; i++) {
			// Every child is cast to SmallLabel, so adding any other control to this composite
			// breaks the setters.
			SmallLabel child = (SmallLabel) children[i];
			child.setFont(font);
		}
		this.font = font;
		//TODO: call super.setFont(font), but what is the parent's font?
	}

	/**
	 * @see org.eclipse.swt.widgets.Control#computeSize(int, int)
	 */
	public Point computeSize(int wHint, int hHint) {
        super.computeSize(wHint, hHint);
		
		Point layoutSize =  myLayout.computeSize(this, wHint, hHint, true);
		return layoutSize;
	}
	
	/**
	 * @see org.eclipse.swt.widgets.Composite#computeSize(int, int, boolean)
	 */
	public Point computeSize(int wHint, int hHint, boolean flushCache) { 
		// The caller's flushCache is ignored; measuring always flushes.
		return myLayout.computeSize(this, wHint, hHint, true);
	}

    
	/**
	 * @see org.eclipse.swt.widgets.Control#setForeground(org.eclipse.swt.graphics.Color)
	 * Color objects are managed by the display on which they are allocated.
	 */
	public void setForeground(Color foreground) {
		Control[] children = getChildren();
		for(int i=0; i<children.length; i++) {
			SmallLabel child = (SmallLabel) children[i];
			child.setForeground(foreground);
		}
		this.foreground = foreground;
	}

    /**
     * @see org.eclipse.swt.widgets.Control#setBackground(org.eclipse.swt.graphics.Color)
     * Color objects are managed by the display on which they are allocated.
     */
    public void setBackground(Color background) {
        Control[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            SmallLabel child = (SmallLabel) children[i];
            child.setBackground(background);
        }
        this.background = background;
    }


	/**
	 * @see org.eclipse.swt.widgets.Control#getFont()
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * @see org.eclipse.swt.widgets.Control#getForeground()
	 */
	public Color getForeground() {
		return foreground;
	}

    /**
     * @see org.eclipse.swt.widgets.Control#getBackground()
     */
    public Color getBackground() {
        return background;
    }
}
