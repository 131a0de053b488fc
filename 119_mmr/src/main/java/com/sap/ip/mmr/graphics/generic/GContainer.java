package com.sap.ip.mmr.graphics.generic;

import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * This class wraps a container that is used to hold a list of components.
 * The components are placed one after another, either horizontally or
 * vertically, separated by a gap.
 */
public class GContainer extends GComposite
{
 	
	//This represents how is the alignment of the components
	private boolean horizontal = false;
	/**
	 * Gaps are placed only between neighbours, never before the first or after the last.
	 */
	private double gapX = 75.0;
	private double gapY = 30.0;

	/**
	 * Perform layout of the component list.
	 */
	public void doLayout()
	{
		super.doLayout();
		
		// compute the total extent of the components including the gaps
		double extend = 0;
		Iterator i = iterator();
		while( i.hasNext() ){
			IGComponent g = (IGComponent)i.next();	
			if( isHorizontal() )
			    extend = extend + g.getSize().getX();
			else
			    extend = extend + g.getSize().getY();			
			if( i.hasNext() ){
				if( isHorizontal() )
					extend = extend + this.getGapX();
				else
					extend = extend + this.getGapY();
			}
		}


		
		// Get's the size
		Point2D size = getSize();
		
		
		//Get's the init position
		double pos;
		// getSize yields this same extent, so pos starts at 0 unless a subclass widens getSize.
		if( isHorizontal() )
			pos = 0.5*( size.getX() - extend );
		else 
			pos = 0.5*( size.getY() - extend );
			
		//Set's the position of each component
		i = iterator();
		while( i.hasNext() ){
			IGComponent g = (IGComponent)i.next();
			// The cross-axis coordinate is reset to 0 on every layout, which discards earlier
			// shifts.
			double x = 0.0;
			double y = 0.0;
			if( isHorizontal() ){
				x = pos;
				pos = pos + g.getSize().getX();
			}else{
				y = pos;
				pos = pos + g.getSize().getY();	
			}
			g.getPositionRelative().setLocation(x, y);
			if( i.hasNext() ){
				if( isHorizontal() )
					pos = pos + this.getGapX();
				else
					pos = pos + this.getGapY();
			}
		}
		
	}
	
	//Returns the space needed by this container
	
	public Point2D getSize()
	{
		// Computed fresh on each call and ignoring setSize; an empty container is 0 by 0. For
		// example, horizontal children 100 and 200 wide with a 75 gap give a width of 375.
		double w = 0.0;
		double h = 0.0;
		Iterator iter = iterator();
		while( iter.hasNext() ){
			IGComponent c = (IGComponent)iter.next();
			if( isHorizontal() ){
				if( c.getSize().getY() > h )
					h = c.getSize().getY();
				w = w + c.getSize().getX();
				if( iter.hasNext() )
					w = w + this.getGapX();
			}else{
				if( c.getSize().getX() > w )
					w = c.getSize().getX();
				h = h + c.getSize().getY();		
				if( iter.hasNext() )
					h = h + this.getGapY();
			}
		}
			
		Point2D p2d = new Point2D.Double(w,h);
		return p2d;
	}
	
	public String getDescription(){
		// The hash code as text, since a container has no label.
		return String.valueOf(hashCode());
	}

	/**
	 *Returns true if the components are set horizontally 
	 */
	public boolean isHorizontal()
	{
		return horizontal;
	}

	public void setHorizontal( boolean b)
	{
		horizontal = b;
	}

	public double getGapX()
	{
		return gapX;
	}

	public double getGapY()
	{
		return gapY;
	}

	public void setGapX(double d)
	{
		gapX = d;
	}

	public void setGapY(double d)
	{
		gapY = d;
	}

}
