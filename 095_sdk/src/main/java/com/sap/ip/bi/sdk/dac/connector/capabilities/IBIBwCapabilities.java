/*
 * Exposes a single lookup, getSapVariables, which takes a CWM Cube and returns a List; failures
 * surface as BIResourceException.
 */
package com.sap.ip.bi.sdk.dac.connector.capabilities;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.analysis.olap.Cube;

/**
 * The capabilities of an OLAP connection to a BI backend system
 * (IBIOlap.Supports.BW_CAPABILITIES): the variables of its query cubes.
 */
public interface IBIBwCapabilities {

	List getSapVariables(Cube cube) throws BIResourceException;
}
