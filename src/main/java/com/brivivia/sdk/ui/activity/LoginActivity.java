/*
 * Runs account login and switches to registration on the same screen. The presenter does the login
 * and calls back onLoginSuccess or showMessage; the two pages are sibling views whose visibility
 * switchPage flips, with the register fragment added on first use. On success the user goes back
 * to the caller as JSON text.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.user.UserInfo;
import com.quaderio.suqu.R;

import app.account.UserManager;
import app.presenter.LoginPresenter;
import app.ui.fragment.RegisterFragment;

/**
 * 账号登录: page 17 logs in with an account and password (the last account filled in), page 18 is
 * the register page. A logged-in user ends the screen with RESULT_OK.
 */
public class LoginActivity extends TitledActivity implements LoginPresenter.LoginView {
    /**
     * Page numbers that switchPage compares against; any other value hides both pages.
     */
    public static final int PAGE_ACCOUNT_LOGIN = 17;
    public static final int PAGE_REGISTER = 18;
    private LoginPresenter presenter;
    private View accountPage;
    private View registerPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_title_account_login));
        getLayoutInflater().inflate(R.layout.ppx_activity_login, content);
        presenter = new LoginPresenter(this);
        accountPage = findViewById(R.id.ppx_layout_account);
        registerPage = findViewById(R.id.layout_container);
        final EditText account = findViewById(R.id.ppx_et_username);
        final EditText password = findViewById(R.id.ppx_et_pwd);
        // Only the account name of the last saved account is prefilled; the password field always
        // starts empty.
        UserInfo last = UserManager.loadAccount();
        if (last != null) {
            account.setText(last.getAccountName());
        }
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is stopped here with a toast, so the presenter never gets an empty
                // account or password.
                if (TextUtils.isEmpty(account.getText()) || TextUtils.isEmpty(password.getText())) {
                    ToastUtil.show("请输入账号和密码");
                } else {
                    presenter.login(account.getText().toString(), password.getText().toString());
                }
            }
        });
        findViewById(R.id.ppx_btn_fast_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(PAGE_REGISTER);
            }
        });
        // The login page shows first, and the register fragment is not created until it is asked
        // for.
        switchPage(PAGE_ACCOUNT_LOGIN);
    }

    public void switchPage(int page) {
        accountPage.setVisibility(page == PAGE_ACCOUNT_LOGIN ? View.VISIBLE : View.GONE);
        registerPage.setVisibility(page == PAGE_REGISTER ? View.VISIBLE : View.GONE);
        // The fragment is added once; later switches to the register page find it in the container
        // and reuse it, and commitNow makes it present before returning.
        if (page == PAGE_REGISTER && getSupportFragmentManager().findFragmentById(R.id.layout_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, RegisterFragment.newInstance()).commitNow();
        }
    }

    /**
     * Gives other code the one presenter this screen created.
     */
    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLoginSuccess(UserInfo user) {
        // The user goes back as UserInfo.toString JSON under userInfo, which UserInfo.parse can
        // read back.
        setResult(RESULT_OK, new Intent().putExtra("userInfo", user.toString()));
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
