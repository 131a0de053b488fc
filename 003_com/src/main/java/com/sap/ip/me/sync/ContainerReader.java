package com.sap.ip.me.sync;

import java.io.IOException;

/**
 * A container reader type.  Implementations of this interface must be able to read the items of a
 * container.
 *
 *
 */
public interface ContainerReader {
    /**
     * Will read the next item
     * @param item  The item to be filled.
     * @return The result code of the read operation.
     * @throws IOException  If a problem occurred accessing the container.
     */
    public int readNextItem(SyncContainerItem item) throws IOException;

    /**
     * Will finalize the input stream. After this call no action on this object is allowed
     * anymore.
     */
    public void finalizeInputStream();


    /**
     * Will read the next header
     * @param header  The header to be filled.
     * @return The result code of the read operation.
     * @throws IOException  If a problem occurred accessing the container.
     */
    public int readNextHeader(SyncHeader header) throws IOException;

}
