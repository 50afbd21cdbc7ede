/*
 * Robolectric tests for the color picker that a row of the settings list opens. They drive it
 * through palette taps, seek bars, options-menu items and the RGB input dialog, then read back its
 * state. Each test starts the app and opens the picker with the shared helpers of
 * strCalcSetActivityTest, so the picker starts from the intent a real row tap sends. The chosen
 * color is read as the RGB that bars() builds from the three seek bars, and the preview as the
 * ColorDrawable background of TextViewC.
 */
package jp.dorbenia.strCalc;

import static jp.dorbenia.strCalc.strCalcSetActivityTest.background;
import static jp.dorbenia.strCalc.strCalcSetActivityTest.bars;
import static jp.dorbenia.strCalc.strCalcSetActivityTest.chooseMenuItem;
import static jp.dorbenia.strCalc.strCalcSetActivityTest.openPicker;
import static jp.dorbenia.strCalc.strCalcSetActivityTest.startApp;
import static jp.dorbenia.strCalc.strCalcSetActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class strCalcColorActivityTest {

	/** Checks the palette after the picker's window gets focus: across × down buttons filling most of it. */
	static void assertPaletteLaidOut(int outer, int inner, int across, int down) throws Exception {
		// Focus is given and the main looper drained before any size is read, so the widths and
		// heights below are those after the focused window's queued work has run.
		ActivityController<strCalcColorActivity> controller = openPicker(startApp(), 0);
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		strCalcColorActivity picker = controller.get();
		LinearLayout palette = picker.findViewById(R.id.LayoutPalette00);
		Button button = picker.findViewById(R.id.Button11);

		assertEquals(View.VISIBLE, palette.getVisibility());
		assertEquals(outer, palette.getOrientation());
		for (int i = 0; i < palette.getChildCount(); i++){
			assertEquals(inner, ((LinearLayout)palette.getChildAt(i)).getOrientation());
		}
		// The first pair checks that the grid fits inside the palette, the second that it fills
		// more than three quarters of it each way; e.g. across 4 and palette width 400 need a
		// button width of at most 100 and above 75, since 16 × 76 > 1200.
		assertTrue(across * button.getWidth() <= palette.getWidth());
		assertTrue(down * button.getHeight() <= palette.getHeight());
		assertTrue(4 * across * button.getWidth() > 3 * palette.getWidth());
		assertTrue(4 * down * button.getHeight() > 3 * palette.getHeight());
	}

	/**
	 * Takes the newest dialog, checks that it is showing and that its three fields hold the given
	 * channel values as decimal text, and returns it for enter().
	 */
	static AlertDialog inputDialog(int r, int g, int b) {
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Integer.toString(r), text(dialog.findViewById(R.id.EditTextColorR)));
		assertEquals(Integer.toString(g), text(dialog.findViewById(R.id.EditTextColorG)));
		assertEquals(Integer.toString(b), text(dialog.findViewById(R.id.EditTextColorB)));
		return dialog;
	}

	/**
	 * All three fields are replaced, even with empty or non-numeric text, then the given button is
	 * clicked and the looper drained, so the click's effect on the bars is in place before the
	 * caller asserts.
	 */
	static void enter(AlertDialog dialog, String r, String g, String b, int button) {
		((EditText)dialog.findViewById(R.id.EditTextColorR)).setText(r);
		((EditText)dialog.findViewById(R.id.EditTextColorG)).setText(g);
		((EditText)dialog.findViewById(R.id.EditTextColorB)).setText(b);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void movingABarUpdatesItsLabelAndThePreview() throws Exception {
		strCalcColorActivity picker = openPicker(startApp(), 0).get();
		int start = bars(picker);

		((SeekBar)picker.findViewById(R.id.SeekBarG)).setProgress(77);

		assertEquals("77", text(picker.findViewById(R.id.TextViewG)));
		// Only green moves; red and blue keep the opening color's values.
		assertEquals(Color.rgb(Color.red(start), 77, Color.blue(start)), bars(picker));
		assertEquals(bars(picker), background(picker.findViewById(R.id.TextViewC)));
	}

	@Test
	public void eachPaletteButtonSetsTheBarsToItsColor() throws Exception {
		strCalcColorActivity picker = openPicker(startApp(), 0).get();
		LinearLayout palette = picker.findViewById(R.id.LayoutPalette00);
		Set<Integer> colors = new HashSet<>();

		for (int i = 0; i < palette.getChildCount(); i++){
			LinearLayout row = (LinearLayout)palette.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++){
				Button button = (Button)row.getChildAt(j);
				int color = background(button);
				// Each label is its button's background as six hex digits with alpha dropped, e.g.
				// 0xFFFF8000 becomes #FF8000.
				assertEquals(String.format("#%06X", color & 0xFFFFFF), button.getText().toString());
				button.performClick();
				assertEquals(color, bars(picker));
				assertEquals(color, background(picker.findViewById(R.id.TextViewC)));
				colors.add(color);
			}
		}
		// Collected in a set, so repeated colors count once: the palette must hold 40 distinct
		// colors.
		assertEquals(40, colors.size());
	}

	@Test
	public void paletteIsTenRowsOfFourInPortrait() throws Exception {
		assertPaletteLaidOut(LinearLayout.VERTICAL, LinearLayout.HORIZONTAL, 4, 10);
	}

	@Test
	@Config(qualifiers = "land")
	public void paletteIsFourRowsOfTenInLandscape() throws Exception {
		assertPaletteLaidOut(LinearLayout.HORIZONTAL, LinearLayout.VERTICAL, 10, 4);
	}

	@Test
	public void undoBringsBackTheOpeningColor() throws Exception {
		strCalcSetActivity app = startApp();
		strCalcColorActivity picker = openPicker(app, 5).get();

		// The palette tap changes the bars first, so undo has a change to take back.
		picker.findViewById(R.id.Button31).performClick();
		chooseMenuItem(picker, R.string.menuUndoTitle);

		assertEquals(app.colorTable[5], bars(picker));
	}

	@Test
	public void inputItemAppliesTheEnteredValues() throws Exception {
		strCalcColorActivity picker = openPicker(startApp(), 0).get();
		picker.findViewById(R.id.Button22).performClick();

		chooseMenuItem(picker, R.string.menuInputTitle);
		// The dialog opens holding the bars' current color, here the one Button22 set.
		enter(inputDialog(255, 128, 0), "10", "20", "30", DialogInterface.BUTTON_POSITIVE);

		assertEquals(Color.rgb(10, 20, 30), bars(picker));
		assertEquals("30", text(picker.findViewById(R.id.TextViewB)));
	}

	@Test
	public void inputTreatsEmptyAsZeroNonNumberAsBlackAndClampsToTheBar() throws Exception {
		strCalcColorActivity picker = openPicker(startApp(), 0).get();
		picker.findViewById(R.id.Button14).performClick();

		chooseMenuItem(picker, R.string.menuInputTitle);
		// Three entries in turn, each dialog opening with the previous result: empty fields read
		// as 0; one non-numeric field makes the whole color black, discarding the valid 50 and 60;
		// values past the bar's range are clamped, 300 to 255 and -5 to 0.
		enter(inputDialog(255, 255, 255), "", "200", "", DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.rgb(0, 200, 0), bars(picker));

		chooseMenuItem(picker, R.string.menuInputTitle);
		enter(inputDialog(0, 200, 0), "50", "x", "60", DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.rgb(0, 0, 0), bars(picker));

		chooseMenuItem(picker, R.string.menuInputTitle);
		enter(inputDialog(0, 0, 0), "300", "-5", "7", DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.rgb(255, 0, 7), bars(picker));
	}

	@Test
	public void tapOnAValueOpensTheDialogAndCancelKeepsTheColor() throws Exception {
		strCalcColorActivity picker = openPicker(startApp(), 0).get();
		picker.findViewById(R.id.Button22).performClick();

		// A bare ACTION_UP on the red value label is enough to open the dialog.
		picker.findViewById(R.id.TextViewR).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		enter(inputDialog(255, 128, 0), "1", "2", "3", DialogInterface.BUTTON_NEGATIVE);

		// The negative button discards the typed 1, 2, 3.
		assertEquals(Color.rgb(255, 128, 0), bars(picker));
	}
}
