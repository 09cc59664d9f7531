/*
 * Main editing screen: it shows a ScalableView, an indicator view that animatePhoto slides between
 * the photo and background buttons, and one container holding a photo list and a background picker
 * as child fragments, with the picker starting hidden. Selections from either child arrive through
 * listener objects that receive this fragment. The share button either shows a one-time caption
 * dialog or exports the view's bitmap and saves it on a background task. decodeHandler and its
 * thread exist only between onAttach and onDetach.
 */
package com.daldara.android.picker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.daldara.android.media.PrefKeys;
import com.daldara.android.media.SharedPrefs;
import com.daldara.android.widget.ScalableView;
import com.shamble.instapic.R;

public class MainFragment extends BaseFragment {
    ScalableView scalableView;
    View indicatorView;
	Handler decodeHandler;
    private HandlerThread decodeThread;
    private View loadingView;
	private PhotoListFragment photoListFragment;
	private BackgroundFragment backgroundFragment;

	/**
	 * Created on first use and then cached, so the instance added to the container is the same one
	 * that later gets its listener.
	 */
	final PhotoListFragment getPhotoListFragment() {
		if (photoListFragment == null) {
			Resources resources = getResources();
			int photoSize = resources.getDimensionPixelSize(R.dimen.small_photo_side);
			photoListFragment = PhotoListFragment.newInstance(photoSize, 10, false);
		}
		return photoListFragment;
	}

    final BackgroundFragment getBackgroundFragment() {
		if (backgroundFragment == null) {
			backgroundFragment = BackgroundFragment.newInstance();
		}
		return backgroundFragment;
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Looked up in the activity rather than in this fragment's layout; activity is set in
        // onAttach, which runs before onCreateView.
        loadingView = activity.findViewById(R.id.main_prl_loading);
        scalableView = (ScalableView) findView(R.id.main_sv_image);
        indicatorView = findView(R.id.main_tv_indicator);
        indicatorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        // commit is asynchronous, but the setListener calls below act on the fragment objects
        // directly, so they do not depend on the transaction having run.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.main_fl_container, getBackgroundFragment());
        transaction.add(R.id.main_fl_container, getPhotoListFragment());
        transaction.hide(getBackgroundFragment());
        transaction.show(getPhotoListFragment());
        transaction.commit();

		getPhotoListFragment().setListener(
				new PhotoReadyListener(this));
		getBackgroundFragment().setListener(
				new BackgroundInfoListener(this));

		findView(R.id.main_iv_photo).setOnClickListener(
				new ShowPhotoListClickListener(this));
		findView(R.id.main_iv_bg).setOnClickListener(
				new ShowBackgroundsClickListener(this));
		findView(R.id.main_iv_share).setOnClickListener(
				new ShareClickListener(this));
    }

    final void onShareClicked() {
        SharedPrefs prefs = SharedPrefs.getInstance(appContext);
        // A missing key reads as true, so the first share shows the dialog and stores false. From
        // then on the stored "false" parses to false and shares export directly; this method
        // itself does not export on the dialog branch.
        if (prefs.getBoolean(PrefKeys.showAddCaptionKey, true)) {
            showCaptionDialog();
            prefs.putBoolean(PrefKeys.showAddCaptionKey, false).commit();
        } else {
            Bitmap bitmap = scalableView.getExportBitmap();
            saveBitmapAsync(bitmap);
        }
    }

    private void showCaptionDialog() {
        new AlertDialog.Builder(
                activity,
                R.style.AppAlertDialog)
                .setView(R.layout.dialog_add_caption)
                .setCancelable(false)
                .setPositiveButton(R.string.add_caption_copy, new DismissClickListener(this))
                .setNegativeButton(R.string.add_caption_got_it,
                        new ConfirmDismissListener(this))
                .setOnDismissListener(new CaptionDismissListener(this)).show();
    }

    final void showLoading() {
        // Skipped after onDetach clears activity, while the activity is finishing, or before the
        // loading view has been found.
        if (activity != null && !activity.isFinishing() && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    final void hideLoading() {
        if (activity != null && !activity.isFinishing() && loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    void saveBitmapAsync(Bitmap bitmap) {
        // executeParallel runs the task on the thread-pool executor rather than the serial one, so
        // saves can overlap.
        AsyncTaskCompat.executeParallel(new SaveImageTask(this, bitmap), new Void[0]);
    }

    void animatePhoto(boolean recover, boolean fullAnim) {
        Animation animation = null;
        Rect rectPhoto = new Rect(), rectBg = new Rect();
        findView(R.id.main_iv_photo).getGlobalVisibleRect(
                rectPhoto);
        findView(R.id.main_iv_bg).getGlobalVisibleRect(
                rectBg);
        // Offsets are the photo button's horizontal centre minus the background button's, in
        // screen coordinates, using integer division. With the photo button at 0..100 and the
        // background button at 100..200, the offset is -(300 - 100) / 2 = -100. recover slides
        // from -100 back to 0, and the default slides from 0 to -100. fullAnim starts further
        // left, at -(300 + indicator width) / 2, which is -170 for a width of 40.
        if (recover) {
            int fromX = -(rectBg.left + rectBg.right - rectPhoto.left - rectPhoto.right) / 2;
            animation = new TranslateAnimation(fromX, 0.0f, 0.0f, 0.0f);
        } else if (fullAnim) {
            int fromX = -(rectBg.left + rectBg.right + indicatorView.getWidth()) / 2;
            int toX = -(rectBg.left + rectBg.right - rectPhoto.left - rectPhoto.right) / 2;
            animation = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
        } else {
            int toX = -(rectBg.left + rectBg.right - rectPhoto.left - rectPhoto.right) / 2;
            animation = new TranslateAnimation(0.0f, toX, 0.0f, 0.0f);
        }
        animation.setInterpolator(new DecelerateInterpolator());
        // Keeps the indicator at its end offset after the 300 ms run instead of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        indicatorView.startAnimation(animation);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach runs first so that appContext and activity are set. Each attach starts a
        // new decode thread before its looper is handed to DecodeHandler.
        decodeThread = new HandlerThread("DecodeThread", 1);
        decodeThread.start();
        decodeHandler = new DecodeHandler(this,
                decodeThread.getLooper());
    }

    @Override
    public void onDetach() {
        // Drops pending type-1 decodes and ends the thread before super.onDetach(); the handler
        // cannot deliver messages after this.
        decodeHandler.removeMessages(1);
        decodeHandler.removeCallbacks(null);
        decodeThread.quit();
        super.onDetach();
    }
}
