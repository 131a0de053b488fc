/*
 * Reads the tagged values of a model element through the core package of its outermost repository
 * package. It looks that package up by its short name first, and by the fully qualified name if
 * the first lookup throws.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import java.util.Collection;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;

abstract class MMRUtilities {

	private static final String PACKAGE_NAME_700 = "Core";

	private static final String PACKAGE_NAME_645 = "org.omg.cwm.objectmodel.Core";

	static Collection getTaggedValues(ModelElement element) {

		RefPackage refPackage = element.refOutermostPackage();
		CorePackage cp = null;

		try {
			cp = (CorePackage) refPackage.refPackage(PACKAGE_NAME_700);
		} catch (Exception e) {
			cp = (CorePackage) refPackage.refPackage(PACKAGE_NAME_645);
		}

		return cp.getTaggedElement().getTaggedValue(element);
	}

}
