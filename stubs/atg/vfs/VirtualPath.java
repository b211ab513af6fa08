/*
 * Stand-in for the platform's virtual file system path: a list of names, written with any
 * separator.
 */
package atg.vfs;

import java.util.ArrayList;
import java.util.List;

/**
 * A path inside a virtual file system; the root has no names.
 */
public class VirtualPath
{
  List<String> mNames = new ArrayList<String>();

  /**
   * Reads pPath split at pSeparator; empty names are skipped.
   */
  public VirtualPath(String pPath, String pSeparator)
  {
    if (pPath != null) {
      String[] names = pPath.split(java.util.regex.Pattern.quote(pSeparator));
      for (int i = 0; i < names.length; i++) {
        if (names[i].length() > 0)
          mNames.add(names[i]);
      }
    }
  }

  VirtualPath(List<String> pNames)
  {
    mNames.addAll(pNames);
  }

  /**
   * The names of the path, the root's first.
   */
  public String[] getNames()
  {
    return mNames.toArray(new String[mNames.size()]);
  }

  /**
   * The path written with pSeparator, starting with it ("/a/b"; the root is "/").
   */
  public String getPath(String pSeparator)
  {
    StringBuilder path = new StringBuilder();
    for (int i = 0; i < mNames.size(); i++)
      path.append(pSeparator).append(mNames.get(i));
    return (path.length() == 0) ? pSeparator : path.toString();
  }

  /**
   * The path of the child pName.
   */
  public VirtualPath getChildPath(String pName)
  {
    VirtualPath child = new VirtualPath(mNames);
    child.mNames.add(pName);
    return child;
  }

  /**
   * The parent's path, or null for the root.
   */
  public VirtualPath getParentPath()
  {
    return mNames.isEmpty() ? null : new VirtualPath(mNames.subList(0, mNames.size() - 1));
  }

  public String toString()
  {
    return getPath("/");
  }
}
