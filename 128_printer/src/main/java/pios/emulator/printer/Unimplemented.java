package pios.emulator.printer;

import org.w3c.dom.Document;

import pios.emulator.PPeripheralException;
import pios.emulator.api.IPData;
import pios.emulator.api.IPDataHandler;
import pios.emulator.api.IPDataSet;

/**
 * Handler for a peripheral without data: setters and loading ignore their input and never throw,
 * and getters return null.
 */
class Unimplemented implements IPDataHandler {
    /**
     * Sets a loaded data set as active
     * 
     * @param dataSet
     *            The data that will be set as active
     */
    public void setActiveData(IPData dataSet) {
    }

    /**
     * gets the active data set
     * 
     * @return the active data set
     */
    public IPData getActiveData() {
        // Always null, so callers must handle the absence of active data.
        return null;
    }

    /**
     * Gets the data set that contains all the data
     * 
     * @return the data set containing all the data
     */
    public IPDataSet getDataSet() {
        // Always null, since no data set is ever loaded.
        return null;
    }

    /**
     * Loads an xml dom document contained by a peripheral data file.
     * 
     * @param domDoc
     *        The document built from the file
     */
    public void loadDataSet(Document domDoc) throws PPeripheralException {
    }
}
