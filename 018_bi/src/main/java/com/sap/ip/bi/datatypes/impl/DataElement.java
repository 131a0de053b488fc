package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Repository model class for a data element. Plain attributes and language-keyed texts are held in
 * fields. Associations are stored as links in the repository's associations container. Setters
 * track state and the names of changed attributes.
 */
public class DataElement extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.datatypes.DataElement {
    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////// Serial Version

    static final long serialVersionUID = -1476174894L;
    ///////////// End of Serial Version Construct

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////// Constructors

    /**
     * Constructor
     */
    public DataElement() {
        // Creates an instance without a repository. Only the type metadata is set.
        ___init();
    }

    /**
     * Constructor
     */
    public DataElement(IRepository repository) {
        super(repository);
        ___init();
    }
    ///////////// End of constructors

    ////////////////////////////////////////////////////////////// Attributes

    /* Attribute tlogo */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected TlogoKind __tlogo;

    /**
     * Returns the value of the attribute tlogo.
     * 
     * @return the value of the attribute tlogo
     */
    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");

        return __tlogo;
    }

    /**
     * Sets the value of the attribute tlogo to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute tlogo
     */
    public void setTlogo(TlogoKind newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        // Read-only instances ignore the call silently: no exception, no state change, and no
        // attribute name recorded.
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __tlogo = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * Returns the name of the value of the attribute tlogo.
     * 
     * @return the value of the attribute tlogo
     */
    public String get__tlogo() {
        // A missing value gives null rather than failing in toString.
        if (__tlogo == null) {
            return null;
        } else {
            return __tlogo.toString();
        }
    }

    /**
     * Sets the value of the attribute tlogo to the specified value.
     * 
     * @param value
     *            Name of the new value
     */
    public void set__tlogo(String value) {
        // Maps the name back through TlogoKindEnum.forName. This bypasses the connection check,
        // the read-only check and change tracking.
        __tlogo = TlogoKindEnum.forName(value);
    }

    /* Attribute originalLanguage */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __originalLanguage = null;

    /**
     * Returns the value of the attribute originalLanguage.
     * 
     * @return the value of the attribute originalLanguage
     */
    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");

        return __originalLanguage;
    }

    /**
     * Sets the value of the attribute originalLanguage to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute originalLanguage
     */
    public void setOriginalLanguage(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __originalLanguage = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("originalLanguage");
    }

    /* Attribute generated */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected boolean __generated = false;

    /**
     * Returns the value of the attribute generated.
     * 
     * @return the value of the attribute generated
     */
    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");

        return __generated;
    }

    /**
     * Sets the value of the attribute generated to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute generated
     */
    public void setGenerated(boolean newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __generated = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("generated");
    }

    /* Attribute textShort */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected Map __textShort = new HashMap();

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.datatypes.DataElement#getTextShort()
     */
    public String getTextShort() {
        // Returns the text for the connection's language and loads it on first access. Returns
        // null when there is no repository.
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null) {
            // Get language and text can be null if the language dependent text
            // was not selected
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            if (desc == null) {
                // On a cache miss, all texts of this instance for that language are selected, and
                // each is applied through refSetValue. A returned attribute name that the feature
                // map does not know throws InvalidCallException.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // If the selection brings no textShort entry, nothing is cached and the
                    // next call selects again.
                    if (atrName.compareTo("textShort") == 0) { // the attribute name is textShort
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        } else {
            return null;
        }

    }

    /**
     * Returns a map of all texts of this text, key is the language value is the text.
     * 
     * @return a map containing all texts dedicated for different languages
     * @exception JmiException
     *                if an error occurs
     */
    public Map getTextShortAllLanguages() throws JmiException {
        // Returns the live map, keyed by language. Changes made by the caller alter this instance
        // without setting its state.
        return __textShort;
    }

    /**
     * Returns a map of all texts of this text, key is the language value is the text.
     * 
     * @return a map containing all texts dedicated for different languages
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Adds the texts contained in the map, key is the language value is the text.
     * 
     * @param data
     *            data to be added
     */
    public void set__textShort(Map data) {
        // add all texts
        if (data != null) {
            // Merges into the existing map, so languages absent from data keep their text.
            // Bypasses the connection check, the read-only check and change tracking.
            __textShort.putAll(data);
        }
    }

    /**
     * Sets the value of the attribute textShort to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute textShort
     */
    public void setTextShort(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // Without a repository the text is not stored and the state is left as is, yet the
        // attribute name is still recorded as changed.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // add new text to map
            __textShort.put(langu, newValue);
            // Update State
            set___State((StateEnum.STATE_CHANGED));
        }
        // Update AttributeNamesChanged
        add___AttributeNamesChanged("textShort");
    }

    /* Attribute textLong */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected Map __textLong = new HashMap();

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.datatypes.DataElement#getTextLong()
     */
    public String getTextLong() {
        // Same lazy loading as getTextShort, cached in the long-text map.
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null) {
            // Get language and text can be null if the language dependent text
            // was not selected
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null) {
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textLong") == 0) { // the attribute name is textLong
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        } else {
            return null;
        }

    }

    /**
     * Returns a map of all texts of this text, key is the language value is the text.
     * 
     * @return a map containing all texts dedicated for different languages
     * @exception JmiException
     *                if an error occurs
     */
    public Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }

    /**
     * Returns a map of all texts of this text, key is the language value is the text.
     * 
     * @return a map containing all texts dedicated for different languages
     */
    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Adds the texts contained in the map, key is the language value is the text.
     * 
     * @param data
     *            data to be added
     */
    public void set__textLong(Map data) {
        // add all texts
        if (data != null) {
            // Merges like set__textShort, without any state change.
            __textLong.putAll(data);
        }
    }

    /**
     * Sets the value of the attribute textLong to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute textLong
     */
    public void setTextLong(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        if (__textLong == null) {
            __textLong = new HashMap();
        }
        // Same as setTextShort: without a repository nothing is stored, but the name is recorded.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // add new text to map
            __textLong.put(langu, newValue);
            // Update State
            set___State((StateEnum.STATE_CHANGED));
        }
        // Update AttributeNamesChanged
        add___AttributeNamesChanged("textLong");
    }

    /* Attribute name */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __name = null;

    /*
     * Returns the value of the attribute name.
     * 
     * @return the value of the attribute name
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");

        return __name;
    }

    /**
     * Sets the value of the attribute name to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute name
     */
    public void setName(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __name = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns the metamodel specific name information.
     */
    protected String get___NameMetamodelSpecific() {
        // The name attribute also serves as the metamodel-specific name.
        return __name;
    }

    /* Attribute visibility */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected VisibilityKind __visibility;

    /*
     * Returns the value of the attribute visibility.
     * 
     * @return the value of the attribute visibility
     */
    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");

        return __visibility;
    }

    /**
     * Sets the value of the attribute visibility to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute visibility
     */
    public void setVisibility(VisibilityKind newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __visibility = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("visibility");
    }

    /**
     * Returns the name of the value of the attribute visibility.
     * 
     * @return the value of the attribute visibility
     */
    public String get__visibility() {
        if (__visibility == null) {
            return null;
        } else {
            return __visibility.toString();
        }
    }

    /**
     * Sets the value of the attribute visibility to the specified value.
     * 
     * @param value
     *            Name of the new value
     */
    public void set__visibility(String value) {
        // Maps the name back through VisibilityKindEnum.forName. Like set__tlogo, this bypasses
        // the connection check, the read-only check and change tracking.
        __visibility = VisibilityKindEnum.forName(value);
    }

    /* Attribute isAbstract */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected boolean __isAbstract = false;

    /*
     * Returns the value of the attribute isAbstract.
     * 
     * @return the value of the attribute isAbstract
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");

        return __isAbstract;
    }

    /**
     * Sets the value of the attribute isAbstract to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute isAbstract
     */
    public void setAbstract(boolean newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __isAbstract = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("isAbstract");
    }

    /* Attribute labelShort */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __labelShort = null;

    /*
     * Returns the value of the attribute labelShort.
     * 
     * @return the value of the attribute labelShort
     */
    public String getLabelShort() {
        assertConnectionOpen("___createInstance(...)");

        return __labelShort;
    }

    /**
     * Sets the value of the attribute labelShort to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute labelShort
     */
    public void setLabelShort(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __labelShort = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("labelShort");
    }

    /* Attribute labelMiddle */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __labelMiddle = null;

    /*
     * Returns the value of the attribute labelMiddle.
     * 
     * @return the value of the attribute labelMiddle
     */
    public String getLabelMiddle() {
        assertConnectionOpen("___createInstance(...)");

        return __labelMiddle;
    }

    /**
     * Sets the value of the attribute labelMiddle to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute labelMiddle
     */
    public void setLabelMiddle(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __labelMiddle = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("labelMiddle");
    }

    /* Attribute labelLong */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __labelLong = null;

    /*
     * Returns the value of the attribute labelLong.
     * 
     * @return the value of the attribute labelLong
     */
    public String getLabelLong() {
        assertConnectionOpen("___createInstance(...)");

        return __labelLong;
    }

    /**
     * Sets the value of the attribute labelLong to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute labelLong
     */
    public void setLabelLong(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __labelLong = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("labelLong");
    }

    /* Attribute labelHeader */

    /**
     * The value of this Attribute will be kept in memory
     */
    protected String __labelHeader = null;

    /*
     * Returns the value of the attribute labelHeader.
     * 
     * @return the value of the attribute labelHeader
     */
    public String getLabelHeader() {
        assertConnectionOpen("___createInstance(...)");

        return __labelHeader;
    }

    /**
     * Sets the value of the attribute labelHeader to the specified value.
     * 
     * @param newValue
     *            the new value for the attribute labelHeader
     */
    public void setLabelHeader(String newValue) {
        // Assert connection is open
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Set new value
        __labelHeader = newValue;

        // Update State
        set___State((StateEnum.STATE_CHANGED));

        // Update AttributeNamesChanged
        add___AttributeNamesChanged("labelHeader");
    }

    /////////////////////////////////////////////////////////////// References

    /* Association DataElement::responsible */

    /**
     * Getter for the Association responsible.
     * 
     * @return object of the type User
     */

    public User getResponsible() {
        assertConnectionOpen("getResponsible");
        // Only the first linked user is returned. Further links are ignored, and null comes back
        // when there is none.
        List list = get___Repository().getAssociationsContainer().querySecondEnd(
                "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (User) o;
    }

    /**
     * Setter for the Association responsible.
     * 
     * @param newValue
     *            object of the type User
     */

    public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Adds a link only: the state is not set to changed and no attribute name is recorded. The
        // new user sits at the first end and this element at the second, which is the end
        // getResponsible queries.
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);

    }

    /* Association DataElement::softwarePackage */

    /**
     * Getter for the Association softwarePackage.
     */

    public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        List list = get___Repository().getAssociationsContainer().querySecondEnd(
                "7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (SoftwarePackage) o;
    }

    /**
     * Setter for the Association softwarePackage.
     * 
     * @param newValue
     *            object of the type SoftwarePackage
     */

    public void setSoftwarePackage(SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Same argument order as setResponsible: the package is the first end and this element the
        // second.
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);

    }

    /* Association DataElement::lastChangedBy */

    /**
     * Getter for the Association lastChangedBy.
     * 
     * @return object of the type User
     */

    public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        List list = get___Repository().getAssociationsContainer().querySecondEnd(
                "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (User) o;
    }

    /**
     * Setter for the Association lastChangedBy.
     * 
     * @param newValue
     *            object of the type User
     */

    public void setLastChangedBy(User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);

    }

    /* Association DataElement::clientDependency */

    /**
     * Getter for the Association clientDependency.
     */

    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
                this);
        // A read-only instance gets an unmodifiable wrapper. Otherwise the list from the
        // associations container is returned as is, and refSetValue adds to it directly.
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /* Association DataElement::constraint */

    /**
     * Getter for the Association constraint.
     */

    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(
                "E4CA6937DCEC88F89772945D6B256E1F", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /* Association DataElement::importer */

    /**
     * Getter for the Association importer.
     */

    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /* Association DataElement::namespace */

    /**
     * Getter for the Association namespace.
     */

    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (Namespace) o;
    }

    /**
     * Setter for the Association namespace.
     * 
     * @param newValue
     *            object of the type Namespace
     */

    public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Here this element is the first end and the namespace the second. getNamespace queries
        // the first end and getOwnedElement the second end of the same association, so both sides
        // of ownership are read from one link type.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);

    }

    /* Association DataElement::ownedElement */

    /**
     * Getter for the Association ownedElement.
     */

    public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        // Same association as namespace, queried from the other end, so it lists elements whose
        // namespace is this one.
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /* Association DataElement::feature */

    /**
     * Getter for the Association feature.
     */

    public List getFeature() {
        assertConnectionOpen("getFeature");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /* Association DataElement::dataType */

    /**
     * Getter for the Association dataType.
     */

    public com.sap.ip.bi.datatypes.ElementaryDataType getDataType() {
        assertConnectionOpen("getDataType");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("50462E6B-DB7B-4EEC-1A32-F6F33391",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.datatypes.ElementaryDataType) o;
    }

    /**
     * Setter for the Association dataType.
     * 
     * @param newValue
     *            object of the type ElementaryDataType
     */

    public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue) {
        assertConnectionOpen("setDataType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        get___Repository().getAssociationsContainer().refAddLink("50462E6B-DB7B-4EEC-1A32-F6F33391", newValue, this);

    }

    /* Association DataElement::domain */

    /**
     * Getter for the Association domain.
     */

    public com.sap.ip.bi.datatypes.Domain getDomain() {
        assertConnectionOpen("getDomain");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("A2BA79EA-81CE-4668-228B-85A6E5E1",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.datatypes.Domain) o;
    }

    /**
     * Setter for the Association domain.
     * 
     * @param newValue
     *            object of the type Domain
     */

    public void setDomain(com.sap.ip.bi.datatypes.Domain newValue) {
        assertConnectionOpen("setDomain");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        get___Repository().getAssociationsContainer().refAddLink("A2BA79EA-81CE-4668-228B-85A6E5E1", newValue, this);

    }

    ///////////////////////////////////////////////////////////// Constructor

    /**
     * Creates an instance with all attribute values set; kind values become immediate composites of this instance.
     */

    public DataElement(IRepository repository, TlogoKind tlogo, String originalLanguage, boolean generated,
            String textShort, String textLong, String name, VisibilityKind visibility, boolean isAbstract,
            String labelShort, String labelMiddle, String labelLong, String labelHeader) {
        // Needs a repository whose connection spec has a locale, since both texts are stored under
        // its language. Fields are assigned directly, so the new instance is not marked changed
        // and no attribute names are recorded.
        super(repository);
        ___init();

        // Attributes
        __tlogo = tlogo;
        // A kind value that is itself an MMR instance gets this element as its immediate
        // composite.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        }
        __originalLanguage = originalLanguage;
        __generated = generated;
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        __name = name;
        __visibility = visibility;
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        __isAbstract = isAbstract;
        __labelShort = labelShort;
        __labelMiddle = labelMiddle;
        __labelLong = labelLong;
        __labelHeader = labelHeader;

    }

    /** Init method */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] { "bi", "DataTypes", "DataElement" };
        ___mofIdMetaObject = "AF6B6A64-84A9-4642-2FF1-9A1011C0";
        // Fixed type metadata. set___MofIdMetaObject ignores changes, so the meta object id stays
        // as set here.
        ___qualifiedNameImmediatePackage = new String[] { "bi", "DataTypes" };

    }

    ///////////////////////////////////////////////////////////////// Clone //

    /**
     * Clone-method.
     */
    public IMMRInstance ___clone() {
        // The clone lives in the same repository and carries the same MMR id. Its values are then
        // copied by ___copy.
        IMMRInstance mmri = new DataElement(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    ///////////// End of clone

    //////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////// Constraint Violations Handling

    /**
     * This method checks if constraint violations will be thrown for this MMRInstance or not.
     * 
     * @return true if Constraint Violations shall be thrown, otherwise false, default value is true
     */
    public boolean throwsConstraintViolations() {
        // Always true for this type.
        return true;
    }
    //////////////// End of ConstraintViolations

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////// MofIdHandling

    /**
     * Ignored; the meta object id is fixed in ___init().
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    ///////////////// End of MofIdHandling

    ////////////////////////////////////////////////////////////// Reflection

    private static transient Map ___mapFeatureId = null;
    /**
     * Feature IDs used as switch labels in refSetValue and refGetValue. They must stay distinct.
     * The "AllLanguages" names reuse the ID of their text attribute and are told apart by name in
     * refGetValue.
     */
    public static final int ___FeatureID_tlogo = 0;
    public static final int ___FeatureID_originalLanguage = 1;
    public static final int ___FeatureID_generated = 2;
    public static final int ___FeatureID_textShort = 3;
    public static final int ___FeatureID_textLong = 4;
    public static final int ___FeatureID_name = 5;
    public static final int ___FeatureID_visibility = 6;
    public static final int ___FeatureID_isAbstract = 7;
    public static final int ___FeatureID_labelShort = 8;
    public static final int ___FeatureID_labelMiddle = 9;
    public static final int ___FeatureID_labelLong = 10;
    public static final int ___FeatureID_labelHeader = 11;
    public static final int ___FeatureID_responsible = 12;
    public static final int ___FeatureID_softwarePackage = 13;
    public static final int ___FeatureID_lastChangedBy = 14;
    public static final int ___FeatureID_clientDependency = 15;
    public static final int ___FeatureID_constraint = 16;
    public static final int ___FeatureID_importer = 17;
    public static final int ___FeatureID_namespace = 18;
    public static final int ___FeatureID_ownedElement = 19;
    public static final int ___FeatureID_feature = 20;
    public static final int ___FeatureID_dataType = 21;
    public static final int ___FeatureID_domain = 22;
    public static final int ___FeatureID____description = 23;
    public static final int ___FeatureID____qualifiedNameOfType = 24;
    public static final int ___FeatureID____deployUnit = 25;

    /*
     * This method initialize the mapFeatureId with the intern id of a feature.
     */
    public void initFeatureConstants() {
        // The map is built once and shared by all instances through the static field. Later calls
        // return at once.
        if (___mapFeatureId != null)
            return;
        ___mapFeatureId = new HashMap();
        ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
        ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
        ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
        ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
        ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
        ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
        ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
        ___mapFeatureId.put("name", new Integer(___FeatureID_name));
        ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
        ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
        ___mapFeatureId.put("labelShort", new Integer(___FeatureID_labelShort));
        ___mapFeatureId.put("labelMiddle", new Integer(___FeatureID_labelMiddle));
        ___mapFeatureId.put("labelLong", new Integer(___FeatureID_labelLong));
        ___mapFeatureId.put("labelHeader", new Integer(___FeatureID_labelHeader));
        ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
        ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
        ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
        ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
        ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
        ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
        ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
        ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
        ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
        ___mapFeatureId.put("dataType", new Integer(___FeatureID_dataType));
        ___mapFeatureId.put("domain", new Integer(___FeatureID_domain));
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }

    /*
     * This method sets the value of feature/attribute with the specified name.
     * 
     * @param featureName Name of feature (or name of attribute).
     * 
     * @param value Value to set.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        // A null name fails with InvalidNameException. A name missing from the feature map fails
        // with InvalidCallException.
        if (featureName == null)
            throw new InvalidNameException(featureName);

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");

        // The case labels are the feature ID constants, so each ID must be unique and must match
        // its entry in the feature map.
        switch (featureId.intValue()) {
        case ___FeatureID_tlogo: // Attribute tlogo (tlogo)

            getTlogo();
            __tlogo = (TlogoKind) value;
            if (value instanceof IMMRInstance) {
                ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_originalLanguage: // Attribute originalLanguage (originalLanguage)

            getOriginalLanguage();
            __originalLanguage = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_generated: // Attribute generated (generated)

            isGenerated();
            // The value must be a Boolean. Null throws a NullPointerException on unboxing, and any
            // other type throws a ClassCastException.
            __generated = ((Boolean) value).booleanValue();

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_textShort: // Attribute textShort (textShort)

            // Both "textShort" and "textShortAllLanguages" land here, and both store a single
            // String under the connection's language. A map cannot be passed to replace all
            // languages. This case needs a repository.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                    (String) value);
            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_textLong: // Attribute textLong (textLong)

            // Same as textShort: both names store one String under the connection's language.
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                    (String) value);
            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_name: // Attribute name (name)

            getName();
            __name = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_visibility: // Attribute visibility (visibility)

            getVisibility();
            __visibility = (VisibilityKind) value;
            if (value instanceof IMMRInstance) {
                ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_isAbstract: // Attribute isAbstract (isAbstract)

            isAbstract();
            __isAbstract = ((Boolean) value).booleanValue();

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_labelShort: // Attribute labelShort (labelShort)

            getLabelShort();
            __labelShort = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_labelMiddle: // Attribute labelMiddle (labelMiddle)

            getLabelMiddle();
            __labelMiddle = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_labelLong: // Attribute labelLong (labelLong)

            getLabelLong();
            __labelLong = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_labelHeader: // Attribute labelHeader (labelHeader)

            getLabelHeader();
            __labelHeader = (String) value;

            set___State(StateEnum.STATE_CHANGED);

            break;
        case ___FeatureID_responsible: // Association responsible ()

            // Goes through setResponsible, so a read-only instance ignores it.
            setResponsible((User) value);

            break;
        case ___FeatureID_softwarePackage: // Association softwarePackage ()

            setSoftwarePackage((SoftwarePackage) value);

            break;
        case ___FeatureID_lastChangedBy: // Association lastChangedBy ()

            setLastChangedBy((User) value);

            break;
        case ___FeatureID_clientDependency: // Association clientDependency ()

            // Adds to the existing links and never removes any, so setting a collection twice
            // merges the two sets of values.
            getClientDependency().addAll((Collection) value);
            break;
        case ___FeatureID_constraint: // Association constraint ()

            getConstraint().addAll((Collection) value);
            break;
        case ___FeatureID_importer: // Association importer ()

            getImporter().addAll((Collection) value);
            break;
        case ___FeatureID_namespace: // Association namespace ()

            setNamespace((Namespace) value);

            break;
        case ___FeatureID_ownedElement: // Association ownedElement ()

            getOwnedElement().addAll((Collection) value);
            break;
        case ___FeatureID_feature: // Association feature ()

            getFeature().addAll((List) value);
            break;
        case ___FeatureID_dataType: // Association dataType ()

            setDataType((com.sap.ip.bi.datatypes.ElementaryDataType) value);

            break;
        case ___FeatureID_domain: // Association domain ()

            setDomain((com.sap.ip.bi.datatypes.Domain) value);

            break;
        case ___FeatureID____description:
            set___Description((String) value);
            break;

        case ___FeatureID____qualifiedNameOfType:
            // Decoded from the string form that refGetValue produces with encodeMmrQualifiedName,
            // so the two conversions must stay symmetric.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            break;
        case ___FeatureID____deployUnit:
            set___DeployUnit((String) value);
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");

        }
    }

    /*
     * This method gets the value of feature/attribute with the specified name.
     * 
     * @param featureName Name of feature (or name of attribute).
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null)
            throw new InvalidNameException(featureName);

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");

        Object oReturn = null;

        switch (featureId.intValue()) {
        case ___FeatureID_tlogo: // Attribute tlogo (tlogo)

            oReturn = getTlogo();
            break;
        case ___FeatureID_originalLanguage: // Attribute originalLanguage (originalLanguage)

            oReturn = getOriginalLanguage();
            break;
        case ___FeatureID_generated: // Attribute generated (generated)

            // Boxed, because the reflective interface returns objects.
            oReturn = new Boolean(isGenerated());
            break;
        case ___FeatureID_textShort: // Attribute textShort (textShort)

            // Reads only the cached text for the connection's language. Unlike getTextShort, it
            // never selects texts from the repository, so a language not yet loaded yields null.
            if (featureName.compareTo("textShort") == 0) {
                oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale()
                        .getLanguage());
                break;
            } else if (featureName.compareTo("textShortAllLanguages") == 0) {
                // Returns the live map, not a copy.
                oReturn = __textShort;
            }
            break;
        case ___FeatureID_textLong: // Attribute textLong (textLong)

            if (featureName.compareTo("textLong") == 0) {
                oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale()
                        .getLanguage());
                break;
            } else if (featureName.compareTo("textLongAllLanguages") == 0) {
                // Returns the live map, not a copy.
                oReturn = __textLong;
            }
            break;
        case ___FeatureID_name: // Attribute name (name)

            oReturn = getName();
            break;
        case ___FeatureID_visibility: // Attribute visibility (visibility)

            oReturn = getVisibility();
            break;
        case ___FeatureID_isAbstract: // Attribute isAbstract (isAbstract)

            oReturn = new Boolean(isAbstract());
            break;
        case ___FeatureID_labelShort: // Attribute labelShort (labelShort)

            oReturn = getLabelShort();
            break;
        case ___FeatureID_labelMiddle: // Attribute labelMiddle (labelMiddle)

            oReturn = getLabelMiddle();
            break;
        case ___FeatureID_labelLong: // Attribute labelLong (labelLong)

            oReturn = getLabelLong();
            break;
        case ___FeatureID_labelHeader: // Attribute labelHeader (labelHeader)

            oReturn = getLabelHeader();
            break;
        case ___FeatureID_responsible: // Association responsible ()

            oReturn = getResponsible();
            break;
        case ___FeatureID_softwarePackage: // Association softwarePackage ()

            oReturn = getSoftwarePackage();
            break;
        case ___FeatureID_lastChangedBy: // Association lastChangedBy ()

            oReturn = getLastChangedBy();
            break;
        case ___FeatureID_clientDependency: // Association clientDependency ()

            oReturn = getClientDependency();
            break;
        case ___FeatureID_constraint: // Association constraint ()

            oReturn = getConstraint();
            break;
        case ___FeatureID_importer: // Association importer ()

            oReturn = getImporter();
            break;
        case ___FeatureID_namespace: // Association namespace ()

            oReturn = getNamespace();
            break;
        case ___FeatureID_ownedElement: // Association ownedElement ()

            oReturn = getOwnedElement();
            break;
        case ___FeatureID_feature: // Association feature ()

            oReturn = getFeature();
            break;
        case ___FeatureID_dataType: // Association dataType ()

            oReturn = getDataType();
            break;
        case ___FeatureID_domain: // Association domain ()

            oReturn = getDomain();
            break;
        case ___FeatureID____description:
            oReturn = get___Description();
            break;

        case ___FeatureID____qualifiedNameOfType:
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(((this.get___QualifiedNameOfType())));
            break;
        case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /*
     * No operations are defined for this type; always returns null.
     * 
     * @param requestedOperation Name of requested operation.
     * 
     * @param args Arguments of operation.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        // No operations are defined. Every name, with any arguments, yields null after the
        // connection check.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }
    ////////////////////////////////////////////// End of Reflection

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////// Copying

    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);

        // A source that is not a DataElement gets only the base copy. The getters called here
        // check the source's connection.
        if (o instanceof com.sap.ip.bi.datatypes.DataElement) {
            __tlogo = ((com.sap.ip.bi.datatypes.DataElement) o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.datatypes.DataElement) o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.datatypes.DataElement) o).isGenerated();
            if (__textShort == null) {
                __textShort = new HashMap();
            }
            // Cleared first, so languages missing from the source do not survive from this
            // instance.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.datatypes.DataElement) o).getTextShortAllLanguages());
            if (__textLong == null) {
                __textLong = new HashMap();
            }
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.datatypes.DataElement) o).getTextLongAllLanguages());
            __name = ((com.sap.ip.bi.datatypes.DataElement) o).getName();
            __visibility = ((com.sap.ip.bi.datatypes.DataElement) o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.datatypes.DataElement) o).isAbstract();
            __labelShort = ((com.sap.ip.bi.datatypes.DataElement) o).getLabelShort();
            __labelMiddle = ((com.sap.ip.bi.datatypes.DataElement) o).getLabelMiddle();
            __labelLong = ((com.sap.ip.bi.datatypes.DataElement) o).getLabelLong();
            __labelHeader = ((com.sap.ip.bi.datatypes.DataElement) o).getLabelHeader();

        }
    }

    /**
     * Deletes this element together with its owned elements and features. Those are deleted
     * recursively first, then the links of each are removed, with this element's own links last,
     * and only then is the instance removed from its class. The repository's delete-running flag
     * is set at the start and cleared at the end.
     */
    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);

        // Targets are collected into a separate list before any deletion, so deleting a child
        // cannot change a collection that is still being iterated.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        Object text = refGetValue("textShort");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null) {
            list.add(ro);
        }
        refSetValue("textShort", null);

        text = refGetValue("textLong");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null) {
            list.add(ro);
        }
        refSetValue("textLong", null);

        Collection c = null;
        c = (Collection) refGetValue("ownedElement");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                list.add(ro);
            }
        }

        c = (Collection) refGetValue("feature");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                list.add(ro);
            }
        }

        // This element is added last, so its links are removed only after every child has been
        // handled.
        list.add(this);

        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // This element is not passed to refDelete here, because that would recurse into
                // this method. Its links are still removed, and the instance itself is deleted
                // after the loop.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                get___Repository().removeAllLinks(ro);
            }
        }

        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);

        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    //////////////////////////////////////////////////////// MEP for Texts

    // Returns all language dependent texts of this instance, keyed by text name; each value maps the language to the
    // text
    public Map get___AllTextsLanguageDependent() {
        // Keys are the text names, and each value is the live language-to-text map.
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }
    ///////////////////////////////////////// End of MEP for Texts ///////////

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// Setter for Repository ReadOnly
    @Override
    public void set___Repository(IRepository repository) {
        // Kind values that are MMR instances follow this element into the new repository.
        super.set___Repository(repository);

        if (__tlogo instanceof IMMRInstance)
            ((IMMRInstance) __tlogo).set___Repository(repository);

        if (__visibility instanceof IMMRInstance)
            ((IMMRInstance) __visibility).set___Repository(repository);

    }

    //////////////////////////////////////////////// Clear transient attributes
    @Override
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        // Kind values that are MMR instances have their transient attributes cleared as well.
        if (__tlogo instanceof IMMRInstance)
            ((IMMRInstance) __tlogo).clearTransientAttributes();

        if (__visibility instanceof IMMRInstance)
            ((IMMRInstance) __visibility).clearTransientAttributes();

    }

    //////////////////////////////// Attributes

    public Map get___AttributesValues() {
        // A snapshot of the plain attribute values. The two text maps and all associations are
        // left out, and the booleans are boxed. Each getter checks the connection.
        Map map = new HashMap();
        map.put("tlogo", this.getTlogo());
        map.put("originalLanguage", this.getOriginalLanguage());
        map.put("generated", new Boolean(this.isGenerated()));
        map.put("name", this.getName());
        map.put("visibility", this.getVisibility());
        map.put("isAbstract", new Boolean(this.isAbstract()));
        map.put("labelShort", this.getLabelShort());
        map.put("labelMiddle", this.getLabelMiddle());
        map.put("labelLong", this.getLabelLong());
        map.put("labelHeader", this.getLabelHeader());
        return map;
    }

    //////////////////////////////// Define new  transient field
    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        // Kind values and every association are added to the transient set. Strings, booleans and
        // the text maps are not.
        super.___getFieldsTransient(transientFields);
        transientFields.add("tlogo");

        transientFields.add("responsible");

        transientFields.add("softwarePackage");

        transientFields.add("lastChangedBy");

        transientFields.add("visibility");

        transientFields.add("clientDependency");

        transientFields.add("constraint");

        transientFields.add("importer");

        transientFields.add("namespace");

        transientFields.add("ownedElement");

        transientFields.add("feature");

        transientFields.add("dataType");

        transientFields.add("domain");

    }

}
