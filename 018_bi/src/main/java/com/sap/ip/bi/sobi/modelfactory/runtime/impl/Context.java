/*
 * Holds one runtime context as a repository object. Plain values such as name, flags, language and
 * log level live in fields. Links to namespace, user, application, log and the other related
 * objects live in the repository's associations container and are looked up by association id on
 * each call. The typed accessors check the connection first; the scalar attribute setters ignore
 * writes on a read-only instance, and otherwise store the value, mark the state changed and record
 * the attribute name. refSetValue and refGetValue turn a feature name into an integer id through a
 * lazily built static map and dispatch on it. refDelete deletes owned elements and all links
 * before the instance itself, and ___clone with ___copy duplicates the attribute values.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

/**
 * Life cycle attributes and associations of a context.
 */
public class Context extends RefObject implements
                                                           java.io.Serializable,
                                                           com.sap.ip.mmr.IMMRInstance,
                                                           com.sap.ip.bi.sobi.modelfactory.runtime.Context {

    /**
     * Fixed serialization id for java.io.Serializable; changing it makes streams written with the
     * old value fail to deserialize with InvalidClassException.
     */
    static final  long serialVersionUID = -1678783089l;
    /**
     * Default constructor.
     */
    public Context() {
        // Only the type metadata is filled in here; unlike the other two constructors, no
        // repository is handed to the superclass.
        ___init();
    }

    /**
     * For tools only.
     *
     * @param repository The repository that created this instance
     */
    public Context(com.sap.ip.mmr.IRepository repository) {
        // The repository goes to the superclass before the metadata is set; ___clone uses this
        // constructor so that a copy lives in the same repository as its source.
        super(repository);
        ___init();
    }

    /**
     * Name attribute, null until set; read by getName after the connection check and by
     * get___NameMetamodelSpecific without it.
     */
    protected String __name = null;

    /**
     * Getter for name.
     *
     * @return name
     *
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the field as stored, so null means either no name was ever set or null was set
        // explicitly.
        return __name;
    }

    /**
     * Setter for name.
     *
     * @param newValue name
     *
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // On a read-only instance the new value is dropped without an exception, so the caller
        // cannot tell from the call that nothing changed.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Store, state change and change record happen in this order and only after the read-only
        // test has passed.
        __name = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        // The recorded name is spelled the same as the key in ___mapFeatureId and in
        // get___AttributesValues.
        add___AttributeNamesChanged("name");
    }

    /**
     * Metamodel specific getter for name.
     *
     * @return name
     *
     */
    protected String get___NameMetamodelSpecific() {
        // Same field as getName, but without assertConnectionOpen, so it can be read while the
        // connection is closed.
        return __name;
    }

    /**
     * Visibility value; when the object is also an IMMRInstance, the full constructor and
     * refSetValue make this context its immediate composite, and set___Repository and
     * clearTransientAttributes pass their calls on to it.
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    /**
     * Defines the visibility of an element in a namespace.
     *
     * @return Defines the visibility of an element in a namespace.
     *
     */
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored object itself, not a copy, so callers share the same instance with
        // this context.
        return __visibility;
    }

    /**
     * @param newValue Defines the visibility of an element in a namespace.
     *
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep their old visibility; the call returns without raising an
        // error.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Only the field is replaced here; the composite registration done by the full constructor
        // and by refSetValue is not part of this setter.
        __visibility = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /**
     * Getter for visibility.
     *
     * @return visibility as readable string
     *
     */
    public String get__visibility() {
        // A missing visibility yields null instead of raising NullPointerException on toString.
        if (__visibility == null) {
            return null;
        }
        // The readable form is whatever toString of the stored kind returns; set__visibility feeds
        // such a string to VisibilityKindEnum.forName.
        return __visibility.toString();
    }

    /**
     * Setter for visibility.
     *
     * @param value visibility in readable format
     *
     */
    public void set__visibility(String value) {
        // Converts through VisibilityKindEnum.forName and writes the field directly, with no
        // connection check, read-only test or change record.
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /**
     * Namespace kind of this context; handled like visibility as a possibly embedded value
     * (composite link, repository propagation, transient field name).
     */
    protected com.sap.ip.bi.core.NamespaceKind __type;

    /**
     * Getter for type.
     *
     * @return type
     *
     */
    public com.sap.ip.bi.core.NamespaceKind getType() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read after the connection check; null when no kind has been set.
        return __type;
    }

    /**
     * Setter for type.
     *
     * @param newValue type
     *
     */
    public void setType(com.sap.ip.bi.core.NamespaceKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep their current kind and the call simply returns.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // After storing, the state becomes changed and "type" is added to the changed attribute
        // names.
        __type = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }

    /**
     * Getter for type.
     *
     * @return type as readable string
     *
     */
    public String get__type() {
        // Null-safe string form: no kind set gives null.
        if (__type == null) {
            return null;
        }
        // Readable text comes from the kind's own toString.
        return __type.toString();
    }

    /**
     * Setter for type.
     *
     * @param value type in readable format
     *
     */
    public void set__type(String value) {
        // Looks the name up with NamespaceKindEnum.forName and stores the result directly,
        // bypassing the setter's state handling.
        __type = com.sap.ip.bi.core.NamespaceKindEnum.forName(value);
    }

    /**
     * Namespace role of this context; one of the four values treated as possibly embedded objects,
     * together with visibility, type and flavor.
     */
    protected com.sap.ip.bi.core.NamespaceRoleKind __role;

    /**
     * Getter for role.
     *
     * @return role
     *
     */
    public com.sap.ip.bi.core.NamespaceRoleKind getRole() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored role, null until one is set.
        return __role;
    }

    /**
     * Setter for role.
     *
     * @param newValue role
     *
     */
    public void setRole(com.sap.ip.bi.core.NamespaceRoleKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // A read-only instance keeps its role; no exception signals the skipped write.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Field update, changed state and the "role" change record follow the same order as in the
        // other scalar setters.
        __role = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("role");
    }

    /**
     * Getter for role.
     *
     * @return role as readable string
     *
     */
    public String get__role() {
        // Gives null for an unset role rather than calling toString on null.
        if (__role == null) {
            return null;
        }
        // Readable form is the role's toString value.
        return __role.toString();
    }

    /**
     * Setter for role.
     *
     * @param value role in readable format
     *
     */
    public void set__role(String value) {
        // Resolves the readable name through NamespaceRoleKindEnum.forName and writes the field
        // directly.
        __role = com.sap.ip.bi.core.NamespaceRoleKindEnum.forName(value);
    }

    /**
     * Active flag; false for a default-constructed context until a setter, refSetValue or the full
     * constructor changes it.
     */
    protected boolean __active = false;

    /**
     * Indicates whether this context guid active or not. By default a context is not active.
     *
     * @return Indicates whether this context guid active or not. By default a context is not active.
     *
     */
    public boolean isActive() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive flag, so the result is never null; false is also the initial value.
        return __active;
    }

    /**
     * @param newValue Indicates whether this context guid active or not. By default a context is not active.
     *
     */
    public void setActive(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep their current flag value.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Stores the flag, marks the state changed and records "active" for change tracking.
        __active = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("active");
    }

    /**
     * Allowed flag, false by default.
     */
    protected boolean __allowed = false;

    /**
     * Getter for allowed.
     *
     * @return allowed
     *
     */
    public boolean isAllowed() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the primitive flag after the connection check; false until set.
        return __allowed;
    }

    /**
     * Setter for allowed.
     *
     * @param newValue allowed
     *
     */
    public void setAllowed(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Writes are ignored on read-only instances, as in every scalar setter of this class.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Once stored, "allowed" is recorded as changed so the change is visible to change
        // tracking.
        __allowed = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("allowed");
    }

    /**
     * Editable flag, false by default.
     */
    protected boolean __editable = false;

    /**
     * Getter for editable.
     *
     * @return editable
     *
     */
    public boolean isEditable() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the primitive editable flag; false until set.
        return __editable;
    }

    /**
     * Setter for editable.
     *
     * @param newValue editable
     *
     */
    public void setEditable(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep the current editable value.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Store, mark changed, record "editable", in that order.
        __editable = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("editable");
    }

    /**
     * Flavor of the context; one of the possibly embedded values that receive a composite link and
     * repository propagation.
     */
    protected com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType __flavor;

    /**
     * Getter for flavor.
     *
     * @return flavor
     *
     */
    public com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType getFlavor() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored flavor object, null until set.
        return __flavor;
    }

    /**
     * Setter for flavor.
     *
     * @param newValue flavor
     *
     */
    public void setFlavor(com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType newValue) {
        assertConnectionOpen("___createInstance(...)");
        // On a read-only instance the flavor stays unchanged and the call returns silently.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The flavor object is stored by reference; "flavor" is then recorded as changed.
        __flavor = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("flavor");
    }

    /**
     * Getter for flavor.
     *
     * @return flavor as readable string
     *
     */
    public String get__flavor() {
        // Null-safe: an unset flavor gives null instead of its text.
        if (__flavor == null) {
            return null;
        }
        // Readable form is the flavor's toString value.
        return __flavor.toString();
    }

    /**
     * Setter for flavor.
     *
     * @param value flavor in readable format
     *
     */
    public void set__flavor(String value) {
        // Resolves the name through ContextFlavorTypeEnum.forName and stores it without state
        // tracking.
        __flavor = com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorTypeEnum.forName(value);
    }

    /**
     * With-progress flag, false by default.
     */
    protected boolean __withProgress = false;

    /**
     * Getter for with progress.
     *
     * @return with progress
     *
     */
    public boolean isWithProgress() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive result, false until set.
        return __withProgress;
    }

    /**
     * Setter for with progress.
     *
     * @param newValue with progress
     *
     */
    public void setWithProgress(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Skipped on read-only instances.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Stores the flag and records "withProgress" for change tracking after marking the state
        // changed.
        __withProgress = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("withProgress");
    }

    /**
     * Runtime version text, null until set; no format is checked by the setter.
     */
    protected String __runtimeVersion = null;

    /**
     * Getter for runtime version.
     *
     * @return runtime version
     *
     */
    public String getRuntimeVersion() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored text as is, which may be null.
        return __runtimeVersion;
    }

    /**
     * Setter for runtime version.
     *
     * @param newValue runtime version
     *
     */
    public void setRuntimeVersion(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep the stored version text.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Any string, including null or empty text, is stored without validation.
        __runtimeVersion = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("runtimeVersion");
    }

    /**
     * Profile mode flag, false by default.
     */
    protected boolean __profileMode = false;

    /**
     * Getter for profile mode.
     *
     * @return profile mode
     *
     */
    public boolean isProfileMode() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive result, false until set.
        return __profileMode;
    }

    /**
     * Setter for profile mode.
     *
     * @param newValue profile mode
     *
     */
    public void setProfileMode(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Writes are dropped on read-only instances.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Stores the flag, marks the state changed and records "profileMode".
        __profileMode = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("profileMode");
    }

    /**
     * Language text, null until set; the setter applies no check on its content.
     */
    protected String __language = null;

    /**
     * Getter for language.
     *
     * @return language
     *
     */
    public String getLanguage() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the stored language text, possibly null.
        return __language;
    }

    /**
     * Setter for language.
     *
     * @param newValue language
     *
     */
    public void setLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep the current language.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The value is stored as given, then "language" is recorded as changed.
        __language = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
    }

    /**
     * The only many-valued attribute; stays null until initAttribute_____applicableTargetTypes
     * creates it, and each reader and writer of this field calls that method or
     * getApplicableTargetTypes first.
     */
    protected java.util.Collection __applicableTargetTypes;

    /**
     * initialization for multiple valued attribute.
     */
    public void initAttribute_____applicableTargetTypes() {
        // lazy initialization
        if (__applicableTargetTypes == null) {
            // Created once through createAttributeMultipleValues with this instance passed as
            // owner; later calls find the field non-null and do nothing.
            __applicableTargetTypes = createAttributeMultipleValues(createMultiplicityType(0,(-1), false, true), false, this);
        }
    }

    /**
     * Getter for Applicable target types. 0..n values
     *
     * @return Applicable target types
     *
     */
    public java.util.Collection getApplicableTargetTypes() {
        // Creation happens before the connection check, so the collection already exists when the
        // check runs.
        initAttribute_____applicableTargetTypes();
        assertConnectionOpen("___createInstance(...)");
        // A read-only instance gets an UnmodifiableList wrapper; otherwise the caller receives the
        // live collection and changes to it go straight into this context.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(__applicableTargetTypes));
        }
        return __applicableTargetTypes;
    }

    /**
     * Setter for Applicable target types. 0..n values
     *
     * @param       newValue Applicable target types
     *
     */
    public void setApplicableTargetTypes(java.util.Collection newValue) {
        // The read-only test comes before lazy creation, so a read-only instance is left
        // untouched.
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        initAttribute_____applicableTargetTypes();
        // A null or empty argument leaves the current values in place; otherwise the content is
        // replaced, e.g. current [A, B] and new [C] give [C].
        if (newValue != null && newValue.size() > 0) {
            // Clearing and refilling keeps the same collection object, so references earlier
            // returned by getApplicableTargetTypes show the new content.
            __applicableTargetTypes.clear();
            __applicableTargetTypes.addAll(newValue);
        }
    }

    /**
     * Log level as a plain int starting at 0; the setter stores any int without a range check.
     */
    protected int __logLevel = 0;

    /**
     * Getter for log level.
     *
     * @return log level
     *
     */
    public int getLogLevel() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive result; 0 until set.
        return __logLevel;
    }

    /**
     * Setter for log level.
     *
     * @param newValue log level
     *
     */
    public void setLogLevel(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only instances keep the current level.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Stores the level, then marks the state changed and records "logLevel".
        __logLevel = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("logLevel");
    }

    /**
     * Simulation mode flag, false by default.
     */
    protected boolean __simulationMode = false;

    /**
     * Getter for simulation mode.
     *
     * @return simulation mode
     *
     */
    public boolean isSimulationMode() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive result, false until set.
        return __simulationMode;
    }

    /**
     * Setter for simulation mode.
     *
     * @param newValue simulation mode
     *
     */
    public void setSimulationMode(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Writes are ignored on read-only instances.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Stores the flag, marks the state changed and records "simulationMode".
        __simulationMode = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("simulationMode");
    }

    /**
     * Getter for client dependency.
     *
     * @return client dependency, not null
     *
     */
    public java.util.Collection getClientDependency() {
        // Association query with this context as the first end; the string is an opaque key into
        // the associations container and the matching objects come back as a list.
        assertConnectionOpen("getClientDependency");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        // Read-only instances get an unmodifiable wrapper; otherwise refSetValue adds new entries
        // to the returned list directly.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(list));
        }
        return list;
    }

    /**
     * Getter for constraint.
     *
     * @return constraint, not null
     *
     */
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        // Same pattern as getClientDependency: first-end query by association key, wrapped when
        // read-only.
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            // Wrapping depends only on this instance's state, not on the list's content.
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(list));
        }
        return list;
    }

    /**
     * Getter for importer.
     *
     * @return importer, not null
     *
     */
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        // First-end query like the other two many-valued associations of this class.
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            // Callers that need to add importers must use a writable instance; read-only ones
            // receive the wrapper.
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(list));
        }
        return list;
    }

    /**
     * Getter for namespace.
     *
     * @return namespace
     *
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        // Shares its association key with getOwnedElement: this context is the first end here and
        // the second end there, so its namespace and the elements it owns come from the same
        // association.
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        Object o = null;
        // Single-valued: takes the first result, or null when the query returns null or an empty
        // list; a first element of another type fails with ClassCastException at the cast.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace)o;
    }

    /**
     * Setter for namespace.
     *
     * @param newValue namespace
     *
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The link is added with this context as the first end, the side getNamespace queries;
        // newValue is handed to refAddLink as given.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Getter for user.
     *
     * @return user
     *
     */
    public com.sap.ip.bi.businessinformation.User getUser() {
        assertConnectionOpen("getUser");
        // Queried with this context as the second end, matching setUser, which passes newValue
        // first and this second.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("E09E8900-030B-477F-38A1-84E3B463", this);
        Object o = null;
        // First match wins; null when no link exists.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User)o;
    }

    /**
     * Setter for user.
     *
     * @param newValue user
     *
     */
    public void setUser(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setUser");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The argument order here (newValue, this) is what lets getUser find the link with
        // querySecondEnd.
        get___Repository().getAssociationsContainer().refAddLink("E09E8900-030B-477F-38A1-84E3B463", newValue, this);
    }

    /**
     * Getter for source model.
     *
     * @return source model
     *
     */
    public org.omg.cwm.objectmodel.core.ModelElement getSourceModel() {
        assertConnectionOpen("getSourceModel");
        // Second-end query, paired with setSourceModel, which puts this context second in the
        // link.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A04667F4-575B-4865-39A7-C8C6E67C", this);
        Object o = null;
        // Returns null when no source model is linked; otherwise the first linked element.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.ModelElement)o;
    }

    /**
     * Setter for source model.
     *
     * @param newValue source model
     *
     */
    public void setSourceModel(org.omg.cwm.objectmodel.core.ModelElement newValue) {
        assertConnectionOpen("setSourceModel");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the source model first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("A04667F4-575B-4865-39A7-C8C6E67C", newValue, this);
    }

    /**
     * Getter for owned element.
     *
     * @return owned element, not null
     *
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        // Second end of the namespace association: returns the elements whose namespace link
        // points to this context, the same list refDelete walks.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        // Unmodifiable when read-only; otherwise refSetValue("ownedElement", ...) appends to this
        // list.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(list));
        }
        return list;
    }

    /**
     * Getter for application.
     *
     * @return application
     *
     */
    public com.sap.ip.bi.core.Application getApplication() {
        assertConnectionOpen("getApplication");
        // Second-end query for the linked application, paired with setApplication.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("28F00A4C-A196-4976-075F-A2A47DE3", this);
        Object o = null;
        // Null when the query finds nothing; otherwise the first result cast to Application.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.Application)o;
    }

    /**
     * Setter for application.
     *
     * @param newValue application
     *
     */
    public void setApplication(com.sap.ip.bi.core.Application newValue) {
        assertConnectionOpen("setApplication");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the application first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("28F00A4C-A196-4976-075F-A2A47DE3", newValue, this);
    }

    /**
     * Getter for generation namespace.
     *
     * @return generation namespace
     *
     */
    public org.omg.cwm.objectmodel.core.Namespace getGenerationNamespace() {
        assertConnectionOpen("getGenerationNamespace");
        // Second-end query for the generation namespace; the key differs from the one used by
        // getNamespace.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("5F0E106C-BD78-49DC-346E-FF7371F0", this);
        Object o = null;
        // First match or null.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace)o;
    }

    /**
     * Setter for generation namespace.
     *
     * @param newValue generation namespace
     *
     */
    public void setGenerationNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setGenerationNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the generation namespace first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("5F0E106C-BD78-49DC-346E-FF7371F0", newValue, this);
    }

    /**
     * Getter for myself system.
     *
     * @return myself system
     *
     */
    public com.sap.ip.bi.whm.MyselfSystem getMyselfSystem() {
        assertConnectionOpen("getMyselfSystem");
        // Second-end query for the linked myself system.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("E1F1E602-E976-4450-067B-BF5360B6", this);
        Object o = null;
        // First match or null; a result of another type fails at the cast.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.whm.MyselfSystem)o;
    }

    /**
     * Setter for myself system.
     *
     * @param newValue myself system
     *
     */
    public void setMyselfSystem(com.sap.ip.bi.whm.MyselfSystem newValue) {
        assertConnectionOpen("setMyselfSystem");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the myself system first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("E1F1E602-E976-4450-067B-BF5360B6", newValue, this);
    }

    /**
     * Getter for log.
     *
     * @return log
     *
     */
    public com.sap.ip.bi.sobi.transformation.logging.Log getLog() {
        assertConnectionOpen("getLog");
        // Second-end query for the linked log.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("EED9C05C-E840-436F-3E52-8E439789", this);
        Object o = null;
        // First linked log, or null when none exists.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.sobi.transformation.logging.Log)o;
    }

    /**
     * Setter for log.
     *
     * @param newValue log
     *
     */
    public void setLog(com.sap.ip.bi.sobi.transformation.logging.Log newValue) {
        assertConnectionOpen("setLog");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the log first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("EED9C05C-E840-436F-3E52-8E439789", newValue, this);
    }

    /**
     * Getter for object namespace.
     *
     * @return object namespace
     *
     */
    public com.sap.ip.bi.core.ObjectNamespace getObjectNamespace() {
        assertConnectionOpen("getObjectNamespace");
        // Second-end query for the linked object namespace.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("E6FBEDF2-7F6A-4897-3BD2-B67E97E6", this);
        Object o = null;
        // First match or null.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.ObjectNamespace)o;
    }

    /**
     * Setter for object namespace.
     *
     * @param newValue object namespace
     *
     */
    public void setObjectNamespace(com.sap.ip.bi.core.ObjectNamespace newValue) {
        assertConnectionOpen("setObjectNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Link created with the object namespace first and this context second.
        get___Repository().getAssociationsContainer().refAddLink("E6FBEDF2-7F6A-4897-3BD2-B67E97E6", newValue, this);
    }

    /**
     * Sets each attribute field directly instead of through the setters, so building the instance
     * performs no read-only test and records no changed attribute names; associations are not set
     * here.
     */
    public Context(com.sap.ip.mmr.IRepository repository, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.core.NamespaceKind type, com.sap.ip.bi.core.NamespaceRoleKind role, boolean active, boolean allowed, boolean editable, com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType flavor, boolean withProgress, String runtimeVersion, boolean profileMode, String language, java.util.Collection applicableTargetTypes, int logLevel, boolean simulationMode) {
        super(repository);
        ___init();
        __name = name;
        __visibility = visibility;
        // Embedded values that are IMMRInstance objects record this context as their immediate
        // composite, the same step refSetValue performs.
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
        }
        __type = type;
        if (type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)type).set___ImmediateComposite(this);
        }
        __role = role;
        if (role instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)role).set___ImmediateComposite(this);
        }
        // Primitive flags are copied as given, overriding the false defaults of their fields.
        __active = active;
        __allowed = allowed;
        __editable = editable;
        __flavor = flavor;
        if (flavor instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)flavor).set___ImmediateComposite(this);
        }
        __withProgress = withProgress;
        __runtimeVersion = runtimeVersion;
        __profileMode = profileMode;
        __language = language;
        // Null leaves the collection uncreated; otherwise getApplicableTargetTypes creates it and
        // the values are appended.
        if (applicableTargetTypes != null) {
            this.getApplicableTargetTypes().addAll(applicableTargetTypes);
        }
        // logLevel and simulationMode are copied last, after the collection step.
        __logLevel = logLevel;
        __simulationMode = simulationMode;
    }

    private void ___init() {
        // Fills inherited metadata fields shared by all three constructors: the type's qualified
        // name, its meta object id and its package path.
        ___generatorVersion = "2.4.0";
        // Package path followed by the type name; ___qualifiedNameImmediatePackage below holds the
        // same path without the last element.
        ___qualifiedNameOfType = new String[] { "Sobi" , "ModelFactory", "Runtime", "Context" };
        ___mofIdMetaObject = "9740F14F-4752-4B93-22A6-B8783B03";
        ___qualifiedNameImmediatePackage = new String[] { "Sobi" , "ModelFactory", "Runtime" };
    }

    /**
     * Creates a copy of this instance in the same repository.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The copy is created in the same repository as this instance.
        com.sap.ip.mmr.IMMRInstance mmri = new Context(get___Repository());
        // The id is copied before the attribute values, so the copy carries this instance's id.
        mmri.setMmrId(getMmrId());
        // Copies the inherited state and the attribute values; links held in the associations
        // container are not copied here.
        mmri.___copy(this);
        return mmri;
    }

    /**
     * returns <code>true</code> if instances of this class throw exception in case of constraint violation.
     * returns <code>false</code> if instances of this class only manage the violation(s) and never throw exception.
     * @return <code>true</code> or <code>false</code>
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * setter for meta object id from cmof file meta data.
     * @param mofIdMetaObject meta object id of modelElement
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        //do nothing for not cwm model elements
    }

    /**
     * Shared by all instances and built once by initFeatureConstants; refSetValue and refGetValue
     * call that method before each lookup.
     */
    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * Feature ids run from 0 to 29, each one more than the previous: attributes 0 to 14,
     * associations 15 to 17, references 18 to 26, special features 27 to 29; the switch statements
     * below branch on these constants.
     */
    public static final int ___FeatureID_name = 0;
    public static final int ___FeatureID_visibility = ___FeatureID_name + 1;
    public static final int ___FeatureID_type = ___FeatureID_visibility + 1;
    public static final int ___FeatureID_role = ___FeatureID_type + 1;
    public static final int ___FeatureID_active = ___FeatureID_role + 1;
    public static final int ___FeatureID_allowed = ___FeatureID_active + 1;
    public static final int ___FeatureID_editable = ___FeatureID_allowed + 1;
    public static final int ___FeatureID_flavor = ___FeatureID_editable + 1;
    public static final int ___FeatureID_withProgress = ___FeatureID_flavor + 1;
    public static final int ___FeatureID_runtimeVersion = ___FeatureID_withProgress + 1;
    public static final int ___FeatureID_profileMode = ___FeatureID_runtimeVersion + 1;
    public static final int ___FeatureID_language = ___FeatureID_profileMode + 1;
    /**
     * applicableTargetTypes = 12, the only many-valued attribute.
     */
    public static final int ___FeatureID_applicableTargetTypes = ___FeatureID_language + 1;
    public static final int ___FeatureID_logLevel = ___FeatureID_applicableTargetTypes + 1;
    public static final int ___FeatureID_simulationMode = ___FeatureID_logLevel + 1;
    /**
     * clientDependency = 15, the first id after the attributes.
     */
    public static final int ___FeatureID_clientDependency = ___FeatureID_simulationMode + 1;
    public static final int ___FeatureID_constraint = ___FeatureID_clientDependency + 1;
    public static final int ___FeatureID_importer = ___FeatureID_constraint + 1;
    /**
     * namespace = 18, the first of the references, which refSetValue handles through their typed
     * setters.
     */
    public static final int ___FeatureID_namespace = ___FeatureID_importer + 1;
    public static final int ___FeatureID_user = ___FeatureID_namespace + 1;
    public static final int ___FeatureID_sourceModel = ___FeatureID_user + 1;
    public static final int ___FeatureID_ownedElement = ___FeatureID_sourceModel + 1;
    public static final int ___FeatureID_application = ___FeatureID_ownedElement + 1;
    public static final int ___FeatureID_generationNamespace = ___FeatureID_application + 1;
    public static final int ___FeatureID_myselfSystem = ___FeatureID_generationNamespace + 1;
    public static final int ___FeatureID_log = ___FeatureID_myselfSystem + 1;
    public static final int ___FeatureID_objectNamespace = ___FeatureID_log + 1;
    /**
     * ___description = 27; this id and the next two cover features served by inherited
     * get___/set___ methods rather than fields of this class.
     */
    public static final int ___FeatureID____description = ___FeatureID_objectNamespace + 1;
    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description + 1;
    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType + 1;

    /**
     * Lazily builds the map from feature names to feature ids.
     */
    public void initFeatureConstants() {
        // Built only while the map is still null, so the first reflective call fills it once for
        // all instances.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            // Each value is the previous constant plus one, which equals the feature's own
            // constant, e.g. "visibility" gets ___FeatureID_name + 1 = 1 =
            // ___FeatureID_visibility; inserting or reordering constants changes which switch case
            // a name reaches.
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_name + 1));
            ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_visibility + 1));
            ___mapFeatureId.put("role", new java.lang.Integer(___FeatureID_type + 1));
            ___mapFeatureId.put("active", new java.lang.Integer(___FeatureID_role + 1));
            ___mapFeatureId.put("allowed", new java.lang.Integer(___FeatureID_active + 1));
            ___mapFeatureId.put("editable", new java.lang.Integer(___FeatureID_allowed + 1));
            ___mapFeatureId.put("flavor", new java.lang.Integer(___FeatureID_editable + 1));
            ___mapFeatureId.put("withProgress", new java.lang.Integer(___FeatureID_flavor + 1));
            ___mapFeatureId.put("runtimeVersion", new java.lang.Integer(___FeatureID_withProgress + 1));
            ___mapFeatureId.put("profileMode", new java.lang.Integer(___FeatureID_runtimeVersion + 1));
            ___mapFeatureId.put("language", new java.lang.Integer(___FeatureID_profileMode + 1));
            ___mapFeatureId.put("applicableTargetTypes", new java.lang.Integer(___FeatureID_language + 1));
            ___mapFeatureId.put("logLevel", new java.lang.Integer(___FeatureID_applicableTargetTypes + 1));
            ___mapFeatureId.put("simulationMode", new java.lang.Integer(___FeatureID_logLevel + 1));
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_simulationMode + 1));
            ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_clientDependency + 1));
            ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_constraint + 1));
            ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_importer + 1));
            ___mapFeatureId.put("user", new java.lang.Integer(___FeatureID_namespace + 1));
            ___mapFeatureId.put("sourceModel", new java.lang.Integer(___FeatureID_user + 1));
            ___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_sourceModel + 1));
            ___mapFeatureId.put("application", new java.lang.Integer(___FeatureID_ownedElement + 1));
            ___mapFeatureId.put("generationNamespace", new java.lang.Integer(___FeatureID_application + 1));
            ___mapFeatureId.put("myselfSystem", new java.lang.Integer(___FeatureID_generationNamespace + 1));
            ___mapFeatureId.put("log", new java.lang.Integer(___FeatureID_myselfSystem + 1));
            ___mapFeatureId.put("objectNamespace", new java.lang.Integer(___FeatureID_log + 1));
            // Special feature keys keep their leading underscores, e.g. "___description" maps to
            // 27.
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID_objectNamespace + 1));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____description + 1));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____qualifiedNameOfType + 1));
        }
    }

    /**
     * Sets the value of the feature with the given name.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name raises InvalidNameException; an unknown name raises InvalidCallException
        // below before any field is touched.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        // Builds the name-to-id map on first use; without it the lookup below would hit a null
        // map.
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        // Example: refSetValue("logLevel", Integer 3) looks up id 13 and stores 3 in __logLevel.
        switch(featureId.intValue()) {
//          attributes
            case ___FeatureID_name: {
                    // The result is discarded; the getter call repeats the connection check before
                    // the field is overwritten.
                    getName();
                    __name = (String)value;
                    // This path marks the state changed but adds no entry to the changed attribute
                    // names, unlike setName.
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_visibility: {
                    getVisibility();
                    __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
                    // Embedded values become children of this context, as in the full constructor.
                    if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_type: {
                    getType();
                    __type = (com.sap.ip.bi.core.NamespaceKind)value;
                    if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_role: {
                    getRole();
                    __role = (com.sap.ip.bi.core.NamespaceRoleKind)value;
                    if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_active: {
                    isActive();
                    // Unboxing needs a Boolean: null throws NullPointerException and any other
                    // type ClassCastException.
                    __active = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_allowed: {
                    isAllowed();
                    __allowed = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_editable: {
                    isEditable();
                    __editable = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_flavor: {
                    getFlavor();
                    // The cast fails with ClassCastException for a value that is not a
                    // ContextFlavorType; null is stored as null.
                    __flavor = (com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType)value;
                    if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_withProgress: {
                    isWithProgress();
                    __withProgress = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_runtimeVersion: {
                    getRuntimeVersion();
                    __runtimeVersion = (String)value;
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_profileMode: {
                    isProfileMode();
                    __profileMode = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_language: {
                    getLanguage();
                    __language = (String)value;
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_applicableTargetTypes: {
                    // Called for its side effect of creating the collection, so
                    // __applicableTargetTypes is not null at the calls below.
                    getApplicableTargetTypes();

                    // Appends rather than replaces: with current [A] and value [B, C] the result
                    // is [A, B, C], and a single non-collection value D gives [A, D].
                    if (value instanceof java.util.Collection) {
                        __applicableTargetTypes.addAll((java.util.Collection)value);
                    } else {
                        __applicableTargetTypes.add(value);
                    }
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_logLevel: {
                    getLogLevel();
                    // Expects an Integer; null throws NullPointerException on unboxing.
                    __logLevel = ((Integer)value).intValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_simulationMode: {
                    isSimulationMode();
                    __simulationMode = ((Boolean)value).booleanValue();
                    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                }
                break;
//          associations
            case ___FeatureID_clientDependency: {
                    // Adds to the list returned by the association getter, so the value must be a
                    // Collection; a single object fails with ClassCastException at the cast.
                    getClientDependency().addAll((java.util.Collection)value);
                }
                break;
            case ___FeatureID_constraint: {
                    getConstraint().addAll((java.util.Collection)value);
                }
                break;
            case ___FeatureID_importer: {
                    getImporter().addAll((java.util.Collection)value);
                }
                break;
//          references
            case ___FeatureID_namespace:
                    // References go through the typed setters, which keep their read-only test and
                    // create the link in the associations container.
                    setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
                    break;
            case ___FeatureID_user:
                    setUser((com.sap.ip.bi.businessinformation.User)value);
                    break;
            case ___FeatureID_sourceModel:
                    setSourceModel((org.omg.cwm.objectmodel.core.ModelElement)value);
                    break;
            case ___FeatureID_ownedElement: {
                    // ownedElement is many-valued and is filled through its list like the
                    // associations above.
                    getOwnedElement().addAll((java.util.Collection)value);
                }
                break;
            case ___FeatureID_application:
                    setApplication((com.sap.ip.bi.core.Application)value);
                    break;
            case ___FeatureID_generationNamespace:
                    setGenerationNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
                    break;
            case ___FeatureID_myselfSystem:
                    setMyselfSystem((com.sap.ip.bi.whm.MyselfSystem)value);
                    break;
            case ___FeatureID_log:
                    setLog((com.sap.ip.bi.sobi.transformation.logging.Log)value);
                    break;
            case ___FeatureID_objectNamespace:
                    setObjectNamespace((com.sap.ip.bi.core.ObjectNamespace)value);
                    break;
//          special features
            case ___FeatureID____description:
                    set___Description(((String)value));
                    break;
            case ___FeatureID____qualifiedNameOfType:
                    // The qualified type name arrives as one encoded string and is split by
                    // decodeMmrQualifiedName; refGetValue produces that string with
                    // encodeMmrQualifiedName.
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
            case ___FeatureID____deployUnit:
                    set___DeployUnit(((String)value));
                    break;
            default:
                // Reached only when the map holds an id that has no case in this switch.
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Returns the value of the feature with the given name.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            // Same guards as refSetValue: null name gives InvalidNameException, unknown name
            // InvalidCallException.
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        // Stays null only when the selected accessor itself returns null.
        Object oReturn = null;
        switch(featureId.intValue()) {
//          attributes
            case ___FeatureID_name:
                oReturn = getName();
                break;
            case ___FeatureID_visibility:
                oReturn = getVisibility();
                break;
            case ___FeatureID_type:
                oReturn = getType();
                break;
            case ___FeatureID_role:
                oReturn = getRole();
                break;
            case ___FeatureID_active:
                // Primitive attributes are boxed so every feature can come back as Object, e.g.
                // logLevel 3 as Integer 3.
                oReturn = new Boolean(isActive());
                break;
            case ___FeatureID_allowed:
                oReturn = new Boolean(isAllowed());
                break;
            case ___FeatureID_editable:
                oReturn = new Boolean(isEditable());
                break;
            case ___FeatureID_flavor:
                oReturn = getFlavor();
                break;
            case ___FeatureID_withProgress:
                oReturn = new Boolean(isWithProgress());
                break;
            case ___FeatureID_runtimeVersion:
                oReturn = getRuntimeVersion();
                break;
            case ___FeatureID_profileMode:
                oReturn = new Boolean(isProfileMode());
                break;
            case ___FeatureID_language:
                oReturn = getLanguage();
                break;
            case ___FeatureID_applicableTargetTypes:
                // Returns the live collection, or its unmodifiable wrapper on a read-only
                // instance.
                oReturn = getApplicableTargetTypes();
                break;
            case ___FeatureID_logLevel:
                oReturn = new Integer(getLogLevel());
                break;
            case ___FeatureID_simulationMode:
                oReturn = new Boolean(isSimulationMode());
                break;
//          associations
            case ___FeatureID_clientDependency:
                // Association values come back as the query list, wrapped when read-only.
                oReturn = getClientDependency();
                break;
            case ___FeatureID_constraint:
                oReturn = getConstraint();
                break;
            case ___FeatureID_importer:
                oReturn = getImporter();
                break;
//          references
            case ___FeatureID_namespace:
                // Single-valued references yield the first linked object or null.
                oReturn = getNamespace();
                break;
            case ___FeatureID_user:
                oReturn = getUser();
                break;
            case ___FeatureID_sourceModel:
                oReturn = getSourceModel();
                break;
            case ___FeatureID_ownedElement:
                oReturn = getOwnedElement();
                break;
            case ___FeatureID_application:
                oReturn = getApplication();
                break;
            case ___FeatureID_generationNamespace:
                oReturn = getGenerationNamespace();
                break;
            case ___FeatureID_myselfSystem:
                oReturn = getMyselfSystem();
                break;
            case ___FeatureID_log:
                oReturn = getLog();
                break;
            case ___FeatureID_objectNamespace:
                oReturn = getObjectNamespace();
                break;
//          special features
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Joins the qualified name parts into one string, the form refSetValue decodes
                // again.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        // Callers must cast the result according to the feature, e.g. Boolean for active.
        return oReturn;
    }

    /**
     * Method to invoke operations on the RefObject. This class defines no
     * operations, so the result is always <code>null</code>.
     * @param requestedOperation The operation name
     * @param args The list of arguments passed while invoking the operation
     * @return Object always <code>null</code>
     * @exception RefException Exception
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        // No operation name or argument is examined; the connection check is the only work done.
        return null;
    }

    /**
     * copy all characteristics from o.
     * @param     o RefObject to copy from
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        // The superclass copies its own state first; the instanceof test then limits the attribute
        // copy to sources implementing the Context interface, leaving others with only the
        // inherited part.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context) {
                // Values are read through o's getters, so each read runs o's connection check;
                // object values are shared by reference.
                __name = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getName();
                __visibility = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getVisibility();
                __type = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getType();
                __role = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getRole();
                __active = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isActive();
                __allowed = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isAllowed();
                __editable = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isEditable();
                __flavor = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getFlavor();
                __withProgress = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isWithProgress();
                __runtimeVersion = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getRuntimeVersion();
                __profileMode = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isProfileMode();
                __language = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getLanguage();
                // Creates the target collection if needed and appends o's values, so values
                // already present in this instance stay.
                initAttribute_____applicableTargetTypes();
                __applicableTargetTypes.addAll(((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getApplicableTargetTypes());
                __logLevel = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).getLogLevel();
                __simulationMode = ((com.sap.ip.bi.sobi.modelfactory.runtime.Context)o).isSimulationMode();
        }
    }

    /**
     * recursive delete on referenced elements.
     */
    public void refDelete() {
        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
        // Owned elements are copied into a separate list before any delete, so the deletes and
        // link removals below don't run while iterating the association query result.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        java.util.Collection c = null;
        // Read through refGetValue, which returns the same list as getOwnedElement.
        c = (java.util.Collection)refGetValue("ownedElement");
         i = c.iterator();
         while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            // Null entries are skipped so the delete loop only sees real objects.
            if (ro != null) {
                list.add(ro);
            }
        }
        list.add(this); // this must be deleted at last
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                // Each owned element deletes its own subtree through refDelete; this context skips
                // that call, which would otherwise enter this method again.
                if (!(ro.equals(this))) {
                    ro.refDelete();
                }
                // Links are removed for every collected element including this one, which comes
                // last, so its own links go only after all children are handled.
                get___Repository().removeAllLinks(ro);
            }
        }
        // Finally the class proxy drops this instance, and the delete flag set on the repository
        // at the start is cleared.
        javax.jmi.reflect.RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Gets all language dependent texts for "getter"
     * @return Map with all language dependent texts
     */
    public java.util.Map get___AllTextsLanguageDependent() {
        // Only the description texts are language dependent for this type; they go under the key
        // "___description".
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }

    /**
     * Sets the repository to all embedded MMRs.
     */
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        // After the superclass takes the new repository, the same four values that get a composite
        // link (visibility, type, role, flavor) are moved along when they are IMMRInstance
        // objects; other values stay as they are.
        super.set___Repository(repository);

        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
        }
        if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__type).set___Repository(repository);
        }
        if (__role instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__role).set___Repository(repository);
        }
        if (__flavor instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__flavor).set___Repository(repository);
        }
    }

    /**
     * Clears attribute values of embedded MMRs.
     */
    public void clearTransientAttributes() {
        // The superclass clears its part first; then the four possibly embedded values clear
        // theirs when they are IMMRInstance objects.
        super.clearTransientAttributes();

        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
        }
        if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__type).clearTransientAttributes();
        }
        if (__role instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__role).clearTransientAttributes();
        }
        if (__flavor instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__flavor).clearTransientAttributes();
        }
    }

    /**
     * Returns a Map with attribute values.
     *
     * @return Map with attribute values.
     *         <code>key</code> is <code>java.lang.String</code> with name of attribute.
     *         <code>value</code> is <code>java.lang.Object</code> with connected value.
     */
    public java.util.Map get___AttributesValues() {
        // Collects the fifteen attributes under their feature names; associations and references
        // are not included, and each getter runs its connection check.
        java.util.Map map = new java.util.HashMap();

        map.put("name", getName());
        map.put("visibility", getVisibility());
        map.put("type", getType());
        map.put("role", getRole());
        // Primitive values are boxed, e.g. an inactive context yields a Boolean holding false
        // under "active".
        map.put("active", new Boolean(isActive()));
        map.put("allowed", new Boolean(isAllowed()));
        map.put("editable", new Boolean(isEditable()));
        map.put("flavor", getFlavor());
        map.put("withProgress", new Boolean(isWithProgress()));
        map.put("runtimeVersion", getRuntimeVersion());
        map.put("profileMode", new Boolean(isProfileMode()));
        map.put("language", getLanguage());
        // Holds the live collection, or its unmodifiable wrapper when the instance is read-only.
        map.put("applicableTargetTypes", getApplicableTargetTypes());
        map.put("logLevel", new Integer(getLogLevel()));
        map.put("simulationMode", new Boolean(isSimulationMode()));
        return map;
    }

    /**
     * Adds all attributes that will be kept transient to fields.
     *
     * @param transientFields is <code>java.util.Set</code>
     */
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        // Adds sixteen names to the superclass set: the four possibly embedded values and all
        // twelve association and reference ends; plain attributes such as name and logLevel are
        // not added.
        super.___getFieldsTransient(transientFields);
        transientFields.add("visibility");
        transientFields.add("clientDependency");
        transientFields.add("constraint");
        transientFields.add("importer");
        transientFields.add("namespace");
        transientFields.add("user");
        transientFields.add("sourceModel");
        transientFields.add("ownedElement");
        transientFields.add("type");
        transientFields.add("role");
        transientFields.add("application");
        transientFields.add("generationNamespace");
        transientFields.add("flavor");
        transientFields.add("myselfSystem");
        transientFields.add("log");
        transientFields.add("objectNamespace");
    }
}
