/*
 * Lays out a composite's children one after another from its top-left corner, in a row when type
 * is SWT.HORIZONTAL and otherwise in a column. Each child gets its own preferred size, asked for
 * with the space still left along the main axis, and nothing is stretched, spaced or wrapped.
 * computeSize reports the same arrangement: extents summed along the main axis and the largest
 * extent across it.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

public class LeftAlignLayout extends Layout {

    /**
     * Defaults to SWT.HORIZONTAL; any other value makes both computeSize and layout take the
     * vertical path.
     */
    int type = SWT.HORIZONTAL;
    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Layout#computeSize(org.eclipse.swt.widgets.Composite, int, int, boolean)
     */
    protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
        if (type == SWT.HORIZONTAL){
            return computeSizeHorizontal(composite, wHint, hHint);
        } else {
            return computeSizeVertical(composite, wHint, hHint);
        }
    }

    private Point computeSizeHorizontal(Composite composite, int wHint, int hHint) {
        
        Control[] children = composite.getChildren();

        int totalWidth, totalHeight;
        totalWidth=totalHeight=0;
        
        Control child;
        Point sizeNow;
        
        // With no width hint each child reports its unconstrained preferred size; otherwise each
        // child is offered only the width earlier children have not used: for wHint 200 and
        // children 80 and 50 wide, the hints are 200 then 120, giving width 130 and the taller
        // child's height.
        if (wHint == SWT.DEFAULT){
            for (int j = 0; j < children.length; j++) {
                child = children[j];
                sizeNow = child.computeSize(wHint, hHint);
                if (totalHeight < sizeNow.y) {
                    totalHeight = sizeNow.y;
                }
                totalWidth += sizeNow.x;
            }
        } else {
            int widthLeft = wHint;
            for (int j=0; j<children.length; j++){
                child = children[j];
                sizeNow = child.computeSize(widthLeft, hHint);
                if (totalHeight<sizeNow.y){
                    totalHeight = sizeNow.y;                    
                }
                totalWidth+=sizeNow.x;
                widthLeft-= sizeNow.x;
            }
        }
        
        return new Point(totalWidth, totalHeight);
    }

    private Point computeSizeVertical(Composite composite, int wHint, int hHint) {
        
        Control[] children = composite.getChildren();
        Point size = composite.getSize();

        int totalWidth, totalHeight;
        totalWidth=totalHeight=0;
        
        Control child;
        Point sizeNow;

        // Mirror of the horizontal case with the axes swapped: heights add up, the width is that
        // of the widest child, and a height hint shrinks by each child's height before the next
        // child is asked.
        if (hHint == SWT.DEFAULT) {
            for (int j = 0; j < children.length; j++) {
                child = children[j];
                sizeNow = child.computeSize(wHint, hHint);
                if (totalWidth < sizeNow.x) {
                    totalWidth = sizeNow.x;
                }
                totalHeight += sizeNow.y;
            }
        } else {
            int heightLeft = hHint;
            for (int j=0; j<children.length; j++){
                child = children[j];
                sizeNow = child.computeSize(wHint, heightLeft);
                if (totalWidth<sizeNow.x){
                    totalWidth = sizeNow.x;                    
                }
                totalHeight+=sizeNow.y;
                heightLeft-= sizeNow.y;
            }
        }
        
        return new Point(totalWidth, totalHeight);
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Layout#layout(org.eclipse.swt.widgets.Composite, boolean)
     */
    protected void layout(Composite composite, boolean flushCache) {
        if(type == SWT.HORIZONTAL){
            layoutHorizontal(composite);
        } else {
            layoutVertical(composite);
        }
        
    }

    /**
     * Stacks children down the left edge at x 0, each at the size it asks for given the full width
     * and the height still free; a child that asks for more than the remaining height still gets
     * its full height.
     */
    private void layoutVertical(Composite composite) {
        Point size = composite.getSize();
        Control child;
        int x, y;
        x = 0;
        y = 0;
        Control[] children = composite.getChildren();
        int heightToDistribute = size.y;
        int widthToDistribute = size.x;
        Point childSize;
        int currentWidth, currentHeight; 
        for (int i=0; i<children.length; i++){
            child = children[i];
            childSize = child.computeSize(widthToDistribute, heightToDistribute);
            currentWidth = childSize.x;
            currentHeight = childSize.y;
            child.setBounds(x, y, currentWidth, currentHeight);
            y+=currentHeight;
            heightToDistribute-=currentHeight;
        }
    }

    /**
     * Same placement along the top edge at y 0: x advances by each child's width and only the
     * width offered to the next child shrinks, while every child is offered the full composite
     * height.
     */
    private void layoutHorizontal(Composite composite) {
        Point size = composite.getSize();
        Control child;
        int x, y;
        x = 0;
        y = 0;
        Control[] children = composite.getChildren();
        int heightToDistribute = size.y;
        int widthToDistribute = size.x;
        Point childSize;
        int currentWidth, currentHeight; 
        for (int i=0; i<children.length; i++){
            child = children[i];
            childSize = child.computeSize(widthToDistribute, heightToDistribute);
            currentWidth = childSize.x;
            currentHeight = childSize.y;
            child.setBounds(x, y, currentWidth, currentHeight);
            x+=currentWidth;
            widthToDistribute-=currentWidth;
        }
    }
}
