/*
 * Five link kinds; their ordinals run from NONE at 0 to ACTIONITEMS at 4.
 */
package unnamed;

/** The kinds of link of DebugLog.handleUrl. */
public enum ActionType {
	NONE, WEB, ACTION, ACTIONGROUP, ACTIONITEMS
}
