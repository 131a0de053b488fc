// Stand-in for WDRepository of the web UI framework runtime: the repository of models kept in memory. A model
// interface (annotated with GciModelInfo) and its classes (GciModelClassInfo, GciMethodInfo on each method) are
// implemented by WDRepositoryModelObject.
package com.sap.tc.webdynpro.services.sal.repository.api;

import java.util.Locale;

import com.sap.tc.webdynpro.repository.api.IWDRepository;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModel;

public class WDRepository {

    private static final IWDRepositoryFactory FACTORY = new IWDRepositoryFactory() {
        public IWDRepository getRepository(Locale locale, Object variant) {
            return new IWDRepository() {
                public IWDRepositoryModel getRepositoryModel(Class modelInterface) {
                    return (IWDRepositoryModel) WDRepositoryModelObject.createModel(modelInterface);
                }
            };
        }

        public Object getVariant(String name) {
            return name;
        }
    };

    public static IWDRepositoryFactory getRepositoryFactory() {
        return FACTORY;
    }
}
