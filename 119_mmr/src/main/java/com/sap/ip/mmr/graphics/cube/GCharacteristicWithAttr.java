/*
 * Wraps one characteristic in a GList whose header and rows give the size, then adds extra height.
 */
package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GList;

import java.awt.geom.Point2D;

/**
 * This is a container to hold a GCube-Characteristic and some GAttributes
 */
public class GCharacteristicWithAttr extends GList{
    
	private GCharacteristic gCharacteristic;

	public GCharacteristic getGCharacteristic()
	{
		return gCharacteristic;
	}

	public void setGCharacteristic(GCharacteristic characteristic)
	{
		gCharacteristic = characteristic;
	}
    
    public Point2D getSize()
    {
    	Point2D p2d = super.getSize();
		// Adds two 15-unit bands, so a list height of 48 becomes 78; GList returns a copy, so the
		// stored size stays unchanged.
		p2d.setLocation( p2d.getX(), p2d.getY() + 15.0 + 15.0);
		return p2d;
    }

}
