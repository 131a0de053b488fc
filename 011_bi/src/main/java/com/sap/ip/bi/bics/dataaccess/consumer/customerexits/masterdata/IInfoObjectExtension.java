package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

import java.util.Collection;

/**
 * Calls arrive in order per transaction: getExitPresentations, then prepareForMasterDataAccess
 * once per InfoObject, then getMemberValue for each member and presentation. Members passed to
 * getMemberValue must be among those prepared. The raw collections hold Presentation and
 * IInfoObjectMember elements.
 */
public interface IInfoObjectExtension {

	/**
	 * A list of {@link Presentation}s which should be added to the dropdown
	 * lists for presentation selection.
	 * This is not a list of currently active presentations but of all that 
	 * might be used by the extension.
	 * An extension may not add presentation names used by another extension
	 * since then there is no way to distinguish them.
	 * @return A list of {@link Presentation}s.
	 */
	public Collection getExitPresentations();

	/**
	 * This method is called once per InfoObject per transaction.
	 * @param infoObjectMembers the infoobject members being accessed.
	 * @param presentations the {@link Presentation}s being accessed,
	 * 		this list contains the extension presentations as well as all 
	 * 		other presentations.
	 */
	public void prepareForMasterDataAccess(Collection infoObjectMembers, Collection presentations);


	/**
	 * Returns the requested presentation, which is a key, text or extension.
	 * This method is called once per infoObjectMember and Presentation per transaction.
	 * @param infoObjectMember must be one of the previously requested members.
	 * @param presentation The requested {@link Presentation}.
	 * @return The requested value.
	 */
	public String getMemberValue(IInfoObjectMember infoObjectMember, Presentation presentation);

}
