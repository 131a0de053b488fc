package com.sap.ip.mmr.generate.javamodel;

import java.util.List;

/**
 * A constant of a generated class.
 */
public interface JavaConstant
{
    /**
     * The source lines of the constant declaration.
     */
    public List getCode();
}
