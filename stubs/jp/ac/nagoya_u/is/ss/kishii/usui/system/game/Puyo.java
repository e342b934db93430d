// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * One falling pair.
 */
public class Puyo {
	public enum PuyoNumber { FIRST, SECOND }

	/**
	 * Where the SECOND puyo stands relative to the FIRST, which is in the action's column.
	 */
	public enum PuyoDirection { UP, RIGHT, DOWN, LEFT }

	private final PuyoType first;
	private final PuyoType second;

	public Puyo(PuyoType first, PuyoType second) {
		this.first = first;
		this.second = second;
	}

	public PuyoType getPuyoType(PuyoNumber number) {
		return number == PuyoNumber.FIRST ? first : second;
	}
}
