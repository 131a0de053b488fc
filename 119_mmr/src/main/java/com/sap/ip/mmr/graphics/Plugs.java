/*
 * Container for plug elements, kept in the order they are added; createPlug builds, appends and
 * returns one.
 */
package com.sap.ip.mmr.graphics;

public class Plugs
    extends GraphicElement
    implements IPlugs {

	public void addPlug(IPlug plug) {
        children.add(plug);
	}

	public IPlug createPlug(String index, String position, String positionMode, String indexForMode) {
        IPlug plug = new Plug(index, position, positionMode, indexForMode);
        children.add(plug);
        return plug;
    }
}
