/*
 * Writes a list of commands as a text trace. The constructor writes the opening trace tag, each
 * add writes the command's XML between opening and closing markers numbered by size, and close
 * writes the closing tag and then closes the writer. CommandListReader matches these exact marker
 * strings, so both classes must change together.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

public class CommandListWriter
{
	/**
	 * These are package-private and shared with CommandListReader, which builds its step markers
	 * from TRACE_STEP_MARKER.
	 */
	static String TRACE_MARKER = "bicsTrace";
	static String TRACE_STEP_MARKER = "bicsTraceStep";
	private final BufferedWriter writer;
	private int size = 0;

	public CommandListWriter(Writer writer) throws IOException
	{
		this.writer = new BufferedWriter(writer);
		this.writer.write("<" + TRACE_MARKER + ">");
		this.writer.newLine();
	}
	@Deprecated
	public CommandListWriter(Writer writer, IObjectFactory objectFactory) throws IOException
	{
		this(writer);
		DeprecationManager.checkObjectFactoryUsage();
	}

	public void add(ICommandParameterList command) throws IOException
	{
		// The leading blank line and the separate marker lines let the reader match each marker on
		// a line of its own.
		writer.newLine();
		writer.write("<" + TRACE_STEP_MARKER + "_" + size + ">");
		writer.newLine();
		writer.write(ParameterConverter.convertToXmlString(ObjectFactoryService.getInstance(), command, false, true, false));
		writer.write("</" + TRACE_STEP_MARKER + "_" + size + ">");
		writer.newLine();
		// Numbering starts at 0 and rises by one for each command, which is the order the reader
		// expects.
		size++;
	}

	public void close() throws IOException
	{
		writer.newLine();
		writer.write("</" + TRACE_MARKER + ">");
		// Flushing before closing pushes the buffered trace into the wrapped writer.
		writer.flush();
		writer.close();
	}
}
