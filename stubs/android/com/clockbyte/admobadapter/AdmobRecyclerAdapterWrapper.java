// Stand-in for the admob adapter library: a RecyclerView.Adapter wrapper that shows the wrapped
// adapter's rows and no ads (the ad service never fills).
package com.clockbyte.admobadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.EnumSet;

public class AdmobRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public AdmobRecyclerAdapterWrapper(Context context, String adUnitId, EnumSet<EAdType> types) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    public void setInstallAdsLayoutContext(InstallAppAdLayoutContext context) {
    }

    public void setContentAdsLayoutContext(ContentAdLayoutContext context) {
    }

    /**
     * Ad limits and spacing are ignored here; the library uses them to place ad rows among the
     * data rows.
     */
    public void setLimitOfAds(int limit) {
    }

    public void setNoOfDataBetweenAds(int count) {
    }

    public void setFirstAdIndex(int index) {
    }

    public void requestUpdateAd() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
