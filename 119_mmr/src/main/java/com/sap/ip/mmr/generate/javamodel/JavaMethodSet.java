/*
 * Renders a public void setter that assigns its parameter to the attribute's field; it extends
 * JavaMethodGet to reuse the attribute reference and replaces the getter name.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.ArrayList;
import java.util.List;

public class JavaMethodSet extends JavaMethodGet
{
    public JavaMethodSet(JavaAttribute attribute) {
        super(attribute);
        // Replaces the name set by the super constructor, so getAge becomes setAge.
        setName(getSetterName(attribute.getName()));
    }

    /**
     * {@inheritDoc}
     */
    protected List getCode() {
        List code = new ArrayList();

        // The parameter has the field's name, which is why the body assigns through this.
        code.add("public void " + name + "(" + attribute.getType() + " " + JavaAttribute.correctName(attribute.getName()) + ") {");
        code.add("   this." + JavaAttribute.correctName(attribute.getName()) + " = " + JavaAttribute.correctName(attribute.getName()) + ";");
        code.add("}");

        return code;
    }

}
