package soa.api.template;

import java.io.Serializable;

/**
 * Result of applying a template.
 */
public class TemplateApplied implements Serializable {
}
