/*
 * Holds one list entry's title, which starts as an empty string.
 */
package jp.dorbenia.strCalc;

public class strCalcListItem {

	public	String	title;

	//コンストラクタ
	public strCalcListItem(){
		title = "";
	}

}
