package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;

/**
 * Provides the Compiler method for parsing an input string, and creating a
 * SelectionTable (SelectionOptions table). It also contains
 * other functionalities that are used for creating SelectionTables from string
 * input.
 */
public interface ISelOptParser {

    /**
     * Shared factory with the same first key as the line builder and table factories. Neither
     * getInput nor any other method here hands the parser its input except the two setup variants.
     * An instance from this factory therefore needs one of them called before getInput. Use the
     * String variant from application code.
     */
    public static final CustomObjectFactory<ISelOptParser> FACTORY = CustomObjectFactory.create("BICS",
            "SEL_OPT_PARSER");

    /**
     * Use this method a basic setup of the parser. Do not use this method in
     * your application code.
     * 
     * @param anchor
     *            – this should be the session anchor of the FrontendClient.
     * @param charStream
     *            – a converter from String to ISelOptCharStream
     */
    public void setup(final ISessionAnchor anchor, ISelOptCharStream charStream);

    /**
     * Use this variant of the setup method, to initialize the parser, if your
     * application code uses the parser.
     * 
     * @param anchor
     *            - this should be the session anchor of the FrontendClient that
     *            is processing the call.
     * @param selectionString
     *            - the selection string that should be parsed.
     */
    public void setup(final ISessionAnchor anchor, String selectionString);

    /**
     * Use the getInput() method to initiate the parsing process and to
     * create the corresponding SelectionTable. The result is an {@link ISelOptTable} object. This
     * object covers all lines of the input string, so that mixed queries such
     * as 'EQ 01.2009, LT 01.2010, BT 02.2009' can be handle correctly.
     * 
     * @return the newly created selection table.
     * @throws ParseException If parsing the input leads to an error.
     */
    public ISelOptTable getInput() throws ParseException;

}
