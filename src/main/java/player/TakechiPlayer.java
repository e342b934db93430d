/*
 * Chooses each move for a Puyo Puyo player by copying its own and the enemy's field into int grids
 * of color codes, then searching placements of the current and two upcoming pairs, followed by a
 * probe that drops one puyo of each color. EvalBoard scores each trial board by running its chains
 * to the end through Rensa, SameColorCheck and a gravity step. Oki keeps the best first placement
 * in Saiteki and per-placement chain counts in Zenbu. doMyTurn may then override that choice to
 * fire the longest chain when the field is tall or ojama is pending, and it waits on an EnemySim
 * thread through the static Lock, Keisan and Finish flags.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class TakechiPlayer extends AbstractPlayer{

	/**
	 * Board size used by every loop; it is overwritten from the field each turn and must not
	 * exceed the 10 by 26 arrays allocated here and in Oki.
	 */
	static int Width = 10;
	static int Height = 26;
	
	public int[][] fallpuyo = new int[5][2];//赤が5、青が2、緑が3、紫が4、黄色が6
	int[] Saiteki = new int[3];		//[0]は最適な列, [1]は回転, [2]は評価値	回転は0上 1右 2下 3左
	int[][] Zenbu = new int[24][5];			//列*4+回転ごとに[0]連鎖数 [1]評価値を保存
	/**
	 * Largest chain count seen at each search depth 0 to 3 this turn; doMyTurn compares [0] with
	 * [1] to decide whether to fire now.
	 */
	int[] DepthRensa = new int[4]; 
	/**
	 * Ojama totals from the previous turn and the one before it, shifted at the end of doMyTurn.
	 */
	int preOjama = 0;
	int prepreOjama = 0;
	/**
	 * Total ojama for this board this turn; Oki also reads it to prune the last search level.
	 */
	int jama = 0;
	
	int[] evalResult = new int[3];	//[0]に評価値  [1]に連鎖数
	int childRensa = 0;
	int[] EvalData = new int[4];	//[0]に消えたら0、消えなければ-1  [1]に2個連結の数  [2]に3個連結の数  [3]に1個だけの数
	/**
	 * Array returned by EvalBoard, [0] score and [1] chain count. evalResult points at this same
	 * array, so a recursive Oki call overwrites what the caller just read.
	 */
	int[] Evaleval = new int[3];
	
	int turn = 0;		//ゲーム中のターン数
	int games = 0;		//ゲーム数
	int allturn = 0;
	public static volatile boolean Keisan = true;		//相手スレッドとの同期用
	public static volatile boolean Finish = true;
	int PreMaxEval = 0;
	
	/**
	 * Layer [0] holds the ColorJudge code with row 0 at the bottom; layer [1] is the visited mark
	 * used by Rensa.
	 */
	public int [][][] myBoard = new int[Width][Height][2];
	
	public TakechiPlayer(String playerName) {
		super("サンプル大:TakechiPlayer(山田太郎)");
	}

	public Action doMyTurn(){
		int[] Top = new int[6];
		
		Action action = new Action();
		Saiteki[0] = 0;Saiteki[1] = 0;Saiteki[2] = 0;
		DepthRensa[0] = 0;DepthRensa[1] = 0;DepthRensa[2] = 0;DepthRensa[3] = 0;
		//自分の盤面の状態を読み取ってmyBoardに書き込む
		Board board = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = board.getField();	
		Board eneboard = getGameInfo().getBoard(getEnemyPlayerInfo());
		Field enefield = eneboard.getField();
		
		Width = field.getWidth();
		Height = field.getHeight();
		myBoard = BoardInitialize(board, field, myBoard);                //盤面情報をとる
		EnemySim.eneBoard = BoardInitialize(eneboard,enefield,EnemySim.eneBoard);
		fallpuyo = Puyostate(board, field, fallpuyo);					//ぷよの種類を調べる
		EnemySim.enefallpuyo = Puyostate(eneboard, enefield, EnemySim.enefallpuyo);
		// Spins until EnemySim.Lock is true. Finish false, set by inputResult, ends the wait after
		// a game.
		while(EnemySim.Lock == false){	//相手が計算中かわからんからここで待機
			Keisan = true;
			if(Finish == false){
				break;
			}
		}
		Keisan = false;
		jama = board.getTotalNumberOfOjama();
		
		//ここから評価アルゴリズム開始
		Oki(myBoard,0);
		// Oki has already filled Saiteki, Zenbu and DepthRensa; this spin holds the move until the
		// enemy thread drops Lock or the game ends.
		while(EnemySim.Lock == true && Finish == true){	//相手の計算が終わるまで待機
		}
		
		Top = searchTop(myBoard, Top);
		// With six columns, a TopSum of 48 is an average height of 8 and 54 of 9.
		int TopSum = 0;
		for(int i=0;i<Width;i++){
			TopSum += Top[i];
		}
		// The threshold hakka starts at 1, so only a first move giving a chain of 2 or more is
		// picked; above 54 it drops to 0 so any single clear qualifies. hakka rises to each new
		// best, so the longest chain wins and ties keep the lowest index i, decoded as column i/4
		// and rotation i%4 (index 9 is column 2, rotation 1).
		if( jama<=3 ){	//おじゃまが少ないとき
			if(48<TopSum){			//積みあがっていたら強制発火
				int hakka = 1;
				if(54<TopSum){
					hakka = 0;
				}
				for(int i=0;i<24;i++){
					if(hakka<Zenbu[i][0]){
						hakka = Zenbu[i][0];
						Saiteki[0] = i/4;Saiteki[1] = i%4;
					}
				}
			}
		}else if(prepreOjama != 0 || DepthRensa[0]>=DepthRensa[1]){	//おじゃまが多いときは発火
			int hakka = 1;
			if(54<TopSum){
				hakka = 0;
			}
			for(int i=0;i<24;i++){
				if(hakka<Zenbu[i][0]){
					hakka = Zenbu[i][0];
					Saiteki[0] = i/4;Saiteki[1] = i%4;
				}
			}
		}
	
		//ここから出力部分
		action.setColmNumber(Saiteki[0]);
		if(Saiteki[1] == 0){
			action.setDirection(Puyo.PuyoDirection.UP);
		}else if(Saiteki[1] == 1){
			action.setDirection(Puyo.PuyoDirection.RIGHT);
		}else if(Saiteki[1] == 2){
			action.setDirection(Puyo.PuyoDirection.DOWN);
		}else if(Saiteki[1] == 3){
			action.setDirection(Puyo.PuyoDirection.LEFT);
		}
		
		// Shifts the ojama history so the next turn sees this turn's total as preOjama.
		turn++;
		prepreOjama = preOjama;
		preOjama = jama;
		return action;
	}
	
	/**
	 * Returns the best score reachable from oriboard. Depths 0 to 2 place fallpuyo[depth] in four
	 * rotations per column; depth 3 places one puyo of each color 2 to 6 per column. BoardBackUP
	 * is refilled from oriboard before each trial because EvalBoard resolves chains in place, and
	 * that resolved board is what the next depth searches.
	 */
	private int Oki(int[][][]oriboard, int depth){
		int[] Top = new int[6];
		int[][][] BoardBackUP = new int[10][26][2];
		int RensaNum = 0, RensaB = 0;

		BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
		// Each column scores the average over colors whose board scored above 200, e.g. 300 and
		// 500 give 400, and the best column average is returned. A negative score stops trying
		// colors in that column, since height rejection does not depend on color.
		if(depth == 3){
			Top = searchTop(oriboard, Top);
			for(int i=0;i<Width;i++){			//とりあえずこれで置く
				int k = 0;
				for(int j=2;j<=6;j++){
					BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
					BoardBackUP[i][Top[i]][0] = j;
					evalResult = EvalBoard(BoardBackUP, depth);
					if(evalResult[0] < 0){		//置けないなら
						break;
					}else if(evalResult[0]>200){		//発火を優先するようにする仕様
						k++;
						RensaB += evalResult[0];
						if(DepthRensa[3] < evalResult[1]){
							DepthRensa[3] = evalResult[1];
						}
					}
				}
				if(k>1){RensaB /= k;}	//おき終わったら発火した置き方の評価の合計をその数で割る
				if(RensaB>RensaNum){RensaNum = RensaB;}
				RensaB=0;
			}
		}else{
			for(int i=0;i<Width;i++){		//枝ギリ発火所調査
				Top = searchTop(oriboard, Top);
				
				////////////////////ここから上向きを入れる
				if(Top[i]+1 < 14){			//１番目がてっぺんから一個下より下なら
				BoardBackUP[i][Top[i]][0] = fallpuyo[depth][0];
				BoardBackUP[i][Top[i]+1][0] = fallpuyo[depth][1];
				evalResult = EvalBoard(BoardBackUP, depth);		//ここでボード評価
				// Only first moves are stored in Zenbu, at index column*4 plus rotation.
				if(depth == 0){
					Zenbu[i*4][0] = evalResult[1];
					Zenbu[i*4][1] = evalResult[0];
				}
				if(evalResult[0]>RensaNum){					//連鎖を記録
					RensaNum = evalResult[0];
				}
				if(DepthRensa[depth]<evalResult[1]){
					DepthRensa[depth] = evalResult[1];
				}
				
				if(depth < 3 && evalResult[0]>=0){			//ここで深いほうに行くかの判定要検討  そのまま繰り返すと枝ギリでは発火手段を全て探せるが処理時間がかかる
					childRensa = Oki(BoardBackUP,depth+1);
					if((jama>3&&depth==2) || (childRensa>400&&depth==2) ){				//左はおじゃまが多いときは終わるのがいいからここに書く   右は発火手段が4連鎖以上あるならこれ以上は深くしなくていいだろという話
						childRensa = 0;
					}
					if(RensaNum<childRensa){
						RensaNum = childRensa;
					}
				}
				// RensaNum is this call's running maximum, so Saiteki moves here only when this
				// placement raised it; earlier placements win ties, and if nothing scores above 0
				// Saiteki stays at column 0, rotation 0.
				if(depth == 0 && Saiteki[2]<RensaNum){
					Saiteki[0] = i; Saiteki[1] = 0; Saiteki[2] = RensaNum;
				}
				
				}
				
				BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
				/////////////////////ここから右回転を入れる
				if(i+1 < Width){			//右の列が範囲外になるのを防ぐため

				BoardBackUP[i][Top[i]][0] = fallpuyo[depth][0];
				BoardBackUP[i+1][Top[i+1]][0] = fallpuyo[depth][1];
				evalResult = EvalBoard(BoardBackUP, depth);		//ここでボード評価
				if(depth == 0){
					Zenbu[i*4+1][0] = evalResult[1];
					Zenbu[i*4+1][1] = evalResult[0];
				}
				if(evalResult[0]>RensaNum){					//連鎖を記録
					RensaNum = evalResult[0];
				}
				if(DepthRensa[depth]<evalResult[1]){
					DepthRensa[depth] = evalResult[1];
				}
				
				if(depth < 3 && evalResult[0]>=0){			//ここで深いほうに行くかの判定要検討  そのまま繰り返すと枝ギリでは発火手段を全て探せるが処理時間がかかる
					childRensa = Oki(BoardBackUP,depth+1);
					if((jama>3&&depth==2) || (childRensa>400&&depth==2) ){				//左はおじゃまが多いときは終わるのがいいからここに書く   右は発火手段が4連鎖以上あるならこれ以上は深くしなくていいだろという話
						childRensa = 0;
					}
					if(RensaNum<childRensa){
						RensaNum = childRensa;
					}
				}
				if(depth == 0 && Saiteki[2]<RensaNum){
					Saiteki[0] = i; Saiteki[1] = 1; Saiteki[2] = RensaNum;
				}
				}
				
				BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
				///////////////////ここから180回転を入れる
				if(Top[i] + 1 < 14){			//上に置く余裕があれば
				BoardBackUP[i][Top[i]+1][0] = fallpuyo[depth][0];
				BoardBackUP[i][Top[i]][0] = fallpuyo[depth][1];
				evalResult = EvalBoard(BoardBackUP, depth);		//ここでボード評価
				if(depth == 0){
					Zenbu[i*4+2][0] = evalResult[1];
					Zenbu[i*4+2][1] = evalResult[0];
				}
				if(evalResult[0]>RensaNum){					//連鎖を記録
					RensaNum = evalResult[0];
				}
				if(DepthRensa[depth]<evalResult[1]){
					DepthRensa[depth] = evalResult[1];
				}
				
				if(depth < 3 && evalResult[0]>=0){			//ここで深いほうに行くかの判定要検討  そのまま繰り返すと枝ギリでは発火手段を全て探せるが処理時間がかかる
					childRensa = Oki(BoardBackUP,depth+1);
					if((jama>3&&depth==2) || (childRensa>400&&depth==2) ){				//左はおじゃまが多いときは終わるのがいいからここに書く   右は発火手段が4連鎖以上あるならこれ以上は深くしなくていいだろという話
						childRensa = 0;
					}
					if(RensaNum<childRensa){
						RensaNum = childRensa;
					}
				}
				if(depth == 0 && Saiteki[2]<RensaNum){
					Saiteki[0] = i; Saiteki[1] = 2; Saiteki[2] = RensaNum;
				}
				}
				
				BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
				////////////////////ここから左回転を入れる
				if(-1 < i-1){							//-1よりでかいとき
				BoardBackUP[i][Top[i]][0] = fallpuyo[depth][0];
				BoardBackUP[i-1][Top[i-1]][0] = fallpuyo[depth][1];
				evalResult = EvalBoard(BoardBackUP, depth);		//ここでボード評価
				if(depth == 0){
					Zenbu[i*4+3][0] = evalResult[1];
					Zenbu[i*4+3][1] = evalResult[0];
				}
				if(evalResult[0]>RensaNum){					//連鎖を記録
					RensaNum = evalResult[0];
				}
				if(DepthRensa[depth]<evalResult[1]){
					DepthRensa[depth] = evalResult[1];
				}
				
				if(depth < 3 && evalResult[0]>=0){			//ここで深いほうに行くかの判定要検討  そのまま繰り返すと枝ギリでは発火手段を全て探せるが処理時間がかかる
					childRensa = Oki(BoardBackUP,depth+1);
					if((jama>3&&depth==2) || (childRensa>400&&depth==2) ){				//左はおじゃまが多いときは終わるのがいいからここに書く   右は発火手段が4連鎖以上あるならこれ以上は深くしなくていいだろという話
						childRensa = 0;
					}
					if(RensaNum<childRensa){
						RensaNum = childRensa;
					}
				}
				if(depth == 0 && Saiteki[2]<RensaNum){
					Saiteki[0] = i; Saiteki[1] = 3; Saiteki[2] = RensaNum;
				}
				}
				
				// Restores the copy so the next column's first trial starts from oriboard.
				BoardBackUP = boardbackup(oriboard, BoardBackUP);		//ここでバックアップ
			}
		}
		for(int i=0;i<Width;i++){
			Top[i] = 0;
		}
		return RensaNum;
	}
	
	/**
	 * Scans each column from row 0 up and stops at the first empty cell, so Top[i] is the lowest
	 * empty row above a continuous stack; for an empty column the loop breaks before writing,
	 * leaving Top[i] as passed in.
	 */
	private int[] searchTop(int[][][] okiboard,int[] Top){
		for(int i=0;i<Width;i++){
			for(int j=0;j<Height;j++){
				if(okiboard[i][j][0] == 0){
					break;
				}
				Top[i] = j+1;		//その列で一番高いぷよの一つ上のY座標
			}
		}
		return Top;
	}
	
	/**
	 * Copies only the color layer; Rensa resets the visited layer before using it.
	 */
	private int[][][] boardbackup(int[][][] okiboard, int[][][] BoardBackUP){
		for(int i=0;i<Width;i++){			//okiboardをバックアップ
			for(int j=0;j<Height;j++){
				BoardBackUP[i][j][0] = okiboard[i][j][0];
			}
		}
		return BoardBackUP;
	}
	
	/**
	 * Resolves all chains on rensaboard in place and scores the settled board: 3 chains with two
	 * 2-groups and one 3-group left score 300 + 2*2 + 4 = 308, while a 1-chain scores only its
	 * group bonus.
	 */
	private int[] EvalBoard(int[][][]rensaboard,int depth){			//return Evaleval[評価値,連鎖数]
		int RensaNum = 0;
		for(int i=0;i<Width;i++){
			// Any puyo in row 12 rejects the placement with -5 at depth 3 and -1 elsewhere, and no
			// chain. Callers treat a negative score as not placeable.
			if(rensaboard[i][12][0] != 0){		//高さ12のとき置けないようにしたい
				if(depth == 3){Evaleval[0] = -5;}else{Evaleval[0] = -1;}		//置けないときは負の値を返す
				Evaleval[1] = 0;
				return Evaleval;
			}
			if(i<4){
				EvalData[i] = 0;
			}
			if(i<3){
				Evaleval[i] = 0;
			}
		}
		// EvalData[0] was just zeroed, so Rensa runs at least once; each pass that clears counts
		// one chain, and the pass that clears nothing ends the loop and leaves the group counts of
		// the settled board.
		while(EvalData[0]==0){				//[0]が0の間ループ
			EvalData = Rensa(rensaboard);		//ここで連鎖させる
			if(EvalData[0] == 0){RensaNum++;}
			if(RensaNum>100){
				System.out.println("無限ルーぷしかけたぞ");
				RensaNum=0;
				break;
			}
		}
		Evaleval[1] = RensaNum;
		if(RensaNum != 0 && RensaNum != 1){Evaleval[0] = RensaNum*100;}		//1連鎖だと評価値は0
		Evaleval[0] = EvalData[1]*2 + Evaleval[0];
		Evaleval[0] = EvalData[2]*4 + Evaleval[0];			//全消しなら評価値10000
		// After settling, no groups of size 1 to 3 means no colored puyo remain, so the score is
		// replaced by 10000.
		if(EvalData[1] == 0 && EvalData[2] == 0 && EvalData[3] == 0){
			Evaleval[0] = 10000;
		}
		return Evaleval;
	}
	
	/**
	 * Cells of the group being flooded plus ojama touching it, kept as a filled prefix ended by a
	 * -1 entry; InitializeTMPpuyo, InTMPpuyo and removePuyo all stop at the first -1.
	 */
	int[][] TMPpuyo = new int[100][2];		//[0]と[1]にそれぞれX座標とY座標が入る
	int[] RensaData = new int[4];		//[0]に消えた場合0 消えない場合-1 [1]に2個連結の数 [2]に3個連結の数 [3]に1個だけの数
	/**
	 * One clearing step: flood-fills each colored cell (code 2 or more) not yet marked in layer
	 * [1], counts groups of size 1, 2 and 3, clears each group of 4 or more with its adjacent
	 * ojama, then lets columns fall.
	 */
	private int[] Rensa(int[][][]rensaboard){	//return RensaData[消えたか,2個連結,3個連結,1個だけ]
		int same = 0;
		
		InitializeTMPpuyo();		//TMPpuyoの初期化
		InitializeRensaboard(rensaboard);		//rensaboardを初期化
		RensaData[0] = -1;	RensaData[1] = 0; RensaData[2] = 0; RensaData[3] = 0;		//RensaDataの初期化
		
		for(int i=0;i<Width;i++){
			for(int j=0;j<Height;j++){
				if(2<=rensaboard[i][j][0]&&rensaboard[i][j][1] != -1){
					same++;
					rensaboard[i][j][1] = -1;
					TMPpuyo[0][0] = i;
					TMPpuyo[0][1] = j;
					same = SameColorCheck(rensaboard, i, j, same);
					if(same == 2){RensaData[1]++;}
					else if(same == 3){RensaData[2]++;}
					else if(same == 1){RensaData[3]++;}
					
					if(4<=same){		//4つ以上つながったら消す
						removePuyo(rensaboard);
						RensaData[0] = 0;
					}
				}
				// Reset after every cell, so TMPpuyo only ever holds one group.
				InitializeTMPpuyo();
				same = 0;
			}
		}
		
		//************GRAVITY*************
		if(RensaData[0] == 0){
			for(int i=0;i<Width;i++){
				for(int j=0;j<Height;j++){
					if(rensaboard[i][j][0] == 0){
						for(int k=j+1;k<Height;k++){
							if(rensaboard[i][k][0] != 0){
								int sa = k-j;
								for(int l = j;l<Height;l++){
									try{
									rensaboard[i][l][0] = rensaboard[i][l + sa][0];
									}
									catch(Exception e){
										System.out.println("l+sa="+(l+sa));
									}
								}
								break;
							}
						}
					}
				}
			}
		}
		return RensaData;
	}
	
	/**
	 * Depth-first flood from (I, J): each unmarked same-color neighbour is marked, stored in
	 * TMPpuyo, explored and adds one to same; an ojama neighbour is only stored so it is cleared
	 * with the group.
	 */
	private int SameColorCheck (int[][][] rensaboard, int I, int J, int same){
		if(I<0||I>=Width){}
		else if(J<0||J>=Height){}
		else{
		 if(I-1 >= 0){
			if(rensaboard[I-1][J][0] == rensaboard[I][J][0]&&rensaboard[I-1][J][1] != -1){
				same++;
				rensaboard[I-1][J][1] = -1;
				InTMPpuyo(I-1, J);
				same = SameColorCheck(rensaboard, I-1, J, same);
			}else if(rensaboard[I-1][J][0] == 1){
				InTMPpuyo(I-1, J);
			}
		 }
		 if((I+1 >= 0) && (I+1 < Width)){
			if(rensaboard[I+1][J][0] == rensaboard[I][J][0]&&rensaboard[I+1][J][1] != -1){
				same++;
				rensaboard[I+1][J][1] = -1;
				InTMPpuyo(I+1, J);
				same  = SameColorCheck(rensaboard, I+1, J, same);
			}else if(rensaboard[I+1][J][0] == 1){
				InTMPpuyo(I+1, J);
			}
		 }
		 if(J-1 >= 0){
			if(rensaboard[I][J-1][0] == rensaboard[I][J][0]&&rensaboard[I][J-1][1] != -1){
				same++;
				rensaboard[I][J-1][1] = -1;
				InTMPpuyo(I, J-1);
				same  = SameColorCheck(rensaboard, I, J-1, same);
			}else if(rensaboard[I][J-1][0] == 1){
				InTMPpuyo(I, J-1);
			}
		 }
		 if(J+1 < Height){
			if(rensaboard[I][J+1][0] == rensaboard[I][J][0]&&rensaboard[I][J+1][1] != -1){
				same++;
				rensaboard[I][J+1][1] = -1;
				InTMPpuyo(I, J+1);
				same = SameColorCheck(rensaboard, I, J+1, same);
			}else if(rensaboard[I][J+1][0] == 1){
				InTMPpuyo(I, J+1);
			}
		 }
		}
		return same;
	}
	
	private void InitializeTMPpuyo(){
		for(int a=0;a<100;a++){
			if(TMPpuyo[a][0] == -1){
				break;
			}else{
				TMPpuyo[a][0] = -1;
				TMPpuyo[a][1] = -1;
			}
		}
	}
	
	/**
	 * Writes to the first -1 slot; once all 100 slots are used, further cells are dropped.
	 */
	private void InTMPpuyo(int X, int Y){
		for(int a=0;a<100;a++){
			if(TMPpuyo[a][0] == -1){
				TMPpuyo[a][0] = X;
				TMPpuyo[a][1] = Y;
				break;
			}
		}
	}
	
	/**
	 * Clears visited marks so each pass examines every cell again.
	 */
	private void InitializeRensaboard(int[][][] rensaboard){
		for(int a=0;a<Width;a++){
			for(int b=0;b<Height;b++){
				rensaboard[a][b][1] = 0;
			}
		}
	}
	
	private void removePuyo(int[][][] rensaboard){
		for(int a=0;a<100;a++){
			if(TMPpuyo[a][0] != -1){
				rensaboard[TMPpuyo[a][0]][TMPpuyo[a][1]][0] = 0;
				rensaboard[TMPpuyo[a][0]][TMPpuyo[a][1]][1] = 0;
			}else{
				break;
			}
		}
	}
	
	/**
	 * Prints rows 13 down to 0, so the bottom row appears last.
	 */
	private void printboard(int[][][] okiboard){
		for(int j=13;j>=0;j--){
			for(int i=0;i<Width;i++){
				System.out.print(okiboard[i][j][0]);
			}
			System.out.print("\n");
		}
	}
	
	/**
	 * Row 0 is the current pair, 1 the next and 2 the one after, with [0] the FIRST puyo and [1]
	 * the SECOND; Oki places fallpuyo[depth] at depths 0 to 2.
	 */
	private int[][] Puyostate(Board board,Field field, int[][] FallingPuyo){
		Puyo puyoA = board.getCurrentPuyo();
		Puyo puyoB = board.getNextPuyo();
		Puyo puyoC = board.getNextNextPuyo();
		
		FallingPuyo[0][0] = ColorJudge(puyoA.getPuyoType(Puyo.PuyoNumber.FIRST));
		FallingPuyo[0][1] = ColorJudge(puyoA.getPuyoType(Puyo.PuyoNumber.SECOND));
		FallingPuyo[1][0] = ColorJudge(puyoB.getPuyoType(Puyo.PuyoNumber.FIRST));
		FallingPuyo[1][1] = ColorJudge(puyoB.getPuyoType(Puyo.PuyoNumber.SECOND));
		FallingPuyo[2][0] = ColorJudge(puyoC.getPuyoType(Puyo.PuyoNumber.FIRST));
		FallingPuyo[2][1] = ColorJudge(puyoC.getPuyoType(Puyo.PuyoNumber.SECOND));
		
		return FallingPuyo;
	}
	
	private int[][][] BoardInitialize(Board board, Field field, int[][][] okiboard){
		for(int i=0;i<Width;i++){		//盤面状況を読み取る
			for(int j=0;j<Height;j++){
				okiboard[i][j][0] = ColorJudge(field.getPuyoType(new FieldPoint(i, j)));
			}
		}
		return okiboard;
	}
	
	/**
	 * Empty cells and any unlisted type map to 0, which searchTop and the gravity step treat as
	 * empty.
	 */
	private int ColorJudge(PuyoType JudgePuyo){
		if (JudgePuyo == PuyoType.BLUE_PUYO) return 2;
		if (JudgePuyo == PuyoType.GREEN_PUYO) return 3;
		if (JudgePuyo == PuyoType.OJAMA_PUYO) return 1;
		if (JudgePuyo == PuyoType.PURPLE_PUYO) return 4;
		if (JudgePuyo == PuyoType.RED_PUYO) return 5;
		if (JudgePuyo == PuyoType.YELLOW_PUYO) return 6;
		
		return 0;
	}
	
	/**
	 * Clears the ojama history, sets Finish so the waits in doMyTurn apply again, and starts a new
	 * EnemySim thread.
	 */
	public void initialize() {
		preOjama = 0; prepreOjama = 0;
		Finish = true;
		new EnemySim().start();
	}
	
	/**
	 * Adds this game's turns to allturn and sets Finish false, which ends both waits in doMyTurn.
	 */
	public void inputResult(){
		allturn = turn + allturn;
		turn = 0;
		games++;
		Finish = false;
	}
}
