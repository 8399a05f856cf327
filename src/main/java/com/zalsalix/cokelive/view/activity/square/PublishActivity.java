/*
 * Lets the user compose a post in one of three kinds: images, a single video, or text. The kind is
 * chosen from whatever is attached when the red publish button is tapped. Photos live in a
 * drag-sortable grid whose last item is an add placeholder. Media files are uploaded through the
 * Qiniu UploadManager using a token delivered to showPublishError. Upload callbacks build a
 * comma-joined URL list and then hand a PublishRequestBean to the presenter. Location, the video
 * preview player and the publish button state are kept in fields shared between click handlers,
 * background callbacks and list updates.
 */
package com.zalsalix.cokelive.view.activity.square;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brasano.aspectj.annotation.JPermission;
import com.brasano.aspectj.annotation.JSingleClick;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.IPublish;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PPublish;
import com.zalsalix.cokelive.util.LocationUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.VideoFrameUtils;
import com.zalsalix.cokelive.util.dragUtil.MyCallback;
import com.zalsalix.cokelive.util.dragUtil.OnRecyclerItemClickListener;
import com.zalsalix.cokelive.view.adapter.PhotoAdapter;
import com.zalsalix.cokelive.view.dialog.GetPhotoDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the IPublish.View for PPublish: the presenter supplies the upload token and the publish
 * result through the two show* callbacks below.
 */
public class PublishActivity extends BaseMvpActivity<PPublish> implements IPublish.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_publish_red)
    TextView tvPublishRed;
    @BindView(R.id.tv_publish_gray)
    TextView tvPublishGray;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Adapter position used by updatePhotoList and onDeleteClick for insert or remove; pickers and
     * onAddClick point it at the placeholder slot so new photos go just before it.
     */
    private int selectedPhotoIndex = 0;
    /**
     * Read only by updatePhotoList; the picker callbacks and onAddClick set it to 1, onDeleteClick
     * sets it to 0.
     */
    private int photoAction = -1;// 0 删除 1 添加 2 替换
    private List<PhotoBean> photoList = new ArrayList<>();
    /**
     * The one placeholder instance, recognised everywhere through isAdd(); updatePublishState
     * re-appends this same object whenever the last item is a real photo and there is room.
     */
    private PhotoBean addPhotoItem = new PhotoBean(true);
    private PhotoAdapter photoAdapter;
    private UploadManager uploadManager;
    private String uploadToken;
    /**
     * Comma-joined list of uploaded media URLs; cleared before each image or video publish and
     * filled by the upload callbacks.
     */
    private String imageUrls = "";
    private String publishType;
    /**
     * Sent unchanged in every PublishRequestBean; nothing in this class changes it.
     */
    private String visibility = "0";
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;

    String locationName = "";
    /**
     * Stay at -1 until getLocation resolves an address, and are sent as-is in that case.
     */
    double latitude = -1, longitude = -1;
    /**
     * Cursor shared by the chained photo uploads; it advances only in a successful callback.
     */
    int uploadIndex = 0;
    /**
     * Filled asynchronously once the cover upload finishes; a video published before that sends
     * the empty string.
     */
    private String videoCoverUrl = "";
    /**
     * Created lazily on the preview thread; released and nulled in onStop and when a touch on the
     * video view ends.
     */
    MediaPlayer mediaPlayer = null;
    String videoPath;
    /**
     * Retry budget for the whole photo batch, not per photo; reset on each publish tap.
     */
    private int retryCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    /**
     * The placeholder must be in photoList before updatePhotoList(null), so the adapter is built
     * with one add item. The token request starts here so it can arrive before any upload.
     */
    @Override
    protected void initData() {
        photoList.add(addPhotoItem);
        updatePhotoList(null);
        presenter.loadUploadToken();

        // 90-second connect and response timeouts, HTTPS, resumable uploads split into 3
        // concurrent tasks, no resume recorder, and a fixed upload zone.
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .recorder(null)
                .recorder(null, null)
                .zone(FixedZone.zone0)
                .build();

        uploadManager = new UploadManager(config);
    }

    /**
     * JSingleClick drops repeated clicks that arrive within 500 ms.
     */
    @JSingleClick(500L)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_emoji:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;

            case R.id.iv_photo:
                // Nine items with a real photo in the last slot means nine photos and no
                // placeholder, so nothing more can be added.
                if (photoAdapter.getData().size() == 9 && !photoAdapter.getItem(8).isAdd()) {
                    ToastUtil.show("已选九张图片，请删除后添加");
                } else {
                    // More than one item means photos already exist, so only the image picker is
                    // offered; with just the placeholder, the picker also allows video.
                    if (photoAdapter.getData().size() > 1) {
                        showPhotoPicker(true);
                    } else {
                        showPhotoPicker(false);
                    }
                }
                break;
            case R.id.iv_location:
                getLocation();
                break;
            case R.id.tv_publish_red:
                // Images take priority over video, and video over text; only the text-only path
                // validates the content locally.
                retryCount = 0;
                List<PhotoBean> data = photoAdapter.getData();
                if (data.size() > 1) {
                    publishType = "img";
                    uploadIndex = 0;
                    imageUrls = "";
                    if (data.size() > 9) {
                        data = data.subList(0, 8);
                    }
                    // Starts the sequential upload chain; the publish request is sent from the
                    // last successful upload callback, not here.
                    uploadPhotoAt(data, 0);
                } else if (!TextUtils.isEmpty(videoPath)) {
                    publishType = "video";
                    imageUrls = videoPath;
                    uploadVideo(videoPath);
                } else {
                    publishType = "text";
                    // Limits checked here: the trimmed text must be non-empty and the text at most
                    // 500 characters.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        ToastUtil.show("内容不能为空！");
                        return;
                    }
                    if (etContent.getText().toString().length() > 500) {
                        ToastUtil.show("文字不能超过500字！");
                        return;
                    }

                    PublishRequestBean request = new PublishRequestBean(publishType, imageUrls, etContent.getText().toString(), locationName, longitude, latitude, visibility, "");
                    presenter.publish(request);
                }

                break;
            // Only the displayed name is cleared; latitude and longitude keep their values and are
            // still sent.
            case R.id.iv_close:
                locationName = "";
                tvLocation.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                break;
            // prepare() blocks, so the player is set up on a new thread. An existing player is
            // reset and reused; otherwise a new one is stored in the field for later release.
            case R.id.iv_img:
                mVideoView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void run() {
                        try {
                            MediaPlayer player = mediaPlayer;
                            if (null == player) {
                                player = new MediaPlayer();
                                mediaPlayer = player;
                            } else
                                player.reset();

                            player.setDataSource(videoPath);
                            player
                                    .setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Puts the video surface above the activity window so the preview is
                            // drawn over the other views.
                            mVideoView.setZOrderOnTop(true);
                            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // The surface is attached only once the player is prepared,
                                    // and playback starts right after; looping keeps it running
                                    // until a touch or onStop.
                                    mp.setSurface(mVideoView.getHolder().getSurface());
                                    mp.start();
                                }
                            });
                            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                                @Override
                                public void onVideoSizeChanged(MediaPlayer mp,
                                                               int width, int height) {
                                    adjustVideoAspect(mp.getVideoWidth(),
                                            mp.getVideoHeight());
                                }
                            });
                            player.setLooping(true);
                            player.prepare();

                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // reset() then release() frees the player. Nulling the field makes the next preview tap
        // create a new one instead of touching a released instance.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Whatever string arrives here becomes uploadToken, which every later UploadManager.put call
     * passes along.
     */
    @Override
    public void showPublishError(String s) {
        uploadToken = s;
    }

    /**
     * Closes the screen after the toast and posts true on the muted event channel for other
     * observers.
     */
    @Override
    public void showPublishSuccess(String s) {
        ToastUtil.show(s);
        finish();
        LiveEventBusHelper.getInstance().observeMuted().post(true);
    }

    @Override
    protected PPublish createPresenter() {
        return new PPublish(this);
    }

    /**
     * Asks for a location as soon as the presenter exists. It also wires the text length check and
     * the tap-to-close behaviour of the video preview.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initPresenter() {
        super.initPresenter();
        getLocation();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Button state here follows text length only; updatePublishState separately sets
                // it from the photo count.
                if (s.length() == 0) {
                    tvPublishGray.setVisibility(View.VISIBLE);
                    tvPublishRed.setVisibility(View.GONE);
                } else {
                    tvPublishGray.setVisibility(View.GONE);
                    tvPublishRed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher again with length 500, and
                // that second pass takes the else branch.
                if (s.length() > 500) {
                    s.delete(500, s.length());
                    ToastUtil.show("内容不能超过500字");
                } else {
                    etContent.setEnabled(true);
                }
            }
        });
        // Returning true consumes every touch on the video view; lifting the finger stops and
        // frees the player and hides the preview.
        mVideoView.setOnTouchListener((v, event) -> {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    if (null != mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mVideoView.setVisibility(View.GONE);
                    break;
            }

            return true;
        });
    }

    // 横屏视频按屏幕宽度等比缩放高度
    private void adjustVideoAspect(float videoWidth, float videoHeight) {
        if (videoWidth > videoHeight) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (videoHeight / videoWidth * getResources().getDisplayMetrics().widthPixels));
            lp.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(lp);
        }
    }


    /**
     * Count of photos still allowed is 10 minus the adapter size, because the size includes the
     * placeholder. Three photos plus the placeholder gives 9 - 4 + 1 = 6 more, for nine in total.
     */
    private void showPhotoPicker(boolean isCompress) {
        if (isCompress) {
            int count = 9 - photoAdapter.getData().size() + 1;
            GetPhotoDialog.newInstance()
                    .setTitle("相册")
                    .setOriginalSelectable(false)
                    .setSelectCount(count)
                    .setCallback(new GetPhotoDialog.OnGetPhotoCallback() {
                        @Override
                        public void onFileSelected(File file) {
                            // Each file selected is inserted at the current selectedPhotoIndex via
                            // photoAction 1, and the grid is shown in place of the video cover.
                            rvImgs.setVisibility(View.VISIBLE);
                            ivImg.setVisibility(View.GONE);
                            ivPlayBtn.setVisibility(View.GONE);
                            photoAction = 1;
                            updatePhotoList(new PhotoBean(file));
                        }

                        @Override
                        public void onPathSelected(String path) {

                        }
                    })
                    .showIn(getSupportFragmentManager());
        } else {
            // Targets the placeholder position (size - 1) when photos exist, else index 0, so
            // inserted photos land before the add item.
            if (photoAdapter != null & photoAdapter.getData().size() > 1)
                selectedPhotoIndex = photoAdapter.getData().size() - 1;
            else
                selectedPhotoIndex = 0;
            int count = 9 - photoAdapter.getData().size() + 1;
            GetPhotoDialog.newInstance()
                    .setOriginalSelectable(false)
                    .setVideoMode(true)
                    .setCancelable2(true)
                    .setSelectCount(count)
                    .setTitle("选择图片或拍摄")
                    .setCallback(new GetPhotoDialog.OnGetPhotoCallback() {
                        @Override
                        public void onFileSelected(File file) {
                            rvImgs.setVisibility(View.VISIBLE);
                            ivImg.setVisibility(View.GONE);
                            ivPlayBtn.setVisibility(View.GONE);
                            photoAction = 1;
                            updatePhotoList(new PhotoBean(file));
                        }

                        @Override
                        public void onPathSelected(String path) {
                            // Picking a video swaps the grid for a cover frame and starts the
                            // cover upload at once, in parallel with everything else. It also
                            // records videoPath, which makes the next publish tap take the video
                            // branch.
                            rvImgs.setVisibility(View.GONE);
                            ivImg.setVisibility(View.VISIBLE);
                            ivPlayBtn.setVisibility(View.VISIBLE);
                            Bitmap bitmap = VideoFrameUtils.getFrame(path);
                            String imagePath = VideoFrameUtils.saveBitmap(context, bitmap);
                            uploadVideoCover(imagePath);
                            ivImg.setImageBitmap(bitmap);
                            tvPublishGray.setVisibility(View.GONE);
                            tvPublishRed.setVisibility(View.VISIBLE);
                            videoPath = path;
                        }
                    })
                    .showIn(getSupportFragmentManager());
        }

    }

    /**
     * The first call (bean null) builds the adapter, drag helper and long-press handling. Later
     * calls apply photoAction at selectedPhotoIndex, and every call ends with updatePublishState
     * and a fresh child-click listener.
     */
    private void updatePhotoList(@Nullable PhotoBean bean) {
        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(R.layout.item_picture, photoList);
            rvImgs.setAdapter(photoAdapter);
            MyCallback myCallback = new MyCallback(photoAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myCallback);
            itemTouchHelper.attachToRecyclerView(rvImgs);

            rvImgs.addOnItemTouchListener(new OnRecyclerItemClickListener(rvImgs) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    LogUtil.log("devuser");
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    // With nine real photos every item may be dragged; otherwise the last item,
                    // the placeholder, is excluded from dragging.
                    if (photoList.size() == 9 && !photoList.get(8).isAdd()) {
                        itemTouchHelper.startDrag(vh);
                    } else {
                        if (vh.getLayoutPosition() != photoList.size() - 1) {
                            //如果不是最后一个item，则可以长按拖动
                            itemTouchHelper.startDrag(vh);
                        }
                    }

                }
            });
            myCallback.setDragListener(new MyCallback.DragListener() {
                @Override
                public void onDragStateChanged(boolean isDrag) {
                    // The delete bar is visible only while a drag is in progress;
                    // onDeleteHintChanged switches its text and colour as the drag enters or
                    // leaves the delete zone.
                    if (isDrag) tvDelete.setVisibility(View.VISIBLE);
                    else tvDelete.setVisibility(View.GONE);
                }

                @Override
                public void onDeleteHintChanged(boolean isDeleStart) {
                    if (isDeleStart) {
                        tvDelete.setBackgroundResource(R.color.holo_red_dark);
                        tvDelete.setText(getResources().getString(R.string.post_delete_tv_s));
                    } else {
                        tvDelete.setText(getResources().getString(R.string.post_delete_tv_d));
                        tvDelete.setBackgroundResource(R.color.holo_red_light);
                    }
                }

                @Override
                public void onDragFinished() {
                }
            });
        } else {
            // Calls after setup without a bean change nothing and skip updatePublishState.
            if (bean == null) return;
            switch (photoAction) {
                case 0:
                    photoAdapter.remove(selectedPhotoIndex);
                    break;
                case 1:
                    photoAdapter.addData(selectedPhotoIndex, bean);
                    break;
                case 2:
                    photoAdapter.replaceItem(selectedPhotoIndex, bean);
                    break;
                default:
                    break;
            }
        }
        updatePublishState();
        // Re-registered on every call, so the listener most recently set is the one in effect.
        photoAdapter.setOnItemChildClickListener(new PhotoAdapter.OnItemChildClickListener() {
            PhotoBean bean;

            @Override
            public void onAddClick(int position) {
                bean = photoAdapter.getItem(position);
                if (bean == null) return;

                photoAction = 1;
                selectedPhotoIndex = position;

                // The placeholder at position 0 means no photos yet, so the picker that also
                // allows video is used.
                if (position == 0)
                    showPhotoPicker(false);
                else
                    showPhotoPicker(true);
            }

            @Override
            public void onDeleteClick(int position) {
                bean = photoAdapter.getItem(position);
                if (bean == null) return;

                photoAction = 0;
                selectedPhotoIndex = position;
                // Deletion is applied directly here rather than through updatePhotoList, then the
                // placeholder and button state are refreshed.
                if (photoAdapter != null) {
                    photoAdapter.remove(selectedPhotoIndex);
                    updatePublishState();
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 根据图片数量更新发布按钮状态和添加按钮
    private void updatePublishState() {
        // Starts from the enabled state and only greys the button when the list holds just the
        // placeholder and the text is empty.
        tvPublishGray.setVisibility(View.GONE);
        tvPublishRed.setVisibility(View.VISIBLE);
        int size = photoAdapter.getData().size();
        if (size == 1) {
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                tvPublishGray.setVisibility(View.VISIBLE);
                tvPublishRed.setVisibility(View.GONE);
            }
        } else if (size > 9) {
            rvImgs.setVisibility(View.VISIBLE);
            photoAdapter.remove(9);
        } else {
            rvImgs.setVisibility(View.VISIBLE);
            // After deleting from a full set of nine, the last item is a real photo, so the
            // placeholder is appended again.
            if (!photoAdapter.getItem(size - 1).isAdd()) {
                photoAdapter.addData(addPhotoItem);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The key is the user id, the time key and ".mp4". showError() is called before the put and
     * hideLoading() only on success; a failed upload shows a toast and sends nothing.
     */
    private void uploadVideo(String path) {
        String fileName = SPHelper.getUid() + createTimeKey() + ".mp4";
        imageUrls = "";
        showError();
        if (path != null) {
            uploadManager.put(path, fileName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key,
                                             ResponseInfo info,
                                             JSONObject res) {

                            if (info.isOK()) {
                                if (!imageUrls.equals(""))
                                    imageUrls = imageUrls + ",http://media.example/" + key;
                                else
                                    imageUrls = "http://media.example/" + key;
                                hideLoading();
                                // Sends whatever cover URL is stored at this moment together with
                                // the video URL built from the returned key.
                                PublishRequestBean request = new PublishRequestBean(publishType, imageUrls, etContent.getText().toString(), locationName, longitude, latitude, visibility, videoCoverUrl);
                                presenter.publish(request);
                            } else {
                                ToastUtil.show("上传失败，请重新上传");
                            }
                        }
                    }, null);
        }
    }

    /**
     * Runs as soon as a video is picked, using the same token and key scheme with ".png". Its only
     * output is the videoCoverUrl field, which the video publish later reads.
     */
    private void uploadVideoCover(final String path) {
        String fileName = SPHelper.getUid() + createTimeKey() + ".png";
        uploadManager.put(path, fileName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key,
                                         ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            LogUtil.log("qiniuUpload Success");
                            videoCoverUrl = "http://media.example/" + key;
                        } else {
                            LogUtil.log("qiniuUpload Fail");
                            ToastUtil.show("上传失败，请重新上传");
                        }
                    }
                }, null);

    }

    /**
     * Uploads one photo at a time: the next put starts only from the previous success callback.
     * The index is appended to the key so photos uploaded within the same second get distinct
     * names.
     */
    private void uploadPhotoAt(List<PhotoBean> data, int index) {
        showError();
        String qiniuKey = SPHelper.getUid() + createTimeKey() + index + ".png";
        File file = data.get(index).getFile();
        if (file != null) {
            uploadManager.put(file, qiniuKey, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key,
                                             ResponseInfo info,
                                             JSONObject res) {

                            if (info.isOK()) {
                                LogUtil.log("qiniuUpload Success");

                                if (!imageUrls.equals(""))
                                    imageUrls = imageUrls + ",http://media.example/" + key;
                                else
                                    imageUrls = "http://media.example/" + key;
                                uploadIndex++;
                                // The chain ends at the end of the list or at the first item with
                                // no file, and then the text post with all collected URLs is
                                // published.
                                if (uploadIndex < data.size() && data.get(uploadIndex).getFile() != null) {
                                    uploadPhotoAt(data, uploadIndex);
                                } else {
                                    PublishRequestBean request = new PublishRequestBean(publishType, imageUrls, etContent.getText().toString(), locationName, longitude, latitude, visibility, "");
                                    presenter.publish(request);
                                    hideLoading();
                                }

                            } else {
                                hideLoading();
                                LogUtil.log("qiniuUpload Fail");
                                // A failed photo is retried in place; because retryCount spans the
                                // batch, at most three retries are made across all photos before
                                // the chain stops with a toast.
                                if (retryCount >= 3) {
                                    ToastUtil.show("上传失败，请重新上传");
                                } else {
                                    retryCount++;
                                    uploadPhotoAt(data, index);
                                }
                            }
                        }
                    }, null);
        }
    }

    // 由当前时间生成上传文件名的一部分
    private String createTimeKey() {
        Calendar calendar = Calendar.getInstance();
        return "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.DATE) + calendar.get(Calendar.HOUR) + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND);
    }

    /**
     * JPermission requests both location permissions before the call runs; it is invoked at
     * startup and from the location icon.
     */
    @JPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    private void getLocation() {
        LocationUtils.locate(context, LocationUtils.Mode.AUTO, new LocationUtils.OnResponseListener() {
            @Override
            public void onLocation(double lng, double lat) {
                // Coordinates and the locality label are stored only when reverse geocoding
                // returns an address; location failures are ignored and leave the previous values.
                Address address = LocationUtils.getAddress(context, lng, lat);
                if (address != null) {
                    latitude = lat;
                    longitude = lng;
                    address = LocationUtils.getAddress(context, lng, lat);
                    locationName = address.getLocality();
                    tvLocation.setText(locationName);
                    tvLocation.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String localMessage, int errorCode) {
            }
        });
    }
}
