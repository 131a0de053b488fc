package com.sap.ip.bi.util;

/**
 * Hooks for performance checks during runtime. The checks currently do nothing.
 */
public class PerformanceCheck
{
    /**
     * Both hooks have empty bodies, so calls to them currently have no effect.
     */
    public static void checkUpperCase()
    {
    }

    public static void checkCollectionSize()
    {
    }
}
