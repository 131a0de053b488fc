package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;

import java.util.Date;

/**
 * Answers design-time questions for a selector: characteristic lists, creation and update stamps,
 * names, text and info provider. Each getter picks its source on every call. When the selector has
 * variables, it reads a design-time info object that is fetched once from the provider selector
 * and cached. Otherwise it reads the selector directly. Instances come from createDesignTimeInfo,
 * which obtains one from the object factory for the selector's session and then runs
 * setupDesignTimeInfo.
 */
public class DesignTimeInfo implements IDesignTimeInfoBase {

    /**
     * Selector from consumer side.
     */
    private ISelector selector;

    /**
     * Provider selector.
     */
    private IProviderSelector providerSelector;
    
    /**
     * Wrapped object.
     */
    private IDesignTimeInfo designTimeInfo;

    /**
     * Create a instance.
     * 
     * @param providerSelector
     * @param selector
     * @return
     */
    public static IDesignTimeInfoBase createDesignTimeInfo(
            ISelector selector, IProviderSelector providerSelector) {

        // The session anchor comes from the selector, so the new instance is created for the same
        // session as the selector.
        ISessionAnchor sessionAnchor = selector.getSessionAnchor();

        IDesignTimeInfoBase info = (IDesignTimeInfoBase) ObjectFactoryService
                .getInstance().instantiateObject(sessionAnchor,
                        DesignTimeInfo.class);

        // Setup must run before any getter; without it selector is null and every getter throws
        // NullPointerException.
        info.setupDesignTimeInfo(selector, providerSelector);

        return info;
    }

    /**
     * @see IDesignTimeInfoBase#setupDesignTimeInfo
     */
    public void setupDesignTimeInfo(ISelector selector,
            IProviderSelector providerSelector) {

        this.selector = selector;
        this.providerSelector = providerSelector;

        // Rejecting provider selectors without design-time info support here is what lets getInfo
        // cast without a check; the exception reaches the caller of createDesignTimeInfo, so no
        // half-set instance is returned.
        if (!(providerSelector instanceof IProviderDesignTimeInfoProvider)) {
            throw new ApplicationProgramErrorException(
                    "No Design Time Info Support");
        }
    }

    private IDesignTimeInfo getInfo() {
        // The provider is asked only when a getter takes the variables branch; later calls reuse
        // the first object returned, while a null result is requested again next time.
        if (designTimeInfo == null) {
            designTimeInfo =
                ((IProviderDesignTimeInfoProvider) providerSelector)
                    .getDesignTimeInfo();
        }
        return designTimeInfo;
    }
    
    /**
     * @see IDesignTimeInfo#getCharacteristics
     */
    @Override
    public IUnmodifiableList getCharacteristics() {
        // hasVariables is evaluated on each call, so with variables the list comes from the
        // provider's design-time info and without them from getCharacteristicsExt; the source can
        // switch between calls if the selector's variables change.
        return selector.hasVariables() ?
            getInfo().getCharacteristics() :
            selector.getCharacteristicsExt();
    }

    /**
     * @see IDesignTimeInfo#getSelectableCharacteristics
     */
    @Override
    public IUnmodifiableList getSelectableCharacteristics() {
        return selector.hasVariables() ?
            getInfo().getSelectableCharacteristics() :
            selector.getSelectableCharacteristicsExt();
    }

    /**
     * @see IDesignTimeInfo#getCreatedOn
     */
    @Override
    public Date getCreatedOn() {
        // The stamp, name, text and info provider getters below follow the same rule, so with
        // variables present both dates come from the same cached info object.
        return selector.hasVariables() ? getInfo().getCreatedOn() :
            selector.getCreatedOn();
    }

    /**
     * @see IDesignTimeInfo#getUpdatedOn
     */
    @Override
    public Date getUpdatedOn() {
        return selector.hasVariables() ? getInfo().getUpdatedOn() :
            selector.getUpdatedOn();
    }

    /**
     * @see IDesignTimeInfo#getUpdatedBy
     */
    @Override
    public String getUpdatedBy() {
        return selector.hasVariables() ? getInfo().getUpdatedBy() :
            selector.getUpdatedBy();
    }


    /**
     * @see IDesignTimeInfo#getCreatedBy
     */
    @Override
    public String getCreatedBy() {
        return selector.hasVariables() ? getInfo().getCreatedBy() :
            selector.getCreatedBy();
    }

    /**
     * @see IDesignTimeInfo#getName
     */
    @Override
    public String getName() {
        return selector.hasVariables() ? getInfo().getName() :
            selector.getName();
    }

    /**
     * @see IDesignTimeInfo#hasAlternativeName
     */
    @Override
    public boolean hasAlternativeName() {
        return selector.hasVariables() ? getInfo().hasAlternativeName() :
            selector.hasAlternativeName();
    }

    /**
     * @see IDesignTimeInfo#getAlternativeName
     */
    @Override
    public String getAlternativeName() {
        return selector.hasVariables() ? getInfo().getAlternativeName() :
            selector.getAlternativeName();
    }

    /**
     * @see IDesignTimeInfo#getText
     */
    @Override
    public String getText() {
        return selector.hasVariables() ? getInfo().getText() :
            selector.getText();
    }

    /**
     * @see IDesignTimeInfo#getInfoProvider
     */
    @Override
    public IObject getInfoProvider() {
        return selector.hasVariables() ? getInfo().getInfoProvider() :
            selector.getInfoProvider();
    }
}
