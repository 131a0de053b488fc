package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.util.BufferedStringBuffer;
import com.sap.ip.bi.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a list of commands represented by ParameterList from a trace file
 */
public class CommandListReader {

    /**
     * The reader is single-pass: entries can only be read in order, and nothing read can be read
     * again.
     */
    private final BufferedReader reader;
    /**
     * Counts the entries returned so far. It is the number expected in the next step marker, and
     * it starts at 0 like the writer's counter.
     */
    private int size = 0;
    /**
     * Set once the opening marker of the next entry has been consumed. A second hasNext() then
     * must not scan again, or it would skip that entry.
     */
    private boolean hasNext = false;

    /**
     * Creates a new reader for the given reader and command list element.
     * After the creation of this instance the stream starts at the header of
     * the command list
     * @param reader Reader containing trace
     * @param objectFactory the object factory. Not used anymore
     * @throws IOException If access to stream is not possible
     */
    public CommandListReader(Reader reader, IObjectFactory objectFactory) throws IOException {
        //no longer needed
        DeprecationManager.checkObjectFactoryUsage();
        this.reader = new BufferedReader(reader);
        // Discards the first line, which CommandListWriter fills with the opening trace marker.
        this.reader.readLine();
    }

    /**
     * Creates a new reader for the given reader and command list element.
     * After the creation of this instance the stream starts at the header of
     * the command list
     * @param reader Reader containing trace
     * @throws IOException If access to stream is not possible
     */
    public CommandListReader(Reader reader) throws IOException {
        this.reader = new BufferedReader(reader);
        // Discards the first line, which CommandListWriter fills with the opening trace marker.
        this.reader.readLine();
    }

    /**
     * Indicates if new entries exists. Calling this method may involve reading
     * the complete rest of the underlying stream
     * @return true can be used, false otherwise.
     * @throws IOException If access to stream is not possible
     */
    public boolean hasNext() throws IOException {

        // The stream is already positioned inside the pending entry.
        if (hasNext) {
            return true;
        }

        // For example, after two entries size is 2 and the marker is "<bicsTraceStep_2>". Every
        // line before it is skipped, including the blank line the writer puts before each entry.
        // If that number never appears, the scan runs to the end of the stream.
        String marker = StringUtils.concatenate("<", CommandListWriter.TRACE_STEP_MARKER, "_",
                Integer.toString(size), ">");
        String line;

        while ((line = reader.readLine()) != null) {
            // Trimmed, so indentation or trailing spaces around the marker are tolerated.
            if (line.trim().equals(marker)) {
                hasNext = true;
                return true;
            }
        }
        // End of stream reached; hasNext stays false, so further calls return false again.
        return false;
    }

    /**
     * Returns the next command. Calling this method may involve reading
     * the complete rest of the underlying stream
     * @return The command, or null if no further command exists.
     * @throws IOException If access to stream is not possible
     */
    public ICommandParameterList next() throws IOException {
        if (!hasNext()) {
            return null;
        }

        BufferedStringBuffer xml = new BufferedStringBuffer(10);
        // Collects lines up to the closing marker with the same number. If the closing marker
        // never appears, all remaining lines become part of this entry.
        String marker = StringUtils.concatenate("</", CommandListWriter.TRACE_STEP_MARKER, "_",
                Integer.toString(size), ">");
        String line;

        while ((line = reader.readLine()) != null) {
            if (line.trim().equals(marker)) {
                break;
            }
            // readLine strips line terminators, so they are put back to keep the XML line
            // structure.
            xml.append(line).append("\n");
        }
        // Resetting the flag and advancing the counter makes the next hasNext() look for the
        // following step number.
        hasNext = false;
        size++;

        IParameterList list = ParameterConverter.createFromXmlString(xml.toString());

        return new Command(list);
    }

    /**
     * Close the reader handle
     * @throws IOException If access to stream is not possible
     */
    public void close() throws IOException {
        reader.close();
    }
}
