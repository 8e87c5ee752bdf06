package com.bribeza.dsjy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog of the given layout; setRes fills its views once, when it is built.
 */
public abstract class MyDialog {
	private final Dialog dialog;

	public MyDialog(Context context, int layoutRes) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutRes);
		setRes(dialog);
	}

	public abstract void setRes(Dialog dialog);

	public void show() {
		dialog.show();
	}

	public void hide() {
		dialog.hide();
	}

	public boolean isshow() {
		return dialog.isShowing();
	}
}
