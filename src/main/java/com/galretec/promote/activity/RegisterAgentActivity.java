/*
 * Registration form for an agent: the user fills in contact, identity, address and bank fields,
 * uploads five credential photos, and submits. On start, registerAgentQuery asks the server for
 * existing data. A returned record fills the form, locks it, and sets the screen by its
 * entryStatus. The chosen province, city and region, with their codes, are kept in the
 * "reg_agent_conf" preferences. The region picker or the query writes them, and both submit and
 * registerAgent read them back. A photo goes through a chain: tile click, then
 * requestPermissionAndUpload, then chooseImg with a request code, then onActivityResult maps that
 * code to a credential type, then upLoadImg. A non-null tag on a tile marks it uploaded and blocks
 * another pick.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.ProvinceInfoBean;
import com.galretec.common.bean.RegisterAgentQueryBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.DialogUtil;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.widgets.GlideEngine;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityRegisterAgentBinding;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evredor.base.net.HttpCaller;
import com.evredor.base.utils.SharedPreferencesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yalantis.ucrop.view.OverlayView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterAgentActivity extends KuYuBaseActivity<ActivityRegisterAgentBinding> {

    /**
     * Both permissions go into one request. onGranted treats storage on its own as enough to open
     * the picker, but without the camera entry.
     */
    private static final String[] permissions = new String[]{
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    /**
     * The five request codes run from 2000 to 2004 and must stay distinct. onActivityResult tells
     * the credentials apart only by these values, so two equal codes would upload under the wrong
     * type.
     */
    private final int REQUEST_FRONT_OF_ID_CARD = 2000;
    private final int REQUEST_BACK_OF_ID_CARD = REQUEST_FRONT_OF_ID_CARD + 1;
    private final int REQUEST_HANDHELD_OF_ID_CARD = REQUEST_FRONT_OF_ID_CARD + 2;
    private final int REQUEST_BANK_CARD = REQUEST_FRONT_OF_ID_CARD + 3;
    private final int REQUEST_HANDHELD_OF_BANK_CARD = REQUEST_FRONT_OF_ID_CARD + 4;

    /**
     * Created in initData and read by the submit handler, registerAgent, the region picker and the
     * query callback. It is the only place the selected region survives between picking it and
     * submitting.
     */
    private SharedPreferencesUtil sp;

    @Override
    public ActivityRegisterAgentBinding getViewBinding() {
        return ActivityRegisterAgentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_500));
        StatusBarUtil.setLightMode(this);
        setSimpleActionBar("入网资料", Color.WHITE, true, getResources().getColor(R.color.green_500));
        setSimpleToolBarCanBack();

        // Every key this screen stores lives in this one preferences file: the three region names
        // and their three codes.
        sp = new SharedPreferencesUtil(this, "reg_agent_conf");
        // The form is filled from the server at once, so a user who has already registered sees
        // read-only data instead of empty fields.
        registerAgentQuery();
    }

    @Override
    public void setListener() {

        // The keyboard is hidden first so it does not cover the picker. getProvinceInfo then
        // reuses or fetches the region tree.
        binding.etChooseCity.setOnClickListener(v -> {
            TDevice.hideSoftKeyboard(RegisterAgentActivity.this);

            getProvinceInfo();
        });

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so setListener must keep running during creation. When the bank chooser closes
        // without a result intent, for example on back, the code field keeps its current text.
        ActivityResultLauncher<Intent> getUnionPayActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Intent resultIntent = result.getData();
                    if (resultIntent != null) {
                        binding.etBankCode.setText(resultIntent.getStringExtra("CHOOSE_BANK_CODE"));
                    }
                });
        binding.ibChooseBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUnionPayActivityResultLauncher.launch(new Intent(RegisterAgentActivity.this, UnionPayNumberInquiryActivity.class));
            }
        });

        // The text fields are read here, but the region comes from preferences and not from
        // etChooseCity. The shown text is only a display of what was stored.
        binding.btnCommit.setOnClickListener(view -> {

            TDevice.hideSoftKeyboard(this);

            String email = binding.etEmail.getText().toString().trim();
            String legalPerson = binding.etLegalPerson.getText().toString().trim();
            String legalPersonId = binding.etLegalPersonId.getText().toString().trim();
            String address = binding.etAddress.getText().toString().trim();
            String bankCode = binding.etBankCode.getText().toString().trim();
            String accountNo = binding.etAccountNo.getText().toString().trim();

            String province = sp.getSharedPreference("province", "").toString();
            String city = sp.getSharedPreference("city", "").toString();
            String region = sp.getSharedPreference("region", "").toString();
            String provinceCode = sp.getSharedPreference("provinceCode", "").toString();
            String cityCode = sp.getSharedPreference("cityCode", "").toString();
            String regionCode = sp.getSharedPreference("regionCode", "").toString();

            // Checks run in order and the first failure shows its dialog and returns. For example,
            // an empty form fails the email pattern, so only the email prompt appears. The ID
            // number and account number are checked only for being non-empty.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showMessageDialog("请输入正确的邮箱地址", "取消", "确定", null, null, true);
                return;
            }
            if (legalPerson.isEmpty()) {
                showMessageDialog("请输入姓名", "取消", "确定", null, null, true);
                return;
            }
            if (legalPersonId.isEmpty()) {
                showMessageDialog("请输入身份证号", "取消", "确定", null, null, true);
                return;
            }
            // Any one of the six stored region values being empty counts as no address chosen.
            // That covers a first visit before the picker or the query has written anything.
            if (province.isEmpty()
                    || city.isEmpty()
                    || region.isEmpty()
                    || provinceCode.isEmpty()
                    || cityCode.isEmpty()
                    || regionCode.isEmpty()
            ) {
                showMessageDialog("请选择联系地址", "取消", "确定", null, null, true);
                return;
            }
            if (address.isEmpty()) {
                showMessageDialog("请输入详细地址", "取消", "确定", null, null, true);
                return;
            }
            if (bankCode.isEmpty()) {
                showMessageDialog("请输入或选择联行号", "取消", "确定", null, null, true);
                return;
            }
            if (accountNo.isEmpty()) {
                showMessageDialog("请输入银行卡号", "取消", "确定", null, null, true);
                return;
            }

            // The region is not passed in; registerAgent reads it from preferences again itself.
            registerAgent(
                    address,
                    email,
                    legalPerson,
                    legalPersonId,
                    bankCode,
                    accountNo
            );
        });

        // The tag is null until this class sets it, either to the server URL from the query or to
        // the local path after a successful upload. So this check lets a tile be picked only once
        // per screen, and a failed upload leaves it pickable. The four tiles below follow the same
        // rule with their own request codes.
        binding.controlsFrontOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlsFrontOfIdCard.getTag() == null) {
                    requestPermissionAndUpload(REQUEST_FRONT_OF_ID_CARD);
                } else {
                    showMessageDialog("该资质已经上传完成", "取消", "确定", null, null, true);
                }
            }
        });

        binding.controlsBackOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlsBackOfIdCard.getTag() == null) {
                    requestPermissionAndUpload(REQUEST_BACK_OF_ID_CARD);
                } else {
                    showMessageDialog("该资质已经上传完成", "取消", "确定", null, null, true);
                }
            }
        });

        binding.controlsHandheldOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlsHandheldOfIdCard.getTag() == null) {
                    requestPermissionAndUpload(REQUEST_HANDHELD_OF_ID_CARD);
                } else {
                    showMessageDialog("该资质已经上传完成", "取消", "确定", null, null, true);
                }
            }
        });

        binding.controlsBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlsBankCard.getTag() == null) {
                    requestPermissionAndUpload(REQUEST_BANK_CARD);
                } else {
                    showMessageDialog("该资质已经上传完成", "取消", "确定", null, null, true);
                }
            }
        });

        binding.controlsHandheldOfBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.controlsHandheldOfBankCard.getTag() == null) {
                    requestPermissionAndUpload(REQUEST_HANDHELD_OF_BANK_CARD);
                } else {
                    showMessageDialog("该资质已经上传完成", "取消", "确定", null, null, true);
                }
            }
        });

        // The full account number is taken from the tag and not from the field. After an AUDITED
        // query, the field shows the masked number from hideCardNumber. Before any query has set
        // the tag, an empty string is sent.
        binding.tvCardAlert.setOnClickListener(view -> {

            Object accountNo = binding.etAccountNo.getTag();
            Intent intent = new Intent(this, SettlementCardAlterationActivity.class);
            intent.putExtra("BANK_KEY", (accountNo != null) ? accountNo.toString() : "");
            startActivity(intent);

        });
    }

    /**
     * 注册入网
     *
     * @param address   详细地址
     * @param email     邮箱
     * @param name      姓名
     * @param idNo      身份证号
     * @param bankCode  联行号
     * @param cardNo    结算卡号
     */
    public void registerAgent(String address, String email, String name, String idNo,
                              String bankCode, String cardNo) {

        showWaitingDialog(true);

        // The region values are read from the same preference keys the submit handler checked, so
        // they match what passed validation.
        String province = sp.getSharedPreference("province", "").toString();
        String city = sp.getSharedPreference("city", "").toString();
        String region = sp.getSharedPreference("region", "").toString();
        String provinceCode = sp.getSharedPreference("provinceCode", "").toString();
        String cityCode = sp.getSharedPreference("cityCode", "").toString();
        String regionCode = sp.getSharedPreference("regionCode", "").toString();

        showWaitingDialog(true);
        // The network helper gets the six region values in name-then-code pairs, followed by the
        // typed fields in the order this method received them.
        NetWorkUtil.registerAgent(
                this,
                province,
                provinceCode,
                city,
                cityCode,
                region,
                regionCode,
                address,
                email,
                name,
                idNo,
                bankCode,
                cardNo,
                new UniversalCallBack() {
                    @Override
                    public void succ(UniversalCallBackBean data) {
                        // The dialog is dismissed before processResultData reports the server
                        // message. Only status "0000" triggers a new query, which reloads the form
                        // into its locked, reviewed state.
                        showWaitingDialog(false);
                        processResultData(data.status, data.message);
                        if (data.status.equals("0000")) {
                            registerAgentQuery();
                        }
                    }

                    @Override
                    public void fail() {
                        showWaitingDialog(false);
                        showShortSnack(getString(R.string.netWorkConnectFail));
                    }
                });
    }

    /**
     * 入网资料查询
     */
    private void registerAgentQuery() {

        // The waiting dialog is dismissed in both callbacks, so a finished query never leaves it
        // showing.
        showWaitingDialog(true);
        NetWorkUtil.registerAgentQuery(this, new NetWorkUtil.registerAgentQueryCallBack() {
            @Override
            public void succ(RegisterAgentQueryBean data) {
                showWaitingDialog(false);

                // On a status that isNeedReLogin accepts, confirming the dialog logs out. It then
                // opens the login route with CLEAR_TOP and CLEAR_TASK, so this screen is not left
                // on the back stack.
                if (isNeedReLogin(data.status)) {
                    showMessageDialog("当前登录已失效，请重新登录", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            loginOut();

                            ARouter.getInstance().build("/app/activity/LoginActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }
                    }, null, true);
                }

                // With status "0000", the further-information section is shown and the fields are
                // locked before they are filled. Only the OVERRULE case below unlocks them again.
                if (data.status.equals("0000")) {

                    binding.llFurtherInformation.setVisibility(View.VISIBLE);
                    changeViewEdit(false);

                    binding.etEmail.setText(data.info.email);
                    binding.etLegalPerson.setText(data.info.legalPerson);
                    binding.etLegalPersonId.setText(data.info.legalPersonID);
                    binding.etChooseCity.setText(data.info.province + " " + data.info.city + " " + data.info.region);
                    binding.etAddress.setText(data.info.address);
                    binding.etBankCode.setText(data.info.bankCode);
                    binding.etAccountNo.setText(data.info.accountNo);
                    // The unmasked account number is kept in the tag, because the AUDITED case
                    // overwrites the visible text with a masked one. The card-alteration link
                    // reads this tag.
                    binding.etAccountNo.setTag(data.info.accountNo);

                    // The server's region values are written to preferences. A resubmission, such
                    // as after OVERRULE, then passes the region check without the user reopening
                    // the picker.
                    sp.put("province", data.info.province);
                    sp.put("city", data.info.city);
                    sp.put("region", data.info.region);
                    sp.put("provinceCode", data.info.provinceCode);
                    sp.put("cityCode", data.info.cityCode);
                    sp.put("regionCode", data.info.regionCode);

                    // INIT hides both submit and card alteration. AUDITED masks the ID and account
                    // numbers, offers card alteration and sends a broadcast. OVERRULE shows
                    // submit, unlocks the form and hides the extra section. Any other value
                    // matches no case and leaves visibility as it was.
                    switch (data.info.entryStatus) {
                        case "INIT":
                            binding.tvEntryStatus.setText("审核中");
                            binding.tvEntryStatus.setTextColor(Color.parseColor("#333333"));
                            binding.btnCommit.setVisibility(View.GONE);
                            binding.tvCardAlert.setVisibility(View.GONE);
                            break;
                        case "AUDITED":
                            binding.tvEntryStatus.setText("认证成功");
                            binding.tvEntryStatus.setTextColor(Color.parseColor("#3D64FF"));

                            binding.etLegalPersonId.setText(TDevice.hideCardNumber(data.info.legalPersonID));
                            binding.etAccountNo.setText(TDevice.hideCardNumber(data.info.accountNo));

                            binding.btnCommit.setVisibility(View.GONE);
                            binding.tvCardAlert.setVisibility(View.VISIBLE);

                            // Announces the audited state under this action string; any receiver
                            // registered for it in the app is notified.
                            sendBroadcast(new Intent("com.galretec.promote.updateUserInfo"));
                            break;
                        case "OVERRULE":
                            binding.tvEntryStatus.setText("认证失败");
                            binding.tvEntryStatus.setTextColor(Color.parseColor("#FE7056"));
                            binding.btnCommit.setVisibility(View.VISIBLE);

                            showMessageDialog("资料审核未通过，请重新填写", "取消", "确定",
                                    null, null, true);

                            binding.llFurtherInformation.setVisibility(View.GONE);
                            changeViewEdit(true);

                            binding.tvCardAlert.setVisibility(View.GONE);
                            break;
                    }

                    // Each credential of a known type tags its tile with the server file URL and
                    // loads that URL into the matching image. Unknown types are skipped, and their
                    // tiles stay pickable.
                    if (data.info.credentialList.size() != 0) {
                        for (int i = 0; i < data.info.credentialList.size(); i++) {

                            RegisterAgentQueryBean.RegisterAgentCredentialList bean = data.info.credentialList.get(i);
                            switch (bean.credentialType) {
                                case "FRONT_OF_ID_CARD":
                                    binding.controlsFrontOfIdCard.setTag(bean.file_src);
                                    Glide.with(RegisterAgentActivity.this)
                                            .load(bean.file_src)
                                            .into(binding.iv1);
                                    break;
                                case "BACK_OF_ID_CARD":
                                    binding.controlsBackOfIdCard.setTag(bean.file_src);
                                    Glide.with(RegisterAgentActivity.this)
                                            .load(bean.file_src)
                                            .into(binding.iv2);
                                    break;
                                case "HANDHELD_OF_ID_CARD":
                                    binding.controlsHandheldOfIdCard.setTag(bean.file_src);
                                    Glide.with(RegisterAgentActivity.this)
                                            .load(bean.file_src)
                                            .into(binding.iv3);
                                    break;
                                case "BANK_CARD":
                                    binding.controlsBankCard.setTag(bean.file_src);
                                    Glide.with(RegisterAgentActivity.this)
                                            .load(bean.file_src)
                                            .into(binding.iv4);
                                    break;
                                case "HANDHELD_OF_BANK_CARD":
                                    binding.controlsHandheldOfBankCard.setTag(bean.file_src);
                                    Glide.with(RegisterAgentActivity.this)
                                            .load(bean.file_src)
                                            .into(binding.iv5);
                                    break;
                            }
                        }
                    }
                } else if (data.status.equals("8888")) {
                    binding.llFurtherInformation.setVisibility(View.GONE);
                    changeViewEdit(true);
                }
            }

            @Override
            public void fail(Throwable throwable) {
                // A transport failure leaves the form as it was and only shows the network snack.
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Locks or unlocks the typed fields and the two choosers. In Android, setFocusable(false) also
     * clears touch-mode focus, and setFocusableInTouchMode(true) also makes the view focusable.
     * Either order therefore leaves every field in the same state for editable. The choosers are
     * disabled rather than made unfocusable because they act on click.
     */
    public void changeViewEdit(boolean editable) {

        binding.etEmail.setCursorVisible(editable);
        binding.etLegalPerson.setCursorVisible(editable);
        binding.etLegalPersonId.setCursorVisible(editable);
        binding.etAddress.setCursorVisible(editable);
        binding.etBankCode.setCursorVisible(editable);
        binding.etAccountNo.setCursorVisible(editable);

        binding.etEmail.setFocusableInTouchMode(editable);
        binding.etLegalPerson.setFocusableInTouchMode(editable);
        binding.etLegalPersonId.setFocusableInTouchMode(editable);
        binding.etAddress.setFocusableInTouchMode(editable);
        binding.etBankCode.setFocusableInTouchMode(editable);
        binding.etAccountNo.setFocusableInTouchMode(editable);

        binding.etEmail.setFocusable(editable);
        binding.etLegalPerson.setFocusable(editable);
        binding.etLegalPersonId.setFocusable(editable);
        binding.etAddress.setFocusable(editable);
        binding.etBankCode.setFocusable(editable);
        binding.etAccountNo.setFocusable(editable);

        binding.etChooseCity.setEnabled(editable);
        binding.ibChooseBank.setEnabled(editable);
    }

    /**
     * 请求权限并上传
     */
    public void requestPermissionAndUpload(int requestCode) {
        // The request code is captured by the callback and passed through unchanged to chooseImg,
        // and from there to onActivityResult.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With both granted, the picker opens with a camera entry. With storage
                        // alone, it opens without one. With only the camera granted, neither
                        // branch runs and nothing opens.
                        if (all) {
                            chooseImg(true, requestCode);
                        } else if (XXPermissions.isGranted(
                                RegisterAgentActivity.this,
                                "android.permission.MANAGE_EXTERNAL_STORAGE")
                        ) {
                            chooseImg(false, requestCode);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Storage missing means no picker can open, so the user is told why; a
                        // permanent refusal is sent on to the settings below.
                        if (!XXPermissions.isGranted(
                                RegisterAgentActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE") && !never) {
                            showMessageDialog(getString(R.string.permissionDenial), "取消", "确定",
                                    null, null, true);
                        } else {
                            // This inner check matters only when storage is still denied and the
                            // refusal is permanent. When storage is granted and only the camera
                            // was refused, no dialog appears, and the partial-grant branch in
                            // onGranted is what opens the picker.
                            if (!XXPermissions.isGranted(
                                    RegisterAgentActivity.this,
                                    "android.permission.MANAGE_EXTERNAL_STORAGE") && never) {

                                showMessageDialog(getString(R.string.permissionPerpetualDenial), "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Here permissions is the onDenied parameter, which
                                                // shadows the static field. So the settings page is
                                                // opened for the denied permissions only.
                                                XXPermissions.startPermissionActivity(RegisterAgentActivity.this, permissions);
                                            }
                                        }, null, false);

                            }
                        }
                    }
                });
    }

    /**
     * Opens a single-choice image picker with crop and compression. isCamera controls the camera
     * entry. requestCode comes back in onActivityResult to name the credential.
     */
    public void chooseImg(boolean isCamera, int requestCode) {

        // Compression is turned on here because onActivityResult reads getCompressPath and not the
        // original path. The request code passed to forResult is what comes back in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Uploads one credential image under its type string. The tile is marked and shown only after
     * the server accepts it, so a rejected or failed upload leaves the tile open for another try.
     */
    public void upLoadImg(String credentialType, String path) {

        File file = new File(path);

        // An empty path or a file that has since been removed is caught before any request. The
        // user is asked to choose again, and no waiting dialog is shown.
        if (!path.isEmpty() && file.exists()) {
            showWaitingDialog(true);
            NetWorkUtil.uploadAndUpdateCredential(this, false, credentialType, file, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean data) {

                    showWaitingDialog(false);
                    processResultData(data.status, data.message);
                    // processResultData runs for every status, but only "0000" updates the tile.
                    // The switch mirrors the credential-to-view mapping in the query callback,
                    // with a local file loaded instead of a URL.
                    if (data.status.equals("0000")) {

                        switch (credentialType) {
                            case "FRONT_OF_ID_CARD":
                                // The tag is set to the local path, which is enough for the
                                // non-null check in the tile's click handler to refuse another
                                // pick.
                                binding.controlsFrontOfIdCard.setTag(path);
                                Glide.with(RegisterAgentActivity.this)
                                        .load(new File(path))
                                        .into(binding.iv1);
                                break;
                            case "BACK_OF_ID_CARD":
                                binding.controlsBackOfIdCard.setTag(path);
                                Glide.with(RegisterAgentActivity.this)
                                        .load(new File(path))
                                        .into(binding.iv2);
                                break;
                            case "HANDHELD_OF_ID_CARD":
                                binding.controlsHandheldOfIdCard.setTag(path);
                                Glide.with(RegisterAgentActivity.this)
                                        .load(new File(path))
                                        .into(binding.iv3);
                                break;
                            case "BANK_CARD":
                                binding.controlsBankCard.setTag(path);
                                Glide.with(RegisterAgentActivity.this)
                                        .load(new File(path))
                                        .into(binding.iv4);
                                break;
                            case "HANDHELD_OF_BANK_CARD":
                                binding.controlsHandheldOfBankCard.setTag(path);
                                Glide.with(RegisterAgentActivity.this)
                                        .load(new File(path))
                                        .into(binding.iv5);
                                break;
                        }
                    }
                }

                @Override
                public void fail() {
                    showWaitingDialog(false);
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        } else {
            showMessageDialog("图片文件不存在，可能已被您删除，请重新选择", "取消", "确定", null, null, true);
        }
    }

    /**
     * 查询省市区信息
     */
    private void getProvinceInfo() {

        // The region tree is cached in the GlobalDataUtil singleton. The first tap fetches it, and
        // later taps reuse it without a network call. A failed fetch leaves the cache null, so the
        // next tap tries again.
        if (GlobalDataUtil.getInstance().getProvinceInfoBean() == null) {

            showWaitingDialog(true);

            showWaitingDialog(true);
            NetWorkUtil.areas(this, new NetWorkUtil.areasCallBack() {
                @Override
                public void succ(ProvinceInfoBean data) {

                    showWaitingDialog(false);
                    // The tree is stored before the picker is shown, because showProvinceDialog
                    // reads it from the singleton and not from data.
                    GlobalDataUtil.getInstance().setProvinceInfoBean(data);
                    showProvinceDialog();
                }

                @Override
                public void fail(Throwable throwable) {
                    showWaitingDialog(false);
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        } else {
            showProvinceDialog();
        }
    }

    /**
     * 显示省市区选择框
     */
    private void showProvinceDialog() {

        //选项1
        final ArrayList<ProvinceInfo> provinceInfo = GlobalDataUtil.getInstance().getProvinceInfoBean().getInfo();
        // Three parallel lists are built, indexed like the tree. options1Items.get(i) is province
        // i, options2Items.get(i).get(c) is its city c, and options3Items.get(i).get(c).get(j) is
        // that city's county j. For example, a province at index 1 with two cities, the second
        // having three counties, gives options2Items.get(1) two names and
        // options3Items.get(1).get(1) three.
        List<Object> options1Items = new ArrayList<>();
        //选项2
        final List<List<Object>> options2Items = new ArrayList<>();
        //选项3
        final List<List<List<Object>>> options3Items = new ArrayList<>();
        for (int i = 0; i < provinceInfo.size(); i++) {
            //遍历省份并添加给选项1
            options1Items.add(provinceInfo.get(i).getName());

            List<Object> cityItems = new ArrayList<>();
            List<List<Object>> cityCountyItems = new ArrayList<>();

            ArrayList<ProvinceInfo.CityInfo> cityInfo = provinceInfo.get(i).getSub();

            for (int c = 0; c < cityInfo.size(); c++) {

                ProvinceInfo.CityInfo mcityInfo = cityInfo.get(c);
                //遍历该省份的所有城市
                String cityName = mcityInfo.getName();
                cityItems.add(cityName);
                List<Object> countyItems = new ArrayList<>();

                ArrayList<ProvinceInfo.CityInfo.CountyInfo> countyInfo = mcityInfo.getSub();

                for (int j = 0; j < countyInfo.size(); j++) {
                    //该城市对应地区所有数据
                    ProvinceInfo.CityInfo.CountyInfo mCountyInfo = countyInfo.get(j);
                    String countyName = mCountyInfo.getName();
                    countyItems.add(countyName);
                }
                // A county list is added for every city, even an empty one. That keeps the city
                // index c lined up between options2Items and options3Items.
                cityCountyItems.add(countyItems);
            }

            options2Items.add(cityItems);
            options3Items.add(cityCountyItems);
        }

        //弹窗
        DialogUtil.showOptionsPickerView(RegisterAgentActivity.this,
                "请选择所在地区", options1Items, options2Items, options3Items,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // Names and ids are read from the same indexed nodes, so a name and its
                        // code always match. A city without counties leaves the county empty.
                        List<ProvinceInfo.CityInfo.CountyInfo> counties = provinceInfo.get(options1).getSub().get(options2).getSub();
                        String province_txt = provinceInfo.get(options1).getName();
                        String city_txt = provinceInfo.get(options1).getSub().get(options2).getName();
                        String region_txt = counties.isEmpty() ? "" : counties.get(options3).getName();

                        String province_txt_id = provinceInfo.get(options1).getId();
                        String city_txt_id = provinceInfo.get(options1).getSub().get(options2).getId();
                        String region_txt_id = counties.isEmpty() ? "" : counties.get(options3).getId();

                        // These six keys are the ones the submit handler validates and
                        // registerAgent sends. The picker's choice reaches the server only through
                        // preferences.
                        sp.put("province", province_txt);
                        sp.put("city", city_txt);
                        sp.put("region", region_txt);

                        sp.put("provinceCode", province_txt_id);
                        sp.put("cityCode", city_txt_id);
                        sp.put("regionCode", region_txt_id);

                        // Only the names are shown, joined by spaces. A city without counties
                        // leaves a trailing space after the city name.
                        binding.etChooseCity.setText(province_txt + " " + city_txt + " " + region_txt);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a code other than RESULT_OK and is ignored, so the tile stays
        // untagged and can be tapped again.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Single selection allows one image, so the first entry is the chosen one.
            LocalMedia media = localMedia.get(0);
            String compressPath = media.getCompressPath();
            // The request code chosen at the tile click selects the credential type string. These
            // strings must match the cases in upLoadImg and in the query callback.
            if (requestCode == REQUEST_FRONT_OF_ID_CARD) {
                upLoadImg("FRONT_OF_ID_CARD", compressPath);
            } else if (requestCode == REQUEST_BACK_OF_ID_CARD) {
                upLoadImg("BACK_OF_ID_CARD", compressPath);
            } else if (requestCode == REQUEST_HANDHELD_OF_ID_CARD) {
                upLoadImg("HANDHELD_OF_ID_CARD", compressPath);
            } else if (requestCode == REQUEST_BANK_CARD) {
                upLoadImg("BANK_CARD", compressPath);
            } else if (requestCode == REQUEST_HANDHELD_OF_BANK_CARD) {
                upLoadImg("HANDHELD_OF_BANK_CARD", compressPath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four network helpers used above receive this activity as their first argument, and
        // the same object is passed to HttpCaller.cancel once the base teardown has run.
        HttpCaller.cancel(this);
    }
}
