package com.pelmerex.services;

/**
 * Creates the object whose class name is set before create(); the class is instantiated by
 * reflection through its public no-arg constructor.
 */
class ClassNameFactory<T> {

	private String implementationClassName = null;

	public void setImplementationClassName(String implementationClassName) {
		this.implementationClassName = implementationClassName;
	}

	@SuppressWarnings("unchecked")
	public T create() {
		try {
			return (T) Class.forName(implementationClassName).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Can not create " + implementationClassName, e);
		}
	}
}
