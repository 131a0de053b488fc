package com.sap.ip.bi.base.application;

/** DO NOT IMPLEMENT! Interface methods may be added in a future release. */
public interface IApplicationGridManager {

}
