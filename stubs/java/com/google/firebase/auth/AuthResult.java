// Stand-in for the Firebase Auth sign-in result: the successful result of the stand-in
// FirebaseAuth's sign-in and account-creation tasks, giving the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
