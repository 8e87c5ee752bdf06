/*
 * Shows the student data layout and looks up its single editable text field.
 */
package com.bribeza.dsjy.app.pcenter_info_data;

import android.os.Bundle;
import android.widget.EditText;

import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjy.R;

public class InfoDataActivity extends BaseActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_data);
		
		// Lookup must follow setContentView, or findViewById would return null.
		student_data_edt = (EditText) findViewById(R.id.student_data_edt);
		
	}
	
	private EditText student_data_edt;
	
}
