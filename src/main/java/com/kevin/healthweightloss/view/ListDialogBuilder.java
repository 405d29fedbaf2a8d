/*
 * Builds a themed dialog holding a message, a single-choice list and a dismiss button. Callers set
 * the layouts, message and items through chained setters, then call create. create inflates the
 * layout, fills the list from the entries and marks the checked row. Item taps go to the
 * DialogInterface listener together with the dialog, and that listener decides whether to close
 * it; the dismiss button only closes it.
 */
package com.kevin.healthweightloss.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.kevin.healthweightloss.R;

public class ListDialogBuilder {

	private Context context;
	private CharSequence message;
	private int layoutId;
	private CharSequence[] entries;
	private int itemLayoutId;
	private int checkedItem;
	/**
	 * Package-visible so ListItemClickListener can call it with the tapped position.
	 */
	DialogInterface.OnClickListener listener;

	public ListDialogBuilder(Context context) {
		this.context = context;
	}

	public ThemedDialog create() {

		// Fails fast unless the entries and both layout ids have been set. A null message is
		// allowed and just leaves the text empty.
		if (this.entries == null || this.layoutId == 0 || this.itemLayoutId == 0) {
			throw new RuntimeException(
					"Entries should not be empty and layoutId.itemLayoutId should be set a layout id");

		} else {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated without a parent; the layout params passed to addContentView below give it
			// full width and content height.
			View contentView = inflater.inflate(this.layoutId, null);
			ThemedDialog dialog = new ThemedDialog(this.context, 2131230722);
			dialog.addContentView(contentView,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView messageView = (TextView) contentView.findViewById(2131361806);
			messageView.setText(this.message);

			// The main layout must contain dismissButton and dialogListView, or the lookups below
			// return null.
			Button dismissButton = (Button) contentView.findViewById(R.id.dismissButton);
			dismissButton.setOnClickListener(new DismissClickListener(this, dialog));

			ListView listView = (ListView) contentView.findViewById(R.id.dialogListView);

			// Each row inflates itemLayoutId and shows its entry in the listItemText view, so that
			// row layout must contain that id.
			listView.setAdapter(new ArrayAdapter(this.context, this.itemLayoutId, R.id.listItemText, this.entries));
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Marks checkedItem and scrolls to it. For example, setItems(sizes, 2, l) opens with
			// the third row ticked and in view.
			listView.setItemChecked(this.checkedItem, true);
			listView.setSelection(this.checkedItem);
			
			listView.setOnItemClickListener(new ListItemClickListener(this, dialog));
			return dialog;
		}
	}

	public ListDialogBuilder setLayoutId(int layoutId) {
		this.layoutId = layoutId;
		return this;
	}

	public ListDialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	/**
	 * Stores the entries, the index shown as checked and the listener for later taps. All three
	 * are read only when create runs, so setters called after create have no effect on that
	 * dialog.
	 */
	public ListDialogBuilder setItems(CharSequence[] entries, int check,
			DialogInterface.OnClickListener listener) {
		this.entries = entries;
		this.listener = listener;
		this.checkedItem = check;
		return this;
	}

	public ListDialogBuilder setItemLayoutId(int itemLayoutId) {
		this.itemLayoutId = itemLayoutId;
		return this;
	}

}
