// Stand-in for the game system (the host program that loads the player), written from what the
// player calls. It is not the real game system and holds no game rules.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

/**
 * Names one of the two players of a game; GameInfo keys the boards by it.
 */
public class PlayerInfo {
}
