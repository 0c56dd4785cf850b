/*
 * Binds TestResult records to rows that show only the name in txtTitle2. Each call inflates a new
 * row and ignores convertView; the SuppressLint annotation silences the lint warning about this.
 * The inflater comes from the Activity passed to the constructor.
 */
package com.dallavan.englishtest.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dallavan.englishtest.R;
import com.dallavan.englishtest.entity.TestResult;

import java.util.ArrayList;

public class TestResultAdapterOld extends ArrayAdapter<TestResult>
	{
		Activity context;
		int layoutID;
		ArrayList<TestResult> listTestResult;
		public TestResultAdapterOld(Activity _context, int resource,ArrayList<TestResult> objects) 
		{
			super(_context, resource, objects);
			this.context=_context;
			this.layoutID=resource;
			this.listTestResult=objects;	
		}
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LayoutInflater inflater=context.getLayoutInflater();
				
			View view=inflater.inflate(layoutID, parent,false);
			// If the list is empty or the position is negative, the newly inflated row is returned
			// with no text set.
			if(listTestResult.size()>0 && position>=0)
			{
				TextView txtTitle2=(TextView) view.findViewById(R.id.txtTitle2);
				TestResult objTestResult=this.listTestResult.get(position);
				txtTitle2.setText(objTestResult.getTypeName());
			}
			return view;
		}
	}
