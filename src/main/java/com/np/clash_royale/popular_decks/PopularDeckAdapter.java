/*
 * Lists decks in a RecyclerView. Each row shows win, elixir, popularity, crown and challenge texts
 * above a horizontal nested list of the deck's cards. The copy button stores its deck in the
 * shared model field and calls checkAdsGo. That call shows a loaded interstitial when Keys allows
 * it and runs go() once the ad closes; otherwise it runs go() at once, which counts a view and
 * opens the deck's link_copy URL.
 */
package com.np.clash_royale.popular_decks;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.clash_royale.deck.models.DeckModel;

import java.util.ArrayList;
import java.util.List;

public class PopularDeckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The constructor replaces a null list with an empty one.
	 */
	List<DeckModel> listData ;
	ViewHolder holder;
	Context ctx;
	DeckModel model;
	InterstitialAd mInterstitialAd;

	/**
	 * Appends to the list the adapter was built with, so the caller's list grows too. The
	 * RecyclerView is not notified.
	 */
	public void addAll(List<DeckModel> datas){
		if(listData==null) return;
		listData.addAll(datas);
	}

	public PopularDeckAdapter(Context context,List<DeckModel> list) {
		this.listData = list;
		if(listData==null) listData = new ArrayList<>();
		this.ctx = context;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// An OutOfMemoryError is dropped silently and any other exception goes to
		// Keys.reportCrash. In both cases control reaches the final return null.
		try {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.royale_deck_popular_item, parent, false);
			holder = new ViewHolder(view);
			
			// When ads are enabled, every created holder replaces mInterstitialAd with a new
			// instance.
			startAds();
			
			return  holder;
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
		try {
			ViewHolder holder = (ViewHolder) holder1;
			holder.itemView.setClickable(true);
			model = listData.get(position);
			holder.txtWin.setText("Win: "+model.s_win);
			// The raw float is printed. For example, a total of 31 elixir over 8 cards shows as
			// 3.875.
			holder.txtAverageCost.setText("Average Elixir Cost: "+model.average_elixir_cost);
			holder.txtBasedOn.setText(model.s_popularity);
			holder.txtCrowns.setText(model.s_average_crowns);

			// Rows without a challenge text hide the field. The else branch makes it visible
			// again, because recycled rows may still be hidden from an earlier bind.
			if(TextUtils.isEmpty(model.s_complated_challenges)){
				holder.txtChallenges.setVisibility(View.GONE);
			}else{
				holder.txtChallenges.setVisibility(View.VISIBLE);
				holder.txtChallenges.setText(model.s_complated_challenges);
			}

			// Each bind builds a new horizontal layout manager and a new card adapter over the
			// deck's list_cards.
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx,LinearLayoutManager.HORIZONTAL, false);
			holder.gridList.setLayoutManager(mLayoutManager);
			Cards_Deck_Adapter adapter = new Cards_Deck_Adapter(model.list_cards,ctx);
			holder.gridList.setAdapter(adapter);


			holder.btnCopyDecks.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Stores the tapped deck for go(), which may run only after the interstitial
					// closes.
					model = listData.get(position);
					checkAdsGo();
				}
			});

		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public final View mView;
		public final RecyclerView gridList;
		public final TextView txtAverageCost;
		public final TextView txtWin,txtChallenges,txtBasedOn,txtCrowns;
		public final Button btnCopyDecks;

		public ViewHolder(View view) {
			super(view);
			mView = view;
			gridList = view.findViewById(R.id.gridList);
			txtAverageCost = view.findViewById(R.id.txtAverageCost);
			txtWin = view.findViewById(R.id.txtWin);
			txtChallenges =  view.findViewById(R.id.txtChallenges);
			txtBasedOn =  view.findViewById(R.id.txtBasedOn);
			txtCrowns =  view.findViewById(R.id.txtCrowns);
			btnCopyDecks =  view.findViewById(R.id.btnCopyDecks);
		}
	}

	void startAds(){
		if (!Keys.checkIsAds(ctx)) {
			return;
		}
		initAdInter();
	}

	void checkAdsGo(){
		// Falls back to go() when no ad exists, when the ad has not loaded yet, or when
		// Keys.checkAdsInter() returns false.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded() && Keys.checkAdsInter()) {
			mInterstitialAd.show();
		} else {
			go();
		}
	}

	void loadInterAd() {
		// Does nothing before initAdInter has run, and sends no new request while an ad is already
		// loaded.
		if(mInterstitialAd == null) return;
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.setRequestAgent("android_studio:ad_template").build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	void initAdInter(){
		//InterstitialAd
		mInterstitialAd = new InterstitialAd(ctx);
		mInterstitialAd.setAdUnitId(ctx.getString(R.string.ad_interstitial_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				// Requests the next ad before navigating, so a later tap can show one.
				loadInterAd();
				go();
			}
		});

		loadInterAd();
	}

	void go(){
		// model stays null until a row is bound, so go() does nothing before then.
		if(model==null) return;
		// The shared Global_Application.ViewItemCount goes up by one for each deck link opened.
		Global_Application.ViewItemCount = Global_Application.ViewItemCount + 1;
		Keys.openUrlWeb(ctx,model.link_copy);
	}
}
