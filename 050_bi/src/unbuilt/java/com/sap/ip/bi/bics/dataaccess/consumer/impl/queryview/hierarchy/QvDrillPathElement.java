/*
 * Captures one step of a drill path as the characteristic, member name, member type and, for node
 * members, the node type name and hierarchy name. It is built either from a live characteristic
 * member, whose values it copies once, or from these values given separately. Read-only getters
 * then hand the stored values back unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;

public class QvDrillPathElement implements IQvDrillPathElement
{

    QvDrillPathElement(IQvCharacteristicMember characteristicMember)
    {
        super();
        m_characteristicMember = characteristicMember;
        m_characteristic = characteristicMember.getCharacteristic();
        m_memberName = characteristicMember.getName();
        m_memberType = characteristicMember.getType();
        // Only node members carry a node type and hierarchy; for any other member type both names
        // stay null.
        if (m_memberType.isNode())
        {
            IQvNode node = characteristicMember.getNode();
            m_nodeTypeName = node.getNodeType().getName();
            IQvHierarchy hierarchy = node.getHierarchy();
            m_hierarchyName = hierarchy.getName();
        }
    }

    /**
     * Builds the element from plain values without a member object, so getCharacteristicMember
     * returns null for elements made this way.
     */
    QvDrillPathElement(
        IQvCharacteristic characteristic,
        String hierarchyName,
        String memberName,
        MemberType memberType,
        String nodeTypeName)
    {
        super();
        m_characteristic = characteristic;
        m_hierarchyName = hierarchyName;
        m_memberName = memberName;
        m_memberType = memberType;
        m_nodeTypeName = nodeTypeName;
    }

    /********************** public member functions ***********************/

    public IQvCharacteristic getCharacteristic()
    {
        return m_characteristic;
    }

    public String getAssociatedHierarchyName()
    {
        return m_hierarchyName;
    }

    public IQvCharacteristicMember getCharacteristicMember()
    {
        return m_characteristicMember;
    }

    public String getCharacteristicMemberName()
    {
        return m_memberName;
    }

    public MemberType getCharacteristicMemberType()
    {
        return m_memberType;
    }

    public String getNodeTypeName()
    {
        return m_nodeTypeName;
    }

    /*********************** member variables *****************************/

    private final IQvCharacteristic m_characteristic;

    /**
     * Not final because the value-based constructor never assigns it; the same holds for the
     * hierarchy name and node type name, which the member-based constructor sets only for nodes.
     */
    private IQvCharacteristicMember m_characteristicMember;

    private String m_hierarchyName;
    private final String m_memberName;
    private final MemberType m_memberType;
    private String m_nodeTypeName;
}
