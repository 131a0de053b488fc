package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.bics.dataaccess.resource.impl.file.exceptions.BicsResourceFileRuntimeException;
import com.sap.ip.bi.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for handling csv files.
 */
class CSVFileImporter {

    /** BufferedReader used to read from CSV-Reader. */
    private final BufferedReader csvBufferedReader;

    /** currentData variable used for current data line. */
    private String currentData;

    /** currentSplittedData variable used for splitted data line. */
    private String[] currentSplittedData;

    /** char describing the field delimiter. */
    private final char separator;

    /**
     * Positions of the separators in the first line, used to split the
     * subsequent lines.
     */
    private int[] splitterPositions;

    /**
     * Used to create a dummy keyfigure.
     */
    private final boolean enableDummyKeyfigure;

    /**
     * Flag indicating if values should be trimmed or not.
     */
    private boolean doTrimValue = true;

    /**
     * Constructor.
     * 
     * @param data
     *            Data to parse from
     * @param separator
     *            separator character
     * @param enableDummyKeyfigure
     *            enable dummykeyfigure
     */
    CSVFileImporter(final String data, final char separator, final boolean enableDummyKeyfigure, final boolean doTrimValue) {
        this.separator = separator;
        this.enableDummyKeyfigure = enableDummyKeyfigure;
        final StringReader reader = new StringReader(data);
        csvBufferedReader = new BufferedReader(reader);
        this.doTrimValue = doTrimValue;
    }

    /**
     * Constructor.
     * 
     * @param csvReader
     *            Reader provider to parse from
     * @param separator
     *            separator character
     * @param enableDummyKeyfigure
     *            enable dummykeyfigure
     */
    CSVFileImporter(final CSVFileImporter csvReader, final char separator,
        final boolean enableDummyKeyfigure, final boolean doTrimValue) {
        // Shares the reader of the given importer, so reading from either one advances the same
        // input. Splitter positions are not shared.
        this.enableDummyKeyfigure = enableDummyKeyfigure;
        this.separator = separator;
        csvBufferedReader = csvReader.csvBufferedReader;
        this.doTrimValue = doTrimValue;
    }

    /**
     * Method reads a data row and prepends the dummy keyfigure value if
     * enabled.
     * 
     * @return Data row
     */
    private String readLine() {
        try {
            currentData = csvBufferedReader.readLine();
            if (currentData != null && enableDummyKeyfigure) {
                // Every line, including the first, gets a leading value column. With separator
                // ';', "a;b" becomes "1;a;b".
                currentData = "1" + separator + currentData;
            }
        } catch (final IOException e) {
            // Cleared before rethrowing so that exists reports false after a failed read.
            currentData = null;
            throw new BicsResourceFileRuntimeException(e);
        }
        return currentData;
    }

    /**
     * @brief Reads the first line and stores the positions of its separators
     */
    String[] initSplitterPositions() {
        // Must be called before readLineSplitted; until then, lines are split with splitCsv
        // instead of at fixed positions. Returns null for empty input.
        final String currentLine = readLine();
        if (currentLine != null) {
            int splitter;
            int pos = 0;
            int count = 0; // count separators
            // This first pass only counts separators to size the array. For "ab;cde;f" the count
            // is two, and the offsets stored below are {2, 6}.
            while ((splitter = currentLine.indexOf(separator, pos)) != -1) {
                pos = splitter + 1;
                count++;
            }
            // store positions of fields in line for subsequent parsing
            splitterPositions = new int[count];
            pos = 0;
            count = 0;
            while ((splitter = currentLine.indexOf(separator, pos)) != -1) {
                splitterPositions[count] = splitter;
                pos = splitter + 1;
                count++;
            }
            currentSplittedData = StringUtils.splitCsv(currentLine, separator, doTrimValue);
        }
        return currentSplittedData;
    }

    /**
     * @brief Read a splitted line from the csv file
     */
    String[] readLineSplitted() {
        final String currentLine = readLine();
        if (currentLine == null) {
            currentSplittedData = null;
        } else {
            // Later lines are cut at the first line's separator offsets, not at their own
            // separators, so each row must have its separators in the same character positions. A
            // shorter row throws StringIndexOutOfBoundsException. The result always has one
            // element more than the number of stored offsets.
            if (splitterPositions != null) {
                int mSplitter;
                int start = 0;
                final List<String> splitted = new ArrayList<String>();
                for (int mSplitterPosition : splitterPositions) {
                    mSplitter = mSplitterPosition;
                    String element = currentLine.substring(start, mSplitter);
                    splitted.add(doTrimValue ? element.trim() : element);
                    start = mSplitter + 1;
                }
                String element = currentLine.substring(start);
                splitted.add(doTrimValue ? element.trim() : element);
                currentSplittedData = splitted.toArray(new String[0]);
            } else {
                currentSplittedData = StringUtils.splitCsv(currentLine,
                    separator, doTrimValue);
            }
        }
        return currentSplittedData;
    }

    /**
     * @brief Checks if a given String exists or not
     * 
     * @param pattern
     *            The pattern to be searched for
     * 
     * @return Boolean true or false, depending on if the pattern exists
     */
    boolean exists(final String pattern) {
        // Checks only the last raw line read, including any dummy prefix, not the whole input.
        if (currentData == null || currentData.indexOf(pattern) == -1) {
            return false;
        }
        return true;
    }
}
