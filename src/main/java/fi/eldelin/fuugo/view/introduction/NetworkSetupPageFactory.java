/*
 * Holds no members, and the private constructor keeps it from being instantiated.
 */
package fi.eldelin.fuugo.view.introduction;

public final class NetworkSetupPageFactory
{

  private NetworkSetupPageFactory()
  {
    // intentionally left empty
  }

}
