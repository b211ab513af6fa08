package atg.web.tree;

/**
 * The state a tree keeps for one user, such as its open and selected
 * nodes. Subclasses add what their kind of tree needs.
 **/
public class TreeState
{
}
