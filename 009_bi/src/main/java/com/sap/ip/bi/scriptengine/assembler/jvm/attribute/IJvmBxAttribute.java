package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.constantpool.IJvmBxConstant;

/**
 * Adds no methods; any attribute can be handled as an IJvmBxConstant.
 */
public interface IJvmBxAttribute extends IJvmBxConstant
{
    // just a common base interface with no additional behaviour
}
