package com.sap.ip.bi.sdk.dac.olap.query.impl;

import javax.jmi.reflect.RefPackage;

/**
 * JMI package interface for the MOF package query::impl, nested in QueryPackage.
 */
public interface ImplPackage extends RefPackage {
}
