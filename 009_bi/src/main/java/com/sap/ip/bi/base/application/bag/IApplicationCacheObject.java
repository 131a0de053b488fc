package com.sap.ip.bi.base.application.bag;

/**
 * 
 * Interface for an object that can be stored within an application cache bag
 * 
 */
public interface IApplicationCacheObject {

}
