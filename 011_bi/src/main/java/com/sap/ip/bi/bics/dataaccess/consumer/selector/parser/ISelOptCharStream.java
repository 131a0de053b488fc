/*
 * Declares the character stream that the select-option parser reads. Implementations are obtained
 * through FACTORY, and setup binds a stream to one select-option string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

/**
 * Character stream over a select-option string, handed to {@link ISelOptParser#setup(com.sap.ip.bi.base.service.session.ISessionAnchor, ISelOptCharStream)}.
 */
public interface ISelOptCharStream {

    public static final CustomObjectFactory<ISelOptCharStream> FACTORY = CustomObjectFactory.create("BICS",
            "SEL_OPT_CHAR_STREAM");

    /**
     * Starts the stream on the given select-option string.
     */
    public void setup(String selOpt);
}
