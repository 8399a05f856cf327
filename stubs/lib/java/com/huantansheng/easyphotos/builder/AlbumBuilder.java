// Stand-in for EasyPhotos' AlbumBuilder: an album start returns the newest items of the media store, up to the counts asked; a camera start captures with the device's camera app.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumBuilder {
    private static final String IMAGE = "image";
    private static final String VIDEO = "video";

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final boolean camera;
    private int count = 1;
    private int pictureCount = -1;
    private int videoCount = -1;
    private List<String> filterTypes = Arrays.asList(IMAGE);
    private long videoMaxMillis = Long.MAX_VALUE;
    private boolean mutualExclusion;
    private String captureType = "ALL";
    private int recordDuration = 15000;

    public AlbumBuilder(FragmentActivity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
        return this;
    }

    public AlbumBuilder setVideoCount(int videoCount) {
        this.videoCount = videoCount;
        return this;
    }

    /** Only videos up to this many seconds are offered. */
    public AlbumBuilder setVideoMaxSecond(int second) {
        videoMaxMillis = second * 1000L;
        return this;
    }

    /** Types offered: "image" and/or "video". */
    public AlbumBuilder filter(String... types) {
        filterTypes = Arrays.asList(types);
        return this;
    }

    /** With exclusion, a result holds only pictures or only videos. */
    public AlbumBuilder setSelectMutualExclusion(boolean exclusion, boolean distinguish) {
        mutualExclusion = exclusion;
        return this;
    }

    /** No effect here: this stand-in hands the media over uncompressed. */
    public AlbumBuilder isCompress(boolean isCompress) {
        return this;
    }

    /** No effect here: there is no selection screen to confirm. */
    public AlbumBuilder enableSingleCheckedBack(boolean enable) {
        return this;
    }

    /** No effect here: the device's camera app is always used. */
    public AlbumBuilder enableSystemCamera(boolean useSystemCamera) {
        return this;
    }

    /** What the camera captures: "IMAGE", "VIDEO" or "ALL". */
    public AlbumBuilder setCapture(String capture) {
        captureType = capture;
        return this;
    }

    /** Longest video the camera records, in milliseconds. */
    public AlbumBuilder setRecordDuration(int duration) {
        recordDuration = duration;
        return this;
    }

    public void start(SelectCallback callback) {
        Context context = fragment != null ? fragment.getContext() : activity;
        if (context == null || callback == null) {
            return;
        }
        if (camera) {
            FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
            CaptureFragment capture = new CaptureFragment();
            capture.intent = captureIntent();
            capture.callback = callback;
            manager.beginTransaction().add(capture, CaptureFragment.class.getName()).commitAllowingStateLoss();
            return;
        }
        final ContentResolver resolver = context.getContentResolver();
        new Thread(() -> {
            ArrayList<Photo> photos = queryAlbum(resolver);
            if (!photos.isEmpty()) {
                deliver(callback, photos);
            }
        }, "EasyPhotosAlbum").start();
    }

    private static void deliver(SelectCallback callback, ArrayList<Photo> photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(photos, paths, false));
    }

    private Intent captureIntent() {
        Intent image = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, recordDuration / 1000));
        if ("IMAGE".equals(captureType)) {
            return image;
        }
        if ("VIDEO".equals(captureType)) {
            return video;
        }
        Intent chooser = Intent.createChooser(image, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        return chooser;
    }

    /** Newest first: pictures and videos up to their counts, and no more than the whole count. */
    private ArrayList<Photo> queryAlbum(ContentResolver resolver) {
        boolean split = pictureCount != -1 || videoCount != -1;
        int maxPictures = split ? Math.max(pictureCount, 0) : count;
        int maxVideos = split ? Math.max(videoCount, 0) : count;
        int maxTotal = split ? maxPictures + maxVideos : count;
        List<long[]> pictures = filterTypes.contains(IMAGE) ? query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null) : new ArrayList<>();
        List<long[]> videos = filterTypes.contains(VIDEO)
                ? query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION + " <= " + videoMaxMillis)
                : new ArrayList<>();
        ArrayList<Photo> result = new ArrayList<>();
        int pictureIndex = 0;
        int videoIndex = 0;
        int pictureTaken = 0;
        int videoTaken = 0;
        Boolean onlyPictures = null;
        while (result.size() < maxTotal && (pictureIndex < pictures.size() || videoIndex < videos.size())) {
            boolean takePicture = videoIndex >= videos.size()
                    || (pictureIndex < pictures.size() && pictures.get(pictureIndex)[1] >= videos.get(videoIndex)[1]);
            if (mutualExclusion && onlyPictures != null && onlyPictures != takePicture) {
                if (takePicture) {
                    pictureIndex++;
                } else {
                    videoIndex++;
                }
                continue;
            }
            if (takePicture) {
                long[] item = pictures.get(pictureIndex++);
                if (pictureTaken < maxPictures) {
                    pictureTaken++;
                    onlyPictures = true;
                    result.add(new Photo(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item[0]).toString()));
                }
            } else {
                long[] item = videos.get(videoIndex++);
                if (videoTaken < maxVideos) {
                    videoTaken++;
                    onlyPictures = false;
                    result.add(new Photo(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item[0]).toString()));
                }
            }
        }
        return result;
    }

    /** Rows of {id, date added}, newest first. */
    private static List<long[]> query(ContentResolver resolver, Uri table, String selection) {
        List<long[]> rows = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = resolver.query(table, columns, selection, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                rows.add(new long[]{cursor.getLong(0), cursor.getLong(1)});
            }
        } catch (RuntimeException e) {
            rows.clear();
        }
        return rows;
    }

    /** Runs one camera capture for the builder that added it, then removes itself. */
    public static class CaptureFragment extends Fragment {
        private static final int REQUEST_CAPTURE = 0x3A1;
        Intent intent;
        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                finish();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (RuntimeException e) {
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAPTURE) {
                return;
            }
            String path = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getData() != null) {
                    path = data.getData().toString();
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    path = saveThumbnail((Bitmap) data.getExtras().get("data"));
                }
            }
            if (path != null && callback != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(path));
                deliver(callback, photos);
            }
            finish();
        }

        private String saveThumbnail(Bitmap bitmap) {
            File file = new File(requireContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        private void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
