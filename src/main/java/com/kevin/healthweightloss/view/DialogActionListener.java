/*
 * Callbacks a two-button dialog calls for its confirm and cancel buttons.
 */
package com.kevin.healthweightloss.view;

public interface DialogActionListener {
	void onConfirm();

	void onCancel();
}
