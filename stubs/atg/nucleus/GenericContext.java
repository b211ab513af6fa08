/*
 * Stand-in for the platform's naming context component.
 */
package atg.nucleus;

/**
 * A service that contains other components.
 */
public class GenericContext extends GenericService
{
}
