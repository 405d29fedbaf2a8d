// Stand-in for the feedback SDK and its server (not here): a dialog with a text field and a send button;
// send appends the text as a line of the file "feedback.txt" in the app's files folder, in place of the server.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.io.IOException;

public class FeedbackService {
	public static final String FILE = "feedback.txt";
	private static Context context;

	public static void setContext(Context context) {
		FeedbackService.context = context;
	}

	public static void openFeedback() {
		final Context owner = context;
		final EditText text = new EditText(owner);
		new AlertDialog.Builder(owner).setTitle("意见反馈").setView(text)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try (FileOutputStream out = owner.openFileOutput(FILE, Context.MODE_APPEND)) {
							out.write((text.getText() + "\n").getBytes("UTF-8"));
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).show();
	}
}
