/*
 * Sends a Firebase Authentication password reset email to the address typed in. onCreate gets the
 * auth instance, creates one progress dialog that is reused on each submit, and binds the button
 * to this listener. onClick trims the email, shows the dialog, and starts the request; its
 * completion listener dismisses the dialog and shows either a success toast or an invalid-address
 * toast.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.app.ProgressDialog;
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
import com.google.firebase.auth.FirebaseAuth;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;

public class ForgetPassword extends AppCompatActivity implements View.OnClickListener {

    Button submitButton;
    String emailid;
    EditText emailEditText;
    FirebaseAuth firebaseAuth;
    CommonMethods methods;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        firebaseAuth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);

        methods = new CommonMethods(this);
        emailEditText = (EditText)findViewById(R.id.forget_pwd_email_edit_text);
        submitButton = (Button)findViewById(R.id.forget_pwd_submit_button);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity is the listener, so the view is compared against the submit button before
        // anything runs.
        if (v == submitButton){
            // There is no local check of the address; whatever is typed, after trimming, is passed
            // to Firebase.
            emailid = emailEditText.getText().toString().trim();
            progressDialog.setMessage("Processing...");
            progressDialog.show();

            try {
                firebaseAuth.sendPasswordResetEmail(emailid).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Any unsuccessful task, whatever its cause, gets the same "Invalid Email
                        // Id" toast, because the task's exception is not inspected.
                        if (task.isSuccessful()){
                            progressDialog.dismiss();
                            Toast.makeText(ForgetPassword.this,"Password reset email is sent to your email id",Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(ForgetPassword.this,"Invalid Email Id",Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    }
                });
            } catch (Exception ex){
                ex.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(ForgetPassword.this,"Invalid Email Id",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
