/*
 * Shows the detail pane for one Model_Unit in a two-pane layout: onCreate picks the item from
 * DataMgr by the index in its arguments, and onCreateView inflates the pane and builds a
 * TitleHolder and then a DetailHolder that fill it per app flavor. Buttons in the pane record an
 * action name in key_action and call checkAdsGo, which shows a loaded interstitial first and runs
 * go_action when it closes, or runs it at once. The storage permission callback reads key_action
 * again to decide what to save, so it must be set before the permission check.
 */
package com.np._activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.np._activities.base_editor.MapDesignService;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.holders.ClashHolder;
import com.np._activities.holders.GemHolder;
import com.np._activities.holders.GunHolder;
import com.np._activities.holders.XPHolder;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np._data.FavoriteMgr;
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.Helper;
import com.np.appkit.common.SharedPreferencesUtil;
import com.np.appkit.common.helper.HelperPath;
import com.np.appkit.common.helper.YoutubeHelper;
import com.np.appkit.maps.data.MapsMgr;
import com.np.appkit.models.Model_Unit;
import com.np.gun_sound.SaveRingtoneUtil;
import com.np.mcpe_crafting.Craft_Holder;
import com.alvanex.ads.AdNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends Fragment {
	/**
	 * Before the fragment is attached getContext() returns null, so this usually starts null and
	 * onCreate or the holders fill it in from the host or from a view.
	 */
	public Context ctx = getContext();
	/**
	 * The unit being shown; both holders read it directly, so it must be set before either is
	 * built.
	 */
	public Model_Unit item;
	private List<Model_Unit> listData = new ArrayList<>();
	
	/**
	 * Stays fragment_blank unless onCreate finds a two-pane layout, where it switches to
	 * fragment_item.
	 */
	int layoutId = R.layout.fragment_blank;
	int item_id;
	boolean mTwoPane;
	boolean is_unit_tab = true;

	/**
	 * The values travel in the arguments Bundle so they survive the fragment being recreated;
	 * onCreate reads them back under the same keys.
	 */
	public static DetailFragment newInstance(int item_id, boolean mTwoPane) {
		DetailFragment myFragment = new DetailFragment();
		
		Bundle args = new Bundle();
		args.putInt("itemId", item_id);
		args.putBoolean("is_TwoPane", mTwoPane);
		myFragment.setArguments(args);
		
		return myFragment;
	}

	String adNaId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Out-of-memory errors are dropped silently here and in most methods below, while other
		// exceptions go to Keys.reportCrash so the screen keeps running.
		try {
			super.onCreate(savedInstanceState);
			if (ctx == null) {
				ctx = this.getContext();
			}
			// -2 when the argument is missing, which skips the list lookup below and falls back to
			// the default unit.
			item_id = this.getArguments().getInt("itemId", -2);
			mTwoPane = getArguments().getBoolean("is_TwoPane", false);
			try {
				// When the host is a HomeActivity, its current layout overrides the argument; with
				// any other host the cast throws and the argument value stays.
				mTwoPane = ((HomeActivity) ctx).check_TwoPane();
			} catch (
					Exception e)
			{
			}
			// Outside two-pane mode nothing is loaded, and onCreateView returns no view.
			if(!mTwoPane)
			{
				return;
			}
			adNaId = ctx.getString(R.string.ad_id_na_1);
			layoutId = R.layout.fragment_item;
			if (item_id >= 0) {
				if(ctx!=null) {
					listData = DataMgr.getListAll(ctx);
					// item_id is used as a position in the full list, so an index past its end
					// throws into the outer catch, leaving item null and onCreateView showing the
					// bare layout.
					item = listData.get(item_id);
				}
			}
			if (item == null) {
				item = DataMgr.getDefaultUnit();
			}

			this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			if (!mTwoPane) {
				return null;
			}
			View rootView = inflater.inflate(layoutId, container, false);
			// With no item, the inflated layout is returned unfilled, because both holders
			// dereference item.
			if (item == null) {
				return rootView;
			}
			if (ctx == null) {
				ctx = rootView.getContext();
			}
			initHolder(rootView, item);

			Keys.checkPromote(ctx);
			return rootView;
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
		return null;
	}

	/**
	 * TitleHolder must run first: it inflates the flavor's content layouts into linearContent
	 * inside rootView, and DetailHolder then receives that same rootView.
	 */
	public void initHolder(View rootView, Model_Unit item) {
		this.item = item;		
		new TitleHolder(rootView);
		new DetailHolder(rootView);		
	}

	/**
	 * Fills the header row (icon, title, subtitle, favourite and compare button) and adds the
	 * flavor's content layouts; its fields are set by the generated view binding during
	 * ButterKnife.bind.
	 */
	public class TitleHolder {

		public TitleHolder(View view) {
			try {
				if (ctx == null) {
					ctx = view.getContext();
				}

				adNaId = ctx.getString(R.string.ad_id_na_1);

				// Binding must come before loadUI_content, which adds views to the bound
				// linearContent.
				ButterKnife.bind(this, view);
				loadUI_content();
				if (Keys.checkIsAds(ctx)) {
					AdNative.load_UnifiedNativeAdView((Activity)ctx, adNaId, R.id.adNative);
				}

				// Hidden by default; loadUI_Clash shows it again only for units in the flavors
				// that support comparing.
				btnAddCompare.setVisibility(View.GONE);

				// Items without a title leave both text views untouched and hide the favourite
				// button.
				if (item.hasTitle()) {
					this.title.setText(DetailFragment.this.item.title);
					this.subtitle.setText(DetailFragment.this.item.getLevelSr());
				} else {
					favourite.setVisibility(View.GONE);
				}

				loadUI();

				initFavorite();
			} catch (Exception exc) {
				Keys.reportCrash(exc);
			}
		}

		@BindView(R.id.favourite)
		ImageView favourite;

		@BindView(R.id.icon)
		ImageView icon;

		@BindView(R.id.subtitle)
		TextView subtitle;

		@BindView(R.id.title)
		TextView title;

		@BindView(R.id.relativeTitle)
		LinearLayout relativeTitle;

		@BindView(R.id.linearContent)
		LinearLayout linearContent;

		@BindView(R.id.btnAddCompare)
		Button btnAddCompare;

		/**
		 * Each layout is inflated with attachToRoot false and then added explicitly, so it becomes
		 * the last child of linearContent in the order shown. In the Clash flavor a catId of 101
		 * or 105 adds the gem or XP calculator layout after any unit or map layouts.
		 */
		void loadUI_content() {
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (Keys.isFlavor_Clash()) {
				if (item.isUnits()) {
					linearContent.addView(inflater.inflate(R.layout.content_coc_detail, linearContent, false));
					linearContent.addView(inflater.inflate(R.layout.content_coc_detail_th_new, linearContent, false));
				}

				if (item.isCustoms()) {
					linearContent.addView(inflater.inflate(R.layout.content_coc_map, linearContent, false));
				}
				if(item.catId == 101)
				{
					linearContent.addView(inflater.inflate(R.layout.content_coc_calc_gem, linearContent, false));
				}else if(item.catId == 105)
				{
					linearContent.addView(inflater.inflate(R.layout.content_coc_calc_xp, linearContent, false));
				}
			} else if (Keys.isFlavor_BBeach() || Keys.isFlavor_CCrush() || Keys.isFlavor_Royale()) {
				if (item.isUnits()) {
					linearContent.addView(inflater.inflate(R.layout.content_coc_detail, linearContent, false));
					linearContent.addView(inflater.inflate(R.layout.content_coc_detail_th_new, linearContent, false));
				}

				if (item.isCustoms()) {
					linearContent.addView(inflater.inflate(R.layout.content_coc_map, linearContent, false));
				}
			} else if (Keys.isFlavorMCPE_Tool()) {
				linearContent.addView(inflater.inflate(R.layout.content_mcpe_detail, linearContent, false));
			} else if (Keys.isFlavor_Gun()) {
				linearContent.addView(inflater.inflate(R.layout.content_gun_detail, linearContent, false));
			}
		}

		/**
		 * Every flavor other than MCPE tool and gun, including the beach, crush and royale ones,
		 * takes the Clash path.
		 */
		void loadUI() {
			if (Keys.isFlavorMCPE_Tool()) {
				loadUI_MCPE_Tool();
			} else if (Keys.isFlavor_Gun()) {
				loadUI_Gun();
			} else {
				loadUI_Clash();
			}
		}

		void loadUI_Clash() {
			if (item.isUnits()) {
				// The compare button is shown only in these three flavors, but the click listener
				// is attached for every unit.
				if(Keys.isFlavor_coc_toolkit() || Keys.isFlavor_coc_maps() || Keys.isFlavor_Royale()) {
					btnAddCompare.setVisibility(View.VISIBLE);
				}else
				{
					btnAddCompare.setVisibility(View.GONE);
				}
				btnAddCompare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Intent intent = new Intent(ctx, CompareUnitActivity.class);
							// CompareUnitActivity receives the fixed type id 109 and the index of
							// the unit to add.
							intent.putExtra("typeId", 109);
							intent.putExtra("index_add_comare", item.index);
							ctx.startActivity(intent);
						} catch (Exception e) {
							Keys.reportCrash(e);
						}
					}
				});
			} else {
				// Non-unit icons get a fixed 90 by 90 size; layout params are in pixels, and the
				// change takes effect at the view's next layout pass.
				icon.getLayoutParams().width = 90;
				icon.getLayoutParams().height = 90;
			}
			if (item.isCustoms()) {
				// Only the coc_toolkit flavor uses MapsMgr's hall drawable for these map types;
				// every other case loads getPicHall().
				if (item.mapCoCTypeId > 0 || item.typeId == 143) {
					if(Keys.isFlavor_coc_toolkit()) {
						int draw_id = MapsMgr.getDrawTH(item.typeId);
						Glide.with(ctx).load(draw_id).into(icon);						
					}else
					{
						Glide.with(ctx).load(item.getPicHall()).into(icon);
					}
				} else {
					Glide.with(ctx).load(item.getPicHall()).into(icon);
				}
				Log.e("dev", item.getPicHall());
			} else {
				// A remote picture takes priority over the bundled resource; the resource id is
				// used only when picture is null or empty.
				if (TextUtils.isEmpty(item.picture)) {
					Glide.with(ctx).load(item.icon_res_id).into(icon);
				} else {
					Glide.with(ctx).load(item.picture).into(icon);
				}
			}
		}

		void loadUI_MCPE_Tool() {
			Glide.with(ctx).load(item.picture).into(icon);
			this.subtitle.setText(DetailFragment.this.item.catName);
		}

		void loadUI_Gun() {
			Glide.with(ctx).load(item.icon_res_id).into(icon);
			this.subtitle.setText(DetailFragment.this.item.catName);
			btnAddCompare.setVisibility(View.GONE);
		}

		void checkFav(boolean isFavorite) {
			if (isFavorite) {
				favourite.setImageResource(R.drawable.ic_action_favourite_solid);
			} else {
				favourite.setImageResource(R.drawable.ic_action_favourite_outline);
			}
		}
		
		/**
		 * Items with a negative id cannot be favourited, so the button is hidden. Otherwise the
		 * icon starts from the stored state, and each click stores the toggle and redraws from the
		 * state that FavoriteMgr.favorite returns.
		 */
		void initFavorite() {
			if (DetailFragment.this.item.id < 0) {
				favourite.setVisibility(View.GONE);
				return;
			}
			checkFav(FavoriteMgr.checkFavorite(item.id, ctx));
			favourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					checkFav(FavoriteMgr.favorite(item.id, ctx));
				}
			});
		}

	}

	/**
	 * Wires the flavor-specific content below the header: initHolder creates at most one helper
	 * holder for the item, and loadUI attaches listeners to that holder's views.
	 */
	public class DetailHolder {
		public DetailHolder(View view) {
			try {
				if (ctx == null) {
					ctx = view.getContext();
				}
				initHolder(view);
				loadUI();
			} catch (OutOfMemoryError e) {
			} catch (Exception exc) {
				Keys.reportCrash(exc);
			}
		}

		ClashHolder clashHolder;
		Craft_Holder craftHolder;
		GunHolder gunHolder;
		GemHolder gemHolder;
		XPHolder xpHolder;
		/**
		 * Only the holder for the branch taken is created and the others stay null; loadUI_Clash
		 * and loadUI_Gun read clashHolder and gunHolder directly. In the Clash flavor, catId 101
		 * gets the gem holder, 105 the XP holder, and anything else a ClashHolder.
		 */
		void initHolder(View view) {
			if (Keys.isFlavor_Clash()) {
				if(item.catId == 101)
				{
					gemHolder = new GemHolder(view, item);
					// The content view is made visible only when the holder found it in the
					// layout.
					if(gemHolder.gemContent!=null)
					{
						gemHolder.gemContent.setVisibility(View.VISIBLE);
					}
				}else if(item.catId == 105)
				{
					xpHolder = new XPHolder(view);
					if(xpHolder.xpContent!=null)
					{
						xpHolder.xpContent.setVisibility(View.VISIBLE);
					}
				}else
				{
					clashHolder = new ClashHolder(view, item);
				}
			} else if (Keys.isFlavorMCPE_Tool()) {
				craftHolder = new Craft_Holder(view, item);
			} else if (Keys.isFlavor_BBeach() || Keys.isFlavor_CCrush() || Keys.isFlavor_Royale()) {
				clashHolder = new ClashHolder(view, item);
			} else if (Keys.isFlavor_Gun()) {
				gunHolder = new GunHolder(view, item);
			}
		}

		void loadUI() {
			if (Keys.isFlavorMCPE_Tool()) {
				loadUI_MCPE_Tool();
			} else if (Keys.isFlavor_Gun()) {
				loadUI_Gun();
			} else {
				loadUI_Clash();
			}
		}

		/**
		 * Map items get the three map buttons; for other items the button row is hidden when the
		 * holder has one.
		 */
		void loadUI_Clash() {
			if(item.isClashMap())
			{
				clashHolder.btnDesignMap.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button only records the action; checkAdsGo decides whether an ad
						// plays before go_action opens the floating window.
						key_action = KEY_Open_Float_WD;
						checkAdsGo();
					}
				});
				clashHolder.btnAttackMapper.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						key_action = KEY_Open_Attack_Map;
						checkAdsGo();
					}
				});
				clashHolder.btnOpenCoc.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ClashUtil.openClashofClans(ctx);
					}
				});
				clashHolder.con_maps_buttons.setVisibility(View.VISIBLE);
			}else
			{
				if (clashHolder != null && clashHolder.con_maps_buttons != null) {
					clashHolder.con_maps_buttons.setVisibility(View.GONE);
				}
			}

			// Custom items show a downloaded image; the interstitial is prepared here so it can
			// play before a save or an open.
			if (item.isCustoms()) {
				if (clashHolder.mapView != null) {
					clashHolder.mapView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							goViewDetail(ctx);
						}
					});
				}
				startAds();
				// The bitmap is kept in bitmapMap as well as displayed, because saveImage and
				// goViewDetail read it later; until Glide delivers it, bitmapMap stays null and
				// those paths stop early.
				SimpleTarget target = new SimpleTarget<Drawable>() {
				    @Override
				    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
						try {
							// A drawable that is not a BitmapDrawable throws here, is reported,
							// and leaves bitmapMap as it was.
							BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
							bitmapMap = bitmapDrawable.getBitmap();
							clashHolder.mapView.setImageBitmap(bitmapMap);
						} catch (OutOfMemoryError e) {
						} catch (Exception e) {
							Keys.reportCrash(e);
						}
				    }
				};
				Glide.with(ctx).load(item.picture).into(target);
				clashHolder.btnSaveMap.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Maps and wallpapers save the image, returning early to wait for the
							// storage permission when it is missing; other custom items record the
							// open-URL action and go straight to checkAdsGo.
							if (item.isMapsOrWallpapers()) {
								key_action = KEY_Save_Image;
								if (!check_Permision_WRITE_EXTERNAL_STORAGE(true)) {
									return;
								}
							} else {
								key_action = KEY_Open_URL;
							}
							checkAdsGo();
						} catch (Exception exc) {
							Keys.reportCrash(exc);
						}
					}
				});
			}
		}

		void loadUI_Gun() {
			// Same flow as the Clash image: the interstitial is prepared, and the image resource
			// is decoded into bitmapMap for saving.
			startAds();
			SimpleTarget target = new SimpleTarget<Drawable>() {
				@Override
				public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
					try {
						BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
						bitmapMap = bitmapDrawable.getBitmap();
						gunHolder.gunImage.setImageBitmap(bitmapMap);
					} catch (OutOfMemoryError e) {
					} catch (Exception e) {
						Keys.reportCrash(e);
					}
				}
			};
			Glide.with(ctx).load(item.pic_res_id).into(target);
			gunHolder.btnSaveGunImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// key_action is set before the permission check, so a save started from
						// the permission callback saves the image.
						key_action = KEY_Save_Image;
						if (!check_Permision_WRITE_EXTERNAL_STORAGE(true)) {
							return;
						}
						checkAdsGo();
					} catch (Exception exc) {
						Keys.reportCrash(exc);
					}
				}
			});
			gunHolder.btnSaveGunSound.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the image button, this records the sound action and goes to
					// checkAdsGo without a permission check.
					key_action = KEY_Save_Sound;
					checkAdsGo();
				}
			});
		}

		/**
		 * The bitmap goes to ImageActivity through the static Global_Application.bitmapPhoto
		 * rather than through the Intent; nothing opens while the image has not loaded yet.
		 */
		void goViewDetail(Context context) {
			try {
				Global_Application.bitmapPhoto = bitmapMap;
				if (Global_Application.bitmapPhoto == null) {
					return;
				}
				Intent intent = new Intent(context, ImageActivity.class);
				context.startActivity(intent);
			} catch (OutOfMemoryError e) {
			} catch (Exception exc) {
				Keys.reportCrash(exc);
			}
		}

		void loadUI_MCPE_Tool() {
		}
	}

	/**
	 * The interstitial is created only when both the click-ad switch and Keys.checkIsAds allow it;
	 * otherwise mInterstitialAd stays null and checkAdsGo runs the action at once.
	 */
	void startAds() {
		if(Keys.isADSInterClick) {
			if (Keys.checkIsAds(ctx)) {
				initAdInter();
			}
		}
	}

	InterstitialAd mInterstitialAd;

	/**
	 * With a loaded ad the action is deferred: the listener's onAdClosed calls go after the ad is
	 * dismissed. An ad that is still loading, has failed or is absent lets the action run
	 * immediately.
	 */
	void checkAdsGo() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			go();
		}
	}

	/**
	 * Requests a new ad only when none is loaded; failures are ignored, which leaves checkAdsGo to
	 * skip the ad.
	 */
	void loadInterAd() {
		try {
			if (mInterstitialAd == null) {
				return;
			}
			if (!mInterstitialAd.isLoaded()) {
				AdRequest adRequest = new AdRequest.Builder()
						.setRequestAgent("android_studio:ad_template").build();
				mInterstitialAd.loadAd(adRequest);
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
		}
	}

	/**
	 * Each call builds a new InterstitialAd and drops the previous one, so the listener below
	 * belongs to the current ad only.
	 */
	void initAdInter() {
		try {
			mInterstitialAd = new InterstitialAd(ctx);
			mInterstitialAd.setAdUnitId(ctx.getString(R.string.ad_interstitial_id));
			AdListener adlistener = new AdListener() {
				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdClosed() {
					// The next ad is requested before the pending action runs, so a later button
					// press can show it.
					loadInterAd();
					go();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			};
			mInterstitialAd.setAdListener(adlistener);
			loadInterAd();
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	/**
	 * Action names compared with equals in go_action and saveFile; key_action holds the one to run
	 * next and defaults to saving an image.
	 */
	final String KEY_Save_Image = "Action_Save_Image";
	final String KEY_Save_Sound = "Action_Save_Sound";
	final String KEY_Open_Float_WD = "Action_Open_Float_WD";
	final String KEY_Open_Attack_Map = "Action_Open_Attack_Map";
	final String KEY_Open_URL = "Action_Open_URL";
	String key_action = KEY_Save_Image;

	void go() {
		go_action();
	}

	/**
	 * Writes bitmapMap as a JPEG at quality 100 to the path from getFilePathImg and keeps that
	 * path in filePath. A null path makes the FileOutputStream constructor throw, which is
	 * reported; the stream is closed in finally whether or not compression succeeded.
	 */
	void saveImage() {
		FileOutputStream fos = null;
		try {
			if (bitmapMap == null) {
				Helper.showToast(ctx, "Can not Save image--> bitmapMap is NULL");
				return;
			}
			filePath = getFilePathImg(item);
			fos = new FileOutputStream(filePath);
			bitmapMap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			Helper.showToast(ctx, "Image saved successfully! at: " + filePath);
			ClashUtil.goDownloadDone(ctx, filePath, "Image saved successfully! at: ");
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	void saveSound() {
		try {

			// For a title such as Rifle the file becomes Rifle.ogg in the app folder, and
			// {fileName} in the save_message string is replaced with that name. The completion
			// screen opens only when SaveRingtoneUtil reports success.
			String fpath = HelperPath.getFilePath(Keys.getFolderName(), ctx, true);
			String fileName = item.title + ".ogg";
			String fullPath = fpath + File.separator + fileName;
			boolean result = SaveRingtoneUtil.saveAsFullPath(ctx, fullPath, item.pic_res_id);
			if (result) {
				String message = ctx.getResources().getString(R.string.save_message).replace("{fileName}", fileName);
				ClashUtil.goDownloadDone(ctx, fullPath, message);
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	/**
	 * Any action other than the sound one saves the image, which lets the permission callback call
	 * this with KEY_Save_Image set.
	 */
	void saveFile() {
		if (key_action.equals(KEY_Save_Sound)) {
			saveSound();
		} else {
			saveImage();
		}
	}

	/**
	 * The checks are independent ifs: for maps and wallpapers, key_action picks save, floating
	 * window or attack mapper, while video guides open their url whatever key_action holds.
	 */
	void go_action() {
		try {
			if (item.isMapsOrWallpapers()) {
				if (key_action.equals(KEY_Save_Image)) {
					saveFile();
				}
				if (key_action.equals(KEY_Open_Float_WD)) {
					check_Permision_OVERLAY();
				}
				if (key_action.equals(KEY_Open_Attack_Map)) {
					ClashUtil.openAttackMapper(item.picture, ctx);
				}
			}
			if (item.isVideoGuide()) {
				if (item.isYoutube()) {
					YoutubeHelper.launchYoutube1(ctx, item.url);
				} else {
					Keys.openUrlWeb(ctx, item.url);
				}
			}

		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	String folderPath;

	/**
	 * Also stores the folder in folderPath. For catName Big Tower and start_gear_level 9 the name
	 * is Big-Tower_9.jpg; the gun flavor uses the title instead. Returns null when the folder
	 * cannot be resolved or an exception is reported.
	 */
	public String getFilePathImg(Model_Unit item) {
		try {
			folderPath = HelperPath.getFilePath(Keys.getFolderName(), ctx, true);
			if (folderPath == null) {
				return null;
			}
			String fileName = item.catName.replace(" ", "-") + "_" + item.start_gear_level + ".jpg";
			if (Keys.isFlavor_Gun()) {
				fileName = item.title + ".jpg";
			}
			return folderPath + File.separator + fileName;
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
		return null;
	}

	private static final int REQUEST_WRITE_STORAGE = 112;

	/**
	 * Returns only whether the permission is already granted; any request made here is answered
	 * later through onRequestPermissionsResult, and the caller returns instead of waiting. When
	 * ctx is a DetailActivity the request goes through that activity, so the result reaches the
	 * activity's onRequestPermissionsResult rather than this fragment's.
	 */
	boolean check_Permision_WRITE_EXTERNAL_STORAGE(boolean isRequestPermission) {
		try {
			boolean isDetail = ctx instanceof DetailActivity;
			boolean hasPermission = (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED);
			if (!hasPermission && isRequestPermission) {
				if (isDetail) {
					ActivityCompat.requestPermissions((Activity) ctx,
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_WRITE_STORAGE);
				} else
					requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_WRITE_STORAGE);
			}
			return hasPermission;
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		try {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			switch (requestCode) {
			case REQUEST_WRITE_STORAGE: {
				// Only the first result is checked, matching the single permission requested. A
				// grant saves straight away with the stored key_action, without passing through
				// checkAdsGo.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					saveFile();
				} else {
					Helper.showToast(ctx, "The app was not allowed to write to your storage");
				}
			}
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	public static final int Overlay_REQUEST_CODE = 251;

	/**
	 * On API 23 and up without the overlay permission, the settings screen opens and the window
	 * waits for onActivityResult; if no activity handles that screen, the window opens anyway.
	 * Older versions, or a permission already held, open it directly.
	 */
	public void check_Permision_OVERLAY() {
		try {
			boolean isDetail = ctx instanceof DetailActivity;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// API 23+
				if (!Settings.canDrawOverlays(ctx)) {
					try {
						Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
								Uri.parse("package:" + ctx.getPackageName()));
						if (isDetail) {
							((AppCompatActivity) ctx).startActivityForResult(intent, Overlay_REQUEST_CODE);
						} else {
							startActivityForResult(intent, Overlay_REQUEST_CODE);
						}
					} catch (ActivityNotFoundException e) {
						openFloatingWindow();
					} catch (Exception exc) {
						Keys.reportCrash(exc);
					}
					return;
				} else {
					openFloatingWindow();
				}
			} else {
				//Use This scenario if < API 23
				openFloatingWindow();
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	/**
	 * Uses the passed context, which shadows the field, for the preference and the dialog. The
	 * dialog is skipped once the user has chosen not to see it again; the checkbox state is saved
	 * both when toggled and when the positive button is pressed, and the negative button has no
	 * callback.
	 */
	public void confirm_openFloatingWindow(final Context ctx) {

		try {
			String key = "confirm_openFloatingWindow";
			boolean save = SharedPreferencesUtil.getBool(ctx, key, false);
			if (save) {
				check_Permision_OVERLAY();
				return;
			}
			new MaterialDialog.Builder(ctx).canceledOnTouchOutside(false)
					.iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
					.title("Permission Required")
					.content("This function need a Permission: Permit drawing over other apps. Do you accept it?")
					.positiveText(ctx.getString(R.string.yes_i_do))
					.negativeText(ctx.getString(R.string.no_thanks))
					.negativeColor(Color.GRAY)
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							boolean save = dialog.isPromptCheckBoxChecked();
							SharedPreferencesUtil.saveBool(ctx, key, save);
							check_Permision_OVERLAY();
						}
					})
					.checkBoxPromptRes(R.string.dont_show_again, false, new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							SharedPreferencesUtil.saveBool(ctx, key, isChecked);
						}
					}).show();
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	/**
	 * Stopping first ends any running MapDesignService before it is started again with this item's
	 * picture as the img extra.
	 */
	private void openFloatingWindow() {
		try {
			Intent svc = new Intent(ctx, MapDesignService.class);
			svc.putExtra("img", item.picture);
			ctx.stopService(svc);
			ctx.startService(svc);
		} catch (OutOfMemoryError e) {
		} catch (Exception exc) {
			Keys.reportCrash(exc);
		}
	}

	/**
	 * Path of the last saved image, set by saveImage.
	 */
	public String filePath;
	/**
	 * Last image delivered by Glide for a map or gun item; shared by saveImage and goViewDetail.
	 */
	Bitmap bitmapMap;

	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the overlay settings request is handled here; on API 23 and up the window opens
		// only if the user granted the permission while away.
		if (requestCode == Overlay_REQUEST_CODE) {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					//Android M Or Over
					if (Settings.canDrawOverlays(ctx)) {
						openFloatingWindow();
					}
				} else {
					//Android Lollipop Or Under
					openFloatingWindow();
				}
			} catch (OutOfMemoryError e) {
			} catch (Exception exc) {
				Keys.reportCrash(exc);
			}
		}
	}
}
