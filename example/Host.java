/*
 * The example that plays the host: it registers and starts the module's components under
 * the names the code resolves, as the module's configuration would, and drives each part once.
 */
package example;

/**
 * Starts the example.
 */
public class Host
{
  public static void main(String[] pArgs) throws Exception
  {
    MessagingPart.run();
    ServicesPart.run();
    TreesPart.run();
    RepositoryTreePart.run();
    ViewMappingPart.run();
    ExpressionPart.run();
  }
}
