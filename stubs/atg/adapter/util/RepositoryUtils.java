/*
 * Stand-in for the platform's repository utility class of the adapters: only the
 * reference type that serialized bean infos carry.
 */
package atg.adapter.util;

import java.io.Serializable;

/**
 * Repository utilities.
 */
public class RepositoryUtils
{
  /**
   * A reference from one item type to another, as read from a serialized bean info.
   */
  public static class Reference implements Serializable
  {
    /** The version of the serialized form read */
    private static final long serialVersionUID = 1384326691415670514L;
  }
}
