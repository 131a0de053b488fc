/*
 * Keeps a registry, shared across the whole class and guarded by the class lock, that maps each
 * data type class to the option definitions registered for it. getInstance first searches the
 * owner and its superclasses for an option of that name and returns any match, so a subclass
 * reuses an inherited definition instead of registering its own. Every lookup walks from the given
 * class up to Object, so a class sees its own options first and then those of each superclass in
 * turn. The scalar type of an option is resolved only on the first getType call.
 */
package com.sap.dictionary.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A formatting option that a data type class defines. The definitions are registered per class;
 * a class also has the options of its super classes.
 */
public final class DdFormattingOptionDefinition implements IFormattingOptionDefinition {

    /**
     * Entries are only ever added, never removed, so a definition stays registered for as long as
     * this class is loaded.
     */
    private static final Map<Class, List<IFormattingOptionDefinition>> definitions = new HashMap<Class, List<IFormattingOptionDefinition>>();

    private final String name;
    private final String typeName;
    private final Object defaultValue;
    private IScalarType type;

    private DdFormattingOptionDefinition(String name, String typeName, Object defaultValue) {
        this.name = name;
        this.typeName = typeName;
        this.defaultValue = defaultValue;
    }

    /**
     * Defines the option name of the data type class owner; its values are of the option type
     * typeName (package com.sap.dictionary.runtime.optiontype).
     */
    public static synchronized IFormattingOptionDefinition getInstance(String name, String typeName, Object defaultValue, Class owner) {
        IFormattingOptionDefinition def = getFormattingOptionDefinition(name, owner);
        // A definition already visible from the owner wins even if it was registered with another
        // type name or default value; the arguments of this call are then ignored.
        if (def != null)
            return def;
        def = new DdFormattingOptionDefinition(name, typeName, defaultValue);
        List<IFormattingOptionDefinition> list = definitions.get(owner);
        if (list == null) {
            list = new ArrayList<IFormattingOptionDefinition>();
            definitions.put(owner, list);
        }
        list.add(def);
        return def;
    }

    public static synchronized IFormattingOptionDefinition[] getFormattingOptionDefinitions(Class owner) {
        List<IFormattingOptionDefinition> result = new ArrayList<IFormattingOptionDefinition>();
        // The result lists the owner's definitions in registration order, followed by those of
        // each superclass going upward.
        for (Class c = owner; c != null; c = c.getSuperclass()) {
            List<IFormattingOptionDefinition> list = definitions.get(c);
            if (list != null)
                result.addAll(list);
        }
        return result.toArray(new IFormattingOptionDefinition[result.size()]);
    }

    public static synchronized IFormattingOptionDefinition getFormattingOptionDefinition(String name, Class owner) {
        for (Class c = owner; c != null; c = c.getSuperclass()) {
            List<IFormattingOptionDefinition> list = definitions.get(c);
            if (list == null)
                continue;
            // Names match exactly and case-sensitively, and the nearest class in the hierarchy
            // wins.
            for (IFormattingOptionDefinition def : list)
                if (def.getName().equals(name))
                    return def;
        }
        return null;
    }

    public String getName() { return name; }

    public synchronized IScalarType getType() {
        // The type is resolved under the instance lock and then reused. If the helper returns
        // null, it is asked again on the next call.
        if (type == null)
            type = DtHelper.getFormattingOptionType(this, typeName);
        return type;
    }

    public Object getDefaultValue() { return defaultValue; }

    @Override
    public String toString() { return name; }
}
