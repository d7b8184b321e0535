package app.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.PermissionCallback;

public final class ImagePickerCallback implements PermissionCallback {

    public final int requestCode;
    public final AppCompatActivity activity;

    public ImagePickerCallback(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, "Permission deny!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The result comes back to the activity under requestCode.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            Toast.makeText(activity, "No App.", Toast.LENGTH_SHORT).show();
        }
    }
}
