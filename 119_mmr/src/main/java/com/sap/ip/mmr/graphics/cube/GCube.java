package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GContainer;
import com.sap.ip.mmr.graphics.generic.GLabel;
import com.sap.ip.mmr.graphics.generic.IGComponent;

import java.awt.geom.Point2D;
import java.util.Iterator;

/**
 * A horizontal row of five columns: characteristics of left dimensions, left dimensions, time,
 * unit and measures, right dimensions, and characteristics of right dimensions.
 */
public class GCube extends GContainer{

	private int numOfDimensions;

	private GContainer gContainerM2 = new GContainer(); // Container for
														// Characteristic with
														// Attributes of size
														// -2
	private GContainer gContainerM1 = new GContainer(); // Container for
														// GDimension of size
														// -1
	private GContainer gContainer0 = new GContainer(); // Container for
													   // GDimensionTime, and
													   // GCubeMeasures
	private GContainer gContainerP1 = new GContainer(); // Container for
														// GDimension of size 1
	private GContainer gContainerP2 = new GContainer(); // Container for
														// Characteristic with
														// Attributes of size 2

	/**
	 * @param numOfDimensions Number of Dimensions for this GCube
	 */
	public GCube(int numOfDimensions){
		this.numOfDimensions = numOfDimensions;
		setHorizontal(true);
		// The order of these adds is the left-to-right column order, and doLayout expects only
		// these GContainer children.
		addComponent(gContainerM2);
		addComponent(gContainerM1);
		addComponent(gContainer0);
		addComponent(gContainerP1);
		addComponent(gContainerP2);

	}

	public GContainer getContainerM2(){
		return gContainerM2;
	}
	public GContainer getContainerM1(){
		return gContainerM1;
	}
	public GContainer getContainerP2(){
		return gContainerP2;
	}
	public GContainer getContainerP1(){
		return gContainerP1;
	}
	/**
	 * Returns the first GCubeMeasures in the centre column, or null if none was added.
	 */
	public GCubeMeasures getGCubeMeasures(){
		
		//search the container 0
		GCubeMeasures gCubeMeasures = null;
		Iterator i = gContainer0.iterator();
		while( i.hasNext() && gCubeMeasures == null){
			IGComponent g = (IGComponent)i.next();	
			if(g instanceof GCubeMeasures){
				gCubeMeasures = (GCubeMeasures)g; 
			}	
		}		
		return gCubeMeasures;
	}
	/**
	 * Returns the first time dimension in the centre column, or null.
	 */
	public GDimension getGCubeDimensionTime(){
		//search the container 0
		GDimension gDim = null;
		Iterator i = gContainer0.iterator();
		while( i.hasNext() && gDim == null){
			IGComponent g = (IGComponent)i.next();	
			if(g instanceof GDimension){
				GDimension d = (GDimension)g;
				if( d.isTimeDimension() )
					gDim = d; 
			}	
		}		
		return gDim;
	}
	public GDimension getGCubeDimensionUnit(){
		//search the container 0
		GDimension gDim = null;
		Iterator i = gContainer0.iterator();
		while( i.hasNext() && gDim == null){
			IGComponent g = (IGComponent)i.next();	
			if(g instanceof GDimension){
				GDimension d = (GDimension)g;
				if( d.isUnitDimension() )
					gDim = d; 
			}	
		}		
		return gDim;
	}
	public void addMeasure(GCubeMeasures gCubeMeasures){
		gContainer0.addComponent(gCubeMeasures);
	}
	/**
	 * Characteristics of a left dimension go to the far-left column. All others, including those
	 * of time and unit dimensions, go to the far right.
	 */
	public GCharacteristicWithAttr addCharacteristic(GCharacteristic gCharacteristic){
		//find the GDimension for this characteristic
		GDimension gDimension = gCharacteristic.getGDimension();
		if(gDimension == null)
			return null;
		//Set Description for this container from the characteristic
		GCharacteristicWithAttr gwa = new GCharacteristicWithAttr();
		GLabel label = new GLabel(gCharacteristic.getDescription());
		label.setSize(new Point2D.Double(200.0,32.0));
		gwa.setHeader(label);
		//set relation for the characteristic
		gwa.setGCharacteristic(gCharacteristic);
		//Place the container in the right position of the cube
		if(gContainerM1.containsComponent(gDimension))
			gContainerM2.addComponent(gwa);
		else
			gContainerP2.addComponent(gwa);
		return gwa;
	}

	public void addDimension(GDimension gDimension){
		if( gDimension.isTimeDimension() )
			gContainer0.addComponent(gDimension);
		else if( gDimension.isUnitDimension() )
			gContainer0.addComponent(gDimension);
		else{
			//Find out if we are on the left or the right side
			int n = gContainerM1.size() + gContainerP1.size();
			// Integer form of n < d / 2, with no rounding. Time and unit dimensions are not
			// counted. With 5 dimensions, n = 0, 1, 2 go left (0, 2, 4 < 5) and the next two go
			// right.
			if( n * 2 < numOfDimensions ) //Calculation as follows:  n < d / 2
				gContainerM1.addComponent(gDimension);
			else
				gContainerP1.addComponent(gDimension);
		}
		// Characteristics added to the dimension before this call are not placed in the cube. Only
		// later GDimension.addCharacteristic calls reach it.
		gDimension.setGCube(this);
	}
	/**
	 * Children are laid out first. Each column is then moved down by half its height difference to
	 * the tallest one. For example, a tallest column of 300 and a column of 200 gives a shift of
	 * 50.
	 */
	public void doLayout(){
		super.doLayout();
		
		//Align the columns vertically
		double sizeY = 0;
		Iterator i = iterator();
		while( i.hasNext() ){
			// Any child that is not a GContainer would fail this cast.
			GContainer gCont = (GContainer)i.next();
			Point2D p2d = gCont.getSize(); 
			if( p2d.getY() > sizeY)
				sizeY = p2d.getY();
		}
		i = iterator();
		while( i.hasNext() ){
			GContainer gCont = (GContainer)i.next();
			Point2D p2d = gCont.getSize();
			double shiftY = 0.5 * (sizeY - p2d.getY());
			p2d = gCont.getPositionRelative();
			// super.doLayout has just reset y to 0, so repeated layouts do not accumulate this
			// shift.
			gCont.getPositionRelative().setLocation(p2d.getX(),p2d.getY()+shiftY);
		}
	}

}
