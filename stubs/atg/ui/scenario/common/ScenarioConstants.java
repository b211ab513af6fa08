/*
 * Stand-in for the platform's scenario editor constants (none are used).
 */
package atg.ui.scenario.common;

/**
 * Scenario editor constants.
 */
public interface ScenarioConstants
{
}
