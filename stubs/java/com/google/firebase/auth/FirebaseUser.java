// Stand-in for a Firebase Auth user: an in-memory account's e-mail and generated uid, as
// created by the stand-in FirebaseAuth.createUserWithEmailAndPassword.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }
}
