package com.sap.ip.mmr.generate.javamodel;

import java.util.List;

/**
 * An import statement of a generated class.
 */
public interface JavaImport
{
    /**
     * The source lines of the import.
     */
    public List getCode();
}
