/*
 * Holds two strings in the public fields first and second, set once by the constructor.
 */
package unnamed;

import cn.ralrotra.client3246801.view.ActionView;

public final class TextPair {
	public String first;
	public String second;

	public TextPair(ActionView actionView, String first,
			String second) {
		this.first = first;
		this.second = second;
	}
}
