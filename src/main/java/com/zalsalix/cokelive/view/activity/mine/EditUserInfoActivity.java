/*
 * Screen for editing the user's profile (avatar, nickname, sex, birth date, hometown, signature)
 * and a grid of album photos. Field values arrive in two ways: showMine receives what the
 * presenter loads, and a sticky user-info bus observer receives posted entities. Both write the
 * same fields and views, so whichever runs last wins. Clicks on the bound views are wrapped in an
 * AspectJ join point and handed to SingleClickAspect, and handleViewClick does the work only when
 * the aspect proceeds. Album edits record a pending action and position before calling the
 * presenter, and the presenter callbacks apply that action to the adapter.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICEditUserInfo;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.presenter.PEditUserInfo;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.util.pick.ProvinceUtil;
import com.zalsalix.cokelive.util.pick.TimePickUtils;
import com.zalsalix.cokelive.view.adapter.PhotoAdapter2;
import com.zalsalix.cokelive.view.dialog.GetPhotoDialog;
import com.zalsalix.cokelive.view.dialog.SexDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 個人信息 -> 編輯
 */
public class EditUserInfoActivity extends BaseMvpActivity<PEditUserInfo> implements ICEditUserInfo.View {
    // onViewClicked 的切面连接点及其 @JSingleClick 注解缓存
    private static JoinPoint.StaticPart viewClickJoinPoint;
    /**
     * Filled lazily by the first onViewClicked through reflection, then reused for every later
     * click.
     */
    private static Annotation singleClickAnnotation;

    static {
        // Runs once at class load, so viewClickJoinPoint exists before any click can build a join
        // point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditUserInfoActivity.java", EditUserInfoActivity.class);
        // Static description of onViewClicked(View) as a method-execution join point, shared by
        // every instance.
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.mine.EditUserInfoActivity", "android.view.View", "view", "", "void"),
                335);
    }

private void initPickers() {
        provinceUtil = new ProvinceUtil(context);
        // Loading runs here, and the hometown row opens its picker only once isLoaded is true, so
        // a tap before that does nothing.
        provinceUtil.initJsonData();

    }

    private PhotoAdapter2 photoAdapter;
    /**
     * Backing list handed to the adapter on its first creation in addPhotoItem.
     */
    private List<PhotoBean> photos = new ArrayList<>();
    /**
     * The single instance used as the trailing add entry; updatePhotoAddButton appends this same
     * object when the last item is not an add entry.
     */
    private PhotoBean addPhotoBean = new PhotoBean(true);

    public static final int ACTION_DELETE = 0;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_UPDATE = 2;

    /**
     * Adapter index of the photo the pending action applies to; set by the grid's add or delete
     * callbacks before the presenter is called.
     */
    private int editPosition = -1;
    /**
     * One of the ACTION_ constants, or -1 before any album action, which matches no case in
     * addPhotoItem's switch.
     */
    private int pendingAction = -1;

    @BindView(R.id.iv_top_bar_left)
    ImageView ivTopBarLeft;

    @BindView(R.id.tv_top_bar_title)
    TextView tvTopBarTitle;

    @BindView(R.id.tv_top_bar_right)
    TextView tvTopBarRight;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.cl_nickname)
    RelativeLayout clNickname;

    @BindView(R.id.cl_sex)
    RelativeLayout clSex;

    @BindView(R.id.cl_constellation)
    RelativeLayout clConstellation;

    @BindView(R.id.cl_native_land)
    RelativeLayout clNativeLand;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_constellation)
    TextView tvConstellation;

    @BindView(R.id.tv_native_land)
    TextView tvNativeLand;

    @BindView(R.id.et_profile)
    EditText etProfile;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    private String avatarUrl;
    private String nickname;
    private String sex;
    private String age;
    String birthday;
    private String city;
    private String profile;

    private ProvinceUtil provinceUtil;

    private void updatePhotoAddButton() {
        int size = photoAdapter.getData().size();
        //最多9张，超过则移除第10项（不再展示 + 的按钮）
        if (size > 9) {
            photoAdapter.remove(9);
        } else {
            //如果小于等于9，看添加按钮是否存在，没有则添加
            PhotoBean addPhotoBean = photoAdapter.getItem(size - 1);
            if (!addPhotoBean.isAdd()) {
                photoAdapter.addData(this.addPhotoBean);
            }
        }
    }

    @Override
    protected void initData() {
        presenter.loadMineInfo();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("编辑资料");
        tvTopBarRight.setText("提交");
        tvTopBarRight.setTextColor(Utils.getColor2(R.color.colorTextPurple));
        tvTopBarRight.setVisibility(View.VISIBLE);
        // Province data is loaded before the bus observer registers, and both happen before
        // initData asks the presenter for the profile.
        initPickers();
        observeUserInfo();
    }

    private void observeUserInfo() {
        // Sticky observation delivers the most recently posted entity on registration, not only
        // later posts, and is tied to this activity's lifecycle.
        LiveEventBusHelper.getInstance().observeUserInfo().observeSticky(this, userInfoEntity -> {
            if (userInfoEntity != null) {
                avatarUrl = userInfoEntity.getAvatar();
                nickname = userInfoEntity.getNickname();
                sex = userInfoEntity.getSex();
                age = userInfoEntity.getAge();
                birthday = userInfoEntity.getBirthday();
                city = userInfoEntity.getCity();
                profile = userInfoEntity.getSignature();
                ImgLoader.loadAvatar(avatarUrl, ivAvatar);
                if (!TextUtils.isEmpty(nickname)) {
                    etNickname.setText(nickname);
                }
                // The sex row shows the entity's gender text, while the sex field keeps the raw
                // value sent back on submit.
                tvSex.setText(userInfoEntity.getGender());
                tvConstellation.setText(birthday);
                tvNativeLand.setText(city);
                // The placeholder signature is shown as a hint rather than text, so it is not
                // submitted unless the user types it.
                if (profile.equals("这家伙很懒，什么都没留下")) {
                    etProfile.setHint(profile);
                } else {
                    etProfile.setText(profile);
                }

            }
        });
    }


    @Override
    protected PEditUserInfo createPresenter() {
        return new PEditUserInfo(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    // 点击经 SingleClickAspect 拦截，放行后由 handleViewClick 处理
    @JSingleClick
    @OnClick({R.id.iv_top_bar_left, R.id.iv_avatar, R.id.cl_sex, R.id.cl_constellation, R.id.cl_native_land, R.id.tv_top_bar_right})
    public void onViewClicked(View view) {
        try {
            // Each click builds a new join point from the static part, with this activity as both
            // this and target and the view as its argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            // The closure's state holds everything handleViewClick needs, because it is static and
            // gets the activity passed in rather than using this.
            ProceedingJoinPoint proceedingJoinPoint = new EditUserInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Reflection runs only until the annotation is cached, so the lookup happens once per
            // class.
            if (annotation == null) {
                annotation = EditUserInfoActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            // handleViewClick runs only if the aspect proceeds with this join point.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here tells the compiler the method ends, so
            // any Throwable from the aspect or handler escapes without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // 点击事件的实际处理
    static final void handleViewClick(EditUserInfoActivity activity, View view, JoinPoint joinPoint) {
        // Hides the keyboard before every handled click, so dialogs and pickers open without the
        // keyboard over them.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.iv_avatar:
                // Only the File callback is acted on; the chosen file goes straight to the
                // presenter's avatar upload.
                GetPhotoDialog.newInstance().setTitle("修改头像").setSelectCount(2).setCallback(new GetPhotoDialog.OnGetPhotoCallback() {
                    @Override
                    public void onPathSelected(String path) {

                    }

                    @Override
                    public void onFileSelected(File photoFile) {
                        activity.presenter.uploadAvatar(photoFile);
                    }
                }).showIn(activity.getSupportFragmentManager());
                break;
            case R.id.cl_sex:
                // The dialog gives a raw value and a display text: the text goes to the row and
                // the value into sex for submit.
                SexDialog.newInstance().setClickListener((sex, sexText) -> {
                    activity.tvSex.setText(sexText);
                    activity.sex = sex;
                }).showDialog(activity.getSupportFragmentManager());

                break;

            case R.id.cl_constellation:
                // Both callbacks write birthday, so the row follows the wheel while it scrolls,
                // not only on confirm, in yyyy-MM-dd form.
                TimePickUtils.initTimePicker(activity.context, "yyyy-MM-dd", new TimePickUtils.OnTimeCallback() {
                    @Override
                    public void onTimeSelect(String time) {
                        activity.birthday = time;
                        activity.tvConstellation.setText(activity.birthday);

                    }

                    @Override
                    public void onTimeSelectChanged(String time) {
                        activity.birthday = time;
                        activity.tvConstellation.setText(activity.birthday);
                    }
                });
                TimePickUtils.show();
                break;

            case R.id.cl_native_land:
                if (activity.provinceUtil != null && activity.provinceUtil.isLoaded) {
                    activity.provinceUtil.showPickerView((city, code) -> {
                        // City and code are joined with no separator into one string, which is
                        // both shown and submitted.
                        activity.city = city + code;
                        activity.tvNativeLand.setText(activity.city);
                    });
                }
                break;
            case R.id.tv_top_bar_right:
                activity.nickname = activity.etNickname.getText().toString();
                activity.profile = activity.etProfile.getText().toString();
                // Validation order is nickname, then birth date, then hometown; the first failure
                // stops the submit, and an empty nickname shows the field's hint as its error and
                // takes focus.
                if (TextUtils.isEmpty(activity.nickname)) {
                    activity.etNickname.setError(activity.etNickname.getHint().toString());
                    activity.etNickname.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(activity.birthday)) {
                    activity.showMessage("请选择出生日期");
                    return;
                }

                if (TextUtils.isEmpty(activity.city)) {
                    activity.showMessage("请选择家乡");
                    return;
                }
                // The entity posted and saved here carries avatarUrl along with the edited fields.
                UserInfoEntity userInfoEntity = new UserInfoEntity(activity.avatarUrl, activity.nickname, activity.sex, activity.age, activity.birthday, activity.city, activity.profile);
                // The same entity is serialised to JSON for the presenter and posted on the bus,
                // so both carry identical values.
                String data = JsonUtil.createGson().toJson(userInfoEntity, UserInfoEntity.class);
                LogUtil.log("个人信息：" + data);
                // 通过EventBus保存在内存中
                LiveEventBusHelper.getInstance().observeUserInfo().post(userInfoEntity);
                activity.presenter.saveUserInfo(data);
                break;
            default:
                // Only the six ids bound in @OnClick reach here, so this is hit only if another
                // view is routed to the handler.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void showMine(MineBean mineBean) {
        // Profile fields and views are updated only for a non-null bean; the album list below is
        // still set up either way.
        if (mineBean != null) {
            avatarUrl = mineBean.getAvatarThumb();
            nickname = mineBean.getNickname();
            sex = mineBean.getSex();
            age = mineBean.getAge();
            birthday = mineBean.getBirthday();
            city = mineBean.getCity();
            profile = mineBean.getProfile();

            ImgLoader.loadAvatar(avatarUrl, ivAvatar);
            if (!TextUtils.isEmpty(nickname)) {
                etNickname.setText(nickname);
            }
            // The sex row shows the bean's display value, while sex keeps the raw value used on
            // submit.
            tvSex.setText(mineBean.getSexValue());
            tvConstellation.setText(birthday);
            tvNativeLand.setText(city);
            if (profile.equals("这家伙很懒，什么都没留下")) {
                etProfile.setHint(profile);
            } else {
                etProfile.setText(profile);
            }

        }

        // This runs even when mineBean is null. A missing bean or photo list gives an empty list,
        // so the add button always goes into photos.
        photos = mineBean != null && mineBean.getPhotos() != null ? mineBean.getPhotos() : new ArrayList<>();
        // Adds the add entry after the loaded photos, so the grid ends with it before the adapter
        // exists.
        photos.add(addPhotoBean);
        // Passing null makes the first call create the adapter; on any later call null returns
        // without changes.
        addPhotoItem(null);
    }

    @Override
    public void showImageUpload(UploadImageBean bean) {
        // Only the avatar thumbnail from the upload result is kept; other fields are refreshed
        // from the edit boxes below.
        this.avatarUrl = bean.getAvatarThumb();
        // 更新显示
        ImgLoader.loadAvatar(avatarUrl, ivAvatar);
        // What was typed goes with the new avatar, as on submit, since the fields are filled again from the post.
        nickname = etNickname.getText().toString();
        profile = etProfile.getText().toString();
        // 通过EventBus保存在内存中
        LiveEventBusHelper.getInstance().observeUserInfo().post(new UserInfoEntity(avatarUrl, nickname, sex, age, birthday, city, profile));
    }

    @Override
    public void showEditError(String errorMsg) {
        // Saves the nickname, avatar, sex and age locally and posts the full entity before the
        // dialog shows.
        SPHelper.saveUserInfo(nickname, avatarUrl, sex, age);
        // 通过EventBus保存在内存中
        LiveEventBusHelper.getInstance().observeUserInfo().post(new UserInfoEntity(avatarUrl, nickname, sex, age, birthday, city, profile));

        // The dialog has no cancel button and finishes the activity when dismissed.
        TipsDialog.newInstance().setContent(errorMsg)
                .setShowCancel(false)
                .setOnDismissCallback(this::finish)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showEditImage(UploadImageBean bean) {
        // Wraps the upload result's id and path as a photo; addPhotoItem places it using the
        // recorded pendingAction and editPosition.
        addPhotoItem(new PhotoBean(bean.getId(), bean.getPath()));
    }

    @Override
    public void showEditMessage(final String message) {
        if (photoAdapter != null) {
            // Removes the item at the position recorded by the last grid callback, then restores
            // the trailing add entry if it is gone.
            photoAdapter.remove(editPosition);
            updatePhotoAddButton();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取相册的图片并显示在相册列表中
     */
    private void addPhotoItem(@Nullable PhotoBean bean) {
        // Checking for the adapter tells the first call, which shows the whole photos list, apart
        // from later calls that apply one change.
        if (photoAdapter == null) {
            //第一次 photos 包含了添加按钮
            photoAdapter = new PhotoAdapter2(R.layout.item_picture, photos);
            rvPhotos.setAdapter(photoAdapter);
        } else {
            //后面都是新增的
            if (bean == null) {
                return;
            }
            // Inserting at the add entry's position pushes it one place down; replacing keeps the
            // list size; -1 falls through with no change.
            switch (pendingAction) {
                case ACTION_ADD:
                    photoAdapter.addData(editPosition, bean);
                    break;
                case ACTION_DELETE:
                    photoAdapter.remove(editPosition);
                    break;
                case ACTION_UPDATE:
                    photoAdapter.replaceItem(editPosition, bean);
                    break;
            }
        }
        // Runs after each change, so the add entry is dropped past nine photos or put back when
        // missing.
        updatePhotoAddButton();
        // The listener is set again on each non-early call, and its callbacks read the adapter and
        // shared fields at click time.
        photoAdapter.setOnItemChildClickListener(new PhotoAdapter2.OnItemChildClickListener() {
            // Holds the item last looked up by either callback; it is only used within that
            // callback.
            PhotoBean photoBean;

            @Override
            public void onAddClick(int position) {
                photoBean = (PhotoBean) photoAdapter.getItem(position);
                if (photoBean == null) {
                    return;
                }
                // With three photos plus the add entry, size is 4 and the dialog allows 9 - 4 + 2
                // = 7 picks.
                int maxSelect = 9 - photoAdapter.getData().size() + 2;
                // Recorded before the dialog opens so that a later showEditImage inserts at the
                // tapped position.
                pendingAction = ACTION_ADD;
                editPosition = position;
                GetPhotoDialog.newInstance().setTitle("相册").setSelectCount(maxSelect).setCallback(new GetPhotoDialog.OnGetPhotoCallback() {
                    @Override
                    public void onPathSelected(String path) {

                    }

                    @Override
                    public void onFileSelected(File photoFile) {
                        presenter.uploadAlbumPicture(photoFile);
                    }
                }).showIn(getSupportFragmentManager());
            }

            @Override
            public void onDeleteClick(int position) {
                photoBean = (PhotoBean) photoAdapter.getItem(position);
                if (photoBean == null) {
                    return;
                }
                pendingAction = ACTION_DELETE;
                editPosition = position;
                // Only the server request is sent here; showEditMessage removes the item at
                // editPosition afterwards.
                presenter.submitEdit(photoBean.getId());
            }
        });

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
