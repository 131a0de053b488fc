package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoObjectType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Repository-backed model object for a bex variable. Simple attributes are held in fields.
 * Association roles are never held in fields; every call asks the repository's associations
 * container again. The two texts are kept per language code taken from the connection locale.
 */
public class Variable extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bex.Variable {

    /**
     * Instances are Serializable, so changing this value makes previously serialized instances
     * unreadable.
     */
    static final long serialVersionUID = -1184942436L;

    public Variable() {
        ___init();
    }

    public Variable(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Maps a language code, as returned by Locale.getLanguage(), to the short text. It acts as a
     * per-language cache filled by getTextShort and refSetValue.
     */
    protected Map __textShort = new HashMap();

    /**
     * Returns the attribute textShort.
     *
     * @shortdesc Returns the attribute textShort.
     *
     */
    public String getTextShort() {
        this.assertConnectionOpen("___createInstance(...)");

        if (this.get___Repository() != null) {
            String langu =
                this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // A cached null cannot be told apart from a missing entry, so a language whose text is
            // null goes back to the repository on every call.
            String desc = (String) this.__textShort.get(langu);

            if (desc == null) {
                // selectTexts yields attribute name to text for this object and language. Every
                // entry goes through refSetValue, so one call also refreshes the other
                // language-dependent attributes for this language. Any name missing from the
                // feature map makes refSetValue throw InvalidCallException and ends the loop.
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    //create and set all attributes
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    // Only the "textShort" entry becomes the returned value and the cached
                    // text for this language.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        this.__textShort.put(langu, desc);
                    }
                    // For "textShort" and "textLong" entries, refSetValue writes the
                    // current-language text and sets STATE_CHANGED. A read that loads texts can
                    // therefore leave the object marked as changed.
                    refSetValue(atrName, txt);
                }
            }

            // May still be null when the repository holds no matching entry for this language.
            return desc;

        } else {
            return null;
        }
    }

    /**
     * Returns all texts in all languages of attribute textShort as a Map.
     *
     * @shortdesc Returns all texts in all languages of attribute textShort as a Map.
     *
     */
    public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
        // Returns the live map, not a copy. Changes made through it skip the read-only check,
        // state change and changed-attribute tracking.
        return this.__textShort;
    }

    /**
     * Returns the map of all texts of attribute textShort.
     *
     * @shortdesc Returns the map of all texts of attribute textShort.
     */
    public java.util.Map get__textShort() {
        // Same live map as getTextShortAllLanguages.
        return this.__textShort;
    }

    /**
     * For internal use only
     *
     * @shortdesc For internal use only
     */
    public void set__textShort(Map data) {
        // Merges into the existing map: matching languages are overwritten, others are kept, and a
        // null argument is ignored.
        if (data != null) {
            this.__textShort.putAll(data);
        }
    }

    /**
     * Sets the attribute textShort.
     *
     * @shortdesc Sets the attribute textShort.
     *
     */
    public void setTextShort(java.lang.String newValue) {
        // In STATE_READ_ONLY the setter returns silently without storing anything.
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        // Re-creates the map if it was replaced with null, so the put below cannot fail.
        if (this.__textShort == null) {
            this.__textShort = new HashMap();
        }

        // Without a repository the text is not stored and the state stays unchanged.
        if (this.get___Repository() != null) {
            String langu =
                this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textShort.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }
        // Recorded even when the text was not stored because no repository was attached.
        this.add___AttributeNamesChanged("textShort");
    }

    /**
     * Same layout as __textShort, language code to long text.
     */
    protected Map __textLong = new HashMap();

    /**
     * Returns the attribute textLong.
     *
     * @shortdesc Returns the attribute textLong.
     *
     */
    public String getTextLong() {
        this.assertConnectionOpen("___createInstance(...)");

        if (this.get___Repository() != null) {
            String langu =
                this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Same lookup, fetch and caching as getTextShort, with the "textLong" entry
            // as the result.
            String desc = (String) this.__textLong.get(langu);

            if (desc == null) {
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    //create and set all attributes
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        this.__textLong.put(langu, desc);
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
     * Returns all texts in all languages of attribute textLong as a Map.
     *
     * @shortdesc Returns all texts in all languages of attribute textLong as a Map.
     *
     */
    public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
        return this.__textLong;
    }

    /**
     * Returns the map of all texts of attribute textLong.
     *
     * @shortdesc Returns the map of all texts of attribute textLong.
     */
    public java.util.Map get__textLong() {
        return this.__textLong;
    }

    /**
     * For internal use only
     *
     * @shortdesc For internal use only
     */
    public void set__textLong(Map data) {
        // Merges like set__textShort; a null argument is ignored.
        if (data != null) {
            this.__textLong.putAll(data);
        }
    }

    /**
     * Sets the attribute textLong.
     *
     * @shortdesc Sets the attribute textLong.
     *
     */
    public void setTextLong(java.lang.String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        // Read-only and no-repository behaviour match setTextShort.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        if (this.__textLong == null) {
            this.__textLong = new HashMap();
        }

        if (this.get___Repository() != null) {
            String langu =
                this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textLong.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }

        this.add___AttributeNamesChanged("textLong");
    }

    /*
			*Information which object kind represents this object.
			*/
    protected TlogoKind __tlogo;

    /**
     * Returns the attribute tlogo.
     *
     * @shortdesc Returns the attribute tlogo.
     *
     */
    public TlogoKind getTlogo() {
        this.assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Sets the attribute tlogo.
     *
     * @shortdesc Sets the attribute tlogo.
     *
     */
    public void setTlogo(TlogoKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        // Attribute setters share this pattern. In STATE_READ_ONLY the call is ignored; otherwise
        // the value is stored, the object is marked STATE_CHANGED, and the feature name is
        // recorded as changed.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__tlogo = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // The recorded name must match the feature-map key for this attribute.
        this.add___AttributeNamesChanged("tlogo");
    }

    /**
     * Returns the attribute tlogo as a string.
     *
     * @shortdesc Returns the attribute tlogo as a string.
     */
    public java.lang.String get__tlogo() {
        // String form of the kind; null stays null.
        if (__tlogo == null) {
            return null;
        } else {
            return __tlogo.toString();
        }
    }

    /**
     * Sets the attribute tlogo from its string form.
     *
     * @shortdesc Sets the attribute tlogo from its string form.
     */
    public void set__tlogo(java.lang.String value) {
        // Setters in this string form skip the connection check, the read-only check and change
        // tracking.
        this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }

    /*
			*Original language of the texts.
			*/
    protected String __originalLanguage = null;

    /**
     * Returns the attribute originalLanguage.
     *
     * @shortdesc Returns the attribute originalLanguage.
     *
     */
    public String getOriginalLanguage() {
        this.assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * Sets the attribute originalLanguage.
     *
     * @shortdesc Sets the attribute originalLanguage.
     *
     */
    public void setOriginalLanguage(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__originalLanguage = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("originalLanguage");
    }

    /*
			*True if object is marked as generated, false otherwise.
			*/
    protected boolean __generated = false;

    /**
     * Returns the attribute generated.
     *
     * @shortdesc Returns the attribute generated.
     *
     */
    public boolean isGenerated() {
        this.assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * Sets the attribute generated.
     *
     * @shortdesc Sets the attribute generated.
     *
     */
    public void setGenerated(boolean newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__generated = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("generated");
    }

    /*
			*BI Content release.
			*/
    protected String __contentRelease = null;

    /**
     * Returns the attribute contentRelease.
     *
     * @shortdesc Returns the attribute contentRelease.
     *
     */
    public String getContentRelease() {
        this.assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * Sets the attribute contentRelease.
     *
     * @shortdesc Sets the attribute contentRelease.
     *
     */
    public void setContentRelease(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__contentRelease = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("contentRelease");
    }

    /*
			*BI Content export time stamp.
			*/
    protected String __contentTimeStamp = null;

    /**
     * Returns the attribute contentTimeStamp.
     *
     * @shortdesc Returns the attribute contentTimeStamp.
     *
     */
    public String getContentTimeStamp() {
        this.assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * Sets the attribute contentTimeStamp.
     *
     * @shortdesc Sets the attribute contentTimeStamp.
     *
     */
    public void setContentTimeStamp(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__contentTimeStamp = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("contentTimeStamp");
    }

    /*
			*BI Content Component/BCT of the object.
			*/
    protected String __componentBct = null;

    /**
     * Returns the attribute componentBCT.
     *
     * @shortdesc Returns the attribute componentBCT.
     *
     */
    public String getComponentBct() {
        this.assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * Sets the attribute componentBCT.
     *
     * @shortdesc Sets the attribute componentBCT.
     *
     */
    public void setComponentBct(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__componentBct = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("componentBCT");
    }

    /*
			*Last change date.
			*/
    protected String __lastChangeAt = null;

    /**
     * Returns the attribute lastChangeAt.
     *
     * @shortdesc Returns the attribute lastChangeAt.
     *
     */
    public String getLastChangeAt() {
        this.assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * Sets the attribute lastChangeAt.
     *
     * @shortdesc Sets the attribute lastChangeAt.
     *
     */
    public void setLastChangeAt(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__lastChangeAt = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("lastChangeAt");
    }

    /*
			*Status of the object.
			*/
    protected ObjectStatusKind __objectStatus = null;

    /**
     * Returns the attribute objectStatus.
     *
     * @shortdesc Returns the attribute objectStatus.
     *
     */
    public ObjectStatusKind getObjectStatus() {
        this.assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * Sets the attribute objectStatus.
     *
     * @shortdesc Sets the attribute objectStatus.
     *
     */
    public void setObjectStatus(ObjectStatusKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__objectStatus = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("objectStatus");
    }

    /**
     * Returns the attribute objectStatus as a string.
     *
     * @shortdesc Returns the attribute objectStatus as a string.
     */
    public java.lang.String get__objectStatus() {
        if (__objectStatus == null) {
            return null;
        } else {
            return __objectStatus.toString();
        }
    }

    /**
     * Sets the attribute objectStatus from its string form.
     *
     * @shortdesc Sets the attribute objectStatus from its string form.
     */
    public void set__objectStatus(java.lang.String value) {
        this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }

    protected ObjectVersionKind __objectVersion;

    /**
     * Returns the attribute objectVersion.
     *
     * @shortdesc Returns the attribute objectVersion.
     *
     */
    public ObjectVersionKind getObjectVersion() {
        this.assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * Sets the attribute objectVersion.
     *
     * @shortdesc Sets the attribute objectVersion.
     *
     */
    public void setObjectVersion(ObjectVersionKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__objectVersion = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("objectVersion");
    }

    /**
     * Returns the attribute objectVersion as a string.
     *
     * @shortdesc Returns the attribute objectVersion as a string.
     */
    public java.lang.String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        } else {
            return __objectVersion.toString();
        }
    }

    /**
     * Sets the attribute objectVersion from its string form.
     *
     * @shortdesc Sets the attribute objectVersion from its string form.
     */
    public void set__objectVersion(java.lang.String value) {
        this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }

    /*
			*Owner of the object.
			*/
    protected String __owner = null;

    /**
     * Returns the attribute owner.
     *
     * @shortdesc Returns the attribute owner.
     *
     */
    public String getOwner() {
        this.assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * Sets the attribute owner.
     *
     * @shortdesc Sets the attribute owner.
     *
     */
    public void setOwner(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__owner = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("owner");
    }

    /*
			*Name of the icon of the object.
			*/
    protected String __icon = null;

    /**
     * Returns the attribute icon.
     *
     * @shortdesc Returns the attribute icon.
     *
     */
    public String getIcon() {
        this.assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * Sets the attribute icon.
     *
     * @shortdesc Sets the attribute icon.
     *
     */
    public void setIcon(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__icon = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("icon");
    }

    /*
			*Type of the query element.
			*/
    protected String __queryElementType = null;

    /**
     * Returns the attribute queryElementType.
     *
     * @shortdesc Returns the attribute queryElementType.
     *
     */
    public String getQueryElementType() {
        this.assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * Sets the attribute queryElementType.
     *
     * @shortdesc Sets the attribute queryElementType.
     *
     */
    public void setQueryElementType(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__queryElementType = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("queryElementType");
    }

    /*
			*Technical name of the object.
			*/
    protected String __techname = null;

    /**
     * Returns the attribute techname.
     *
     * @shortdesc Returns the attribute techname.
     *
     */
    public String getTechname() {
        this.assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * Sets the attribute techname.
     *
     * @shortdesc Sets the attribute techname.
     *
     */
    public void setTechname(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__techname = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("techname");
    }

    /*
			*Origin of the object.
			*/
    protected OriginKind __origin = null;

    /**
     * Returns the attribute origin.
     *
     * @shortdesc Returns the attribute origin.
     *
     */
    public OriginKind getOrigin() {
        this.assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * Sets the attribute origin.
     *
     * @shortdesc Sets the attribute origin.
     *
     */
    public void setOrigin(OriginKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__origin = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("origin");
    }

    /**
     * Returns the attribute origin as a string.
     *
     * @shortdesc Returns the attribute origin as a string.
     */
    public java.lang.String get__origin() {
        if (__origin == null) {
            return null;
        } else {
            return __origin.toString();
        }
    }

    /**
     * Sets the attribute origin from its string form.
     *
     * @shortdesc Sets the attribute origin from its string form.
     */
    public void set__origin(java.lang.String value) {
        this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }

    /*	*A string used to identify a Nameable.
			*/
    protected String __name = null;

    /**
     * Returns the attribute name.
     *
     * @shortdesc Returns the attribute name.
     *
     */
    public String getName() {
        this.assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * Sets the attribute name.
     *
     * @shortdesc Sets the attribute name.
     *
     */
    public void setName(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__name = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("name");
    }

    /**
     * For internal use only.
     *
     * @shortdesc For internal use only.
     */
    protected String get___NameMetamodelSpecific() {
        // Reads the field without the connection check the public getter makes.
        return this.__name;
    }

    /*
			*Specifies the way an object is visible to other objects.
			*/
    protected VisibilityKind __visibility;

    /**
     * Returns the attribute visibility.
     *
     * @shortdesc Returns the attribute visibility.
     *
     */
    public VisibilityKind getVisibility() {
        this.assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * Sets the attribute visibility.
     *
     * @shortdesc Sets the attribute visibility.
     *
     */
    public void setVisibility(VisibilityKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__visibility = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("visibility");
    }

    /**
     * Returns the attribute visibility as a string.
     *
     * @shortdesc Returns the attribute visibility as a string.
     */
    public java.lang.String get__visibility() {
        if (__visibility == null) {
            return null;
        } else {
            return __visibility.toString();
        }
    }

    /**
     * Sets the attribute visibility from its string form.
     *
     * @shortdesc Sets the attribute visibility from its string form.
     */
    public void set__visibility(java.lang.String value) {
        this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /*	*If true, the GeneralizableElement will not have any direct instances.
			*/
    protected boolean __isAbstract = false;

    /**
     * Returns the attribute isAbstract.
     *
     * @shortdesc Returns the attribute isAbstract.
     *
     */
    public boolean isAbstract() {
        this.assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * Sets the attribute isAbstract.
     *
     * @shortdesc Sets the attribute isAbstract.
     *
     */
    public void setAbstract(boolean newValue) {
        this.assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__isAbstract = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("isAbstract");
    }

    /**
     * Returns the first object at the second end of this association. With no link, or a null
     * list, the result is null.
     */
    public User getLastChangedBy() {
        this.assertConnectionOpen("getLastChangedBy");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (User) o;
    }

    /**
     * Adds a link. No existing link is removed here, and no state is set and no changed attribute
     * name is recorded, unlike the attribute setters.
     */
    public void setLastChangedBy(User newValue) {
        this.assertConnectionOpen("setLastChangedBy");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        (
            (IRepository) this
                .get___Repository())
                .getAssociationsContainer()
                .refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    public User getResponsible() {
        this.assertConnectionOpen("getResponsible");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (User) o;
    }

    public void setResponsible(User newValue) {
        this.assertConnectionOpen("setResponsible");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        (
            (IRepository) this
                .get___Repository())
                .getAssociationsContainer()
                .refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    public SoftwarePackage getSoftwarePackage() {
        this.assertConnectionOpen("getSoftwarePackage");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "7B4CB068-64DF-45FE-00F0-E3D2E446",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (SoftwarePackage) o;
    }

    public void setSoftwarePackage(SoftwarePackage newValue) {
        this.assertConnectionOpen("setSoftwarePackage");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        (
            (IRepository) this.get___Repository()).getAssociationsContainer().refAddLink(
                "7B4CB068-64DF-45FE-00F0-E3D2E446",
                newValue,
                this);
    }

    /**
     * In STATE_READ_ONLY the list is wrapped as unmodifiable. Otherwise the repository list itself
     * is returned, and refSetValue adds links through it.
     */
    public Collection getDependsOn() {
        this.assertConnectionOpen("getDependsOn");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "A8A4E8D7-EF41-4722-2426-9347FF36",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Other end of the association used by getDependsOn.
     */
    public Collection getUsedBy() {
        this.assertConnectionOpen("getUsedBy");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "A8A4E8D7-EF41-4722-2426-9347FF36",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    public Collection getSendDataTo() {
        this.assertConnectionOpen("getSendDataTo");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "1F05747A-1F3E-4E7E-3C81-B8924BC3",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Other end of the association used by getSendDataTo.
     */
    public Collection getReceiveDataFrom() {
        this.assertConnectionOpen("getReceiveDataFrom");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "1F05747A-1F3E-4E7E-3C81-B8924BC3",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    public Collection getDisplayedIn() {
        this.assertConnectionOpen("getDisplayedIn");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "EF32E944-DB8F-4E51-2A71-A36DB77A",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    public TlogoObjectType getObjectType() {
        this.assertConnectionOpen("getObjectType");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "0A78DA13-E03E-4C73-0495-EDBA9D12",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (TlogoObjectType) o;
    }

    public void setObjectType(TlogoObjectType newValue) {
        this.assertConnectionOpen("setObjectType");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        (
            (IRepository) this.get___Repository()).getAssociationsContainer().refAddLink(
                "0A78DA13-E03E-4C73-0495-EDBA9D12",
                newValue,
                this);
    }

    /*
			*Specifies that the client is dependant on the supplier, thereby needing it to be present.
			*/
    public Collection getClientDependency() {
        this.assertConnectionOpen("getClientDependency");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "3324DF486388EE7CF6FA6E67255CC16F",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /*
			*Container role of the Constraint that is connected to many ModelElements.
			*/
    public Collection getConstraint() {
        this.assertConnectionOpen("getConstraint");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "E4CA6937DCEC88F89772945D6B256E1F",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /*
			*Specifies the container of an importer element for relationship between packages and an imported element.
			*/
    public Collection getImporter() {
        this.assertConnectionOpen("getImporter");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "4F7D5955C92F2AE023592EA6FEA7F1A2",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /*
			*Specifies the containing element for this ModelElement.
			*/
    public Namespace getNamespace() {
        this.assertConnectionOpen("getNamespace");

        // The namespace sits on the first end of the association whose second end getOwnedElement
        // reads.
        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "4DC871F51C292007848254BD1D27EC2D",
                this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (Namespace) o;
    }

    /*
			*Specifies the containing element for this ModelElement.
			*/
    public void setNamespace(Namespace newValue) {
        this.assertConnectionOpen("setNamespace");

        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        (
            (IRepository) this.get___Repository()).getAssociationsContainer().refAddLink(
                "4DC871F51C292007848254BD1D27EC2D",
                this,
                newValue);
    }

    /**
     * Objects for which this object is the namespace. refDelete deletes them along with this
     * object.
     */
    public Collection getOwnedElement() {
        this.assertConnectionOpen("getOwnedElement");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().querySecondEnd(
                "4DC871F51C292007848254BD1D27EC2D",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    public java.util.List getFeature() {
        this.assertConnectionOpen("getFeature");

        java.util.List list = (
            (IRepository) this.get___Repository()).getAssociationsContainer().queryFirstEnd(
                "9DA0467C0EC8F099629FBB59CA6B7C6D",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * All arg constructor. Notice that this constructor does not create any links to
     * association containers.
     *
     */
    public Variable(
        IRepository repository,
        String textShort,
        String textLong,
        TlogoKind tlogo,
        String originalLanguage,
        boolean generated,
        String contentRelease,
        String contentTimeStamp,
        String componentBct,
        String lastChangeAt,
        ObjectStatusKind objectStatus,
        ObjectVersionKind objectVersion,
        String owner,
        String icon,
        String queryElementType,
        String techname,
        OriginKind origin,
        String name,
        VisibilityKind visibility,
        boolean isAbstract) {
        // Needs a repository with an open connection, because both texts are keyed by its locale
        // language. This constructor does no read-only check, sets no state and records no changed
        // attribute names.
        super(repository);
        ___init();

        this.__textShort.put(
            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
            textShort);
        this.__textLong.put(
            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
            textLong);
        this.__tlogo = tlogo;
        // A kind value that is also a repository instance becomes owned by this object. A plain
        // value is only stored.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        }
        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;
        if (objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        }
        this.__objectVersion = objectVersion;
        if (objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        }
        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;
        if (origin instanceof IMMRInstance) {
            ((IMMRInstance) origin).set___ImmediateComposite(this);
        }
        this.__name = name;
        this.__visibility = visibility;
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        this.__isAbstract = isAbstract;
    }

    /**
     * Initializes the type information of the object.
     *
     */
    private void ___init() {
        // Runs in every constructor before any field is set. set___MofIdMetaObject ignores writes,
        // so the meta-object id assigned here is the only one this class gives the instance.
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] { "bi", "bex", "Variable" };
        this.___mofIdMetaObject = "7319611B-4182-4006-184D-8026D5E9";
        this.___qualifiedNameImmediatePackage = new String[] { "bi", "bex" };
    }

    /**
    * Clones all fields into a new Variable with the same id.
    *
    */
    public IMMRInstance ___clone() {
        // The clone gets the same repository and the same MMR id, so both objects answer
        // association queries for the same id. ___copy carries over the field values but no links.
        IMMRInstance mmri = new Variable(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Always true for this class.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // the MofId of the Instance is not editable
    }

    /**
     * Static, built lazily on first use and shared by every instance. Static fields are not
     * serialized, so the transient modifier has no effect here.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are case labels in refSetValue and refGetValue and must stay unique. A new feature
     * needs a constant here, a map entry in initFeatureConstants and a case in both switches,
     * otherwise it falls to the default branch.
     */
    public static final int ___FeatureID_textShort = 0;
    public static final int ___FeatureID_textLong = 1;
    public static final int ___FeatureID_tlogo = 2;
    public static final int ___FeatureID_originalLanguage = 3;
    public static final int ___FeatureID_generated = 4;
    public static final int ___FeatureID_contentRelease = 5;
    public static final int ___FeatureID_contentTimeStamp = 6;
    public static final int ___FeatureID_componentBct = 7;
    public static final int ___FeatureID_lastChangeAt = 8;
    public static final int ___FeatureID_objectStatus = 9;
    public static final int ___FeatureID_objectVersion = 10;
    public static final int ___FeatureID_owner = 11;
    public static final int ___FeatureID_icon = 12;
    public static final int ___FeatureID_queryElementType = 13;
    public static final int ___FeatureID_techname = 14;
    public static final int ___FeatureID_origin = 15;
    public static final int ___FeatureID_name = 16;
    public static final int ___FeatureID_visibility = 17;
    public static final int ___FeatureID_isAbstract = 18;
    public static final int ___FeatureID_lastChangedBy = 19;
    public static final int ___FeatureID_responsible = 20;
    public static final int ___FeatureID_softwarePackage = 21;
    public static final int ___FeatureID_dependsOn = 22;
    public static final int ___FeatureID_usedBy = 23;
    public static final int ___FeatureID_sendDataTo = 24;
    public static final int ___FeatureID_receiveDataFrom = 25;
    public static final int ___FeatureID_displayedIn = 26;
    public static final int ___FeatureID_objectType = 27;
    public static final int ___FeatureID_clientDependency = 28;
    public static final int ___FeatureID_constraint = 29;
    public static final int ___FeatureID_importer = 30;
    public static final int ___FeatureID_namespace = 31;
    public static final int ___FeatureID_ownedElement = 32;
    public static final int ___FeatureID_feature = 33;
    public static final int ___FeatureID____description = 34;
    public static final int ___FeatureID____qualifiedNameOfType = 35;
    public static final int ___FeatureID____deployUnit = 36;

    /**
     * Helping method to get some internal constants. Never use the map directly, only by this method.
     *
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();

            // Both names resolve to the same id. refGetValue tells them apart by the name string.
            // refSetValue does not, so setting either one stores the value as the current-language
            // text.
            ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort)); // Multi-Language attribute
            ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort)); // Multi-Language attribute
            ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong)); // Multi-Language attribute
            ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong)); // Multi-Language attribute
            ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
            // The key is "componentBCT", not the Java casing "componentBct".
            // refSetValue("componentBct") throws InvalidCallException. The same spelling is used
            // for the changed-attribute name and in get___AttributesValues.
            ___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct));
            ___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
            ___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus));
            ___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion));
            ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
            ___mapFeatureId.put("icon", new Integer(___FeatureID_icon));
            ___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType));
            ___mapFeatureId.put("techname", new Integer(___FeatureID_techname));
            ___mapFeatureId.put("origin", new Integer(___FeatureID_origin));
            ___mapFeatureId.put("name", new Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
            ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
            ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType));
            ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
            ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**  MOF
     * Sets the new value of the object of the attribute, defined by
     * the featureName.
     *
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        this.assertConnectionOpen("refSetValue(...)");

        // A null name throws InvalidNameException. A name not in the feature map throws
        // InvalidCallException.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            // The text branches store under the current locale language with no read-only check. A
            // null value is accepted, and refDelete relies on that.
            case ___FeatureID_textShort : //Multi-LanguageTextAttribute
                this.__textShort.put(
                    this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                    (String) value);
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_textLong : //Multi-LanguageTextAttribute
                this.__textLong.put(
                    this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                    (String) value);
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_tlogo : //Attribute
                this.getTlogo(); /// make sure the element is loaded, is it not loaded already!
                // A value of the wrong type throws ClassCastException.
                this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                if (value instanceof IMMRInstance) {
                    // take ownership
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_originalLanguage : //Attribute
                this.getOriginalLanguage(); /// make sure the element is loaded, is it not loaded already!
                this.__originalLanguage = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_generated : //Attribute
                this.isGenerated(); /// make sure the element is loaded, is it not loaded already!
                // The value must be a Boolean. A null value throws NullPointerException when
                // unboxed.
                this.__generated = ((Boolean) value).booleanValue();
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentRelease : //Attribute
                this.getContentRelease(); /// make sure the element is loaded, is it not loaded already!
                this.__contentRelease = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentTimeStamp : //Attribute
                this.getContentTimeStamp(); /// make sure the element is loaded, is it not loaded already!
                this.__contentTimeStamp = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_componentBct : //Attribute
                this.getComponentBct(); /// make sure the element is loaded, is it not loaded already!
                this.__componentBct = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangeAt : //Attribute
                this.getLastChangeAt(); /// make sure the element is loaded, is it not loaded already!
                this.__lastChangeAt = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectStatus : //Attribute
                this.getObjectStatus(); /// make sure the element is loaded, is it not loaded already!
                this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
                if (value instanceof IMMRInstance) {
                    // take ownership
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectVersion : //Attribute
                this.getObjectVersion(); /// make sure the element is loaded, is it not loaded already!
                this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                if (value instanceof IMMRInstance) {
                    // take ownership
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_owner : //Attribute
                this.getOwner(); /// make sure the element is loaded, is it not loaded already!
                this.__owner = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_icon : //Attribute
                this.getIcon(); /// make sure the element is loaded, is it not loaded already!
                this.__icon = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_queryElementType : //Attribute
                this.getQueryElementType(); /// make sure the element is loaded, is it not loaded already!
                this.__queryElementType = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_techname : //Attribute
                this.getTechname(); /// make sure the element is loaded, is it not loaded already!
                this.__techname = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_origin : //Attribute
                this.getOrigin(); /// make sure the element is loaded, is it not loaded already!
                this.__origin = (com.sap.ip.bi.core.OriginKind) value;
                if (value instanceof IMMRInstance) {
                    // take ownership
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_name : //Attribute
                this.getName(); /// make sure the element is loaded, is it not loaded already!
                this.__name = (java.lang.String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_visibility : //Attribute
                this.getVisibility(); /// make sure the element is loaded, is it not loaded already!
                this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
                if (value instanceof IMMRInstance) {
                    // take ownership
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_isAbstract : //Attribute
                this.isAbstract(); /// make sure the element is loaded, is it not loaded already!
                this.__isAbstract = ((Boolean) value).booleanValue();
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            // Single-role branches delegate to the setters, so the read-only check applies here.
            // The attribute branches above have no such check.
            case ___FeatureID_lastChangedBy : //OutboundSingleRole
                this.setLastChangedBy((User) value);
                break;
            case ___FeatureID_responsible : //OutboundSingleRole
                this.setResponsible((User) value);
                break;
            case ___FeatureID_softwarePackage : //OutboundSingleRole
                this.setSoftwarePackage((SoftwarePackage) value);
                break;
            case ___FeatureID_dependsOn : //MultiAssociationRole
                // The value must be a Collection. Its elements are added as new links through the
                // live list, and existing links are kept.
                this.getDependsOn().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_usedBy : //MultiAssociationRole
                this.getUsedBy().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_sendDataTo : //MultiAssociationRole
                this.getSendDataTo().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_receiveDataFrom : //MultiAssociationRole
                this.getReceiveDataFrom().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_displayedIn : //MultiAssociationRole
                this.getDisplayedIn().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_objectType : //OutboundSingleRole
                this.setObjectType((TlogoObjectType) value);
                break;
            case ___FeatureID_clientDependency : //MultiAssociationRole
                this.getClientDependency().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_constraint : //MultiAssociationRole
                this.getConstraint().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_importer : //MultiAssociationRole
                this.getImporter().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_namespace : //InboundSingleRole
                this.setNamespace((Namespace) value);
                break;
            case ___FeatureID_ownedElement : //MultiAssociationRole
                this.getOwnedElement().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_feature : //MultiAssociationRole
                // This role is a List, so the cast is to List and the order of elements is kept.
                this.getFeature().addAll((java.util.List) value);
                break;
            case ___FeatureID____description : //DESCRIPTION_LANGUAGE_INDEPENDENT
                this.set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType : //QUALIFIED_NAME_OF_TYPE
                // Inverse of the encoding in refGetValue, so the string form round-trips through
                // both methods.
                this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit : //DEPLOY_UNIT
                this.set___DeployUnit((String) value);
                break;
            // Not reached as long as every id in the map has a case above.
            default :
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**  MOF
     * Returns the value of the object for the attribute, defined by
     * the featureName.
     *
     */
    public java.lang.Object refGetValue(String featureName) {
        this.assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }

        Object oReturn = null;

        switch (featureId.intValue()) {
            case ___FeatureID_textShort : //Multi-LanguageTextAttribute
                // The plain name reads only the cached current-language text and, unlike
                // getTextShort, never fetches from the repository. The AllLanguages name returns
                // the live map itself.
                if (featureName.compareTo("textShort") == 0)
                    oReturn =
                        this.__textShort.get(
                            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textShortAllLanguages") == 0)
                    oReturn = this.__textShort;
                break;
            case ___FeatureID_textLong : //Multi-LanguageTextAttribute
                if (featureName.compareTo("textLong") == 0)
                    oReturn =
                        this.__textLong.get(
                            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textLongAllLanguages") == 0)
                    oReturn = this.__textLong;
                break;
            case ___FeatureID_tlogo : //Attribute
                oReturn = this.getTlogo();
                break;
            case ___FeatureID_originalLanguage : //Attribute
                oReturn = this.getOriginalLanguage();
                break;
            case ___FeatureID_generated : //Attribute
                // Boxed, because the return type is Object.
                oReturn = new Boolean(this.isGenerated());
                break;
            case ___FeatureID_contentRelease : //Attribute
                oReturn = this.getContentRelease();
                break;
            case ___FeatureID_contentTimeStamp : //Attribute
                oReturn = this.getContentTimeStamp();
                break;
            case ___FeatureID_componentBct : //Attribute
                oReturn = this.getComponentBct();
                break;
            case ___FeatureID_lastChangeAt : //Attribute
                oReturn = this.getLastChangeAt();
                break;
            case ___FeatureID_objectStatus : //Attribute
                oReturn = this.getObjectStatus();
                break;
            case ___FeatureID_objectVersion : //Attribute
                oReturn = this.getObjectVersion();
                break;
            case ___FeatureID_owner : //Attribute
                oReturn = this.getOwner();
                break;
            case ___FeatureID_icon : //Attribute
                oReturn = this.getIcon();
                break;
            case ___FeatureID_queryElementType : //Attribute
                oReturn = this.getQueryElementType();
                break;
            case ___FeatureID_techname : //Attribute
                oReturn = this.getTechname();
                break;
            case ___FeatureID_origin : //Attribute
                oReturn = this.getOrigin();
                break;
            case ___FeatureID_name : //Attribute
                oReturn = this.getName();
                break;
            case ___FeatureID_visibility : //Attribute
                oReturn = this.getVisibility();
                break;
            case ___FeatureID_isAbstract : //Attribute
                oReturn = new Boolean(this.isAbstract());
                break;
            case ___FeatureID_lastChangedBy : //OutboundSingleRole
                oReturn = this.getLastChangedBy();
                break;
            case ___FeatureID_responsible : //OutboundSingleRole
                oReturn = this.getResponsible();
                break;
            case ___FeatureID_softwarePackage : //OutboundSingleRole
                oReturn = this.getSoftwarePackage();
                break;
            case ___FeatureID_dependsOn : //MultiAssociationRole
                oReturn = this.getDependsOn();
                break;
            case ___FeatureID_usedBy : //MultiAssociationRole
                oReturn = this.getUsedBy();
                break;
            case ___FeatureID_sendDataTo : //MultiAssociationRole
                oReturn = this.getSendDataTo();
                break;
            case ___FeatureID_receiveDataFrom : //MultiAssociationRole
                oReturn = this.getReceiveDataFrom();
                break;
            case ___FeatureID_displayedIn : //MultiAssociationRole
                oReturn = this.getDisplayedIn();
                break;
            case ___FeatureID_objectType : //OutboundSingleRole
                oReturn = this.getObjectType();
                break;
            case ___FeatureID_clientDependency : //MultiAssociationRole
                oReturn = this.getClientDependency();
                break;
            case ___FeatureID_constraint : //MultiAssociationRole
                oReturn = this.getConstraint();
                break;
            case ___FeatureID_importer : //MultiAssociationRole
                oReturn = this.getImporter();
                break;
            case ___FeatureID_namespace : //InboundSingleRole
                oReturn = this.getNamespace();
                break;
            case ___FeatureID_ownedElement : //MultiAssociationRole
                oReturn = this.getOwnedElement();
                break;
            case ___FeatureID_feature : //MultiAssociationRole
                oReturn = this.getFeature();
                break;
            case ___FeatureID____description : //DESCRIPTION_LANGUAGE_INDEPENDENT
                oReturn = this.get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType : //QUALIFIED_NAME_OF_TYPE
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit : //DEPLOY_UNIT
                oReturn = this.get___DeployUnit();
                break;
            default :
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**  MOF
     * Invokes the operation defined by the name, using the respective
     * arguments given. This class defines no operations.
     *
     */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        this.assertConnectionOpen("refInvokeOperation(...)");

        // Always returns null, for any operation name and arguments. No operation is looked up.
        Object oReturn = null;

        return oReturn;
    }

    /**
     * Copies the values from the origin to the target-element. Only the values of
     * simple-fields and links (handles) (single-valued and maps) without any
     * association- or composite-information are copied. This a conversion from a
     * possibly different Variable to this concrete implementation.
     */
    public void ___copy(IMMRInstance o) {
        // The superclass data is copied first. The fields below are copied only when the source
        // implements the bex Variable interface; otherwise only the superclass part is copied.
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.bex.Variable) {
            if (__textShort == null)
                __textShort = new HashMap();
            // Clear then putAll replaces the texts. Languages absent from the source are dropped,
            // not kept.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.bex.Variable) o).getTextShortAllLanguages());
            if (__textLong == null)
                __textLong = new HashMap();
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.bex.Variable) o).getTextLongAllLanguages());
            // Kind values are taken by reference from the source's getters. Unlike the
            // constructor, no set___ImmediateComposite call is made here.
            this.__tlogo = ((com.sap.ip.bi.bex.Variable) o).getTlogo();
            this.__originalLanguage = ((com.sap.ip.bi.bex.Variable) o).getOriginalLanguage();
            this.__generated = ((com.sap.ip.bi.bex.Variable) o).isGenerated();
            this.__contentRelease = ((com.sap.ip.bi.bex.Variable) o).getContentRelease();
            this.__contentTimeStamp = ((com.sap.ip.bi.bex.Variable) o).getContentTimeStamp();
            this.__componentBct = ((com.sap.ip.bi.bex.Variable) o).getComponentBct();
            this.__lastChangeAt = ((com.sap.ip.bi.bex.Variable) o).getLastChangeAt();
            this.__objectStatus = ((com.sap.ip.bi.bex.Variable) o).getObjectStatus();
            this.__objectVersion = ((com.sap.ip.bi.bex.Variable) o).getObjectVersion();
            this.__owner = ((com.sap.ip.bi.bex.Variable) o).getOwner();
            this.__icon = ((com.sap.ip.bi.bex.Variable) o).getIcon();
            this.__queryElementType = ((com.sap.ip.bi.bex.Variable) o).getQueryElementType();
            this.__techname = ((com.sap.ip.bi.bex.Variable) o).getTechname();
            this.__origin = ((com.sap.ip.bi.bex.Variable) o).getOrigin();
            this.__name = ((com.sap.ip.bi.bex.Variable) o).getName();
            this.__visibility = ((com.sap.ip.bi.bex.Variable) o).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.bex.Variable) o).isAbstract();
        }
    }

    /** MOF
     * Deletes this ModelElement from the Repository.
     *
     */
    public void refDelete() {
        ((Repository) this.get___Repository()).setRefDeleteRunning(true);
        // The repository's delete flag is raised just above. It is cleared only after the last
        // step, so an exception part way through leaves it set. The list collects everything to
        // delete, with this object last.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        Object text = null;
        // find all associated elements and delete them
        // 1) delete handles
        // a) set single-associations to zero
        text = this.refGetValue("textShort");
        // refGetValue("textShort") returns a String, which is never a RefObject, so nothing is
        // added here. The step only stores null as the current-language text. Texts in other
        // languages stay in the map.
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        this.refSetValue("textShort", null);
        text = this.refGetValue("textLong");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        this.refSetValue("textLong", null);

        // b) and delete all multi-associations
        Collection c = null;
        // Owned elements and features are deleted together with this object. Objects reached only
        // through other roles (dependsOn, usedBy and so on) are not deleted. Only their links to
        // this object go, through removeAllLinks(this) below.
        c = (Collection) this.refGetValue("ownedElement");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }
        c = (Collection) this.refGetValue("feature");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }

        // Added last so that the children are deleted and unlinked before this object's own links
        // are removed.
        list.add(this);

        // 2) now delete all instances
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // Calling refDelete on this object would re-enter this method without end, so for
                // this object only the links are removed in the loop.
                if (!ro.equals(this))
                    ro.refDelete(); // ro.refDelete is already called for the "this"-Element.
                get___Repository().removeAllLinks(ro);
            }
        }
        // 3) delete 'me' now
        javax.jmi.reflect.RefClass rcl = this.refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((Repository) this.get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Returns the many (generally) language dependent attributes of this class with more than one language entry.
     * The return value is a Map with the following layout:
     *
     * __al.put("<attribute1>", <Map of all languages for attribut1>);
     * __al.put("<attribute2>", <Map of all languages for attribut2>);
     *
     */
    public java.util.Map get___AllTextsLanguageDependent() {
        // !!!Only Multi-languageAttributes
        // - only textAttributes (e.g. String)
        Map map = new HashMap();
        // Layout example: "textShort" maps to a map such as {"en" -> "Year", "de" -> "Jahr"}. The
        // inner maps are the live text maps, not copies.
        map.put("___description", this.get___Descriptions());
        map.put("textShort", this.getTextShortAllLanguages());
        map.put("textLong", this.getTextLongAllLanguages());
        return map;
    }

    /**
     * Sets this Repository to all Attributes, links, and associations.
     *
     */
    public void set___Repository(IRepository repository) {
        // Passes the repository on to every kind value that is itself a repository instance. Plain
        // values are skipped.
        super.set___Repository(repository);

        if (this.__tlogo instanceof IMMRInstance) {
            ((IMMRInstance) this.__tlogo).set___Repository(repository);
        }
        if (this.__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectStatus).set___Repository(repository);
        }
        if (this.__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectVersion).set___Repository(repository);
        }
        if (this.__origin instanceof IMMRInstance) {
            ((IMMRInstance) this.__origin).set___Repository(repository);
        }
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance) this.__visibility).set___Repository(repository);
        }

    }

    /**
     * Clears all transient attributes used by the MMRI. This may be called,
     * if the object is no more in use or should release memory.
     *
     */
    public void clearTransientAttributes() {
        // Clears the same owned kind values that set___Repository updates.
        super.clearTransientAttributes();

        if (this.__tlogo instanceof IMMRInstance) {
            ((IMMRInstance) this.__tlogo).clearTransientAttributes();
        }
        if (this.__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectStatus).clearTransientAttributes();
        }
        if (this.__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectVersion).clearTransientAttributes();
        }
        if (this.__origin instanceof IMMRInstance) {
            ((IMMRInstance) this.__origin).clearTransientAttributes();
        }
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance) this.__visibility).clearTransientAttributes();
        }
    }

    /**
     * Returns a Map of all simple attributes and their values of this class
     * that are not language dependent.
     *
     */
    public Map get___AttributesValues() {

        // Keys are the feature names used by refSetValue. Booleans are boxed, and the two texts
        // are left out because they appear in get___AllTextsLanguageDependent.
        Map map = new HashMap();
        map.put("tlogo", this.getTlogo());
        map.put("originalLanguage", this.getOriginalLanguage());
        map.put("generated", new Boolean(this.isGenerated()));
        map.put("contentRelease", this.getContentRelease());
        map.put("contentTimeStamp", this.getContentTimeStamp());
        map.put("componentBCT", this.getComponentBct());
        map.put("lastChangeAt", this.getLastChangeAt());
        map.put("objectStatus", this.getObjectStatus());
        map.put("objectVersion", this.getObjectVersion());
        map.put("owner", this.getOwner());
        map.put("icon", this.getIcon());
        map.put("queryElementType", this.getQueryElementType());
        map.put("techname", this.getTechname());
        map.put("origin", this.getOrigin());
        map.put("name", this.getName());
        map.put("visibility", this.getVisibility());
        map.put("isAbstract", new Boolean(this.isAbstract()));

        return map;
    }

    /**
     * Retrieves the Fields/AttributeNames of the transient attributes of this class.<br>
     * Attention: You must call super.___getFieldsTransient(set) to make sure
     * to get all transient fields from the super classes.
     *
     */
    protected void ___getFieldsTransient(java.util.Set set) {
        // The superclass is called first, so its names come before these. The names listed are the
        // kind-valued attributes and every association role, spelled as feature names.
        super.___getFieldsTransient(set);

        set.add("lastChangedBy");
        set.add("tlogo");
        set.add("responsible");
        set.add("softwarePackage");
        set.add("objectStatus");
        set.add("objectVersion");
        set.add("dependsOn");
        set.add("usedBy");
        set.add("sendDataTo");
        set.add("receiveDataFrom");
        set.add("displayedIn");
        set.add("objectType");
        set.add("origin");
        set.add("visibility");
        set.add("clientDependency");
        set.add("constraint");
        set.add("importer");
        set.add("namespace");
        set.add("ownedElement");
        set.add("feature");
    }

}
