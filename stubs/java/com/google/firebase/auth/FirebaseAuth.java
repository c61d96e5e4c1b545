// Stand-in for Firebase Auth e-mail/password sign-in. One process-wide instance keeps accounts
// in memory only (nothing is sent anywhere or saved to disk). Every call answers with an
// already-finished Task from the real play-services-tasks library (Tasks.forResult /
// Tasks.forException), so completion listeners run the way that library runs them.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** In-memory accounts, keyed by lower-cased, trimmed e-mail. */
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds, and signs the user in, only for an account made by createUserWithEmailAndPassword
     * with the same e-mail and password; otherwise fails and leaves the current user unchanged.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(key(email));
        if (account == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        if (password == null || !account.password.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid."));
        }
        currentUser = account.user;
        return Tasks.<AuthResult>forResult(new Result(account.user));
    }

    /**
     * Fails if the e-mail is empty or already taken, or the password is shorter than 6 characters;
     * otherwise stores the account in memory and signs it in.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = key(email);
        if (key.isEmpty()) {
            return Tasks.forException(new Exception("The email address is empty."));
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return Tasks.forException(new Exception("The password must be at least 6 characters."));
        }
        if (accounts.containsKey(key)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email.trim());
        accounts.put(key, new Account(user, password));
        currentUser = user;
        return Tasks.<AuthResult>forResult(new Result(user));
    }

    /** Sends nothing: succeeds for a known e-mail, fails for an unknown one, throws for an empty one. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || email.isEmpty()) {
            throw new IllegalArgumentException("no e-mail given");
        }
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    /** Signs the current user out; the accounts stay. */
    public synchronized void signOut() {
        currentUser = null;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
