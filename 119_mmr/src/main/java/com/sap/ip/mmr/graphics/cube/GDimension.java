/*
 * Lists a dimension's measures and characteristics as rows and flags it as a time or unit
 * dimension. Each added characteristic is forwarded to the cube once one is set.
 */
package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GList;

import java.awt.geom.Point2D;

public class GDimension extends GList{

	private boolean timeDimension = false;
	private boolean unitDimension = false;
	/**
	 * Set by GCube.addDimension; until then characteristics become rows only.
	 */
	private GCube gCube;
	public boolean isTimeDimension(){
		return timeDimension;
	}
	public boolean isUnitDimension(){
		return unitDimension;
	}
	public void setTimeDimension(boolean b){
		timeDimension = b;
	}
	public void setUnitDimension(boolean b){
		unitDimension = b;
	}

	public void addMeasure(GMeasure gMeasure){
		addRow(gMeasure);
	}

	public GCharacteristicWithAttr addCharacteristic(GCharacteristic gCharacteristic)
	{
		GCharacteristicWithAttr gwa = null;
		
		//Add Characteristic to the GDimension
		addRow(gCharacteristic);
		// Must come before the cube call, which returns null for a characteristic without a
		// dimension.
		gCharacteristic.setGDimension(this);
		
		//Add Characteristic to the GCube if available
		if(gCube != null){
			gwa = gCube.addCharacteristic(gCharacteristic);
		}
		return gwa;
	}

	public GCube getGCube()
	{
		return gCube;
	}

	public void setGCube(GCube cube)
	{
		gCube = cube;
	}
	public Point2D getSize()
	{
		Point2D p2d = super.getSize();
		// Same 30-unit padding as GCharacteristicWithAttr, applied to GList's copy.
		p2d.setLocation( p2d.getX(), p2d.getY() + 15.0 + 15.0);
		return p2d;
	}

}
