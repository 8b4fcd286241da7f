// Stand-in for the Outbrain SDK (not served): a smart feed that fetches nothing and so adds no rows.
package com.outbrain.OBSDK.SmartFeed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recommendation rows for a host list. No recommendations are fetched, so the feed has no items
 * and every position belongs to the host's own items.
 */
public class OBSmartFeed {

    private final String url;
    private final String widgetId;

    public OBSmartFeed(String url, String widgetId, RecyclerView recyclerView) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public void start() {
        Log.i("OBSmartFeed", "Outbrain stand-in: no recommendations for " + widgetId + " on " + url);
    }

    public int getSmartFeedItemCount() {
        return 0;
    }

    public int getItemViewType(int position, int originalArraySize) {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int originalArraySize) {
    }
}
