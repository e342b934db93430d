package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import host.PlayTurns;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PlayerInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;

/**
 * Each test is one game, joined as the host joins the player. A turn is written as a turn file:
 * my block, a blank line, the opponent's block.
 */
public class TakechiPlayerTest {
	/** A second doMyTurn() used to spin forever. */
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	private final GameInfo gameInfo = new GameInfo();
	private final PlayerInfo me = new PlayerInfo();
	private final PlayerInfo enemy = new PlayerInfo();
	private final TakechiPlayer player = new TakechiPlayer("");

	private static final String EMPTY_ENEMY = "\nBB BB BB 0\n";

	@Before
	public void startGame() {
		player.setGameInfo(gameInfo, me, enemy);
		player.initialize();
	}

	/** The flags that EnemySim reads are static, so its thread must end before the next game. */
	@After
	public void endGame() throws InterruptedException {
		player.inputResult();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof EnemySim) {
				thread.join(10000);
				assertFalse("EnemySim still runs after inputResult()", thread.isAlive());
			}
		}
	}

	private Action play(String turn) {
		PlayTurns.readTurn(turn.lines().toList(), gameInfo, me, enemy);
		return player.doMyTurn();
	}

	private static void assertAction(int column, PuyoDirection direction, Action action) {
		assertEquals(column + " " + direction, action.getColmNumber() + " " + action.getDirection());
	}

	@Test
	public void buildsTowardTheOnlyAllClear() {
		// Only BG upright in column 2 clears every colour: G joins the Gs, then the Bs fall
		// together. The next pairs YP YP can never clear.
		assertAction(2, PuyoDirection.UP, play("""
				BG YP YP 0
				BB....
				GG....
				GB....
				""" + EMPTY_ENEMY));
	}

	@Test
	public void firesWhenTheStackIsHigh() {
		// Column heights sum to 52. BG upright in column 3 fires a 2-chain (B, then G); the search
		// alone builds in column 0.
		assertAction(3, PuyoDirection.UP, play("""
				BG BG GP 0
				....B.
				..BBGG
				O.OGPO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				""" + EMPTY_ENEMY));
	}

	@Test
	public void firesUnderOjamaOnTheFirstTurn() {
		// B in column 2 and P in column 3 fire a 2-chain (P, then B); no next pair fires longer.
		// The search alone builds in column 0.
		assertAction(2, PuyoDirection.RIGHT, play("""
				BP BG GG 5
				...P..
				G.PPBG
				POOBBP
				OOOOOG
				""" + EMPTY_ENEMY));
	}

	@Test
	public void neverPlacesIntoAFullColumn() {
		// Column 1 is 12 high, so every placement that touches it reaches row 12; the stack is high
		// enough that any chain would be fired.
		Action action = play("""
				BG YB YB 0
				.O....
				.O....
				OOOOO.
				OOOOOY
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				OOOOOO
				""" + EMPTY_ENEMY);
		int second = action.getColmNumber() + (action.getDirection() == PuyoDirection.RIGHT ? 1
				: action.getDirection() == PuyoDirection.LEFT ? -1 : 0);
		assertNotEquals(1, action.getColmNumber());
		assertNotEquals(1, second);
	}

	@Test
	public void playsEverySampleTurnOfAGame() throws Exception {
		for (String file : new String[] {"example/turn1.txt", "example/turn2.txt", "example/turn3.txt"}) {
			assertNotNull(play(Files.readString(Path.of(file))).getDirection());
		}
	}

	@Test
	public void readsTheOpponentsLongestChain() {
		play("BG YP YP 0\n\nBG YP YP 0\n");
		play("BG YP YP 0\n\nBG YP YP 0\nBBB...\n");
		assertEquals(1, EnemySim.RensaNum[0]);
		play("BG YP YP 0\n\nBG YP YP 0\nBB....\nGG....\nGB....\n");
		assertEquals(2, EnemySim.RensaNum[0]);
	}

	@Test
	public void firesUnderOjamaThatCameTwoTurnsBack() {
		// BG laid right from column 4 fires a 2-chain (G, then B), but the next pair builds a 3-chain.
		String turn = """
				BG PB GB 5
				G.....
				B..B..
				OPPGBG
				OPBBGG
				""" + EMPTY_ENEMY;
		play(turn);
		assertNotEquals(4, play(turn).getColmNumber());
		assertAction(4, PuyoDirection.RIGHT, play(turn));
	}

	@Test
	public void endsTheGameAndPlaysANewOne() throws InterruptedException {
		play("BG YP YP 0\n" + EMPTY_ENEMY);
		endGame();
		player.initialize();
		play("BG YP YP 0\n" + EMPTY_ENEMY);
		assertNotNull(play("GB PY PY 0\n" + EMPTY_ENEMY).getDirection());
	}
}
