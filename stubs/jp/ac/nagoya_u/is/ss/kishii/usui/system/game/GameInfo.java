// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.HashMap;
import java.util.Map;

/**
 * The boards of a game, one for each player.
 */
public class GameInfo {
	private final Map<PlayerInfo, Board> boards = new HashMap<>();

	public Board getBoard(PlayerInfo playerInfo) {
		return boards.get(playerInfo);
	}

	public void setBoard(PlayerInfo playerInfo, Board board) {
		boards.put(playerInfo, board);
	}
}
