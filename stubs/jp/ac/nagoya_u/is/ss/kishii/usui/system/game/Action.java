// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

/**
 * The player's answer for one turn: the FIRST puyo's column and where the SECOND stands.
 */
public class Action {
	private int colmNumber;
	private Puyo.PuyoDirection direction;

	public void setColmNumber(int colmNumber) {
		this.colmNumber = colmNumber;
	}

	public int getColmNumber() {
		return colmNumber;
	}

	public void setDirection(Puyo.PuyoDirection direction) {
		this.direction = direction;
	}

	public Puyo.PuyoDirection getDirection() {
		return direction;
	}
}
