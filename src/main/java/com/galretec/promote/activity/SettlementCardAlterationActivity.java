/*
 * Lets the user review and change their settlement account, then submit the change for review. On
 * start it requires the current account number in the BANK_KEY extra, queries the saved account
 * and fills the form from the reply. The user can fill the bank code from
 * UnionPayNumberInquiryActivity, choose period and mode from option pickers, and choose up to five
 * photos after a permission request. Each chosen photo is kept on its image view as two tags, read
 * back when the form is committed. Photos are required, and sent, only when the entered account
 * number differs from the BANK_KEY value.
 */
package com.galretec.promote.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.RegisterAgentQueryBean;
import com.galretec.common.bean.SettlementCardAlterationBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.DialogUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.common.widgets.GlideEngine;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivitySettlementcardAlterationBinding;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evredor.base.net.HttpCaller;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yalantis.ucrop.view.OverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each photo slot iv1 to iv5 holds its state in view tags: tag_first is the type label sent with
 * the photo and tag_second the compressed file path. Both are set only in onActivityResult, so a
 * null tag_second means the slot was never filled.
 */
public class SettlementCardAlterationActivity extends KuYuBaseActivity<ActivitySettlementcardAlterationBinding> {

    /**
     * Both permissions are requested together before the picker opens; onGranted treats storage as
     * required and the camera as optional.
     */
    private static final String[] permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // 正面
    private final int REQUEST_FRONT_OF_ID_CARD = 2000;
    // 反面
    private final int REQUEST_BACK_OF_ID_CARD = 2001;
    // 手持身份证
    private final int REQUEST_HANDHELD_OF_ID_CARD = 2002;
    // 银行卡
    private final int REQUEST_BANK_CARD = 2003;
    // 手持银行卡
    private final int REQUEST_HANDHELD_OF_BANK_CARD = 2004;

    // 银行账户
    public final static String BANK_KEY = "BANK_KEY";
    /**
     * Account number passed in under BANK_KEY. The commit handler compares the entered number
     * against it to decide whether the five photos are needed.
     */
    private String bank;

    @Override
    public ActivitySettlementcardAlterationBinding getViewBinding() {
        return ActivitySettlementcardAlterationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The BANK_KEY extra must be present; without it the screen is finished.
        bank = getIntent().getStringExtra(BANK_KEY);
        if (bank == null) {
            finish();
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_500));
        StatusBarUtil.setLightMode(this);
        setSimpleActionBar("账户信息更改", Color.WHITE, true, getResources().getColor(R.color.green_500));
        setSimpleToolBarCanBack();

        // 查询当前结算账户信息
        registerAgentQuery();
    }

    @Override
    public void setListener() {
        // 选择联行号
        ActivityResultLauncher<Intent> getUnionPayActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            // The result code is not checked; only the presence of a data intent decides whether
            // the bank code field is overwritten.
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                if (data != null) {
                    // If the CHOOSE_BANK_CODE extra is absent, getStringExtra returns null and the
                    // field ends up empty.
                    binding.etBankCode.setText(data.getStringExtra("CHOOSE_BANK_CODE"));
                }
            }
        });
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // launcher only works if setListener runs during creation.
        binding.ibChooseBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUnionPayActivityResultLauncher.launch(new Intent(SettlementCardAlterationActivity.this, UnionPayNumberInquiryActivity.class));
            }
        });

        // 前往选择图片（身份证正面）
        binding.controlsFrontOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot passes its own request code, which comes back unchanged in
                // onActivityResult and selects the image view that receives the photo.
                requestPermissionAndUpload(REQUEST_FRONT_OF_ID_CARD);
            }
        });
        // 前往选择图片（身份证反面）
        binding.controlsBackOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionAndUpload(REQUEST_BACK_OF_ID_CARD);
            }
        });
        // 前往选择图片（手持身份证）
        binding.controlsHandheldOfIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionAndUpload(REQUEST_HANDHELD_OF_ID_CARD);
            }
        });
        // 前往选择图片（银行卡）
        binding.controlsBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionAndUpload(REQUEST_BANK_CARD);
            }
        });
        // 前往选择图片（手持银行卡）
        binding.controlsHandheldOfBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionAndUpload(REQUEST_HANDHELD_OF_BANK_CARD);
            }
        });

        // 结算周期
        binding.etSettlementPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker returns a row index; choosing the second row gives options1 = 1 and
                // the field text becomes "D1". The period is kept only as text, with no tag.
                List<String> list = new ArrayList<>();
                list.add("T1");
                list.add("D1");
                DialogUtil.showOptionsPickerView(SettlementCardAlterationActivity.this, "请选择结算类型", list, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        binding.etSettlementPeriod.setText(list.get(options1));
                    }
                });
            }
        });

        // 结算方式
        binding.etSettlementMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.add("自动结算");
                list.add("自主结算");
                DialogUtil.showOptionsPickerView(SettlementCardAlterationActivity.this, "请选择结算类型", list, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The field shows the Chinese label, but the tag carries "AUTO" or "SELF",
                        // and the tag is what the commit handler sends.
                        String mode = list.get(options1);
                        binding.etSettlementMode.setText(mode);
                        if (mode.equals("自动结算")) {
                            binding.etSettlementMode.setTag("AUTO");
                        } else if (mode.equals("自主结算")) {
                            binding.etSettlementMode.setTag("SELF");
                        }
                    }
                });
            }
        });

        // 提交申请
        binding.mbCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and the first failure shows a dialog and returns, so
                // only one problem is reported per tap.
                String etBankCodeStr = binding.etBankCode.getText().toString().trim();
                String etAccountNoStr = binding.etAccountNo.getText().toString().trim();
                String etSettlementPeriodStr = binding.etSettlementPeriod.getText().toString().trim();
                // tag_second holds the compressed path; null means that slot was never filled.
                Object frontOfIdCardPath = binding.iv1.getTag(R.id.tag_second);
                Object backOfIdCardPath = binding.iv2.getTag(R.id.tag_second);
                Object handheldOfIdCardPath = binding.iv3.getTag(R.id.tag_second);
                Object bankCardPath = binding.iv4.getTag(R.id.tag_second);
                Object handheldOfBankCardPath = binding.iv5.getTag(R.id.tag_second);
                if (etBankCodeStr.isEmpty()) {
                    showMessageDialog("请输入或选择联行号", "取消", "确定", null, null, true);
                    return;
                }
                if (etAccountNoStr.isEmpty()) {
                    showMessageDialog("请输入银行卡号", "取消", "确定", null, null, true);
                    return;
                }
                if (etSettlementPeriodStr.isEmpty()) {
                    showMessageDialog("请选择结算类型", "取消", "确定", null, null, true);
                    return;
                }

                // The mode is read from the tag rather than the text, so a mode shown without a
                // tag counts as unset.
                Object settlementMode = binding.etSettlementMode.getTag();
                if (settlementMode == null) {
                    showMessageDialog("请选择结算方式", "取消", "确定", null, null, true);
                    return;
                }

                // 检测是不是更改了银行卡号，若更改了则要上传证件
                if (!etAccountNoStr.equals(bank)) {
                    // The new account number is trimmed but bank is compared as passed in. For
                    // example, bank "123" with entered "123" takes the else branch, while any
                    // difference requires all five photos, checked in slot order.
                    if (frontOfIdCardPath == null) {
                        showMessageDialog("请选择身份证正面照片", "取消", "确定", null, null, true);
                        return;
                    }
                    if (backOfIdCardPath == null) {
                        showMessageDialog("请选择身份证反面照片", "取消", "确定", null, null, true);
                        return;
                    }
                    if (handheldOfIdCardPath == null) {
                        showMessageDialog("请选择手持身份证照片", "取消", "确定", null, null, true);
                        return;
                    }
                    if (bankCardPath == null) {
                        showMessageDialog("请选择银行卡正面照片", "取消", "确定", null, null, true);
                        return;
                    }
                    if (handheldOfBankCardPath == null) {
                        showMessageDialog("请选择手持银行卡正面照片", "取消", "确定", null, null, true);
                        return;
                    }

                    // The list order follows iv1 to iv5, and each bean pairs the slot's type label
                    // (tag_first) with its file path (tag_second).
                    List<SettlementCardAlterationBean> settlementCardAlterationBeanList = new ArrayList<>();
                    settlementCardAlterationBeanList.add(new SettlementCardAlterationBean(binding.iv1.getTag(R.id.tag_first).toString(), binding.iv1.getTag(R.id.tag_second).toString()));
                    settlementCardAlterationBeanList.add(new SettlementCardAlterationBean(binding.iv2.getTag(R.id.tag_first).toString(), binding.iv2.getTag(R.id.tag_second).toString()));
                    settlementCardAlterationBeanList.add(new SettlementCardAlterationBean(binding.iv3.getTag(R.id.tag_first).toString(), binding.iv3.getTag(R.id.tag_second).toString()));
                    settlementCardAlterationBeanList.add(new SettlementCardAlterationBean(binding.iv4.getTag(R.id.tag_first).toString(), binding.iv4.getTag(R.id.tag_second).toString()));
                    settlementCardAlterationBeanList.add(new SettlementCardAlterationBean(binding.iv5.getTag(R.id.tag_first).toString(), binding.iv5.getTag(R.id.tag_second).toString()));

                    // 提交申请
                    settlementCardAlteration(etBankCodeStr, UserInfoUtil.getInstance().getMemberInfoBean().info.realname, etAccountNoStr, etSettlementPeriodStr, settlementMode.toString().trim(), settlementCardAlterationBeanList);
                } else {
                    // When the account number is unchanged the photo list is null, so photos
                    // picked in this case are not sent.
                    settlementCardAlteration(etBankCodeStr, UserInfoUtil.getInstance().getMemberInfoBean().info.realname, etAccountNoStr, etSettlementPeriodStr, settlementMode.toString().trim(), null);
                }
            }
        });
    }

    /**
     * 查询当前结算账户信息并填充到页面
     */
    private void registerAgentQuery() {
        // The waiting dialog is hidden again in both the success and failure callbacks.
        showWaitingDialog(true);
        NetWorkUtil.registerAgentQuery(this, new NetWorkUtil.registerAgentQueryCallBack() {
            @Override
            public void succ(RegisterAgentQueryBean bean) {
                showWaitingDialog(false);
                // processResultData gets every reply before the status check; the form is filled
                // only when the status equals "0000".
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    binding.etBankCode.setText(bean.info.bankCode);
                    binding.etAccountNo.setText(bean.info.accountNo);
                    binding.etSettlementPeriod.setText(bean.info.settlementPeriod);
                    String settlementMode = bean.info.settlementMode;
                    // The tag takes the server value as it is. If it is neither "AUTO" nor "SELF",
                    // the text is left unchanged, yet the non-null tag still passes the mode check
                    // at commit.
                    binding.etSettlementMode.setTag(settlementMode);
                    if (settlementMode.equals("AUTO")) {
                        binding.etSettlementMode.setText("自动结算");
                    } else if (settlementMode.equals("SELF")) {
                        binding.etSettlementMode.setText("自主结算");
                    }
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                // On failure the form stays as it was and the user must fill every field by hand.
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 提交银行信息更改
     */
    public void settlementCardAlteration(String bankCode, String realname, String accountNo, String settlementPeriod, String settlementMode, List<SettlementCardAlterationBean> settlementCardAlterationBeanList) {
        // Called from the commit handler with photos already validated, or with a null list when
        // the account number is unchanged.
        showWaitingDialog(true);
        NetWorkUtil.settlementCardAlteration(this, bankCode, realname, accountNo, settlementPeriod, settlementMode, settlementCardAlterationBeanList, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                // The activity closes only from the confirm listener of the success dialog; any
                // other status leaves the form open for another try.
                if (bean.status.equals("0000")) {
                    showMessageDialog("提交成功，请耐心等待审核", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, null, true);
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
     * 请求文件相关权限，并选择照片
     */
    public void requestPermissionAndUpload(int requestCode) {
        // XXPermissions requests storage and camera in one request; the callbacks below decide
        // which picker mode, if any, follows.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // All granted opens the picker with its camera button. A partial grant
                        // that includes storage opens it without the camera. A partial grant
                        // without storage does nothing here.
                        if (allGranted) {
                            chooseImg(true, requestCode);
                        } else {
                            if (XXPermissions.isGranted(SettlementCardAlterationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                chooseImg(false, requestCode);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A missing storage permission blocks picking a photo at all, so it is the
                        // case reported to the user; a permanent refusal is sent on to the settings.
                        if (!XXPermissions.isGranted(SettlementCardAlterationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !doNotAskAgain) {
                            showMessageDialog(getString(R.string.permissionDenial), "取消", "确定", null, null, true);
                        } else {
                            // Inside this callback, permissions is the callback's denied list,
                            // shadowing the field, so the settings page is opened for the denied
                            // permissions only.
                            if (!XXPermissions.isGranted(SettlementCardAlterationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                if (doNotAskAgain) {
                                    // The last argument differs from the other dialogs in this
                                    // screen (false instead of true).
                                    showMessageDialog(getString(R.string.permissionPerpetualDenial), "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            XXPermissions.startPermissionActivity(SettlementCardAlterationActivity.this, permissions);
                                        }
                                    }, null, false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 选择图片
     *
     * @param isCamera 是否启用相机
     */
    public void chooseImg(boolean isCamera, int requestCode) {
        // The picked image comes back through onActivityResult with the same requestCode; only the
        // compressed path of the first item is used there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(3)// 每行显示个数 int
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE)// 裁剪框拖动模式
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(requestCode);
    }

    @Override
    protected void onDestroy() {
        // Requests started by this screen are cancelled when it is destroyed.
        super.onDestroy();
        // 取消本页面发起的网络请求
        HttpCaller.cancel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result reaches this method, including the bank-code launcher registered in
        // setListener. The picker codes 2000 to 2004 are matched below; any other code is ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker returns another code and leaves every photo slot as it was.
        if (resultCode == RESULT_OK) {
            // With single selection the list holds one item, and only index 0 is read.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
            String compressPath = list.get(0).getCompressPath();
            // Request code picks the slot: 2000 fills iv1 as "FRONT_OF_ID_CARD", 2001 iv2, 2002
            // iv3, 2003 iv4 and 2004 iv5. Picking again for a slot overwrites both of its tags.
            if (requestCode == REQUEST_FRONT_OF_ID_CARD) {
                binding.iv1.setTag(R.id.tag_first, "FRONT_OF_ID_CARD");
                binding.iv1.setTag(R.id.tag_second, compressPath);
                // The preview loads the same compressed file that will be uploaded.
                Glide.with(SettlementCardAlterationActivity.this).load(compressPath).into(binding.iv1);
            } else if (requestCode == REQUEST_BACK_OF_ID_CARD) {
                binding.iv2.setTag(R.id.tag_first, "BACK_OF_ID_CARD");
                binding.iv2.setTag(R.id.tag_second, compressPath);
                Glide.with(SettlementCardAlterationActivity.this).load(compressPath).into(binding.iv2);
            } else if (requestCode == REQUEST_HANDHELD_OF_ID_CARD) {
                binding.iv3.setTag(R.id.tag_first, "HANDHELD_OF_ID_CARD");
                binding.iv3.setTag(R.id.tag_second, compressPath);
                Glide.with(SettlementCardAlterationActivity.this).load(compressPath).into(binding.iv3);
            } else if (requestCode == REQUEST_BANK_CARD) {
                binding.iv4.setTag(R.id.tag_first, "BANK_CARD");
                binding.iv4.setTag(R.id.tag_second, compressPath);
                Glide.with(SettlementCardAlterationActivity.this).load(compressPath).into(binding.iv4);
            } else if (requestCode == REQUEST_HANDHELD_OF_BANK_CARD) {
                binding.iv5.setTag(R.id.tag_first, "HANDHELD_OF_BANK_CARD");
                binding.iv5.setTag(R.id.tag_second, compressPath);
                Glide.with(SettlementCardAlterationActivity.this).load(compressPath).into(binding.iv5);
            }
        }
    }

}
