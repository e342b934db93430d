// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

/**
 * Column x and row y, counted from 0 at the bottom.
 */
public class FieldPoint {
	private final int x;
	private final int y;

	public FieldPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
