package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;

/**
 * Fixed content, so code attributes using it declare no handlers.
 */
public class JvmBxExceptionTable extends JvmBxRaw
{
    public JvmBxExceptionTable()
    {
        // always an empty exception table (entry count 0)
        super(new byte[]
        { 0, 0 });
    }
}
