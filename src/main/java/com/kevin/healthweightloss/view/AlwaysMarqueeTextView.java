/*
 * A text view that always reports itself as focused. A TextView runs its marquee scrolling only
 * while focused, so the marquee keeps going without the view having real focus.
 */
package com.kevin.healthweightloss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	@ViewDebug.ExportedProperty(category = "focus")
	public boolean isFocused() {
		// Returns true whatever the real focus state is. The debug annotation keeps the property
		// listed under the focus category.
		return true;
	}
}
