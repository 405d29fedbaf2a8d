/*
 * Reloads FavoriteActivity's favorites when its ChapterAdapter calls refresh, then notifies the
 * adapter and shows emptyView if no favorites remain.
 */
package com.kevin.healthweightloss.ui;

import android.view.View;

class FavoriteRefreshListener implements ChapterChangeListener {

	final FavoriteActivity activity;

	FavoriteRefreshListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.loadFavorites();
		activity.adapter.notifyDataSetChanged();
		if (activity.chapters.isEmpty()) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

}
