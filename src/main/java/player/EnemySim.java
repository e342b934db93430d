/*
 * Searches, on its own thread, the opponent's next placements. While TakechiPlayer.Finish holds,
 * the thread polls TakechiPlayer.Keisan; when that is set, Oki tries every column and orientation
 * of the pairs in enefallpuyo on copies of eneBoard. For each placement, EvalBoard repeatedly
 * calls Rensa, which flood-fills same-valued groups, clears groups of four or more and drops the
 * columns. Oki records the longest chain per depth in RensaNum and recurses on the settled board.
 * Lock is true while a search runs, so RensaNum is complete only once it is false again.
 */
package player;

public class EnemySim extends Thread{
	
	/**
	 * Pair of cell values that Oki places at depths 0, 1 and 2.
	 */
	public static int [][]enefallpuyo = new int[3][2];
	int []evalResult = new int[3];
	int childResult = 0;
	public static int []Result = new int[3];
	public static boolean calcnow = true;
	public static volatile boolean Lock = false;
	/**
	 * Longest chain found so far at each recursion depth. Oki writes indices 0 to 3, and run
	 * clears those four before each search.
	 */
	public static int []RensaNum = {0,0,0,0,0};

	/**
	 * Indexed [column][row][layer]: six columns are used and row 0 is the bottom. Layer 0 holds
	 * the cell value, with 0 meaning empty; layer 1 is Rensa's visited flag.
	 */
	public static int[][][] eneBoard = new int[10][26][2];
	
	public void start(){
        super.start();
    }
	public void run(){
		// Busy-polls without sleeping. Lock stays true from the result reset until Oki returns.
		while(TakechiPlayer.Finish){
			if(TakechiPlayer.Keisan){
				Lock = true;
				Result[0] = 0;
				Result[1] = 0;
				Result[2] = 0;
				RensaNum[0] = 0;
				RensaNum[1] = 0;
				RensaNum[2] = 0;
				RensaNum[3] = 0;
				
				Oki(eneBoard,0);

				Lock = false;
			}

		}
	}

	
	/**
	 * Each column gets up to four placements, and the edge columns skip the out-of-range
	 * horizontal one, so one level tries up to 22 boards. Depths 0 to 3 can therefore reach 22^4 =
	 * 234,256 evaluations. EvalBoard changes BoardBackUP in place, so the child search starts from
	 * the settled board.
	 */
	private int Oki(int[][][] oriboard,int depth){
		int[] Top = new int[6];
		int Ddepth = 0; 

		int[] okupuyo = new int[2];
		int[][][] BoardBackUP = new int[10][26][2];
		
		//初期準備
		BoardBackUP = boardbackup(oriboard,BoardBackUP);
		
		if(depth == 0){
			okupuyo[0] = enefallpuyo[0][0];
			okupuyo[1] = enefallpuyo[0][1];	
		}else if(depth == 1){
			okupuyo[0] = enefallpuyo[1][0];
			okupuyo[1] = enefallpuyo[1][1];	
		}else if(depth == 2){
			okupuyo[0] = enefallpuyo[2][0];
			okupuyo[1] = enefallpuyo[2][1];	
		}
	
		//ぷよをおく
		//回転(2種類) 横移動(2種類) 縦軸同士移動(2種類)
		for(int i = 0 ; i < 6 ; i++){
			// Heights come from oriboard, not the working copy, so every placement lands on the
			// untouched board.
			Top = searchTop(oriboard,Top);
			
			//回転(1 右向き) 
			if(Top[i]+1 < 14){
				// okupuyo[0] goes on the first empty row and okupuyo[1] above it. The check keeps
				// the upper cell at row 13 or lower.
				BoardBackUP[i][Top[i]][0] = okupuyo[0];
				BoardBackUP[i][Top[i]+1][0] = okupuyo[1];
				evalResult = EvalBoard(BoardBackUP);
				// Strict greater-than keeps the first placement with the best count. An
				// overflowing board scores -1, so it never wins over the starting 0.
				if(evalResult[1] > RensaNum[depth]){
					RensaNum[depth] = evalResult[1];
					Ddepth = depth;
				}
				if(depth < 3){
					if(evalResult[0] >= 0){
						childResult = Oki(BoardBackUP,depth+1);
					}
				}

				BoardBackUP = boardbackup(oriboard,BoardBackUP);
			}
			//回転(2 右向き)
			if(i+1 < 6){
				// Each half drops to the first empty row of its own column, so the two halves can
				// sit at different heights.
				BoardBackUP[i][Top[i]][0] = okupuyo[0];
				BoardBackUP[i+1][Top[i+1]][0] = okupuyo[1];
				evalResult = EvalBoard(BoardBackUP);
				if(evalResult[1] > RensaNum[depth]){
					RensaNum[depth] = evalResult[1];
					Ddepth = depth;
				}
				if(depth < 3){
					if(evalResult[0] >= 0){			
						childResult = Oki(BoardBackUP,depth+1);
					}
				}				
				BoardBackUP = boardbackup(oriboard,BoardBackUP);
			}

			//横移動(Be回転右2入れ) 横移動(Be回転右2入れ)
			if(Top[i]+1 < 14){
				// Same column as the first case, with the two values swapped.
				BoardBackUP[i][Top[i]+1][0] = okupuyo[0];
				BoardBackUP[i][Top[i]][0] = okupuyo[1];
				evalResult = EvalBoard(BoardBackUP);
				
				if(evalResult[1] > RensaNum[depth]){
					RensaNum[depth] = evalResult[1];
				    Ddepth = depth;
				}
				if(depth < 3){
					if(evalResult[0] >= 0){
						childResult = Oki(BoardBackUP,depth+1);
					}
				}
				BoardBackUP = boardbackup(oriboard,BoardBackUP);
			}
			//横移動(Be回転左2入れ)
			if(-1 < i-1){
				BoardBackUP[i][Top[i]][0] = okupuyo[0];
				BoardBackUP[i-1][Top[i-1]][0] = okupuyo[1];				
								
				evalResult = EvalBoard(BoardBackUP);
				if(evalResult[1] > RensaNum[depth]){
					RensaNum[depth] = evalResult[1];
					Ddepth = depth;
				}
				if(depth < 3){
					if(evalResult[0] >= 0){
						childResult = Oki(BoardBackUP,depth+1);
					}				
				}			
				BoardBackUP = boardbackup(oriboard,BoardBackUP);
			}


		}
		//初期化
		for(int i = 0 ; i < 6 ; i++){
			Top[i] = 0;
		}
		return 0;

	}//Oki

	//各列の高さ探したる
	private int[] searchTop(int[][][] okiboard,int[] Top){
		for(int i=0;i < 6;i++){
			for(int j=0;j<13;j++){
				if(okiboard[i][j][0]==0){//ないID
					break;
				}else{
				   Top[i]=j+1;
				}
			}
		}
		return Top;
	}
	
	//ボードバックアップ
	private int[][][] boardbackup(int[][][] okiboard,int[][][] BoardBackUP){
		for(int i = 0 ; i < 6 ; i++){
			for(int j = 0 ; j < 14 ;j++){
				BoardBackUP[i][j][0] = okiboard[i][j][0];
			}
		}
		return BoardBackUP;
	}

	//盤面評価
	private int[] EvalBoard(int[][][] rensaboard){
		int[] Data = new int[4];
		int RensaNum = 0; 
		int[] eval = new int[3]; 
	
		//画面外確認
		for(int i = 0 ; i < 6;i++){
	    	// A filled cell in row 12 counts as overflow, and the placement scores -1 without any
	    	// chain being run.
	    	if(rensaboard[i][12][0] != 0){
	    		eval[1] = -1;
	    		return eval;
	    	}
	    }

		//連鎖発生させる
		while(Data[0] == 0){
			Data =	Rensa(rensaboard);
			if(Data[0] == 0){
				RensaNum++;
			}
			if(RensaNum > 100){
				System.out.println("無限ルーぷしかけたぞ");
				RensaNum = 0;
				break;
			}
		}
		eval[1] = RensaNum;
		return eval;

	}

	int[][] TMPpuyo = new int[100][2];		
	//連鎖
	private int[] Rensa(int[][][] rensaboard){
		int same = 0;
		int[] Data = new int[4]; 
		
		InitializeTMPpuyo();
		InitializeRensaboard(rensaboard);

		Data[0] = -1;/* 0連鎖発生区別用 -1 連鎖無し 0 連鎖発生 */
		Data[1] = 0;/* 2連結個数 */
		Data[2] = 0;/* 3連個数 */
		
		//同数チェック
		for(int i=0;i<6;i++){
			for(int j=0;j<13;j++){
				if(2 <= rensaboard[i][j][0]  && rensaboard[i][j][1] != -1){
					same++;
					rensaboard[i][j][1] = -1;
					TMPpuyo[0][0] = i;
					TMPpuyo[0][1] = j;//座標登録
					// same starts at 1 for the seed, whose coordinate already fills slot 0 of the
					// emptied list.
					same = SameColorCheck(rensaboard,i,j,same);
					if(same == 2){
						Data[1]++;//2連結
					}else if(same == 3){
						Data[2]++;//3連結
					}else if(same == 1){
						Data[3]++;//1連結
					}
					// The group is cleared during the scan, before gravity, so later seeds in the
					// same pass see those cells as 0.
					if(4 <= same){//連鎖発生
						removePuyo(rensaboard);//消す											
						Data[0] = 0;/*連鎖発生判定*/
					}
				}
				InitializeTMPpuyo();/*消したぷよ再度初期化 */
				same = 0;
			}//j
		}//i
		
		//重力
		if(Data[0] == 0){
			for(int i=0; i<6; i++){
		        for(int j=0; j<13; j++){
		            if(rensaboard[i][j][0]==0){
		                for(int k=j+1;k<13;k++){
		                    if(rensaboard[i][k][0]!=0){
		                        int sa=k-j;
		                        for(int l=j;l<15;l++){
		                            rensaboard[i][l][0]=rensaboard[i][l+sa][0];
		                        }
		                        break;
		                    }
		                }               
		            }
		        }
		    }		
			return Data;
		}else{
			/*連鎖なければそのまま終了 */
			return Data;
		}
		
	}
	
	/*探索 */
	private int SameColorCheck(int[][][] rensaboard,int I,int J,int same){
		
		// Depth-first fill over the four neighbours: a matching, unflagged neighbour is counted,
		// flagged and recursed into. A neighbour holding 1 is only queued, so it is cleared along
		// with a group of four or more.
		if(0 <= I && I < 6 && 0 <= J && J < 13){
		}else{
			return same;
		}
		
		//それぞれ探索してまわる
		if(0 <= I-1){
			if(rensaboard[I-1][J][0] == rensaboard[I][J][0] && rensaboard[I-1][J][1] != -1){
				same++;
				rensaboard[I-1][J][1] = -1;
			   	InTMPpuyo(I-1,J);
			   	same = SameColorCheck(rensaboard,I-1,J,same);
			}else if(rensaboard[I-1][J][0] == 1){
				InTMPpuyo(I-1,J);
			}
		}
		
		if(0 <= I+1 && I+1 < 6){
			if(rensaboard[I+1][J][0] == rensaboard[I][J][0]&& rensaboard[I+1][J][1] != -1){
				same++;
				rensaboard[I+1][J][1] = -1;
			   	InTMPpuyo(I+1,J);
			  	same = SameColorCheck(rensaboard,I+1,J,same);
			}else if(rensaboard[I+1][J][0] == 1){
				InTMPpuyo(I+1,J);
			}			
		}
			
		if(0 <= J-1){
			if(rensaboard[I][J-1][0] == rensaboard[I][J][0] && rensaboard[I][J-1][1] != -1){
				same++;
				rensaboard[I][J-1][1] = -1;//探索済マーク
			   	InTMPpuyo(I,J-1);
			  	same = SameColorCheck(rensaboard,I,J-1,same);
			}else if(rensaboard[I][J-1][0] == 1){
				InTMPpuyo(I,J-1);
			}
		}
	
		if(J+1 < 13){
			if(rensaboard[I][J+1][0] == rensaboard[I][J][0] && rensaboard[I][J+1][1] != -1){
				same++; 
				rensaboard[I][J+1][1] = -1;//探索済マーク
			   	InTMPpuyo(I,J+1);
			   	same = SameColorCheck(rensaboard,I,J+1,same);
			}else if(rensaboard[I][J+1][0] == 1){
				InTMPpuyo(I,J+1);
			}
		}
	
		return same;
	}
	
	/*消したぷよの座標を削除 */
	private void InitializeTMPpuyo(){
		// The list ends at the first -1, so only the used slots are reset. On the first call, the
		// zero-filled array is reset in full.
		for(int idx = 0 ;idx < 100; idx ++){
			if(TMPpuyo[idx][0] == -1){
				break;
			}
			TMPpuyo[idx][0] = -1;
			TMPpuyo[idx][1] = -1;
		}
	}
	
	//消したぷ情報追加
	private void InTMPpuyo(int X,int Y){
		// Appends at the first free slot and drops the coordinate when all 100 slots are used. A
		// cell holding 1 may be queued twice, which only repeats its clearing.
		for(int idx = 0 ;idx < 100 ; idx++){
			if(TMPpuyo[idx][0] == -1){
				TMPpuyo[idx][0] = X;
				TMPpuyo[idx][1] = Y;
				break;
			}		
		}
	}
	
	private void InitializeRensaboard(int[][][] rensaboard){
		for(int i=0; i < 6 ; i++){
			for(int j=0; j<13; j++){
				rensaboard[i][j][1] = 0;//探索済じゃないのねマーク
			}
		}
	}
	
	//消す
	private void removePuyo(int[][][] rensaboard){
		// Zeroes the value and flag of every listed cell, leaving holes for the gravity pass.
		for(int idx =0 ;idx < 100 ; idx++){
			if(TMPpuyo[idx][0] == -1){
				break;
			}
			rensaboard[TMPpuyo[idx][0]][TMPpuyo[idx][1]][0] = 0;
			rensaboard[TMPpuyo[idx][0]][TMPpuyo[idx][1]][1] = 0;
		}
	}
		

	
}
