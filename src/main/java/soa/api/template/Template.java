package soa.api.template;

import soa.api.common.services.ResourceId;

/**
 * A template as the template services return it.
 */
public class Template extends ResourceId {
}
