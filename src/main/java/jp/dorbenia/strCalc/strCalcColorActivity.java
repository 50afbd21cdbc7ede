/*
 * Lets the user pick an RGB color with three seek bars, a 40-swatch palette or a numeric input
 * dialog, then hands the color back to the activity that launched it. The window title and
 * starting color come from the launching Intent's "title" and "color" extras. The seek bars hold
 * the one working copy of the color: palette clicks, the dialog and Undo all call setProgress, and
 * the shared change listener then refreshes the number labels and the preview swatch. Pressing
 * Back, directly or through the action-bar item, stores the current color as "returnColor" in an
 * OK result before the default Back handling runs.
 */
package jp.dorbenia.strCalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class strCalcColorActivity extends Activity {

	/**
	 * Portrait grid size. In landscape the two values swap, so the ten inner layouts become
	 * columns instead of rows. The button sizing divides the palette area by these counts, so they
	 * must match how the layout resource arranges the 40 buttons.
	 */
	private static final int	PALETTE_ROW = 10;					//パレットの行数
	private static final int	PALETTE_COL = 4;					//パレットの列数
	
	/**
	 * Menu item ids. MENU_REVERT is only added on API 11 and later.
	 */
	private static final int	MENU_UNDO = 1;						//メニュー（直前の色を再設定）
	private static final int	MENU_INPUT = 2;						//メニュー（直接入力）
	private static final int	MENU_REVERT = 3;					//メニュー（戻る）
	
	//シークバー
	private SeekBar		seekBarR;
	private SeekBar		seekBarG;
	private SeekBar		seekBarB;
	
	private	TextView	textViewR;
	private TextView	textViewG;
	private TextView	textViewB;	
	/**
	 * Preview swatch: its background is recomposed from all three bars on every change, and
	 * tapping it opens the input dialog.
	 */
	private TextView	textViewC;

	//パレット
	private LinearLayout	layout00;

	private LinearLayout	layout01;
	private LinearLayout	layout02;
	private LinearLayout	layout03;
	private LinearLayout	layout04;
	private LinearLayout	layout05;
	private LinearLayout	layout06;
	private LinearLayout	layout07;
	private LinearLayout	layout08;
	private LinearLayout	layout09;
	private LinearLayout	layout10;

	/**
	 * Palette swatches. Each label must read "#RRGGBB", because the click handler parses the color
	 * from the button text.
	 */
	private Button		button11;
	private Button		button12;
	private Button		button13;
	private Button		button14;
	private Button		button15;
	private Button		button16;
	private Button		button17;
	private Button		button18;

	private Button		button21;
	private Button		button22;
	private Button		button23;
	private Button		button24;
	private Button		button25;
	private Button		button26;
	private Button		button27;
	private Button		button28;

	private Button		button31;
	private Button		button32;
	private Button		button33;
	private Button		button34;
	private Button		button35;
	private Button		button36;
	private Button		button37;
	private Button		button38;

	private Button		button41;
	private Button		button42;
	private Button		button43;
	private Button		button44;
	private Button		button45;
	private Button		button46;
	private Button		button47;
	private Button		button48;

	private Button		button51;
	private Button		button52;
	private Button		button53;
	private Button		button54;
	private Button		button55;
	private Button		button56;
	private Button		button57;
	private Button		button58;

	//色
	private	int			orgColor;		//元の色
	
	//直接入力ダイアログ
	private EditText	editTextColorR;
	private EditText	editTextColorG;
	private EditText	editTextColorB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		int	initColor;
		Intent	intentColor;
		
		setContentView(R.layout.color);
		
		//SeekBar Controls
		seekBarR = (SeekBar)findViewById(R.id.SeekBarR);
		seekBarG = (SeekBar)findViewById(R.id.SeekBarG);
		seekBarB = (SeekBar)findViewById(R.id.SeekBarB);
		textViewR = (TextView)findViewById(R.id.TextViewR);
		textViewG = (TextView)findViewById(R.id.TextViewG);
		textViewB = (TextView)findViewById(R.id.TextViewB);
		textViewC = (TextView)findViewById(R.id.TextViewC);
		
		//Palette Controls
		layout00 = (LinearLayout)findViewById(R.id.LayoutPalette00);

		layout01 = (LinearLayout)findViewById(R.id.LayoutPalette01);
		layout02 = (LinearLayout)findViewById(R.id.LayoutPalette02);
		layout03 = (LinearLayout)findViewById(R.id.LayoutPalette03);
		layout04 = (LinearLayout)findViewById(R.id.LayoutPalette04);
		layout05 = (LinearLayout)findViewById(R.id.LayoutPalette05);
		layout06 = (LinearLayout)findViewById(R.id.LayoutPalette06);
		layout07 = (LinearLayout)findViewById(R.id.LayoutPalette07);
		layout08 = (LinearLayout)findViewById(R.id.LayoutPalette08);
		layout09 = (LinearLayout)findViewById(R.id.LayoutPalette09);
		layout10 = (LinearLayout)findViewById(R.id.LayoutPalette10);

		button11 = (Button)findViewById(R.id.Button11);
		button12 = (Button)findViewById(R.id.Button12);
		button13 = (Button)findViewById(R.id.Button13);
		button14 = (Button)findViewById(R.id.Button14);
		button15 = (Button)findViewById(R.id.Button15);
		button16 = (Button)findViewById(R.id.Button16);
		button17 = (Button)findViewById(R.id.Button17);
		button18 = (Button)findViewById(R.id.Button18);

		button21 = (Button)findViewById(R.id.Button21);
		button22 = (Button)findViewById(R.id.Button22);
		button23 = (Button)findViewById(R.id.Button23);
		button24 = (Button)findViewById(R.id.Button24);
		button25 = (Button)findViewById(R.id.Button25);
		button26 = (Button)findViewById(R.id.Button26);
		button27 = (Button)findViewById(R.id.Button27);
		button28 = (Button)findViewById(R.id.Button28);

		button31 = (Button)findViewById(R.id.Button31);
		button32 = (Button)findViewById(R.id.Button32);
		button33 = (Button)findViewById(R.id.Button33);
		button34 = (Button)findViewById(R.id.Button34);
		button35 = (Button)findViewById(R.id.Button35);
		button36 = (Button)findViewById(R.id.Button36);
		button37 = (Button)findViewById(R.id.Button37);
		button38 = (Button)findViewById(R.id.Button38);

		button41 = (Button)findViewById(R.id.Button41);
		button42 = (Button)findViewById(R.id.Button42);
		button43 = (Button)findViewById(R.id.Button43);
		button44 = (Button)findViewById(R.id.Button44);
		button45 = (Button)findViewById(R.id.Button45);
		button46 = (Button)findViewById(R.id.Button46);
		button47 = (Button)findViewById(R.id.Button47);
		button48 = (Button)findViewById(R.id.Button48);

		button51 = (Button)findViewById(R.id.Button51);
		button52 = (Button)findViewById(R.id.Button52);
		button53 = (Button)findViewById(R.id.Button53);
		button54 = (Button)findViewById(R.id.Button54);
		button55 = (Button)findViewById(R.id.Button55);
		button56 = (Button)findViewById(R.id.Button56);
		button57 = (Button)findViewById(R.id.Button57);
		button58 = (Button)findViewById(R.id.Button58);

		//直接入力
		View.OnTouchListener	textViewListener = new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_UP){
					openInputDialog();
				}
				return true;
			}
		};
		textViewR.setOnTouchListener(textViewListener);
		textViewG.setOnTouchListener(textViewListener);
		textViewB.setOnTouchListener(textViewListener);
		textViewC.setOnTouchListener(textViewListener);

		//シークバー変更イベント
		SeekBar.OnSeekBarChangeListener	seekBarListener = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (seekBar == seekBarR){
					textViewR.setText(Integer.toString(progress));
				}
				else if (seekBar == seekBarG){
					textViewG.setText(Integer.toString(progress));
				}
				else if (seekBar == seekBarB){
					textViewB.setText(Integer.toString(progress));
				}
				textViewC.setBackgroundColor(
					Color.rgb(
						seekBarR.getProgress(),
						seekBarG.getProgress(),
						seekBarB.getProgress()
					)
				);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

		};
		seekBarR.setOnSeekBarChangeListener(seekBarListener);
		seekBarG.setOnSeekBarChangeListener(seekBarListener);
		seekBarB.setOnSeekBarChangeListener(seekBarListener);

		//ボタンクリック（ボタンの文字列 "#RRGGBB" から色を取得）
		View.OnClickListener	buttonListener = new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// Example: the label "#FF8000" gives chars 1–2 "FF" = 255, chars 3–4 "80" = 128
				// and chars 5–6 "00" = 0. A label shorter than seven characters, or one with
				// non-hex digits, throws here. Each setProgress fires the change listener, so the
				// preview can update up to three times per click.
				String	val = ((Button)v).getText().toString();

				seekBarR.setProgress(Integer.parseInt(val.substring(1, 3), 16));
				seekBarG.setProgress(Integer.parseInt(val.substring(3, 5), 16));
				seekBarB.setProgress(Integer.parseInt(val.substring(5, 7), 16));
			}
		};
		button11.setOnClickListener(buttonListener);
		button12.setOnClickListener(buttonListener);
		button13.setOnClickListener(buttonListener);
		button14.setOnClickListener(buttonListener);
		button15.setOnClickListener(buttonListener);
		button16.setOnClickListener(buttonListener);
		button17.setOnClickListener(buttonListener);
		button18.setOnClickListener(buttonListener);

		button21.setOnClickListener(buttonListener);
		button22.setOnClickListener(buttonListener);
		button23.setOnClickListener(buttonListener);
		button24.setOnClickListener(buttonListener);
		button25.setOnClickListener(buttonListener);
		button26.setOnClickListener(buttonListener);
		button27.setOnClickListener(buttonListener);
		button28.setOnClickListener(buttonListener);

		button31.setOnClickListener(buttonListener);
		button32.setOnClickListener(buttonListener);
		button33.setOnClickListener(buttonListener);
		button34.setOnClickListener(buttonListener);
		button35.setOnClickListener(buttonListener);
		button36.setOnClickListener(buttonListener);
		button37.setOnClickListener(buttonListener);
		button38.setOnClickListener(buttonListener);

		button41.setOnClickListener(buttonListener);
		button42.setOnClickListener(buttonListener);
		button43.setOnClickListener(buttonListener);
		button44.setOnClickListener(buttonListener);
		button45.setOnClickListener(buttonListener);
		button46.setOnClickListener(buttonListener);
		button47.setOnClickListener(buttonListener);
		button48.setOnClickListener(buttonListener);

		button51.setOnClickListener(buttonListener);
		button52.setOnClickListener(buttonListener);
		button53.setOnClickListener(buttonListener);
		button54.setOnClickListener(buttonListener);
		button55.setOnClickListener(buttonListener);
		button56.setOnClickListener(buttonListener);
		button57.setOnClickListener(buttonListener);
		button58.setOnClickListener(buttonListener);

		//値を取得
		intentColor = getIntent();
		
		//Title
		setTitle(intentColor.getStringExtra("title"));

		//Color
		initColor = intentColor.getIntExtra("color", Color.TRANSPARENT);
		seekBarR.setProgress(Color.red(initColor));
		seekBarG.setProgress(Color.green(initColor));
		seekBarB.setProgress(Color.blue(initColor));
		
		//直前の色を控える
		orgColor = initColor; 

		return;
		
	}
	
	//パレットの向きとボタンのサイズをセット
	@Override
	public void onWindowFocusChanged(boolean hasFocus){

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Scale relative to hdpi (240 dpi): a 480 dpi screen gives 2.0 and a 160 dpi screen gives
		// about 0.667.
		float scale = (float)dm.densityDpi / DisplayMetrics.DENSITY_HIGH;

		int		parentWidth = layout00.getWidth();
		int		parentHeight= layout00.getHeight();
		int		paletteRow;
		int		paletteCol;
		int		buttonWidth;
		int		buttonHeight;
		
		// Must list all 40 palette buttons. Any button left out keeps whatever size the layout
		// gives it.
		Button[]	buttons =
		{
			button11,
			button12,
			button13,
			button14,
			button15,
			button16,
			button17,
			button18,
			
			button21,
			button22,
			button23,
			button24,
			button25,
			button26,
			button27,
			button28,
			
			button31,
			button32,
			button33,
			button34,
			button35,
			button36,
			button37,
			button38,
			
			button41,
			button42,
			button43,
			button44,
			button45,
			button46,
			button47,
			button48,
			
			button51,
			button52,
			button53,
			button54,
			button55,
			button56,
			button57,
			button58
		};

		//パレット設定
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			// Portrait: an outer vertical stack of ten horizontal rows.
			layout00.setOrientation(LinearLayout.VERTICAL);

			layout01.setOrientation(LinearLayout.HORIZONTAL);
			layout02.setOrientation(LinearLayout.HORIZONTAL);
			layout03.setOrientation(LinearLayout.HORIZONTAL);
			layout04.setOrientation(LinearLayout.HORIZONTAL);
			layout05.setOrientation(LinearLayout.HORIZONTAL);
			layout06.setOrientation(LinearLayout.HORIZONTAL);
			layout07.setOrientation(LinearLayout.HORIZONTAL);
			layout08.setOrientation(LinearLayout.HORIZONTAL);
			layout09.setOrientation(LinearLayout.HORIZONTAL);
			layout10.setOrientation(LinearLayout.HORIZONTAL);

			paletteRow = PALETTE_ROW;
			paletteCol = PALETTE_COL;

		}
		else {
			// Landscape: an outer horizontal row of ten vertical columns, so the row and column
			// counts swap below.
			layout00.setOrientation(LinearLayout.HORIZONTAL);

			layout01.setOrientation(LinearLayout.VERTICAL);
			layout02.setOrientation(LinearLayout.VERTICAL);
			layout03.setOrientation(LinearLayout.VERTICAL);
			layout04.setOrientation(LinearLayout.VERTICAL);
			layout05.setOrientation(LinearLayout.VERTICAL);
			layout06.setOrientation(LinearLayout.VERTICAL);
			layout07.setOrientation(LinearLayout.VERTICAL);
			layout08.setOrientation(LinearLayout.VERTICAL);
			layout09.setOrientation(LinearLayout.VERTICAL);
			layout10.setOrientation(LinearLayout.VERTICAL);

			paletteRow = PALETTE_COL;
			paletteCol = PALETTE_ROW;

		}

		// Reserves 4 px per cell at hdpi, scaled for density. Example: portrait, scale 2.0,
		// layout00 measuring 1000×1800. Width: 1000 − floor(4·4·2) = 968, so each button is 968/4
		// = 242. Height: 1800 − floor(10·4·2) = 1720, so each button is 1720/10 = 172. Integer
		// division drops any remainder.
		parentWidth -= (int)Math.floor(paletteCol * 4 * scale);
		parentHeight -= (int)Math.floor(paletteRow * 4 * scale);
		buttonWidth = parentWidth / paletteCol;
		buttonHeight = parentHeight / paletteRow;

		for (Button b : buttons){
			b.setWidth(buttonWidth);
			b.setHeight(buttonHeight);
		}
		// The palette is made visible only after every button has been sized.
		layout00.setVisibility(LinearLayout.VISIBLE);
		
		return;

	}

	//メニュー
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		//通常のメニュー項目
		final	MenuItem menuUndo = menu.add(0, MENU_UNDO, 0, getResources().getString(R.string.menuUndoTitle));
		final	MenuItem menuInput = menu.add(0, MENU_INPUT, 0, getResources().getString(R.string.menuInputTitle));
		menuUndo.setIcon(android.R.drawable.ic_menu_set_as);
		menuInput.setIcon(android.R.drawable.ic_menu_edit);

		//Actionbar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			final	MenuItem menuRevert = menu.add(0, MENU_REVERT, 0, getResources().getString(R.string.menuRevertTitle));
			menuRevert.setIcon(android.R.drawable.ic_menu_revert);
			menuRevert.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return super.onCreateOptionsMenu(menu);

	}
	
	//メニューを選択
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){
		//直前の色
		case MENU_UNDO:
			seekBarR.setProgress(Color.red(orgColor));
			seekBarG.setProgress(Color.green(orgColor));
			seekBarB.setProgress(Color.blue(orgColor));
			break;
		//直接入力のダイアログを表示
		case MENU_INPUT:
			openInputDialog();
			break;
		//Backキーを送って戻る
		case MENU_REVERT:
			// Sends a full down/up pair. onKeyDown below therefore stores the result, and the
			// default Back handling completes just as it would for a real key press.
			dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		}
		// Unknown item ids skip the switch and fall straight through to the superclass.
		return super.onOptionsItemSelected(item);

	}

	//BackKey
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

		Intent	intentReturn;

		//カレントの色を呼び出し元に返す
		if (keyCode == KeyEvent.KEYCODE_BACK){
			//結果
			intentReturn = new Intent(this,getCallingActivity().getClass());
			// The returned color is built from the bars with Color.rgb, so it is always opaque,
			// whatever alpha the caller sent.
			intentReturn.putExtra("returnColor", Color.rgb(seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
			setResult(RESULT_OK, intentReturn);
		}
		// Returning the superclass value keeps the default Back behaviour, which closes the
		// activity after the result is set.
		return super.onKeyDown(keyCode, event);

	}

	//直接入力ダイアログ表示
	private void openInputDialog(){
		
		// A fresh view is inflated on every call, and its fields are pre-filled from the current
		// bar positions.
		LayoutInflater inflater = LayoutInflater.from(this);
		View viewColorValue = inflater.inflate(R.layout.colorvalue, null);

		editTextColorR = (EditText)viewColorValue.findViewById(R.id.EditTextColorR);
		editTextColorG = (EditText)viewColorValue.findViewById(R.id.EditTextColorG);
		editTextColorB = (EditText)viewColorValue.findViewById(R.id.EditTextColorB);

		//現在の値をセット
		editTextColorR.setText(Integer.toString(seekBarR.getProgress()));
		editTextColorG.setText(Integer.toString(seekBarG.getProgress()));
		editTextColorB.setText(Integer.toString(seekBarB.getProgress()));

		//ダイアログ表示
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.menuInputTitle))
		.setView(viewColorValue)
		.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){
				int		r;
				int		g;
				int		b;
				
				String	valR;
				String	valG;
				String	valB;
				//入力された値を取得
				valR = editTextColorR.getText().toString();
				valG = editTextColorG.getText().toString();
				valB = editTextColorB.getText().toString();
				//ヌルかどうかのチェック
				if ((valR == null) || (valR.equals(""))){
					valR = "0";
				}
				if ((valG == null) || (valG.equals(""))){
					valG = "0";
				}
				if ((valB == null) || (valB.equals(""))){
					valB = "0";
				}
				//数値に変換
			    try {
			    	// If any one field fails to parse, all three channels reset to 0. For example,
			    	// "12", "ab" and "5" give black. Integer.valueOf accepts a leading sign.
			    	r = Integer.valueOf(valR).intValue();
			    	g = Integer.valueOf(valG).intValue();
			    	b = Integer.valueOf(valB).intValue();
			    }
			    catch(NumberFormatException e){
			    	r = 0;
			    	g = 0;
			    	b = 0;
			    }
		    	// ProgressBar.setProgress clamps to 0..max, so an out-of-range entry such as "300"
		    	// or "-5" lands on the bar's limit.
		    	seekBarR.setProgress(r);
		    	seekBarG.setProgress(g);
		    	seekBarB.setProgress(b);
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
			// Cancel only dismisses the dialog; the bars keep their values.
			public void onClick(DialogInterface dialog, int whichButton){
			}
		})
		.show();

	}

}
