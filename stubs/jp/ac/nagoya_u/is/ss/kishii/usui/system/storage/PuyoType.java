// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public enum PuyoType {
	BLUE_PUYO, GREEN_PUYO, OJAMA_PUYO, PURPLE_PUYO, RED_PUYO, YELLOW_PUYO
}
