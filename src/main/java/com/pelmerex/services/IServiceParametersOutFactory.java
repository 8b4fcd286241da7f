package com.pelmerex.services;

/**
 * Creates the IServiceParametersOut whose class name is set before create(); the class is instantiated by
 * reflection through its public no-arg constructor.
 */
public interface IServiceParametersOutFactory {

	/**
	 * The name is kept in the calling thread's factory only; set it on the same thread that calls
	 * create().
	 */
	void setImplementationClassName(String implementationClassName);

	IServiceParametersOut create();

	class ServiceParametersOutFactory extends ClassNameFactory<IServiceParametersOut> implements IServiceParametersOutFactory {

		/**
		 * One factory per thread: the class name set on it is read by the next create() of the
		 * same thread, so a service running on a pool thread does not see the caller's name.
		 */
		private static final ThreadLocal<ServiceParametersOutFactory> instance = new ThreadLocal<ServiceParametersOutFactory>() {
			@Override
			protected ServiceParametersOutFactory initialValue() {
				return new ServiceParametersOutFactory();
			}
		};

		private ServiceParametersOutFactory() {
		}

		/**
		 * The first call on a thread builds that thread's factory, and later calls on the same
		 * thread return it.
		 */
		public static ServiceParametersOutFactory getInstance() {
			return instance.get();
		}
	}
}
