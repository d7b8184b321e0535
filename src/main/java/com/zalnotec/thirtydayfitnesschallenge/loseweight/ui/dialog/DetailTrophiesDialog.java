/*
 * Shows a trophy's icon, title and description, and lets an unlocked trophy be shared as an image
 * plus text. The constructor reads the done state from AppPreferences, picks the matching icon and
 * remembers the unlocked resource for sharing. Tapping share first requests storage permission;
 * once it is granted, the icon is saved to the media store and sent with a text summary through a
 * send intent.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import common.app.util.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.PermissionCallback;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.ui.AppPreferences;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.Permissions;
import app.trophies.TrophyType;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class DetailTrophiesDialog extends BaseDialog {

    @BindView(R.id.image) public ImageView image;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.tvDesc) public TextView tvDesc;
    @BindView(R.id.buttonShare) public View buttonShare;
    /**
     * Stays 0 unless the trophy is done; the share handler loads this resource.
     */
    public int unlockedImageRes = 0;

    public DetailTrophiesDialog(Context context, TrophyType trophyType) {
        super(context);

        AppPreferences pref = AppPreferences.getInstance(context);
        // iconRes is a pair: second is the unlocked icon and first the locked one; only an
        // unlocked trophy has its share button made visible here.
        if (pref.isItemDone(trophyType)) {
            unlockedImageRes = trophyType.iconRes.second;
            image.setImageResource(trophyType.iconRes.second);
            buttonShare.setVisibility(View.VISIBLE);
        } else {
            image.setImageResource(trophyType.iconRes.first);
        }
        tvTitle.setText(trophyType.titleRes);
        tvDesc.setText(trophyType.descRes);
    }

    @OnClick({R.id.buttonClose, R.id.buttonShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                dismiss();
                break;
            case R.id.buttonShare: {
                // Sharing runs only inside this callback, after the storage permission request
                // resolves.
                Utils.requestPermissions(getContext(), Permissions.storage, new PermissionCallback() {
                    @Override public void onGranted() {
                        Context context = getContext();
                        Uri bmpUri = null;
                        // Any failure while loading or saving the bitmap, including a null path
                        // from insertImage, leaves bmpUri null, and the share still goes ahead
                        // with a null stream.
                        try {
                            BitmapDrawable bmpDrawable = (BitmapDrawable) context.getResources().getDrawable(unlockedImageRes);
                            Bitmap bmp = bmpDrawable.getBitmap();
                            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "title_" + System.currentTimeMillis(), null);
                            bmpUri = Uri.parse(path);
                        } catch (Exception e) {
                        }

                        DetailTrophiesDialog dialog = DetailTrophiesDialog.this;

                        // The text is 'Trophies Unlock - ' plus the title, a newline, the
                        // description, a blank line and the store link built from this package's
                        // name.
                        StringBuilder sb = new StringBuilder();
                        sb.append("Trophies Unlock - ");
                        sb.append(dialog.tvTitle.getText().toString()).append("\n");
                        sb.append(dialog.tvDesc.getText().toString()).append("\n\n");
                        sb.append("http://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                        String content = sb.toString();

                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            share.putExtra(Intent.EXTRA_TEXT, content);
                            // NEW_TASK lets startActivity work even when the context is not an
                            // Activity.
                            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            context.startActivity(share);
                        }
                        catch (Exception e) {
                            // If no app can take the intent or the start fails, the user sees an
                            // error toast instead of a crash.
                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.error_share), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Denial only shows a toast; the dialog stays open.
                    @Override public void onDenied() {
                        Toast.makeText(getContext(),
                                getContext().getString(R.string.permission_deny),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
            break;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_detail_trophies;
    }

    @Override public void bindViews() {

    }

    /**
     * Builds and shows the dialog in one call.
     */
    public static void showDetail(Context context, TrophyType trophyType) {
        new DetailTrophiesDialog(context, trophyType).show();
    }

}
