package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

import java.util.Iterator;

/**
 * A class that holds selection options (SelOpt) of InfoObjects.
 */
public interface ISelOptTable {

    /**
     * Shared factory, created once when the interface is initialized. It uses the same "BICS"
     * first key as the line builder and parser factories, with its own second key.
     */
    public static final CustomObjectFactory<ISelOptTable> FACTORY = CustomObjectFactory.create("BICS",
            "SEL_OPT_TABLE");

    /**
     * Adds an entry to this Selection Table.
     * 
     * @return newly added line object
     */
    public ISelOptLine add();

    /**
     * Adds an entry.
     * 
     * @param selOptLine
     *            to be added
     */
    public void add(ISelOptLine selOptLine);

    /**
     * @return Iterator over all entries of this table.
     */
    public Iterator<ISelOptLine> iterator();

    /**
     * This method is used to retrieve the user input string, which is used to
     * generated this ISelOptTable object.
     * 
     * @return The original input string, from which the table object was
     *         created.
     */
    public String getInputString();

}
