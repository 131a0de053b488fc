/*
 * Reads back, step by step, the trace text that CommandListWriter produces. hasNext scans forward
 * to the opening marker of the step numbered by size, and next gathers the lines up to the
 * matching closing marker and converts them into a Command. Steps must appear numbered 0, 1, 2 in
 * order, because a missing number makes hasNext read to the end of the stream.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class CommandListReader
{
	private final BufferedReader reader;
	private int size = 0;
	/**
	 * True once hasNext has consumed the current step's opening marker, so repeated hasNext calls
	 * before next do not skip a step.
	 */
	private boolean hasNext = false;

	@Deprecated
	public CommandListReader(Reader reader, IObjectFactory objectFactory) throws IOException
	{
		DeprecationManager.checkObjectFactoryUsage();
		this.reader = new BufferedReader(reader);
		// Discards the first line, which CommandListWriter writes as the opening trace tag.
		this.reader.readLine();

	}

	public CommandListReader(Reader reader) throws IOException
	{
		this.reader = new BufferedReader(reader);
		this.reader.readLine();

	}

	public boolean hasNext() throws IOException
	{
		if (this.hasNext)
		{
			return true;
		}
		String string;
		// With size 2 this yields "<bicsTraceStep_2>". Any other line is skipped, including the
		// blank lines the writer inserts.
		final String marker = StringUtils.concatenate("<", CommandListWriter.TRACE_STEP_MARKER, "_", Integer.toString(this.size), ">");
		while ((string = reader.readLine()) != null)
		{
			if (string.trim().equals(marker))
			{
				hasNext = true;
				return true;
			}
		}
		return false;
	}

	public ICommandParameterList next() throws IOException
	{
		// At the end of the stream this returns null instead of throwing.
		if (!this.hasNext())
		{
			return null;
		}
		String string;
		BiStringBuilder xml = BiStringBuilderFactory.getNextAvailable(CommandListReader.class, 10);
		final String marker = StringUtils.concatenate("</", CommandListWriter.TRACE_STEP_MARKER, "_", Integer.toString(this.size), ">");
		// If the closing marker is missing, every line to the end of the stream becomes part of
		// the step.
		while ((string = this.reader.readLine()) != null)
		{
			if (string.trim().equals(marker))
			{
				break;
			}
			xml.append(string).append("\n");
		}
		// Clearing the flag and advancing size make the next hasNext look for the following step
		// number.
		this.hasNext = false;
		size++;
		IParameterList list = ParameterConverter.createFromXmlString(xml.resolveAndRelease());
		return new Command(list);
	}

	public void close() throws IOException
	{
		reader.close();

	}

}
