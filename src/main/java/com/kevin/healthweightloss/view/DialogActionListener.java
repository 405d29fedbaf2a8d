package com.kevin.healthweightloss.view;

public abstract interface DialogActionListener {
	public abstract void onConfirm();

	public abstract void onCancel();
}
