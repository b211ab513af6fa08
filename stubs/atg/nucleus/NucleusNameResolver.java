/*
 * Stand-in for the platform's name resolver over the component container.
 */
package atg.nucleus;

import atg.naming.NameResolver;

/**
 * Resolves names through a Nucleus.
 */
public class NucleusNameResolver implements NameResolver
{
  Nucleus mNucleus;

  /**
   * Resolves names in pNucleus; pContext and pCreate are not used, since the
   * stand-in resolves absolute names only and creates nothing.
   */
  public NucleusNameResolver(Nucleus pNucleus, Nucleus pContext, boolean pCreate)
  {
    mNucleus = pNucleus;
  }

  public Nucleus getNucleus() { return mNucleus; }

  public Object resolveName(String pName)
  {
    return mNucleus.resolveName(pName);
  }
}
