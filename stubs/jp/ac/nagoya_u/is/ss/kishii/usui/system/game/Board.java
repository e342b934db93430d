// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

/**
 * One player's field, the current pair, the next two pairs, and the ojama pending for that player.
 */
public class Board {
	private final Field field;
	private final Puyo currentPuyo;
	private final Puyo nextPuyo;
	private final Puyo nextNextPuyo;
	private final int totalNumberOfOjama;

	public Board(Field field, Puyo currentPuyo, Puyo nextPuyo, Puyo nextNextPuyo, int totalNumberOfOjama) {
		this.field = field;
		this.currentPuyo = currentPuyo;
		this.nextPuyo = nextPuyo;
		this.nextNextPuyo = nextNextPuyo;
		this.totalNumberOfOjama = totalNumberOfOjama;
	}

	public Field getField() {
		return field;
	}

	public Puyo getCurrentPuyo() {
		return currentPuyo;
	}

	public Puyo getNextPuyo() {
		return nextPuyo;
	}

	public Puyo getNextNextPuyo() {
		return nextNextPuyo;
	}

	public int getTotalNumberOfOjama() {
		return totalNumberOfOjama;
	}
}
