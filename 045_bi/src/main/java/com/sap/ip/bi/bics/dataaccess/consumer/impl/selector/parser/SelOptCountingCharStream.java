/*
 * Character stream for the generated parser that starts empty and is loaded later through setup,
 * which reinitialises the inherited SimpleCharStream so the same instance can be reused.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated.SimpleCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptCharStream;

import java.io.StringReader;

public class SelOptCountingCharStream extends SimpleCharStream implements ISelOptCharStream {

    public SelOptCountingCharStream() {
        super(new StringReader(""));
    }

    public void setup(final String selOpt) {
        ReInit(new StringReader(selOpt));
    }
}
