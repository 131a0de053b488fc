package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Serialize input commands to a stream so they are reproducable
 * The serialized command has his own small format in the stream for the list of
 * commands to make it human readable and easy to work with it.
 */
public class CommandListWriter {

    /**
     * Identifier used in the stream to mark the start and end of all entries.
     */
    static String TRACE_MARKER = "bicsTrace";

    /**
     * Identifier used in the stream to mark the start and end of a single entry
     */
    static String TRACE_STEP_MARKER = "bicsTraceStep";

    private final BufferedWriter writer;
    /**
     * Numbers entries from 0 upwards. CommandListReader expects exactly this consecutive sequence.
     */
    private int size = 0;

    /**
     * Creates a new writer and initiates a stream to write objects to.
     * Initializing means writing the metadata. This requires accessing the
     * stream and therefore throw a exception if this can't be accessed.
     * @param writer the writer where to write the commands
     * @param objectFactory used for serializing the commands. Not used anymore
     * @throws IOException if the stream can't be accessed
     */
    public CommandListWriter(Writer writer, IObjectFactory objectFactory) throws IOException {
        this(writer);
        //no longer needed
        DeprecationManager.checkObjectFactoryUsage();
    }

    /**
     * Creates a new writer and initiates a stream to write objects to.
     * Initializing means writing the metadata. This requires accessing the
     * stream and therefore throw a exception if this can't be accessed.
     * @param writer the writer where to write the commands
     * @throws IOException if the stream can't be accessed
     */
    public CommandListWriter(Writer writer) throws IOException {
        this.writer = new BufferedWriter(writer);
        // Must stay a single line, because the reader's constructor discards exactly one line as
        // the header.
        this.writer.write("<" + TRACE_MARKER + ">");
        this.writer.newLine();
    }

    /**
     * Add a new command
     * @param command Command to write to the stream
     * @throws IOException If the access to the stream isn't possible
     */
    public void add(ICommandParameterList command) throws IOException {
        // Puts a blank line before each entry for readability. The reader skips everything up to
        // the start marker.
        writer.newLine();
        // The third command written, for example, gets the marker "<bicsTraceStep_2>".
        writer.write("<" + TRACE_STEP_MARKER + "_" + size + ">");
        writer.newLine();
        // Serialized with the object factory service instance; a factory passed to the constructor
        // plays no part.
        writer.write(ParameterConverter.convertToXmlString(ObjectFactoryService.getInstance(),
                command, false, true, false));
        // Uses the same number as the opening marker; the reader stops collecting XML at this
        // closing tag.
        writer.write("</" + TRACE_STEP_MARKER + "_" + size + ">");
        writer.newLine();
        size++;
    }

    /**
     * Close the stream and stop writing the commands to the stream. This also
     * involves writing the metadata part of the serialized command.
     * @throws IOException if writing to the stream file.
     */
    public void close() throws IOException {
        // Without close() the footer is missing and buffered output may never reach the underlying
        // writer.
        writer.newLine();
        writer.write("</" + TRACE_MARKER + ">");
        writer.flush();
        writer.close();
    }
}
