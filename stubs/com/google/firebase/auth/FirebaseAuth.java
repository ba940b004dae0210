// Stand-in for Firebase Auth (not served): a local session with no Firebase project behind it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A credential that carries a token signs in at once (there is no server to check it against);
 * one without a token fails. Nothing is kept, so signing out has nothing to clear.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The credential carries no token"));
        }
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
    }
}
