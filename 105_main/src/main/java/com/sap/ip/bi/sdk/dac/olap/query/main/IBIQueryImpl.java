/*
 * Models a query against a cube and ties it to an OLAP connection. The cube, slicer, axes and
 * variables are repository links, and the optimizing flag is a field. getNativeRepresentation and
 * execute each build a new query parser from this object on every call, so both see the query's
 * current links, and both hand that parser to the connection. The command processor is created
 * lazily and then reused.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.BIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.bi.sdk.dac.olap.query.impl.IBICommandProcessorImpl;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.List;

import org.omg.cwm.analysis.olap.Cube;

/**
 * Implementation of IBIQuery on the pattern of IBIAxisImpl: a query on a cube: its axes, the slicer axis and the command processor that edits them.
 */
public class IBIQueryImpl extends BIRefObjectImpl implements IBIQuery {

    static final long serialVersionUID = 339198121L;
    /**
     * False until setOptimizing is called.
     */
    private boolean __optimizing;

    public IBIQueryImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public boolean isOptimizing() {
        return this.__optimizing;
    }

    public void setOptimizing(boolean newValue) {
        this.__optimizing = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public Cube getCube() {
        return (Cube) first(links("IBIQueryReferenceCube"));
    }

    public void setCube(Cube newValue) {
        setLink("IBIQueryReferenceCube", newValue);
    }

    public IBIAxis getSlicer() {
        return (IBIAxis) first(links("IBIQueryOwnsAxisSlicer"));
    }

    public void setSlicer(IBIAxis newValue) {
        setLink("IBIQueryOwnsAxisSlicer", newValue);
    }

    public List getAxis() {
        return links("IBIQueryOwnsAxisAxis");
    }

    public List getSapVariable() {
        return links("IBIQueryReferenceSlot");
    }

    /**
     * Transient, so neither the connection nor the command processor is written when the object is
     * serialized; only the two-argument constructor sets olap.
     */
    private transient IBIOlap olap;
    private transient IBICommandProcessor commandProcessor;

    /** A query of the OLAP connection, which turns it into its own query language and runs it. */
    public IBIQueryImpl(IRepository repository, IBIOlap olap) {
        this(repository);
        this.olap = olap;
    }

    /** The query in the OLAP connection's query language (MDX text). */
    public Object getNativeRepresentation() {
        try {
            // The parser is built from this query first, then transform turns it into the native
            // form that is returned.
            return ((BIOlap) olap).transform(((BIOlap) olap).createQueryParser(this));
        } catch (BIResourceException e) {
            // The checked BIResourceException becomes an unchecked BIOlapQueryRuntimeException,
            // worded in the locale of IBIConnectionInfo.DEFAULT rather than one taken from this
            // query's connection.
            throw new BIOlapQueryRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), e);
        }
    }

    /** Runs the query on the OLAP connection. */
    public IBIDataSet execute() {
        try {
            // Same parser step as getNativeRepresentation, but the parser goes to executeInternal
            // and a data set comes back.
            return ((BIOlap) olap).executeInternal(((BIOlap) olap).createQueryParser(this));
        } catch (BIResourceException e) {
            throw new BIOlapQueryRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), e);
        }
    }

    public IBICommandProcessor getCommandProcessor() {
        // Built on the first call with this query and its repository, then kept, so later calls
        // return the same processor.
        if (commandProcessor == null)
            commandProcessor = new IBICommandProcessorImpl(___repository, this);
        return commandProcessor;
    }
}
