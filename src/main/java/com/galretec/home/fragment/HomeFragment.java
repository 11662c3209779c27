/*
 * Home screen for an agent: it loads the agent's data, shows it as balances, a banner carousel, a
 * vertically scrolling notice strip and a pie chart of yesterday's income, and offers share, QR
 * code and navigation shortcuts. initData sizes the banner and starts getAgentInfo, and the
 * pull-to-refresh listener calls it again. Each successful reply goes through initUI, which
 * refills the shared banner and notice lists and rebuilds the chart. The same reply can trigger a
 * one-time update prompt, and accepting it leads through downloadAndUpdate to installAPK.
 * showShareDialog fetches an invite link and passes it to the WeChat and QQ share helpers or to
 * the clipboard.
 */
package com.galretec.home.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.AgentBean;
import com.galretec.common.bean.InviteBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.AppInfoUtil;
import com.galretec.common.utils.DensityUtil;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.NotificationUtils;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.common.utils.WeChatUtil;
import com.galretec.home.R;
import com.galretec.home.activity.ShareActivity;
import com.galretec.home.adapter.TopLineAdapter;
import com.galretec.home.databinding.FragmentHomeBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.button.MaterialButton;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.maning.updatelibrary.InstallUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning about building displayed text by concatenation, which initUI does
 * with the currency sign and amounts.
 */
@SuppressLint({"SetTextI18n"})
public class HomeFragment extends KuYuBaseFragment<FragmentHomeBinding> {
    // QQ API handle, created lazily on the first QQ share tap and then reused; shareToQQ does
    // nothing while it is still null.
    private Tencent tencent;

    @Override
    public FragmentHomeBinding getViewBinding() {
        // Inflated with the fragment's own layout inflater; the base class exposes the result as
        // the binding field used throughout.
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData() {
        // The banner and notice lists are created before the request because its success callback,
        // through initUI, clears and refills them and would hit null otherwise.
        setSimpleActionBar("首页", Color.BLACK, true, -1);

        banner = new ArrayList<>();
        notice = new ArrayList<>();

        // Created before any download can start, so the update callbacks in downloadAndUpdate
        // always have an instance to post through.
        notificationUtils = new NotificationUtils(getActivity());

        // 获取代理信息
        getAgentInfo(true);

        // 设置Banner长宽比例
        FragmentActivity activity = getActivity();
        // Sizing is skipped when the fragment is not attached, leaving the banner at its layout
        // size.
        if (activity != null) {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            // Width is the screen width scaled by 343/343, so it stays about the full width: on a
            // 1080 px screen, 1080 / 343 * 343 gives 1080 and the height below gives 432, a 5:2
            // ratio.
            int banner_width = (int) (size.x / 343f * 343);
            int banner_height = (int) (banner_width * 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(banner_width, banner_height);
            params.gravity = Gravity.CENTER;
            binding.bannerFragmentHome.setLayoutParams(params);
        }
    }

    @Override
    public void setListener() {
        // 下拉刷新
        binding.refreshFragmentHome.setOnRefreshListener(() -> getAgentInfo(false));
        // 分享推广
        binding.mbShareFragmentHome.setOnClickListener(view -> {
            // Shares, QR code, registration help, bill details and balance are all gated by the
            // same user flag; when it is off, one fixed message dialog is shown instead. The
            // system notice button below has no such check.
            if (UserInfoUtil.getInstance().isCanUseFunc()) {
                showShareDialog();
            } else {
                showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
            }
        });
        // 二维码
        binding.mbQRCodeFragmentHome.setOnClickListener(view -> {
            if (UserInfoUtil.getInstance().isCanUseFunc()) {
                startActivity(new Intent(context, ShareActivity.class));
            } else {
                showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
            }
        });
        // 注册协助
        binding.mbAssistToRegisterFragmentHome.setOnClickListener(view -> {
            if (UserInfoUtil.getInstance().isCanUseFunc()) {
                ARouter.getInstance().build("/app/activity/AssistToRegisterActivity").navigation();
            } else {
                showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
            }
        });
        // 账单明细
        binding.mbBillDetailsFragmentHome.setOnClickListener(view -> {
            if (UserInfoUtil.getInstance().isCanUseFunc()) {
                ARouter.getInstance().build("/mine/activity/BillDetailsActivity").navigation();
            } else {
                showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
            }
        });
        // 余额
        binding.llAccountMoneyFragmentHome.setOnClickListener(view -> {
            if (UserInfoUtil.getInstance().isCanUseFunc()) {
                ARouter.getInstance().build("/mine/activity/AccountBalanceActivity").navigation();
            } else {
                showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
            }
        });
        // 系统通知
        binding.mbSeeSystemNoticeFragmentHome.setOnClickListener(view -> ARouter.getInstance()
                .build("/mine/activity/NotificationActivity")
                .withString("NOTIFICATION_TYPE_KEY", "TYPE_NOTICE")
                .navigation());
    }

    private List<AgentBean.AgentInfoBanner> banner;
    private BannerImageAdapter<AgentBean.AgentInfoBanner> bannerAdapter;
    private List<AgentBean.AgentInfoNotice> notice;
    private TopLineAdapter noticeAdapter;
    /**
     * 代理商数据
     *
     * @param showDialog 是否显示加载框
     */
    public void getAgentInfo(boolean showDialog) {
        // The initial load passes true to show the blocking loader, while pull-to-refresh passes
        // false because the refresh spinner already shows progress.
        showWaitingDialog(showDialog);
        NetWorkUtil.agent(this, new NetWorkUtil.agentCallBack() {
            @Override
            public void succ(AgentBean bean) {
                showWaitingDialog(false);
                // Both the loader and the refresh spinner are cleared before the status check, so
                // neither is left running on an error status.
                binding.refreshFragmentHome.setRefreshing(false);
                processResultData(bean.status, bean.message);
                // Only the status "0000" updates the screen and runs the version check; other
                // statuses end after processResultData.
                if (bean.status.equals("0000")) {
                    initUI(bean);
                    // 检测版本
                    if (!bean.info.version.Android.code.equals(AppInfoUtil.getAppVersionName(context)) && !GlobalDataUtil.getInstance().isShowUpdateDialog()) {
                        // 有新版本
                        String msgString = "检测到新版本：" + bean.info.version.Android.code + "\n\n" + bean.info.version.Android.info;
                        // The prompt appears when the server's Android version code differs from
                        // the installed version name and the shared flag is unset. The flag is set
                        // right after showing, so later refreshes do not ask again while that
                        // singleton holds it. Only the confirm button starts the download.
                        showMessageDialog(msgString, "暂不更新", "立即更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 更新app
                                downloadAndUpdate(bean.info.version.Android.url);
                            }
                        }, null, false);
                        GlobalDataUtil.getInstance().setShowUpdateDialog(true);
                    }
                }
            }

            @Override
            public void fail(Throwable e) {
                binding.refreshFragmentHome.setRefreshing(false);
                showWaitingDialog(false);
                // getString needs an attached fragment, so the failure snack is skipped if the
                // reply arrives after the fragment has been detached.
                if (isAdded()){
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            }
        });
    }

    // Both the download-start and download-failure notifications use this id, so the failure
    // message replaces the progress one.
    private final int notify_id = 1001;
    private NotificationUtils notificationUtils;

    /**
     * 代理推广分享
     */
    @SuppressLint("SetTextI18n")
    private void showShareDialog() {
        // The dialog is built only after the invite request succeeds with "0000", because every
        // button needs the returned link.
        showWaitingDialog(true);
        NetWorkUtil.getInvite(this, new NetWorkUtil.getInviteCallBack() {
            @Override
            public void succ(InviteBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    View view = View.inflate(context, R.layout.dialog_share, null);// 填充布局
                    AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
                    // The dialog window gets a transparent background so only the inflated
                    // layout's own background is drawn.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    TextView tv_url = view.findViewById(R.id.tvShareUrl_DialogShare);
                    MaterialButton mb_msg = view.findViewById(R.id.mbShareToWeChat_DialogShare);
                    MaterialButton mb_circle_wechat = view.findViewById(R.id.mbShareWeChartMoments_DialogShare);
                    MaterialButton mb_qq = view.findViewById(R.id.mbShareToQQ_DialogShare);
                    MaterialButton button_copy = view.findViewById(R.id.mbCopyShareUrl_DialogShare);

                    tv_url.setText(bean.info.url);
                    mb_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppInfoUtil.isWeChatInstalled(context)) {
                                // After a successful hand-off the dialog closes. A missing app
                                // only shows a toast and keeps the dialog open so another target
                                // can be chosen.
                                sendToWeChat(bean.info.url, SendMessageToWX.Req.WXSceneSession);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "您的手机未安装微信", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    mb_circle_wechat.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onClick(View v) {
                            if (AppInfoUtil.isWeChatInstalled(context)) {
                                sendToWeChat(bean.info.url, SendMessageToWX.Req.WXSceneTimeline);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "您的手机未安装微信", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    mb_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Installation is checked by package name before creating the QQ
                            // handle, so the handle is never built on devices without the app.
                            if (AppInfoUtil.isAppInstalled(context, "com.tencent.mobileqq")) {
                                if (tencent == null) {
                                    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.tencent.qq.promotefileprovider");
                                }
                                // These keys carry the title, link and summary that Tencent's
                                // shareToQQ reads from the bundle.
                                Bundle params = new Bundle();
                                params.putString("title", "布扣-推广端");
                                params.putString("targetUrl", bean.info.url);
                                params.putString("summary", "分享推广");
                                shareToQQ(params);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "您的手机未安装QQ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    button_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copying does not dismiss the dialog, so the user can still pick a
                            // share target afterwards.
                            TDevice.copyText(context, bean.info.url);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void fail(Throwable e) {
                // On network failure the user sees a dismissible message dialog rather than a
                // snack, and the loader is closed after it.
                showMessageDialog(getString(R.string.netWorkConnectFail), "取消", "确定", null, null, true);
                showWaitingDialog(false);
            }
        });
    }

    /**
     * 分享到微信
     *
     * @param url   服务器连接
     * @param scene 0-好友 1-朋友圈
     */
    public void sendToWeChat(String url, int scene) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // 填写网页的url地址
        webpage.webpageUrl = url;
        // 使用WXWebpageObject的对象webpage创建一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 填写网页标题、描述、位图
        msg.title = "布扣-推广端";
        // The title and description are fixed texts; only the link comes from the invite response.
        msg.description = "分享推广";
        // 缩略图
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        // The launcher icon becomes the thumbnail bytes and is recycled right after, so the bitmap
        // must not be used after this point.
        msg.thumbData = WeChatUtil.bmpToByteArray(thumb, true);
        thumb.recycle();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //用于唯一标识一个请求
        req.transaction = WeChatUtil.buildTransaction("webpage");
        //上文构造的WXMediaMessage对象
        req.message = msg;
        //该字段用于标识请求的场景，目前支持会话、朋友圈、收藏，SendMessageToWX.Req.WXSceneSession是聊天界面 ，WXSceneTimeline是朋友圈، WXSceneFavorite是收藏
        req.scene = scene;
        // The request goes out through the WeChat API object kept in GlobalDataUtil, and scene
        // picks between chat and moments.
        GlobalDataUtil.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 分享到QQ
     *
     * @param params 参数包
     */
    public void shareToQQ(Bundle params) {
        // Without a handle the call is skipped silently; the QQ button creates the handle before
        // calling this.
        if (tencent != null) {
            tencent.shareToQQ(getActivity(), params, new BaseUiListener());
        }
    }

    // Receives the QQ share result; every callback is empty, so completion, error, cancel and
    // warning are all ignored.
    private static class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * 初始化界面
     *
     * @param bean 界面数据
     */
    @SuppressLint("DefaultLocale")
    private void initUI(AgentBean bean) {
        // 奖励金额,账户金额
        binding.tvBonusMoneyFragmentHome.setText("¥ " + bean.info.money.bonus_money);
        // Amounts are shown as the server sends them, after a yuan sign and a space.
        binding.tvAccountMoneyFragmentHome.setText("¥ " + bean.info.money.account_money);

        // 私域，直营，裸机，集团
        binding.tvPrivateDomainFragmentHome.setText(bean.info.yestoday.private_domain);
        // The five category values are displayed as raw strings here and parsed as numbers again
        // for the chart below.
        binding.tvGitShopFragmentHome.setText(bean.info.yestoday.git_shop);
        binding.tvDirectShopFragmentHome.setText(bean.info.yestoday.direct_shop);
        binding.tvGroupFragmentHome.setText(bean.info.yestoday.group);
        binding.tvWeightingFragmentHome.setText(bean.info.yestoday.weighting);

        // banner
        banner.clear();
        // The list object is the one passed to the adapter when it was created, so later calls
        // must refill it in place rather than replace it for notifyDataSetChanged to show the new
        // items.
        banner.addAll(bean.info.banner);
        if (bannerAdapter == null) {
            // Created once, on the first successful load. Each image is loaded at its original
            // size and centred inside a white background without cropping.
            bannerAdapter = new BannerImageAdapter<AgentBean.AgentInfoBanner>(banner) {
                @Override
                public void onBindView(BannerImageHolder holder, AgentBean.AgentInfoBanner data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    holder.imageView.setBackgroundColor(Color.WHITE);
                    Glide.with(context)
                            .asBitmap()
                            .load(data.thumb)
                            .override(Target.SIZE_ORIGINAL)
                            .into(holder.imageView);
                }
            };
            binding.bannerFragmentHome.setAdapter(bannerAdapter);
            binding.bannerFragmentHome.setIndicator(new CircleIndicator(context));
            // 指示器居中
            binding.bannerFragmentHome.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            binding.bannerFragmentHome.setBannerRound(15f);
            binding.bannerFragmentHome.setOnBannerListener((data, position) -> {
                AgentBean.AgentInfoBanner b = (AgentBean.AgentInfoBanner) data;
                // A banner with an empty url is not clickable; otherwise its url opens in the web
                // activity.
                if (!b.url.isEmpty()) {
                    ARouter.getInstance()
                            .build("/app/activity/AgentWebActivity")
                            .withString("WEB_URL", b.url)
                            .navigation();
                }
            });
        } else {
            bannerAdapter.notifyDataSetChanged();
        }

        // systemNotice
        notice.clear();
        // Refilled in place for the same reason as the banner list, since TopLineAdapter holds
        // this list instance.
        notice.addAll(bean.info.notice);
        if (noticeAdapter == null) {
            noticeAdapter = new TopLineAdapter(notice);
            // 竖向滚动
            binding.bannerSystemNoticeFragmentHome.setAdapter(noticeAdapter)
                    .setOrientation(Banner.VERTICAL)
                    .setOnBannerListener((data, position) -> {
                        // The notice is opened by posting a JSON body holding only its id to a
                        // fixed page, e.g. {"id":"7"}, with a type flag telling the web activity
                        // to send it as a post.
                        AgentBean.AgentInfoNotice n = (AgentBean.AgentInfoNotice) data;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", n.id);
                            ARouter.getInstance()
                                    .build("/app/activity/AgentWebActivity")
                                    .withString("WEB_URL", "https://news.host.example/api/news/info.html")
                                    .withString("AGENT_WEB_TYPE", "AGENT_WEB_TYPE_NOTICE")
                                    .withString("AGENT_WEB_POST_PARAMS", jsonObject.toString())
                                    .navigation();
                        } catch (JSONException e) {
                            // JSONObject.put only fails on invalid keys or non-finite numbers, so
                            // navigation is simply skipped if that happens.
                            e.printStackTrace();
                        }
                    });
        } else {
            noticeAdapter.notifyDataSetChanged();
        }


        // 图表
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order fixes both colour and position: private domain, git shop, direct shop,
        // group, weighting, matching the five colours added below.
        entries.add(new PieEntry(Float.parseFloat(bean.info.yestoday.private_domain), ""));
        entries.add(new PieEntry(Float.parseFloat(bean.info.yestoday.git_shop), ""));
        entries.add(new PieEntry(Float.parseFloat(bean.info.yestoday.direct_shop), ""));
        entries.add(new PieEntry(Float.parseFloat(bean.info.yestoday.group), ""));
        entries.add(new PieEntry(Float.parseFloat(bean.info.yestoday.weighting), ""));
        // The flag stays true only when all five values are zero, in which case each slice gets 20
        // so the chart draws five equal fifths instead of an empty ring.
        boolean noDataFlag = true;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getValue() != 0) {
                noDataFlag = false;
                break;
            }
        }
        if (noDataFlag) {
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setY(20);
            }
        }

        // A null label is passed because the legend and description are disabled below.
        PieDataSet dataSet = new PieDataSet(entries, null);

        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#B493FC"));
        colors.add(Color.parseColor("#F4AD68"));
        colors.add(Color.parseColor("#FE8887"));
        colors.add(Color.parseColor("#49CBFF"));
        colors.add(Color.parseColor("#28E4D0"));
        dataSet.setColors(colors);
        // Percent labels are drawn outside the slices, since the 80 percent hole leaves only a
        // thin ring.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The formatter receives the zero flag so the placeholder 20s are shown as 0%, and the
        // total against which real values become percentages.
        MyValueFormatter valueFormatter = new MyValueFormatter(noDataFlag, bean.info.yestoday.all_money);
        pieData.setValueFormatter(valueFormatter);
        pieData.setValueTextSize(12f);
        binding.chartEarningsFragmentHome.getDescription().setEnabled(false);
        binding.chartEarningsFragmentHome.getLegend().setEnabled(false);
        binding.chartEarningsFragmentHome.setDrawHoleEnabled(true);
        binding.chartEarningsFragmentHome.setHoleRadius(80f);
        binding.chartEarningsFragmentHome.setTransparentCircleRadius(0f);
        // The total and its caption are drawn inside the hole, and setData followed by invalidate
        // redraws the chart on every reload.
        binding.chartEarningsFragmentHome.setCenterText(getCenterText(bean));
        binding.chartEarningsFragmentHome.setDragDecelerationFrictionCoef(0.9f);
        binding.chartEarningsFragmentHome.animateY(1000, Easing.EaseInOutQuad);
        binding.chartEarningsFragmentHome.setData(pieData);
        binding.chartEarningsFragmentHome.invalidate();
    }

    // Turns each slice value into a percentage of the day's total, or a fixed 0% when the chart
    // holds only placeholder slices.
    public static class MyValueFormatter extends ValueFormatter {
        private final boolean isNoData;
        private final String allMoney;

        public MyValueFormatter(boolean isNoData, String allMoney) {
            this.isNoData = isNoData;
            this.allMoney = allMoney;
        }

        @Override
        public String getFormattedValue(float value) {
            // The total is parsed again as a double for the division in the non-placeholder
            // branch.
            double allMoneyD = Float.parseFloat(allMoney);
            if (isNoData) {
                return "0%";
            } else {
                // The float value is turned into a string and back so the division runs on the
                // decimal text of the float, e.g. 25 of a total of 200 gives "12.50%".
                return getPercent(Double.parseDouble(String.valueOf(value)), Double.parseDouble(allMoney));
            }

        }

        /**
         * 获取百分数
         */
        public static String getPercent(Double x, Double y) {
            // The percent format multiplies the ratio by 100, and the minimum fraction digits keep
            // two decimals, e.g. 0.125 gives 12.50% in the device locale's format.
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMinimumFractionDigits(2);
            return percentInstance.format(x / y);
        }
    }

    /**
     * 设置饼状图中心文字
     *
     * @param bean 视图数据
     * @return 内容
     */
    private SpannableString getCenterText(AgentBean bean) {
        // The text is the total, a newline, then a caption; spans use the total's length as the
        // boundary, e.g. "123.45" puts 0 to 6 at 22dp and the rest at 12dp.
        SpannableString s = new SpannableString(bean.info.yestoday.all_money + "\n合计收益(元)");
        s.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 22f)), 0, bean.info.yestoday.all_money.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, bean.info.yestoday.all_money.length(), 0);
        s.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 12f)), bean.info.yestoday.all_money.length(), s.length(), 0);
        // Only the caption part, starting at the newline, is greyed; the total keeps the chart's
        // default colour.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), bean.info.yestoday.all_money.length(), s.length(), 0);
        return s;
    }

    /**
     * 下载新版本
     *
     * @param androidUrl 下载链接
     */
    public void downloadAndUpdate(String androidUrl) {
        // The callbacks below report download progress through notifications and, once the file is
        // written, move on to installing from its local path.
        InstallUtils.with(context)
                .setApkUrl(androidUrl)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        // The progress notification is posted at the start; onComplete does not
                        // change it.
                        notificationUtils.sendNotification(
                                notify_id,
                                "更新应用",
                                "正在下载新版本安装包，下载完成将自动安装",
                                R.drawable.ic_launcher);
                    }

                    @Override
                    public void onComplete(String path) {
                        // Installation needs the unknown-sources permission, so it is checked
                        // first. Granting leads straight to installAPK, and a denial offers to
                        // open the setting screen.
                        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {

                            @Override
                            public void onGranted() {
                                installAPK(path);
                            }

                            @Override
                            public void onDenied() {
                                showMessageDialog("您需要授权安装权限才能安装应用，需要去设置吗？", "暂不设置", "立即设置", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // When the user returns from the setting screen,
                                        // installation only continues if permission was granted; a
                                        // second denial ends the flow quietly.
                                        InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                installAPK(path);
                                            }

                                            @Override
                                            public void onDenied() {

                                            }
                                        });
                                    }
                                }, null, false);
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Replaces the "downloading" notification, which would otherwise stay.
                        notificationUtils.sendNotification(
                                notify_id,
                                "更新应用",
                                "新版本安装包下载失败，请稍后重试",
                                R.drawable.ic_launcher);
                    }

                    @Override
                    public void cancle() {
                    }
                })
                .startDownload();
    }

    /**
     * 安装APP
     *
     * @param path 安装包地址
     */
    private void installAPK(String path) {
        // The install callbacks do nothing on success; on failure a snack is shown only while the
        // fragment is still attached.
        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                if (isAdded()) showShortSnack("新版本安装失败，请稍后重试");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment passed here is the same one given to NetWorkUtil for both requests, so
        // calls tied to it can be cancelled once the fragment is destroyed.
        HttpCaller.cancel(this);
    }
}
