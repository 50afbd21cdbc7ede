/*
 * Supplies list rows for strCalcListItem entries: it inflates R.layout.listview only when no
 * recycled row is passed in, then colours each row's swatch from the hosting strCalcSetActivity's
 * colorTable at the same position.
 */
package jp.dorbenia.strCalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class strCalcArrayAdapter extends ArrayAdapter<strCalcListItem> 
{
	private LayoutInflater	layoutInflater;
	private strCalcSetActivity activity;
	
	@Override
	public View getView(int position, View row, ViewGroup parent) 
	{
		View view = row;
		strCalcListItem  item;

		if(view == null) 
		{
			view = layoutInflater.inflate(R.layout.listview, null);
		} 

		item = getItem(position);
		if(item != null) 
		{
			TextView tvColor = (TextView)view.findViewById(R.id.TextViewColor);
			TextView tvTitle = (TextView)view.findViewById(R.id.TextViewTitle);
			// colorTable is indexed by list position, not by item, so it needs at least as many
			// entries as the adapter holds.
			tvColor.setBackgroundColor(activity.colorTable[position]);
			tvTitle.setText(item.title);
		}

		return view;
	}
	
	public strCalcArrayAdapter(Context context, int id) 
	{
		super(context, id);
		// The context must be a strCalcSetActivity, or this cast throws ClassCastException.
		activity = (strCalcSetActivity)context;
		layoutInflater = LayoutInflater.from(context);
	}
}
