package jp.dorbenia.strCalc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class strCalcSetActivityTest {

	/** Starts the activity of the manifest's launcher entry, as a launcher does. */
	static strCalcSetActivity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
			Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (strCalcSetActivity)Robolectric.buildActivity(launcher, launch).setup().get();
	}

	static int swatch(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((ColorDrawable)row.findViewById(R.id.TextViewColor).getBackground()).getColor();
	}

	@Test
	public void listShowsOneRowPerColorSlot() throws Exception {
		strCalcSetActivity activity = startApp();
		ListView list = activity.findViewById(R.id.ListViewColor);
		String[] names = activity.getResources().getStringArray(R.array.colorType);

		assertEquals(strCalcConst.COLOR_MAX, names.length);
		assertEquals(strCalcConst.COLOR_MAX, list.getCount());
		for (int i = 0; i < list.getCount(); i++){
			View row = list.getAdapter().getView(i, null, list);
			String title = ((TextView)row.findViewById(R.id.TextViewTitle)).getText().toString();
			System.out.printf("row %2d: #%06X %s%n", i, swatch(list, i) & 0xFFFFFF, title);
			assertEquals(names[i], title);
			assertEquals(activity.colorTable[i], swatch(list, i));
		}
		assertEquals("計算結果背景色", names[strCalcConst.COLOR_BAR_BACK]);
	}
}
