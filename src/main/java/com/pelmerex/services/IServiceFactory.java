package com.pelmerex.services;

/**
 * Creates the IService whose class name is set before create(); the class is instantiated by
 * reflection through its public no-arg constructor.
 */
public interface IServiceFactory {

	/**
	 * The name set here is kept in this thread's factory only; another thread's create() does not
	 * see it.
	 */
	void setImplementationClassName(String implementationClassName);

	IService create();

	class ServiceFactory extends ClassNameFactory<IService> implements IServiceFactory {

		/**
		 * One factory per thread: the class name set on it is read by the next create() of the
		 * same thread, so a service running on a pool thread does not see the caller's name.
		 */
		private static final ThreadLocal<ServiceFactory> instance = new ThreadLocal<ServiceFactory>() {
			@Override
			protected ServiceFactory initialValue() {
				return new ServiceFactory();
			}
		};

		private ServiceFactory() {
		}

		/**
		 * The first call on a thread builds that thread's factory, and later calls on the same
		 * thread return it.
		 */
		public static ServiceFactory getInstance() {
			return instance.get();
		}
	}
}
