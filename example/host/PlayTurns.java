package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PlayerInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;
import player.TakechiPlayer;

/**
 * Does the host's part so the player can be started here: one game, one turn for each turn file
 * named on the command line. It plays no rules; each turn file gives both boards as they stand.
 */
public class PlayTurns {
	public static void main(String[] args) throws IOException {
		TakechiPlayer player = new TakechiPlayer("");
		System.out.println(player.getPlayerName());
		GameInfo gameInfo = new GameInfo();
		PlayerInfo me = new PlayerInfo();
		PlayerInfo enemy = new PlayerInfo();
		player.setGameInfo(gameInfo, me, enemy);
		player.initialize();
		for (int turn = 1; turn <= args.length; turn++) {
			readTurn(Files.readAllLines(Path.of(args[turn - 1])), gameInfo, me, enemy);
			Action action = player.doMyTurn();
			System.out.println("turn " + turn + ": column " + action.getColmNumber() + ", " + action.getDirection());
		}
		player.inputResult();
	}

	/**
	 * A turn file holds my block, a blank line, then the opponent's block.
	 */
	public static void readTurn(List<String> lines, GameInfo gameInfo, PlayerInfo me, PlayerInfo enemy) {
		int blank = lines.indexOf("");
		gameInfo.setBoard(me, readBoard(lines.subList(0, blank)));
		gameInfo.setBoard(enemy, readBoard(lines.subList(blank + 1, lines.size())));
	}

	/**
	 * A block's first line is its three pairs (current, next, next-next; first puyo then second) and
	 * its pending ojama, e.g. "RG BB YP 0". The rows follow, top row first; they fill the field from
	 * the bottom.
	 */
	private static Board readBoard(List<String> block) {
		String[] head = block.get(0).trim().split("\\s+");
		List<String> rows = block.subList(1, block.size()).stream().filter(row -> !row.isBlank()).toList();
		Field field = new Field();
		for (int y = 0; y < rows.size(); y++) {
			String row = rows.get(rows.size() - 1 - y);
			for (int x = 0; x < row.length(); x++) {
				field.setPuyoType(new FieldPoint(x, y), puyoType(row.charAt(x)));
			}
		}
		return new Board(field, pair(head[0]), pair(head[1]), pair(head[2]), Integer.parseInt(head[3]));
	}

	private static Puyo pair(String colours) {
		return new Puyo(puyoType(colours.charAt(0)), puyoType(colours.charAt(1)));
	}

	private static PuyoType puyoType(char cell) {
		switch (cell) {
		case '.': return null;
		case 'R': return PuyoType.RED_PUYO;
		case 'G': return PuyoType.GREEN_PUYO;
		case 'B': return PuyoType.BLUE_PUYO;
		case 'P': return PuyoType.PURPLE_PUYO;
		case 'Y': return PuyoType.YELLOW_PUYO;
		case 'O': return PuyoType.OJAMA_PUYO;
		default: throw new IllegalArgumentException("unknown cell: " + cell);
		}
	}
}
