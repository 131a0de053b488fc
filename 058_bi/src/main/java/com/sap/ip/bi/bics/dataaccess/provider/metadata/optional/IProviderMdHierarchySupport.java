package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import java.util.Date;
import java.util.List;

/**
 * Implement this interface if the provider has metadata hierarchy support.
 * 
 */
public interface IProviderMdHierarchySupport {
    /**
     * Return metadata hierarchy object with uniquiely identifying key. The key consists of the hierarchy name and
     * the corresponding version/time interval is selected automatically.
     *
     * If the provider supports more than one hierarchy version for the same hierarchy name, this method always returns the
     * valid version on execution time.
     *
     * If the specified hierarchy name does not exist, null is returned.
     *
     *
     * @param hierarchyName Hierarchy name as defined in SAP systems
     * @return Metadata hiearchy object
     */
    public IProviderMdHierarchy getMdHierarchy(String hierarchyName);

    /**
     * Return metadata hierarchy object with uniquiely identifying key: characteristic identifier, catalog ID and hierarchy name.
     * The characteristic identifier is unique and allows precise identification for hierarchies of shared characteristics.
     *
     *
     * @param basicCharacteristicIdOfHierarchy basic characteristic identifier as defined in model
     * @param hierarchyName Hierarchy name as defined in SAP systems
     * @return Return metadata hierarchy object
     */
    public IProviderMdHierarchy getMdHierarchy(String basicCharacteristicIdOfHierarchy, String hierarchyName, Date timeInterval);

    /**
     * Returns all metadata hierarchies which are available for the context in which this method call is performed.
     *
     * @return All available hierarchies as list. Empty list in case no metadata hierarchies are available
     */
    public List getMdHierarchies();
}
