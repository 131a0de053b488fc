/*
 * Builds bracketed MDX identifiers for cubes from their CWM names, and fails with a localized
 * query exception when a cube has no name.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Cube;

/**
 * The MDX names of metadata elements that have no unique name of their own.
 */
public class BIName
{
    private BIName()
    {
    }

    /** The cube's name in brackets: [SALES]. */
    public static String getName(Cube cube, BIParserInfo info) throws BIOlapQueryException
    {
        String name = cube.getName();
        // The error is reported in the parser info's locale, with the cube's string form as its
        // argument.
        if (name == null)
            throw new BIOlapQueryException(info.locale, "sdk.dac.olap.query_1009", new Object[] { String.valueOf(cube) });
        // Only a leading bracket is tested, so an already quoted name such as "[SALES]" is
        // returned unchanged and never wrapped twice.
        return name.startsWith("[") ? name : "[" + name + "]";
    }
}
