/*
 * Stand-in for the platform's access-controlled repository interface.
 */
package atg.repository;

/**
 * A repository that checks access to another one.
 */
public interface SecuredRepository extends Repository
{
}
