package jp.dorbenia.strCalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Color settings list: one row per color slot, its swatch painted from colorTable. A tap on a row
 * opens strCalcColorActivity, and the "returnColor" that it hands back is kept in colorTable for
 * that row. The table starts from the defaults below and is not saved.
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

		//行をタップ：色の選択画面を開く（requestCode は行の位置）
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent	intentColor = new Intent(strCalcSetActivity.this, strCalcColorActivity.class);
				intentColor.putExtra("title", adapter.getItem(position).title);
				intentColor.putExtra("color", colorTable[position]);
				startActivityForResult(intentColor, position);
			}
		});
	}

	//選択画面から返された色を控える
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK){
			colorTable[requestCode] = data.getIntExtra("returnColor", colorTable[requestCode]);
			adapter.notifyDataSetChanged();
		}
	}

}
