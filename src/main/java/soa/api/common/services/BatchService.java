package soa.api.common.services;

import java.io.Serializable;

/**
 * State of an asynchronous (batch) execution, as returned for its ticket.
 */
public class BatchService implements Serializable {
}
