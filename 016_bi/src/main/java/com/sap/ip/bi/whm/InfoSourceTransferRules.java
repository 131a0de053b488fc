/*
 * Association proxy between TransferRule and InfoSource. getInfoSource returns a single info
 * source for a rule, while getTransferRules returns a collection of rules for an info source.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.transformation.TransferRule;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoSourceTransferRules extends RefAssociation
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSourceTransferRules"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSourceTransferRules";

    boolean exists(
      TransferRule transferRule,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

    InfoSource getInfoSource(
      TransferRule item
    );

    Collection getTransferRules(
      com.sap.ip.bi.whm.InfoSource item
    );

    /**
     * Every end-pair method here takes the transfer rule first and the info source second, and add
     * and remove report their outcome as a boolean.
     */
    boolean add(
      TransferRule transferRule,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

    boolean remove(
      TransferRule transferRule,
      com.sap.ip.bi.whm.InfoSource infoSource
    );

}
