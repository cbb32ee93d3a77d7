/*
 * Base activity for the app's screens: caches the GlobalData singleton on creation and provides
 * helpers to show or hide the soft keyboard, hiding it whenever the activity finishes or is
 * destroyed.
 */
package com.pridenor.app120357.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app120357.app.GlobalData;

public abstract class AppActivity extends Activity {
	protected GlobalData mGlobalData;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds null if the singleton was never created with a context; App creates it at startup.
		mGlobalData = GlobalData.getInstance();
		
	}
	
	@Override
	public void setContentView(int layoutResID) {
		
		super.setContentView(layoutResID);
		
		
	}
	
	/**
	 * Does nothing when no view has focus or the focused view has no window token; HIDE_NOT_ALWAYS
	 * leaves a keyboard opened with SHOW_FORCED visible.
	 */
	public void hideKeyboard(){
		View v = this.getWindow().getCurrentFocus();
		if (v != null)
		{
			IBinder binder = v.getWindowToken();
			if (binder != null)
			{
				// re-set the text of a focused EditText before hiding the keyboard
				if (v instanceof EditText)
				{
					final EditText ett = ((EditText) v);
					final String text = ett.getText().toString();
					ett.setText(text);
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(binder,InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	 
	/**
	 * Uses SHOW_IMPLICIT on the focused view, so the system may decline to show it; nothing
	 * happens without a focused view.
	 */
	protected void showKeyboard() {
		View v = this.getWindow().getCurrentFocus();
		if (v!=null){
			InputMethodManager keyboard = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			keyboard.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);  
		}
	}
	
	/**
	 * Show the keyboard explicitly 
	 * @param v The view to focus on
	 */
	protected void showKeyboard(View v) {
		if (v!=null){
			InputMethodManager keyboard = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			keyboard.showSoftInput(v, 0);  
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void finish() {
		// Hiding before super.finish runs while the window and its focused view still exist.
		hideKeyboard();
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		hideKeyboard();
		super.onDestroy();
	}
	
	
	
}
