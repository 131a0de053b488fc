/*
 * Mirrors a provider-side display folder tree as consumer-side folders that expose IMdHierarchy
 * objects. The main constructor copies name, text and the node flag from the provider folder and,
 * when that folder carries an object, looks up the matching consumer hierarchy on the
 * characteristic. Children are built lazily: the first getChildren call wraps each provider child
 * with the same characteristic and links it back to this folder, so the tree is built one level at
 * a time as it is browsed. A second constructor builds a leaf directly from an existing hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

import java.util.List;

/**
 * ModifiableDisplayFolderObject exposing IMdHierarchy in its internal nodes.
 */
public class MdHierarchyDisplayFolderObject implements IDisplayFolderObject<IMdHierarchy> {

    /**
     * Source of the child entries; read only when getChildren first builds the child list.
     */
    private IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolder;
    /**
     * Null until the first getChildren call; it stays null if the provider returns no child list,
     * in which case every later call runs setup again and returns null.
     */
    private ModifiableList<IDisplayFolderObject<IMdHierarchy>> children;
    /**
     * Set by the parent's setup; stays null for the root folder.
     */
    private IDisplayFolderObject<IMdHierarchy> parentFolder;
    private IMdHierarchy mdHierachy;
    private final String name;
    private final String text;
    private boolean isNode;
    /**
     * Passed unchanged to every child, so the whole subtree resolves its hierarchies and its
     * session anchor through the same characteristic.
     */
    private ICharacteristic characteristic;

    /**
     * Initializes this display folder object.
     *
     * @param providerDisplayFolderObject The display folder object on provider side.
     * @param characteristic Characteristic providing context
     */
    public MdHierarchyDisplayFolderObject(
            IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolderObject,
            ICharacteristic characteristic) {

        providerDisplayFolder = providerDisplayFolderObject;

        this.name = providerDisplayFolderObject.getName();
        this.text = providerDisplayFolderObject.getText();
        this.characteristic = characteristic;

        if (providerDisplayFolderObject != null) {
            this.isNode = providerDisplayFolderObject.isNode();
            if (providerDisplayFolderObject.hasObject()) {
                IProviderMdHierarchy providerMdHierarchy = providerDisplayFolderObject.getObject();
                // The provider hierarchy is matched to the consumer one by hierarchy name plus
                // version, so the folder exposes the consumer object and not the provider one.
                IMdHierarchy mdHierarchy =
                        characteristic.getMdHierarchy(providerMdHierarchy.getHierarchyName(),
                                providerMdHierarchy.getVersion());
                setMdHierarchy(mdHierarchy);
            }
        }
    }

    /**
     * Constructor for hierarchy leaf.
     *
     * @param mdHierarchy based on this hierarchy
     */
    public MdHierarchyDisplayFolderObject(IMdHierarchy mdHierarchy) {
        setMdHierarchy(mdHierarchy);
        isNode = false;
        this.name = mdHierarchy.getName();
        this.text = mdHierarchy.getText();
    }

    @Override
    public ISessionAnchor getApplication() {
        // The session anchor is reached through the characteristic's selector; setup also uses it
        // when creating the child list.
        return characteristic.getSelector().getApplication();
    }

    @Override
    public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getChildren() {

        if (children == null) {
            // Lazy build: the list is created once, and later calls return the same instance.
            setup(providerDisplayFolder.getChildren());
        }

        return children;
    }

    @Override
    public IMdHierarchy getObject() {

        // Only folders whose node flag is false return their hierarchy; node folders throw
        // instead.
        if (isNode()) {
            throw new UnsupportedOperationException("Display Folder " + getName()
                    + " is not a node!");
        }

        return mdHierachy;
    }

    @Override
    public IDisplayFolderObject<IMdHierarchy> getParentFolder() {
        return parentFolder;
    }

    @Override
    public boolean isNode() {
        return isNode;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    /**
     * Setup the childlist with the provider information
     *
     * @param providerChildren the children information
     */
    private void setup(List<IProviderDisplayFolderObject<IProviderMdHierarchy>> providerChildren) {
        if (providerChildren != null) {
            // Capacity matches the provider count, and children are added in provider order, so
            // index i corresponds in both lists.
            children = new ModifiableList<IDisplayFolderObject<IMdHierarchy>>(getApplication(),
                    providerChildren.size());
            for (int i = 0; i < providerChildren.size(); i++) {
                IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolder =
                        providerChildren.get(i);

                MdHierarchyDisplayFolderObject displayFolder =
                        new MdHierarchyDisplayFolderObject(providerDisplayFolder, characteristic);
                // Each child gets this folder as its parent right after construction, which gives
                // getParentFolder its upward link.
                displayFolder.setParentFolder(this);

                children.add(displayFolder);
            }
        }
    }

    /**
     * Set the parent of this display folder
     *
     * @param displayFolder the parent
     */
    public void setParentFolder(IDisplayFolderObject<IMdHierarchy> displayFolder) {
        this.parentFolder = displayFolder;
    }

    /**
     * Sets hierarchy to this display folder.
     *
     * @param mdHierarchy hierarchy
     */
    private void setMdHierarchy(IMdHierarchy mdHierarchy) {
        this.mdHierachy = mdHierarchy;
    }

    @Override
    public boolean hasObject() {
        // Depends only on whether a hierarchy was resolved, not on the node flag, while getObject
        // also checks that flag.
        return mdHierachy != null;
    }
}
