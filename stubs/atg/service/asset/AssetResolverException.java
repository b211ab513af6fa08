/*
 * Stand-in for the platform's asset resolving exception.
 */
package atg.service.asset;

/**
 * An asset URI could not be made or resolved.
 */
public class AssetResolverException extends Exception
{
  public AssetResolverException(String pMessage) { super(pMessage); }
  public AssetResolverException(Throwable pCause) { super(pCause); }
  public AssetResolverException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
