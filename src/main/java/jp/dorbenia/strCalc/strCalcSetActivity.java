package jp.dorbenia.strCalc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Color settings list: one row per color slot, its swatch painted from colorTable. The table
 * starts from the defaults below and is not saved.
 */
public class strCalcSetActivity extends Activity {

	//色（strCalcConst の COLOR_ の順）
	public int[]	colorTable = {
		Color.BLACK,									//COLOR_DLG_BACK
		Color.DKGRAY, Color.WHITE, Color.GRAY,			//COLOR_STA_BACK, TEXT, LINE
		Color.GRAY, Color.DKGRAY, Color.WHITE,			//COLOR_BT1_GRAD, BACK, TEXT
		Color.CYAN, Color.BLUE, Color.WHITE,			//COLOR_BT2_GRAD, BACK, TEXT
		Color.GREEN, Color.rgb(0, 128, 0), Color.WHITE,	//COLOR_BT3_GRAD, BACK, TEXT
		Color.YELLOW, Color.RED, Color.WHITE,			//COLOR_BT4_GRAD, BACK, TEXT
		Color.BLACK,									//COLOR_BTN_LINE
		Color.WHITE,									//COLOR_LBL_TEXT
		Color.DKGRAY, Color.WHITE,						//COLOR_TIT_BACK, TEXT
		Color.LTGRAY									//COLOR_BAR_BACK
	};

	private strCalcArrayAdapter	adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String[]	titles = getResources().getStringArray(R.array.colorType);
		ListView	listView;

		setContentView(R.layout.set);

		//色ごとに一行
		adapter = new strCalcArrayAdapter(this, R.layout.listview);
		for (int i = 0; i < strCalcConst.COLOR_MAX; i++){
			strCalcListItem	item = new strCalcListItem();
			item.title = titles[i];
			adapter.add(item);
		}
		listView = (ListView)findViewById(R.id.ListViewColor);
		listView.setAdapter(adapter);
	}

}
