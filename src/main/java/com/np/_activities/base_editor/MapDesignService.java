/*
 * Shows an image as a floating window above other apps and lets the user drag, resize, fade, lock
 * and maximize it. onCreate inflates the overlay layout, binds its views, wires the buttons and
 * adds the window by trying window types in order. onStartCommand then loads the path or URL from
 * the "img" extra into the PhotoView. The params object, position, size, accepted window type and
 * full-screen flag live in fields that every listener shares, and each layout change rebuilds or
 * mutates mWindowsParams before handing it to updateViewLayout; onDestroy removes the window.
 */
package com.np._activities.base_editor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.np._common.Keys;
import com.np.appkit.R;

import java.util.ArrayList;
import java.util.List;

public class MapDesignService extends Service {
    static final int NOTIFICATION_ID = 543;
    @BindView(R.id.iv_fw_photo)
    PhotoView photoView;
    @BindView(R.id.titlebar)
    View titlebar;
    @BindView(R.id.bottombar)
    View bottombar;
    @BindView(R.id.corner)
    ImageView btnResize;
    @BindView(R.id.title)
    TextView txtTitle;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.close)
    ImageView btnClose;
    @BindView(R.id.maximize)
    ImageView btnFullScreen;
    @BindView(R.id.imgLock)
    ImageView btnLock;
    @BindView(R.id.transparency_controller_up)
    ImageView btnAlphaUp;
    @BindView(R.id.transparency_controller_down)
    ImageView btnAlphaDown;
    String TAG = "MapDesignService";
    /**
     * When true, the views from getListHide are invisible; only the btnLock click toggles it.
     */
    boolean isLock = false;
    /**
     * Read by getWParams, where it overrides any stored size with MATCH_PARENT.
     */
    boolean isFullScreen = false;
    WindowManager.LayoutParams mWindowsParams;
    String imgUrl;
    /**
     * Last dragged size and position, plus the window type that addView accepted; a size of 0
     * means getWParams uses its screen-based default.
     */
    int cur_Width = 0, cur_Height = 0, cur_X = 0, cur_Y = 0, cur_LAYOUT_FLAG = 0;
    /**
     * Static, so other components can check it; set in onCreate and cleared in onDestroy.
     */
    public static boolean isServiceRunning;
    private Context mContext;
    private View mView;
    private WindowManager mWindowManager;


    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: FistService");
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: FistService");
        super.onCreate();
        isServiceRunning = true;
        mContext = getApplicationContext();
        // The overlay is built here, before any onStartCommand, so photoView is already bound when
        // setService loads the image.
        initView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.d(TAG, "onStartCommand: FistService");
            setService(intent);
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e) {
            // Errors are reported rather than rethrown, so the service keeps running unless
            // setService already stopped it.
            Keys.reportCrash(e);
        }

        // START_NOT_STICKY: after the process is killed the service is not recreated without a new
        // start intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: FistService");
        isServiceRunning = false;
        try {
            super.onDestroy();
            if (mView != null) {
                // mView is set whenever initView inflated it, even if no window type was accepted;
                // a removeView that throws is caught and reported below.
                mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                mWindowManager.removeView(mView);
            }
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

    }

    /**
     * Views that are hidden while the window is locked.
     */
    List<View> getListHide() {
        // btnLock is not in the list, so a locked window can still be unlocked, and the title and
        // bottom bars stay, so it can still be dragged.
        List<View> lstView = new ArrayList<>();

        lstView.add(txtTitle);
        lstView.add(btnClose);
        lstView.add(btnFullScreen);
        lstView.add(btnAlphaUp);
        lstView.add(btnAlphaDown);
        lstView.add(btnResize);
        lstView.add(icon);
        return lstView;
    }

    void setService(Intent intent) {
        // A null intent or an empty "img" extra stops the service and reports the case instead of
        // showing an empty overlay.
        if (intent == null) {
            stopSelf();
            Keys.reportCrash("intent==null");
            return;
        }
        imgUrl = intent.getStringExtra("img");
        if (TextUtils.isEmpty(imgUrl)) {
            stopSelf();
            Keys.reportCrash("img Path == null");
            return;
        }
        // Glide loads asynchronously into photoView; a later start intent replaces the image in
        // the same window.
        Glide.with(mContext).load(imgUrl).into(photoView);


    }


    private void initView() {


        try {
            if (mContext == null) {
                mContext = getApplicationContext();
            }
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the window manager becomes its parent when
            // initWindowsParams adds it.
            mView = layoutInflater.inflate(R.layout.map_editor_system_window, null);


            // Fills the @BindView fields through MapDesignService_ViewBinding; the listeners below
            // use those fields, so this must run first.
            ButterKnife.bind(this, mView);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopSelf();
                }
            });

            btnAlphaUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap lowers the photo's alpha by 0.1 while it is above 0, making it more
                    // transparent; from 1.0 ten taps bring it to about 0.
                    float alpha = photoView.getAlpha();
                    if (alpha > 0) {
                        photoView.setAlpha(alpha - 0.1f);
                    }
                }
            });

            btnAlphaDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The opposite step: raises alpha by 0.1 while it is below 1, for example from
                    // 0.5 to 0.6.
                    float alpha = photoView.getAlpha();
                    if (alpha < 1) {
                        photoView.setAlpha(alpha + 0.1f);
                    }
                }
            });

            btnResize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            btnFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isFullScreen = !isFullScreen;
                    // Rebuilds params with the window type addView accepted; getWParams keeps the
                    // last dragged size and position, so toggling back restores them.
                    mWindowsParams = getWParams(cur_LAYOUT_FLAG);
                    mWindowManager.updateViewLayout(mView, mWindowsParams);


                }
            });
            btnLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isLock = !isLock;

                    // INVISIBLE rather than GONE keeps the hidden views' space, so the overlay's
                    // layout does not shift when locked.
                    int visibility = (!isLock ? View.VISIBLE : View.INVISIBLE);
                    for (View v : getListHide()) v.setVisibility(visibility);


                }
            });
            // Adds the window and sets mWindowsParams, which the move and resize listeners read at
            // touch-down.
            initWindowsParams();
            // Both bars drag the window; the corner resizes it.
            setMove(bottombar);
            setMove(titlebar);
            setResize(btnResize);
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

    }

    /**
     * Alternative params builder: default size is half the screen width by 45% of its height, 540
     * x 864 on a 1080 x 1920 screen, with the type chosen from the SDK level alone and without
     * FLAG_NOT_FOCUSABLE. It also stores the result in mWindowsParams.
     */
    WindowManager.LayoutParams getWParams_bk() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();


        int w = (int) (displayMetrics.widthPixels * 0.5f);
        if (cur_Width > 0) w = cur_Width;
        int h = (int) (displayMetrics.heightPixels * 0.45f);
        if (cur_Height > 0) h = cur_Height;
        if (isFullScreen) {
            w = WindowManager.LayoutParams.MATCH_PARENT;
            h = WindowManager.LayoutParams.MATCH_PARENT;
        }
        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }


        mWindowsParams = new WindowManager.LayoutParams(w, h,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        int x = (cur_X <= 0 ? 0 : cur_X);
        int y = (cur_Y <= 0 ? 0 : cur_Y);

        // Specify the view position
        mWindowsParams.gravity = Gravity.TOP | Gravity.LEFT;        // Initially view will be added to top-left corner
        mWindowsParams.x = x;
        mWindowsParams.y = y;


        return mWindowsParams;
    }

    /**
     * Default width is 40% of the screen width in landscape and 60% in portrait, and height is 70%
     * of that width: 648 x 453 on 1080 x 1920, 768 x 537 on 1920 x 1080. A size saved by resizing
     * replaces each default, full screen replaces both with MATCH_PARENT, and the result is also
     * stored in mWindowsParams.
     */
    WindowManager.LayoutParams getWParams(int FLAG) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        float r = displayMetrics.widthPixels > displayMetrics.heightPixels ? 0.40f : 0.6f;

        int w = (int) (displayMetrics.widthPixels * r);
        if (cur_Width > 0) w = cur_Width;
        int h = (int) (w * 0.7f);
        if (cur_Height > 0) h = cur_Height;
        if (isFullScreen) {
            w = WindowManager.LayoutParams.MATCH_PARENT;
            h = WindowManager.LayoutParams.MATCH_PARENT;
        }


        // NOT_FOCUSABLE leaves key input with the app behind, NOT_TOUCH_MODAL passes touches
        // outside the overlay to windows behind it, and TRANSLUCENT lets the alpha changes show
        // through.
        mWindowsParams = new WindowManager.LayoutParams(w, h,
                FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        // Negative stored positions are clamped to 0 only here; dragging can still leave negative
        // offsets until the next rebuild.
        int x = (cur_X <= 0 ? 0 : cur_X);
        int y = (cur_Y <= 0 ? 0 : cur_Y);

        mWindowsParams.gravity = Gravity.TOP | Gravity.LEFT;        // Initially view will be added to top-left corner
        mWindowsParams.x = x;
        mWindowsParams.y = y;


        return mWindowsParams;
    }


    // Tries each window type in turn until the overlay can be added.
    private void initWindowsParams() {
        // From Android O apps must use TYPE_APPLICATION_OVERLAY for such windows, so it is tried
        // first there; older types follow as fallbacks.
        List<Integer> lstFlag = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lstFlag.add(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        lstFlag.add(WindowManager.LayoutParams.TYPE_PHONE);
        lstFlag.add(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        lstFlag.add(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        lstFlag.add(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        lstFlag.add(WindowManager.LayoutParams.TYPE_TOAST);
        lstFlag.add(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        for (int i = 0; i < lstFlag.size(); i++) {
            try {
                final int LAYOUT_FLAG = lstFlag.get(i);
                mWindowsParams = getWParams(LAYOUT_FLAG);
                // addView throws for a type the platform refuses, so the loop goes on to the next
                // one; on success the type is saved for later rebuilds and the search stops. If
                // every type fails, the view is never added.
                mWindowManager.addView(mView, mWindowsParams);
                cur_LAYOUT_FLAG = LAYOUT_FLAG;
                return;
            } catch (Exception e) {
                Keys.reportCrash(e);
            }

        }
    }


    void setMove(View mFloatingView) {
        mFloatingView.setOnTouchListener(new View.OnTouchListener() {
            private int init_X, init_Y;
            private float init_TouchX, init_TouchY;
            // Set when the listener is created, so touches in the first 300 ms after setup are
            // ignored; after that the check always passes.
            long startTime = System.currentTimeMillis();

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime <= 300) return false;
                    int action = motionEvent.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            getResources().getResourceEntryName(view.getId());
                            // Captures the window origin and the raw screen touch point; each move
                            // applies the finger's total offset to this origin, so rounding does
                            // not build up.
                            init_X = mWindowsParams.x;
                            init_Y = mWindowsParams.y;
                            init_TouchX = motionEvent.getRawX();
                            init_TouchY = motionEvent.getRawY();

                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Example: window at x=100, touch down at rawX=300, finger now at 350,
                            // gives cur_X=150. The shared cur_X and cur_Y keep the position for
                            // rebuilds and for the resize listener.
                            cur_X = init_X + (int) (motionEvent.getRawX() - init_TouchX);
                            mWindowsParams.x = cur_X;

                            cur_Y = init_Y + (int) (motionEvent.getRawY() - init_TouchY);
                            mWindowsParams.y = cur_Y;
                            Log.w("Move ==>", "x=" + cur_X + " | y=" + cur_Y);


                            mWindowManager.updateViewLayout(mView, mWindowsParams);
                            return true;
                    }
                } catch (Exception ignored) {

                }
                // Unhandled actions and swallowed exceptions return false, leaving the event
                // unconsumed.
                return false;
            }
        });
    }

    private void setResize(View mResizingView) {
        mResizingView.setOnTouchListener(new View.OnTouchListener() {
            // Taken at each touch-down from mWindowsParams, which a full-screen toggle replaces.
            WindowManager.LayoutParams params;
            int init_Width, init_Height;
            float init_TouchX, init_TouchY;
            // Same 300 ms start-up guard as in setMove.
            long startTime = System.currentTimeMillis();

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {


                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime <= 300) return false;
                    int action = motionEvent.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Starts from the size on screen, since full-screen params hold
                            // MATCH_PARENT instead of a size.
                            params = mWindowsParams;
                            init_Width = mView.getWidth();
                            init_Height = mView.getHeight();
                            init_TouchX = motionEvent.getRawX();
                            init_TouchY = motionEvent.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:

                            // Size is the touch-down size plus the drag offset: a 648 x 453 window
                            // dragged 52 px right and 47 px down becomes 700 x 500. params is the
                            // same object as mWindowsParams, so later moves keep the new size, and
                            // cur_Width and cur_Height keep it for getWParams.
                            cur_Height = init_Height + (int) (motionEvent.getRawY() - init_TouchY);
                            cur_Width = init_Width + (int) (motionEvent.getRawX() - init_TouchX);
                            params.width = cur_Width;
                            params.height = cur_Height;

                            // Reapplies the last dragged position so the top-left corner stays put
                            // while the size changes.
                            params.x = cur_X;
                            params.y = cur_Y;
                            Log.w("Resize ==>", "w=" + params.width + " | h=" + params.height + " | x=" + params.x + " | y=" + params.y);

                            mWindowManager.updateViewLayout(mView, params);
                            break;
                    }
                } catch (Exception e) {

                }
                // Consuming every event keeps the whole gesture on the corner, so its click
                // listener never receives taps.
                return true;


            }
        });
    }


}
