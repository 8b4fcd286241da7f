package com.pelmerex.services;

/**
 * Creates the IServiceParametersIn whose class name is set before create(); the class is instantiated by
 * reflection through its public no-arg constructor.
 */
public interface IServiceParametersInFactory {

	/**
	 * The name is kept in the calling thread's factory only; set it on the same thread that calls
	 * create().
	 */
	void setImplementationClassName(String implementationClassName);

	IServiceParametersIn create();

	class ServiceParametersInFactory extends ClassNameFactory<IServiceParametersIn> implements IServiceParametersInFactory {

		/**
		 * One factory per thread: the class name set on it is read by the next create() of the
		 * same thread, so a service running on a pool thread does not see the caller's name.
		 */
		private static final ThreadLocal<ServiceParametersInFactory> instance = new ThreadLocal<ServiceParametersInFactory>() {
			@Override
			protected ServiceParametersInFactory initialValue() {
				return new ServiceParametersInFactory();
			}
		};

		private ServiceParametersInFactory() {
		}

		/**
		 * The first call on a thread builds that thread's factory, and later calls on the same
		 * thread return it.
		 */
		public static ServiceParametersInFactory getInstance() {
			return instance.get();
		}
	}
}
