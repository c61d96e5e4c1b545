/*
 * Signs a user in with email and password through Firebase Authentication and then routes on to
 * either the splash screen or an intro slider. The route depends on singletonCount, read from the
 * "railwayApp" preferences in onResume: 1 leads to the splash screen, any other value to the
 * slider. onCreate also opens the splash screen at once if a user is already signed in, asks for
 * missing runtime permissions, and wires login, skip, sign-up and forgot-password clicks. Skip
 * takes the same route as a successful login but never authenticates.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class Login extends AppCompatActivity {

    Button loginButton,skipButton;
    EditText userNameEditText, passWordEditText;
    TextView forgetPassword, signUpTextView;
    private ProgressDialog progressDialog;
    FirebaseAuth firebaseAuth;
    CommonMethods methods;

    SharedPreferences preferences;
    /**
     * Stays 0 until onResume reads it; clicks can only arrive after onResume, so the handlers
     * always see the stored value.
     */
    int singletonCount;

    /**
     * Request code passed with the permission request so that the answer can be matched to it.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        try {
            firebaseAuth = FirebaseAuth.getInstance();
            // An already signed-in user gets the splash screen started, but this screen is not
            // finished and onCreate goes on binding views below.
            if (firebaseAuth.getCurrentUser() != null) {
                startActivity(new Intent(this, SplashScreen.class));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);

        // The key singletonCount is read from this private file; when the key is absent, getInt
        // returns the default 0.
        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);

        // Runtime permissions are requested only above LOLLIPOP (API 21), that is from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            requestForPermission();

        //Binding xml id's to java
        loginButton = (Button) findViewById(R.id.login_button);
        userNameEditText = (EditText) findViewById(R.id.username_edit_text);
        passWordEditText = (EditText) findViewById(R.id.password_edit_text);
        forgetPassword = (TextView) findViewById(R.id.forget_password_text_view);
        signUpTextView = (TextView) findViewById(R.id.sign_up_text_view);
        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Routing example: a stored count of 1 opens SplashScreen; the default 0, or
                    // any other value, opens SliderActivity.
                    if (singletonCount == 1) {
                        Intent gotoSplash = new Intent(Login.this, SplashScreen.class);
                        // On API 21 and up a shared-element transition is used. v.findViewById
                        // with the button's own id returns v itself, because a view matches its
                        // own id first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            String transitionName = getResources().getString(R.string.transition_name);
                            View transitionView = v.findViewById(R.id.skip_button);
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Login.this, transitionView, transitionName);
                            ActivityCompat.startActivity(Login.this, gotoSplash, options.toBundle());
                        } else {
                            startActivity(gotoSplash);
                        }
                    } else {
                        Intent gotoSlider = new Intent(Login.this, SliderActivity.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            String transitionName = getResources().getString(R.string.transition_name);
                            View transitionView = v.findViewById(R.id.skip_button);
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Login.this, transitionView, transitionName);
                            ActivityCompat.startActivity(Login.this, gotoSlider, options.toBundle());
                        } else {
                            startActivity(gotoSlider);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //Initializing methods class
        methods = new CommonMethods(this);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String userName = userNameEditText.getText().toString().trim();
                    String passWord = passWordEditText.getText().toString().trim();

                    // Both checks from CommonMethods must pass. Because && short-circuits, the
                    // email check is skipped when the password check fails, and either failure
                    // gives the same toast.
                    if (methods.isPasswordValid(passWord) && methods.isEmailValid(userName)) {
                        // UserLogin reads the fields again itself instead of taking these values.
                        UserLogin();
                    } else {
                        Toast.makeText(Login.this, "Please Check EmailId & Password", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        signUpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent gotoSignUp = new Intent(Login.this, SignUp.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String transitionName = getResources().getString(R.string.transition_name);
                        View transitionView = v.findViewById(R.id.sign_up_text_view);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Login.this, transitionView, transitionName);
                        ActivityCompat.startActivity(Login.this, gotoSignUp, options.toBundle());
                    } else {
                        startActivity(gotoSignUp);
                        // The slide animation is applied only on this pre-Lollipop path; newer
                        // versions use the scene transition above instead.
                        overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent gotoForgetPassword = new Intent(Login.this, ForgetPassword.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String transitionName = getResources().getString(R.string.transition_name);
                        View transitionView = v.findViewById(R.id.forget_password_text_view);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Login.this, transitionView, transitionName);
                        ActivityCompat.startActivity(Login.this, gotoForgetPassword, options.toBundle());
                    } else {
                        startActivity(gotoForgetPassword);
                        overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void UserLogin() {
        String email = userNameEditText.getText().toString().trim();
        String password = passWordEditText.getText().toString().trim();
        try {

            // These empty checks only show a toast; execution goes on to the dialog and the
            // sign-in call either way.
            if (TextUtils.isEmpty(email)){
                Toast.makeText(this,"Please enter email id",Toast.LENGTH_SHORT).show();
            }
            if (TextUtils.isEmpty(password)){
                Toast.makeText(this,"Please enter password",Toast.LENGTH_SHORT).show();
            }

            // The single dialog created in onCreate is reused for every attempt.
            progressDialog.setMessage("Authenticating please wait...");
            progressDialog.show();

            //logging in the user
            firebaseAuth.signInWithEmailAndPassword(email,password)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>()
                    {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task)
                        {
                            // The dialog is dismissed before the branch, so it closes on both
                            // success and failure.
                            progressDialog.dismiss();
                            if(task.isSuccessful())
                            {
                                // Finishing first takes Login off the back stack, so back from the
                                // next screen does not return here. The next screen is chosen by
                                // the same singletonCount rule as skip.
                                finish();
                                if (singletonCount == 1){
                                    startActivity(new Intent(Login.this,SplashScreen.class));
                                    overridePendingTransition(R.anim.right_in,R.anim.exit_left);
                                } else {
                                    startActivity(new Intent(Login.this,SliderActivity.class));
                                    overridePendingTransition(R.anim.right_in,R.anim.exit_left);
                                }

                            } else {
                                // Every failed sign-in, whatever its cause, gets this one message.
                                Toast.makeText(Login.this, "Authentication Error, Please Check Username & Password", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Checks four permissions and asks only for those not yet granted. For example, if network
     * state and storage are granted but both SMS permissions are not, the request holds just
     * RECEIVE_SMS and READ_SMS. When all four are granted, no dialog is shown.
     */
    private void requestForPermission() {
        int networkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int receiveSmsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
        int readSmsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);

        List<String> permissions = new ArrayList<String>();
        if (networkPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (receiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECEIVE_SMS);
        }
        if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_SMS);
        }
        if (!permissions.isEmpty()) {
            // The list is turned into an array of exactly its size for the request.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read each time the screen comes to the front, so the intro's stored count is seen.
        singletonCount = preferences.getInt("singletonCount", 0);
    }

    @Override
    public void onBackPressed() {
        // super already finishes the screen; moveTaskToBack(true) then sends the whole task to the
        // background, so the user leaves the app instead of seeing an earlier screen of it.
        super.onBackPressed();
        try {
            this.finish();
            moveTaskToBack(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
