package com.sap.ip.bi.sdk.dac.olap.mdx.model;

/**
 * An element of an MDX statement; its text is its toString().
 */
public interface IBIMdxElement {
}
