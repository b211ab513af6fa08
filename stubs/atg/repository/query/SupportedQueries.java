/*
 * Stand-in for the platform's description of the queries a repository supports, as
 * read from a serialized bean info.
 */
package atg.repository.query;

import java.io.Serializable;

/**
 * The kinds of query an item type supports.
 */
public class SupportedQueries implements Serializable
{
  /** The version of the serialized form read */
  private static final long serialVersionUID = 1558748039716977076L;
}
