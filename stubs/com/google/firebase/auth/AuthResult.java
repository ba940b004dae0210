// Stand-in for Firebase Auth (not served): the outcome of a successful FirebaseAuth sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
