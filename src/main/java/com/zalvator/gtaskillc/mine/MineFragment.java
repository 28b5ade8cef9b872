/*
 * Shows the signed-in user's profile page: avatar, account name, organisation and job number,
 * three learning statistics, a grid of module shortcuts, and buttons for site switching, support
 * calls, logout and messages. initData sets up the status bar, registers with EventBus, builds the
 * module lists and then calls initPresenter, which reads the cached LoginBean and asks
 * MinePresenter for the learning state and site list. The MineView methods below show those
 * results, or show an ApiError message as a toast. Fields such as photoUrl, gender, orgName and
 * jobNum are shared by those methods, the EventBus handler and the refresh helpers, so each redraw
 * uses whatever value was stored last.
 */
package com.zalvator.gtaskillc.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ModifyInfoMessage;
import com.zalvator.gtaskillc.bean.MyLearnStateBean;
import com.zalvator.gtaskillc.credential.CredentialActivity;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.message.MessageActivity;
import com.zalvator.gtaskillc.mine.contract.MineView;
import com.zalvator.gtaskillc.mine.dialog.ChangeSiteDialog;
import com.zalvator.gtaskillc.mine.presenter.MinePresenter;
import com.zalvator.gtaskillc.mycourses.MyCourseActivity;
import com.zalvator.gtaskillc.personal.PersonalActivity;
import com.zalvator.gtaskillc.personal.adapter.ModulesAdapter;
import com.zalvator.gtaskillc.personal.dialog.ConfirmDialog;
import com.zalvator.gtaskillc.tic.TicMyLiveActivity;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.PermissionHelper;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view for MinePresenter and as the click listener of the module grid, so the
 * positions passed to onItemClick follow the order of moduleNames.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView, ModulesAdapter.OnItemClickListener {
    @BindView(R.id.iv_head_pic)
    ImageView mIvHeadPic;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_job_num)
    TextView mTvJobNum;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;//所属机构
    @BindView(R.id.rv_modules)
    RecyclerView mRvModules;
    @BindView(R.id.tv_learning_day_num)
    TextView mTvLearningDayNum;
    @BindView(R.id.tv_finish_course_num)
    TextView mTvFinishCourseNum;
    @BindView(R.id.tv_learning_time)
    TextView mTvLearningTime;
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.change_site)
    TextView mChangeSite;
    @BindView(R.id.ll_org_or_no)
    LinearLayout mLlOrgOrNo;
    @BindView(R.id.tv_line)
    TextView mTvLine;

    /**
     * Created only while still null, so it keeps pointing at the same title and icon lists.
     */
    private ModulesAdapter modulesAdapter;
    /**
     * Grid titles, index-aligned with moduleIcons: six defaults from initModules plus an optional
     * seventh live entry managed by updateModules.
     */
    private List<String> moduleNames;
    private List<Integer> moduleIcons;
    /**
     * The same list instance is handed to ChangeSiteDialog and read by index in its callback, so
     * showChangeSites clears and refills it in place rather than replacing it.
     */
    private List<ChangeSiteBean.SiteListBean> siteList;
    /**
     * photoUrl and gender drive the avatar, and orgName and jobNum drive refreshOrgInfo;
     * currentSiteName is recomputed each time the site dialog opens.
     */
    private String currentSiteName, orgName, jobNum, photoUrl, gender;
    /**
     * True from initData until onDestroy; the public initPresenter returns at once while it is
     * false.
     */
    private boolean isActive;

    /**
     * With no photo URL, a bundled avatar is picked by gender: the string "0" selects the male
     * icon and any other value the female icon. Otherwise the URL is loaded through ImageManager,
     * with the male icon as both placeholder and error image.
     */
    private void refreshHeadPic() {
        if (TextUtils.isEmpty(photoUrl)){
            if (gender.equals("0")){
                mIvHeadPic.setImageResource(R.mipmap.icon_male);
            }else {
                mIvHeadPic.setImageResource(R.mipmap.icon_female);
            }
        }else {
            ImageRequest request = ImageManager.getInstance().load(photoUrl);
            request.placeholder(R.mipmap.icon_male);
            request.error(R.mipmap.icon_male);
            request.into(mIvHeadPic);
        }
    }

    /**
     * Shows or hides the live entry according to the cached TicUserInfoEntity, then hands both
     * lists to the adapter again.
     */
    private void updateModules() {
        TicUserInfoEntity userInfoEntity = CacheStore.getInstance().getBean(TicUserInfoEntity.class);
        // Only isLivePower == 1 grants the entry; a missing entity or any other value removes it.
        if (userInfoEntity!=null && userInfoEntity.getIsLivePower()==1){
            // The contains check keeps repeated initPresenter calls from appending the title more
            // than once.
            if (!moduleNames.contains("我的直播")){
                moduleNames.add("我的直播");
            }
            // The icon is likewise added only once, so names and icons stay the same length.
            if (!moduleIcons.contains(R.mipmap.icon_live)){
                moduleIcons.add(R.mipmap.icon_live);
            }
        }else {
            if (moduleNames != null) {
                moduleNames.remove("我的直播");
            }
            // The live icon is removed by index only when the list holds the six defaults plus one
            // appended icon. For example, size 7 removes index 6, while size 6 leaves the list
            // unchanged.
            if (moduleIcons != null && moduleIcons.size() == 7) {
                moduleIcons.remove(6);
            }
        }

        // The adapter receives the same list objects each time, and only their contents have
        // changed.
        modulesAdapter.setTitles(moduleNames);
        modulesAdapter.setIcons(moduleIcons);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarView(mStatusView)
                .statusBarDarkFont(false)
                .init();

        // Paired with unregister in onDestroy; hanleInfo receives ModifyInfoMessage events only
        // while registered.
        EventBus.getDefault().register(this);

        // Must run before initPresenter, because updateModules reads modulesAdapter and both
        // module lists.
        initModules();

        // Set before the call, since initPresenter returns early while isActive is false.
        isActive = true;
        initPresenter();
    }

    /**
     * Reloads the header from the cached LoginBean and issues both presenter requests. It does
     * nothing when the fragment is inactive or no login is cached, and it can be run again because
     * it is public.
     */
    public void initPresenter() {
        if (!isActive){
            return;
        }

        LoginBean bean = CacheStore.getInstance().getBean(LoginBean.class);
        if (bean == null) {
            return;
        }

        // Module visibility follows the cached TicUserInfoEntity, so it is refreshed on every
        // call.
        updateModules();

        String loginName = bean.getData().getLoginName();
        photoUrl = bean.getData().getPhoto();
        jobNum = bean.getData().getNo();
        gender = bean.getData().getGender();

        // A blank name is shown as a single space; refreshOrgInfo follows the same convention.
        if (TextUtils.isEmpty(loginName)){
            mTvAccount.setText(" ");
        }else {
            mTvAccount.setText(loginName);
        }

        // Must come after photoUrl and gender are assigned above, because refreshHeadPic reads
        // them.
        refreshHeadPic();

        // Results are shown by showLearnState and showChangeSites, and failures by
        // onLearnStateResult and onSiteListResult.
        getPresenter().requestLearnState();
        getPresenter().requestSiteList();
    }

    /**
     * Builds the default titles, icons and adapter only when they are still null, so a later call
     * keeps any live entry already added. The layout manager and adapter are attached to the
     * RecyclerView on every call.
     */
    private void initModules() {
        if (siteList == null) {
            siteList = new ArrayList<>();
        }

        if (moduleNames == null) {
            moduleNames = new ArrayList<>();
            moduleNames.add("我的课程");
            moduleNames.add("我的作业");
            moduleNames.add("我的测验");
            moduleNames.add("综合考试");
            moduleNames.add("荣誉证书");
            moduleNames.add("考试成绩");
        }

        if (moduleIcons == null) {
            moduleIcons = new ArrayList<>();
            moduleIcons.add(R.mipmap.icon_course);
            moduleIcons.add(R.mipmap.icon_work);
            moduleIcons.add(R.mipmap.icon_mytest);
            moduleIcons.add(R.mipmap.icon_comprehensive_exam);
            moduleIcons.add(R.mipmap.icon_honor);
            moduleIcons.add(R.mipmap.icon_exam_results);
        }

        // With four columns, the six defaults fill one row and two cells of the next; the live
        // entry takes a third cell.
        mRvModules.setLayoutManager(new GridLayoutManager(activity, 4));
        if (modulesAdapter == null) {
            modulesAdapter = new ModulesAdapter(activity);
            modulesAdapter.setTitles(moduleNames);
            modulesAdapter.setIcons(moduleIcons);
            modulesAdapter.setOnItemClickListener(this);
        }
        mRvModules.setAdapter(modulesAdapter);
    }

    /**
     * One handler serves every header and menu button, routed by view id.
     */
    @OnClick({R.id.personal, R.id.call_service, R.id.about, R.id.logout, R.id.change_site, R.id.message, R.id.feature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal://个人中心
                startActivity(new Intent(activity, PersonalActivity.class));
                break;
            case R.id.call_service://拨打客服电话
                showCallDialog();
                break;
            case R.id.about://关于
                WebViewActivity.openWebViewActivity(activity, "https://www.learning-portal.example/portal/app/#/about?version=V1.0.0_0711_release",false,true);
                break;
            case R.id.logout://退出系统
                showLogoutDialog();
                break;
            case R.id.change_site://切换站点
                showSiteDialog();
                break;
            case R.id.message://消息中心
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.feature:
                ToastUtil.show(activity, "功能尚未开发,敬请期待!");
                break;
        }
    }

    /**
     * Finds the current site, opens ChangeSiteDialog over siteList, and asks the presenter to
     * switch only when another site is picked.
     */
    private void showSiteDialog() {
        //弹出切换站点弹窗
        for (int j = 0; j < siteList.size(); j++) {
            // If several sites carry the flag, the last one wins. If none does, currentSiteName
            // keeps its previous value, which is null before any match.
            if (siteList.get(j).getCurrentSiteFlag() == 1) {
                currentSiteName = siteList.get(j).getSiteName();
            }
        }

        final ChangeSiteDialog changeSiteDialog = new ChangeSiteDialog(activity, siteList, currentSiteName, new ChangeSiteDialog.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(int position) {
                // Picking the current site does nothing, and with no known current site any pick
                // triggers a switch. For example, with current "A", tapping "A" returns and
                // tapping "B" calls switchSite.
                if (TextUtils.isEmpty(currentSiteName) || !currentSiteName.equals(siteList.get(position).getSiteName())) {
                    Long siteId = siteList.get(position).getSiteBasicsId();
                    String siteName = siteList.get(position).getSiteName();
                    getPresenter().switchSite(siteId, siteName);
                }
            }
        });
        changeSiteDialog.show();

    }

    /**
     * After confirmation, asks for the phone-call permission through PermissionHelper and opens
     * the dialer with the number filled in only if it is granted; a denial does nothing.
     */
    private void showCallDialog() {
        //弹出确认拨打服务热线弹窗
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "拨打客服电话4001234567", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The cast requires the host activity to be an AppCompatActivity.
                PermissionHelper.getInstance().requestPermissions((AppCompatActivity)MineFragment.this.getActivity(), new String[]{"android.permission.CALL_PHONE"},
                        MineFragment.this.getResources().getString(R.string.phone_desc), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri uri = Uri.parse("tel:4001234567");
                                intent.setData(uri);
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        confirmDialog.show();
    }

    private void showLogoutDialog() {
        //弹出确认退出系统弹窗
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "确定要退出系统?", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only after confirmation; a failure comes back through onLogoutResult.
                getPresenter().logout();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Each statistic is drawn as a number, a space and a one-character unit. The first span sizes
     * everything but the last character at 20dp, and the second sizes the unit at 14dp.
     */
    @Override
    public void showLearnState(MyLearnStateBean bean) {
        // A null bean leaves the previous values on screen.
        if (bean != null) {
            //学习天数
            SpannableString spannableStringDays = new SpannableString(bean.getLearnDateTotal() + " 天");
            // For example, 12 gives "12 天": 20dp over "12 " (indices 0 to 3) and 14dp over index 3
            // only.
            spannableStringDays.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableStringDays.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringDays.setSpan(new AbsoluteSizeSpan(14, true), spannableStringDays.length() - 1, spannableStringDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvLearningDayNum.setTextColor(Color.parseColor("#FFFFFF"));
            mTvLearningDayNum.setText(spannableStringDays);
            //完成课程
            SpannableString spannableStringCourse = new SpannableString(bean.getFinishCourseNum() + " 个");
            spannableStringCourse.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableStringCourse.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringCourse.setSpan(new AbsoluteSizeSpan(14, true), spannableStringCourse.length() - 1, spannableStringCourse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvFinishCourseNum.setTextColor(Color.parseColor("#FFFFFF"));
            mTvFinishCourseNum.setText(spannableStringCourse);
            //学习时间
            SpannableString spannableStringTime = new SpannableString(bean.getLearnTimeTotal() + " h");
            spannableStringTime.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableStringTime.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTime.setSpan(new AbsoluteSizeSpan(14, true), spannableStringTime.length() - 1, spannableStringTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvLearningTime.setTextColor(Color.parseColor("#FFFFFF"));
            mTvLearningTime.setText(spannableStringTime);
        }


    }

    /**
     * The error callbacks only show the message as a toast and change no state.
     */
    @Override
    public void onLearnStateResult(ApiError error) {
        ToastUtil.show(activity, error.message);
    }

    /**
     * After a successful switch, stores the new site and tenant in the cached TicUserInfoEntity
     * before posting a fresh AppNetworkConfig and a MainInfoMessage with code 1008, so the cache
     * already holds the new site when they go out.
     */
    @Override
    public void showSiteBasics(String siteId, String tenantId, String siteName) {
        ToastUtil.show(activity, "站点切换成功!");

        TicUserInfoEntity entity = CacheStore.getInstance().getBean(TicUserInfoEntity.class);
        // With no cached entity, the toast and both events still go out, but nothing is stored.
        if (entity != null) {
            entity.setSiteId(siteId);
            entity.setSiteName(siteName);
            entity.setTenantId(tenantId);
            CacheStore.getInstance().saveBean(entity);
        }

        EventPoster.post(new AppNetworkConfig(App.application));
        // 发送站点切换成功消息
        EventBus.getDefault().post(new MainInfoMessage(1008));
    }

    @Override
    public void onSiteBasicsResult(ApiError error) {
        ToastUtil.show(activity, error.message);
    }

    @Override
    public void showChangeSites(ChangeSiteBean changeSiteBean) {
        if (changeSiteBean != null) {
            List<ChangeSiteBean.SiteListBean> siteListBeans = changeSiteBean.getSiteList();
            // A null bean or an empty list leaves siteList and the switch button as they were.
            if (siteListBeans != null && siteListBeans.size() > 0) {
                siteList.clear();
                siteList.addAll(siteListBeans);

                // The switch button is hidden when there is only one site.
                if (siteListBeans.size()==1){
                    mChangeSite.setVisibility(View.GONE);
                }else {
                    mChangeSite.setVisibility(View.VISIBLE);
                }

                // orgName comes from the flagged site, and refreshOrgInfo pairs it with the jobNum
                // taken from the login data. If no site is flagged, the organisation row is not
                // refreshed here.
                for (int i = 0; i < siteListBeans.size(); i++) {
                    if (siteListBeans.get(i).getCurrentSiteFlag() == 1) {
                        orgName = siteListBeans.get(i).getOrganizationName();
                        refreshOrgInfo();
                    }
                }
            }
        }
    }

    @Override
    public void onSiteListResult(ApiError error) {
        ToastUtil.show(activity, error.message);
    }

    @Override
    public void onLogoutResult(ApiError error) {
        ToastUtil.show(activity, error.message);
    }

    /**
     * Positions follow the order built in initModules. Positions 1 to 3 open the same web list and
     * differ only in the type query value (1, 2 and 3), and position 6 exists only while
     * updateModules has added the live entry.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(activity, MyCourseActivity.class));
                break;
            case 1:
                // 我的作业
                String workUrl = "https://www.learning-portal.example/portal/app/#/myWorkList?type=1";
                openWebPage(workUrl);
                break;
            case 2:
                // 我的测验
                String myTestUrl = "https://www.learning-portal.example/portal/app/#/myWorkList?type=2";
                openWebPage(myTestUrl);
                break;
            case 3:
                // 综合考试
                String comprehensiveExamUrl = "https://www.learning-portal.example/portal/app/#/myWorkList?type=3";
                openWebPage(comprehensiveExamUrl);
                break;
            case 4:
                Intent intent = new Intent(activity, CredentialActivity.class);
                activity.startActivity(intent);
                break;
            case 5:
                ToastUtil.show(activity, "功能尚未开发,敬请期待!");
                break;
            case 6:
                // 我的直播
                Intent intentTicMyLive = new Intent(activity, TicMyLiveActivity.class);
                activity.startActivity(intentTicMyLive);
                break;
        }
    }

    /**
     * Grid pages pass true for both flags, unlike the About page, which passes false for the
     * first.
     */
    private void openWebPage(String url) {
        WebViewActivity.openWebViewActivity(activity, url, true, true);
    }

    /**
     * Runs on the main thread because it touches views; the event type selects which part of the
     * header to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanleInfo(ModifyInfoMessage event) {
        switch (event.getModifyInfoType()) {
            case 1009:
                // Case 1009 shows the image file carried by the event and leaves photoUrl
                // unchanged. If decoding yields null, the image view is cleared.
                Bitmap bitmap = decodeBitmap(event.getFile());
                mIvHeadPic.setImageBitmap(bitmap);
                break;
            case 1014://工号更改
                // Cases 1014 and 1015 each reload one value from CacheStore, defaulting to empty,
                // and redraw the row with the other value unchanged.
                jobNum = CacheStore.getInstance().getString("job_num", "");
                refreshOrgInfo();
                break;
            case 1015://组织名称更改
                orgName = CacheStore.getInstance().getString("org_name", "");
                refreshOrgInfo();
                break;
            // Case 1016 changes the avatar only while no photo URL is known. Here gender is an int
            // compared with 0, whereas refreshHeadPic compares the string "0".
            case 1016:
                if (TextUtils.isEmpty(photoUrl)){
                    if (event.getGender()==0){
                        mIvHeadPic.setImageResource(R.mipmap.icon_male);
                    }else {
                        mIvHeadPic.setImageResource(R.mipmap.icon_female);
                    }
                }
                break;
        }
    }

    /**
     * Returns null when the file cannot be opened or BitmapFactory cannot decode it; it uses no
     * fragment state.
     */
    public static Bitmap decodeBitmap(File path){
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Blank values are shown as a single space.
     */
    private void refreshOrgInfo(){
        if (TextUtils.isEmpty(orgName)){
            mTvOrgName.setText(" ");
        }else {
            mTvOrgName.setText(orgName);
        }

        if (TextUtils.isEmpty(jobNum)){
            mTvJobNum.setText(" ");
        }else {
            mTvJobNum.setText(jobNum);
        }

        // The separator shows only when both values are present, and the whole row hides only when
        // both are empty. For example, an organisation with no job number shows the row but hides
        // the line.
        if (!TextUtils.isEmpty(orgName) && !TextUtils.isEmpty(jobNum)){
            mTvLine.setVisibility(View.VISIBLE);
        }else {
            mTvLine.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(orgName) && TextUtils.isEmpty(jobNum)){
            mLlOrgOrNo.setVisibility(View.GONE);
        }else {
            mLlOrgOrNo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows nothing locally; it posts a MainInfoMessage with code 1007 on EventBus instead.
     */
    @Override
    public void hideProgress() {
        EventBus.getDefault().post(new MainInfoMessage(1007));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, initPresenter returns early and EventBus stops delivering events to this
        // fragment.
        isActive = false;
        EventBus.getDefault().unregister(this);
    }

}
