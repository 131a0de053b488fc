package com.sap.ip.bi.base.application.service;

import java.util.List;

/**
 * The Interface IServiceManagementBase.
 */
public interface IServiceManagementBase extends IServiceManagement
{	
	/**
	 * Creates multiple {@link IService}s for given {@link IServiceDescription}s
	 * by using parallel execution if possible. If an {@link IService} is created
	 * for a {@link ServiceType} that has preparation methods, each class is
	 * called exactly once with all services to prepare.
	 * 
	 * @param serviceDescriptions
	 *            the service descriptions to create {@link IService}s from
	 * 			  {@link List} for the services
	 * @param sessionAnchor
	 *            the session anchor (will be set for all new services)
	 * 
	 * @return a result list in the same order of {@link List} with the {@link IService}s
	 */
	List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions,
			Object sessionAnchor);
	
	/**
	 * Creates multiple {@link IService}s for given {@link IServiceDescription}s
	 * by using parallel execution if possible. If an {@link IService} is created
	 * for a {@link ServiceType} that has preparation methods, each class is
	 * called exactly once with all services to prepare.
	 * 
	 * @param serviceDescriptions
	 *            the service descriptions to create {@link IService}s from
	 * 			  {@link List} for the services
	 * @param sessionAnchors
	 *            the session anchors for the services in the same order as the 
	 *            	service descriptions {@link List}
	 *            
	 * @return a result list in the same order of {@link List} with the {@link IService}s
	 */
	List<? extends IService> createAndPrepareMultipleService(List<? extends IServiceDescription> serviceDescriptions,
			List<Object> sessionAnchors);
	
	/**
	 * Destroy given {@link IService}s by using parallel execution if possible.
	 * If an {@link IService} is created for a {@link ServiceType} that has
	 * preparation methods, each class is called exactly once with all services to
	 * prepare.
	 * 
	 * @param services
	 *            {@link List} with services
	 * @param sessionAnchor
	 *            the session anchor (will be set for all new services)
	 */
	void releaseAndPrepareMultipeSerices(List<? extends IService> services, Object sessionAnchor);
	
	/**
	 * Destroy given {@link IService}s by using parallel execution if possible.
	 * If an {@link IService} is created for a {@link ServiceType} that has
	 * preparation methods, each class is called exactly once with all services to
	 * prepare.
	 * 
	 * @param services
	 *            {@link List} with services
	 * @param sessionAnchors
	 *            the session anchors for the services in the same order as the 
	 *            	service descriptions {@link List}
	 */
	void releaseAndPrepareMultipeSerices(List<? extends IService> services, List<Object> sessionAnchors);

}
