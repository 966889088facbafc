/*
 * The flags read in onCreate and the shared image list drive both modes. In grid mode, the image
 * list is filled from the media store and shown through GridAdapter, whose positions are shifted
 * by one while a camera cell leads. Tapping a cell either ends through finishWith or calls
 * openCamera. openCamera stores the target file in cameraFile, and onActivityResult later turns
 * that file into the same single-item result. take decides whether a failed or cancelled capture
 * ends the activity or leaves the grid open.
 */
package com.elnovio.baselib.media.image.imagepicker.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.ImgpickerIncludeTopBarBinding;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks one image. With the boolean extra "TAKE" true the camera opens at once; otherwise a grid
 * of the device's images is shown, led by a camera cell when ImagePicker shows the camera. The
 * chosen image comes back with result code 1004 and "extra_result_items" (ArrayList of ImageItem);
 * a cancel just finishes.
 */
public class ImageGridActivity extends AppCompatActivity {
    /**
     * A custom code, so callers must compare against 1004 rather than RESULT_OK.
     */
    private static final int RESULT_CODE_ITEMS = 1004;
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final String EXTRA_TAKE = "TAKE";
    private static final int REQ_CAMERA = 1001;
    private static final int REQ_STORAGE = 1002;

    /**
     * Shared with GridAdapter, which reads it on every getCount, getItem and getView.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    private boolean take;
    /**
     * Copied from ImagePicker once, so the click handler and the adapter agree on the offset for
     * this activity's whole life.
     */
    private boolean showCamera;
    /**
     * Set by each openCamera call before the camera starts. It is read in onActivityResult to
     * build the result path.
     */
    private File cameraFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        take = getIntent().getBooleanExtra(EXTRA_TAKE, false);
        if (take) {
            openCamera();
            // Returns before setContentView, so in take mode no grid is built and the activity
            // only waits for the camera.
            return;
        }
        setContentView(R.layout.imgpicker_activity_image_grid);
        ImgpickerIncludeTopBarBinding topBar = ImgpickerIncludeTopBarBinding.bind(findViewById(R.id.top_bar));
        topBar.tvDes.setText("选择图片");
        topBar.btnOk.setVisibility(View.GONE);
        topBar.btnDel.setVisibility(View.GONE);
        topBar.btnBack.setOnClickListener(v -> finish());

        showCamera = ImagePicker.getInstance().isShowCamera();
        GridView grid = findViewById(R.id.gridview);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // With a camera cell, position 0 is the camera and position n maps to images[n-1]. For
            // example, position 2 returns the second image.
            if (showCamera && position == 0) {
                openCamera();
            } else {
                finishWith(adapter.getItem(position).path);
            }
        });
        // From Android 13 on, the images are read without this permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Loading waits for the answer in onRequestPermissionsResult. If the permission is
            // denied, the list stays empty and only the camera cell, if any, is shown.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_STORAGE);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission was requested.
        if (requestCode == REQ_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /** Newest first. */
    private void loadImages() {
        // Cleared first so a repeated load does not append duplicates.
        images.clear();
        // Only the DATA column is requested, hence index 0 below. try-with-resources closes the
        // cursor, and a null cursor simply yields an empty list.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped rather than shown as blank cells.
                if (!TextUtils.isEmpty(path)) {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    images.add(item);
                }
            }
        }
        // Makes the grid re-read getCount and redraw with the loaded list.
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // getExternalFilesDir can return null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        // The millisecond timestamp gives each capture a new file name.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo through the app's FileProvider (see the manifest).
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        // Lets the camera app write to the content URI it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_CAMERA);
        } catch (ActivityNotFoundException e) {
            // No camera app: nothing can be taken.
            if (take) {
                // In grid mode, the grid stays open so another image can be picked.
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that are not from the camera request.
        if (requestCode != REQ_CAMERA) {
            return;
        }
        // A cancelled capture in grid mode falls through and keeps the grid visible.
        if (resultCode == RESULT_OK && cameraFile != null) {
            finishWith(cameraFile.getAbsolutePath());
        } else if (take) {
            finish();
        }
    }

    private void finishWith(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result is always a list of exactly one item, as the caller reads an ArrayList under
        // this key.
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With camera cell: 5 images give 6 cells; without it, 5.
            return images.size() + (showCamera ? 1 : 0);
        }

        /** Null for the camera cell. */
        @Override
        public ImageItem getItem(int position) {
            // Shifts by one past the camera cell, matching the click handler's mapping.
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so every cell's state is set again below.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.imgpicker_adapter_grid_item, parent, false);
            ImageView thumb = view.findViewById(R.id.iv_thumb);
            ImageItem item = getItem(position);
            // Toggled on every call because a recycled cell may last have been the other kind.
            view.findViewById(R.id.tv_camera).setVisibility(item == null ? View.VISIBLE : View.GONE);
            if (item == null) {
                // Clearing stops a recycled image cell's thumbnail, or a load still pending, from
                // showing under the camera label.
                Glide.with(thumb).clear(thumb);
            } else {
                Glide.with(thumb).load(item.path).centerCrop().into(thumb);
            }
            return view;
        }
    }
}
