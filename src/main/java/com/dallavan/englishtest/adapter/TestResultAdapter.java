/*
 * Binds EntityResult records to list rows that show the question text, the selected answer under a
 * fixed prefix, and an icon picked by the check result. A row is inflated only when no recycled
 * view is offered, and its child views are cached in a ViewHolder stored as the row's tag. The
 * adapter reads from the same list it hands to the ArrayAdapter superclass.
 */
package com.dallavan.englishtest.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.englishtest.R;
import com.dallavan.englishtest.entity.EntityResult;

import java.util.ArrayList;

public class TestResultAdapter extends ArrayAdapter<EntityResult> {

	int layoutResourceId;
	Context context;
	ArrayList<EntityResult> listResult = null;

	public TestResultAdapter(Context _context, int layoutResourceId,
			ArrayList<EntityResult> _listResult) {
		super(_context, layoutResourceId, _listResult);
		this.layoutResourceId = layoutResourceId;
		this.context = _context;
		listResult = _listResult;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder;

		if (row == null) {
			// The context given to the constructor must be an Activity, because the inflater is
			// taken from it through this cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
			holder.txtQuestion = (TextView) row.findViewById(R.id.txtQuestion);
			holder.txtAnswer = (TextView) row.findViewById(R.id.txtAnswer);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups on
			// later calls.
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		EntityResult objEntityResult = listResult.get(position);

		holder.txtQuestion.setText(objEntityResult.getQuestion());
		holder.txtAnswer.setText("●ANSWER▼\n" + objEntityResult.getAnswer());
		// Only a check result of exactly 1 gets the correct icon; any other value, such as 0, gets
		// the other drawable.
		if (objEntityResult.getCheckResult() == 1) {
			holder.imgIcon.setImageResource(R.drawable.corect);
		} else {
			holder.imgIcon.setImageResource(R.drawable.uncorect);
		}

		// Hide the row's toolbar
		View toolbar = row.findViewById(R.id.toolbar);
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
	    // The margin is written into the toolbar's existing layout params object, and the toolbar
	    // is then set GONE so it takes no space in the row.
	    params.bottomMargin = - 50;
	    toolbar.setVisibility(View.GONE);

		return row;
	}

	// view holder
	static class ViewHolder {
		/**
		 * Caches the row's child views so each bind only sets text and image.
		 */
		ImageView imgIcon;
		TextView txtQuestion;
		TextView txtAnswer;
	}
}
