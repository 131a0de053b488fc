/*
 * Class proxy for data types; it only passes the repository to DefaultClass and adds no behaviour
 * of its own.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

public class DataTypeClass
    extends com.sap.ip.mmr.mof14.model.impl.DefaultClass
    implements javax.jmi.model.DataTypeClass
{

    private static final long serialVersionUID = 5249026376905338103L;

    /** Constructor */
    public DataTypeClass(IRepository repository) {
        super(repository);
    }


}
