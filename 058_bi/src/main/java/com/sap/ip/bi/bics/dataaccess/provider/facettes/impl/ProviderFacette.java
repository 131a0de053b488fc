/*
 * Holds one facette as a characteristic name, a key figure name and an ordered list of rows. Rows
 * are appended one at a time, then read by index, counted or copied out as an array, and toString
 * shows the name with the row count.
 */
package com.sap.ip.bi.bics.dataaccess.provider.facettes.impl;

import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic implementation  of {@link IProviderFacette}
 *
 *  */
public class   ProviderFacette implements IProviderFacette {

    /**
     * Rows keep insertion order, and duplicate or null rows are stored as given because add does
     * no checks.
     */
    protected List<IProviderFacetteRow> rows = new ArrayList<IProviderFacetteRow>();

    protected String name;

    private String keyfigureName;

    
    /**
     * The key figure name has no setter, so this constructor is the only way to give it a value.
     */
    public  ProviderFacette(String characteristicName,String keyfigureName) {
        this();
        this.name = characteristicName;
        this.keyfigureName = keyfigureName;
    }
    
    public  ProviderFacette() { 

    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette#setCharacteristicName(java.lang.String)
     */
    public void setCharacteristicName(String characteristicName) {
        this.name = characteristicName;

    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette#getCharacteristicName()
     */
    public String getCharacteristicName() {

        return name;
    }

    public void appendRow(IProviderFacetteRow row) {
        rows.add(row);
    }

    /**
     * Only the upper bound is checked here: index 3 with 3 rows throws IllegalArgumentException,
     * while a negative index reaches the list and throws IndexOutOfBoundsException.
     */
    public IProviderFacetteRow getRow(int index) {
        if (index >= rows.size()) {
            throw new IllegalArgumentException("Try to get row with index "+index+" of "+rows.size()+" rows");
        }
        return rows.get(index);
    }

    public  int getRowCount() {
        return rows.size();
    }
    
    public String toString() {
        return name + " (" + rows.size() + " rows)";
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette#getRows()
     */
    public IProviderFacetteRow[] getRows() {

        // The array is newly sized to the row count, so replacing its slots leaves the stored list
        // unchanged; with no rows it is empty.
        return rows.toArray(new IProviderFacetteRow[rows.size()]);
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette#getKeyfigureName()
     */
    public String getKeyfigureName() {
        return keyfigureName;
    }
}
