/*
 * Path element that keeps the path string as escaped text content, which can be read and replaced.
 */
package com.sap.ip.mmr.graphics;

public class Path
    extends GraphicElement
    implements IPath {
	
    public Path(String path) {
        data = path;
	}

	public String getPath() {
		return data;
	}

	public void setPath(String path) {
		data = path;
	}
}
