/*
 * Checks parameter lists against the metadata model and fills them with defaults taken from it.
 * Validation runs two passes in order: first a mandatory-parameter pass, then an allowed-names
 * pass. Each pass walks an item's metadata parameter tree in step with the nested parameter list
 * and reports only the first failure to the message manager. Default mixing copies the item's
 * defaults and reshapes that copy to the caller's list by expanding list indices and following
 * choice values. Metadata defaults are then added to the copy, and the caller's list is merged
 * over it by modify and complete, after modification types have been set on it. The remaining
 * methods filter items by class or by nested category, strip text values, list command names and
 * merge in request parameters.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods and no fields, so every call works only on its arguments.
 */
public final class MdUtils {

    /**
     * Returns false for a null item without adding a message. Otherwise the mandatory pass runs
     * first, and the allowed-names pass runs only if it succeeded. Each pass stops at its first
     * failure after reporting it, so one call adds at most one error message.
     */
    public static boolean validateParameters(
        IMdModel mdModel,
        IMdItem mdItem,
        IParameterList parameterList,
        IMessageManagerBase messageManager) {
        boolean result = false;

        result = true;
        if (mdItem == null) {
            result = false;
        }

        if (result) {
            result = validateMandatoryParametersInternal(mdItem, parameterList, messageManager);
        }

        if (result) {
            result = validateParametersInternal(mdModel, mdItem, parameterList, messageManager);
        }

        return result;
    }

    private static boolean validateParametersInternal(
        IMdModel mdModel,
        IMdItem mdItem,
        IParameterList parameterList,
        IMessageManagerBase messageManager) {
        // Turns the item's references into the metadata parameters they point to, index for index,
        // so that the recursive check can search them by name.
        IMdParameterReference[] mdItemParameterReferences = null;
        mdItemParameterReferences = mdItem.getParameterReferences();
        int i = 0;
        IMdParameterReference mdItemParameterReference = null;
        int n = 0;
        IMdParameter[] mdParameters = new IMdParameter[mdItemParameterReferences.length];
        n = mdItemParameterReferences.length;
        i = 0;
        while (i < n) {
            // for each global parameter subscribed to by mdItem
            mdItemParameterReference = mdItemParameterReferences[i];
            IMdParameter mdParameter = mdItemParameterReference.getParameter();
            mdParameters[i] = mdParameter;
            i++;
        }
        MdItemClass mdItemClass = mdItem.getItemClass();

        // Commands in the group named CGR_HIDDEN skip the name check entirely, so any list that
        // got through the mandatory pass is accepted.
        if (mdItemClass == MdItemClass.CMD) {
            String groupName = mdItem.getMdGroup().getName();
            if ("CGR_HIDDEN".equals(groupName)) {
                return true;
            }
        }

        // Top-level parameters are checked one at a time in enumeration order, and the first one
        // that fails ends the loop.
        ParameterEnumeration parameterEnumeration = parameterList.getParameters();
        while (parameterEnumeration.hasMoreElements()) {
            // for each parameter in parameterList
            IParameter parameter = parameterEnumeration.nextElement();
            String parameterName = parameter.getName();
            boolean isSanctionedMdCommand = false;
            // For command items, these ten names are accepted at the top level even when the item
            // does not reference them. Such an entry is not passed to the recursion, so anything
            // nested under it goes unchecked as well.
            if ((mdItemClass == MdItemClass.CMD)
                && ("BI_COMMAND_TYPE".equals(parameterName)
                    || "TARGET_DATA_AREA_REF".equals(parameterName)
                    || "TARGET_DATA_AREA_REF_LIST".equals(parameterName)
                    || "TARGET_DATA_PROVIDER_REF".equals(parameterName)
                    || "TARGET_DATA_PROVIDER_REF_LIST".equals(parameterName)
                    || "TARGET_ITEM_REF".equals(parameterName)
                    || "TARGET_ITEM_REF_LIST".equals(parameterName)
                    || "TARGET_DIALOG_REF".equals(parameterName)
                    || "WINDOW_MODE".equals(parameterName)
                    || "USE_LAYERED_WINDOWS".equals(parameterName))) {
                isSanctionedMdCommand = true;
            }

            // Every other top-level parameter starts the recursion with an empty path, which
            // validationFailedMessage turns into "/" plus the name.
            if ((!isSanctionedMdCommand)
                && (!validateParametersRecursive(
                    mdModel,
                    mdItem,
                    mdParameters,
                    parameterList,
                    "",
                    parameter,
                    messageManager))) {
                // validation failed
                // message already created in nested call
                return false;
            }
        }
        return true;
    }

    /**
     * Adds one ERROR built from two message keys: MdUtils_0003 with the item class, item name and
     * parameter name, and MdUtils_0002, which also carries the path. An empty path becomes "/"
     * plus the name, so "" and "WIDTH" give "/WIDTH".
     */
    private static void validationFailedMessage(
        IMdItem mdItem,
        IParameterList parameterList,
        String pathFromTop,
        String parameterName,
        IMessageManagerBase messageManager) {
        MdItemClass mdItemClass = mdItem.getItemClass();
        String mdItemClassString = mdItemClass.toString();
        String mdItemName = mdItem.getName();
        if (pathFromTop.length() == 0) {
            // in this case the parameter must be a top level parameter
            pathFromTop = "/" + parameterName;
        }
        messageManager.addMessage(
            Level.ERROR,
            MdUtils.class,
            "MdUtils_0003",
            new Object[] { mdItemClassString, mdItemName, parameterName },
            MdUtils.class,
            "MdUtils_0002",
            new Object[] { mdItemClassString, mdItemName, parameterName, pathFromTop });
    }

    /**
     * Decides whether one parameter is allowed at its level. mdParameters holds the metadata
     * parameters permitted there: the item's own at the top level, and further down the nested
     * members of the parent that matched. Returns true on acceptance, and false only after adding
     * exactly one error message.
     */
    private static boolean validateParametersRecursive(
        IMdModel mdModel,
        IMdItem mdItem,
        IMdParameter[] mdParameters,
        IParameterList parameterList,
        String pathFromTop,
        IParameter parameter,
        IMessageManagerBase messageManager) {
        String parameterName = parameter.getName();
        MdItemClass mdItemClass = mdItem.getItemClass();
        // For command items, a name starting with BI_ passes as soon as the model knows it, even
        // when this level does not list it.
        if (mdItemClass == MdItemClass.CMD) {
            if (parameterName.startsWith("BI_")) {
                IMdParameter mdParameter = mdModel.getMdParameter(parameterName);
                if (mdParameter != null) {
                    // accept any supported parameter
                    return true;
                }
            }
        }
        boolean parameterExists = false;
        IMdParameter mdParameter = null;
        // if MdParameterReference not found, alias mdParameter to null for use in subsequent code
        for (IMdParameter mdParameter_i : mdParameters) {
            // for each global parameter subscribed to by mdItem
            // find the parameter with parameterName
            mdParameter = mdParameter_i;
            String mdParameterName = mdParameter.getName();
            if (parameterName.equals(mdParameterName)) {
                // mdParameter exists because parameterName is contained in mdItem's list
                parameterExists = true;
                break;
            }
            mdParameter = null;
        }

        if ((parameterExists) && (mdParameter != null)) {
            // found parameter in mdItem's list
            MdParameterCategory mdParameterCategory = mdParameter.getCategory();
            // Internal parameters and command-type parameters are accepted whatever they contain,
            // and their children are not examined.
            if (MdParameterCategory.INTERNAL_PARAMETER == mdParameterCategory) {
                // internal parameter matched; process next parameter with next call
                return true;
            }
            MdParameterType mdParameterType = mdParameter.getType();
            if (MdParameterType.COMMAND == mdParameterType) {
                // command matched; process next parameter with next call
                return true;
            }

            // A matched parameter without children needs no further check.
            if (!parameter.hasChildren()) {
                return true;
            }
            // recursive call
            // nested parameters
            IParameterList childParameters = parameter.getChildList();
            IMdParameterReference[] mdNestedParameterReferences = null;
            mdNestedParameterReferences = mdParameter.getParameterReferences();
            int i = 0;
            IMdParameterReference mdNestedParameterReference = null;
            // The children's allowed set comes from the matched metadata parameter's own nested
            // references, not from the item, so each level is checked only against its parent's
            // definition.
            IMdParameter[] mdChildParameters = new IMdParameter[mdNestedParameterReferences.length];
            int n = 0;
            n = mdNestedParameterReferences.length;
            i = 0;
            while (i < n) {
                // for each nested member
                mdNestedParameterReference = mdNestedParameterReferences[i];
                IMdParameter mdChildParameter = mdNestedParameterReference.getParameter();
                mdChildParameters[i] = mdChildParameter;
                i++;
            }
            // Every child is checked against that allowed set, and the first child that fails ends
            // the walk at every level above it.
            ParameterEnumeration childParameterEnumeration = childParameters.getParameters();
            while (childParameterEnumeration.hasMoreElements()) {
                // for each child of the parent
                IParameter childParameter = childParameterEnumeration.nextElement();
                // The path grows by one segment for each child visited and is passed down. A call
                // that fails, however, rebuilds the path from its own parameter name before
                // reporting.
                pathFromTop += "/" + childParameter.getName();
                if (!validateParametersRecursive(
                    mdModel,
                    mdItem,
                    mdChildParameters,
                    parameterList,
                    pathFromTop,
                    childParameter,
                    messageManager)) {
                    // validation failed
                    // message already created in nested call
                    return false;
                }
            }
            // validation succeeded
            return true;
        } else {
            // parameter not found in mdItem's list
            if (parameterName.startsWith("BI_")) {
                // accept any supported parameter
                return true;
            }
            // Outside the level's list, any BI_ name passes for every item class without a model
            // lookup. For models of version 10000 or lower, a name that the model places in the
            // group PGR_LAYOUT also passes.
            if (mdModel.getVersion() <= 10000) {
                // HACK: accept deprecated layout parameter
                IMdParameter missedParameter = mdModel.getMdParameter(parameterName);
                if (missedParameter != null) {
                    if (missedParameter.getMdGroup().getName().equals("PGR_LAYOUT")) {
                        return true;
                    }
                }
            }

            // create message
            pathFromTop = "/" + parameterName;
            // Any other name not found here fails, and the reported path is just this parameter's
            // own name.
            validationFailedMessage(mdItem, parameterList, pathFromTop, parameterName, messageManager);
            // validation failed
            return false;
        }
    }

    /**
     * Checks every parameter the item references, taking the mandatory flag from each reference,
     * and stops at the first one that fails.
     */
    private static boolean validateMandatoryParametersInternal(
        IMdItem mdItem,
        IParameterList parameterList,
        IMessageManagerBase messageManager) {
        IMdParameterReference[] mdItemParameterReferences = null;
        mdItemParameterReferences = mdItem.getParameterReferences();
        boolean isMandatory = false;
        IMdParameterReference mdParameterReference = null;
        IMdParameter mdParameter = null;
        for (IMdParameterReference mdParameterReference_ : mdItemParameterReferences) {
            // for each global parameter subscribed to by component
            mdParameterReference = mdParameterReference_;
            isMandatory = mdParameterReference.isMandatory();
            mdParameter = mdParameterReference.getParameter();
            if (!validateMandatoryParameterRecursive(
                parameterList,
                mdParameter,
                false,
                isMandatory,
                mdItem,
                messageManager)) {
                // validation failed
                // message already created in nested call
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when mdParameter and everything nested under it are satisfied by parameterList,
     * and false after one error message otherwise. mandatory comes from the reference that points
     * to mdParameter. parentIsChoice is true for the options of a choice.
     */
    private static boolean validateMandatoryParameterRecursive(
        IParameterList parameterList,
        IMdParameter mdParameter,
        boolean parentIsChoice,
        boolean mandatory,
        IMdItem mdItem,
        IMessageManagerBase messageManager) {
        // The branches run in this order so that the null test comes before existsAny, which would
        // otherwise be called on null. Optional parameters and choice options skip all presence
        // checks and fall through to the nested walk.
        String mdParameterName = mdParameter.getName();
        // must come first
        if (!mandatory) {
            // TRUE because parameter not mandatory
            // process next mdParameter and its children/nested members
        } else if (parentIsChoice) {
            // TRUE because parent is a choice,
            // choice's value and, in case the choice parameter is a list, also existence
            // already checked in previous call
            // process next mdParameter and its children/nested members
        } else if (parameterList == null) {
            // either the mandatory parameter is in a non-existing choice or in a sub-tree of a non-existing
            // list-brush
            MdItemClass mdItemClass = mdItem.getItemClass();
            String mdItemClassString = mdItemClass.toString();
            String mdItemName = mdItem.getName();
            // No list exists to print, so the message gets only a line break where the parameter
            // dump would go.
            String parametersString = "\n";

            messageManager.addMessage(
                Level.ERROR,
                MdUtils.class,
                "MdUtils_0006",
                new Object[] { mdParameterName },
                MdUtils.class,
                "MdUtils_0007",
                new Object[] { mdItemClassString, mdItemName, mdParameterName, parametersString });

            return false;
        } else if (!parameterList.existsAny(mdParameterName)) {
            // The single and list forms of three target references stand in for each other. For
            // example, a missing mandatory TARGET_ITEM_REF_LIST is satisfied by TARGET_ITEM_REF,
            // and the reverse also holds. These fallbacks use exists rather than existsAny.
            if ("TARGET_DATA_AREA_REF_LIST".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_DATA_AREA_REF")) {
                    return true;
                }
            }

            if ("TARGET_DATA_PROVIDER_REF_LIST".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_DATA_PROVIDER_REF")) {
                    return true;
                }
            }

            if ("TARGET_ITEM_REF_LIST".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_ITEM_REF")) {
                    return true;
                }
            }

            if ("TARGET_DATA_AREA_REF".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_DATA_AREA_REF_LIST")) {
                    return true;
                }
            }

            if ("TARGET_DATA_PROVIDER_REF".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_DATA_PROVIDER_REF_LIST")) {
                    return true;
                }
            }

            if ("TARGET_ITEM_REF".equals(mdParameterName)) {
                if (parameterList.exists("TARGET_ITEM_REF_LIST")) {
                    return true;
                }
            }

            // With no fallback available, the error carries the whole list after a line break, and
            // the check fails.
            MdItemClass mdItemClass = mdItem.getItemClass();
            String mdItemClassString = mdItemClass.toString();
            String mdItemName = mdItem.getName();
            String parametersString = "\n" + parameterList.toString();
            messageManager.addMessage(
                Level.ERROR,
                MdUtils.class,
                "MdUtils_0006",
                new Object[] { mdParameterName },
                MdUtils.class,
                "MdUtils_0007",
                new Object[] { mdItemClassString, mdItemName, mdParameterName, parametersString });

            return false;
        }

        // A choice passes parentIsChoice=true to all its options, so no option is required by its
        // own mandatory flag. The members nested inside an option are still checked normally.
        boolean isChoice = mdParameter.getCategory() == MdParameterCategory.CHOICE;

        IMdParameterReference[] mdNestedParameterReferences = null;
        mdNestedParameterReferences = mdParameter.getParameterReferences();
        int[] indices;
        IParameterList childList;
        IParameter childParameter;

        ParameterList parameterListImpl = null;

        // The cast requires a non-null list to be the ParameterList implementation, because its
        // index lookup by upper-case name is used below.
        if (parameterList != null) {
            parameterListImpl = (ParameterList) parameterList;
        }

        for (IMdParameterReference mdNestedParameterReference : mdNestedParameterReferences) {
            // for each member nested within mdParameter
            IMdParameter nestedMdParameter = mdNestedParameterReference.getParameter();
            boolean nestedMandatory = mdNestedParameterReference.isMandatory();
            // Without a list, each nested member is checked against null. A mandatory member that
            // is not a choice option therefore fails even under an optional parent. For example,
            // with a null top-level list, an optional P with a mandatory child C reports C.
            if (parameterListImpl == null) {
                if (!validateMandatoryParameterRecursive(
                    null,
                    nestedMdParameter,
                    isChoice,
                    nestedMandatory,
                    mdItem,
                    messageManager)) {
                    return false;
                }
            } else {
                // Each occurrence of mdParameter, one per index, is checked with its own child
                // list. If the parameter is absent the index array is empty and nothing below it
                // is checked. So an optional P with a mandatory child C passes when P is missing,
                // but fails when P is given without C.
                indices = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(mdParameterName);
                for (int index : indices) {
                    childParameter = parameterListImpl.getParameter(mdParameterName, index);
                    childList = childParameter.getChildList();
                    if (!validateMandatoryParameterRecursive(
                        childList,
                        nestedMdParameter,
                        isChoice,
                        nestedMandatory,
                        mdItem,
                        messageManager)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Searches the item's referenced parameters in order and returns true at the first tree that
     * contains the category.
     */
    private static boolean hasParameterCategory(IMdItem mdItem, MdParameterCategory mdParameterCategory) {
        IMdParameterReference[] mdItemParameterReferences = null;
        mdItemParameterReferences = mdItem.getParameterReferences();
        IMdParameterReference mdItemParameterReference = null;
        boolean result = false;
        IMdParameter mdParameter = null;
        for (int i = 0; i < mdItemParameterReferences.length; i++) {
            mdItemParameterReference = mdItemParameterReferences[i];
            mdParameter = mdItemParameterReference.getParameter();
            result = hasParameterCategory(mdParameter, mdParameterCategory);
            if (result == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search in which the parameter's own category is tested before any nested
     * member's subtree. The loop reuses the parameter variable, which has no effect because the
     * parameter's own category was already read.
     */
    private static boolean hasParameterCategory(IMdParameter mdParameter, MdParameterCategory mdParameterCategory) {
        MdParameterCategory category = mdParameter.getCategory();
        boolean result = category == mdParameterCategory;
        if (result == true) {
            return true;
        }

        IMdParameterReference[] mdNestedParameterReferences = null;
        mdNestedParameterReferences = mdParameter.getParameterReferences();
        IMdParameterReference mdNestedParameterReference = null;
        for (int i = 0; i < mdNestedParameterReferences.length; i++) {
            mdNestedParameterReference = mdNestedParameterReferences[i];
            // for each nested member
            mdParameter = mdNestedParameterReference.getParameter();
            result = hasParameterCategory(mdParameter, mdParameterCategory);
            if (result == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the category filter to all items of the model, keeping the order the model returns
     * them in.
     */
    public static IMdItem[] getMdItemsByParameterCategory(IMdModel mdModel, MdParameterCategory mdParameterCategory) {
        IMdItem[] mdItems = mdModel.getMdItems();
        IMdItem[] result = getMdItemsByParameterCategory(mdItems, mdParameterCategory);
        return result;
    }

    /**
     * Keeps the items whose referenced parameter trees contain the category, in input order. The
     * result is a new array, which is empty when nothing matches.
     */
    public static IMdItem[] getMdItemsByParameterCategory(IMdItem[] mdItems, MdParameterCategory mdParameterCategory) {
        List<IMdItem> mdItemsWithParameterCategoryList = new ArrayList<>();
        boolean contains = false;
        for (IMdItem mdItem : mdItems) {
            contains = hasParameterCategory(mdItem, mdParameterCategory);
            if (contains) {
                mdItemsWithParameterCategoryList.add(mdItem);
                contains = false;
            }
        }

        IMdItem[] mdItemsWithParameterCategory = new IMdItem[mdItemsWithParameterCategoryList.size()];
        mdItemsWithParameterCategory = mdItemsWithParameterCategoryList.toArray(mdItemsWithParameterCategory);
        return mdItemsWithParameterCategory;
    }

    private static boolean hasItemClass(IMdItem mdItem, MdItemClass mdItemClass) {
        MdItemClass itemClass = mdItem.getItemClass();
        boolean result = itemClass == mdItemClass;
        return result;
    }

    /**
     * Keeps the items of exactly the given class, in input order, and returns an empty array when
     * none match.
     */
    public static IMdItem[] getMdItemsByItemClass(IMdItem[] mdItems, MdItemClass mdItemClass) {
        List<IMdItem> mdItemsWithItemClassList = new ArrayList<>();
        boolean contains = false;
        for (IMdItem mdItem : mdItems) {
            contains = hasItemClass(mdItem, mdItemClass);
            if (contains) {
                mdItemsWithItemClassList.add(mdItem);
                contains = false;
            }
        }

        IMdItem[] mdItemsWithItemClass = new IMdItem[mdItemsWithItemClassList.size()];
        mdItemsWithItemClass = mdItemsWithItemClassList.toArray(mdItemsWithItemClass);
        return mdItemsWithItemClass;
    }

    /**
     * Applies the same class filter to every item of the model.
     */
    public static IMdItem[] getMdItemsByItemClass(IMdModel mdModel, MdItemClass mdItemClass) {
        IMdItem[] mdItems = mdModel.getMdItems();
        IMdItem[] result = getMdItemsByItemClass(mdItems, mdItemClass);
        return result;
    }

    /**
     * Sets modification types on the list's parameters at every depth. An unmodifiable list is
     * copied first. A modifiable list is changed in place and returned, so the caller's own list
     * carries the types afterwards.
     */
    public static IParameterList setModificationTypes(IMdModel mdModel, IParameterList parameterList) {
        IParameterList result = null;

        if (parameterList.isUnmodifiable()) {
            result = parameterList.copy();
        } else {
            result = parameterList;
        }

        setModificationTypesRecursive(mdModel, result);

        return result;
    }

    /**
     * Names the model does not know are skipped together with their whole subtree, because the
     * continue comes before the recursion.
     */
    private static void setModificationTypesRecursive(IMdModel mdModel, IParameterList parameterList) {
        ParameterEnumeration parameterEnumeration = parameterList.getParameters();
        while (parameterEnumeration.hasMoreElements()) {
            IParameter parameter = parameterEnumeration.nextElement();
            String parameterName = parameter.getName();

            IMdParameter mdParameter = mdModel.getMdParameter(parameterName);
            if (mdParameter == null) {
                continue;
            }

            MdParameterCategory parameterCategory = mdParameter.getCategory();
            MdParameterType parameterType = mdParameter.getType();

            // Non-boolean choices get DELETE_IF_VALUE_NOT_EQUAL, and a parameter named BI_COMMAND
            // gets DELETE_IF_COMMAND_TYPE_NOT_EQUAL. Because the second type is set later, it wins
            // when both tests hold.
            if ((parameterCategory == MdParameterCategory.CHOICE) && (parameterType != MdParameterType.BOOL)) {
                parameter.setModificationType(ModificationType.DELETE_IF_VALUE_NOT_EQUAL);
            }

            if (mdParameter.getName().equals("BI_COMMAND")) {
                parameter.setModificationType(ModificationType.DELETE_IF_COMMAND_TYPE_NOT_EQUAL);
            }

            IParameterList childList = parameter.getChildList();
            setModificationTypesRecursive(mdModel, childList);
        }
    }

    /**
     * Complete a parameterList with defaults from meta data.
     *
     * @param parameterList Parameter list to be completed.
     * @param mdItemName Name of the meta data item associated with parameterList.
     * @param mdItem Meta data item associated with parameterList.
     * @param mdModel Meta data model relative to which parameterList is completed.
     * @param messageManager Message manager to which messages are added.
     * @param validate Indicates whether parameterList is validated.
     * @param applyDefaultsCompletely Indicates whether default values from meta data are applied, even if a choice or list brush
     *  is defined in parameterList.
     *
     * @return The parameter list completed by defaults.
     */
    public static IParameterList mixWithMdDefaults(
        IParameterList parameterList,
        String mdItemName,
        IMdItem mdItem,
        IMdModel mdModel,
        IMessageManagerBase messageManager,
        boolean validate,
        boolean applyDefaultsCompletely) {

        // Without a metadata item nothing is merged, and the input list, even if null, is returned
        // as is. Only when validate is set does an INFO message name the item and dump the list.
        if (mdItem == null) {
            if (validate) {
                String parameterListString = "\n";

                if (parameterList != null) {
                    parameterListString += parameterList.toString();
                }
                messageManager.addMessage(
                    Level.INFO,
                    MdUtils.class,
                    "MdUtils_0004",
                    new Object[] { mdItemName },
                    MdUtils.class,
                    "MdUtils_0005",
                    new Object[] { mdItemName, parameterListString });
            }
            return parameterList;
        }

        // result is changed in place by modify and complete below, so an unmodifiable defaults
        // list is copied first.
        IParameterList result = getDefaults(mdModel, mdItem, parameterList, messageManager, validate, applyDefaultsCompletely);
        if (result.isUnmodifiable()) {
            result = result.copy();
        }
        // The caller's values are layered over the defaults. Modification types are set on the
        // caller's list first, in place when that list is modifiable. Then modify and complete are
        // applied in that order, the same sequence modifyAndCompleteTypeAware uses.
        if (parameterList != null) {
            IParameterList modificationTypeAwareParameterList = setModificationTypes(mdModel, parameterList);
            result.modify(modificationTypeAwareParameterList);
            result.complete(modificationTypeAwareParameterList);
        }
        return result;
    }
    
    /**
     * Same as {@link #mixWithMdDefaults(IParameterList, String, IMdItem, IMdModel, IMessageManagerBase, boolean, boolean)}
     * with parameter "applyDefaultsCompletely" set to <code>false</code>.
     */
    public static IParameterList mixWithMdDefaults(
        IParameterList parameterList,
        String mdItemName,
        IMdItem mdItem,
        IMdModel mdModel,
        IMessageManagerBase messageManager,
        boolean validate) {

        IParameterList result = mixWithMdDefaults(parameterList, mdItemName, mdItem, mdModel, messageManager, validate, false);
        return result;
    }

    /**
     * Get defaults from meta data for a parameterList.
     *
     * @param mdModel Meta data model relative to which parameterList is completed.
     * @param mdItem Meta data item associated with parameterList.
     * @param parameterList Parameter list that determines where defaults are filled in.
     * @param messageManager Message manager to which error messages are added.
     * @param applyDefaultsCompletely Indicates whether default values from meta data are applied, even if a choice or list brush
     *  is defined in parameterList.
     *
     * @return The defaults from meta data. parameterList is completed by these defaults.
     */
    public static IParameterList getDefaults(
        IMdModel mdModel,
        IMdItem mdItem,
        IParameterList parameterList,
        IMessageManagerBase messageManager,
        boolean validate,
        boolean applyDefaultsCompletely) {
        // Works on a copy of the item's defaults. getDefaultsRecursive first reshapes that copy to
        // the structure of parameterList, expanding list indices and following choice values. Only
        // afterwards are metadata defaults added, so they land in the already reshaped tree.
        IParameterList result;
        IParameterList defaults = mdItem.getDefaults().copy();
        getDefaultsRecursive(mdModel, mdItem, defaults, parameterList, false, false, defaults, messageManager, validate);
        if (mdItem.hasParameters()) {
            IMdParameterReference[] mdItemParameterReferences = null;
            mdItemParameterReferences = mdItem.getParameterReferences();
            IMdParameterReference mdItemParameterReference = null;
            boolean isMandatory = false;
            IMdParameter mdParameter = null;
            // Each referenced parameter is filled using the reference's mandatory flag, with no
            // list parent at the top level.
            for (int j = 0; j < mdItemParameterReferences.length; j++) {
                mdItemParameterReference = mdItemParameterReferences[j];
                mdParameter = mdItemParameterReference.getParameter();
                isMandatory = mdItemParameterReference.isMandatory();
                getDefaultsFromMdParametersRecursive(mdParameter, isMandatory, defaults, false, false, applyDefaultsCompletely);
            }
        }
        result = defaults;
        return result;
    }
    
    /**
     * Same as {@link #getDefaults(IMdModel, IMdItem, IParameterList, IMessageManagerBase, boolean, boolean)} with
     * parameter "applyDefaultsCompletely" set to <code>false</code>. "applyDefaultsCompletely" controls whether default
     * values from meta data are applied, even if a choice or list brush is defined in parameterList.
     */
    public static IParameterList getDefaults(
        IMdModel mdModel,
        IMdItem mdItem,
        IParameterList parameterList,
        IMessageManagerBase messageManager,
        boolean validate) {

        IParameterList result = getDefaults(mdModel, mdItem, parameterList, messageManager, validate, false);
        return result;
    }

    /**
     * Adds the metadata default of mdParameter to parameterList when it is missing, then descends
     * into its nested members. Members whose parent is an ordered or unordered list receive no
     * default of their own; only their descendants can be filled.
     */
    private static void getDefaultsFromMdParametersRecursive(
        IMdParameter mdParameter,
        boolean isMandatory,
        IParameterList parameterList,
        boolean parentIsOrderedList,
        boolean parentIsUnorderedList,
        boolean applyDefaultsCompletely) {
        MdParameterCategory mdParameterCategory = mdParameter.getCategory();
        // isOrderedList determines whether child state has index or not
        boolean isOrderedList = mdParameterCategory == MdParameterCategory.ORDERED_LIST;
    	// isUnorderedList determines whether child state has index or not
        boolean isUnorderedList = mdParameterCategory == MdParameterCategory.UNORDERED_LIST;
        String name = mdParameter.getName();
        String value = null;
        IParameterList childList = null;

        // Writes a non-null metadata default only when the name is still absent, so an existing
        // value is never overwritten. The rest of the condition combines the mandatory flag, the
        // default value and applyDefaultsCompletely. List parameters never qualify through
        // applyDefaultsCompletely alone.
        if (!(parentIsOrderedList || parentIsUnorderedList)) {
            String defaultValue = mdParameter.getDefaultValue();
            if ((defaultValue != null)
                && (isMandatory
                    || defaultValue != ""
                        || (applyDefaultsCompletely
                            && !isOrderedList
                            && !isUnorderedList))
                && (!parameterList.exists(name))) {
                // add parameter
                IParameter parameter = parameterList.set(name, defaultValue);
                childList = parameter.getChildList();
                value = defaultValue;
            }
        }

        // The walk continues into the entry just written or, if none was written, into an existing
        // entry. A parameter absent from the list ends the walk, so no defaults are created below
        // a missing parent.
        if (!mdParameter.hasParameters()) {
            return;
        }

        if (childList == null) {
            if (!parameterList.exists(name)) {
                return;
            } else {
                IParameter parameter = parameterList.getParameter(name);
                childList = parameter.getChildList();
                value = parameter.getValue();
            }
        }

        boolean isChoice = mdParameterCategory == MdParameterCategory.CHOICE;
        MdParameterType mdParameterType = mdParameter.getType();
        boolean isBool = mdParameterType == MdParameterType.BOOL;

        IMdParameterReference[] mdNestedParameterReferences = null;
        mdNestedParameterReferences = mdParameter.getParameterReferences();
        IMdParameterReference mdNestedParameterReference = null;
        IMdParameter mdChildParameter = null;
        boolean childIsMandatory = false;
        String childName = null;

        for (int i = 0; i < mdNestedParameterReferences.length; i++) {
            // for each child under parameter
            mdNestedParameterReference = mdNestedParameterReferences[i];
            mdChildParameter = mdNestedParameterReference.getParameter();
            // A non-boolean choice visits only the option whose name equals the current value. For
            // example, value B with options A and B fills only B's defaults. Other parameters,
            // boolean ones included, visit every member. Every member of a choice is treated as
            // mandatory.
            if ((!isChoice) || isBool || (childName = mdChildParameter.getName()).equals(value)) {
                childIsMandatory = mdNestedParameterReference.isMandatory() || isChoice;

                getDefaultsFromMdParametersRecursive(
                    mdChildParameter,
                    childIsMandatory,
                    childList,
                    isOrderedList,
                    isUnorderedList,
                    applyDefaultsCompletely);
            }
        }
        return;
    }

    /**
     * Aligns the defaults tree with parameterList at the same depth. Under a list parent, index-0
     * default entries are copied to each index the caller uses. At every level, a choice whose
     * value differs in parameterList takes that value and keeps only the defaults of the matching
     * option. rootParameterList is used only in error text.
     */
    private static void getDefaultsRecursive(
        IMdModel mdModel,
        IMdItem mdItem,
        IParameterList defaultParameterList,
        IParameterList parameterList,
        boolean parentIsOrderedList,
        boolean parentIsUnorderedList,
        IParameterList rootParameterList,
        IMessageManagerBase messageManager,
        boolean validate) {
        // process indices
        if (parentIsOrderedList || parentIsUnorderedList) {
            // Collects, for each name, the defaults entry at index 0; these entries are the
            // patterns for the list's elements.
            String[] defaultNames = defaultParameterList.getNames();
            IParameter listParameter;
            List<IParameter> listParametersList = new ArrayList<IParameter>();
            IParameter[] listParameters;
            for (String defaultName : defaultNames) {
                if (defaultParameterList.exists(defaultName, 0)) {
                    listParameter = defaultParameterList.getParameter(defaultName, 0);
                    listParametersList.add(listParameter);
                }
            }
            if (!listParametersList.isEmpty()) {
                listParameters = new IParameter[listParametersList.size()];
                listParameters = listParametersList.toArray(listParameters);
            } else {
                listParameters = null;
            }
            ParameterList parameterListImpl = null;
            if (parameterList != null) {
                parameterListImpl = (ParameterList) parameterList;
            }
            // Each pattern is removed, so with no parameterList those entries simply disappear.
            // Otherwise the pattern is copied once for each index the caller uses. For example, a
            // pattern at 0 with caller indices 1 and 3 yields copies at 1 and 3 and nothing at 0.
            if (listParameters != null) {
                for (IParameter param : listParameters) {
                    // i.e. name exists
                    defaultParameterList.remove(param);
                    // param is element of a flat list
                    if (parameterListImpl != null) {
                        String parameterName = param.getName();
                        int[] parameterIndices =
                            parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(parameterName);
                        // The caller may not use index 0 for an element of a list parameter. If
                        // the first index reported is 0, a BIBaseRuntimeException names the
                        // parameter, the list category and the caller's list. One of the two flags
                        // is always true here, so this case always throws.
                        if ((parameterIndices.length > 0) && (parameterIndices[0] == 0)) {
                            if (parentIsOrderedList) {
                                String parameterListString = "\n" + parameterListImpl.toString();
                                throw new BIBaseRuntimeException(
                                    MdItem.class,
                                    "MdItem_0003",
                                    new Object[] {
                                        parameterName,
                                        MdParameterCategory.ORDERED_LIST.toString(),
                                        parameterListString });
                            } else if (parentIsUnorderedList) {
                                String parameterListString = "\n" + parameterListImpl.toString();
                                throw new BIBaseRuntimeException(
                                    MdItem.class,
                                    "MdItem_0003",
                                    new Object[] {
                                        parameterName,
                                        MdParameterCategory.UNORDERED_LIST.toString(),
                                        parameterListString });
                            }
                        }
                        // All list parameters fill up the indices to the next usage (length)
                        IParameter copy;
                        for (int parameterIndice : parameterIndices) {
                            copy = param.copy();
                            defaultParameterList.set(copy, parameterIndice);
                        }
                    }
                }
            }
        }

        // process nested members
        String mdItemClassString;
        String mdItemName;
        String rootListString;
        IParameterList defaultChildList;
        IParameterList parameterChildList;
        // Names are read after the reshaping, so the copies at their new indices are processed as
        // well.
        String[] modifiedDefaultNames = defaultParameterList.getNames();
        for (String defaultName : modifiedDefaultNames) {
            // for each direct child
            IMdParameter mdParameter = mdModel.getMdParameter(defaultName);
            // A default name the model does not know is reported with MdItem_0004 only when
            // validate is set. The entry stays in place either way, and nothing below it is
            // visited.
            if (mdParameter == null) {
                if (validate) {
                    mdItemClassString = mdItem.getItemClass().toString();
                    mdItemName = mdItem.getName();
                    rootListString = "\n" + rootParameterList.toString();
                    messageManager.addMessage(
                        Level.ERROR,
                        MdItem.class,
                        "MdItem_0004",
                        new Object[] { mdItemClassString, mdItemName, defaultName, rootListString });
                }
            } else {
                int[] defaultIndices = defaultParameterList.getIndices(defaultName);
                for (int defaultIndice : defaultIndices) {
                    MdParameterCategory mdParameterCategory = mdParameter.getCategory();
                    IParameter defaultChild = defaultParameterList.getParameter(defaultName, defaultIndice);
                    defaultChildList = defaultChild.getChildList();
                    parameterChildList = null;
                    // Only where the caller has the same name at the same index is the defaults
                    // entry aligned and the caller's subtree passed down. Everywhere else the
                    // recursion continues with a null caller list.
                    if ((parameterList != null) && parameterList.exists(defaultName, defaultIndice)) {
                        IParameter parameterChild = parameterList.getParameter(defaultName, defaultIndice);
                        if (mdParameterCategory == MdParameterCategory.CHOICE) {
                            String defaultValue = defaultChild.getValue();
                            String parameterValue = parameterChild.getValue();
                            // Values are compared with nulls taken into account. For example,
                            // default MODE=A with caller MODE=B replaces the defaults entry with
                            // MODE=B at the same index.
                            if (((defaultValue == null) && (parameterValue != null))
                                || ((defaultValue != null) && !defaultValue.equals(parameterValue))) {
                                defaultParameterList.remove(defaultChild);
                                // Set defaultChild with parameterList value. This is the key operation.
                                defaultChild = defaultParameterList.set(defaultName, parameterValue, defaultIndice);
                                MdParameterType mdParameterType = mdParameter.getType();
                                // For a boolean parameter, a caller value that is not a boolean
                                // string counts as false. False skips the rest of this entry,
                                // including the recursion below.
                                if (MdParameterType.BOOL == mdParameterType) {
                                    boolean booleanParameterValue = false;
                                    if (Parameter.isBoolean(parameterValue)) {
                                        booleanParameterValue = Parameter.stringToBoolean(parameterValue);
                                    }
                                    if (booleanParameterValue == false) {
                                        continue;
                                    }
                                    // else defaultChildList is default nested member list
                                    // setting vanished nested list to defaultChildList is not necessary.
                                } else {
                                    // defaultChildList is rest of default nested list. Restrict to parameterValue
                                    IParameter parameterToKeep = null;
                                    // For other choices, the old option list is cut down to the
                                    // option named by the caller's value. If no such option
                                    // exists, the entry is left without any descent. A null caller
                                    // value keeps all options.
                                    if (parameterValue != null) {
                                        if (defaultChildList.exists(parameterValue)) {
                                            parameterToKeep = defaultChildList.getParameter(parameterValue);
                                        } else {
                                            continue;
                                        }
                                        defaultChildList.removeAll();
                                        // setting vanished nested list to defaultChildList IS necessary
                                        defaultChildList.set(parameterToKeep);
                                    }
                                }
                                // The remaining options are attached to the entry that replaced
                                // the old one.
                                defaultChild.setChildList(defaultChildList);
                            }
                        }
                        parameterChildList = parameterChild.getChildList();
                    }
                    // The current category becomes the parent flags for the next level, which is
                    // how list patterns get expanded one level down.
                    boolean isOrderedList = mdParameterCategory == MdParameterCategory.ORDERED_LIST;
                    boolean isUnorderedList = mdParameterCategory == MdParameterCategory.UNORDERED_LIST;
                    getDefaultsRecursive(
                        mdModel,
                        mdItem,
                        defaultChildList,
                        parameterChildList,
                        isOrderedList,
                        isUnorderedList,
                        rootParameterList,
                        messageManager,
                        validate);
                }
            }
        }
    }

    /**
     * Delegates with removeLanguageDependentTexts set to false.
     */
    public static IParameterList adjustMetadata(
        IMdModel mdModel,
        String mdItemName,
        IParameterList parameterList,
        IMessageManagerBase messageManager) {
        return adjustMetadata(mdModel, mdItemName, parameterList, false, messageManager);
    }
    
    /**
     * Throws on a null or unknown item name. Returns null when validation fails, with the reason
     * left in the message manager. Otherwise returns the same list object, with text values
     * stripped in place when requested.
     */
    public static IParameterList adjustMetadata(
        IMdModel mdModel,
        String mdItemName,
        IParameterList parameterList,
        boolean removeLanguageDependentTexts,
        IMessageManagerBase messageManager) {
        IParameterList result;
        if (mdItemName == null) {
            throw new BIBaseRuntimeException("Internal error.");
        }

        IMdItem mdItem = mdModel.getMdItem(mdItemName);
        if (mdItem == null) {
            throw new BIBaseRuntimeException("Internal error.");
        }

        if (!MdUtils.validateParameters(mdModel, mdItem, parameterList, messageManager)) {
            result = null;
            return result;
        }
        
        if (removeLanguageDependentTexts) {
            if ((parameterList != null) && (!parameterList.isEmpty())) {
                removeLanguageDependentTextsRecursive(mdModel, parameterList);
            }
        }
        result = parameterList;

        return result;
    }

    /**
     * At every depth, removes entries without children whose metadata is an atomic text parameter
     * and whose value is non-null. Parents are kept even if all their children are removed, and
     * unknown names are left alone. Names and indices are fetched as arrays before anything is
     * removed.
     */
    private static void removeLanguageDependentTextsRecursive(IMdModel mdModel, IParameterList parameterList) {
        String[] names = parameterList.getNames();
        IParameter parameter;
        int[] indices;
        for (String name : names) {
            indices = parameterList.getIndices(name);
            for (int index : indices) {
                parameter = parameterList.getParameter(name, index);
                if (parameter.hasChildren()) {
                    IParameterList childList = parameter.getChildList();
                    removeLanguageDependentTextsRecursive(mdModel, childList);
                } else {
                    IMdParameter mdParameter = mdModel.getMdParameter(name);
                    if (mdParameter != null) {
                        MdParameterType mdParameterType = mdParameter.getType();
                        if (MdParameterType.TEXT == mdParameterType) {
                            MdParameterCategory mdParameterCategory = mdParameter.getCategory();
                            if (MdParameterCategory.ATOMIC == mdParameterCategory) {
                                String value = parameter.getValue();
                                if (value != null) {
                                    parameterList.remove(parameter);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the names of all command-type metadata parameters, sorted in natural string order;
     * the array is empty when there are none.
     */
    public static String[] getCommandParameterNames(IMdModel mdModel) {
        List<String> parameterNames = new ArrayList<String>();
        IMdParameter[] mdParameters = mdModel.getMdParameters();
        for (IMdParameter mdParameter : mdParameters) {
            MdParameterType mdParameterType = mdParameter.getType();
            if (MdParameterType.COMMAND == mdParameterType) {
                String parameterName = mdParameter.getName();
                parameterNames.add(parameterName);
            }
        }
        Collections.sort(parameterNames);
        String[] result;
        result = new String[parameterNames.size()];
        result = parameterNames.toArray(result);
        return result;
    }

    /**
     * Merges request parameters into parameterList in two steps. First, entries the list already
     * has at the same name and index take the request's version. Then, if an item is given, names
     * the item references that the list lacks at index 0 are added from the request's index 0. A
     * null request returns the input unchanged.
     */
    public static IParameterList mixWithParametersFromRequest(
        IParameterList parameterList,
        IMdItem mdItem,
        IMdModel mdModel,
        IParameterList parametersFromRequest,
        String[] parametersFromRequestNames,
        IMessageManagerBase messageManager) {
        if (parametersFromRequest == null) {
            return parameterList;
        }

        IParameterList result = null;
        // An unmodifiable list is copied first, because both steps write into result.
        if (parameterList.isUnmodifiable()) {
            result = parameterList.copy();
        } else {
            result = parameterList;
        }

        mixWithParametersFromRequestRecursive(result, parametersFromRequest, mdModel);
        if (mdItem != null) {
            // parametersFromRequestNames is iterated only in this branch. The empty branches
            // ignore names the model does not know, names the item does not reference, names
            // already set at index 0 and names absent from the request at index 0.
            for (String parameterFromRequestName : parametersFromRequestNames) {
                IMdParameter mdParameter = mdModel.getMdParameter(parameterFromRequestName);
                if (mdParameter == null) {
                } else {
                    MdParameterType mdParameterType = mdParameter.getType();
                    IMdParameterReference mdItemParameterReference =
                        mdItem.getParameterReference(parameterFromRequestName);
                    if (mdItemParameterReference == null) {
                    } else {
                        if (result.exists(parameterFromRequestName, 0)) {
                        } else {
                            if (parametersFromRequest.exists(parameterFromRequestName, 0)) {
                                // the parameter value from request only is the default value
                                IParameter parameterToAdd =
                                    parametersFromRequest.getParameter(parameterFromRequestName, 0).copy();
                                // A request parameter with nested members, unless its type is
                                // HIDDEN, is validated on its own in a fresh one-entry list and
                                // skipped if validation fails. Parameters without children and
                                // hidden parameters are added without any check.
                                if ((parameterToAdd.hasChildren()) && (mdParameterType != MdParameterType.HIDDEN)) {
                                    // validate
                                    IParameterList parameterListToAdd = ParameterFactory.createParameterList();
                                    parameterListToAdd.set(parameterToAdd);
                                    if (!validateParameters(mdModel, mdItem, parameterListToAdd, messageManager)) {
                                        continue;
                                    }
                                }
                                result.set(parameterToAdd, 0);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Walks the existing list and gathers, level by level, copies of the top-level request entries
     * with the same name and index. The request list itself is never descended, so a request entry
     * can match at any depth. For example, an existing FOO at index 1 nested under BAR matches a
     * top-level request FOO at index 1.
     */
    private static void mixWithParametersFromRequestRecursive(
        IParameterList parameterList,
        IParameterList parametersFromRequest,
        IMdModel mdModel) {
        ParameterList parameterListImpl = (ParameterList) parameterList;
        IParameterList matchingParametersFromRequest = null;
        IParameter parameter = null;
        String[] parameterNames = parameterList.getNames();
        for (String parameterName : parameterNames) {
            int[] indices = parameterListImpl.getIndicesWithoutCopyingWithUpperCaseName(parameterName);
            for (int index : indices) {
                // A matched entry is taken over whole and its subtree is not visited; only
                // unmatched entries are searched below.
                if (parametersFromRequest.exists(parameterName, index)) {
                    IParameter matchingParameter = parametersFromRequest.getParameter(parameterName, index);
                    if (matchingParametersFromRequest == null) {
                        matchingParametersFromRequest = ParameterFactory.createParameterList();
                    }
                    matchingParametersFromRequest.set(matchingParameter.copy(), index);
                } else {
                    parameter = parameterList.getParameter(parameterName, index);
                    if (parameter.hasChildren()) {
                        mixWithParametersFromRequestRecursive(
                            parameter.getChildList(),
                            parametersFromRequest,
                            mdModel);
                    }
                }
            }
        }

        if (matchingParametersFromRequest == null) {
            return;
        }

        // The matches are merged into this level with modification types set. The returned list is
        // not kept, so the change shows only when this level is changed in place, which
        // modifyAndCompleteTypeAware does for modifiable lists.
        modifyAndCompleteTypeAware(parameterList, matchingParametersFromRequest, mdModel);
        return;
    }

    /**
     * Sets modification types on modifyingParameterList, in place when it is modifiable. It then
     * applies that list to existingParameterList, or to a copy when existingParameterList is
     * unmodifiable, by modify followed by complete, and returns the list that was changed.
     */
    public static IParameterList modifyAndCompleteTypeAware(
        IParameterList existingParameterList,
        IParameterList modifyingParameterList,
        IMdModel mdModel) {
        IParameterList modificationTypeAwareParameters = setModificationTypes(mdModel, modifyingParameterList);
        IParameterList result = null;

        if (existingParameterList.isUnmodifiable()) {
            result = existingParameterList.copy();
        } else {
            result = existingParameterList;
        }

        result.modify(modificationTypeAwareParameters);
        result.complete(modificationTypeAwareParameters);

        return result;
    }

}
