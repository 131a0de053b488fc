package com.sap.ip.mmr.graphics.generic;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is an implementation of a graphic list.
 */
public class GList extends GComposite
{
	/**
	 * Header of the list.
	 */
	private GLabel header = null;

	/**
	 * List of rows
	 */
	private List rows = new ArrayList();
    
	public GLabel getHeader() {
		return header;
	}

	/**
	 * The header's container is not set, so its absolute position equals its relative one.
	 */
	public void setHeader(GLabel label) {
		header = label;
	}

    /**
     * Rows are kept apart from the composite children. iterator(), size(), containsComponent and
     * the composite layout do not see them.
     */
    public void addRow( GLabel label ){
		label.setContainer(this);
        rows.add(label);
    }

    public void removeRow( GLabel label ){
        label.setContainer(null);
        rows.remove(label);
    }

	/**
	 * Returns an iterator over all rows.
	 */
	public Iterator getRowIterator() {
		return rows.iterator();
	}

	/**
	 * Title of the list, taken from the header if one is set.
	 */
	public String getDescription() {
		String s = null;
		if( header != null)
			s = header.getDescription();
		return s;
	}

	/**
	 *  Calculates the size from the own size, the header and
	 * all of the rows.
	 */
	public Point2D getSize() {
		// Works on a copy of the own size. Width is the widest of own size, header and rows, while
		// heights add. For example, own 0x0, header 200x32 and two 134x16 rows give 200x64.
		Point2D sz = (Point2D)this.size.clone();
		double w = sz.getX();
		
		if( header != null){
			if( header.getSize().getX() > w )
				w = header.getSize().getX();
			sz.setLocation( w , sz.getY() + header.getSize().getY() );
		}
		
		Iterator iter = rows.iterator();
		while(iter.hasNext()){
			GLabel l = (GLabel)iter.next(); 
			if( l.getSize().getX() > w )
				w = l.getSize().getX();
			sz.setLocation( w , sz.getY() + l.getSize().getY() );
		}
		return sz;
		
	}
    
	public void doLayout() {
		super.doLayout();
		// Header and then rows are stacked from y 0 at x 0, and the own size is not reserved above
		// them.
		double y = 0.0;
		
		if( header != null){
			header.getPositionRelative().setLocation(0.0,0.0);
			y = y + header.getSize().getY();	
		}
			
		Iterator iter = rows.iterator();
		while(iter.hasNext()){
			GLabel l = (GLabel)iter.next();
			l.getPositionRelative().setLocation(0.0,y);
			y = y + l.getSize().getY();	
		}
	}
    
}
