/*
 * Robolectric tests for the color settings list, plus helpers that strCalcColorActivityTest
 * imports. The helpers stand in for the framework: startApp() launches the manifest's launcher
 * activity, openPicker() taps a row and starts the activity its recorded intent names, and
 * returnResult() hands the finished picker's result code and data back to the list. Tests call
 * them in that order: start the app, open a picker, act in it, finish it, return its result, then
 * check colorTable and the row's swatch.
 */
package jp.dorbenia.strCalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class strCalcSetActivityTest {

	/** Starts the activity that an intent names, as Android does. */
	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// The class is loaded by name from the intent's component, so the test starts whatever
		// activity the intent really targets.
		Class<? extends Activity> activity =
			Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup();
	}

	/** Starts the activity of the manifest's launcher entry, as a launcher does. */
	static strCalcSetActivity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return (strCalcSetActivity)start(context.getPackageManager()
			.getLaunchIntentForPackage(context.getPackageName())).get();
	}

	/** Taps a row of the list and starts the picker that the row asks for. */
	static ActivityController<strCalcColorActivity> openPicker(strCalcSetActivity app, int position)
			throws Exception {
		ListView list = app.findViewById(R.id.ListViewColor);
		// Clicking through the ListView runs the list's own item listener; the intent it starts is
		// then read from the shadow instead of being launched.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		// The request code must equal the row position, since the list's result handler uses it as
		// the colorTable index.
		assertEquals(position, started.requestCode);
		@SuppressWarnings("unchecked")
		ActivityController<strCalcColorActivity> picker =
			(ActivityController<strCalcColorActivity>)start(started.intent);
		// Marks the list as the caller, as an activity started for a result would have it.
		shadowOf(picker.get()).setCallingActivity(app.getComponentName());
		return picker;
	}

	/** Hands the picker's result back to the list, as Android does when the picker closes. */
	static void returnResult(strCalcSetActivity app, strCalcColorActivity picker) {
		// Fails unless the picker has finished; the picker's own intent tells the shadow which
		// started request, and so which row, receives the code and data.
		assertTrue(picker.isFinishing());
		shadowOf(app).receiveResult(picker.getIntent(),
			shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void pressBack(Activity activity) {
		// Both down and up are sent, as a real key press, and the looper drained so the picker's
		// finish has run.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Selects the options-menu item with the given title, as a tap on it does. */
	static void chooseMenuItem(Activity activity, int titleId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Counting matches makes the helper fail when the title is missing or appears on more than
		// one item.
		int found = 0;
		for (int i = 0; i < menu.size(); i++){
			if (menu.getItem(i).getTitle().toString().equals(activity.getString(titleId))){
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
				found++;
			}
		}
		assertEquals(1, found);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int bars(strCalcColorActivity picker) {
		return Color.rgb(((SeekBar)picker.findViewById(R.id.SeekBarR)).getProgress(),
			((SeekBar)picker.findViewById(R.id.SeekBarG)).getProgress(),
			((SeekBar)picker.findViewById(R.id.SeekBarB)).getProgress());
	}

	static int background(View view) {
		return ((ColorDrawable)view.getBackground()).getColor();
	}

	static String text(View view) {
		return ((TextView)view).getText().toString();
	}

	static View row(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of reading a list child, so rows not
		// yet laid out, or changed since, are read as the adapter would draw them now.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listShowsOneRowPerColorSlot() throws Exception {
		strCalcSetActivity activity = startApp();
		ListView list = activity.findViewById(R.id.ListViewColor);
		String[] names = activity.getResources().getStringArray(R.array.colorType);

		assertEquals(strCalcConst.COLOR_MAX, names.length);
		assertEquals(strCalcConst.COLOR_MAX, list.getCount());
		for (int i = 0; i < list.getCount(); i++){
			View row = row(list, i);
			String title = text(row.findViewById(R.id.TextViewTitle));
			int swatch = background(row.findViewById(R.id.TextViewColor));
			System.out.printf("row %2d: #%06X %s%n", i, swatch & 0xFFFFFF, title);
			assertEquals(names[i], title);
			assertEquals(activity.colorTable[i], swatch);
		}
		// Spot-checks that the resource title at index COLOR_BAR_BACK is the expected last slot's
		// name.
		assertEquals("計算結果背景色", names[strCalcConst.COLOR_BAR_BACK]);
	}

	@Test
	public void rowOpensPickerWithItsTitleAndColor() throws Exception {
		strCalcSetActivity app = startApp();
		strCalcColorActivity picker = openPicker(app, 2).get();
		int color = app.colorTable[2];

		assertEquals(app.getResources().getStringArray(R.array.colorType)[2], picker.getTitle().toString());
		assertEquals(color, bars(picker));
		assertEquals(color, background(picker.findViewById(R.id.TextViewC)));
		assertEquals(Integer.toString(Color.red(color)), text(picker.findViewById(R.id.TextViewR)));
		assertEquals(Integer.toString(Color.green(color)), text(picker.findViewById(R.id.TextViewG)));
		assertEquals(Integer.toString(Color.blue(color)), text(picker.findViewById(R.id.TextViewB)));
	}

	@Test
	public void backHandsTheBarsColorToTheRow() throws Exception {
		strCalcSetActivity app = startApp();
		ListView list = app.findViewById(R.id.ListViewColor);
		int[] before = app.colorTable.clone();

		// First round: back with no change must leave every slot as it was.
		strCalcColorActivity unchanged = openPicker(app, 3).get();
		pressBack(unchanged);
		returnResult(app, unchanged);
		assertArrayEquals(before, app.colorTable);

		strCalcColorActivity picker = openPicker(app, 2).get();
		picker.findViewById(R.id.Button22).performClick();
		pressBack(picker);
		returnResult(app, picker);

		// Button22 puts 255, 128, 0 on the bars, and back hands it to slot 2; the list redraws the
		// swatch and all other slots stay as before.
		assertEquals(Color.rgb(0xFF, 0x80, 0x00), app.colorTable[2]);
		assertEquals(app.colorTable[2], background(row(list, 2).findViewById(R.id.TextViewColor)));
		before[2] = app.colorTable[2];
		assertArrayEquals(before, app.colorTable);
	}

	@Test
	public void revertItemHandsTheBarsColorToTheRow() throws Exception {
		strCalcSetActivity app = startApp();
		strCalcColorActivity picker = openPicker(app, 4).get();

		// Revert is picked from the menu instead of back, yet returnResult still requires the
		// picker to have finished and hands over the bars' color.
		picker.findViewById(R.id.Button51).performClick();
		chooseMenuItem(picker, R.string.menuRevertTitle);
		returnResult(app, picker);

		assertEquals(Color.rgb(0x80, 0x00, 0x00), app.colorTable[4]);
	}
}
