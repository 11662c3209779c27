/*
 * Screen for adding a new team salesperson or editing or deleting an existing one, with the mode
 * taken from the TYPE_KEY intent extra. initData reads the mode and member id, sets up the bars
 * and title, then initUI shows or hides the edit-only controls and, in edit mode, loads the
 * member's details. setListener wires phone lookup on the eleventh character (add mode only),
 * dialing, SMS code sending with a 60-second countdown, deletion, and a validated commit. The
 * fields type, id and countDownTimer are shared by these paths, and onDestroy cancels pending
 * requests and the timer.
 */
package com.galretec.mine.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.MemberSearchBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityAddAndModifyGroupUserBinding;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AddAndModifyGroupUserActivity extends KuYuBaseActivity<ActivityAddAndModifyGroupUserBinding> {

    /**
     * Callers put TYPE_ADD or TYPE_MODIFY under TYPE_KEY, and the member id under ID_KEY; the id
     * is only read by the edit-mode load and the delete request.
     */
    public static final String TYPE_KEY = "AddAndModifyGroupUserActivity_type_key";
    public static final String TYPE_ADD = "TYPE_ADD";
    public static final String TYPE_MODIFY = "TYPE_MODIFY";
    public static final String ID_KEY = "AddAndModifyGroupUserActivity_id_key";

    /**
     * Every branch in this class compares only against TYPE_ADD, so any other value, TYPE_MODIFY
     * included, gets edit behaviour.
     */
    private String type;
    private String id;

    @Override
    public ActivityAddAndModifyGroupUserBinding getViewBinding() {
        return ActivityAddAndModifyGroupUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Both extras must be read before initUI runs, because initUI branches on type and, in
        // edit mode, passes id to memberGroupInfo.
        type = getIntent().getStringExtra(TYPE_KEY);
        id = getIntent().getStringExtra(ID_KEY);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // The title is chosen by mode: "add salesperson" for TYPE_ADD, "edit salesperson"
        // otherwise.
        setSimpleActionBar(type.equals(TYPE_ADD) ? "添加业务员" : "编辑业务员", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        initUI();
    }

    @Override
    public void setListener() {
        binding.tvCallPhoneActivityAddAndModifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing needs a non-empty trimmed number of at least 11 characters that also
                // passes TDevice.isMobileNo; otherwise a dialog is shown and nothing is dialed.
                String phone = binding.etPhoneActivityAddAndModifyUser.getText().toString().trim();
                if (phone.isEmpty() || phone.length() < 11 || !TDevice.isMobileNo(phone)) {
                    showMessageDialog("请输入正确的手机号码", "取消", "确定", null, null, true);
                    return;
                }
                // The dialer opens only from the confirm callback, using the phone captured when
                // the button was tapped.
                showMessageDialog("您将会和该推广员进行电话沟通，确定继续吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //打电话
                        TDevice.openDial(AddAndModifyGroupUserActivity.this, phone);
                    }
                }, null, false);
            }
        });
        binding.etPhoneActivityAddAndModifyUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit where the untrimmed text is exactly 11 characters long and
                // the screen is in add mode; for example, typing the eleventh digit searches once,
                // and deleting one digit then retyping it searches again. Edit mode never searches
                // here.
                if (s.toString().length() == 11 && type.equals(TYPE_ADD)) {
                    memberSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.mbSendSmsActivityAddAndModifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path checks only that the trimmed number is non-empty and at least 11
                // characters long; sendSms is reached only from the isConnected callback, and an
                // offline device gets a snack message instead.
                TDevice.hideSoftKeyboard(AddAndModifyGroupUserActivity.this);
                String phone = binding.etPhoneActivityAddAndModifyUser.getText().toString().trim();
                if (phone.isEmpty() || phone.length() < 11) {
                    showMessageDialog("请输入正确的被邀请人手机号码", "取消", "确定", null, null, true);
                    return;
                }
                NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                    @Override
                    public void isConnected() {
                        sendSms(phone);
                    }

                    @Override
                    public void notConnected() {
                        showShortSnack(getString(R.string.netWorkNotConnect));
                    }
                });
            }
        });
        binding.mbDelActivityAddAndModifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after confirmation and uses the id read from the intent.
                showMessageDialog("您确定要删除吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        memberGroupDel(id);
                    }
                }, null, false);
            }
        });
        binding.mbCommitActivityAddAndModifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TDevice.hideSoftKeyboard(AddAndModifyGroupUserActivity.this);
                String phone = binding.etPhoneActivityAddAndModifyUser.getText().toString().trim();
                String invitePhone = binding.etInvitePhoneActivityAddAndModifyUser.getText().toString().trim();
                String code = binding.etCodeActivityAddAndModifyUser.getText().toString().trim();
                // The checks run in order and stop at the first failure, so the user sees one
                // message at a time: invitee phone empty, invitee format, inviter phone empty,
                // inviter format, then code empty.
                if (phone.isEmpty()) {
                    showMessageDialog("请输入被邀请人手机号码", "取消", "确定", null, null, true);
                    return;
                }

                if (!TDevice.isMobileNo(phone)) {
                    showMessageDialog("被邀请人手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }

                if (invitePhone.isEmpty()) {
                    showMessageDialog("请输入邀请人手机号码", "取消", "确定", null, null, true);
                    return;
                }

                if (!TDevice.isMobileNo(invitePhone)) {
                    showMessageDialog("邀请人手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }

                if (code.isEmpty()) {
                    showMessageDialog("请输入验证码", "取消", "确定", null, null, true);
                    return;
                }

                memberGroupEditAndAdd(phone, invitePhone, code);
            }
        });
    }

    /**
     * In add mode the dial button, delete button and llAdd section start hidden; llAdd is revealed
     * later by a successful memberSearch. In edit mode all three are shown and the existing member
     * is loaded.
     */
    private void initUI() {
        if (type.equals(TYPE_ADD)) {
            //添加
            binding.tvCallPhoneActivityAddAndModifyUser.setVisibility(View.GONE);
            binding.mbDelActivityAddAndModifyUser.setVisibility(View.GONE);
            binding.llAddActivityAddAndModifyUser.setVisibility(View.GONE);
        } else {
            //编辑
            binding.tvCallPhoneActivityAddAndModifyUser.setVisibility(View.VISIBLE);
            binding.mbDelActivityAddAndModifyUser.setVisibility(View.VISIBLE);
            binding.llAddActivityAddAndModifyUser.setVisibility(View.VISIBLE);
            memberGroupInfo(id);
        }
    }

    /**
     * Picks the add or modify SMS endpoint by mode. Both success handlers show the server result
     * through processResultData and start the countdown only when status is "0000", so a refused
     * send leaves the button enabled for a retry.
     */
    public void sendSms(String tel) {
        if (type.equals(TYPE_ADD)) {
            //获取验证码
            NetWorkUtil.memberAddGroupSms(this, tel, new UniversalCallBack() {

                @Override
                public void succ(UniversalCallBackBean result) {
                    processResultData(result.status, result.message);
                    if (result.status.equals("0000")) {
                        initCountDownTimer();
                    }
                }

                @Override
                public void fail() {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        } else {
            //编辑
            NetWorkUtil.memberModifyGroupSms(this, tel, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean result) {
                    processResultData(result.status, result.message);
                    if (result.status.equals("0000")) {
                        initCountDownTimer();
                    }
                }

                @Override
                public void fail() {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }

            });
        }
    }

    /**
     * Kept as a field so initCountDownTimer can replace a running timer and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    public void initCountDownTimer() {

        // The button is disabled first, and any earlier timer is cancelled so two timers never
        // write to the same button label.
        binding.mbSendSmsActivityAddAndModifyUser.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms total in 1000 ms steps; onTick shows whole seconds by integer division, e.g.
        // 59400 ms left gives "等待59s". onFinish re-enables the button and restores its "send code"
        // label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.mbSendSmsActivityAddAndModifyUser.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.mbSendSmsActivityAddAndModifyUser.setEnabled(true);
                binding.mbSendSmsActivityAddAndModifyUser.setText("发送验证码");
            }
        };
        countDownTimer.start();
    }

    //搜索
    public void memberSearch(String tel) {
        // The waiting dialog opens before the request and is closed in both the success and
        // failure callbacks.
        showWaitingDialog(true);
        NetWorkUtil.memberSearch(this, tel, new NetWorkUtil.memberSearchCallBack() {
            @Override
            public void succ(MemberSearchBean result) {
                showWaitingDialog(false);
                processResultData(result.status, result.message);
                // On "0000" the success hint is written first. If info.status is "0", it is
                // overwritten with the abnormal-account hint and the method returns, so the fields
                // stay empty and llAdd stays hidden.
                if (result.status.equals("0000")) {
                    updateDes("手机号码添加成功，请继续填写下方信息完成团队添加", false);
                    if (result.info.status.equals("0")) {
                        updateDes("当前推广员账户状态异常", false);
                        return;
                    }
                    binding.etNickNameActivityAddAndModifyUser.setText(result.info.nickname);
                    binding.etRealNameActivityAddAndModifyUser.setText(result.info.realname);
                    // The real-name row is hidden when the returned realname is empty.
                    binding.llRealNameActivityAddAndModifyUser.setVisibility(result.info.realname.isEmpty() ? View.GONE : View.VISIBLE);
                    // The inviter field is filled from the searched member's own telephone, and
                    // llAdd is then shown so the user can finish adding.
                    binding.etInvitePhoneActivityAddAndModifyUser.setText(result.info.telephone);
                    binding.llAddActivityAddAndModifyUser.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void fail(Throwable ex) {
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
                showWaitingDialog(false);
            }
        });
    }

    //编辑信息
    public void memberGroupInfo(String id) {
        // Edit-mode loader, using the same waiting-dialog and "0000" handling as memberSearch; an
        // info.status of "0" again stops before any field is filled.
        showWaitingDialog(true);
        NetWorkUtil.memberGroupInfo(this, id, new NetWorkUtil.memberGroupInfoCallBack() {
            @Override
            public void succ(MemberSearchBean result) {
                showWaitingDialog(false);
                processResultData(result.status, result.message);
                if (result.status.equals("0000")) {
                    updateDes("请继续完填写下方信息完成团队添加", false);
                    if (result.info.status.equals("0")) {
                        updateDes("当前推广员账户状态异常", false);
                        return;

                    }
                    // The invitee phone comes from the loaded record. It can be used by the dial
                    // and commit buttons without retyping.
                    binding.etPhoneActivityAddAndModifyUser.setText(result.info.telephone);
                    binding.etNickNameActivityAddAndModifyUser.setText(result.info.nickname);
                    binding.etRealNameActivityAddAndModifyUser.setText(result.info.realname);
                    binding.llRealNameActivityAddAndModifyUser.setVisibility(result.info.realname.isEmpty() ? View.GONE : View.VISIBLE);
                    // Unlike memberSearch, the inviter phone here is taken from the logged-in
                    // user's stored member info, not from the loaded record.
                    binding.etInvitePhoneActivityAddAndModifyUser.setText(UserInfoUtil.getInstance().getMemberInfoBean().info.telephone);
                }
            }

            @Override
            public void fail(Throwable ex) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * When error is true the text colour is "#FE7056"; when it is false the colour is "#005CFF".
     * The text replaces whatever hint was shown before.
     */
    public void updateDes(String des, boolean error) {
        binding.tvDesActivityAddAndModifyUser.setText(des);
        binding.tvDesActivityAddAndModifyUser.setTextColor(Color.parseColor(error ? "#FE7056" : "#005CFF"));
    }

    //删除
    public void memberGroupDel(String id) {
        // On "0000" a success dialog is shown, and its confirm closes the activity. Other statuses
        // are surfaced only through processResultData and leave the screen open.
        showWaitingDialog(true);
        NetWorkUtil.memberGroupDel(this, id, new UniversalCallBack() {

            @Override
            public void succ(UniversalCallBackBean result) {
                showWaitingDialog(false);
                processResultData(result.status, result.message);
                if (result.status.equals("0000")) {
                    showMessageDialog("删除成功", "取消", "确定", new OnConfirmListener() {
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

    public void memberGroupEditAndAdd(String phone, String invitePhone, String code) {
        // The waiting dialog is opened once before the mode branch, so the add request and the
        // edit request each close it in both their callbacks.
        showWaitingDialog(true);
        if (type.equals(TYPE_ADD)) {
            //添加
            NetWorkUtil.memberGroupAdd(this, phone, invitePhone, code, new UniversalCallBack() {

                @Override
                public void succ(UniversalCallBackBean result) {
                    showWaitingDialog(false);
                    processResultData(result.status, result.message);
                    if (result.status.equals("0000")) {
                        showMessageDialog("添加成功", "取消", "确定", new OnConfirmListener() {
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
        } else {
            //编辑
            NetWorkUtil.memberGroupEdit(this, phone, invitePhone, code, new UniversalCallBack() {

                @Override
                public void succ(UniversalCallBackBean result) {
                    showWaitingDialog(false);
                    processResultData(result.status, result.message);
                    if (result.status.equals("0000")) {
                        showMessageDialog("修改成功", "取消", "确定", new OnConfirmListener() {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests registered under this activity are cancelled after the base teardown. The timer
        // is then stopped so onTick and onFinish stop updating the button.
        HttpCaller.cancel(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
