package com.sap.ip.mmr.foundation;

import java.util.List;

/**
 * List of InstanceInfo for the search of the ITool.
 * 
 */
public interface IListInstanceInfo extends List {
}
