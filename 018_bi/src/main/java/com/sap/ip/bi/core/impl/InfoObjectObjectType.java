/*
 * Provides a repository-backed metadata object that keeps its plain attributes in fields: name,
 * visibility, flags, length limits, description, a namespace pattern kind and a multi-valued
 * shared namespace collection. Its relations to namespaces, features, tables and other objects are
 * not stored in fields; they are stored as links in the repository's associations container and
 * read back by association identifier. Typed getters and setters such as getName and setName check
 * the connection first, and setters respect the read-only state. refSetValue and refGetValue give
 * name-based access by mapping each feature name to an integer ID and switching on it.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.bi.core.NamespacePatternKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

import org.omg.cwm.objectmodel.core.MofClass;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.resource.relational.Table;

/**
 * Extends RefObject, which supplies the state handling, connection check and repository access
 * used throughout. It also implements the same-named interface from the core package, which is
 * written fully qualified because its simple name clashes with this class.
 */
public class InfoObjectObjectType extends RefObject implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.InfoObjectObjectType {
    /**
     * Fixed serialization ID; changing it makes instances serialized earlier fail to deserialize
     * with an InvalidClassException.
     */
    static final long serialVersionUID = -2123797338;

    /**
     * ___init runs right after super() in this and both other constructors, so the type metadata
     * fields are filled on every instance, whichever constructor creates it.
     */
    public InfoObjectObjectType() {
        super();
        ___init();
    }

    /**
     * Binds the instance to the given repository through the superclass; ___clone uses this
     * constructor, so a copy lives in the same repository as its source.
     */
    public InfoObjectObjectType(IRepository ___Repository) {
        super(___Repository);
        ___init();
    }

    /**
     * Attribute values live in these fields and start at null, false or 0. The typed constructor,
     * the setters, refSetValue and ___copy write them, and get___AttributesValues reads them back
     * through the getters.
     */
    protected String __name = null;

    /**
     * Holds an enum-like value that is also exposed as a string through get__visibility and
     * set__visibility; when it is an IMMRInstance it receives the composite, repository and
     * transient-clearing calls made by this class.
     */
    protected VisibilityKind __visibility;

    /**
     * Boolean flags default to false; refGetValue and get___AttributesValues box them as Boolean,
     * and refSetValue unboxes them from Boolean.
     */
    protected boolean __isAbstract = false;

    protected boolean __hasModifiedVersion = false;

    protected boolean __hasDeliveryVersion = false;

    protected boolean __hasApplicationSpecificFunctionality = false;

    protected boolean __changeableInProductiveSystem = false;

    protected boolean __requiringAdditionalObjects = false;

    protected boolean __tenantSpecific = false;

    /**
     * Length limits are plain ints stored exactly as given; nothing in this class relates
     * lowerLength to upperLength or rejects negative values.
     */
    protected int __lowerLength = 0;

    protected int __upperLength = 0;

    protected int __upperNamespaceLength = 0;

    protected int __upperPartnerNamespaceLength = 0;

    protected String __description = null;

    /**
     * Handled like __visibility: string proxy accessors, and propagation of composite, repository
     * and transient calls when the value is an IMMRInstance.
     */
    protected NamespacePatternKind __namespacePatternType;

    /**
     * Multi-valued attribute that stays null until initAttribute_____sharedNamespace runs; each
     * place in this class that dereferences it first makes sure it exists, directly or through
     * getSharedNamespace.
     */
    protected Collection __sharedNamespace;

    protected boolean __appendable = false;

    protected int __maximumValueLength = 0;

    protected int __maximumHierarchyLength = 0;

    protected int __maximumAttributeLength = 0;

    protected int __maximumCompoundCharacteristics = 0;

    /**
     * Pattern for the simple getters: assertConnectionOpen runs before the field is returned, so
     * the connection check applies to every read made through these methods, including the reads
     * made by refGetValue, ___copy and get___AttributesValues.
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return this.__name;
    }

    /**
     * Pattern for the simple setters: after the connection check, a read-only state turns the call
     * into a silent no-op. Otherwise the value is stored, the state becomes STATE_CHANGED and the
     * attribute name is recorded. The recorded name matches the key in the feature map, here
     * "name".
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__name = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("name");
        }
    }

    /**
     * Returns __name directly, without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return this.__name;
    }

    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return this.__visibility;
    }

    /**
     * Stores the reference as given; unlike the typed constructor and refSetValue, it does not
     * call set___ImmediateComposite when the value is an IMMRInstance.
     */
    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__visibility = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("visibility");
        }
    }

    /**
	 * we proxy the visibility attribute
	 */
    public String get__visibility() {
        // A null visibility stays null; anything else becomes its toString() form, which
        // set__visibility turns back through VisibilityKindEnum.forName.
        return (this.__visibility == null) ? (null) : this.__visibility.toString();
    }

    public void set__visibility(String value) {
        // Writes the field directly. There is no connection check and no read-only check, the
        // state is not set to STATE_CHANGED and no attribute name is recorded, so this also
        // overwrites the value on a read-only instance.
        this.__visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * Returns the primitive flag; the reflective and map-building methods wrap it in a new
     * Boolean.
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return this.__isAbstract;
    }

    /**
     * Records "isAbstract", not "abstract", as the changed attribute, matching the feature-map key
     * rather than the setter's name.
     */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__isAbstract = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("isAbstract");
        }
    }

    public boolean isHasModifiedVersion() {
        assertConnectionOpen("___createInstance(...)");
        return this.__hasModifiedVersion;
    }

    /**
     * Feature ID 3; a read-only instance keeps its previous value and no error is raised.
     */
    public void setHasModifiedVersion(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__hasModifiedVersion = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("hasModifiedVersion");
        }
    }

    public boolean isHasDeliveryVersion() {
        assertConnectionOpen("___createInstance(...)");
        return this.__hasDeliveryVersion;
    }

    /**
     * Through refSetValue this flag needs a java.lang.Boolean, and a null there throws
     * NullPointerException on unboxing; this typed setter cannot receive null.
     */
    public void setHasDeliveryVersion(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__hasDeliveryVersion = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("hasDeliveryVersion");
        }
    }

    public boolean isHasApplicationSpecificFunctionality() {
        assertConnectionOpen("___createInstance(...)");
        return this.__hasApplicationSpecificFunctionality;
    }

    /**
     * Records the full name "hasApplicationSpecificFunctionality", which is also the feature-map
     * key with ID 5.
     */
    public void setHasApplicationSpecificFunctionality(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__hasApplicationSpecificFunctionality = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("hasApplicationSpecificFunctionality");
        }
    }

    public boolean isChangeableInProductiveSystem() {
        assertConnectionOpen("___createInstance(...)");
        return this.__changeableInProductiveSystem;
    }

    /**
     * Feature ID 6; the value changes only when the state is not STATE_READ_ONLY.
     */
    public void setChangeableInProductiveSystem(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__changeableInProductiveSystem = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("changeableInProductiveSystem");
        }
    }

    public boolean isRequiringAdditionalObjects() {
        assertConnectionOpen("___createInstance(...)");
        return this.__requiringAdditionalObjects;
    }

    /**
     * Feature ID 7; same change tracking as setName.
     */
    public void setRequiringAdditionalObjects(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__requiringAdditionalObjects = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("requiringAdditionalObjects");
        }
    }

    public boolean isTenantSpecific() {
        assertConnectionOpen("___createInstance(...)");
        return this.__tenantSpecific;
    }

    /**
     * Feature ID 8, the last boolean flag before the length attributes.
     */
    public void setTenantSpecific(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__tenantSpecific = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("tenantSpecific");
        }
    }

    /**
     * refGetValue wraps the result in an Integer, and refSetValue expects an Integer for this
     * feature, so passing a Long or a String there throws ClassCastException.
     */
    public int getLowerLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__lowerLength;
    }

    /**
     * Feature ID 9; any int, including 0 or a negative number, is stored unchanged.
     */
    public void setLowerLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__lowerLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("lowerLength");
        }
    }

    public int getUpperLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__upperLength;
    }

    /**
     * Feature ID 10; it is not compared with lowerLength, so for example lower 10 and upper 5 are
     * both accepted.
     */
    public void setUpperLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__upperLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("upperLength");
        }
    }

    public int getUpperNamespaceLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__upperNamespaceLength;
    }

    /**
     * Feature ID 11; records "upperNamespaceLength" when the instance is not read-only.
     */
    public void setUpperNamespaceLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__upperNamespaceLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("upperNamespaceLength");
        }
    }

    public int getUpperPartnerNamespaceLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__upperPartnerNamespaceLength;
    }

    /**
     * Feature ID 12; records "upperPartnerNamespaceLength".
     */
    public void setUpperPartnerNamespaceLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__upperPartnerNamespaceLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("upperPartnerNamespaceLength");
        }
    }

    public String getDescription() {
        assertConnectionOpen("___createInstance(...)");
        return this.__description;
    }

    /**
     * Feature ID 13; null is accepted and stored, unlike setSharedNamespace, which ignores a null
     * argument.
     */
    public void setDescription(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__description = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("description");
        }
    }

    public NamespacePatternKind getNamespacePatternType() {
        assertConnectionOpen("___createInstance(...)");
        return this.__namespacePatternType;
    }

    /**
     * Feature ID 14; like setVisibility, it stores the reference without setting the immediate
     * composite.
     */
    public void setNamespacePatternType(NamespacePatternKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__namespacePatternType = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("namespacePatternType");
        }
    }

    /**
	 * we proxy the namespacePatternType attribute
	 */
    public String get__namespacePatternType() {
        // A null pattern kind stays null; otherwise the toString() form, which
        // set__namespacePatternType reads back through NamespacePatternKindEnum.forName.
        return (this.__namespacePatternType == null) ? (null) : this.__namespacePatternType.toString();
    }

    public void set__namespacePatternType(String value) {
        // Overwrites the field directly, with no connection check, no read-only check and no
        // change tracking.
        this.__namespacePatternType = NamespacePatternKindEnum.forName(value);
    }

    public void initAttribute_____sharedNamespace() {
        // Only the first call creates the collection; later calls keep the existing one and its
        // contents. createAttributeMultipleValues receives the bounds 0 and -1, two false flags
        // and this instance.
        if (this.__sharedNamespace == null) {
            this.__sharedNamespace = createAttributeMultipleValues(createMultiplicityType(0, -1, false, false), false, this);
        }
    }

    public java.util.Collection getSharedNamespace() {
        // The collection is created before the connection check, so it exists even if the check
        // then fails.
        initAttribute_____sharedNamespace();
        assertConnectionOpen("___createInstance(...)");
        // In read-only state the caller gets an UnmodifiableList wrapper. Otherwise it gets the
        // field itself, so changes made to the returned collection change this attribute directly.
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.Collection) new UnmodifiableList(this.__sharedNamespace)) : this.__sharedNamespace;
    }

    public void setSharedNamespace(java.util.Collection newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            initAttribute_____sharedNamespace();
            // Replaces the contents only for a non-null, non-empty argument, by clearing and then
            // adding all entries. Passing null or an empty collection leaves the current entries
            // as they are, so this method cannot empty the attribute.
            if (newValue != null && newValue.size() > 0) {
                this.__sharedNamespace.clear();
                this.__sharedNamespace.addAll(newValue);
            }
        }
    }

    public boolean isAppendable() {
        assertConnectionOpen("___createInstance(...)");
        return this.__appendable;
    }

    /**
     * Feature ID 16, directly after sharedNamespace.
     */
    public void setAppendable(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__appendable = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("appendable");
        }
    }

    /**
	 * provides the maximum length of a value
	 */
    public int getMaximumValueLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__maximumValueLength;
    }

    /**
     * Feature ID 17; records "maximumValueLength".
     */
    public void setMaximumValueLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__maximumValueLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("maximumValueLength");
        }
    }

    public int getMaximumHierarchyLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__maximumHierarchyLength;
    }

    /**
     * Feature ID 18; stored as given, with 0 as the default until it is set.
     */
    public void setMaximumHierarchyLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__maximumHierarchyLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("maximumHierarchyLength");
        }
    }

    public int getMaximumAttributeLength() {
        assertConnectionOpen("___createInstance(...)");
        return this.__maximumAttributeLength;
    }

    /**
     * Feature ID 19; records "maximumAttributeLength".
     */
    public void setMaximumAttributeLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__maximumAttributeLength = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("maximumAttributeLength");
        }
    }

    public int getMaximumCompoundCharacteristics() {
        assertConnectionOpen("___createInstance(...)");
        return this.__maximumCompoundCharacteristics;
    }

    /**
     * Feature ID 20, the last field-held attribute; IDs from 21 on belong to association ends.
     */
    public void setMaximumCompoundCharacteristics(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            this.__maximumCompoundCharacteristics = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged("maximumCompoundCharacteristics");
        }
    }

    /**
     * Association-backed getter: nothing is kept in a field. Each call queries the repository's
     * associations container with a fixed association identifier and this instance, so the result
     * reflects the links present at that moment.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        java.util.List link = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        // In read-only state the list is wrapped in UnmodifiableList; otherwise the query's own
        // list is returned, and refSetValue appends to that list with addAll.
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.Collection) new UnmodifiableList(link)) : link;
    }

    /**
     * Feature ID 22; uses the same query-and-wrap pattern with its own association identifier.
     */
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        java.util.List link = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.Collection) new UnmodifiableList(link)) : link;
    }

    /**
     * Feature ID 23; uses the same pattern as getClientDependency.
     */
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        java.util.List link = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.Collection) new UnmodifiableList(link)) : link;
    }

    /**
     * Single-valued end: returns the first element of the query result, or null when the result is
     * null or empty. Its association identifier is shared with getOwnedElement, which reads the
     * other end through querySecondEnd.
     */
    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        java.util.List link = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        java.lang.Object instance = null;
        if (link != null && link.size() > 0) {
            instance = link.iterator().next();
        }
        // The cast comes after the emptiness check, so a missing link yields null rather than an
        // exception; a linked object of another type fails here with ClassCastException.
        return (Namespace) instance;
    }

    /**
     * Passes this instance as the first argument of refAddLink, the side that getNamespace reads
     * through queryFirstEnd. This method only adds a link and removes none, and a read-only
     * instance ignores the call.
     */
    public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
        }
    }

    /**
     * Reads the same association as getNamespace but through querySecondEnd, returning the objects
     * linked with this instance on the other side. refDelete deletes every element returned here.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        java.util.List link = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.Collection) new UnmodifiableList(link)) : link;
    }

    /**
     * The only association getter typed as a List. refSetValue accordingly casts the value for
     * "feature" to java.util.List, so passing a Set there fails with ClassCastException; refDelete
     * deletes each element returned.
     */
    public java.util.List getFeature() {
        assertConnectionOpen("getFeature");
        java.util.List link = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        return StateEnum.STATE_READ_ONLY.equals(get___State()) ? ((java.util.List) new UnmodifiableList(link)) : link;
    }

    /**
     * Reads with querySecondEnd. This matches setTlogoImplementation, which passes this instance
     * as the second argument of refAddLink. The result is the first element, or null, as in
     * getNamespace.
     */
    public MofClass getTlogoImplementation() {
        assertConnectionOpen("getTlogoImplementation");
        java.util.List link = get___Repository().getAssociationsContainer().querySecondEnd("BBE5BE4C-5C1E-43C2-20D8-E0C19A86", this);
        java.lang.Object instance = null;
        if (link != null && link.size() > 0) {
            instance = link.iterator().next();
        }
        return (MofClass) instance;
    }

    /**
     * The argument order is newValue then this, the reverse of setNamespace, and corresponds to
     * the querySecondEnd read in the getter.
     */
    public void setTlogoImplementation(MofClass newValue) {
        assertConnectionOpen("setTlogoImplementation");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            get___Repository().getAssociationsContainer().refAddLink("BBE5BE4C-5C1E-43C2-20D8-E0C19A86", newValue, this);
        }
    }

    /**
     * Same single-valued pattern as getTlogoImplementation with its own identifier; returns null
     * when no link exists.
     */
    public MofClass getTlogoCollectionImplementation() {
        assertConnectionOpen("getTlogoCollectionImplementation");
        java.util.List link = get___Repository().getAssociationsContainer().querySecondEnd("9C5ED9C1-AFA1-46F2-092E-9B722C08", this);
        java.lang.Object instance = null;
        if (link != null && link.size() > 0) {
            instance = link.iterator().next();
        }
        return (MofClass) instance;
    }

    /**
     * Same link order as setTlogoImplementation: the new value first, this instance second.
     */
    public void setTlogoCollectionImplementation(MofClass newValue) {
        assertConnectionOpen("setTlogoCollectionImplementation");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            get___Repository().getAssociationsContainer().refAddLink("9C5ED9C1-AFA1-46F2-092E-9B722C08", newValue, this);
        }
    }

    /**
     * Returns the first linked Table, or null when the query finds none.
     */
    public Table getPrimaryTable() {
        assertConnectionOpen("getPrimaryTable");
        java.util.List link = get___Repository().getAssociationsContainer().querySecondEnd("3C47C775-2069-4F7A-07FD-EE79D01B", this);
        java.lang.Object instance = null;
        if (link != null && link.size() > 0) {
            instance = link.iterator().next();
        }
        return (Table) instance;
    }

    /**
     * Ignored in read-only state; otherwise adds a link with the table first and this instance
     * second.
     */
    public void setPrimaryTable(Table newValue) {
        assertConnectionOpen("setPrimaryTable");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            get___Repository().getAssociationsContainer().refAddLink("3C47C775-2069-4F7A-07FD-EE79D01B", newValue, this);
        }
    }

    /**
     * Same as getPrimaryTable, but through a different association identifier, so the two tables
     * are held in separate associations.
     */
    public Table getTextTable() {
        assertConnectionOpen("getTextTable");
        java.util.List link = get___Repository().getAssociationsContainer().querySecondEnd("7A069E3B-D28C-4280-0ECD-853745B4", this);
        java.lang.Object instance = null;
        if (link != null && link.size() > 0) {
            instance = link.iterator().next();
        }
        return (Table) instance;
    }

    /**
     * Feature ID 30, the last association end; it follows the same link order as setPrimaryTable.
     */
    public void setTextTable(Table newValue) {
        assertConnectionOpen("setTextTable");
        if (!StateEnum.STATE_READ_ONLY.equals(get___State())) {
            get___Repository().getAssociationsContainer().refAddLink("7A069E3B-D28C-4280-0ECD-853745B4", newValue, this);
        }
    }

    /**
	 * Constructor with all attributes of type not association nor aggregation.
	 */
    public InfoObjectObjectType(IRepository ___Repository, String _name, VisibilityKind _visibility, boolean _isAbstract, boolean _hasModifiedVersion, boolean _hasDeliveryVersion, boolean _hasApplicationSpecificFunctionality, boolean _changeableInProductiveSystem, boolean _requiringAdditionalObjects, boolean _tenantSpecific, int _lowerLength, int _upperLength, int _upperNamespaceLength, int _upperPartnerNamespaceLength, String _description, NamespacePatternKind _namespacePatternType, Collection _sharedNamespace, boolean _appendable, int _maximumValueLength, int _maximumHierarchyLength, int _maximumAttributeLength, int _maximumCompoundCharacteristics) {
        // The fields below are written directly rather than through the setters, so these initial
        // values do not set STATE_CHANGED or record attribute names.
        super(___Repository);
        ___init();
        this.__name = _name;
        this.__visibility = _visibility;
        // An IMMRInstance value is told that this object is its immediate composite; any other
        // value is only stored.
        if (_visibility instanceof IMMRInstance) {
            ((IMMRInstance) _visibility).set___ImmediateComposite(this);
        }
        this.__isAbstract = _isAbstract;
        this.__hasModifiedVersion = _hasModifiedVersion;
        this.__hasDeliveryVersion = _hasDeliveryVersion;
        this.__hasApplicationSpecificFunctionality = _hasApplicationSpecificFunctionality;
        this.__changeableInProductiveSystem = _changeableInProductiveSystem;
        this.__requiringAdditionalObjects = _requiringAdditionalObjects;
        this.__tenantSpecific = _tenantSpecific;
        this.__lowerLength = _lowerLength;
        this.__upperLength = _upperLength;
        this.__upperNamespaceLength = _upperNamespaceLength;
        this.__upperPartnerNamespaceLength = _upperPartnerNamespaceLength;
        this.__description = _description;
        this.__namespacePatternType = _namespacePatternType;
        if (_namespacePatternType instanceof IMMRInstance) {
            ((IMMRInstance) _namespacePatternType).set___ImmediateComposite(this);
        }
        // A null collection leaves __sharedNamespace uncreated until first use. Otherwise the
        // entries are appended through getSharedNamespace, which creates the collection and runs
        // the connection check.
        if (_sharedNamespace != null) {
            getSharedNamespace().addAll(_sharedNamespace);
            // The composite call targets the argument collection, not the internal collection that
            // received its entries.
            if (_sharedNamespace instanceof IMMRInstance) {
                ((IMMRInstance) _sharedNamespace).set___ImmediateComposite(this);
            }
        }
        this.__appendable = _appendable;
        this.__maximumValueLength = _maximumValueLength;
        this.__maximumHierarchyLength = _maximumHierarchyLength;
        this.__maximumAttributeLength = _maximumAttributeLength;
        this.__maximumCompoundCharacteristics = _maximumCompoundCharacteristics;
    }

    /**
     * Fills metadata fields inherited from the base class: the type's qualified name as path
     * segments, the package path and the meta-object identifier.
     */
    private void ___init() {
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] { "bi", "core", "InfoObjectObjectType" };
        this.___mofIdMetaObject = "38C70BB0-977F-4E8E-0CF0-A4AC439D";
        this.___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
    }

    public IMMRInstance ___clone() {
        // The copy is created in the same repository and takes over the MMR ID before ___copy
        // fills its attributes, so source and copy carry the same ID.
        IMMRInstance newInstance = (IMMRInstance) new InfoObjectObjectType(get___Repository());
        newInstance.setMmrId(getMmrId());
        newInstance.___copy((IMMRInstance) this);
        return newInstance;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofId) {
    }

    /**
     * Name-to-ID lookup shared by all instances. initFeatureConstants builds it once, and
     * refSetValue and refGetValue use it. Being static, it is not part of an instance's serialized
     * state.
     */
    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * IDs are chained with + 1 starting at 0: name 0, visibility 1, and so on up to
     * maximumCompoundCharacteristics 20. They are compile-time constants, which lets the switch
     * statements use them, and inserting one in the middle shifts every later ID.
     */
    public static final int ___FeatureID_name = 0;

    public static final int ___FeatureID_visibility = ___FeatureID_name + 1;

    public static final int ___FeatureID_isAbstract = ___FeatureID_visibility + 1;

    public static final int ___FeatureID_hasModifiedVersion = ___FeatureID_isAbstract + 1;

    public static final int ___FeatureID_hasDeliveryVersion = ___FeatureID_hasModifiedVersion + 1;

    public static final int ___FeatureID_hasApplicationSpecificFunctionality = ___FeatureID_hasDeliveryVersion + 1;

    public static final int ___FeatureID_changeableInProductiveSystem = ___FeatureID_hasApplicationSpecificFunctionality + 1;

    public static final int ___FeatureID_requiringAdditionalObjects = ___FeatureID_changeableInProductiveSystem + 1;

    public static final int ___FeatureID_tenantSpecific = ___FeatureID_requiringAdditionalObjects + 1;

    public static final int ___FeatureID_lowerLength = ___FeatureID_tenantSpecific + 1;

    public static final int ___FeatureID_upperLength = ___FeatureID_lowerLength + 1;

    public static final int ___FeatureID_upperNamespaceLength = ___FeatureID_upperLength + 1;

    public static final int ___FeatureID_upperPartnerNamespaceLength = ___FeatureID_upperNamespaceLength + 1;

    public static final int ___FeatureID_description = ___FeatureID_upperPartnerNamespaceLength + 1;

    public static final int ___FeatureID_namespacePatternType = ___FeatureID_description + 1;

    public static final int ___FeatureID_sharedNamespace = ___FeatureID_namespacePatternType + 1;

    public static final int ___FeatureID_appendable = ___FeatureID_sharedNamespace + 1;

    public static final int ___FeatureID_maximumValueLength = ___FeatureID_appendable + 1;

    public static final int ___FeatureID_maximumHierarchyLength = ___FeatureID_maximumValueLength + 1;

    public static final int ___FeatureID_maximumAttributeLength = ___FeatureID_maximumHierarchyLength + 1;

    public static final int ___FeatureID_maximumCompoundCharacteristics = ___FeatureID_maximumAttributeLength + 1;

    /**
     * First association-end ID: 21, which is maximumCompoundCharacteristics (20) + 1; the ends run
     * up to textTable at 30.
     */
    public static final int ___FeatureID_clientDependency = ___FeatureID_maximumCompoundCharacteristics + 1;

    public static final int ___FeatureID_constraint = ___FeatureID_clientDependency + 1;

    public static final int ___FeatureID_importer = ___FeatureID_constraint + 1;

    public static final int ___FeatureID_namespace = ___FeatureID_importer + 1;

    public static final int ___FeatureID_ownedElement = ___FeatureID_namespace + 1;

    public static final int ___FeatureID_feature = ___FeatureID_ownedElement + 1;

    public static final int ___FeatureID_tlogoImplementation = ___FeatureID_feature + 1;

    public static final int ___FeatureID_tlogoCollectionImplementation = ___FeatureID_tlogoImplementation + 1;

    public static final int ___FeatureID_primaryTable = ___FeatureID_tlogoCollectionImplementation + 1;

    public static final int ___FeatureID_textTable = ___FeatureID_primaryTable + 1;

    /**
     * Metadata features inherited from the base class: ___description 31, ___qualifiedNameOfType
     * 32 and ___deployUnit 33.
     */
    public static final int ___FeatureID____description = ___FeatureID_textTable + 1;

    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description + 1;

    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType + 1;

    public void initFeatureConstants() {
        // Fills the map only while it is still null, so the first refSetValue or refGetValue call
        // on any instance builds it for all instances. It ends with 34 entries, one per feature
        // ID; a name absent here makes both reflective methods throw InvalidCallException for it.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            // Keys are feature names rather than accessor names, for example "isAbstract" for
            // setAbstract and "___description" for the inherited text as opposed to "description".
            InfoObjectObjectType.___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            InfoObjectObjectType.___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
            InfoObjectObjectType.___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
            InfoObjectObjectType.___mapFeatureId.put("hasModifiedVersion", new java.lang.Integer(___FeatureID_hasModifiedVersion));
            InfoObjectObjectType.___mapFeatureId.put("hasDeliveryVersion", new java.lang.Integer(___FeatureID_hasDeliveryVersion));
            InfoObjectObjectType.___mapFeatureId.put("hasApplicationSpecificFunctionality", new java.lang.Integer(___FeatureID_hasApplicationSpecificFunctionality));
            InfoObjectObjectType.___mapFeatureId.put("changeableInProductiveSystem", new java.lang.Integer(___FeatureID_changeableInProductiveSystem));
            InfoObjectObjectType.___mapFeatureId.put("requiringAdditionalObjects", new java.lang.Integer(___FeatureID_requiringAdditionalObjects));
            InfoObjectObjectType.___mapFeatureId.put("tenantSpecific", new java.lang.Integer(___FeatureID_tenantSpecific));
            InfoObjectObjectType.___mapFeatureId.put("lowerLength", new java.lang.Integer(___FeatureID_lowerLength));
            InfoObjectObjectType.___mapFeatureId.put("upperLength", new java.lang.Integer(___FeatureID_upperLength));
            InfoObjectObjectType.___mapFeatureId.put("upperNamespaceLength", new java.lang.Integer(___FeatureID_upperNamespaceLength));
            InfoObjectObjectType.___mapFeatureId.put("upperPartnerNamespaceLength", new java.lang.Integer(___FeatureID_upperPartnerNamespaceLength));
            InfoObjectObjectType.___mapFeatureId.put("description", new java.lang.Integer(___FeatureID_description));
            InfoObjectObjectType.___mapFeatureId.put("namespacePatternType", new java.lang.Integer(___FeatureID_namespacePatternType));
            InfoObjectObjectType.___mapFeatureId.put("sharedNamespace", new java.lang.Integer(___FeatureID_sharedNamespace));
            InfoObjectObjectType.___mapFeatureId.put("appendable", new java.lang.Integer(___FeatureID_appendable));
            InfoObjectObjectType.___mapFeatureId.put("maximumValueLength", new java.lang.Integer(___FeatureID_maximumValueLength));
            InfoObjectObjectType.___mapFeatureId.put("maximumHierarchyLength", new java.lang.Integer(___FeatureID_maximumHierarchyLength));
            InfoObjectObjectType.___mapFeatureId.put("maximumAttributeLength", new java.lang.Integer(___FeatureID_maximumAttributeLength));
            InfoObjectObjectType.___mapFeatureId.put("maximumCompoundCharacteristics", new java.lang.Integer(___FeatureID_maximumCompoundCharacteristics));
            InfoObjectObjectType.___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
            InfoObjectObjectType.___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
            InfoObjectObjectType.___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
            InfoObjectObjectType.___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
            InfoObjectObjectType.___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
            InfoObjectObjectType.___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
            InfoObjectObjectType.___mapFeatureId.put("tlogoImplementation", new java.lang.Integer(___FeatureID_tlogoImplementation));
            InfoObjectObjectType.___mapFeatureId.put("tlogoCollectionImplementation", new java.lang.Integer(___FeatureID_tlogoCollectionImplementation));
            InfoObjectObjectType.___mapFeatureId.put("primaryTable", new java.lang.Integer(___FeatureID_primaryTable));
            InfoObjectObjectType.___mapFeatureId.put("textTable", new java.lang.Integer(___FeatureID_textTable));
            InfoObjectObjectType.___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            InfoObjectObjectType.___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            InfoObjectObjectType.___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    public void refSetValue(java.lang.String attrName, java.lang.Object val) {
        assertConnectionOpen("refSetValue(...)");
        // A null name throws InvalidNameException before the map is touched; a name the map does
        // not know throws InvalidCallException on the next check.
        if (attrName == null) throw new javax.jmi.reflect.InvalidNameException(attrName);
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) InfoObjectObjectType.___mapFeatureId.get(attrName);
        if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(attrName, (javax.jmi.reflect.RefObject) null, "refSetValue()");
        // Attribute cases call the matching getter first, which runs the connection check and, for
        // sharedNamespace, creates the collection. They then write the field and set
        // STATE_CHANGED. Unlike the typed setters, they do not test for STATE_READ_ONLY and do not
        // record the attribute name.
        switch(featureId.intValue()) {
            case ___FeatureID_name:
                {
                    getName();
                    this.__name = (java.lang.String) val;
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_visibility:
                {
                    getVisibility();
                    this.__visibility = (VisibilityKind) val;
                    if (val instanceof IMMRInstance) {
                        ((IMMRInstance) val).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_isAbstract:
                {
                    isAbstract();
                    // Flag values must be java.lang.Boolean: a null or another type throws
                    // NullPointerException or ClassCastException here.
                    this.__isAbstract = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_hasModifiedVersion:
                {
                    isHasModifiedVersion();
                    this.__hasModifiedVersion = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_hasDeliveryVersion:
                {
                    isHasDeliveryVersion();
                    this.__hasDeliveryVersion = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_hasApplicationSpecificFunctionality:
                {
                    isHasApplicationSpecificFunctionality();
                    this.__hasApplicationSpecificFunctionality = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_changeableInProductiveSystem:
                {
                    isChangeableInProductiveSystem();
                    this.__changeableInProductiveSystem = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_requiringAdditionalObjects:
                {
                    isRequiringAdditionalObjects();
                    this.__requiringAdditionalObjects = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_tenantSpecific:
                {
                    isTenantSpecific();
                    this.__tenantSpecific = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_lowerLength:
                {
                    getLowerLength();
                    // Integer-valued features need a java.lang.Integer; for example,
                    // refSetValue("lowerLength", new Integer(4)) stores 4, while a Long throws
                    // ClassCastException.
                    this.__lowerLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_upperLength:
                {
                    getUpperLength();
                    this.__upperLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_upperNamespaceLength:
                {
                    getUpperNamespaceLength();
                    this.__upperNamespaceLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_upperPartnerNamespaceLength:
                {
                    getUpperPartnerNamespaceLength();
                    this.__upperPartnerNamespaceLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_description:
                {
                    getDescription();
                    this.__description = (java.lang.String) val;
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_namespacePatternType:
                {
                    getNamespacePatternType();
                    this.__namespacePatternType = (NamespacePatternKind) val;
                    if (val instanceof IMMRInstance) {
                        ((IMMRInstance) val).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_sharedNamespace:
                {
                    getSharedNamespace();
                    // Appends instead of replacing: a Collection argument is added element by
                    // element, and any other value, null included, is added as a single entry. Two
                    // calls with the list [a] therefore add a twice, unless the collection itself
                    // refuses duplicates.
                    if (val instanceof Collection) {
                        this.__sharedNamespace.addAll((Collection) val);
                    } else {
                        this.__sharedNamespace.add(val);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_appendable:
                {
                    isAppendable();
                    this.__appendable = ((java.lang.Boolean) val).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_maximumValueLength:
                {
                    getMaximumValueLength();
                    this.__maximumValueLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_maximumHierarchyLength:
                {
                    getMaximumHierarchyLength();
                    this.__maximumHierarchyLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_maximumAttributeLength:
                {
                    getMaximumAttributeLength();
                    this.__maximumAttributeLength = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_maximumCompoundCharacteristics:
                {
                    getMaximumCompoundCharacteristics();
                    this.__maximumCompoundCharacteristics = ((java.lang.Integer) val).intValue();
                    set___State(StateEnum.STATE_CHANGED);
                }
                break;
            case ___FeatureID_clientDependency:
                {
                    // Multi-valued association cases append the given Collection to the list the
                    // getter returns; in read-only state that list is the UnmodifiableList
                    // wrapper.
                    getClientDependency().addAll((java.util.Collection) val);
                    break;
                }
            case ___FeatureID_constraint:
                {
                    getConstraint().addAll((java.util.Collection) val);
                    break;
                }
            case ___FeatureID_importer:
                {
                    getImporter().addAll((java.util.Collection) val);
                    break;
                }
            case ___FeatureID_namespace:
                // Single-valued ends go through the typed setters, so they keep those setters'
                // read-only check.
                setNamespace((org.omg.cwm.objectmodel.core.Namespace) val);
                break;
            case ___FeatureID_ownedElement:
                {
                    getOwnedElement().addAll((java.util.Collection) val);
                    break;
                }
            case ___FeatureID_feature:
                {
                    getFeature().addAll((java.util.List) val);
                    break;
                }
            case ___FeatureID_tlogoImplementation:
                setTlogoImplementation((org.omg.cwm.objectmodel.core.MofClass) val);
                break;
            case ___FeatureID_tlogoCollectionImplementation:
                setTlogoCollectionImplementation((org.omg.cwm.objectmodel.core.MofClass) val);
                break;
            case ___FeatureID_primaryTable:
                setPrimaryTable((org.omg.cwm.resource.relational.Table) val);
                break;
            case ___FeatureID_textTable:
                setTextTable((org.omg.cwm.resource.relational.Table) val);
                break;
            case ___FeatureID____description:
                set___Description((java.lang.String) val);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one encoded string, and decodeMmrQualifiedName
                // splits it back into segments; this is the reverse of the encode call in
                // refGetValue.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) val));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) val);
                break;
            // Reached only if the map holds an ID with no case here, since unknown names are
            // rejected before the switch.
            default:
                throw new javax.jmi.reflect.InvalidCallException(attrName, (javax.jmi.reflect.RefObject) null, "refSetValue()");
        }
    }

    public java.lang.Object refGetValue(java.lang.String attrName) {
        assertConnectionOpen("refGetValue(...)");
        if (attrName == null) throw new javax.jmi.reflect.InvalidNameException(attrName);
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) InfoObjectObjectType.___mapFeatureId.get(attrName);
        if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(attrName, (javax.jmi.reflect.RefObject) null, "refGetValue()");
        java.lang.Object oReturn = null;
        // Primitive attributes are wrapped in new Boolean or Integer objects. Collections are
        // returned as the getters give them, so the caller receives either the live list or the
        // read-only wrapper.
        switch(featureId.intValue()) {
            case ___FeatureID_name:
                oReturn = getName();
                break;
            case ___FeatureID_visibility:
                oReturn = getVisibility();
                break;
            case ___FeatureID_isAbstract:
                oReturn = new java.lang.Boolean(isAbstract());
                break;
            case ___FeatureID_hasModifiedVersion:
                oReturn = new java.lang.Boolean(isHasModifiedVersion());
                break;
            case ___FeatureID_hasDeliveryVersion:
                oReturn = new java.lang.Boolean(isHasDeliveryVersion());
                break;
            case ___FeatureID_hasApplicationSpecificFunctionality:
                oReturn = new java.lang.Boolean(isHasApplicationSpecificFunctionality());
                break;
            case ___FeatureID_changeableInProductiveSystem:
                oReturn = new java.lang.Boolean(isChangeableInProductiveSystem());
                break;
            case ___FeatureID_requiringAdditionalObjects:
                oReturn = new java.lang.Boolean(isRequiringAdditionalObjects());
                break;
            case ___FeatureID_tenantSpecific:
                oReturn = new java.lang.Boolean(isTenantSpecific());
                break;
            case ___FeatureID_lowerLength:
                oReturn = new java.lang.Integer(getLowerLength());
                break;
            case ___FeatureID_upperLength:
                oReturn = new java.lang.Integer(getUpperLength());
                break;
            case ___FeatureID_upperNamespaceLength:
                oReturn = new java.lang.Integer(getUpperNamespaceLength());
                break;
            case ___FeatureID_upperPartnerNamespaceLength:
                oReturn = new java.lang.Integer(getUpperPartnerNamespaceLength());
                break;
            case ___FeatureID_description:
                oReturn = getDescription();
                break;
            case ___FeatureID_namespacePatternType:
                oReturn = getNamespacePatternType();
                break;
            case ___FeatureID_sharedNamespace:
                oReturn = getSharedNamespace();
                break;
            case ___FeatureID_appendable:
                oReturn = new java.lang.Boolean(isAppendable());
                break;
            case ___FeatureID_maximumValueLength:
                oReturn = new java.lang.Integer(getMaximumValueLength());
                break;
            case ___FeatureID_maximumHierarchyLength:
                oReturn = new java.lang.Integer(getMaximumHierarchyLength());
                break;
            case ___FeatureID_maximumAttributeLength:
                oReturn = new java.lang.Integer(getMaximumAttributeLength());
                break;
            case ___FeatureID_maximumCompoundCharacteristics:
                oReturn = new java.lang.Integer(getMaximumCompoundCharacteristics());
                break;
            case ___FeatureID_clientDependency:
                oReturn = getClientDependency();
                break;
            case ___FeatureID_constraint:
                oReturn = getConstraint();
                break;
            case ___FeatureID_importer:
                oReturn = getImporter();
                break;
            case ___FeatureID_namespace:
                oReturn = getNamespace();
                break;
            case ___FeatureID_ownedElement:
                oReturn = getOwnedElement();
                break;
            case ___FeatureID_feature:
                oReturn = getFeature();
                break;
            case ___FeatureID_tlogoImplementation:
                oReturn = getTlogoImplementation();
                break;
            case ___FeatureID_tlogoCollectionImplementation:
                oReturn = getTlogoCollectionImplementation();
                break;
            case ___FeatureID_primaryTable:
                oReturn = getPrimaryTable();
                break;
            case ___FeatureID_textTable:
                oReturn = getTextTable();
                break;
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Joins the segment array into the single string form that refSetValue decodes.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            // As in refSetValue, unknown names are rejected before the switch, so this branch is
            // reached only if the map and the cases disagree.
            default:
                throw new javax.jmi.reflect.InvalidCallException(attrName, (javax.jmi.reflect.RefObject) null, "refSetValue()");
        }
        return oReturn;
    }

    public java.lang.Object refInvokeOperation(java.lang.String operationName, java.util.List argValues) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    public void ___copy(IMMRInstance other) {
        // Base-class state is copied first. The attributes below are read through the other
        // instance's getters, so each of those reads runs the connection check on the other
        // instance.
        super.___copy(other);
        // An object that does not implement the core interface receives only the base-class copy.
        if (other instanceof com.sap.ip.bi.core.InfoObjectObjectType) {
            // Only field-held attributes are copied; association ends such as namespace or
            // primaryTable remain repository links of the source and are not duplicated here.
            this.__name = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getName();
            this.__visibility = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isAbstract();
            this.__hasModifiedVersion = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isHasModifiedVersion();
            this.__hasDeliveryVersion = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isHasDeliveryVersion();
            this.__hasApplicationSpecificFunctionality = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isHasApplicationSpecificFunctionality();
            this.__changeableInProductiveSystem = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isChangeableInProductiveSystem();
            this.__requiringAdditionalObjects = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isRequiringAdditionalObjects();
            this.__tenantSpecific = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isTenantSpecific();
            this.__lowerLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getLowerLength();
            this.__upperLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getUpperLength();
            this.__upperNamespaceLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getUpperNamespaceLength();
            this.__upperPartnerNamespaceLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getUpperPartnerNamespaceLength();
            this.__description = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getDescription();
            this.__namespacePatternType = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getNamespacePatternType();
            // Shared namespace entries are appended to this instance's collection, not
            // substituted, so an instance that already had entries keeps them. On a fresh clone
            // the field is still null, so it is created here first.
            initAttribute_____sharedNamespace();
            this.__sharedNamespace.addAll(((com.sap.ip.bi.core.InfoObjectObjectType) other).getSharedNamespace());
            this.__appendable = ((com.sap.ip.bi.core.InfoObjectObjectType) other).isAppendable();
            this.__maximumValueLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getMaximumValueLength();
            this.__maximumHierarchyLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getMaximumHierarchyLength();
            this.__maximumAttributeLength = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getMaximumAttributeLength();
            this.__maximumCompoundCharacteristics = ((com.sap.ip.bi.core.InfoObjectObjectType) other).getMaximumCompoundCharacteristics();
        }
    }

    /**
	 * Deletes the owned elements, features and shared namespaces, then removes
	 * all links and this instance itself.
	 */
    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        // The repository's refDelete-running flag is switched on just above and off again at the
        // end. Targets are first gathered into deletedItems from ownedElement, feature and
        // sharedNamespace, so the deletion loop works from that list rather than from the query
        // results.
        java.util.List deletedItems = new java.util.ArrayList();
        java.util.Iterator itElements = null;
        javax.jmi.reflect.RefObject elementToDelete = null;
        java.util.Collection oCollectionsToDeleteInResetLink = null;
        oCollectionsToDeleteInResetLink = (java.util.Collection) refGetValue("ownedElement");
        itElements = oCollectionsToDeleteInResetLink.iterator();
        while (itElements.hasNext()) {
            elementToDelete = (javax.jmi.reflect.RefObject) itElements.next();
            // Null entries are skipped here and again in the deletion loop.
            if (elementToDelete != null) {
                deletedItems.add(elementToDelete);
            }
        }
        // Features are gathered after owned elements and before shared namespaces; the deletion
        // loop follows this same order.
        oCollectionsToDeleteInResetLink = (java.util.Collection) refGetValue("feature");
        itElements = oCollectionsToDeleteInResetLink.iterator();
        while (itElements.hasNext()) {
            elementToDelete = (javax.jmi.reflect.RefObject) itElements.next();
            if (elementToDelete != null) {
                deletedItems.add(elementToDelete);
            }
        }
        oCollectionsToDeleteInResetLink = (java.util.Collection) refGetValue("sharedNamespace");
        itElements = oCollectionsToDeleteInResetLink.iterator();
        while (itElements.hasNext()) {
            elementToDelete = (javax.jmi.reflect.RefObject) itElements.next();
            if (elementToDelete != null) {
                deletedItems.add(elementToDelete);
            }
        }
        // After its entries are gathered, the collection returned for "sharedNamespace" is
        // emptied.
        oCollectionsToDeleteInResetLink.clear();
        // This instance is added last, so its own links are removed only after every gathered
        // element has been handled.
        deletedItems.add(this);
        itElements = deletedItems.iterator();
        while (itElements.hasNext()) {
            elementToDelete = (javax.jmi.reflect.RefObject) itElements.next();
            if (elementToDelete != null) {
                // Each gathered element is deleted recursively, but this instance is skipped,
                // because deleting it here would re-enter this method. removeAllLinks then runs
                // for every entry, this one included.
                if (!elementToDelete.equals(this)) {
                    elementToDelete.refDelete();
                }
                get___Repository().removeAllLinks(elementToDelete);
            }
        }
        // Finally, the class proxy removes this instance from its class, and the repository flag
        // is reset.
        javax.jmi.reflect.RefClass classProxy = refClass();
        ((IRefClass) classProxy).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    public java.util.Map get___AllTextsLanguageDependent() {
        // Only ___description is language dependent; the map carries all its texts under that
        // single key.
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }

    public void set___Repository(IRepository paramRepository) {
        // After the base class switches repository, contained values that are IMMRInstance objects
        // are moved as well. The instanceof checks skip plain enum values and ordinary
        // collections, and they also make a null field harmless.
        super.set___Repository(paramRepository);
        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).set___Repository(paramRepository);
        }
        if (__namespacePatternType instanceof IMMRInstance) {
            ((IMMRInstance) __namespacePatternType).set___Repository(paramRepository);
        }
        if (__sharedNamespace instanceof IMMRInstance) {
            ((IMMRInstance) __sharedNamespace).set___Repository(paramRepository);
        }
    }

    public void clearTransientAttributes() {
        // Applies the same propagation as set___Repository to transient-attribute clearing, after
        // the base class has cleared its own.
        super.clearTransientAttributes();
        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).clearTransientAttributes();
        }
        if (__namespacePatternType instanceof IMMRInstance) {
            ((IMMRInstance) __namespacePatternType).clearTransientAttributes();
        }
        if (__sharedNamespace instanceof IMMRInstance) {
            ((IMMRInstance) __sharedNamespace).clearTransientAttributes();
        }
    }

    public java.util.Map get___AttributesValues() {
        // Collects the 21 field-held attributes (IDs 0 to 20) by name, wrapping primitives;
        // association ends are left out. Values come through the getters, so the connection check
        // runs for each entry, and sharedNamespace may be the read-only wrapper.
        java.util.Map attributeValues = new java.util.HashMap();
        attributeValues.put("name", getName());
        attributeValues.put("visibility", getVisibility());
        attributeValues.put("isAbstract", new java.lang.Boolean(isAbstract()));
        attributeValues.put("hasModifiedVersion", new java.lang.Boolean(isHasModifiedVersion()));
        attributeValues.put("hasDeliveryVersion", new java.lang.Boolean(isHasDeliveryVersion()));
        attributeValues.put("hasApplicationSpecificFunctionality", new java.lang.Boolean(isHasApplicationSpecificFunctionality()));
        attributeValues.put("changeableInProductiveSystem", new java.lang.Boolean(isChangeableInProductiveSystem()));
        attributeValues.put("requiringAdditionalObjects", new java.lang.Boolean(isRequiringAdditionalObjects()));
        attributeValues.put("tenantSpecific", new java.lang.Boolean(isTenantSpecific()));
        attributeValues.put("lowerLength", new java.lang.Integer(getLowerLength()));
        attributeValues.put("upperLength", new java.lang.Integer(getUpperLength()));
        attributeValues.put("upperNamespaceLength", new java.lang.Integer(getUpperNamespaceLength()));
        attributeValues.put("upperPartnerNamespaceLength", new java.lang.Integer(getUpperPartnerNamespaceLength()));
        attributeValues.put("description", getDescription());
        attributeValues.put("namespacePatternType", getNamespacePatternType());
        attributeValues.put("sharedNamespace", getSharedNamespace());
        attributeValues.put("appendable", new java.lang.Boolean(isAppendable()));
        attributeValues.put("maximumValueLength", new java.lang.Integer(getMaximumValueLength()));
        attributeValues.put("maximumHierarchyLength", new java.lang.Integer(getMaximumHierarchyLength()));
        attributeValues.put("maximumAttributeLength", new java.lang.Integer(getMaximumAttributeLength()));
        attributeValues.put("maximumCompoundCharacteristics", new java.lang.Integer(getMaximumCompoundCharacteristics()));
        return attributeValues;
    }

    protected void ___getFieldsTransient(Set set) {
        // Adds 12 feature names: the two enum-valued attributes, which also have string accessors,
        // and all 10 association ends, whose getters read repository links rather than fields.
        super.___getFieldsTransient(set);
        set.add("visibility");
        set.add("clientDependency");
        set.add("constraint");
        set.add("importer");
        set.add("namespace");
        set.add("ownedElement");
        set.add("feature");
        set.add("namespacePatternType");
        set.add("tlogoImplementation");
        set.add("tlogoCollectionImplementation");
        set.add("primaryTable");
        set.add("textTable");
    }
}
