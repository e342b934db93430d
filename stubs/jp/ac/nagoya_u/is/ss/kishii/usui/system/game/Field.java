// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * 6 columns by 14 rows. An empty cell has no type (null).
 */
public class Field {
	private final PuyoType[][] cells = new PuyoType[6][14];

	public int getWidth() {
		return cells.length;
	}

	public int getHeight() {
		return cells[0].length;
	}

	public PuyoType getPuyoType(FieldPoint point) {
		return cells[point.getX()][point.getY()];
	}

	public void setPuyoType(FieldPoint point, PuyoType type) {
		cells[point.getX()][point.getY()] = type;
	}
}
