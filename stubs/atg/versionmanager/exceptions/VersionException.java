/*
 * Stand-in for the platform's versioning exception.
 */
package atg.versionmanager.exceptions;

/**
 * A version could not be read.
 */
public class VersionException extends Exception
{
  public VersionException(String pMessage) { super(pMessage); }
  public VersionException(Throwable pCause) { super(pCause); }
}
