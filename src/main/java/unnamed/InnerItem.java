/*
 * Holds the actions of a screen's item bar and selected, the index of the selected action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The item bar of a screen: its actions and the one selected.
 */
public class InnerItem implements Serializable {
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public int selected;
}
