/*
 * Integer codes and limits shared across the calculator: operator modes, key type codes, tax
 * modes, color slot indexes, push behaviours, screen and digit modes, input modes and the error
 * display string. Values are unique only within their own group. The value 1 means MODE_PLUS,
 * TYPE_02, MODE_TAXP1, TAX_2, PUSH_TYPE1, PUSH_ON, MODE_PORT, MODE_10, CALLED_ENTRY and
 * COLOR_STA_BACK, so any stored code must be read against the group it came from. The TYPE_ and
 * COLOR_ slot sequences run contiguously from 0, with TYPE_MAX and COLOR_MAX giving their counts.
 */
package jp.dorbenia.strCalc;

public class strCalcConst {
	//MODE
	public static final int		MODE_EQUAL = 0;
	public static final int		MODE_PLUS = 1;
	public static final int		MODE_MINUS = 2;
	public static final int		MODE_MULTI = 3;
	public static final int		MODE_DIVIDE = 4;
	
	//電卓ボタン
	public static final int		TYPE_01 = 0;	//1
	public static final int		TYPE_02 = 1;	//2
	public static final int		TYPE_03 = 2;	//3
	public static final int		TYPE_04 = 3;	//4
	public static final int		TYPE_05 = 4;	//5
	public static final int		TYPE_06 = 5;	//6
	public static final int		TYPE_07 = 6;	//7
	public static final int		TYPE_08 = 7;	//8
	public static final int		TYPE_09 = 8;	//9
	public static final int		TYPE_00 = 9;	//0
	public static final int		TYPE_DO = 10;	//.
	public static final int		TYPE_PL = 11;	//+
	public static final int		TYPE_MI = 12;	//-
	public static final int		TYPE_MU = 13;	//*
	public static final int		TYPE_DI = 14;	///
	public static final int		TYPE_EQ = 15;	//=
	public static final int		TYPE_PM = 16;
	public static final int		TYPE_MP = 17;	//M＋
	public static final int		TYPE_MM = 18;	//M－
	public static final int		TYPE_MR = 19;	//MR
	public static final int		TYPE_MC = 20;	//MC
	public static final int		TYPE_LA = 21;	//←
	public static final int		TYPE_PR = 22;	//√
	public static final int		TYPE_SR = 23;	//x^2
	public static final int		TYPE_CE = 24;	//CE
	public static final int		TYPE_CS = 25;	//CSL
	public static final int		TYPE_CL = 26;	//S_Cl
	public static final int		TYPE_CA = 27;	//AC
	public static final int		TYPE_TI = 28;	//TI
	public static final int		TYPE_TE = 29;	//TE
	public static final int		TYPE_20 = 30;
	public static final int		TYPE_GT = 31;	//Grand_Total
	public static final int		TYPE_TP = 32;	//TaxPlus
	
	/**
	 * One past TYPE_TP (32), so it equals the count of key codes (33). Adding a key means raising
	 * this.
	 */
	public static final int		TYPE_MAX = 33;

	//TaxCalcMode
	public static final int		MODE_TAX00 = 0;
	public static final int		MODE_TAXP1 = 1;
	public static final int		MODE_TAXP2 = 2;
	public static final int		MODE_TAXM1 = 3;
	public static final int		MODE_TAXM2 = 4;
	
	//Taxの種別
	public static final	int		TAX_1 = 0;
	public static final	int		TAX_2 = 1;

	//設定保存数
	public static final	int		SAVE_MAX = 5;	//最大数
	
	//どこから呼ばれたか
	public static final	int		CALLED_ENTRY = 1;
	public static final int		CALLED_RESULT = 2;
	
	//Color
	public static final	int		COLOR_DLG_BACK = 0;	//Dialog背景色
	public static final	int		COLOR_STA_BACK = 1;	//状態バー背景色
	public static final	int		COLOR_STA_TEXT = 2;	//状態バー文字色
	public static final	int		COLOR_STA_LINE = 3;	//状態バー境界線色
	/**
	 * These duplicate slot indexes 1 and 3 (COLOR_STA_BACK and COLOR_STA_LINE). Java rejects
	 * duplicate case labels, so neither can share a switch with the slot it shadows.
	 */
	public static final	int		COLOR_SKIP_50 = 1;	
	public static final	int		COLOR_SKIP_33 = 3;	
	public static final	int		COLOR_BT1_GRAD = 4;	//標準ボタングラデーション色
	public static final	int		COLOR_BT1_BACK = 5;	//標準ボタン背景色
	public static final	int		COLOR_BT1_TEXT = 6;	//標準ボタン文字色
	public static final	int		COLOR_BT2_GRAD = 7;	//＋－×÷ボタングラデーション色
	public static final	int		COLOR_BT2_BACK = 8;	//＋－×÷ボタン背景色
	public static final	int		COLOR_BT2_TEXT = 9;	//＋－×÷ボタン文字色
	public static final	int		COLOR_BT3_GRAD = 10;	//Totalボタングラデーション色
	public static final	int		COLOR_BT3_BACK = 11;	//Totalボタン背景色
	public static final	int		COLOR_BT3_TEXT = 12;	//Totalボタン文字色
	public static final	int		COLOR_BT4_GRAD = 13;	//=ボタングラデーション色
	public static final	int		COLOR_BT4_BACK = 14;	//=ボタン背景色
	public static final	int		COLOR_BT4_TEXT = 15;	//=ボタン文字色
	public static final	int		COLOR_BTN_LINE = 16;	//ボタン境界色
	public static final	int		COLOR_LBL_TEXT = 17;	//円・税文字色
	public static final	int		COLOR_TIT_BACK = 18;	//タイトル背景色
	public static final	int		COLOR_TIT_TEXT = 19;	//タイトル文字色
	public static final	int		COLOR_BAR_BACK = 20;	//計算結果背景色

	/**
	 * One past COLOR_BAR_BACK (20), so it equals the number of color slots.
	 */
	public static final	int		COLOR_MAX = 21;	

	//Text
	public static final String	STR_ERR = "ERROR";	//エラー時の文字列
	
	//PushType
	public static final int		PUSH_TYPE0 = 0;		//通常
	public static final int		PUSH_TYPE1 = 1;		//＋
	public static final int		PUSH_TYPE2 = 2;		//－
	public static final int		PUSH_TYPE3 = 3;		//×
	public static final int		PUSH_TYPE4 = 4;		//÷

	/**
	 * Neither value is 0, so a zero-initialised field matches neither.
	 */
	public	static final	int		PUSH_ON = 1;	//Toggle
	public	static final	int		PUSH_OFF = 2;	//Radio

	public static final	int		MODE_PORT = 1;		//Portrait
	public static final	int		MODE_LAND = 2;		//Landscape

	public	static final	int		MODE_10 = 1;	//10キー
	public	static final	int		MODE_08 = 2;	//8桁
	/**
	 * The values are not in digit order: 12 digits is 0, the 10-key mode is 1, 8 digits is 2 and
	 * 14 digits is 3.
	 */
	public	static final	int		MODE_12 = 0;	//12桁
	public	static final	int		MODE_14 = 3;	//14桁表示

	/**
	 * Values 100–102 lie above every other code in this class.
	 */
	public	static final	int		MODE_INPUT1 = 100;	//Input1
	public	static final	int		MODE_INPUT2 = 101;	//Input2
	public	static final	int		MODE_INPUT3 = 102;	//Input3

}
