package com.pelmerex.services;

/**
 * Output of a service; each service defines the message it holds.
 */
public interface IServiceParametersOut {
}
