package com.sap.ip.mmr.foundation;

import java.util.List;

/**
 * Interface which stores a number of associations of an IPersistentObject.
 *
 */
public interface IAssociationList extends List {
}
