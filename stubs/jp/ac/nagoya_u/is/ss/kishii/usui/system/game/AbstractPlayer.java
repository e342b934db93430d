// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

/**
 * What the host loads: it hands the player the game info, calls initialize() at the start of a
 * game, doMyTurn() each turn and inputResult() at the end.
 */
public abstract class AbstractPlayer {
	private final String playerName;
	private GameInfo gameInfo;
	private PlayerInfo myPlayerInfo;
	private PlayerInfo enemyPlayerInfo;

	public AbstractPlayer(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setGameInfo(GameInfo gameInfo, PlayerInfo myPlayerInfo, PlayerInfo enemyPlayerInfo) {
		this.gameInfo = gameInfo;
		this.myPlayerInfo = myPlayerInfo;
		this.enemyPlayerInfo = enemyPlayerInfo;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public PlayerInfo getMyPlayerInfo() {
		return myPlayerInfo;
	}

	public PlayerInfo getEnemyPlayerInfo() {
		return enemyPlayerInfo;
	}

	public abstract Action doMyTurn();

	public abstract void initialize();

	public abstract void inputResult();
}
