package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.impl.ApplicationConfiguration;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;

public interface IPersonalizationMergeService
{

  /**
   * Fix mapping between pair of classes to be merged.
   */
  public enum MergePair
  {
    /**
     * Merge from Layout to ALVSettings.
     */
    CCM_TO_CM( Layout.class, ALVSettings.class ),
    /**
     * Merge from ALVSettings to Layout.
     */
    CM_TO_CCM( ALVSettings.class, Layout.class ),
    /**
     * Merge from ALVSettings to ApplicationConfiguration.
     */
    CM_TO_CM_BACKUP( ALVSettings.class, ApplicationConfiguration.class ),
    /**
     * Merge from ApplicationConfiguration to ALVSettings.
     */
    CM_BACKUP_TO_CM( ApplicationConfiguration.class, ALVSettings.class );

    private final Class<?> sourceClass;
    private final Class<?> targetClass;

    /**
     * Discover the MergePair for the given object pair.<br/>
     * <br/>
     * <b>Note:</b> It must be possible to discover the MergePair by calling
     * {@link IMergeable#getMergeObject()} for each given object. <br/>
     * 
     * @param <S>
     *          the source object's class type.
     * @param <T>
     *          the target object's class type.
     * 
     * @param source
     *          the source object to merge from.
     * @param target
     *          the target object to merge to.
     * @return {@link MergePair} for the given pair of objects.
     */
    public static final <S, T> MergePair discover( IMergeable<S> source, IMergeable<T> target )
    {
      // Both payloads are read once. A null on either side yields no pair.
      S sourceObj = source.getMergeObject();
      T targetObj = target.getMergeObject();
      if ( sourceObj != null && targetObj != null )
      {
        Class<?> sourceClass = sourceObj.getClass();
        Class<?> targetClass = targetObj.getClass();
        // Pairs are tried in declaration order and the first match wins. isAssignableFrom also
        // accepts subclasses, so a Layout source with an ALVSettings target matches CCM_TO_CM.
        for ( MergePair pair : values() )
        {
          if ( pair.sourceClass.isAssignableFrom( sourceClass ) && pair.targetClass.isAssignableFrom( targetClass ) )
          {
            return pair;
          }
        }
      }
      // Null also when no pair fits the runtime classes, so callers must handle null.
      return null;
    }

    /**
     * Only class objects are kept. They are compared by assignability in discover.
     */
    private MergePair( Class<?> sourceClass, Class<?> targetClass )
    {
      this.sourceClass = sourceClass;
      this.targetClass = targetClass;
    }
  }

  /**
   * Merge the model objects.<br/>
   * 
   * The object from source is merged into target, taking the source view of e.g. deleted entries into
   * account.<br/>
   * 
   * The modifications (merge-ing) are done to the target object.<br/>
   * 
   * @param <S>
   *          the source object's class type.
   * @param <T>
   *          the target object's class type.
   * @param source
   *          the object to merge from.
   * @param target
   *          the object to merge into.
   * @param helper
   *          the merge helper to be used.
   */
  <S, T> void merge( IMergeable<S> source, IMergeable<T> target, IMergeStrategyHelper helper );
}
