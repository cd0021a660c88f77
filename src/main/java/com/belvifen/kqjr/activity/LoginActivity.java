/*
 * Logs in with the phone, password and verification code typed on the login screen, through a
 * LoginControler, and closes the screen when it reports success.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.qishangzcgl.qishangdai.R;

/**
 * Logs in with phone, password and verification code through LoginControler, and closes once the
 * login is done.
 */
public class LoginActivity extends BaseActivity {
    private EditText phone;
    private EditText password;
    private EditText vcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phone = findViewById(R.id.login_phone);
        password = findViewById(R.id.login_password);
        vcode = findViewById(R.id.login_vcode);
        // Each click builds a new LoginControler and reads the fields at that moment, so edits
        // made after a failed try are used on the next one.
        findViewById(R.id.login_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and code are trimmed, but the password is sent as typed, so spaces in it
                // count.
                new LoginControler(LoginActivity.this).requestLogin(LoginActivity.this,
                        phone.getText().toString().trim(), password.getText().toString(),
                        vcode.getText().toString().trim(), new LoginControler.LoginOKInterface() {
                            @Override
                            public void loginOk() {
                                // Called only on success; on failure the screen stays open for
                                // another try.
                                finish();
                            }
                        });
            }
        });
    }
}
