package unnamed;

/**
 * What a link in a page stands for.
 */
public enum ActionType {
	WEB, ACTION, ACTIONGROUP
}
