/*
 * A dialog with a message and two buttons that forwards clicks to a DialogActionListener. The
 * constructor sets the content layout and wires both buttons to one shared DialogButtonListener.
 * Callers then set the texts and the listener before the dialog is shown.
 */
package com.kevin.healthweightloss.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kevin.healthweightloss.R;

/**
 * 带两个按钮的对话框
 */
public class TwoButtonDialog extends Dialog {
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;
	DialogActionListener listener;
	/**
	 * Created during field initialisation, before the constructor body runs, so it already exists
	 * when the buttons are wired.
	 */
	View.OnClickListener clickListener = new DialogButtonListener(this);

	public TwoButtonDialog(Context context) {
		this(context, 2131230723);
	}

	public TwoButtonDialog(Context context, int theme) {
		super(context, theme);
		// The content view must be set before the findViewById calls below, which would otherwise
		// return null.
		this.setContentView(2130903043);
		this.messageView = (TextView) findViewById(R.id.dialogTextView);
		this.positiveButton = (Button) findViewById(R.id.positiveButton);
		this.negativeButton = (Button) findViewById(R.id.negativeButton);

		// One listener serves both buttons and tells them apart by view id.
		this.positiveButton.setOnClickListener(this.clickListener);
		this.negativeButton.setOnClickListener(this.clickListener);

	}

	public void setListener(DialogActionListener listener) {
		this.listener = listener;
	}

	public void setMessage(String message) {
		this.messageView.setText(message);
	}

	public void setPositiveText(String text) {
		this.positiveButton.setText(text);

	}

	public void setNegativeText(String text) {
		this.negativeButton.setText(text);
	}
}
