package com.sap.ip.bi.scriptengine.assembler.jvm.attribute;

import com.sap.ip.bi.scriptengine.assembler.jvm.fragments.JvmBxU2;

public class JvmBxAttributeSourceFile extends JvmBxAttribute
{
    /**
     * Constructor.
     * 
     * @param attributeNameIndex The constant pool index for the name of the attribute
     * @param constantPoolIndex The constant pool index for the source file
     */
    public JvmBxAttributeSourceFile(final int attributeNameIndex, final int constantPoolIndex)
    {
        // Content is the u2 source file index, so the whole attribute is 2 + 4 + 2 = 8 bytes.
        super(attributeNameIndex, new JvmBxU2(constantPoolIndex).getBytecode());
    }
}
