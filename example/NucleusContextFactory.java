/*
 * The host's naming environment: JNDI names "dynamo:/path" (and plain paths) are the components
 * registered in Nucleus. jndi.properties beside this file makes it the initial context factory.
 */
package example;

import atg.nucleus.Nucleus;

import java.util.Hashtable;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * Makes contexts that look names up in the global Nucleus.
 */
public class NucleusContextFactory implements InitialContextFactory
{
  static final String SCHEME = "dynamo:";

  public Context getInitialContext(Hashtable<?, ?> pEnvironment) throws NamingException
  {
    return new InitialContext(true) {
      public Object lookup(String pName) throws NamingException
      {
        String path = pName.startsWith(SCHEME) ? pName.substring(SCHEME.length()) : pName;
        Object component = Nucleus.getGlobalNucleus().resolveName(path);
        if (component == null)
          throw new NameNotFoundException(pName);
        return component;
      }
    };
  }
}
