/*
 * Registers an account through FirebaseAuth, but only after local checks pass. The trimmed e-mail
 * and password must satisfy CommonMethods' rules, and the repeat field must match. A progress
 * dialog then covers the asynchronous create call. On success the activity closes and opens the
 * next screen, chosen by the stored singletonCount flag. On failure a toast asks the user to try
 * again.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;

/**
 * Makes an e-mail account, then goes on as a sign-in does: to the intro the first time, later to
 * SplashScreen.
 */
public class SignUp extends AppCompatActivity implements View.OnClickListener {

    EditText emailEditText, passwordEditText, repeatPasswordEditText;
    Button signUpButton;
    FirebaseAuth firebaseAuth;
    CommonMethods methods;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        firebaseAuth = FirebaseAuth.getInstance();
        methods = new CommonMethods(this);
        progressDialog = new ProgressDialog(this);
        emailEditText = (EditText) findViewById(R.id.sign_up_email_edit_text);
        passwordEditText = (EditText) findViewById(R.id.sign_up_password_edit_text);
        repeatPasswordEditText = (EditText) findViewById(R.id.sign_up_repeat_password_edit_text);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        // If either field fails, the user sees one shared toast. The match check below runs only
        // after both pass.
        if (!methods.isPasswordValid(password) || !methods.isEmailValid(email)) {
            Toast.makeText(this, "Please Check EmailId & Password", Toast.LENGTH_SHORT).show();
            return;
        }
        // The repeat field is trimmed as well, so "abc123 " matches "abc123".
        if (!password.equals(repeatPasswordEditText.getText().toString().trim())) {
            repeatPasswordEditText.setError("Passwords do not match");
            return;
        }
        progressDialog.setMessage("Registering please wait...");
        progressDialog.show();
        try {
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Dismissed before the outcome is checked, so the dialog closes on
                            // success and on failure alike.
                            progressDialog.dismiss();
                            if (task.isSuccessful()) {
                                // Finishing before starting the next activity still lets that
                                // activity open; it only keeps SignUp off the back stack.
                                finish();
                                // The flag is 1 only once the intro's start button has run. Any
                                // other value, including the default 0 when the key was never
                                // written, sends the user to SliderActivity.
                                int singletonCount = getSharedPreferences("railwayApp", Context.MODE_PRIVATE).getInt("singletonCount", 0);
                                startActivity(new Intent(SignUp.this, singletonCount == 1 ? SplashScreen.class : SliderActivity.class));
                                overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                            } else {
                                Toast.makeText(SignUp.this, "Registration Error, Please Try Again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
