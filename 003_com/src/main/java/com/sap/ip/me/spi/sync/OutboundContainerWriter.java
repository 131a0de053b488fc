package com.sap.ip.me.spi.sync;

import java.io.Writer;

/**
 * OutboundContainerWriter helps to stream data directly into the output file, avoiding setting them
 * into an internal buffer and enabling garbage collection of that buffer. 
 */
public abstract class OutboundContainerWriter extends Writer {
	/**
	 * Implementations report through the returned flag whether their output was deleted.
	 */
	abstract public boolean delete();
}
