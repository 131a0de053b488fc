package com.sap.ip.bi.sdk.dac.olap.query;

/**
 * JMI instance interface for the MOF element query::IBICommandProcessor, the command processor
 * of an OLAP query; its class proxy is IBICommandProcessorClass.
 */
public interface IBICommandProcessor extends IBICommandProcessorSuper {
}
