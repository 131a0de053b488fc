/*
 * Serialises a list of attributes as a u2 count followed by each attribute's bytes, building them
 * on the first getBytecode and storing the result.
 */
package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxContainer;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw;
import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

public class JvmBxAttributeContainer extends JvmBxRaw
{
    private final JvmBxContainer m_container = new JvmBxContainer();

    public void add(final IJvmBxAttribute attribute)
    {
        m_container.add(attribute);
    }

    /**
     * @see com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxRaw#getBytecode()
     */
    @Override
    public byte[] getBytecode()
    {
        byte[] bytecode = super.getBytecode();
        if (bytecode == null)
        {
            // The count is taken before the insert, so the count entry itself is not counted:
            // three attributes give u2 3 followed by their bytes. Attributes added after this
            // point are not in the stored result.
            int count = m_container.getContainerSize();
            m_container.insert(0, new JvmBxU2(count));
            bytecode = m_container.getBytecode();
            setBytecode(bytecode);
        }
        return bytecode;
    }
}
