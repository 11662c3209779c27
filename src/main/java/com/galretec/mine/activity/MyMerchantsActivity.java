/*
 * Lists the user's merchants around a location that comes from a single AMap fix when both
 * location permissions are granted, and otherwise from fixed fallback coordinates. initData asks
 * for the permissions; the full-grant path creates the client, shows a waiting dialog and starts
 * locating, and the listener hides the dialog and hands the coordinates as strings to initUI.
 * initUI picks a layout from user_type: code "02" gets a single-page pager, any other code a
 * tabbed two-page pager, each page a MyMerchantsFragment built with the same coordinates.
 * onDestroy releases the client only if one was created.
 */
package com.galretec.mine.activity;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.databinding.ActivityMyMerchantsBinding;
import com.galretec.mine.fragment.MyMerchantsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evredor.base.adapter.BasePager2Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe: 我的商户
 */
public class MyMerchantsActivity extends KuYuBaseActivity<ActivityMyMerchantsBinding> {

    /**
     * Created only on the full-grant path, so it stays null when any permission is refused;
     * onDestroy checks for that.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * allGranted below is true only when both of these are granted.
     */
    private String[] permission = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            };
    /**
     * Overwritten from the member info on every initUI call.
     */
    private String user_type;

    @Override
    public ActivityMyMerchantsBinding getViewBinding() {
        return ActivityMyMerchantsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("\u6211\u7684\u5546\u6237", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        requestPermission();
    }

    public void requestPermission(){
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Example: granting coarse but not fine gives allGranted false, so the
                        // fallback coordinates are used here, and onDenied then receives a
                        // one-entry list, which is less than 2, so it does nothing.
                        if(allGranted){
                            // Shown before locating starts; the listener hides it first thing,
                            // whatever the result.
                            showWaitingDialog(true);
                            // Must precede startLocation, because it is what creates the client;
                            // starting first would hit a null field.
                            initLocation();
                            locationClient.startLocation();
                        }else {
                            //展示默认地址
                            initUI("117.034612","36.703441");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A partial grant has already shown the default address in onGranted.
                        if (permissions.size() < permission.length) {
                            // Only a refusal covering both permissions reaches the fallback below.
                            return;
                        }
                        //展示默认地址
                        initUI("117.034612","36.703441");
                    }
                });
    }

    /**
     * Both coordinates are passed through unchanged as strings to every fragment this builds.
     */
    public void initUI(String longitude, String latitude){
        user_type = UserInfoUtil.getInstance().getMemberMyBean().info.user_type;
        // The two containers are toggled opposite to each other, so exactly one is visible for any
        // user_type.
        binding.ll1ActivityMyMerchants.setVisibility(user_type.equals("02")?View.VISIBLE:View.GONE);
        binding.ll2ActivityMyMerchants.setVisibility(user_type.equals("02")?View.GONE:View.VISIBLE);
        if (user_type.equals("02")) {
            initType1(longitude,latitude);
        }else{
            //展示各种类型的商户
            initType2(longitude,latitude);
        }
    }

    public void initType1(String longitude, String latitude){
        // Swiping is off, so this single page is the only one shown.
        binding.pager1ActivityMyMerchants.setUserInputEnabled(false);
        binding.pager1ActivityMyMerchants.setOffscreenPageLimit(1);
        List<MyMerchantsFragment> fragmentList = new ArrayList<>();
        Collections.addAll(fragmentList,new MyMerchantsFragment("0",longitude,latitude));
        binding.pager1ActivityMyMerchants.setAdapter(new BasePager2Adapter(this,fragmentList));
    }

    public void initType2(String longitude,String latitude){
        binding.pager2ActivityMyMerchants.setUserInputEnabled(false);
        // Swiping is off, so pages change only through the tabs; a limit of 2 keeps both fragments
        // alive.
        binding.pager2ActivityMyMerchants.setOffscreenPageLimit(2);
        List<MyMerchantsFragment> fragmentList = new ArrayList<>();
        // Both pages get the same coordinates and differ only by the "0" or "1" argument.
        Collections.addAll(fragmentList,new MyMerchantsFragment("0",longitude,latitude),new MyMerchantsFragment("1",longitude,latitude));
        binding.pager2ActivityMyMerchants.setAdapter(new BasePager2Adapter(this,fragmentList));
        // Indexed by tab position, so it must have one entry per fragment; a missing title would
        // throw in onConfigureTab.
        String[] titles=new String[]{"\u63a8\u8350\u5546\u6237","\u533a\u57df\u5546\u6237"};
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabActivityMyMerchants, binding.pager2ActivityMyMerchants, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        // Has to follow setAdapter, since the mediator builds its tabs from the adapter's pages.
        mediator.attach();
    }

    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }
    /**
     * With single-shot mode set in getDefaultOption, this normally runs once per startLocation,
     * building the pager once.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Hidden before any branch, so the dialog closes on success, error and null alike.
            showWaitingDialog(false);
            if(location!=null){
                // In AMap an error code of 0 means a valid fix; any other code falls back to the
                // fixed coordinates.
                if(location.getErrorCode()==0){
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    //经纬度
                    String lonStr = String.valueOf(longitude);
                    String latStr = String.valueOf(latitude);
                    //展示商户列表
                    initUI(lonStr,latStr);
                }else{
                    //展示默认地址
                    initUI("117.034612","36.703441");
                }
            }else{
                //展示默认地址
                initUI("117.034612","36.703441");
            }
        }
    };

    /**
     * Builds a fresh option set for one high-accuracy, network-first fix with address lookup and
     * cached results allowed.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // With single-shot mode set below, this interval does not drive repeated fixes.
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // Static setter, so the protocol applies to every client in the process, not only to
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never fully granted; otherwise the client is told to free its
        // resources, and both fields are cleared.
        if(null != locationClient){
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void setListener() {

    }
}
