/*
 * Runs the registration page inside LoginActivity, with inputs for phone, SMS code and password,
 * plus buttons for the code, submit, back and customer service. Requesting a code creates a new
 * SmsCodePresenter for the entered phone, and that presenter drives the countdown on the code
 * button through the SmsCodeView callbacks. Submitting validates the three inputs in order, stops
 * any running countdown and passes the data to the activity's presenter to register. The host is
 * cast to LoginActivity, so the back and service buttons depend on running inside that activity.
 */
package app.ui.fragment;

import app.config.ConfigManager;
import app.presenter.SmsCodePresenter;
import app.ui.dialog.ServiceInfoDialog;
import app.device.ResourceIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, SmsCodePresenter.SmsCodeView {

    /**
     * 登录 Activity
     */
    public LoginActivity activity;

    /**
     * 验证码 presenter
     */
    public SmsCodePresenter smsCodePresenter;

    /**
     * 手机号输入框
     */
    public EditText phoneEt;

    /**
     * 验证码输入框
     */
    public EditText codeEt;

    /**
     * 密码输入框
     */
    public EditText passwordEt;

    /**
     * 验证码按钮
     */
    public TextView codeBtn;
    /**
     * 登录按钮
     */
    public Button loginBtn;
    /**
     * 返回按钮
     */
    public ImageView backBtn;

    /**
     * 客服按钮
     */
    public ImageView kefuBtn;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds.LayoutIds.fragment_register;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored here; the back, service and submit paths all call through this reference.
        activity = (LoginActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 找到ID
        phoneEt = view.findViewById(ResourceIds.Id.et_phone);
        codeEt = view.findViewById(ResourceIds.Id.et_code);
        passwordEt = view.findViewById(ResourceIds.Id.et_password);
        codeBtn = view.findViewById(ResourceIds.Id.tv_get_code);
        loginBtn = view.findViewById(ResourceIds.Id.btn_submit);
        backBtn = view.findViewById(ResourceIds.Id.iv_back);
        kefuBtn = view.findViewById(ResourceIds.Id.iv_service);

        // 设置控件的点击事件
        codeBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        kefuBtn.setOnClickListener(this);

        // Sets the service button's visibility from the current config as the view is built.
        updateServiceButton();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with the stored references.
        if (v == loginBtn) {
            submitRegister();
        } else if (v == codeBtn) {
            String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            // An empty phone stops before any request; otherwise each tap builds a fresh presenter
            // and keeps only the latest, which submitRegister later uses to stop its countdown.
            smsCodePresenter = new SmsCodePresenter(this);
            smsCodePresenter.sendCode("", "", phone, 2);
        } else if (v == backBtn) {
            activity.switchPage(LoginActivity.PAGE_ACCOUNT_LOGIN);
        } else if (v == kefuBtn) {
            new ServiceInfoDialog(activity).show();
        }
    }

    /**
     * 提交注册登录
     */
    public final void submitRegister() {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String password = passwordEt.getText().toString();
        // 判空
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位新密码");
        } else { // 验证通过
            // Null when no code was requested from this fragment, in which case there is no
            // countdown to stop.
            if (smsCodePresenter != null) {
                smsCodePresenter.stopCountdown();
            }
            // Registration is delegated to the activity's presenter, and the soft keyboard is
            // hidden afterwards.
            activity.getPresenter().register(phone, code, password);
            hideSoftInput(getActivity());
        }
    }

    // region 短信验证码
    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void updateCountdown(int remainSeconds) {
        // Each tick disables the button and shows the remaining seconds, so 45 is displayed as
        // 45s; resetSendCodeButton enables it again.
        codeBtn.setEnabled(false);
        codeBtn.setText(remainSeconds + "s");
    }

    @Override
    public void resetSendCodeButton() {
        codeBtn.setEnabled(true);
        codeBtn.setText("重新获取");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }
    // endregion

    public final void updateServiceButton() {
        ServiceInfo serviceInfo = ConfigManager.getInstance().getServiceInfo();
        // Hidden when the config has no service info or when either the contact or the account is
        // empty.
        if (serviceInfo == null || TextUtils.isEmpty(serviceInfo.getContact()) || TextUtils.isEmpty(serviceInfo.getAccount())) {
            kefuBtn.setVisibility(View.GONE);
        } else {
            kefuBtn.setVisibility(View.VISIBLE);
        }
    }
}
