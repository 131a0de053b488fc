/*
 * Container for socket elements, kept in the order they are added; createSocket builds, appends
 * and returns one.
 */
package com.sap.ip.mmr.graphics;

public class Sockets
    extends GraphicElement
    implements ISockets {

	public void addSocket(ISocket socket) {
        children.add(socket);
	}

	public ISocket createSocket(String index, String position, String positionMode, String indexForMode) {
        ISocket socket = new Socket(index, position, positionMode, indexForMode);
        children.add(socket);
        return socket;
    }
}
