/*
 * Maps a currency or unit characteristic to cube columns only: its name is the key column and its
 * text is the text column. Asking for dimension columns throws UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;

/**
 * Characteristic for a currency or unit column of the cube.
 */
public class BAECurrencyUnitCharacteristic extends BAEQvCharacteristic {

    public BAECurrencyUnitCharacteristic(BAESelectionObject selectionObject, String name, String caption) {
        super(selectionObject, name, caption);
    }

    @Override
    public String getKeyColumnNameInCube() {
        return getName();
    }

    @Override
    public String getKeyColumnNameInDimension() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getTextColumnNameInCube() {
        return getText();
    }

    @Override
    public String getTextColumnNameInDimension() {
        throw new UnsupportedOperationException();
    }
}
