/*
 * Callback that FavoriteActivity gives its ChapterAdapter in favorites mode; the implementation
 * reloads the list.
 */
package com.kevin.healthweightloss.ui;

public interface ChapterChangeListener {

	void refresh();

}
