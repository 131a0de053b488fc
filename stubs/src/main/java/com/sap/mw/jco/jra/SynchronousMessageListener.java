/*
 * Stand-in for the RFC connector library's resource adapter (com.sap.mw.jco.jra): the listener
 * interface of an inbound RFC endpoint. The adapter hands each call of a function module to
 * onMessage with the import parameters in the request record and the export and table parameters
 * in the response record (tables as javax.resource.cci.ResultSet).
 */
package com.sap.mw.jco.jra;

import java.util.Properties;

import javax.resource.cci.MappedRecord;

public interface SynchronousMessageListener {

    MappedRecord onMessage(MappedRecord request, MappedRecord response, Properties info);
}
