package soa.api.scheduler;

import java.io.Serializable;

/**
 * One execution of a scheduled task.
 */
public class TaskExecution implements Serializable {
}
